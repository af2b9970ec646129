// Stand-in for Minecraft's SoundType: the sounds a block makes, by name.
package net.minecraft;

/**
 * Holds only a name, not the game's sound events.
 */
public record class_2498(String name, float volume, float pitch) {
    public static final class_2498 EMPTY = new class_2498("empty", 1.0F, 1.0F);
    public static final class_2498 STONE = new class_2498("stone", 1.0F, 1.0F);
    public static final class_2498 GRAVEL = new class_2498("gravel", 1.0F, 1.0F);
    public static final class_2498 WOOD = new class_2498("wood", 1.0F, 1.0F);
    public static final class_2498 GLASS = new class_2498("glass", 1.0F, 1.0F);
    public static final class_2498 METAL = new class_2498("metal", 1.0F, 1.5F);

    @Override
    public String toString() {
        return name;
    }
}

// Stand-in for Minecraft's ServerPlayer: the player on the server, with its advancement progress.
package net.minecraft;

public class class_3222 extends class_1657 {
    private final PlayerAdvancements advancements = new PlayerAdvancements();

    public class_3222(class_3218 level, Inventory inventory) {
        super(level, inventory);
    }

    public PlayerAdvancements method_14236() {
        return advancements;
    }
}

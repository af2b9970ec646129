// Stand-in for Minecraft's item Rarity: the colour of an item's name.
package net.minecraft;

public enum ItemRarity {
    COMMON(class_124.WHITE),
    UNCOMMON(class_124.YELLOW),
    RARE(class_124.AQUA),
    EPIC(class_124.LIGHT_PURPLE);

    private final class_124 color;

    ItemRarity(class_124 color) {
        this.color = color;
    }

    public class_124 method_58413() {
        return color;
    }
}

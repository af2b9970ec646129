// Stand-in for Minecraft's ChatFormatting: colours and styles.
package net.minecraft;

public enum class_124 {
    WHITE("white", 0xFFFFFF),
    YELLOW("yellow", 0xFFFF55),
    AQUA("aqua", 0x55FFFF),
    LIGHT_PURPLE("light_purple", 0xFF55FF),
    GRAY("gray", 0xAAAAAA),
    field_1063("dark_gray", 0x555555),
    field_1051("obfuscated", null),
    field_1056("italic", null);

    private final String name;
    private final Integer color;

    class_124(String name, Integer color) {
        this.name = name;
        this.color = color;
    }

    public Integer getColor() {
        return color;
    }

    public String getSerializedName() {
        return name;
    }
}

// Stand-in for Minecraft's EquipmentSlot.
package net.minecraft;

public enum class_1304 {
    field_6173("mainhand"),
    field_6171("offhand"),
    field_6166("feet"),
    field_6172("legs"),
    field_6174("chest"),
    field_6169("head");

    private final String name;

    class_1304(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * The game has a body slot; "body" throws here.
     */
    public static class_1304 byName(String name) {
        for (class_1304 slot : values()) if (slot.name.equals(name)) return slot;
        throw new IllegalArgumentException("Unknown slot " + name);
    }
}

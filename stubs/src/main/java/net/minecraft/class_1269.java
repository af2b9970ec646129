// Stand-in for Minecraft's InteractionResult.
package net.minecraft;

public enum class_1269 {
    field_5812("SUCCESS"),
    PASS("PASS"),
    field_5814("FAIL");

    private final String name;

    class_1269(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}

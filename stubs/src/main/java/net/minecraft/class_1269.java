// Stand-in for Minecraft's InteractionResult.
package net.minecraft;

public enum class_1269 {
    field_5812("SUCCESS"),
    CONSUME("CONSUME"),
    PASS("PASS"),
    field_5814("FAIL");

    public static final class_1269 SUCCESS = field_5812;
    public static final class_1269 FAIL = field_5814;
    private final String name;

    class_1269(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}

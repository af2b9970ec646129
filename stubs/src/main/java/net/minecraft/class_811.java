// Stand-in for Minecraft's ItemDisplayContext.
package net.minecraft;

/**
 * Lacks Minecraft's hand and head display contexts.
 */
public enum class_811 {
    NONE,
    GUI,
    field_4318,
    FIXED;

    @Override
    public String toString() {
        return this == field_4318 ? "GROUND" : name();
    }
}

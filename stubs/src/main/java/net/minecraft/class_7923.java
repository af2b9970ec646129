// Stand-in for Minecraft's BuiltInRegistries.
package net.minecraft;

/**
 * Only two of Minecraft's many built-in registries.
 */
public final class class_7923 {
    public static final class_2378<class_2248> field_41175 = new class_2378<>("minecraft:air");
    public static final class_2378<class_1792> field_41178 = new class_2378<>("minecraft:air");
}

// Stand-in for Minecraft's Blocks: the few vanilla blocks the example data and the tests use.
package net.minecraft;

import java.util.List;

public final class Blocks {
    public static final class_2248 AIR = register("air", new class_4970.Properties().strength(0).sound(class_2498.EMPTY).noLootTable().shape(RenderShape.INVISIBLE, VoxelShape.EMPTY));
    public static final class_2248 STONE = register("stone", new class_4970.Properties().strength(1.5F).requiresCorrectToolForDrops().drops("minecraft:cobblestone"));
    public static final class_2248 COBBLESTONE = register("cobblestone", new class_4970.Properties().strength(2.0F).requiresCorrectToolForDrops());
    public static final class_2248 DIRT = register("dirt", new class_4970.Properties().strength(0.5F).sound(class_2498.GRAVEL));
    /**
     * No loot table here, while the game's glass drops itself when mined with silk touch.
     */
    public static final class_2248 GLASS = register("glass", new class_4970.Properties().strength(0.3F).sound(class_2498.GLASS).noLootTable());
    public static final class_2248 OAK_LOG = register("oak_log", new class_4970.Properties().strength(2.0F).sound(class_2498.WOOD).property(new Property("axis", List.of("y", "x", "z"))));
    /**
     * Only bottom and top here; the game's slab also has a double type and a waterlogged property.
     */
    public static final class_2248 OAK_SLAB = register("oak_slab", new class_4970.Properties().strength(2.0F).sound(class_2498.WOOD).property(new Property("type", List.of("bottom", "top")))
            .shape(RenderShape.MODEL, values -> values.containsValue("top") ? VoxelShape.TOP_SLAB : VoxelShape.SLAB));
    public static final class_2248 DIAMOND_ORE = register("diamond_ore", new class_4970.Properties().strength(3.0F).requiresCorrectToolForDrops().drops("minecraft:diamond"));
    public static final class_2248 GOLD_BLOCK = register("gold_block", new class_4970.Properties().strength(3.0F).sound(class_2498.METAL).requiresCorrectToolForDrops());
    public static final class_2248 FIRE = register("fire", new class_4970.Properties().strength(0).sound(class_2498.WOOD).noLootTable().shape(RenderShape.MODEL, VoxelShape.EMPTY));
    public static final class_2248 BEDROCK = register("bedrock", new class_4970.Properties().strength(-1.0F).noLootTable());

    private static class_2248 register(String id, class_4970.Properties properties) {
        return class_2378.method_47985(class_7923.field_41175, class_2960.method_60654(id), new class_2248(properties)).comp_349();
    }

    static void bootStrap() {
    }
}

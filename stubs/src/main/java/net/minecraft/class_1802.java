// Stand-in for Minecraft's Items: the few vanilla items the example data and the tests use.
package net.minecraft;

import java.util.List;

public final class class_1802 {
    public static final class_1792 field_8162 = register("air", new class_1792(new class_1792.Properties()));
    public static final class_1792 STONE = register(Blocks.STONE);
    public static final class_1792 COBBLESTONE = register(Blocks.COBBLESTONE);
    public static final class_1792 DIRT = register(Blocks.DIRT);
    public static final class_1792 GLASS = register(Blocks.GLASS);
    public static final class_1792 OAK_LOG = register(Blocks.OAK_LOG);
    public static final class_1792 OAK_SLAB = register(Blocks.OAK_SLAB);
    public static final class_1792 DIAMOND_ORE = register(Blocks.DIAMOND_ORE);
    public static final class_1792 GOLD_BLOCK = register(Blocks.GOLD_BLOCK);
    public static final class_1792 BEDROCK = register(Blocks.BEDROCK);
    public static final class_1792 DIAMOND = register("diamond", new class_1792(new class_1792.Properties()));
    public static final class_1792 GOLD_INGOT = register("gold_ingot", new class_1792(new class_1792.Properties()));
    public static final class_1792 STICK = register("stick", new class_1792(new class_1792.Properties()));
    public static final class_1792 NETHER_STAR = register("nether_star", new class_1792(new class_1792.Properties().component(class_9334.RARITY, ItemRarity.UNCOMMON)));
    public static final class_1792 field_8204 = register("filled_map", new class_1806(new class_1792.Properties()));
    public static final class_1792 DIAMOND_HELMET = register("diamond_helmet", new class_1792(new class_1792.Properties().component(class_9334.MAX_DAMAGE, 363)));
    /** Used in the air, it is thrown: the stack shrinks and the use succeeds. */
    public static final class_1792 SNOWBALL = register("snowball", new class_1792(new class_1792.Properties()) {
        @Override
        public class_1271<class_1799> method_7836(class_1937 level, class_1657 player, class_1268 hand) {
            class_1799 stack = player.method_5998(hand);
            // Always shrinks, even for a creative player, and no snowball is thrown into the
            // level, unlike the game.
            stack.shrink(1);
            return class_1271.success(stack);
        }
    });
    /** Used on a block, it lights the place above it. */
    public static final class_1792 FLINT_AND_STEEL = register("flint_and_steel", new class_1792(new class_1792.Properties().component(class_9334.MAX_DAMAGE, 64)) {
        @Override
        public class_1269 method_7884(class_1838 context) {
            // Always the place above, whatever face was clicked, and the item takes no damage; the
            // game lights the place beside the clicked face and wears the item down.
            class_2338 above = context.getClickedPos().above();
            if (!context.getLevel().getBlockState(above).isAir()) return class_1269.field_5814;
            context.getLevel().setBlock(above, Blocks.FIRE.method_9564());
            return class_1269.field_5812;
        }
    });
    /**
     * A fixed list of four blocks, where the game's tool rules use block tags, so other stone
     * blocks mine at speed 1 here.
     */
    public static final class_1792 DIAMOND_PICKAXE = register("diamond_pickaxe", new class_1792(new class_1792.Properties()
            .component(class_9334.MAX_DAMAGE, 1561)
            .component(class_9334.field_50077, new class_9424(List.of(new class_9424.Rule(List.of(Blocks.STONE, Blocks.COBBLESTONE, Blocks.DIAMOND_ORE, Blocks.GOLD_BLOCK), 8.0F, true)), 1.0F))
            .component(class_9334.ATTRIBUTE_MODIFIERS, new TooltipLines(List.of(class_2561.method_43470(" 5 Attack Damage").method_27692(class_124.field_1063))))));
    public static final class_1792 DIAMOND_AXE = register("diamond_axe", new class_1792(new class_1792.Properties()
            .component(class_9334.MAX_DAMAGE, 1561)
            .component(class_9334.field_50077, new class_9424(List.of(new class_9424.Rule(List.of(Blocks.OAK_LOG, Blocks.OAK_SLAB), 8.0F, true)), 1.0F))));

    private static class_1792 register(String id, class_1792 item) {
        return class_2378.method_47985(class_7923.field_41178, class_2960.method_60654(id), item).comp_349();
    }

    private static class_1792 register(class_2248 block) {
        return register(block.toString(), new class_1747(block, new class_1792.Properties()));
    }

    static void bootStrap() {
    }
}

// Stand-in for Minecraft's BlockItem: using it on a block places its block next to it.
package net.minecraft;

public class class_1747 extends class_1792 {
    private final class_2248 block;

    public class_1747(class_2248 block, Properties properties) {
        super(properties);
        this.block = block;
    }

    @Override
    public String getDescriptionId() {
        return block.method_9539();
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        return place(new class_1750(context));
    }

    public class_1269 place(class_1750 context) {
        class_1937 level = context.getLevel();
        if (!level.getBlockState(context.getClickedPos()).isAir()) return class_1269.field_5814;
        level.setBlock(context.getClickedPos(), block.method_9564());
        // With no player nothing is used up here; the game shrinks the stack then too, skipping
        // only creative players.
        if (context.method_8036() != null) context.method_8041().shrink(1);
        return class_1269.field_5812;
    }
}

// Stand-in for Minecraft's GuiGraphics: draws a slot's decorations (count, durability bar) and flushes.
package net.minecraft;

public class class_332 {
    private final class_4587 field_44657 = new class_4587();
    private final class_4597.class_4598 bufferSource;

    public class_332(class_4597.class_4598 bufferSource) {
        this.bufferSource = bufferSource;
    }

    public class_4587 method_51448() {
        return field_44657;
    }

    public class_4597.class_4598 method_51450() {
        return bufferSource;
    }

    public void renderItemDecorations(class_327 font, class_1799 stack, int x, int y, String text) {
        if (stack.method_7960()) return;
        field_44657.method_22903();
        if (stack.getCount() != 1 || text != null) {
            String count = text != null ? text : String.valueOf(stack.getCount());
            font.drawInBatch(count, x + 17 - 6 * count.length(), y + 9, -1, field_44657, bufferSource);
        }
        if (stack.method_7986() && stack.method_7919() > 0) {
            // The bar here is always green and has no black strip behind it, where the game
            // colours it by the remaining durability over a black backing.
            int width = Math.round(13.0F - stack.method_7919() * 13.0F / stack.method_7936());
            class_4588 consumer = bufferSource.getBuffer(class_1921.gui());
            for (int[] corner : new int[][]{{0, 0}, {0, 2}, {width, 2}, {width, 0}}) {
                consumer.method_56824(field_44657.method_23760(), x + 2 + corner[0], y + 13 + corner[1], 200).method_39415(0xFF55FF55);
            }
        }
        field_44657.method_22909();
        bufferSource.method_22993();
    }
}

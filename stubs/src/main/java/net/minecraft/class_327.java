// Stand-in for Minecraft's Font: a quad for each character.
package net.minecraft;

public class class_327 {
    public void drawInBatch(String text, float x, float y, int color, class_4587 poseStack, class_4597 buffers) {
        class_4588 consumer = buffers.getBuffer(class_1921.method_23580(class_2960.method_60654("textures/font/ascii.png")));
        // Each character is a bare 5 by 8 quad every 6 units, with no glyphs.
        for (int i = 0; i < text.length(); i++) {
            float left = x + 6 * i;
            for (float[] corner : new float[][]{{0, 0}, {0, 8}, {5, 8}, {5, 0}}) {
                consumer.method_56824(poseStack.method_23760(), left + corner[0], y + corner[1], 0).method_39415(color);
            }
        }
    }
}

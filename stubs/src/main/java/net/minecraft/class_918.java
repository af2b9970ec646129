// Stand-in for Minecraft's ItemRenderer: draws an item's model.
package net.minecraft;

/**
 * Ignores the display context and hand, and draws one flat white quad for any model, where
 * Minecraft's renderer applies the model's transforms and draws its quads.
 */
public class class_918 {
    private final class_763 itemModelShaper;

    public class_918(class_763 itemModelShaper) {
        this.itemModelShaper = itemModelShaper;
    }

    public class_1087 getModel(class_1799 stack) {
        return itemModelShaper.method_3308(stack);
    }

    public void render(class_1799 stack, class_811 displayContext, boolean leftHand, class_4587 poseStack, class_4597 buffers, int light, int overlay, class_1087 model) {
        if (stack.method_7960()) return;
        poseStack.method_22903();
        poseStack.method_46416(-0.5F, -0.5F, -0.5F);
        method_23182(model, stack, light, overlay, poseStack, buffers.getBuffer(class_1921.itemEntityTranslucentCull(model.texture())));
        poseStack.method_22909();
    }

    protected void method_23182(class_1087 model, class_1799 stack, int light, int overlay, class_4587 poseStack, class_4588 consumer) {
        float[][] corners = {{0, 0}, {0, 1}, {1, 1}, {1, 0}};
        for (float[] corner : corners) {
            consumer.method_56824(poseStack.method_23760(), corner[0], corner[1], 0.5F).method_39415(-1)
                    .method_22913(corner[0], 1 - corner[1]).method_22922(overlay).method_60803(light).method_22914(0, 0, 1);
        }
    }
}

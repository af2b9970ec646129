// Stand-in for Minecraft's ItemEntityRenderer: draws a dropped item with the ground display context.
package net.minecraft;

/**
 * Ignores yaw and partial tick and draws one copy, without the bobbing, spin and extra copies for
 * larger stacks that Minecraft's renderer adds.
 */
public class class_916 {
    private final class_918 itemRenderer;

    public class_916(class_918 itemRenderer) {
        this.itemRenderer = itemRenderer;
    }

    public void render(class_1542 entity, float entityYaw, float partialTick, class_4587 poseStack, class_4597 buffers, int light) {
        class_1799 stack = entity.method_6983();
        poseStack.method_22903();
        poseStack.method_46416(0.0F, 0.25F, 0.0F);
        itemRenderer.render(stack, class_811.field_4318, false, poseStack, buffers, light, class_4608.field_21444, itemRenderer.getModel(stack));
        poseStack.method_22909();
    }
}

/*
 * Variant of the two-color square that samples a texture chosen by the caller instead of the
 * parent's fixed one. It overrides build without calling super and repeats the parent's sixteen
 * vertices. The layout, the center-to-rim color blend and the position-to-texture mapping
 * therefore stay the same, while the image is tinted by the inherited colors.
 */
package xox.labvorty.epiphany.data.rarity.background;

import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;

public class MultiColoredImageBackgroundBuilder extends MultiColorBackgroundBuilder {
    /**
     * Id of the texture the square samples; the render type is built from it on every build call.
     */
    protected final class_2960 resourceLocation;

    /**
     * The eight color components go to the parent unchanged, outer color first and center color
     * second.
     */
    public MultiColoredImageBackgroundBuilder(
            int r1, int g1, int b1, int a1,
            int r2, int g2, int b2, int a2,
            class_2960 resourceLocation) {
        super(r1, g1, b1, a1, r2, g2, b2, a2);
        this.resourceLocation = resourceLocation;
    }

    @Override
    public void build(class_4597 multiBufferSource, class_4587 poseStack, class_1799 itemStack) {
        // Because u = x + 0.5 and v = y + 0.5 at every vertex, the whole image is stretched once
        // over the 1-by-1 square, with texture (0, 0) at position (-0.5, -0.5) and (1, 1) at (0.5,
        // 0.5).
        class_4588 vertexConsumer = multiBufferSource.getBuffer(class_1921.method_23580(resourceLocation));

        // Quad one covers the lower-x, lower-y quarter; like every vertex here, this one uses the
        // shared overlay, light value and normal (0, 0, 1).
        vertexConsumer.method_56824(poseStack.method_23760(), -0.5f, -0.5f, -2f)
                .method_22913(0, 0)
                .method_1336(r1, g1, b1, a1)
                .method_22922(class_4608.field_21444)
                .method_60803(15728880)
                .method_22914(0f, 0f, 1f);
        vertexConsumer.method_56824(poseStack.method_23760(), -0.5f, 0f, -2f)
                .method_22913(0f, 0.5f)
                .method_1336(r1, g1, b1, a1)
                .method_22922(class_4608.field_21444)
                .method_60803(15728880)
                .method_22914(0f, 0f, 1f);
        // This is the only vertex per quad that takes r2, g2, b2 and a2, so the center color is
        // strongest at (0, 0) and gives way to the outer color along each edge of the quad.
        vertexConsumer.method_56824(poseStack.method_23760(), 0f, 0f, -2f)
                .method_22913(0.5f, 0.5f)
                .method_1336(r2, g2, b2, a2)
                .method_22922(class_4608.field_21444)
                .method_60803(15728880)
                .method_22914(0f, 0f, 1f);
        vertexConsumer.method_56824(poseStack.method_23760(), 0f, -0.5f, -2f)
                .method_22913(0.5f, 0f)
                .method_1336(r1, g1, b1, a1)
                .method_22922(class_4608.field_21444)
                .method_60803(15728880)
                .method_22914(0f, 0f, 1f);

        // Quad two covers the lower-x, upper-y quarter; its vertices keep the same rotational
        // order as quad one so all the quads face one way.
        vertexConsumer.method_56824(poseStack.method_23760(), -0.5f, 0f, -2f)
                .method_22913(0, 0.5f)
                .method_1336(r1, g1, b1, a1)
                .method_22922(class_4608.field_21444)
                .method_60803(15728880)
                .method_22914(0f, 0f, 1f);
        vertexConsumer.method_56824(poseStack.method_23760(), -0.5f, 0.5f, -2f)
                .method_22913(0f, 1f)
                .method_1336(r1, g1, b1, a1)
                .method_22922(class_4608.field_21444)
                .method_60803(15728880)
                .method_22914(0f, 0f, 1f);
        vertexConsumer.method_56824(poseStack.method_23760(), 0f, 0.5f, -2f)
                .method_22913(0.5f, 1f)
                .method_1336(r1, g1, b1, a1)
                .method_22922(class_4608.field_21444)
                .method_60803(15728880)
                .method_22914(0f, 0f, 1f);
        // The center vertex is repeated in every quad because the quads share no vertices: each
        // group of four consecutive vertices is drawn as its own quad.
        vertexConsumer.method_56824(poseStack.method_23760(), 0f, 0f, -2f)
                .method_22913(0.5f, 0.5f)
                .method_1336(r2, g2, b2, a2)
                .method_22922(class_4608.field_21444)
                .method_60803(15728880)
                .method_22914(0f, 0f, 1f);


        // Quad three covers the upper-x, lower-y quarter.
        vertexConsumer.method_56824(poseStack.method_23760(), 0f, -0.5f, -2f)
                .method_22913(0.5f, 0f)
                .method_1336(r1, g1, b1, a1)
                .method_22922(class_4608.field_21444)
                .method_60803(15728880)
                .method_22914(0f, 0f, 1f);
        vertexConsumer.method_56824(poseStack.method_23760(), 0f, 0f, -2f)
                .method_22913(0.5f, 0.5f)
                .method_1336(r2, g2, b2, a2)
                .method_22922(class_4608.field_21444)
                .method_60803(15728880)
                .method_22914(0f, 0f, 1f);
        vertexConsumer.method_56824(poseStack.method_23760(), 0.5f, 0f, -2f)
                .method_22913(1f, 0.5f)
                .method_1336(r1, g1, b1, a1)
                .method_22922(class_4608.field_21444)
                .method_60803(15728880)
                .method_22914(0f, 0f, 1f);
        vertexConsumer.method_56824(poseStack.method_23760(), 0.5f, -0.5f, -2f)
                .method_22913(1f, 0f)
                .method_1336(r1, g1, b1, a1)
                .method_22922(class_4608.field_21444)
                .method_60803(15728880)
                .method_22914(0f, 0f, 1f);

        // Quad four covers the upper-x, upper-y quarter, starting from the center.
        vertexConsumer.method_56824(poseStack.method_23760(), 0f, 0f, -2f)
                .method_22913(0.5f, 0.5f)
                .method_1336(r2, g2, b2, a2)
                .method_22922(class_4608.field_21444)
                .method_60803(15728880)
                .method_22914(0f, 0f, 1f);
        vertexConsumer.method_56824(poseStack.method_23760(), 0f, 0.5f, -2f)
                .method_22913(0.5f, 1f)
                .method_1336(r1, g1, b1, a1)
                .method_22922(class_4608.field_21444)
                .method_60803(15728880)
                .method_22914(0f, 0f, 1f);
        vertexConsumer.method_56824(poseStack.method_23760(), 0.5f, 0.5f, -2f)
                .method_22913(1f, 1f)
                .method_1336(r1, g1, b1, a1)
                .method_22922(class_4608.field_21444)
                .method_60803(15728880)
                .method_22914(0f, 0f, 1f);
        // This last vertex closes quad four; dropping or adding a vertex anywhere above would
        // shift every later group of four and scramble the shape.
        vertexConsumer.method_56824(poseStack.method_23760(), 0.5f, 0f, -2f)
                .method_22913(1f, 0.5f)
                .method_1336(r1, g1, b1, a1)
                .method_22922(class_4608.field_21444)
                .method_60803(15728880)
                .method_22914(0f, 0f, 1f);
    }
}

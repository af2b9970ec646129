/*
 * Draws a flat two-color square, 1 by 1, centered on the pose origin at z = -2 and split into four
 * quadrant quads. In each quad the corner at the center takes the second color and the other three
 * corners take the first. The second color therefore sits at the center and blends out to the
 * first toward the edges. Vertex colors tint a fixed texture from this mod.
 */
package xox.labvorty.epiphany.data.rarity.background;

import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;

public class MultiColorBackgroundBuilder extends BackgroundBuilder {
    /**
     * Components of the outer color, passed as ints straight to the vertex color call, which takes
     * values from 0 to 255; the constructor does not clamp them.
     */
    protected final int r1;
    protected final int g1;
    protected final int b1;
    protected final int a1;

    /**
     * Components of the center color, used only at the shared center vertex.
     */
    protected final int r2;
    protected final int g2;
    protected final int b2;
    protected final int a2;

    /**
     * For example, an outer color of (0, 0, 0, 255) and a center color of (255, 255, 255, 255)
     * give full-white vertex color at the center, fading to black at the rim, and that color
     * multiplies the texture.
     */
    public MultiColorBackgroundBuilder(
            int r1, int g1, int b1, int a1,
            int r2, int g2, int b2, int a2) {
        this.r1 = r1;
        this.g1 = g1;
        this.b1 = b1;
        this.a1 = a1;
        this.r2 = r2;
        this.g2 = g2;
        this.b2 = b2;
        this.a2 = a2;
    }

    @Override
    public void build(class_4597 multiBufferSource, class_4587 poseStack, class_1799 itemStack) {
        // Every vertex goes into this one consumer, and each run of four consecutive vertices
        // forms one quad, so the order of the sixteen calls below defines the shape.
        class_4588 vertexConsumer = multiBufferSource.getBuffer(class_1921.method_23580(class_2960.method_60654("epiphany:textures/misc/white.png")));

        // Texture coordinates follow position as u = x + 0.5 and v = y + 0.5, so the texture spans
        // the whole square once and this corner, (-0.5, -0.5), maps to (0, 0). All sixteen
        // vertices share the same overlay, light value and normal (0, 0, 1). This first quad
        // covers x and y from -0.5 to 0.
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
        // The center vertex takes the second color and appears once in each quad.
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

        // Second quad: x from -0.5 to 0 and y from 0 to 0.5, with corners listed in the same
        // rotational order as the first quad so all four quads face the same way.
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
        vertexConsumer.method_56824(poseStack.method_23760(), 0f, 0f, -2f)
                .method_22913(0.5f, 0.5f)
                .method_1336(r2, g2, b2, a2)
                .method_22922(class_4608.field_21444)
                .method_60803(15728880)
                .method_22914(0f, 0f, 1f);


        // Third quad: x from 0 to 0.5 and y from -0.5 to 0.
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

        // Fourth quad: x and y both from 0 to 0.5, starting at the center.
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
        vertexConsumer.method_56824(poseStack.method_23760(), 0.5f, 0f, -2f)
                .method_22913(1f, 0.5f)
                .method_1336(r1, g1, b1, a1)
                .method_22922(class_4608.field_21444)
                .method_60803(15728880)
                .method_22914(0f, 0f, 1f);
    }
}

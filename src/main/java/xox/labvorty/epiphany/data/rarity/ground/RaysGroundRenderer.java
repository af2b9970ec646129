/*
 * Draws a cluster of animated light rays. build turns world time plus partial tick into an
 * animation phase, shifts the pose by the offset, and calls renderRays once for each of two render
 * types. Each pass emits count pyramid-shaped rays from a fixed-seed random sequence, so both
 * passes produce identical geometry. Each ray has its apex at the origin, colored with alpha a,
 * and its tips fade to alpha 0.
 */
package xox.labvorty.epiphany.data.rarity.ground;

import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_5253;
import net.minecraft.class_5819;

import org.joml.Quaternionf;
import org.joml.Vector3f;

public class RaysGroundRenderer extends GroundRenderer {


    protected int r;
    protected int g;
    protected int b;
    protected int a;
    protected float speed;
    private static final float HALF_SQRT_3 = (float) (Math.sqrt(3.0) / 2.0);
    /**
     * Counts build calls and is incremented at the start of build, while the animation timing
     * reads the world time instead.
     */
    int ticks;

    public RaysGroundRenderer(int red, int green, int blue, int alpha, float speed) {
        this.r = red;
        this.g = green;
        this.b = blue;
        this.a = alpha;
        this.speed = speed;
    }

    protected float dX = 0;
    protected float dY = 0;
    protected float dZ = 0;
    protected float scale = 1;
    /**
     * The five-argument constructor leaves these defaults in place: zero offset, scale 1 and 40
     * rays.
     */
    protected int count = 40;

    public RaysGroundRenderer(int red, int green, int blue, int alpha, float speed, float dX, float dY, float dZ, float scale, int count) {
        // Delegates to the basic constructor first so color and speed are set before the placement
        // fields.
        this(red, green, blue, alpha, speed);
        this.dX = dX;
        this.dY = dY;
        this.dZ = dZ;
        this.scale = scale;
        this.count = count;
    }

    @Override
    public void build(class_4597 multiBufferSource, class_4587 poseStack, class_1799 itemStack) {
        ticks++;
        // Stays 0 when no level is loaded, so time is then only the partial tick divided by 200.
        long ticks = 0L;
        if (class_310.method_1551().field_1687 != null) {
            ticks = class_310.method_1551().field_1687.method_8510();
        }
        // Phase in roughly [0, 1): ticks*speed wraps at 200, then the partial tick is added and
        // the sum divided by 200. Example: ticks 450, speed 1 and partial 0.5 give (50 + 0.5)/200
        // = 0.2525.
        float time = ((ticks * speed) % 200 + class_310.method_1551().field_1773.method_19418().method_55437()) / 200;

        // The push is paired with the pop at the end, so the offset does not leak into the
        // caller's pose.
        poseStack.method_22903();
        poseStack.method_46416(dX, dY, dZ);

        renderRays(poseStack, time, multiBufferSource.getBuffer(class_1921.method_61046()));
        // renderRays recreates its seeded random on every call, so this second pass repeats
        // exactly the same rays into the other buffer.
        renderRays(poseStack, time, multiBufferSource.getBuffer(class_1921.method_61157()));

        poseStack.method_22909();
    }

    private void renderRays(class_4587 poseStack, float time, class_4588 vertexConsumer) {
        poseStack.method_22903();

        // Ray lengths of 5 to 15 units become 0.5 to 1.5 blocks at scale 1.
        poseStack.method_22905(0.1F * scale, 0.1F * scale, 0.1F * scale);
        // fixed seed so every ray keeps the same orientation from frame to frame
        class_5819 random = class_5819.method_43049(432L);

        Vector3f center = new Vector3f();
        Vector3f corner1 = new Vector3f();
        Vector3f corner2 = new Vector3f();
        Vector3f corner3 = new Vector3f();

        Quaternionf rotation = new Quaternionf();
        // Rotations are multiplied onto the stack with no push or pop per ray, so each ray's
        // orientation compounds on all previous ones. The fixed seed still keeps the result stable
        // from frame to frame.
        for (int i = 0; i < count; i++) {
            // Three random angles in [0, 2π) radians.
            rotation.rotationXYZ(random.method_43057() * 6.2831855F, random.method_43057() * 6.2831855F, random.method_43057() * 6.2831855F);
            // Adds a spin about Y of time*2π, so one full turn for every 0-to-1 sweep of time.
            rotation.rotateY(time * 6.2831855F);
            poseStack.method_22907(rotation);

            // Adding i staggers each ray's pulse so the rays do not grow and shrink in step.
            float timeOffset = time * 6.2831855F + i;
            // sin ranges over -1..1, so length is 5 to 15 and width is 1 to 2.
            float length = 10 + class_3532.method_15374(timeOffset) * 5;
            float width = 1.5F + class_3532.method_15362(timeOffset * 1.3F) * 0.5F;

            // The three corners lie on an equilateral triangle of circumradius width at height
            // length. Example: width 2 gives (-1.732, -1), (1.732, -1) and (0, 2) in x,z.
            corner1.set(-HALF_SQRT_3 * width, length, -0.5F * width);
            corner2.set(HALF_SQRT_3 * width, length, -0.5F * width);
            corner3.set(0, length, width);

            // Read after the rotation is applied, so these vertices carry all rotations
            // accumulated so far.
            class_4587.class_4665 pose = poseStack.method_23760();

            int coreColor = class_5253.class_5254.method_27764(a, r, g, b); // 中心颜色（不透明）
            int tipColor = class_5253.class_5254.method_27764(0, r, g, b); // 尾部颜色（透明）

            // The three vertex groups share the center and pair the corners (1,2), (2,3) and
            // (3,1). Together they form the three side faces from the apex to the triangle, with
            // no base face.
            vertexConsumer.method_61032(pose, center).method_39415(coreColor);
            vertexConsumer.method_61032(pose, corner1).method_39415(tipColor);
            vertexConsumer.method_61032(pose, corner2).method_39415(tipColor);

            vertexConsumer.method_61032(pose, center).method_39415(coreColor);
            vertexConsumer.method_61032(pose, corner2).method_39415(tipColor);
            vertexConsumer.method_61032(pose, corner3).method_39415(tipColor);

            vertexConsumer.method_61032(pose, center).method_39415(coreColor);
            vertexConsumer.method_61032(pose, corner3).method_39415(tipColor);
            vertexConsumer.method_61032(pose, corner1).method_39415(tipColor);


        }

        // Undoes the scale and all compounded ray rotations in one step.
        poseStack.method_22909();
    }
}

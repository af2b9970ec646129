// Stand-in for Minecraft's PoseStack: a stack of transforms, applied with JOML.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class class_4587 {
    private final Deque<class_4665> poses = new ArrayDeque<>();

    public class_4587() {
        poses.push(new class_4665(new Matrix4f(), new Matrix3f()));
    }

    public static final class class_4665 {
        private final Matrix4f pose;
        private final Matrix3f normal;

        class_4665(Matrix4f pose, Matrix3f normal) {
            this.pose = pose;
            this.normal = normal;
        }

        public Matrix4f pose() {
            return pose;
        }

        public Matrix3f normal() {
            return normal;
        }
    }

    public void method_22903() {
        class_4665 last = poses.peek();
        poses.push(new class_4665(new Matrix4f(last.pose), new Matrix3f(last.normal)));
    }

    public void method_22909() {
        poses.pop();
    }

    public class_4665 method_23760() {
        return poses.peek();
    }

    public void method_22904(double x, double y, double z) {
        method_46416((float) x, (float) y, (float) z);
    }

    public void method_46416(float x, float y, float z) {
        poses.peek().pose.translate(x, y, z);
    }

    public void method_22905(float x, float y, float z) {
        // Only the pose matrix is scaled here, while the game also adjusts the normal matrix, by
        // the inverse scale when it is not uniform.
        poses.peek().pose.scale(x, y, z);
    }

    public void method_22907(Quaternionf rotation) {
        poses.peek().pose.rotate(rotation);
        poses.peek().normal.rotate(rotation);
    }
}

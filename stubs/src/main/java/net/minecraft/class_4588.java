// Stand-in for Minecraft's VertexConsumer: each addVertex starts a vertex that the setters then fill.
package net.minecraft;

import org.joml.Vector3f;

public interface class_4588 {
    class_4588 method_56824(class_4587.class_4665 pose, float x, float y, float z);

    default class_4588 method_61032(class_4587.class_4665 pose, Vector3f position) {
        return method_56824(pose, position.x(), position.y(), position.z());
    }

    class_4588 method_22913(float u, float v);

    class_4588 method_39415(int argb);

    default class_4588 method_1336(int r, int g, int b, int a) {
        return method_39415(class_5253.class_5254.method_27764(a, r, g, b));
    }

    class_4588 method_22922(int overlay);

    class_4588 method_60803(int light);

    class_4588 method_22914(float x, float y, float z);
}

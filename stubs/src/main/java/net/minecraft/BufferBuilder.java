// Stand-in for Minecraft's BufferBuilder: records the vertices it is given, positions already transformed.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.joml.Vector3f;

public class BufferBuilder implements class_4588 {
    /** One recorded vertex. */
    public static final class Vertex {
        public final Vector3f position;
        public int color = -1;
        public float u;
        public float v;
        public int overlay;
        public int light;

        Vertex(Vector3f position) {
            this.position = position;
        }
    }

    private final List<Vertex> vertices = new ArrayList<>();

    public List<Vertex> vertices() {
        return vertices;
    }

    private Vertex last() {
        return vertices.get(vertices.size() - 1);
    }

    @Override
    public class_4588 method_56824(class_4587.class_4665 pose, float x, float y, float z) {
        vertices.add(new Vertex(pose.pose().transformPosition(x, y, z, new Vector3f())));
        return this;
    }

    @Override
    public class_4588 method_22913(float u, float v) {
        last().u = u;
        last().v = v;
        return this;
    }

    @Override
    public class_4588 method_39415(int argb) {
        last().color = argb;
        return this;
    }

    @Override
    public class_4588 method_22922(int overlay) {
        last().overlay = overlay;
        return this;
    }

    @Override
    public class_4588 method_60803(int light) {
        last().light = light;
        return this;
    }

    /**
     * The normal is dropped here, unlike the game's buffer, which writes it into the current
     * vertex.
     */
    @Override
    public class_4588 method_22914(float x, float y, float z) {
        return this;
    }
}

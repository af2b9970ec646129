// Stand-in for Minecraft's GameRenderer and its Camera: here only the frame's partial tick.
package net.minecraft;

public class GameRenderer {
    private final Camera camera = new Camera();

    public Camera method_19418() {
        return camera;
    }

    public static class Camera {
        private float partialTick;

        public float method_55437() {
            return partialTick;
        }
    }
}

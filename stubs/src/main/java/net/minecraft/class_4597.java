// Stand-in for Minecraft's MultiBufferSource and its BufferSource, which keeps each flushed batch as drawn.
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public interface class_4597 {
    class_4588 getBuffer(class_1921 renderType);

    class class_4598 implements class_4597 {
        /** What one flush drew with one render type. */
        public record Batch(class_1921 renderType, List<BufferBuilder.Vertex> vertices) {
        }

        private final Map<class_1921, BufferBuilder> pending = new LinkedHashMap<>();
        private final List<Batch> drawn = new ArrayList<>();

        @Override
        public class_4588 getBuffer(class_1921 renderType) {
            return pending.computeIfAbsent(renderType, t -> new BufferBuilder());
        }

        public void method_22993() {
            pending.forEach((type, buffer) -> {
                if (!buffer.vertices().isEmpty()) drawn.add(new Batch(type, buffer.vertices()));
            });
            pending.clear();
        }

        /** Every batch drawn since the last call. */
        public List<Batch> takeDrawn() {
            List<Batch> batches = new ArrayList<>(drawn);
            drawn.clear();
            return batches;
        }
    }
}

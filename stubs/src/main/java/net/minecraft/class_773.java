// Stand-in for Minecraft's BlockModelShaper: a cache of models by block state.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/**
 * Fills its cache from the block registry when constructed; Minecraft's cache is filled by the
 * model manager on resource reload.
 */
public class class_773 {
    private Map<class_2680, class_1087> field_4162 = new HashMap<>();
    private final class_1092 field_4163;

    public class_773(class_1092 modelManager) {
        this.field_4163 = modelManager;
        class_7923.field_41175.method_10220().forEach(block -> block.getStates().forEach(state -> {
            if (state.method_26217() == RenderShape.INVISIBLE) return;
            class_2960 id = class_7923.field_41175.method_10221(block);
            String variant = state.toString().substring(block.toString().length());
            field_4162.put(state, new class_1087(id.getNamespace() + ":block/" + id.getPath() + variant, class_2960.method_60655(id.getNamespace(), "textures/block/" + id.getPath() + ".png")));
        }));
    }

    public class_1087 getBlockModel(class_2680 state) {
        return field_4162.getOrDefault(state, field_4163.method_4744());
    }
}

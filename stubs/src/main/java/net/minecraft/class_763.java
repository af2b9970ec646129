// Stand-in for Minecraft's ItemModelShaper: a model for each registered item but air.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds a model for each item from its id when constructed; Minecraft's shaper is filled by the
 * model manager on resource reload.
 */
public class class_763 {
    private final Map<class_1792, class_1087> models = new HashMap<>();
    private final class_1092 modelManager;

    public class_763(class_1092 modelManager) {
        this.modelManager = modelManager;
        class_7923.field_41178.method_10220().filter(item -> item != class_1802.field_8162).forEach(item -> {
            class_2960 id = class_7923.field_41178.method_10221(item);
            models.put(item, new class_1087(id.getNamespace() + ":item/" + id.getPath(), class_2960.method_60655(id.getNamespace(), "textures/item/" + id.getPath() + ".png")));
        });
    }

    public class_1087 method_3308(class_1799 stack) {
        return models.getOrDefault(stack.method_7909(), modelManager.method_4744());
    }
}

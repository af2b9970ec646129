// Stand-in for Minecraft's PlayerAdvancements: a server player's progress by advancement.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class PlayerAdvancements {
    private final Map<class_8779, class_167> progress = new HashMap<>();

    public class_167 method_12882(class_8779 advancement) {
        return progress.computeIfAbsent(advancement, a -> new class_167());
    }
}

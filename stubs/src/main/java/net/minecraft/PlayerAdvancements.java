// Stand-in for Minecraft's PlayerAdvancements: a server player's progress by advancement.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class PlayerAdvancements {
    private final Map<class_8779, class_167> progress = new HashMap<>();

    /** New progress starts from the advancement itself, as in the game, so a null advancement fails. */
    public class_167 method_12882(class_8779 advancement) {
        return progress.computeIfAbsent(Objects.requireNonNull(advancement), a -> new class_167());
    }
}

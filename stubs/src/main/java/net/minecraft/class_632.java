// Stand-in for Minecraft's ClientAdvancements: the advancements the server sent, and the cached progress.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_632 {
    private final Map<class_2960, class_8779> advancements;
    private final Map<class_8779, class_167> progress = new HashMap<>();

    public class_632(Map<class_2960, class_8779> advancements) {
        this.advancements = advancements;
    }

    public class_8779 method_53815(class_2960 id) {
        return advancements.get(id);
    }

    /** The progress update a server sends. */
    public void update(class_8779 advancement, class_167 progress) {
        this.progress.put(advancement, progress);
    }
}

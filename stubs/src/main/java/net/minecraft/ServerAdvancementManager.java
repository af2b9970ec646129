// Stand-in for Minecraft's ServerAdvancementManager: the advancements the server knows.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class ServerAdvancementManager {
    private final Map<class_2960, class_8779> advancements = new LinkedHashMap<>();

    public ServerAdvancementManager() {
        // A fixed set of five ids; the game reads its advancements from data packs.
        for (String id : new String[]{"story/root", "story/mine_stone", "story/mine_diamond", "nether/root", "end/kill_dragon"}) {
            class_2960 location = class_2960.method_60654(id);
            advancements.put(location, new class_8779(location));
        }
    }

    public class_8779 method_12896(class_2960 id) {
        return advancements.get(id);
    }

    public Map<class_2960, class_8779> all() {
        return advancements;
    }
}

// Stand-in for Minecraft's ReloadableServerRegistries.Holder: the loot tables, one per block that drops something.
package net.minecraft;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReloadableServerRegistries {
    private final Map<class_5321<class_52>, class_52> lootTables = new HashMap<>();

    public ReloadableServerRegistries() {
        class_7923.field_41175.method_10220().forEach(block -> {
            class_5321<class_52> key = block.method_26162();
            // Each table here drops just its block's one drop id, with no conditions; the game
            // reads its tables from data packs.
            if (key != class_39.field_844) lootTables.put(key, new class_52(List.of(class_7923.field_41178.method_10223(class_2960.method_60654(block.getDropId())))));
        });
    }

    public class_52 method_58295(class_5321<class_52> key) {
        return lootTables.getOrDefault(key, class_52.EMPTY);
    }
}

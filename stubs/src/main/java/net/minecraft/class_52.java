// Stand-in for Minecraft's LootTable: the stacks it drops, rolled anew each time.
package net.minecraft;

import java.util.List;

public record class_52(List<class_1792> items) {
    public static final class_52 EMPTY = new class_52(List.of());

    public List<class_1799> method_51878(class_8567 params) {
        return items.stream().map(class_1799::new).toList();
    }
}

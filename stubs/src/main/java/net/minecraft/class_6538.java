// Stand-in for Minecraft's AdventureModePredicate: the blocks an item can break or be placed on.
package net.minecraft;

import java.util.List;
import java.util.function.Consumer;

public record class_6538(List<class_2248> blocks, boolean showInTooltip) {
    public static final class_2561 field_49247 = class_2561.method_43471("item.canBreak").method_27692(class_124.GRAY);
    public static final class_2561 field_49248 = class_2561.method_43471("item.canPlace").method_27692(class_124.GRAY);

    public boolean method_57324() {
        return showInTooltip;
    }

    public void method_57330(Consumer<class_2561> adder) {
        blocks.forEach(block -> adder.accept(block.getName().method_27692(class_124.field_1063)));
    }
}

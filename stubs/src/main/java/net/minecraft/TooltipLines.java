// Stand-in for the tooltip-showing data components of Minecraft (lore, enchantments, trims...): lines shown as given.
package net.minecraft;

import java.util.List;
import java.util.function.Consumer;

public record TooltipLines(List<class_2561> lines) implements class_9299 {
    @Override
    public void addToTooltip(class_1792.class_9635 context, Consumer<class_2561> adder, class_1836 flag) {
        lines.forEach(adder);
    }
}

// Stand-in for Minecraft's TooltipProvider: component data that adds tooltip lines.
package net.minecraft;

import java.util.function.Consumer;

public interface class_9299 {
    void addToTooltip(class_1792.class_9635 context, Consumer<class_2561> adder, class_1836 flag);
}

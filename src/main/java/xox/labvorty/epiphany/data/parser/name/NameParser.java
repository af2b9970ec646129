/*
 * Default name hook: parse returns the given component unchanged and ignores the stack.
 */
package xox.labvorty.epiphany.data.parser.name;

import net.minecraft.class_1799;
import net.minecraft.class_2561;

public class NameParser {
    public class_2561 parse(class_2561 component, class_1799 itemStack) {
        return component;
    }
}

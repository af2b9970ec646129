package xox.labvorty.epiphany.data.parser.name;

import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_5250;

/**
 * Gives each character of the name the next listed colour, starting over at the end of the list.
 * An empty list leaves the name unchanged.
 */
public class CycledColorsNameParser extends NameParser {
    protected final List<Integer> colors;

    public CycledColorsNameParser(List<Integer> colors) {
        this.colors = colors;
    }

    @Override
    public class_2561 parse(class_2561 component, class_1799 itemStack) {
        if (colors.isEmpty()) return component;
        String text = component.getString();
        class_5250 result = class_2561.method_43473();
        for (int i = 0; i < text.length(); i++) {
            result.method_10852(class_2561.method_43470(String.valueOf(text.charAt(i))).method_54663(colors.get(i % colors.size())));
        }
        return result;
    }
}

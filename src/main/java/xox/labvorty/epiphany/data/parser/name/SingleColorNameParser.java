/*
 * Colours a whole name with one colour, packed as ARGB from four stored channels.
 */
package xox.labvorty.epiphany.data.parser.name;

import net.minecraft.class_1799;
import net.minecraft.class_2561;

/**
 * Tints the whole name with one colour, packed as ARGB like SingleColorRarityNameProvider.
 */
public class SingleColorNameParser extends NameParser {
    protected int r;
    protected int g;
    protected int b;
    protected int a;

    public SingleColorNameParser(int red, int green, int blue, int alpha) {
        this.r = red;
        this.g = green;
        this.b = blue;
        this.a = alpha;
    }

    @Override
    public class_2561 parse(class_2561 component, class_1799 itemStack) {
        // Each channel lands in its own byte, so each should lie in 0 to 255; for example a=255,
        // r=255, g=0, b=0 packs to 0xFFFF0000.
        return component.method_27661().method_54663(a << 24 | r << 16 | g << 8 | b);
    }
}

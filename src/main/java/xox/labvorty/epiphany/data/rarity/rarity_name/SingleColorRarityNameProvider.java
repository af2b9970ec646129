/*
 * Rarity name provider that returns the stored name recolored with one fixed ARGB color.
 */
package xox.labvorty.epiphany.data.rarity.rarity_name;

import net.minecraft.class_2561;

public class SingleColorRarityNameProvider extends RarityNameProvider {

    protected int r;
    protected int g;
    protected int b;
    protected int a;

    public SingleColorRarityNameProvider(class_2561 name, int red, int green, int blue, int alpha) {
        super(name);
        this.r = red;
        this.g = green;
        this.b = blue;
        this.a = alpha;
    }

    @Override
    public class_2561 getRarityName() {
        // Packs the channels into ARGB, expecting each value in 0–255; larger values spill into
        // neighboring bits. Example: a=255, r=255, g=170, b=0 gives 0xFFFFAA00.
        return name.method_27661().method_54663(a << 24 | r << 16 | g << 8 | b);
    }
}

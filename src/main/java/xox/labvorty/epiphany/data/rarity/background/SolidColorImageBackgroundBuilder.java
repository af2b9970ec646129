package xox.labvorty.epiphany.data.rarity.background;

import net.minecraft.class_2960;

/**
 * The image square with both colours the same, so one colour tints the image.
 */
public class SolidColorImageBackgroundBuilder extends MultiColoredImageBackgroundBuilder {
    public SolidColorImageBackgroundBuilder(int r, int g, int b, int a, class_2960 resourceLocation) {
        super(r, g, b, a, r, g, b, a, resourceLocation);
    }
}

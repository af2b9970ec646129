package xox.labvorty.epiphany.data.rarity.background;

/**
 * The multi-colour square with both colours the same, on the mod's white texture.
 */
public class SolidColorBackgroundBuilder extends MultiColorBackgroundBuilder {
    public SolidColorBackgroundBuilder(int r, int g, int b, int a) {
        super(r, g, b, a, r, g, b, a);
    }
}

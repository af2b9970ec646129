package xox.labvorty.epiphany.data.rarity.rarity_name;

import java.util.List;

import net.minecraft.class_2561;

import xox.labvorty.epiphany.data.parser.name.CycledColorsNameParser;

/**
 * Returns the stored name with its characters in the listed colours in turn, by the cycled name
 * parser's rule.
 */
public class CycledColorsRarityNameProvider extends RarityNameProvider {

    protected final CycledColorsNameParser parser;

    public CycledColorsRarityNameProvider(class_2561 name, List<Integer> colors) {
        super(name);
        this.parser = new CycledColorsNameParser(colors);
    }

    @Override
    public class_2561 getRarityName() {
        return parser.parse(name, null);
    }
}

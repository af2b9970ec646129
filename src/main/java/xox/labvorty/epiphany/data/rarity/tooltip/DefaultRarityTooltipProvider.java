/*
 * Builds the tooltip as an empty component holding a dark gray "Rarity: " label (0x555555)
 * followed by whatever the given name provider returns.
 */
package xox.labvorty.epiphany.data.rarity.tooltip;

import net.minecraft.class_2561;
import net.minecraft.class_5250;

import xox.labvorty.epiphany.data.rarity.rarity_name.RarityNameProvider;

public class DefaultRarityTooltipProvider extends RarityTooltipProvider {
    @Override
    public class_2561 getTooltip(RarityNameProvider rarityNameProvider) {
        class_5250 main = class_2561.method_43473();
        main.method_10852(class_2561.method_43470("Rarity: ").method_54663(0x555555));
        main.method_10852(rarityNameProvider.getRarityName());
        return main;
    }
}

/*
 * Base tooltip provider that ignores its argument and returns empty text; subclasses supply real
 * content.
 */
package xox.labvorty.epiphany.data.rarity.tooltip;

import net.minecraft.class_2561;

import xox.labvorty.epiphany.data.rarity.rarity_name.RarityNameProvider;

public class RarityTooltipProvider {
    public class_2561 getTooltip(RarityNameProvider rarityName) {
        return class_2561.method_43473();
    }
}

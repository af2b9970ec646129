/*
 * Static registry mapping resource locations to factories that build a RarityTooltipProvider from
 * a JSON object. addProvider overwrites on a duplicate key, and getRegistry exposes the live
 * mutable map.
 */
package xox.labvorty.epiphany.data.rarity.tooltip;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.class_2960;

public class RarityTooltipProviderRegistry {
    private static final Map<class_2960, Function<JsonObject, RarityTooltipProvider>> rarityTooltipProviderRegistry = new HashMap<>();

    public static void addProvider(class_2960 resourceLocation, Function<JsonObject, RarityTooltipProvider> rarityTooltipProvider) {
        rarityTooltipProviderRegistry.put(resourceLocation, rarityTooltipProvider);
    }

    public static Map<class_2960, Function<JsonObject, RarityTooltipProvider>> getRegistry() {
        return rarityTooltipProviderRegistry;
    }
}

/*
 * Static registry mapping resource locations to factories that build a RarityNameProvider from a
 * JSON object. A duplicate key overwrites the earlier factory, and getRegistry returns the live
 * map, not a copy.
 */
package xox.labvorty.epiphany.data.rarity.rarity_name;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.class_2960;

public class RarityNameProviderRegistry {
    private static final Map<class_2960, Function<JsonObject, RarityNameProvider>> rarityNameProviderRegistry = new HashMap<>();

    public static void addProvider(class_2960 resourceLocation, Function<JsonObject, RarityNameProvider> rarityNameProvider) {
        rarityNameProviderRegistry.put(resourceLocation, rarityNameProvider);
    }

    public static Map<class_2960, Function<JsonObject, RarityNameProvider>> getRegistry() {
        return rarityNameProviderRegistry;
    }
}

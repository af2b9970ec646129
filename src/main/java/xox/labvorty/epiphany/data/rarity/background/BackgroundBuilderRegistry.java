/*
 * Static table from ids to factories that build a BackgroundBuilder from a JSON object; addBuilder
 * overwrites any factory already stored under that id.
 */
package xox.labvorty.epiphany.data.rarity.background;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.class_2960;

public class BackgroundBuilderRegistry {
    private static final Map<class_2960, Function<JsonObject, BackgroundBuilder>> backgroundBuilderRegistry = new HashMap<>();

    public static void addBuilder(class_2960 resourceLocation, Function<JsonObject, BackgroundBuilder> backgroundBuilder) {
        backgroundBuilderRegistry.put(resourceLocation, backgroundBuilder);
    }

    /**
     * Returns the live map rather than a copy, so edits made through it reach every later lookup.
     */
    public static Map<class_2960, Function<JsonObject, BackgroundBuilder>> getRegistry() {
        return backgroundBuilderRegistry;
    }
}

/*
 * Static registry mapping resource locations to factories that turn a JSON object into a
 * GroundRenderer. addRenderer fills it, and getRegistry hands out the live mutable map itself
 * rather than a copy.
 */
package xox.labvorty.epiphany.data.rarity.ground;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.class_2960;

public class GroundRendererRegistry {
    private static final Map<class_2960, Function<JsonObject, GroundRenderer>> groundRendererRegistry = new HashMap<>();

    public static void addRenderer(class_2960 resourceLocation, Function<JsonObject, GroundRenderer> groundRenderer) {
        // A second registration under the same key replaces the earlier factory.
        groundRendererRegistry.put(resourceLocation, groundRenderer);
    }

    public static Map<class_2960, Function<JsonObject, GroundRenderer>> getRegistry() {
        return groundRendererRegistry;
    }
}

/*
 * Item counterpart of the block cloak registry: three static maps from an item to its provider and
 * ItemCloak pair, merged on demand.
 */
package xox.labvorty.epiphany.data.cloaker;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1792;

import oshi.util.tuples.Pair;

public class ItemCloakRegistry {
    /**
     * Written by registerItemCloak; neoCloakRegistry and fabricCloakRegistry are public and are
     * filled directly.
     */
    public static final Map<class_1792, Pair<CloakProvider, ItemCloak>> itemCloakRegistry = new HashMap<>();
    public static final Map<class_1792, Pair<CloakProvider, ItemCloak>> neoCloakRegistry = new HashMap<>();
    public static final Map<class_1792, Pair<CloakProvider, ItemCloak>> fabricCloakRegistry = new HashMap<>();

    /**
     * Registering an item again replaces its earlier pair.
     */
    public static void registerItemCloak(class_1792 item, CloakProvider cloakProvider, ItemCloak itemCloak) {
        itemCloakRegistry.put(item, new Pair<>(cloakProvider, itemCloak));
    }

    public static Map<class_1792, Pair<CloakProvider, ItemCloak>> getItemCloakRegistry() {
        // Builds a new map on each call, so changes to the result do not reach the three sources.
        // Later putAll calls win, so a fabric entry overrides neo, which overrides base.
        Map<class_1792, Pair<CloakProvider, ItemCloak>> baseRegistry = new HashMap<>();
        baseRegistry.putAll(itemCloakRegistry);
        baseRegistry.putAll(neoCloakRegistry);
        baseRegistry.putAll(fabricCloakRegistry);
        return baseRegistry;
    }
}

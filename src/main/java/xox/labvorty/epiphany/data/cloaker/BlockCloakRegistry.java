/*
 * Keeps three static maps from a block to the pair of its cloak provider and BlockCloak. Only the
 * first map has a registration method here. getBlockCloakRegistry merges all three into a fresh
 * map on each call.
 */
package xox.labvorty.epiphany.data.cloaker;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2248;

import oshi.util.tuples.Pair;

public class BlockCloakRegistry {
    /**
     * Filled by registerBlockCloak; the other two maps are public and are written to directly.
     */
    public static final Map<class_2248, Pair<CloakProvider, BlockCloak>> blockCloakRegistry = new HashMap<>();
    public static final Map<class_2248, Pair<CloakProvider, BlockCloak>> fabricBlockCloakRegistry = new HashMap<>();
    public static final Map<class_2248, Pair<CloakProvider, BlockCloak>> neoBlockCloakRegistry = new HashMap<>();

    /**
     * A second registration for the same block replaces the earlier pair, as HashMap.put does.
     */
    public static void registerBlockCloak(class_2248 block, CloakProvider cloakProvider, BlockCloak blockCloak) {
        blockCloakRegistry.put(block, new Pair<>(cloakProvider, blockCloak));
    }

    public static Map<class_2248, Pair<CloakProvider, BlockCloak>> getBlockCloakRegistry() {
        // Merge order sets precedence: for a block present in several maps, the neo entry
        // overrides the base one and the fabric entry overrides both.
        Map<class_2248, Pair<CloakProvider, BlockCloak>> baseRegistry = new HashMap<>();
        baseRegistry.putAll(blockCloakRegistry);
        baseRegistry.putAll(neoBlockCloakRegistry);
        baseRegistry.putAll(fabricBlockCloakRegistry);
        return baseRegistry;
    }
}

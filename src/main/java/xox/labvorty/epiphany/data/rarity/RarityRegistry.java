/*
 * Holds item-to-rarity maps from three sources: one filled through addRarity and two public maps
 * that are written to directly.
 */
package xox.labvorty.epiphany.data.rarity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1792;

public class RarityRegistry {
    private static final Map<class_1792, Rarity> rarities = new HashMap<>();
    public static final Map<class_1792, Rarity> fabricRarities = new HashMap<>();
    public static final Map<class_1792, Rarity> neoRarities = new HashMap<>();

    public static void addRarity(class_1792 item, Rarity rarity) {
        rarities.put(item, rarity);
    }

    /**
     * Builds a new map on each call, and the putAll order sets precedence: fabricRarities beats
     * both other maps, and neoRarities beats only rarities.
     */
    public static Map<class_1792, Rarity> getRarities() {
        Map<class_1792, Rarity> main = new HashMap<>();

        main.putAll(rarities);
        main.putAll(neoRarities);
        main.putAll(fabricRarities);

        return main;
    }
}

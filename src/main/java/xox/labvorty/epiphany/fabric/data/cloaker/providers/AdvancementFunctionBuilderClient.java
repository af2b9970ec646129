/*
 * Answers the advancement check on the client by reading the local connection's progress map
 * through a mixin accessor. An unknown advancement or a missing progress entry falls back to a new
 * empty progress object.
 */
package xox.labvorty.epiphany.fabric.data.cloaker.providers;

import net.minecraft.class_167;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_8779;

import xox.labvorty.epiphany.mixins.client.ClientAdvancementsAccessor;

public class AdvancementFunctionBuilderClient {

    public static boolean client(class_2960 resourceLocation) {
        class_310 minecraft = class_310.method_1551();
        if (minecraft != null) {
            // This holder may be null for an id the client does not know, in which case
            // getOrDefault returns the fallback progress.
            class_8779 advancementHolder = minecraft.method_1562().method_2869().method_53815(resourceLocation);
            return ((ClientAdvancementsAccessor) minecraft.method_1562().method_2869()).epiphany$clientAdvancementProgress().getOrDefault(advancementHolder, new class_167()).method_740();
        }
        return false;
    }
}

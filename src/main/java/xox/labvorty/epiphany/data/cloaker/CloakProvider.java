/*
 * Wraps a function from class_1297 to Boolean so it can be stored beside a block or item cloak in
 * the registries.
 */
package xox.labvorty.epiphany.data.cloaker;

import java.util.function.Function;

import net.minecraft.class_1297;

public class CloakProvider {
    /**
     * Kept as given, so the Boolean it returns may be null; calling code must unbox it with care.
     */
    private final Function<class_1297, Boolean> function;

    public CloakProvider(Function<class_1297, Boolean> function) {
        this.function = function;
    }

    public Function<class_1297, Boolean> getFunction() {
        return function;
    }
}

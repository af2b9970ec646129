/*
 * The fabric-side factory that DeferredRegisters.create forwards to, building a new
 * FabricDeferredRegister on each call.
 */
package xox.labvorty.epiphany.utilities.fabric;

import net.minecraft.class_2378;

import xox.labvorty.epiphany.utilities.DeferredRegister;

public class DeferredRegistersImpl {

    public static <T> DeferredRegister<T> create(class_2378<T> registry, String modId) {
        return new FabricDeferredRegister<>(registry, modId);
    }

}

/*
 * Gets a DeferredRegister for a class_2378 and mod id by handing the request to the fabric
 * implementation.
 */
package xox.labvorty.epiphany.utilities;

import dev.architectury.injectables.annotations.ExpectPlatform;

import net.minecraft.class_2378;

import xox.labvorty.epiphany.utilities.fabric.DeferredRegistersImpl;

public class DeferredRegisters {

    /**
     * Architectury's annotation marks this method for a per-platform implementation, and the body
     * forwards both arguments unchanged to the fabric Impl class.
     */
    @ExpectPlatform
    public static <T> DeferredRegister<T> create(class_2378<T> registry, String modId) {
        return DeferredRegistersImpl.create(registry, modId);
    }


}

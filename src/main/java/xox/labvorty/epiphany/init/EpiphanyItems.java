/*
 * Holds one deferred register, keyed to the epiphany namespace over class_7923.field_41178, that
 * this mod's items are added to.
 */
package xox.labvorty.epiphany.init;

import net.minecraft.class_1792;
import net.minecraft.class_7923;

import xox.labvorty.epiphany.utilities.DeferredRegister;
import xox.labvorty.epiphany.utilities.DeferredRegisters;

public class EpiphanyItems {
    public static final DeferredRegister<class_1792> ITEMS = DeferredRegisters.create(class_7923.field_41178, "epiphany");
}

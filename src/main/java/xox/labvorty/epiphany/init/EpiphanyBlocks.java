/*
 * Holds one deferred register, keyed to the epiphany namespace over class_7923.field_41175, that
 * this mod's blocks are added to.
 */
package xox.labvorty.epiphany.init;

import net.minecraft.class_2248;
import net.minecraft.class_7923;

import xox.labvorty.epiphany.utilities.DeferredRegister;
import xox.labvorty.epiphany.utilities.DeferredRegisters;

public class EpiphanyBlocks {
    public static final DeferredRegister<class_2248> BLOCKS = DeferredRegisters.create(class_7923.field_41175, "epiphany");
}

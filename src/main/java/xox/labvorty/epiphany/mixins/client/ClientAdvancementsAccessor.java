/*
 * Exposes the private progress map of class_632, keyed by class_8779 with class_167 values, to mod
 * code through a generated getter.
 */
package xox.labvorty.epiphany.mixins.client;

import java.util.Map;

import net.minecraft.class_167;
import net.minecraft.class_632;
import net.minecraft.class_8779;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_632.class)
public interface ClientAdvancementsAccessor {
    @Accessor("progress")
    Map<class_8779, class_167> epiphany$clientAdvancementProgress();
}

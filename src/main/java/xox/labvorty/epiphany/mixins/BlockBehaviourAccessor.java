/*
 * Exposes the soundType field of class_4970 to mod code through a getter that the mixin generates.
 */
package xox.labvorty.epiphany.mixins;

import net.minecraft.class_2498;
import net.minecraft.class_4970;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_4970.class)
public interface BlockBehaviourAccessor {
    @Accessor("soundType")
    class_2498 epiphany$getSoundTypeField();
}

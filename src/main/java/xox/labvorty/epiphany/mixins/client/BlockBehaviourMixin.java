/*
 * Overrides the sound type that getSoundType returns for any block listed in BlockCloakRegistry.
 * The registry pairs each block with a CloakProvider and a BlockCloak. When the provider's
 * function returns true for the local player, the real sound stays. Otherwise the BlockCloak's
 * sound state picks the replacement: MASK gives the stored sound field of a block drawn at random
 * from the whole registry, and DISGUISE gives the cloak block's field. Any other state lets the
 * vanilla method run.
 */
package xox.labvorty.epiphany.mixins.client;

import java.util.List;

import net.minecraft.class_1657;
import net.minecraft.class_2248;
import net.minecraft.class_2498;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_4970;
import net.minecraft.class_5819;
import net.minecraft.class_7923;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import oshi.util.tuples.Pair;

import xox.labvorty.epiphany.data.cloaker.BlockCloak;
import xox.labvorty.epiphany.data.cloaker.BlockCloakRegistry;
import xox.labvorty.epiphany.data.cloaker.CloakProvider;
import xox.labvorty.epiphany.mixins.BlockBehaviourAccessor;

@Mixin(class_4970.class)
public class BlockBehaviourMixin {
    @Inject(method = "getSoundType", at = @At("HEAD"), cancellable = true)
    private void epiphany$disguiseSound(class_2680 state, CallbackInfoReturnable<class_2498> cir) {
        class_2248 block = state.method_26204();

        if (BlockCloakRegistry.getBlockCloakRegistry().containsKey(block)) {
            Pair<CloakProvider, BlockCloak> cloakPair = BlockCloakRegistry.getBlockCloakRegistry().get(block);
            CloakProvider cloakProvider = cloakPair.getA();
            BlockCloak blockCloak = cloakPair.getB();
            BlockCloak.State soundCloak = blockCloak.getSound();
            class_2248 cloak = blockCloak.getCloakBlock();

            class_310 minecraft = class_310.method_1551();
            class_1657 player = minecraft.field_1724;

            // With no local player the provider is never asked, so the cloak always takes effect.
            if (player != null) {
                if (cloakProvider.getFunction().apply(player)) return;
            }

            if (soundCloak.equals(BlockCloak.State.MASK)) {
                class_5819 randomSource = class_5819.method_43047();

                // A new random entry is drawn on every call, so repeated sounds of one block can
                // differ. The list is rebuilt from the registry stream each time.
                List<class_2248> blocks = class_7923.field_41175.method_10220().toList();
                class_2248 randomBlock = blocks.get(randomSource.method_39332(0, blocks.size() - 1));

                // Reading the field through the accessor, rather than calling getSoundType, keeps
                // this hook from running again for the chosen block, which may itself be cloaked.
                cir.setReturnValue(((BlockBehaviourAccessor) randomBlock).epiphany$getSoundTypeField());
            } else if (soundCloak.equals(BlockCloak.State.DISGUISE)) {
                cir.setReturnValue(((BlockBehaviourAccessor) cloak).epiphany$getSoundTypeField());
            }
        }
    }
}

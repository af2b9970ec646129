/*
 * Replaces the name component that getName returns for blocks in BlockCloakRegistry, following the
 * block's name state. If the local player's CloakProvider function returns true, the vanilla name
 * is kept instead.
 */
package xox.labvorty.epiphany.mixins.client;

import net.minecraft.class_124;
import net.minecraft.class_1657;
import net.minecraft.class_2248;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_5250;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import oshi.util.tuples.Pair;

import xox.labvorty.epiphany.data.cloaker.BlockCloak;
import xox.labvorty.epiphany.data.cloaker.BlockCloakRegistry;
import xox.labvorty.epiphany.data.cloaker.CloakProvider;

@Mixin(class_2248.class)
public class BlockMixin {
    @Inject(method = "getName", at = @At("HEAD"), cancellable = true)
    private void epiphany$modifyName(CallbackInfoReturnable<class_5250> cir) {
        // The mixin instance is the target block itself, and the double cast through Object is how
        // the mixin class reaches that type.
        class_2248 block = (class_2248) ((Object) this);

        if (BlockCloakRegistry.getBlockCloakRegistry().containsKey(block)) {
            Pair<CloakProvider, BlockCloak> cloakPair = BlockCloakRegistry.getBlockCloakRegistry().get(block);
            CloakProvider cloakProvider = cloakPair.getA();
            BlockCloak blockCloak = cloakPair.getB();
            BlockCloak.State nameCloak = blockCloak.getName();
            class_2248 cloak = blockCloak.getCloakBlock();

            class_310 minecraft = class_310.method_1551();
            class_1657 player = minecraft.field_1724;

            // A missing local player skips the provider check, so the cloaked name is shown
            // whenever there is no player.
            if (player != null) {
                if (cloakProvider.getFunction().apply(player)) return;
            }

            // MASK keeps the block's own translation key but styles it. DISGUISE shows the cloak
            // block's name as it is. Any other state leaves the vanilla name.
            if (nameCloak.equals(BlockCloak.State.MASK)) cir.setReturnValue(class_2561.method_43471(block.method_9539()).method_27692(class_124.field_1051));
            else if (nameCloak.equals(BlockCloak.State.DISGUISE)) cir.setReturnValue(class_2561.method_43471(cloak.method_9539()));
        }
    }
}

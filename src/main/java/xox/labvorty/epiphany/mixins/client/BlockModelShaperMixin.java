/*
 * Swaps the model that getBlockModel hands out for blocks in BlockCloakRegistry, unless the
 * provider function is true for the local player. DISGUISE looks up the cloak block's method_9564
 * state in the shadowed field_4162 model map. MASK picks, on every call, a random state from the
 * registry that fits the real state, then looks that up the same way. Both fall back to
 * field_4163.method_4744() when the map has no entry, and any other model state leaves the vanilla
 * model.
 */
package xox.labvorty.epiphany.mixins.client;

import java.util.List;
import java.util.Map;

import net.minecraft.class_1087;
import net.minecraft.class_1092;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_5819;
import net.minecraft.class_773;
import net.minecraft.class_7923;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import oshi.util.tuples.Pair;

import xox.labvorty.epiphany.data.cloaker.BlockCloak;
import xox.labvorty.epiphany.data.cloaker.BlockCloakRegistry;
import xox.labvorty.epiphany.data.cloaker.CloakProvider;

@Mixin(class_773.class)
public class BlockModelShaperMixin {
    /**
     * Map from state to model, only read here. A state absent from it yields the fallback model.
     */
    @Shadow private Map<class_2680, class_1087> field_4162;

    @Shadow @Final private class_1092 field_4163;

    @Inject(method = "getBlockModel", at = @At("HEAD"), cancellable = true)
    public void epiphany$disguiseBlock(class_2680 state, CallbackInfoReturnable<class_1087> cir) {
        class_2248 block = state.method_26204();

        if (BlockCloakRegistry.getBlockCloakRegistry().containsKey(block)) {
            Pair<CloakProvider, BlockCloak> cloakPair = BlockCloakRegistry.getBlockCloakRegistry().get(block);
            CloakProvider cloakProvider = cloakPair.getA();
            BlockCloak blockCloak = cloakPair.getB();
            BlockCloak.State modelCloak = blockCloak.getModel();
            class_2248 cloak = blockCloak.getCloakBlock();

            class_310 minecraft = class_310.method_1551();
            // Each of these is set once on every branch, so the filter lambda below may capture
            // them.
            boolean hasLevel;
            class_1937 level;
            class_1657 player = minecraft.field_1724;

            if (player != null) {
                hasLevel = true;
                level = player.method_37908();

                if (cloakProvider.getFunction().apply(player)) return;
            } else {
                hasLevel = false;
                level = null;
            }

            if (modelCloak.equals(BlockCloak.State.MASK)) {
                class_5819 randomSource = class_5819.method_43047();

                // Candidates are each registry entry's method_9564 state. One is kept only if
                // isCompatible holds, its method_26217 matches the real state's, and, when a level
                // exists, the method_26220 results at class_2338.field_10980 are equal.
                List<class_2680> blockStates = class_7923.field_41175.method_10220()
                        .map(class_2248::method_9564)
                        .filter(candidate -> isCompatible(state, candidate))
                        .filter(candidate -> candidate.method_26217() == state.method_26217())
                        .filter(candidate -> {
                            // the shape comparison needs a level, which only exists while a player is present
                            if (hasLevel)
                                return candidate.method_26220(level, class_2338.field_10980).equals(state.method_26220(level, class_2338.field_10980));

                            // Without a player the shape test passes every candidate, so only the
                            // first two filters narrow the list.
                            return true;
                        })
                        .toList();
                // No candidate shares the real state's shape: the missing model stands in.
                if (blockStates.isEmpty()) {
                    cir.setReturnValue(field_4163.method_4744());
                    return;
                }
                class_2680 destinationBlockState = blockStates.get(randomSource.method_39332(0, blockStates.size() - 1));

                class_1087 overriddenModel = field_4162.getOrDefault(destinationBlockState, field_4163.method_4744());

                cir.setReturnValue(overriddenModel);
            } else if (modelCloak.equals(BlockCloak.State.DISGUISE)) {
                class_2680 destinationBlockState = cloak.method_9564();
                class_1087 overriddenModel = field_4162.getOrDefault(destinationBlockState, field_4163.method_4744());

                cir.setReturnValue(overriddenModel);
            }
        }
    }

    @Unique
    private static boolean isCompatible(class_2680 source, class_2680 target) {
        return target.method_28501().stream().allMatch(source::method_28498);
    }
}

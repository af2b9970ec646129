/*
 * Changes how blocks listed in BlockCloakRegistry are mined and what they drop, by injecting at
 * the head of getDestroyProgress and getDrops in class_4970. Both hooks look up the block's Pair
 * of CloakProvider and BlockCloak, and both leave the vanilla result alone when the provider's
 * function accepts the player. Otherwise an indestructible cloak forces zero progress. The loot
 * hook rolls either the cloak block's loot table (DISGUISE) or that of a block picked from the
 * permitted list (MASK). Blocks that are not registered pass through untouched.
 */
package xox.labvorty.epiphany.mixins;

import java.util.Collections;
import java.util.List;

import net.minecraft.class_1657;
import net.minecraft.class_173;
import net.minecraft.class_1799;
import net.minecraft.class_181;
import net.minecraft.class_1922;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_39;
import net.minecraft.class_4970;
import net.minecraft.class_52;
import net.minecraft.class_5321;
import net.minecraft.class_5819;
import net.minecraft.class_8567;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import oshi.util.tuples.Pair;

import xox.labvorty.epiphany.data.cloaker.BlockCloak;
import xox.labvorty.epiphany.data.cloaker.BlockCloakRegistry;
import xox.labvorty.epiphany.data.cloaker.CloakProvider;

@Mixin(class_4970.class)
public abstract class BlockBehaviourMixin {
    @Inject(method = "getDestroyProgress", at = @At("HEAD"), cancellable = true)
    private void epiphany$preventMining(class_2680 blockState, class_1657 player, class_1922 blockGetter,
                                        class_2338 blockPos,
                                        CallbackInfoReturnable<Float> cir) {
        class_2248 block = blockState.method_26204();
        if (BlockCloakRegistry.getBlockCloakRegistry().containsKey(block)) {
            Pair<CloakProvider, BlockCloak> cloakPair = BlockCloakRegistry.getBlockCloakRegistry().get(block);
            CloakProvider cloakProvider = cloakPair.getA();
            BlockCloak blockCloak = cloakPair.getB();
            boolean indestructible = blockCloak.isIndestructible();

            // Acceptance by the provider function wins over indestructibility. Only a player it
            // rejects, on an indestructible cloak, gets 0.0F in place of the vanilla progress.
            if (cloakProvider.getFunction().apply(player) || !indestructible) return;

            cir.setReturnValue(0.0F);
        }
    }

    @Inject(method = "getDrops", at = @At("HEAD"), cancellable = true)
    private void epiphany$replaceLoot(class_2680 blockState, class_8567.class_8568 builder, CallbackInfoReturnable<List<class_1799>> cir) {
        class_2248 block = blockState.method_26204();
        if (BlockCloakRegistry.getBlockCloakRegistry().containsKey(block)) {
            Pair<CloakProvider, BlockCloak> cloakPair = BlockCloakRegistry.getBlockCloakRegistry().get(block);
            CloakProvider cloakProvider = cloakPair.getA();
            BlockCloak blockCloak = cloakPair.getB();
            BlockCloak.State lootCloak = blockCloak.getLoot();
            class_2248 cloak = blockCloak.getCloakBlock();
            // Reads the value that builder.method_51876 gives for class_181.field_1226; anything
            // that is not a class_1657 becomes null.
            class_1657 player = builder.method_51876(class_181.field_1226) instanceof class_1657 plr ?
                    plr : null;

            // With no player in the builder, the vanilla drops stand, so the cloak changes only
            // drops tied to a player the provider rejects.
            if (player == null || cloakProvider.getFunction().apply(player)) return;

            // A loot state other than DISGUISE or MASK matches neither branch and leaves the
            // vanilla drops.
            if (lootCloak.equals(BlockCloak.State.DISGUISE)) {
                // Disguise Loot
                class_5321<class_52> disguiseLootKey = cloak.method_26162();
                // A key identical to class_39.field_844 yields an empty list instead of looking up
                // a table.
                if (disguiseLootKey == class_39.field_844) {
                    cir.setReturnValue(Collections.emptyList());
                    return;
                }
                // Adds the real block state and the class_173.field_1172 parameter set to the same
                // builder. The table is then resolved by key through the level's server and rolled
                // with those params, so the cloak's table sees the original block state.
                class_8567 lootParams = builder.method_51874(class_181.field_1224, blockState)
                        .method_51875(class_173.field_1172);

                class_3218 level = lootParams.method_51863();
                class_52 lootTable = level.method_8503().method_58576().method_58295(disguiseLootKey);

                cir.setReturnValue(lootTable.method_51878(lootParams));
            } else if (lootCloak.equals(BlockCloak.State.MASK)) {
                // Mask Loot
                List<class_2248> permittedLoot = blockCloak.getPermittedLoot();
                // A new random source is made on each call. The index is drawn with bounds 0 and
                // size minus 1; with three permitted blocks, that is method_39332(0, 2).
                class_5819 randomSource = class_5819.method_43047();
                class_2248 loot = permittedLoot != null ? permittedLoot.get(randomSource.method_39332(0, permittedLoot.size() - 1)) : null;
                // A null permitted list leaves loot null, and the vanilla drops stand.
                if (loot == null) return;

                // The same steps as the DISGUISE branch follow, using the chosen permitted block's
                // loot table in place of the cloak block's.
                class_5321<class_52> lootKey = loot.method_26162();
                if (lootKey == class_39.field_844) {
                    cir.setReturnValue(Collections.emptyList());
                    return;
                }
                class_8567 lootParams = builder.method_51874(class_181.field_1224, blockState)
                        .method_51875(class_173.field_1172);

                class_3218 level = lootParams.method_51863();
                class_52 lootTable = level.method_8503().method_58576().method_58295(lootKey);

                cir.setReturnValue(lootTable.method_51878(lootParams));
            }
        }
    }
}

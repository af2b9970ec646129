/*
 * Replaces the model that getItemModel returns for items in ItemCloakRegistry, unless the provider
 * function is true for the local player. MASK asks the shadowed method_3308 for the model of a
 * stack of an item chosen at random from the whole registry, on every call. DISGUISE asks it for
 * the cloak item's stack. Other states leave the vanilla model.
 */
package xox.labvorty.epiphany.mixins.client;

import java.util.List;
import java.util.function.Function;

import net.minecraft.class_1087;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_5819;
import net.minecraft.class_763;
import net.minecraft.class_7923;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import oshi.util.tuples.Pair;

import xox.labvorty.epiphany.data.cloaker.CloakProvider;
import xox.labvorty.epiphany.data.cloaker.ItemCloak;
import xox.labvorty.epiphany.data.cloaker.ItemCloakRegistry;

@Mixin(class_763.class)
public abstract class ItemModelShaperMixin {
    @Shadow public abstract class_1087 method_3308(class_1799 stack);

    @Inject(method = "getItemModel(Lnet/minecraft/world/item/ItemStack;)Lnet/minecraft/client/resources/model/BakedModel;", at = @At("HEAD"), cancellable = true)
    private void epiphany$disguiseItem(class_1799 stack, CallbackInfoReturnable<class_1087> cir) {
        if (ItemCloakRegistry.getItemCloakRegistry().containsKey(stack.method_7909())) {
            Pair<CloakProvider, ItemCloak> cloakPair = ItemCloakRegistry.getItemCloakRegistry().get(stack.method_7909());
            CloakProvider cloakProvider = cloakPair.getA();
            Function<class_1297, Boolean> function = cloakProvider.getFunction();
            ItemCloak.State modelState = cloakPair.getB().getModel();
            class_1792 cloak = cloakPair.getB().getCloakItem();

            // With no cloak item the hook leaves the vanilla model for every state, MASK included,
            // and the player check is skipped.
            if (cloak == null) return;

            class_1657 player = class_310.method_1551().field_1724;

            if (player != null) {
                if (function.apply(player)) return;
            }

            if (modelState.equals(ItemCloak.State.MASK)) {
                class_5819 randomSource = class_5819.method_43047();
                // Every registry entry is a candidate, with no filter, and the list is rebuilt
                // from the registry stream on each call.
                List<class_1792> items = class_7923.field_41178.method_10220().toList();
                class_1087 overriddenModel = method_3308(items.get(randomSource.method_39332(0, items.size() - 1)).method_7854());
                cir.setReturnValue(overriddenModel);
            } else if (modelState.equals(ItemCloak.State.DISGUISE)) {
                class_1087 overriddenModel = method_3308(cloak.method_7854());
                cir.setReturnValue(overriddenModel);
            }
        }
    }
}

package xox.labvorty.epiphany.mixins;

import java.util.function.Function;

import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1747;
import net.minecraft.class_1750;
import net.minecraft.class_1792;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import oshi.util.tuples.Pair;

import xox.labvorty.epiphany.data.cloaker.CloakProvider;
import xox.labvorty.epiphany.data.cloaker.ItemCloak;
import xox.labvorty.epiphany.data.cloaker.ItemCloakRegistry;

@Mixin(class_1747.class)
public class BlockItemMixin {
    /**
     * Static re-entry guard, one flag per thread, like ItemMixin's use lock. A DISGUISE placement
     * delegates to the cloak item's useOn, which for a block item places through this injection
     * again. While the flag is set, that inner placement runs unmodified and cannot recurse.
     */
    @Unique private static final ThreadLocal<Boolean> epiphanyPlaceLock = ThreadLocal.withInitial(() -> false);

    /**
     * Runs before vanilla placement, so a cloaked block item can be redirected or blocked before
     * anything is placed.
     */
    @Inject(method = "place", at = @At("HEAD"), cancellable = true)
    public void epiphany$disableBlockPlacement(class_1750 blockPlaceContext, CallbackInfoReturnable<class_1269> cir) {
        if (epiphanyPlaceLock.get()) return;
        class_1799 stack = blockPlaceContext.method_8041();


        if (ItemCloakRegistry.getItemCloakRegistry().containsKey(stack.method_7909())) {
            Pair<CloakProvider, ItemCloak> cloakPair = ItemCloakRegistry.getItemCloakRegistry().get(stack.method_7909());
            CloakProvider cloakProvider = cloakPair.getA();
            Function<class_1297, Boolean> function = cloakProvider.getFunction();
            ItemCloak.State functionCloak = cloakPair.getB().getFunctions();
            class_1792 cloak = cloakPair.getB().getCloakItem();

            // Placement can happen without a placer. In that case the cloak always applies,
            // because the provider is only asked about a non-null entity.
            if (blockPlaceContext.method_8036() != null && function.apply(blockPlaceContext.method_8036())) {
                return;
            }

            // DISGUISE lets the cloak item act on the same context and reports success whatever
            // that call returned. MASK reports failure, and nothing is placed.
            if (functionCloak.equals(ItemCloak.State.DISGUISE)) {
                epiphanyPlaceLock.set(true);
                try {
                    cloak.method_7884(blockPlaceContext);
                } finally {
                    epiphanyPlaceLock.set(false);
                }
                cir.setReturnValue(class_1269.field_5812);
            } else if (functionCloak.equals(ItemCloak.State.MASK)) {
                cir.setReturnValue(class_1269.field_5814);
            }
        }
    }
}

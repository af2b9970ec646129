/*
 * Intercepts four methods of class_1792 for items listed in ItemCloakRegistry and reshapes them
 * for any entity the registered CloakProvider's function rejects. use and useOn either forward to
 * the cloak item (DISGUISE) or return a failure (MASK), under the shared thread-local lock so that
 * forwarding cannot loop. getDestroySpeed and isCorrectToolForDrops answer from the cloak item's
 * tool component, or with neutral values under MASK. Those two methods get no entity, so they read
 * the holder that inventoryTick recorded for the stack in the entities map. A stack is therefore
 * exempt only after it has been ticked. A state other than DISGUISE or MASK leaves every method's
 * vanilla result.
 */
package xox.labvorty.epiphany.mixins;

import com.google.common.collect.MapMaker;

import java.util.Map;
import java.util.function.Function;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2680;
import net.minecraft.class_9334;
import net.minecraft.class_9424;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import oshi.util.tuples.Pair;

import xox.labvorty.epiphany.data.cloaker.CloakProvider;
import xox.labvorty.epiphany.data.cloaker.ItemCloak;
import xox.labvorty.epiphany.data.cloaker.ItemCloakRegistry;

@Mixin(class_1792.class)
public class ItemMixin {
    /**
     * Static re-entry guard shared by every item, one flag per thread. A DISGUISE call delegates to
     * the cloak item's use or useOn, which enters these injections again. While the flag is set,
     * that inner call runs unmodified and cannot recurse.
     */
    @Unique private static final ThreadLocal<Boolean> epiphanyUseLock = ThreadLocal.withInitial(() -> false);
    /**
     * The entity whose inventory last ticked each stack of this item, set by inventoryTick. A stack
     * not yet ticked has none; then the speed and tool checks always apply the cloak.
     */
    @Unique private final Map<class_1799, class_1297> entities = new MapMaker().weakKeys().makeMap();

    @Inject(method = "use", at = @At("HEAD"), cancellable = true)
    private void epiphany$disableUse(class_1937 level, class_1657 player, class_1268 interactionHand,
                                     CallbackInfoReturnable<class_1271<class_1799>> cir) {
        if (epiphanyUseLock.get()) return;
        // The lock is set before the lookup, so any item use reached from inside this call runs
        // unmodified, including the cloak's own use under DISGUISE. The finally clears it even on
        // the early returns.
        epiphanyUseLock.set(true);

        try {
            // The cloak is chosen by the item of the stack in the player's hand; this item
            // instance is not consulted.
            class_1799 stack = player.method_5998(interactionHand);

            if (!ItemCloakRegistry.getItemCloakRegistry().containsKey(stack.method_7909())) return;
            Pair<CloakProvider, ItemCloak> cloakPair = ItemCloakRegistry.getItemCloakRegistry().get(stack.method_7909());
            CloakProvider cloakProvider = cloakPair.getA();
            Function<class_1297, Boolean> function = cloakProvider.getFunction();
            ItemCloak.State functionState = cloakPair.getB().getFunctions();
            class_1792 cloak = cloakPair.getB().getCloakItem();

            // An entity the provider function accepts gets the real item's behaviour unchanged.
            if (function.apply(player)) return;
            if (functionState.equals(ItemCloak.State.DISGUISE)) {
                // The cloak item's use result, built from the same level, player and hand, is
                // returned as it is.
                cir.setReturnValue(cloak.method_7836(level, player, interactionHand));
            } else if (functionState.equals(ItemCloak.State.MASK)) {
                // MASK answers with the held stack as a failure, so the real item's use
                // never runs.
                cir.setReturnValue(class_1271.method_22431(stack));
            }
        } finally {
            epiphanyUseLock.set(false);
        }

    }

    @Inject(method = "useOn", at = @At("HEAD"), cancellable = true)
    public void epiphany$disableUseOn(class_1838 useOnContext, CallbackInfoReturnable<class_1269> cir) {
        if (epiphanyUseLock.get()) return;
        // Shares the lock with use, so a useOn reached from a cloaked use also runs unmodified,
        // and so does the reverse.
        epiphanyUseLock.set(true);

        try {
            class_1799 stack = useOnContext.method_8041();

            if (!ItemCloakRegistry.getItemCloakRegistry().containsKey(stack.method_7909())) return;
            Pair<CloakProvider, ItemCloak> cloakPair = ItemCloakRegistry.getItemCloakRegistry().get(stack.method_7909());
            CloakProvider cloakProvider = cloakPair.getA();
            Function<class_1297, Boolean> function = cloakProvider.getFunction();
            ItemCloak.State functionState = cloakPair.getB().getFunctions();
            class_1792 cloak = cloakPair.getB().getCloakItem();

            // A context without a player skips the exemption check, so the cloak still applies.
            if (useOnContext.method_8036() != null && function.apply(useOnContext.method_8036())) return;

            if (functionState.equals(ItemCloak.State.DISGUISE)) {
                // Unlike BlockItemMixin, which always reports success, this returns the cloak's
                // own result.
                cir.setReturnValue(cloak.method_7884(useOnContext));
            } else if (functionState.equals(ItemCloak.State.MASK)) {
                // The same failure result that BlockItemMixin gives for MASK.
                cir.setReturnValue(class_1269.field_5814);
            }
        } finally {
            epiphanyUseLock.set(false);
        }

    }

    @Inject(method = "getDestroySpeed", at = @At("HEAD"), cancellable = true)
    private void epiphany$cloakDestroySpeed(class_1799 itemStack, class_2680 blockState,
                                            CallbackInfoReturnable<Float> cir) {
        if (!ItemCloakRegistry.getItemCloakRegistry().containsKey(itemStack.method_7909())) return;

        Pair<CloakProvider, ItemCloak> cloakPair = ItemCloakRegistry.getItemCloakRegistry().get(itemStack.method_7909());
        CloakProvider cloakProvider = cloakPair.getA();
        Function<class_1297, Boolean> function = cloakProvider.getFunction();
        class_1792 cloak = cloakPair.getB().getCloakItem();
        ItemCloak.State functionState = cloakPair.getB().getFunctions();

        // A one-item stack of the cloak is built on each call only to read its
        // class_9334.field_50077 component; data on the held stack plays no part.
        class_1799 cloakStack = new class_1799(cloak);

        // The weak-keyed map compares stacks by identity, so a copy has no holder until it is
        // ticked itself. With no holder, the exemption check is skipped and the cloak applies.
        class_1297 entity = this.entities.get(itemStack);
        if (entity != null && function.apply(entity)) return;

        class_9424 tool = cloakStack.method_57824(class_9334.field_50077);
        if (functionState.equals(ItemCloak.State.DISGUISE)) {
            // DISGUISE returns the cloak tool's speed for this block state, or 1.0F when the cloak
            // item has no such component. MASK returns 1.0F for every state.
            cir.setReturnValue(tool != null ? tool.method_58425(blockState) : 1.0F);
        } else if (functionState.equals(ItemCloak.State.MASK)) {
            cir.setReturnValue(1.0F);
        }

    }

    @Inject(method = "isCorrectToolForDrops", at = @At("HEAD"), cancellable = true)
    private void epiphany$cloakCorrectTool(class_1799 itemStack, class_2680 blockState,
                                           CallbackInfoReturnable<Boolean> cir) {
        if (!ItemCloakRegistry.getItemCloakRegistry().containsKey(itemStack.method_7909())) return;

        Pair<CloakProvider, ItemCloak> cloakPair = ItemCloakRegistry.getItemCloakRegistry().get(itemStack.method_7909());
        CloakProvider cloakProvider = cloakPair.getA();
        Function<class_1297, Boolean> function = cloakProvider.getFunction();
        class_1792 cloak = cloakPair.getB().getCloakItem();
        ItemCloak.State functionState = cloakPair.getB().getFunctions();

        class_1799 cloakStack = new class_1799(cloak);

        // The holder lookup and exemption work as in getDestroySpeed.
        class_1297 entity = this.entities.get(itemStack);
        if (entity != null && function.apply(entity)) return;

        class_9424 tool = cloakStack.method_57824(class_9334.field_50077);
        if (functionState.equals(ItemCloak.State.DISGUISE)) {
            // Without a tool component the answer is false. Otherwise the cloak's tool component
            // decides through method_58426 for this block state.
            cir.setReturnValue(tool != null && tool.method_58426(blockState));
        } else if (functionState.equals(ItemCloak.State.MASK)) {
            cir.setReturnValue(false);
        }
    }

    @Inject(method = "inventoryTick", at = @At("HEAD"), cancellable = true)
    private void epiphany$recordHolder(class_1799 itemStack, class_1937 level, class_1297 entity, int slot, boolean selected,
                                    CallbackInfo ci) {
        // Each tick overwrites the holder, so a stack that moves to another entity is attributed
        // to the latest one. Nothing is cancelled, so the vanilla inventoryTick still runs.
        this.entities.put(itemStack, entity);
    }
}

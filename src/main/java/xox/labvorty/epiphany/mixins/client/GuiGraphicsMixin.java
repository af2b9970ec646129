/*
 * Draws a rarity background behind item stacks at the start of renderItemDecorations, ahead of the
 * vanilla decorations. Item cloaks change which background is used. If the provider function is
 * true for the local player, the real item's rarity drives it. Otherwise only a DISGUISE cloak
 * shows the cloak item's rarity, and MASK or other states show none. Items with no cloak use their
 * own rarity, and items with no rarity entry get nothing. Each path ends by calling method_22993
 * on the buffer source from method_51450.
 */
package xox.labvorty.epiphany.mixins.client;

import java.util.function.Function;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_4587;
import net.minecraft.class_4597;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import oshi.util.tuples.Pair;

import xox.labvorty.epiphany.data.cloaker.CloakProvider;
import xox.labvorty.epiphany.data.cloaker.ItemCloak;
import xox.labvorty.epiphany.data.cloaker.ItemCloakRegistry;
import xox.labvorty.epiphany.data.rarity.Rarity;
import xox.labvorty.epiphany.data.rarity.RarityRegistry;
import xox.labvorty.epiphany.data.rarity.background.BackgroundBuilder;

@Mixin(class_332.class)
public abstract class GuiGraphicsMixin {
    @Shadow @Final private class_4587 field_44657;

    @Shadow public abstract class_4597.class_4598 method_51450();

    @Shadow public abstract class_4587 method_51448();

    /**
     * The injection is not cancellable, so the vanilla decorations are still drawn after whatever
     * this adds.
     */
    @Inject(method = "renderItemDecorations(Lnet/minecraft/client/gui/Font;Lnet/minecraft/world/item/ItemStack;IILjava/lang/String;)V", at = @At("HEAD"))
    private void epiphany$renderBackground(class_327 font, class_1799 stack, int x, int y, String text, CallbackInfo ci) {
        // the stack carried on the cursor gets no background
        if (class_310.method_1551().field_1724 != null && class_310.method_1551().field_1724.field_7512 != null) {
            if (class_310.method_1551().field_1724.field_7512.method_34255() == stack) return;
        }

        // An empty stack gets no background.
        if (stack.method_7960()) {
            return;
        }

        if (ItemCloakRegistry.getItemCloakRegistry().containsKey(stack.method_7909())) {
            Pair<CloakProvider, ItemCloak> cloakPair = ItemCloakRegistry.getItemCloakRegistry().get(stack.method_7909());
            CloakProvider cloakProvider = cloakPair.getA();
            ItemCloak.State modelState = cloakPair.getB().getModel();
            Function<class_1297, Boolean> function = cloakProvider.getFunction();
            // Built even when the player sees the real item, though it is only drawn from in the
            // DISGUISE branch.
            class_1799 cloakStack = new class_1799(cloakPair.getB().getCloakItem());

            class_1657 player = class_310.method_1551().field_1724;

            if (player != null) {
                if (function.apply(player)) {
                    if (RarityRegistry.getRarities().containsKey(stack.method_7909())) {
                        Rarity rarity = RarityRegistry.getRarities().get(stack.method_7909());
                        BackgroundBuilder backgroundBuilder = rarity.getBackgroundBuilder();
                        // Push, move and scale, then pop, so the pose stack is unchanged for later
                        // drawing. For x = 20, y = 30 the origin moves to (28, 38), and after
                        // scaling by 16 one unit of the builder's coordinates spans 16 of the
                        // GUI's.
                        this.method_51448().method_22903();
                        this.method_51448().method_22904(x + 8, y + 8, 0.0d);
                        this.method_51448().method_22905(16.0F, 16.0F, 16.0F);
                        backgroundBuilder.build(this.method_51450(), this.method_51448(), stack);
                        this.method_51448().method_22909();
                    }
                    // The early return skips the method_22993 call at the end, so it is made here
                    // as well.
                    this.method_51450().method_22993();
                    return;
                }
            }

            // The cloak item's rarity is used here, not the real item's, so a DISGUISE cloak whose
            // item has no rarity entry draws nothing.
            if (RarityRegistry.getRarities().containsKey(cloakStack.method_7909()) && modelState == ItemCloak.State.DISGUISE) {
                Rarity rarity = RarityRegistry.getRarities().get(cloakStack.method_7909());
                BackgroundBuilder backgroundBuilder = rarity.getBackgroundBuilder();
                this.method_51448().method_22903();
                this.method_51448().method_22904(x + 8, y + 8, 0.0d);
                this.method_51448().method_22905(16.0F, 16.0F, 16.0F);
                backgroundBuilder.build(this.method_51450(), this.method_51448(), cloakStack);
                this.method_51448().method_22909();
            }
        } else {
            if (RarityRegistry.getRarities().containsKey(stack.method_7909())) {
                Rarity rarity = RarityRegistry.getRarities().get(stack.method_7909());
                BackgroundBuilder backgroundBuilder = rarity.getBackgroundBuilder();
                this.method_51448().method_22903();
                this.method_51448().method_22904(x + 8, y + 8, 0.0d);
                this.method_51448().method_22905(16.0F, 16.0F, 16.0F);
                backgroundBuilder.build(this.method_51450(), this.method_51448(), stack);
                this.method_51448().method_22909();
            }
        }

        this.method_51450().method_22993();
    }
}

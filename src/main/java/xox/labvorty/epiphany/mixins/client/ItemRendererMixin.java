/*
 * Draws a rarity "ground" effect for items as the item renderer's render method begins, and leaves
 * the original rendering in place. For an item in the cloak registry, the cloak provider's
 * function, applied to the local player, decides whether that player sees the real item. If so,
 * the real item's rarity drives the effect. Otherwise the cloak item's rarity drives it, but only
 * under the DISGUISE model state. Uncloaked items use their own rarity, and in every branch the
 * effect is built only for the ground display context when linkToItem is true.
 */
package xox.labvorty.epiphany.mixins.client;

import java.util.function.Function;

import net.minecraft.class_1087;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_811;
import net.minecraft.class_918;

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
import xox.labvorty.epiphany.data.rarity.ground.GroundRenderer;

@Mixin(class_918.class)
public abstract class ItemRendererMixin {

    @Shadow protected abstract void method_23182(class_1087 bakedModel, class_1799 itemStack, int light, int overlay, class_4587 poseStack, class_4588 vertexConsumer);

    /**
     * Injected at HEAD and never cancelled, so the ground effect goes into the same buffer source
     * and pose stack before the original method runs, and the model is still drawn afterwards.
     */
    @Inject(method = "render", at = @At("HEAD"))
    private void epiphany$renderGround(class_1799 itemStack, class_811 itemDisplayContext, boolean leftHanded, class_4587 poseStack, class_4597 multiBufferSource, int light, int overlay, class_1087 bakedModel, CallbackInfo ci) {
        if (ItemCloakRegistry.getItemCloakRegistry().containsKey(itemStack.method_7909())) {
            Pair<CloakProvider, ItemCloak> cloakPair = ItemCloakRegistry.getItemCloakRegistry().get(itemStack.method_7909());
            CloakProvider cloakProvider = cloakPair.getA();

            ItemCloak.State modelState = cloakPair.getB().getModel();

            Function<class_1297, Boolean> function = cloakProvider.getFunction();
            // Built on every call from the cloak item alone. It serves only as the rarity lookup
            // key and as the stack handed to the ground renderer in the disguise branch.
            class_1799 cloakStack = new class_1799(cloakPair.getB().getCloakItem());

            // The local player from the client singleton. When it is null, the cloak function is
            // never applied and control falls through to the disguise branch below.
            class_1657 player = class_310.method_1551().field_1724;

            // The player can see through the cloak: render the real item's ground effect
            if (player != null) {
                if (function.apply(player)) {
                    if (RarityRegistry.getRarities().containsKey(itemStack.method_7909())) {
                        Rarity rarity = RarityRegistry.getRarities().get(itemStack.method_7909());

                        // Ground effects are drawn only for the ground display context and
                        // only when linkToItem is true.
                        if (itemDisplayContext == class_811.field_4318) {
                            GroundRenderer groundRenderer = rarity.getGroundRenderer();

                            if (rarity.linkToItem()) {
                                groundRenderer.build(multiBufferSource, poseStack, itemStack);
                            }
                        }
                    }
                    // Returning here stops a player who sees through the cloak from also getting
                    // the cloak item's effect, even when the real item has no rarity and nothing
                    // was drawn.
                    return;
                }
            }
            if (RarityRegistry.getRarities().containsKey(cloakStack.method_7909())) {
                // Only DISGUISE borrows the cloak item's ground effect. Under any other model
                // state, a cloaked item the player can't see through draws no ground effect.
                if (modelState == ItemCloak.State.DISGUISE) {
                    Rarity rarity = RarityRegistry.getRarities().get(cloakStack.method_7909());

                    if (itemDisplayContext == class_811.field_4318) {
                        GroundRenderer groundRenderer = rarity.getGroundRenderer();

                        if (rarity.linkToItem()) {
                            groundRenderer.build(multiBufferSource, poseStack, cloakStack);
                        }
                    }
                }
            }
        } else {
            // Items without a cloak entry are looked up by their own item in the rarity registry.
            if (RarityRegistry.getRarities().containsKey(itemStack.method_7909())) {
                Rarity rarity = RarityRegistry.getRarities().get(itemStack.method_7909());

                if (itemDisplayContext == class_811.field_4318) {
                    GroundRenderer groundRenderer = rarity.getGroundRenderer();

                    if (rarity.linkToItem()) {
                        groundRenderer.build(multiBufferSource, poseStack, itemStack);
                    }
                }
            }
        }
    }
}

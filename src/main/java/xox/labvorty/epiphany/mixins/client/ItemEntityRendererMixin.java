/*
 * Adds a rarity ground effect under dropped items at the start of the item entity render call,
 * ahead of the vanilla drawing. It follows the same cloak rules as the GUI background. The real
 * item's rarity is used when the provider function is true for the local player. Otherwise the
 * cloak item's rarity is used, but only for a DISGUISE cloak. An item with no cloak uses its own
 * rarity. The effect is drawn with the render call's pose stack and buffer source as passed in,
 * with no extra transform.
 */
package xox.labvorty.epiphany.mixins.client;

import java.util.function.Function;

import net.minecraft.class_1297;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_916;

import org.spongepowered.asm.mixin.Mixin;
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

@Mixin(class_916.class)
public class ItemEntityRendererMixin {
    /**
     * Not cancellable, so the dropped item itself is still rendered normally after this hook.
     */
    @Inject(method = "render(Lnet/minecraft/world/entity/item/ItemEntity;FFLcom/mojang/blaze3d/vertex/PoseStack;Lnet/minecraft/client/renderer/MultiBufferSource;I)V", at = @At("HEAD"))
    private void epiphany$renderGround(class_1542 itemEntity, float entityYaw, float partialTick, class_4587 poseStack, class_4597 multiBufferSource, int packedLight, CallbackInfo ci) {
        class_1799 itemStack = itemEntity.method_6983();

        if (ItemCloakRegistry.getItemCloakRegistry().containsKey(itemStack.method_7909())) {
            Pair<CloakProvider, ItemCloak> cloakPair = ItemCloakRegistry.getItemCloakRegistry().get(itemStack.method_7909());
            CloakProvider cloakProvider = cloakPair.getA();
            ItemCloak.State modelState = cloakPair.getB().getModel();
            Function<class_1297, Boolean> function = cloakProvider.getFunction();
            // A fresh stack of the cloak item lets the ground renderer read the disguise's item
            // rather than the real one.
            class_1799 cloakStack = new class_1799(cloakPair.getB().getCloakItem());

            class_1657 player = class_310.method_1551().field_1724;

            // Without a local player the cloak is applied, so a DISGUISE cloak shows its item's
            // effect.
            if (player != null) {
                if (function.apply(player)) {
                    if (RarityRegistry.getRarities().containsKey(itemStack.method_7909())) {
                        Rarity rarity = RarityRegistry.getRarities().get(itemStack.method_7909());
                        GroundRenderer groundRenderer = rarity.getGroundRenderer();
                        // The ground effect is drawn only when linkToItem() is false.
                        if (!rarity.linkToItem()) groundRenderer.build(multiBufferSource, poseStack, itemStack);
                    }
                    // Returning here keeps the cloak branch below from drawing a second effect for
                    // the same entity.
                    return;
                }
            }

            if (RarityRegistry.getRarities().containsKey(cloakStack.method_7909()) && modelState == ItemCloak.State.DISGUISE) {
                Rarity rarity = RarityRegistry.getRarities().get(cloakStack.method_7909());
                GroundRenderer groundRenderer = rarity.getGroundRenderer();
                if (!rarity.linkToItem()) groundRenderer.build(multiBufferSource, poseStack, cloakStack);
            }
        } else {
            if (RarityRegistry.getRarities().containsKey(itemStack.method_7909())) {
                Rarity rarity = RarityRegistry.getRarities().get(itemStack.method_7909());
                GroundRenderer groundRenderer = rarity.getGroundRenderer();
                if (!rarity.linkToItem()) groundRenderer.build(multiBufferSource, poseStack, itemStack);
            }
        }
    }
}

package xox.labvorty.epiphany.mixins.client;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.class_124;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1806;
import net.minecraft.class_1836;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_5244;
import net.minecraft.class_5250;
import net.minecraft.class_6538;
import net.minecraft.class_7923;
import net.minecraft.class_9209;
import net.minecraft.class_9299;
import net.minecraft.class_9331;
import net.minecraft.class_9334;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import oshi.util.tuples.Pair;

import xox.labvorty.epiphany.data.cloaker.CloakProvider;
import xox.labvorty.epiphany.data.cloaker.ItemCloak;
import xox.labvorty.epiphany.data.cloaker.ItemCloakRegistry;
import xox.labvorty.epiphany.data.parser.name.NameParser;
import xox.labvorty.epiphany.data.rarity.Rarity;
import xox.labvorty.epiphany.data.rarity.RarityRegistry;
import xox.labvorty.epiphany.data.rarity.tooltip.RarityTooltipProvider;

@Mixin(class_1799.class)
public abstract class ItemStackMixin {

    /**
     * Shadowed helper that takes a component type and appends that type's tooltip lines through
     * the given consumer. Because it is called on this, it always reads the real stack, even in
     * the cloaked layout.
     */
    @Shadow protected abstract <T extends class_9299> void method_57369(class_9331<T> componentType, class_1792.class_9635 tooltipContext, Consumer<class_2561> tooltipAdder, class_1836 tooltipFlag);

    /**
     * Shadowed helper that takes the consumer and the player. Each rebuild calls it once, between
     * the field_49632 section and the field_49630 section.
     */
    @Shadow protected abstract void method_57363(Consumer<class_2561> tooltipAdder, @Nullable class_1657 player);

    /**
     * Cancellable: setReturnValue cancels the original method. Paths that set nothing fall back to
     * the original result: a passing player whose real item has no rarity, an item with neither a
     * cloak nor a rarity, and a cloaked stack with no custom name whose name state is
     * neither MASK nor DISGUISE.
     */
    @Inject(method = "getHoverName", at = @At("HEAD"), cancellable = true)
    private void epiphany$modifyHoverName(CallbackInfoReturnable<class_2561> cir) {
        // The cast through Object is needed because the mixin class does not extend the target
        // type, yet at runtime this is the stack whose name is being asked for.
        class_1799 stack = (class_1799)(Object) this;
        if (ItemCloakRegistry.getItemCloakRegistry().containsKey(stack.method_7909())) {
            Pair<CloakProvider, ItemCloak> cloakPair = ItemCloakRegistry.getItemCloakRegistry().get(stack.method_7909());
            CloakProvider cloakProvider = cloakPair.getA();
            Function<class_1297, Boolean> function = cloakProvider.getFunction();
            ItemCloak.State nameState = cloakPair.getB().getName();
            // Read up front but only used after the see-through test fails or no local player
            // exists.
            class_2561 component = stack.method_57824(class_9334.field_49631);

            // Unlike the tooltip method, which gets its player as an argument, the hover name uses
            // the client's local player. When that player is null, the cloak states apply.
            class_1657 player = class_310.method_1551().field_1724;

            if (player != null) {
                // A player who passes sees the real item's name, passed through its rarity parser.
                // Without a rarity, the early return leaves the original name in place.
                if (function.apply(player)) {
                    if (RarityRegistry.getRarities().containsKey(stack.method_7909())) {
                        Rarity rarity = RarityRegistry.getRarities().get(stack.method_7909());
                        NameParser nameParser = rarity.getNameParser();
                        class_2561 name = stack.method_57824(class_9334.field_50239);

                        if (name == null) {
                            // When the stack lacks the field_50239 component, the parser receives
                            // the item's default name for this stack instead.
                            name = nameParser.parse(stack.method_7909().method_7864(stack), stack);
                        } else {
                            name = nameParser.parse(name, stack);
                        }
                        cir.setReturnValue(name);
                    }
                    return;
                }
            }
            // A custom name on the stack takes precedence over the name state. It is returned as
            // is, or copied and obfuscated under MASK, and the DISGUISE
            // lookup is skipped.
            if (component != null) {
                if (nameState.equals(ItemCloak.State.MASK)) {
                    cir.setReturnValue(component.method_27661().method_27692(class_124.field_1051));
                } else {
                    cir.setReturnValue(component);
                }
            } else {
                // Fetches the same registry entry as cloakPair. Only the cloak item is taken from
                // it, and cloakStack is used only in the DISGUISE branch.
                class_1792 cloak = ItemCloakRegistry.getItemCloakRegistry().get(stack.method_7909()).getB().getCloakItem();
                class_1799 cloakStack = new class_1799(cloak);
                if (nameState.equals(ItemCloak.State.MASK)) {
                    class_2561 name = stack.method_57824(class_9334.field_50239);
                    if (name == null) {
                        name = stack.method_7909().method_7864(stack).method_27661().method_27692(class_124.field_1051);
                    } else {
                        name = name.method_27661().method_27692(class_124.field_1051);
                    }
                    cir.setReturnValue(name);
                } else if (nameState.equals(ItemCloak.State.DISGUISE)) {
                    // Looks at the freshly built cloak stack, so any field_50239 value comes from
                    // the cloak item's own defaults rather than from the real stack.
                    class_2561 name = cloakStack.method_57824(class_9334.field_50239);

                    if (name == null) {
                        // The cloak item's text is built from the real stack passed to
                        // its name lookup, and the rarity parser below then runs against cloakStack.
                        name = cloakStack.method_7909().method_7864(stack).method_27661();
                    }

                    if (RarityRegistry.getRarities().containsKey(cloakStack.method_7909())) {
                        Rarity rarity = RarityRegistry.getRarities().get(cloakStack.method_7909());
                        NameParser nameParser = rarity.getNameParser();
                        // The parser takes cloakStack as its stack, so a disguised name gets the
                        // cloak item's rarity formatting, not the real item's.
                        name = nameParser.parse(name, cloakStack);
                    }
                    // The cloak item's plain name is used only if the parser returned null.
                    cir.setReturnValue(name != null ? name : cloak.method_7864(stack));
                }
            }
        } else {
            // Uncloaked items with a rarity always get their name replaced. Only field_50239 or
            // the default name reaches the parser here, and the custom-name component is not
            // consulted.
            if (RarityRegistry.getRarities().containsKey(stack.method_7909())) {
                Rarity rarity = RarityRegistry.getRarities().get(stack.method_7909());
                NameParser nameParser = rarity.getNameParser();
                class_2561 name = stack.method_57824(class_9334.field_50239);

                if (name == null) {
                    name = nameParser.parse(stack.method_7909().method_7864(stack), stack);
                } else {
                    name = nameParser.parse(name, stack);
                }
                cir.setReturnValue(name);
            }
        }
    }

    /**
     * Sets a rebuilt list, cancelling the original, for every cloaked item and for uncloaked items
     * that have a rarity. Uncloaked items without a rarity keep the original list. The see-through
     * test uses the player argument, and a null player goes straight to the cloaked layout.
     */
    @Inject(method = "getTooltipLines", at = @At("HEAD"), cancellable = true)
    private void epiphany$modifyTooltipLines(class_1792.class_9635 tooltipContext, class_1657 player, class_1836 tooltipFlag, CallbackInfoReturnable<List<class_2561>> cir) {
        class_1799 stack = (class_1799)(Object) this;

        if (ItemCloakRegistry.getItemCloakRegistry().containsKey(stack.method_7909())) {
            Pair<CloakProvider, ItemCloak> cloakPair = ItemCloakRegistry.getItemCloakRegistry().get(stack.method_7909());
            CloakProvider cloakProvider = cloakPair.getA();
            Function<class_1297, Boolean> function = cloakProvider.getFunction();
            ItemCloak.State nameState = cloakPair.getB().getName();
            ItemCloak.State registryNameState = cloakPair.getB().getRegistryName();
            class_1792 cloak = cloakPair.getB().getCloakItem();

            if (player != null) {
                // A player who passes gets the real item's full tooltip, built from this stack
                // throughout.
                if (function.apply(player)) {
                    List<class_2561> list = Lists.newArrayList();

                    // The header line appends the stack's name to an empty text and styles it with
                    // the stack's method_7932 formatting.
                    class_5250 mutableComponent = class_2561.method_43473().method_10852(stack.method_7964()).method_27692(stack.method_7932().method_58413());

                    // A custom name makes the header line italic.
                    if (stack.method_57826(class_9334.field_49631)) {
                        mutableComponent.method_27692(class_124.field_1056);
                    }

                    list.add(mutableComponent);

                    if (RarityRegistry.getRarities().containsKey(stack.method_7909())) {
                        Rarity rarity = RarityRegistry.getRarities().get(stack.method_7909());
                        RarityTooltipProvider rarityTooltipProvider = rarity.getRarityTooltipProvider();

                        // The rarity line always sits directly under the header, before any map id
                        // or item-specific lines.
                        list.add(rarityTooltipProvider.getTooltip(rarity.getRarityNameProvider()));
                    }

                    // The map id line is added only when the advanced flag is off, no custom name
                    // is present and the stack is a filled map.
                    if (!tooltipFlag.method_8035() && !stack.method_57826(class_9334.field_49631) && stack.method_31574(class_1802.field_8204)) {
                        class_9209 mapId = stack.method_57824(class_9334.field_49646);
                        if (mapId != null) {
                            list.add(class_1806.method_53836(mapId));
                        }
                    }

                    Consumer<class_2561> consumer = list::add;
                    // Hiding additional tooltips suppresses the item's own hover text lines, but the
                    // component lines below are still added.
                    if (!stack.method_57826(class_9334.field_49638)) {
                        // The item's own hover text is written into the list directly rather than
                        // through the consumer. Both target the same list, so the order of lines
                        // is kept.
                        stack.method_7909().method_7851(stack, tooltipContext, list, tooltipFlag);
                    }

                    // Component sections are appended in this fixed order, with the attribute
                    // modifier lines between lore and unbreakable. Reordering these calls reorders
                    // the tooltip.
                    this.method_57369(class_9334.field_52175, tooltipContext, consumer, tooltipFlag);
                    this.method_57369(class_9334.field_49607, tooltipContext, consumer, tooltipFlag);
                    this.method_57369(class_9334.field_49643, tooltipContext, consumer, tooltipFlag);
                    this.method_57369(class_9334.field_49633, tooltipContext, consumer, tooltipFlag);
                    this.method_57369(class_9334.field_49644, tooltipContext, consumer, tooltipFlag);
                    this.method_57369(class_9334.field_49632, tooltipContext, consumer, tooltipFlag);

                    this.method_57363(consumer, player);
                    this.method_57369(class_9334.field_49630, tooltipContext, consumer, tooltipFlag);

                    class_6538 canBreak = stack.method_57824(class_9334.field_49635);

                    // Each predicate section starts with an empty line and a heading before its own
                    // lines, and is added only when it is shown in tooltips.
                    if (canBreak != null && canBreak.method_57324()) {
                        consumer.accept(class_5244.field_39003);
                        consumer.accept(class_6538.field_49247);
                        // The predicate writes its own lines through the consumer after the blank
                        // line and heading.
                        canBreak.method_57330(consumer);
                    }

                    class_6538 canPlaceOn = stack.method_57824(class_9334.field_49634);
                    if (canPlaceOn != null && canPlaceOn.method_57324()) {
                        consumer.accept(class_5244.field_39003);
                        consumer.accept(class_6538.field_49248);
                        canPlaceOn.method_57330(consumer);
                    }

                    if (tooltipFlag.method_8035()) {
                        if (stack.method_7986()) {
                            // The first argument is max damage minus damage and the second is
                            // max damage. For example, 250 and 40 give 210 and 250.
                            list.add(class_2561.method_43469("item.durability", stack.method_7936() - stack.method_7919(), stack.method_7936()));
                        }

                        list.add(class_2561.method_43470(class_7923.field_41178.method_10221(stack.method_7909()).toString()).method_27692(class_124.field_1063));
                        // A line appears only for a positive count. For example, 3 components add
                        // "item.components" with the argument 3, and 0 adds nothing.
                        int componentCount = stack.method_57353().method_57835();
                        if (componentCount > 0) {
                            list.add(class_2561.method_43469("item.components", componentCount).method_27692(class_124.field_1063));
                        }
                    }
                    cir.setReturnValue(list);
                    // The return keeps the see-through tooltip from being followed by the cloaked
                    // layout below.
                    return;
                }
            }
            // Built from the cloak item alone, so it carries only that item's default components.
            // Every section read from cloakStack below shows the cloak item, not the real stack.
            class_1799 cloakStack = new class_1799(cloak);

            List<class_2561> list = Lists.newArrayList();

            // The header text comes from the real stack, styled with the cloak item's rarity
            // formatting. Under DISGUISE it is replaced with the cloak stack's text.
            class_5250 mutableComponent = class_2561.method_43473().method_10852(stack.method_7964()).method_27692(cloakStack.method_7932().method_58413());

            if (nameState.equals(ItemCloak.State.DISGUISE)) {
                // Under DISGUISE the header switches to the cloak stack's own name. Under MASK and
                // other states, the real name stays in place.
                mutableComponent = class_2561.method_43473().method_10852(cloakStack.method_7964()).method_27692(cloakStack.method_7932().method_58413());
            }

            // The cloak stack's custom name is tested first, so italic styling replaces MASK's
            // obfuscated styling when both apply.
            if (cloakStack.method_57826(class_9334.field_49631)) {
                mutableComponent.method_27692(class_124.field_1056);
            } else if (nameState.equals(ItemCloak.State.MASK)) {
                mutableComponent.method_27692(class_124.field_1051);
            }

            list.add(mutableComponent);

            // Only DISGUISE adds a rarity line, taken from the cloak item. Under MASK or any other
            // state, the cloaked tooltip has no rarity line at all.
            if (nameState.equals(ItemCloak.State.DISGUISE) && RarityRegistry.getRarities().containsKey(cloakStack.method_7909())) {
                Rarity rarity = RarityRegistry.getRarities().get(cloakStack.method_7909());
                RarityTooltipProvider rarityTooltipProvider = rarity.getRarityTooltipProvider();

                list.add(rarityTooltipProvider.getTooltip(rarity.getRarityNameProvider()));
            }

            // The map id line depends on the cloak stack, so a real filled map disguised as
            // another item shows no id line.
            if (!tooltipFlag.method_8035() && !cloakStack.method_57826(class_9334.field_49631) && cloakStack.method_31574(class_1802.field_8204)) {
                class_9209 mapId = cloakStack.method_57824(class_9334.field_49646);
                if (mapId != null) {
                    list.add(class_1806.method_53836(mapId));
                }
            }

            Consumer<class_2561> consumer = list::add;
            if (!cloakStack.method_57826(class_9334.field_49638)) {
                // Hover text comes from the cloak item for the cloak stack, so the real item's own
                // lines do not appear.
                cloakStack.method_7909().method_7851(cloakStack, tooltipContext, list, tooltipFlag);
            }

            // These sections and the field_49630 section below are read from this, the real stack,
            // while the surrounding map, hover text and predicate sections come from cloakStack.
            this.method_57369(class_9334.field_52175, tooltipContext, consumer, tooltipFlag);
            this.method_57369(class_9334.field_49607, tooltipContext, consumer, tooltipFlag);
            this.method_57369(class_9334.field_49643, tooltipContext, consumer, tooltipFlag);
            this.method_57369(class_9334.field_49633, tooltipContext, consumer, tooltipFlag);
            this.method_57369(class_9334.field_49644, tooltipContext, consumer, tooltipFlag);
            this.method_57369(class_9334.field_49632, tooltipContext, consumer, tooltipFlag);

            this.method_57363(consumer, player);
            this.method_57369(class_9334.field_49630, tooltipContext, consumer, tooltipFlag);

            // The can-break and can-place-on sections read the fresh cloak stack, so the real
            // stack's predicates never show here.
            class_6538 canBreak = cloakStack.method_57824(class_9334.field_49635);

            if (canBreak != null && canBreak.method_57324()) {
                consumer.accept(class_5244.field_39003);
                consumer.accept(class_6538.field_49247);
                canBreak.method_57330(consumer);
            }

            class_6538 canPlaceOn = cloakStack.method_57824(class_9334.field_49634);
            if (canPlaceOn != null && canPlaceOn.method_57324()) {
                consumer.accept(class_5244.field_39003);
                consumer.accept(class_6538.field_49248);
                canPlaceOn.method_57330(consumer);
            }

            if (tooltipFlag.method_8035()) {
                // Durability stays tied to the real stack, so a damaged cloaked item still reports
                // its own remaining and maximum durability.
                if (stack.method_7986()) {
                    list.add(class_2561.method_43469("item.durability", stack.method_7936() - stack.method_7919(), stack.method_7936()));
                }

                // The registry-name line follows registryNameState. NONE shows the real id, MASK
                // obfuscates it, DISGUISE shows the cloak item's id, and any other
                // state adds no line.
                if (registryNameState.equals(ItemCloak.State.NONE)) {
                    list.add(class_2561.method_43470(class_7923.field_41178.method_10221(stack.method_7909()).toString()).method_27692(class_124.field_1063));
                } else if (registryNameState.equals(ItemCloak.State.MASK)) {
                    list.add(class_2561.method_43470(class_7923.field_41178.method_10221(stack.method_7909()).toString()).method_27692(class_124.field_1063).method_27692(class_124.field_1051));
                } else if (registryNameState.equals(ItemCloak.State.DISGUISE)) {
                    list.add(class_2561.method_43470(class_7923.field_41178.method_10221(cloakStack.method_7909()).toString()).method_27692(class_124.field_1063));
                }
                // The component count is taken from the cloak stack, not from the real one.
                int componentCount = cloakStack.method_57353().method_57835();
                if (componentCount > 0) {
                    list.add(class_2561.method_43469("item.components", componentCount).method_27692(class_124.field_1063));
                }
            }
            // Every cloaked item whose player fails or is null gets this list, whatever its name
            // state.
            cir.setReturnValue(list);
        } else {
            // Uncloaked items are rebuilt only when they have a rarity, so the tooltip can carry
            // the rarity line under the header.
            if (RarityRegistry.getRarities().containsKey(stack.method_7909())) {
                List<class_2561> list = Lists.newArrayList();

                class_5250 mutableComponent = class_2561.method_43473().method_10852(stack.method_7964()).method_27692(stack.method_7932().method_58413());

                if (stack.method_57826(class_9334.field_49631)) {
                    mutableComponent.method_27692(class_124.field_1056);
                }

                list.add(mutableComponent);

                if (RarityRegistry.getRarities().containsKey(stack.method_7909())) {
                    Rarity rarity = RarityRegistry.getRarities().get(stack.method_7909());
                    RarityTooltipProvider rarityTooltipProvider = rarity.getRarityTooltipProvider();

                    list.add(rarityTooltipProvider.getTooltip(rarity.getRarityNameProvider()));
                }

                if (!tooltipFlag.method_8035() && !stack.method_57826(class_9334.field_49631) && stack.method_31574(class_1802.field_8204)) {
                    class_9209 mapId = stack.method_57824(class_9334.field_49646);
                    if (mapId != null) {
                        list.add(class_1806.method_53836(mapId));
                    }
                }

                Consumer<class_2561> consumer = list::add;
                if (!stack.method_57826(class_9334.field_49638)) {
                    stack.method_7909().method_7851(stack, tooltipContext, list, tooltipFlag);
                }

                this.method_57369(class_9334.field_52175, tooltipContext, consumer, tooltipFlag);
                this.method_57369(class_9334.field_49607, tooltipContext, consumer, tooltipFlag);
                this.method_57369(class_9334.field_49643, tooltipContext, consumer, tooltipFlag);
                this.method_57369(class_9334.field_49633, tooltipContext, consumer, tooltipFlag);
                this.method_57369(class_9334.field_49644, tooltipContext, consumer, tooltipFlag);
                this.method_57369(class_9334.field_49632, tooltipContext, consumer, tooltipFlag);

                this.method_57363(consumer, player);
                this.method_57369(class_9334.field_49630, tooltipContext, consumer, tooltipFlag);

                class_6538 canBreak = stack.method_57824(class_9334.field_49635);

                if (canBreak != null && canBreak.method_57324()) {
                    consumer.accept(class_5244.field_39003);
                    consumer.accept(class_6538.field_49247);
                    canBreak.method_57330(consumer);
                }

                class_6538 canPlaceOn = stack.method_57824(class_9334.field_49634);
                if (canPlaceOn != null && canPlaceOn.method_57324()) {
                    consumer.accept(class_5244.field_39003);
                    consumer.accept(class_6538.field_49248);
                    canPlaceOn.method_57330(consumer);
                }

                if (tooltipFlag.method_8035()) {
                    if (stack.method_7986()) {
                        list.add(class_2561.method_43469("item.durability", stack.method_7936() - stack.method_7919(), stack.method_7936()));
                    }

                    list.add(class_2561.method_43470(class_7923.field_41178.method_10221(stack.method_7909()).toString()).method_27692(class_124.field_1063));
                    int componentCount = stack.method_57353().method_57835();
                    if (componentCount > 0) {
                        list.add(class_2561.method_43469("item.components", componentCount).method_27692(class_124.field_1063));
                    }
                }
                // Built in the same order as the see-through layout, with the stack's own rarity
                // line after the header.
                cir.setReturnValue(list);
            }
        }
    }
}

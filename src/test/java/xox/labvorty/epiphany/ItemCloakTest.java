/*
 * Exercises item cloaks in a running test game: each cloak file names the real item, the cloak
 * item, four states for model, name, registry name and use, and a provider deciding who sees
 * through. The stick is disguised as a snowball until the mine_diamond advancement is granted,
 * most other cloaks are lifted by a diamond helmet on the head, and three use a provider named
 * nobody. Two rarity files give the snowball and the stick different name colours and backgrounds,
 * so tests can tell which item a disguise draws from.
 */
package xox.labvorty.epiphany;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static xox.labvorty.epiphany.TestGame.block;
import static xox.labvorty.epiphany.TestGame.item;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Function;

import net.minecraft.Inventory;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1542;
import net.minecraft.class_1747;
import net.minecraft.class_1750;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1838;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_9334;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import xox.labvorty.epiphany.data.cloaker.ItemCloakRegistry;
import xox.labvorty.epiphany.data.cloaker.providers.ProviderRegistry;

class ItemCloakTest {
    static final class_2960 MINE_DIAMOND = class_2960.method_60654("minecraft:story/mine_diamond");
    static final class_2338 GROUND = new class_2338(5, 0, 5);
    class_310 minecraft;
    class_3222 player;
    class_3218 level;

    /**
     * The states string holds four words split on spaces, in the order model, name, registry name,
     * use; provider is spliced in as raw JSON fields.
     */
    static String cloak(String item, String cloak, String states, String provider) {
        String[] s = states.split(" ");
        return "{\"item\": \"" + item + "\", \"cloak_item\": \"" + cloak + "\", \"model_state\": \"" + s[0] + "\", \"name_state\": \"" + s[1]
                + "\", \"registry_name_state\": \"" + s[2] + "\", \"function_state\": \"" + s[3] + "\", " + provider + "}";
    }

    @BeforeEach
    void start() {
        String helmet = "\"provider\": \"epiphany:equipment\", \"provider_data\": {\"head\": \"minecraft:diamond_helmet\"}";
        String nobody = "\"provider\": \"epiphany:nobody\", \"provider_data\": {}";
        // Chains matter here: gold is disguised as diamond, which is itself disguised as flint and
        // steel, and dirt also takes flint and steel's use.
        minecraft = TestGame.start(
                "t/item_cloaks/stick.json", cloak("minecraft:stick", "minecraft:snowball", "disguise disguise disguise disguise",
                        "\"provider\": \"epiphany:advancement\", \"provider_data\": {\"advancement\": \"minecraft:story/mine_diamond\"}"),
                "t/item_cloaks/flint.json", cloak("minecraft:flint_and_steel", "minecraft:stick", "mask mask mask mask", helmet),
                "t/item_cloaks/diamond.json", cloak("minecraft:diamond", "minecraft:flint_and_steel", "none none none disguise", nobody),
                "t/item_cloaks/gold.json", cloak("minecraft:gold_ingot", "minecraft:diamond", "none none none disguise", nobody),
                "t/item_cloaks/dirt.json", cloak("minecraft:dirt", "minecraft:flint_and_steel", "none none hidden disguise", nobody),
                "t/item_cloaks/glass.json", cloak("minecraft:glass", "minecraft:dirt", "none none none disguise", helmet),
                "t/item_cloaks/oak_log.json", cloak("minecraft:oak_log", "minecraft:stick", "none none none mask", helmet),
                "t/item_cloaks/pickaxe.json", cloak("minecraft:diamond_pickaxe", "minecraft:diamond_axe", "disguise none mask disguise", helmet),
                "t/item_cloaks/axe.json", cloak("minecraft:diamond_axe", "minecraft:stick", "mask mask mask mask", helmet),
                "t/rarities/snowball.json", """
                        {"item": "minecraft:snowball", "name_parser": "epiphany:single_color_parser", "name_parser_data": {"g": 0, "b": 0},
                         "rarity_name_data": {"rarity_registry_name": "frosty"}, "rarity_tooltip_provider": "epiphany:default",
                         "background_builder": "epiphany:solid_color", "background_builder_data": {"r": 1},
                         "ground_renderer": "epiphany:rays", "ground_renderer_data": {"amount": 1}}""",
                "t/rarities/stick.json", """
                        {"item": "minecraft:stick", "name_parser": "epiphany:single_color_parser", "name_parser_data": {"r": 0, "g": 0},
                         "background_builder": "epiphany:solid_color", "background_builder_data": {"r": 2},
                         "ground_renderer": "epiphany:rays", "ground_renderer_data": {"amount": 1}, "link_to_item": false}""");
        player = minecraft.getServerPlayer();
        level = (class_3218) player.method_37908();
    }

    void equipHelmet() {
        player.getInventory().set(class_1304.field_6169, new class_1799(item("minecraft:diamond_helmet")));
    }

    /**
     * Hover name of a fresh stack, as its display string.
     */
    static String name(String item) {
        return new class_1799(item(item)).method_7964().toString();
    }

    /**
     * Tooltip lines for the local client player; advanced selects the advanced flag, under which
     * the registry name line appears.
     */
    List<String> tooltip(class_1799 stack, boolean advanced) {
        return stack.getTooltipLines(class_1792.class_9635.EMPTY, minecraft.field_1724, advanced ? class_1836.ADVANCED : class_1836.NORMAL)
                .stream().map(class_2561::toString).toList();
    }

    /**
     * Puts the stack in the main hand and ticks the inventory once; the mining tests show that
     * tools answer by the holder a tick records, and an item never ticked stays cloaked.
     */
    class_1799 hold(String item) {
        class_1799 stack = new class_1799(item(item));
        player.getInventory().set(class_1304.field_6173, stack);
        player.getInventory().tick(player);
        return stack;
    }

    @Test
    void cloakedHoverNameIsMaskedOrDisguised() {
        // Flint and steel is masked, so its own name is wrapped in the mask style; the stick shows
        // the snowball's name in the snowball rarity's colour.
        assertEquals("<obfuscated>item.minecraft.flint_and_steel</>", name("minecraft:flint_and_steel"));
        assertEquals("<#FFFF0000>item.minecraft.snowball</>", name("minecraft:stick"));
        equipHelmet();
        assertEquals("item.minecraft.flint_and_steel", name("minecraft:flint_and_steel"));
        // Granting the advancement lifts the stick's cloak, and the stick's own rarity colour
        // appears instead.
        minecraft.grant(MINE_DIAMOND);
        assertEquals("<#FF0000FF>item.minecraft.stick</>", name("minecraft:stick"));
    }

    @Test
    void aCustomNameIsKeptAndWithoutALocalPlayerTheCloakApplies() {
        class_1799 named = new class_1799(item("minecraft:stick"));
        named.set(class_9334.field_49631, class_2561.method_43470("Bob"));
        // A custom name replaces a disguised item's name outright but is still wrapped when the
        // item is masked.
        assertEquals("Bob", named.method_7964().toString());
        class_1799 masked = new class_1799(item("minecraft:flint_and_steel"));
        masked.set(class_9334.field_49631, class_2561.method_43470("Bob"));
        assertEquals("<obfuscated>Bob</>", masked.method_7964().toString());

        equipHelmet();
        // With no local player the cloak applies even though the server player wears the helmet.
        minecraft.field_1724 = null;
        assertEquals("<obfuscated>item.minecraft.flint_and_steel</>", name("minecraft:flint_and_steel"));
    }

    @Test
    void cloakedTooltipShowsTheCloaksHeaderRarityAndRegistryName() {
        // The advanced tooltip of the disguised stick is the snowball's: its coloured name, its
        // rarity line "frosty" and its registry name.
        List<String> disguised = tooltip(new class_1799(item("minecraft:stick")), true);
        assertEquals(List.of("<#FFFFFF><#FFFF0000>item.minecraft.snowball</></>", "<#555555>Rarity: </>frosty", "<#555555>minecraft:snowball</>"), disguised);
        List<String> masked = tooltip(new class_1799(item("minecraft:flint_and_steel")), true);
        // Masked flint keeps its own durability line but hides its name and registry name in the
        // mask style, and shows no components line.
        assertEquals(List.of("<#FFFFFF,obfuscated><obfuscated>item.minecraft.flint_and_steel</></>", "item.durability(64, 64)",
                "<#555555,obfuscated>minecraft:flint_and_steel</>"), masked);
        // A state that is neither "mask" nor "disguise" shows the real registry name.
        assertEquals("<#555555>minecraft:dirt</>", tooltip(new class_1799(item("minecraft:dirt")), true).get(1));
    }

    @Test
    void aPlayerWhoSeesThroughGetsTheRealTooltipAndANullPlayerNever() {
        equipHelmet();
        class_1799 flint = new class_1799(item("minecraft:flint_and_steel"));
        // Seen through, flint's tooltip is the real advanced one, ending with the components line.
        assertEquals(List.of("<#FFFFFF>item.minecraft.flint_and_steel</>", "item.durability(64, 64)", "<#555555>minecraft:flint_and_steel</>",
                "<#555555>item.components(1)</>"), tooltip(flint, true));
        // A null player never sees through, so the registry name line is masked again.
        assertEquals("<#555555,obfuscated>minecraft:flint_and_steel</>",
                flint.getTooltipLines(class_1792.class_9635.EMPTY, null, class_1836.ADVANCED).get(2).toString());
    }

    @Test
    void cloakedModelIsTheCloakItemsOrARandomItemsModel() {
        assertEquals("minecraft:item/snowball", minecraft.getItemRenderer().getModel(new class_1799(item("minecraft:stick"))).name());
        Set<String> masked = new HashSet<>();
        // A masked model is picked at random per call, so thirty calls must give at least two
        // models.
        for (int i = 0; i < 30; i++) masked.add(minecraft.getItemRenderer().getModel(new class_1799(item("minecraft:flint_and_steel"))).name());
        assertTrue(masked.size() > 1, masked.toString());
        minecraft.grant(MINE_DIAMOND);
        assertEquals("minecraft:item/stick", minecraft.getItemRenderer().getModel(new class_1799(item("minecraft:stick"))).name());
    }

    @Test
    void cloakedUseActsAsTheCloakItemOrNotAtAll() {
        // The disguised stick answers use with field_5812 and the masked flint with field_5814.
        assertEquals(class_1269.field_5812, hold("minecraft:stick").method_7909().method_7836(level, player, class_1268.MAIN_HAND).result());
        assertEquals(class_1269.field_5814, hold("minecraft:flint_and_steel").method_7909().method_7836(level, player, class_1268.MAIN_HAND).result());

        class_1799 diamond = hold("minecraft:diamond");
        // The diamond's use is disguised as flint and steel's, so using it on GROUND sets fire in
        // the block above.
        assertEquals(class_1269.field_5812, diamond.method_7909().method_7884(new class_1838(level, player, class_1268.MAIN_HAND, diamond, GROUND)));
        assertEquals("minecraft:fire", level.getBlockState(GROUND.above()).toString());
        // The axe is not held, so that no inventory ticks it.
        class_1799 axe = new class_1799(item("minecraft:diamond_axe"));
        assertEquals(class_1269.field_5814, axe.method_7909().method_7884(new class_1838(level, player, class_1268.MAIN_HAND, axe, GROUND)));
    }

    @Test
    void theUseLockLetsDisguiseCallTheCloakItemsOwnUse() {
        // Gold is disguised as diamond, itself cloaked: the diamond's own use answers, once.
        assertEquals(class_1269.PASS, hold("minecraft:gold_ingot").method_7909().method_7836(level, player, class_1268.MAIN_HAND).result());
        // Flint's masked answer is unchanged afterwards, so the lock taken during the gold's use
        // has been released.
        assertEquals(class_1269.field_5814, hold("minecraft:flint_and_steel").method_7909().method_7836(level, player, class_1268.MAIN_HAND).result());
        minecraft.grant(MINE_DIAMOND);
        // Once the advancement is granted, the stick's own use answers PASS.
        assertEquals(class_1269.PASS, hold("minecraft:stick").method_7909().method_7836(level, player, class_1268.MAIN_HAND).result());
    }

    @Test
    void cloakedBlockItemPlacesTheCloaksWayOrNotAtAll() {
        class_1799 dirt = hold("minecraft:dirt");
        // Dirt's use is disguised as flint and steel's, so placing it lights fire above GROUND and
        // puts no dirt down.
        assertEquals(class_1269.field_5812, ((class_1747) dirt.method_7909()).place(new class_1750(level, player, class_1268.MAIN_HAND, dirt, GROUND)));
        assertEquals(List.of("minecraft:air", "minecraft:fire"), List.of(level.getBlockState(GROUND).toString(), level.getBlockState(GROUND.above()).toString()));

        class_1799 log = hold("minecraft:oak_log");
        // Oak log's use is masked, so placing is refused and GROUND stays air.
        assertEquals(class_1269.field_5814, ((class_1747) log.method_7909()).place(new class_1750(level, player, class_1268.MAIN_HAND, log, GROUND)));
        assertEquals("minecraft:air", level.getBlockState(GROUND).toString());

        // A block item disguised as a block item: the cloak item's block goes down, from the held stack, once.
        class_1799 glass = hold("minecraft:glass");
        assertEquals(class_1269.field_5812, ((class_1747) glass.method_7909()).place(new class_1750(level, player, class_1268.MAIN_HAND, glass, GROUND)));
        // The glass stack of one is used up, so its count drops to 0.
        assertEquals(List.of("minecraft:dirt", 0), List.of(level.getBlockState(GROUND).toString(), glass.getCount()));
    }

    @Test
    void placingWithNoPlacerIsAlwaysCloaked() {
        equipHelmet();
        class_1799 log = hold("minecraft:oak_log");
        class_1747 blockItem = (class_1747) log.method_7909();
        // With no placer the cloak holds even though the player wears the helmet; with the player
        // the real log is placed.
        assertEquals(class_1269.field_5814, blockItem.place(new class_1750(level, null, class_1268.MAIN_HAND, log, GROUND)));
        assertEquals(class_1269.field_5812, blockItem.place(new class_1750(level, player, class_1268.MAIN_HAND, log, GROUND)));
        assertEquals("minecraft:oak_log[axis=y]", level.getBlockState(GROUND).toString());
    }

    @Test
    void miningSpeedAndCorrectToolComeFromTheCloak() {
        class_1799 pickaxe = hold("minecraft:diamond_pickaxe");
        class_1792 item = pickaxe.method_7909();
        // The pickaxe's use is disguised as a diamond axe, so it is fast and correct on oak log
        // but slow and not correct on stone.
        assertEquals(List.of(8.0F, 1.0F), List.of(item.getDestroySpeed(pickaxe, block("minecraft:oak_log").method_9564()), item.getDestroySpeed(pickaxe, block("minecraft:stone").method_9564())));
        assertEquals(List.of(true, false), List.of(item.isCorrectToolForDrops(pickaxe, block("minecraft:oak_log").method_9564()), item.isCorrectToolForDrops(pickaxe, block("minecraft:stone").method_9564())));
        equipHelmet();
        // After the helmet goes on, a new tick is needed before the pickaxe answers as itself,
        // mining stone at 8.
        player.getInventory().tick(player);
        assertEquals(8.0F, item.getDestroySpeed(pickaxe, block("minecraft:stone").method_9564()));
        assertTrue(item.isCorrectToolForDrops(pickaxe, block("minecraft:stone").method_9564()));
        // Another player's pickaxe, ticked before ours, is asked about its own holder.
        class_3222 other = new class_3222(level, new Inventory());
        class_1799 otherPickaxe = new class_1799(item("minecraft:diamond_pickaxe"));
        other.getInventory().set(class_1304.field_6173, otherPickaxe);
        other.getInventory().tick(other);
        // Ticking ours after the other player's shows that the other stack's answer stays tied to
        // its own helmetless holder, not to whichever inventory ticked last.
        player.getInventory().tick(player);
        assertEquals(1.0F, item.getDestroySpeed(otherPickaxe, block("minecraft:stone").method_9564()));
    }

    @Test
    void maskedToolBeforeAnyInventoryTickIsAlwaysCloaked() {
        // No other test holds the axe, so no inventory has ticked it yet.
        equipHelmet();
        class_1799 axe = new class_1799(item("minecraft:diamond_axe"));
        class_1792 item = axe.method_7909();
        // Never ticked, the masked axe answers as cloaked even though the player wears the helmet.
        assertEquals(1.0F, item.getDestroySpeed(axe, block("minecraft:oak_log").method_9564()));
        assertFalse(item.isCorrectToolForDrops(axe, block("minecraft:oak_log").method_9564()));
        player.getInventory().set(class_1304.field_6171, axe);
        // Once the axe sits in a slot and is ticked with the helmet on, it mines oak log at 8 and
        // is the correct tool.
        player.getInventory().tick(player);
        assertEquals(8.0F, item.getDestroySpeed(axe, block("minecraft:oak_log").method_9564()));
        assertTrue(item.isCorrectToolForDrops(axe, block("minecraft:oak_log").method_9564()));
    }

    @Test
    void disguiseShowsTheCloakItemsBackgroundAndGroundEffect() {
        // Main.run returns text describing what was drawn; the stick shows the snowball rarity's
        // background, with r set to 1, and the snowball's rays on the ground.
        assertEquals("slot: #FF01FFFF", colour(Main.run("slot minecraft:stick")));
        assertTrue(Main.run("ground minecraft:stick").contains("dragon_rays"));
        // MASK draws no background, even where the cloak item has one.
        assertEquals("nothing drawn", Main.run("slot minecraft:flint_and_steel"));
        minecraft.grant(MINE_DIAMOND);
        // Granted, the stick shows its own background with r at 2, and since its rarity sets
        // link_to_item to false, rays appear when drawn as a dropped item but not in the ground
        // context.
        assertEquals("slot: #FF02FFFF", colour(Main.run("slot minecraft:stick")));
        assertFalse(Main.run("ground minecraft:stick").contains("dragon_rays"));
        assertTrue(Main.run("drop minecraft:stick").startsWith("dragon_rays"));
    }

    static String colour(String drawn) {
        // Only the text from the last '#' is kept, so a result ending in "#FF01FFFF" becomes
        // "slot: #FF01FFFF".
        return "slot: " + drawn.substring(drawn.lastIndexOf('#'));
    }

    @Test
    void advancementProviderAsksTheServerForAServerPlayerAndTheClientOtherwise() {
        Function<class_1297, Boolean> provider = ItemCloakRegistry.getItemCloakRegistry().get(item("minecraft:stick")).getA().getFunction();
        player.method_14236().method_12882(minecraft.getServer().method_3851().method_12896(MINE_DIAMOND)).grant();
        // The server player, given the advancement on the server, is seen through for; the local
        // client player is not until the grant command has been run.
        assertTrue(provider.apply(player));
        assertFalse(provider.apply(minecraft.field_1724));
        assertTrue(Main.run("grant minecraft:story/mine_diamond").startsWith("Granted"));
        assertTrue(provider.apply(minecraft.field_1724));
        // An advancement the server has not loaded is not done.
        JsonObject unknown = JsonParser.parseString("{\"advancement\": \"minecraft:story/unknown\"}").getAsJsonObject();
        // This provider is built straight from JSON through the provider registry, with no cloak
        // file involved.
        assertFalse(ProviderRegistry.providers.get(class_2960.method_60654("epiphany:advancement")).build(unknown).apply(player));
    }

    @Test
    void equipmentProviderWantsTheItemInAConfiguredSlotOfAPlayer() {
        Function<class_1297, Boolean> provider = ItemCloakRegistry.getItemCloakRegistry().get(item("minecraft:flint_and_steel")).getA().getFunction();
        player.getInventory().set(class_1304.field_6174, new class_1799(item("minecraft:diamond_helmet")));
        player.getInventory().set(class_1304.field_6169, new class_1799(item("minecraft:stick")));
        // Only the configured head slot counts: a helmet in another slot or a stick on the head is
        // not enough.
        assertFalse(provider.apply(player));
        equipHelmet();
        assertTrue(provider.apply(player));
        // After equipHelmet on the server player, the local client player also answers true.
        assertTrue(provider.apply(minecraft.field_1724));
        // An item entity is not a player, so it is not seen through even when its stack is the
        // helmet.
        assertFalse(provider.apply(new class_1542(level, new class_1799(item("minecraft:diamond_helmet")))));
    }
}

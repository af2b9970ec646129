/*
 * Starts the game once on a data pack holding two rarities, two item cloaks and one block cloak,
 * then checks what start-up registered and how each file was read. The tests share that game, its
 * entity field_1724 and the static registries. The helmet test puts its slot back to air
 * afterwards. The reload test deletes files and then calls start() again, which writes every file
 * into a fresh pack, so the other tests still find the data whichever order they run in.
 */
package xox.labvorty.epiphany;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.fabricmc.fabric.api.resource.IdentifiableResourceReloadListener;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.minecraft.class_1304;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3264;
import net.minecraft.class_632;
import net.minecraft.class_7923;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import xox.labvorty.epiphany.data.cloaker.BlockCloak;
import xox.labvorty.epiphany.data.cloaker.BlockCloakRegistry;
import xox.labvorty.epiphany.data.cloaker.ItemCloak;
import xox.labvorty.epiphany.data.cloaker.ItemCloakRegistry;
import xox.labvorty.epiphany.data.cloaker.providers.ProviderRegistry;
import xox.labvorty.epiphany.data.parser.name.CycledColorsNameParser;
import xox.labvorty.epiphany.data.parser.name.NameParser;
import xox.labvorty.epiphany.data.parser.name.NameParserRegistry;
import xox.labvorty.epiphany.data.rarity.Rarity;
import xox.labvorty.epiphany.data.rarity.RarityRegistry;
import xox.labvorty.epiphany.data.rarity.background.BackgroundBuilder;
import xox.labvorty.epiphany.data.rarity.background.BackgroundBuilderRegistry;
import xox.labvorty.epiphany.data.rarity.background.SolidColorImageBackgroundBuilder;
import xox.labvorty.epiphany.data.rarity.ground.GroundRenderer;
import xox.labvorty.epiphany.data.rarity.ground.GroundRendererRegistry;
import xox.labvorty.epiphany.data.rarity.ground.RaysGroundRenderer;
import xox.labvorty.epiphany.data.rarity.rarity_name.CycledColorsRarityNameProvider;
import xox.labvorty.epiphany.data.rarity.rarity_name.RarityNameProvider;
import xox.labvorty.epiphany.data.rarity.rarity_name.RarityNameProviderRegistry;
import xox.labvorty.epiphany.data.rarity.tooltip.DefaultRarityTooltipProvider;
import xox.labvorty.epiphany.data.rarity.tooltip.RarityTooltipProvider;
import xox.labvorty.epiphany.data.rarity.tooltip.RarityTooltipProviderRegistry;
import xox.labvorty.epiphany.mixins.BlockBehaviourAccessor;
import xox.labvorty.epiphany.mixins.client.ClientAdvancementsAccessor;
import xox.labvorty.epiphany.utilities.DeferredRegister;
import xox.labvorty.epiphany.utilities.DeferredRegisters;
import xox.labvorty.epiphany.utilities.RegistryEntry;

import static xox.labvorty.epiphany.TestGame.item;
import static xox.labvorty.epiphany.TestGame.block;

class StartAndDataLoadingTest {
    /**
     * This is the game returned by TestGame.start; its field_1724 is the entity the cloak
     * providers are asked about.
     */
    static class_310 minecraft;

    @BeforeAll
    static void start() {
        // Paths are relative to data/. The diamond rarity names a factory for each of its five
        // parts. The stick rarity sits in another namespace, names a parser id that no factory
        // has, and gives only rarity_name_data, so it exercises the fallbacks. Item cloak a spells
        // one state in upper case and another as hidden. Item cloak b uses epiphany:nobody, an id
        // no provider is registered under.
        minecraft = TestGame.start(
                "epiphany/rarities/chosen.json", """
                        {"item": "minecraft:diamond", "name_parser": "epiphany:cycled_color_parser",
                         "name_parser_data": {"colors": [255]},
                         "background_builder": "epiphany:solid_color_image", "background_builder_data": {"r": 1, "image": "epiphany:textures/x.png"},
                         "ground_renderer": "epiphany:rays", "ground_renderer_data": {"amount": 3},
                         "rarity_name_provider": "epiphany:cycled_color", "rarity_name_data": {"rarity_registry_name": "rare", "colors": [1]},
                         "rarity_tooltip_provider": "epiphany:default", "link_to_item": false}""",
                "other/rarities/defaults.json", """
                        {"item": "minecraft:stick", "name_parser": "epiphany:no_such_parser", "rarity_name_data": {"rarity_registry_name": "plain"}}""",
                "epiphany/item_cloaks/a.json", """
                        {"item": "minecraft:stick", "cloak_item": "minecraft:snowball", "model_state": "mask", "name_state": "disguise",
                         "registry_name_state": "MASK", "function_state": "hidden", "provider": "epiphany:equipment", "provider_data": {"head": "minecraft:diamond_helmet"}}""",
                "epiphany/item_cloaks/b.json", """
                        {"item": "minecraft:dirt", "cloak_item": "minecraft:glass", "model_state": "mask", "name_state": "mask",
                         "registry_name_state": "mask", "function_state": "mask", "provider": "epiphany:nobody", "provider_data": {}}""",
                "epiphany/block_cloaks/a.json", """
                        {"block": "minecraft:gold_block", "cloak_block": "minecraft:stone", "indestructible": true, "model_state": "disguise",
                         "name_state": "mask", "sound_state": "none", "loot_state": "mask", "loot_tables": ["minecraft:dirt", "minecraft:oak_log"],
                         "provider": "epiphany:nobody", "provider_data": {}}""");
    }

    @Test
    void startRegistersFactoriesProvidersListenersAndWeavesTheMixins() {
        // The ids are turned into strings so the set comparison checks exact contents: these two
        // name parsers and no others.
        Set<String> ids = NameParserRegistry.getRegistry().keySet().stream().map(Object::toString).collect(Collectors.toSet());
        assertEquals(Set.of("epiphany:single_color_parser", "epiphany:cycled_color_parser"), ids);
        // Only counts are checked for background builders and rarity name providers (four and
        // two); for the other kinds, one id is checked.
        assertEquals(4, BackgroundBuilderRegistry.getRegistry().size());
        assertTrue(GroundRendererRegistry.getRegistry().containsKey(class_2960.method_60654("epiphany:rays")));
        assertEquals(2, RarityNameProviderRegistry.getRegistry().size());
        assertTrue(RarityTooltipProviderRegistry.getRegistry().containsKey(class_2960.method_60654("epiphany:default")));
        assertTrue(ProviderRegistry.providers.containsKey(class_2960.method_60654("epiphany:advancement")));
        assertTrue(ProviderRegistry.providers.containsKey(class_2960.method_60654("epiphany:equipment")));
        List<String> listeners = ResourceManagerHelper.get(class_3264.field_14190).getListeners().stream()
                .map(IdentifiableResourceReloadListener::getFabricId).map(Object::toString).toList();
        // These are the listeners kept for pack type field_14190, in registration order. The
        // helper runs them in that order on each reload, so both cloak registries are filled
        // before the rarities.
        assertEquals(List.of("epiphany:item_cloaks", "epiphany:block_cloaks", "epiphany:rarities"), listeners);
        // A common and a client mixin are woven into the game's classes.
        assertTrue(BlockBehaviourAccessor.class.isAssignableFrom(class_2248.class));
        // isAssignableFrom is true only if weaving added the accessor interface to the game class.
        // The client mixin applies because the agent sets Mixin's side to CLIENT.
        assertTrue(ClientAdvancementsAccessor.class.isAssignableFrom(class_632.class));
        // ...and the hover name goes through the loaded rarity's parser.
        assertTrue(new class_1799(item("minecraft:diamond")).method_7964().toString().startsWith("<#0000FF>i</><#0000FF>t</>"));
    }

    @Test
    void raritiesLoadEachPartFromItsFactoryOrThePlainDefault() {
        Rarity chosen = RarityRegistry.getRarities().get(item("minecraft:diamond"));
        // Each part is the type built by the factory the file names, from the matching _data
        // object.
        assertInstanceOf(CycledColorsNameParser.class, chosen.getNameParser());
        assertInstanceOf(SolidColorImageBackgroundBuilder.class, chosen.getBackgroundBuilder());
        assertInstanceOf(RaysGroundRenderer.class, chosen.getGroundRenderer());
        assertInstanceOf(CycledColorsRarityNameProvider.class, chosen.getRarityNameProvider());
        assertInstanceOf(DefaultRarityTooltipProvider.class, chosen.getRarityTooltipProvider());
        assertFalse(chosen.linkToItem());

        // An unknown id and missing keys give the plain parts; link_to_item is true when absent.
        Rarity defaults = RarityRegistry.getRarities().get(item("minecraft:stick"));
        // assertSame on getClass demands the exact base class, so an instance of any subclass
        // would fail. The unknown epiphany:no_such_parser is checked the same way as the keys the
        // file leaves out.
        assertSame(NameParser.class, defaults.getNameParser().getClass());
        assertSame(BackgroundBuilder.class, defaults.getBackgroundBuilder().getClass());
        assertSame(GroundRenderer.class, defaults.getGroundRenderer().getClass());
        assertSame(RarityNameProvider.class, defaults.getRarityNameProvider().getClass());
        assertSame(RarityTooltipProvider.class, defaults.getRarityTooltipProvider().getClass());
        // With no provider id given, the plain provider still takes its name from
        // rarity_registry_name in rarity_name_data.
        assertEquals("plain", defaults.getRarityNameProvider().getRarityName().getString());
        assertTrue(defaults.linkToItem());
    }

    @Test
    void itemCloaksReadTheirStatesAndProvider() {
        // In the stored pair, getA is the cloak provider and getB is the cloak.
        ItemCloak stick = ItemCloakRegistry.getItemCloakRegistry().get(item("minecraft:stick")).getB();
        assertSame(item("minecraft:snowball"), stick.getCloakItem());
        // The order is model, name, registry name, functions. Lower-case mask and disguise map to
        // their states, while upper-case MASK and the unknown hidden both come out as NONE, so
        // state names are matched with their case and an unmatched value gives NONE.
        assertEquals(List.of(ItemCloak.State.MASK, ItemCloak.State.DISGUISE, ItemCloak.State.NONE, ItemCloak.State.NONE),
                List.of(stick.getModel(), stick.getName(), stick.getRegistryName(), stick.getFunctions()));

        var provider = ItemCloakRegistry.getItemCloakRegistry().get(item("minecraft:stick")).getA().getFunction();
        // The equipment provider answers false while slot field_6169 of field_1724 lacks the
        // diamond_helmet named under head in provider_data, and true once it holds it.
        assertFalse(provider.apply(minecraft.field_1724));
        minecraft.field_1724.getInventory().set(class_1304.field_6169, new class_1799(item("minecraft:diamond_helmet")));
        assertTrue(provider.apply(minecraft.field_1724));
        // An unknown provider id lets nobody see through.
        assertFalse(ItemCloakRegistry.getItemCloakRegistry().get(item("minecraft:dirt")).getA().getFunction().apply(minecraft.field_1724));
        // The slot is cleared again because the game and this entity are shared with the other
        // tests.
        minecraft.field_1724.getInventory().set(class_1304.field_6169, new class_1799(item("minecraft:air")));
    }

    @Test
    void blockCloaksReadTheirStatesAndPermittedLoot() {
        BlockCloak gold = BlockCloakRegistry.getBlockCloakRegistry().get(block("minecraft:gold_block")).getB();
        assertSame(block("minecraft:stone"), gold.getCloakBlock());
        assertTrue(gold.isIndestructible());
        // The order is model, name, sound, loot. The lower-case none given for sound_state is the
        // NONE state.
        assertEquals(List.of(BlockCloak.State.DISGUISE, BlockCloak.State.MASK, BlockCloak.State.NONE, BlockCloak.State.MASK),
                List.of(gold.getModel(), gold.getName(), gold.getSound(), gold.getLoot()));
        // Each loot_tables id is looked up as a block, and the list keeps file order.
        assertEquals(List.of(block("minecraft:dirt"), block("minecraft:oak_log")), gold.getPermittedLoot());
    }

    @Test
    void aReloadDropsWhatRemovedFilesHadLoaded() throws Exception {
        // TestGame.pack is the directory the last start wrote, so the files are gone before the
        // reload reads it.
        Files.delete(TestGame.pack.resolve("data/other/rarities/defaults.json"));
        Files.delete(TestGame.pack.resolve("data/epiphany/item_cloaks/b.json"));
        Files.delete(TestGame.pack.resolve("data/epiphany/block_cloaks/a.json"));
        minecraft.reloadResources();
        // The stick rarity, the dirt cloak and the only block cloak disappear while the diamond
        // rarity stays, so a reload rebuilds each registry from the files present rather than
        // adding to what it held.
        assertFalse(RarityRegistry.getRarities().containsKey(item("minecraft:stick")));
        assertTrue(RarityRegistry.getRarities().containsKey(item("minecraft:diamond")));
        assertFalse(ItemCloakRegistry.getItemCloakRegistry().containsKey(item("minecraft:dirt")));
        assertTrue(BlockCloakRegistry.getBlockCloakRegistry().isEmpty());
        // This writes all files into a fresh pack and restarts on it, so tests running after this
        // one see the full data again.
        start();
    }

    @Test
    void deferredRegisterEntriesLandInTheRegistryUnderTheirNamespace() {
        // Entries are queued under namespace epiphany_test, and nothing reaches the item registry
        // until init().
        DeferredRegister<class_1792> register = DeferredRegisters.create(class_7923.field_41178, "epiphany_test");
        RegistryEntry<class_1792> gem = register.register("gem", () -> new class_1792(new class_1792.Properties()));
        assertFalse(class_7923.field_41178.containsKey(class_2960.method_60654("epiphany_test:gem")));
        // init() performs the queued registrations. Afterwards the entry's id, its value and both
        // registry lookups agree.
        register.init();
        assertEquals("epiphany_test:gem", gem.getId().toString());
        assertSame(gem.get(), item("epiphany_test:gem"));
        assertSame(gem.get(), class_7923.field_41178.method_10223(gem.getId()));
        assertEquals(gem.getId(), class_7923.field_41178.method_10221(gem.get()));
    }
}

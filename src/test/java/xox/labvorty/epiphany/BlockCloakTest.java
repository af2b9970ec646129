/*
 * Exercises block cloaks in a running test game: before each test three cloak files are written,
 * and each test compares a cloaked block's name, sound, model, mining progress or drops with what
 * the real block gives. Diamond ore is disguised as an oak log, the gold block is masked and
 * indestructible with dirt and oak log as its allowed drops, and the oak slab is disguised as
 * glass. Every cloak lets a player with a diamond helmet on the head see through it, so
 * equipHelmet switches a test to the real block.
 */
package xox.labvorty.epiphany;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static xox.labvorty.epiphany.TestGame.block;
import static xox.labvorty.epiphany.TestGame.item;

import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_181;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_8567;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class BlockCloakTest {
    static final class_2338 POS = new class_2338(0, 1, 0);
    class_310 minecraft;
    class_3222 player;

    /**
     * Builds one cloak file: the single state string fills all four state fields, and loot is
     * spliced in as raw JSON, so it must already be an array such as "[]".
     */
    static String cloak(String block, String cloak, boolean indestructible, String state, String loot) {
        return "{\"block\": \"" + block + "\", \"cloak_block\": \"" + cloak + "\", \"indestructible\": " + indestructible
                + ", \"model_state\": \"" + state + "\", \"name_state\": \"" + state + "\", \"sound_state\": \"" + state + "\", \"loot_state\": \""
                + state + "\", \"loot_tables\": " + loot + ", \"provider\": \"epiphany:equipment\", \"provider_data\": {\"head\": \"minecraft:diamond_helmet\"}}";
    }

    @BeforeEach
    void start() {
        // start runs before every test, and player is the server player of the game it returns.
        minecraft = TestGame.start(
                "t/block_cloaks/ore.json", cloak("minecraft:diamond_ore", "minecraft:oak_log", false, "disguise", "[]"),
                "t/block_cloaks/gold.json", cloak("minecraft:gold_block", "minecraft:stone", true, "mask", "[\"minecraft:dirt\", \"minecraft:oak_log\"]"),
                "t/block_cloaks/slab.json", cloak("minecraft:oak_slab", "minecraft:glass", false, "disguise", "[]"));
        player = minecraft.getServerPlayer();
    }

    void equipHelmet() {
        player.getInventory().set(class_1304.field_6169, new class_1799(item("minecraft:diamond_helmet")));
    }

    /**
     * No player is passed here; the tests show the answer follows the local player's helmet and
     * falls back to the cloak when there is no local player.
     */
    static String sound(String block) {
        class_2248 b = block(block);
        return b.getSoundType(b.method_9564()).name();
    }

    String model(String block) {
        return minecraft.getBlockModelShaper().getBlockModel(block(block).method_9564()).name();
    }

    /**
     * Progress for mining the default state at POS, measured for the server player.
     */
    float mine(String block) {
        class_2248 b = block(block);
        return b.getDestroyProgress(b.method_9564(), player, player.method_37908(), POS);
    }

    /**
     * The loot context always has POS and an air tool; the player is added only when withPlayer is
     * true, which the last test uses for the no-player case.
     */
    List<String> drops(String block, boolean withPlayer) {
        class_2248 b = block(block);
        class_8567.class_8568 builder = new class_8567.class_8568((class_3218) player.method_37908()).method_51874(class_181.ORIGIN, POS)
                .method_51874(class_181.TOOL, new class_1799(item("minecraft:air")));
        if (withPlayer) builder.method_51874(class_181.field_1226, player);
        // Each drop becomes text such as "1 minecraft:oak_log", count then id.
        return b.getDrops(b.method_9564(), builder).stream().map(Object::toString).toList();
    }

    @Test
    void cloakedBlockNameIsMaskedOrDisguised() {
        assertEquals("<obfuscated>block.minecraft.gold_block</>", block("minecraft:gold_block").getName().toString());
        assertEquals("block.minecraft.oak_log", block("minecraft:diamond_ore").getName().toString());
    }

    @Test
    void cloakedBlockSoundIsTheCloakBlocksOrARandomBlocks() {
        assertEquals("wood", sound("minecraft:diamond_ore"));
        Set<String> masked = new HashSet<>();
        // A masked sound is drawn at random on each call, so forty calls must yield at least two
        // different sound names.
        for (int i = 0; i < 40; i++) masked.add(sound("minecraft:gold_block"));
        assertTrue(masked.size() > 1, masked.toString());
    }

    @Test
    void cloakedBlockModelIsTheCloakBlocksDefaultStateOrARandomCompatibleBlocks() throws IOException {
        assertEquals("minecraft:block/oak_log[axis=y]", model("minecraft:diamond_ore"));
        Set<String> masked = new HashSet<>();
        for (int i = 0; i < 60; i++) masked.add(model("minecraft:gold_block"));
        // Full blocks without properties only: no log, slab, fire or air.
        Set<String> compatible = Set.of("stone", "cobblestone", "dirt", "glass", "diamond_ore", "gold_block", "bedrock");
        // The prefix "minecraft:block/" is cut off before each model name is looked up in the
        // compatible set.
        assertTrue(masked.size() > 1 && masked.stream().allMatch(m -> compatible.contains(m.substring("minecraft:block/".length()))), masked.toString());

        // A masked top slab: no block's default state has its shape, so the missing model stands in.
        TestGame.write("t/block_cloaks/slab.json", cloak("minecraft:oak_slab", "minecraft:glass", false, "mask", "[]"));
        // The reload makes the rewritten slab file take effect within this test.
        minecraft.reloadResources();
        assertEquals("minecraft:builtin/missing", minecraft.getBlockModelShaper().getBlockModel(block("minecraft:oak_slab").getStates().get(1)).name());
    }

    @Test
    void aPlayerWhoSeesThroughGetsTheRealBlockAndWithoutALocalPlayerTheCloakApplies() {
        equipHelmet();
        assertEquals("block.minecraft.diamond_ore", block("minecraft:diamond_ore").getName().toString());
        assertEquals("metal", sound("minecraft:gold_block"));
        assertEquals("minecraft:block/diamond_ore", model("minecraft:diamond_ore"));
        // With no local player the cloak applies again, though the server player still wears the
        // helmet.
        minecraft.field_1724 = null;
        assertEquals("block.minecraft.oak_log", block("minecraft:diamond_ore").getName().toString());
        assertEquals("wood", sound("minecraft:diamond_ore"));
        assertEquals("minecraft:block/oak_log[axis=y]", model("minecraft:diamond_ore"));
    }

    @Test
    void anIndestructibleCloakedBlockCannotBeMinedByWhoDoesNotSeeThrough() {
        assertEquals(0.0F, mine("minecraft:gold_block"));
        // A cloak that is not indestructible keeps the real progress: hardness 3, no correct tool.
        assertEquals(1.0F / 3 / 100, mine("minecraft:diamond_ore"));
        equipHelmet();
        assertEquals(1.0F / 3 / 100, mine("minecraft:gold_block"));
    }

    @Test
    void cloakedDropsRollTheCloakBlocksTableOrAPermittedBlocks() {
        assertEquals(List.of("1 minecraft:oak_log"), drops("minecraft:diamond_ore", true));
        Set<String> masked = new HashSet<>();
        // Thirty rolls must together give exactly the two permitted blocks' drops, each at least
        // once and nothing else.
        for (int i = 0; i < 30; i++) masked.addAll(drops("minecraft:gold_block", true));
        assertEquals(Set.of("1 minecraft:dirt", "1 minecraft:oak_log"), masked);
        // The cloak block's table is EMPTY: nothing drops.
        assertEquals(List.of(), drops("minecraft:oak_slab", true));
    }

    @Test
    void noPlayerInTheLootContextOrOneWhoSeesThroughKeepsTheRealDrops() {
        // Without a player in the loot context the diamond ore drops a diamond, its real loot, not
        // an oak log.
        assertEquals(List.of("1 minecraft:diamond"), drops("minecraft:diamond_ore", false));
        equipHelmet();
        assertEquals(List.of("1 minecraft:gold_block"), drops("minecraft:gold_block", true));
    }
}

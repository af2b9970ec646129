/*
 * Checks how rarity files change an item's name, tooltip, slot background and ground effect, by
 * rendering into shared buffers and comparing the text and vertex batches drawn. The game is
 * started once for the whole class, so tests share its state, and the test that changes the cursor
 * stack puts it back. Each of the five rarity files uses a different mix of name parser, rarity
 * name provider and background builder, and only the nether star sets link_to_item to false.
 */
package xox.labvorty.epiphany;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static xox.labvorty.epiphany.TestGame.item;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.class_1542;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_811;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class RarityDisplayTest {
    static class_310 minecraft;

    @BeforeAll
    static void start() {
        // The stick uses the cycled parser and provider with no colours, which covers the
        // empty-list case.
        minecraft = TestGame.start(
                "epiphany/rarities/diamond.json", """
                        {"item": "minecraft:diamond", "name_parser": "epiphany:single_color_parser", "name_parser_data": {"r": 255, "g": 0, "b": 0},
                         "rarity_name_provider": "epiphany:single_color", "rarity_name_data": {"rarity_registry_name": "rare", "r": 0, "b": 0},
                         "rarity_tooltip_provider": "epiphany:default",
                         "background_builder": "epiphany:solid_color", "background_builder_data": {"r": 1, "g": 2, "b": 3, "a": 4},
                         "ground_renderer": "epiphany:rays", "ground_renderer_data": {"amount": 2}}""",
                "epiphany/rarities/nether_star.json", """
                        {"item": "minecraft:nether_star", "name_parser": "epiphany:cycled_color_parser", "name_parser_data": {"colors": [1118481, 2236962]},
                         "rarity_name_provider": "epiphany:cycled_color", "rarity_name_data": {"rarity_registry_name": "ab", "colors": [170, 187]},
                         "rarity_tooltip_provider": "epiphany:default",
                         "background_builder": "epiphany:multi_color", "background_builder_data": {"r1": 10, "g1": 0, "b1": 0, "a1": 255, "r2": 0, "g2": 20, "b2": 0},
                         "ground_renderer": "epiphany:rays", "ground_renderer_data": {"amount": 1}, "link_to_item": false}""",
                "epiphany/rarities/gold_ingot.json", """
                        {"item": "minecraft:gold_ingot", "rarity_name_data": {"rarity_registry_name": "plain"}, "rarity_tooltip_provider": "epiphany:default",
                         "background_builder": "epiphany:solid_color_image", "background_builder_data": {"image": "epiphany:textures/gold.png", "g": 0}}""",
                "epiphany/rarities/diamond_pickaxe.json", """
                        {"item": "minecraft:diamond_pickaxe", "rarity_tooltip_provider": "epiphany:default",
                         "background_builder": "epiphany:multi_color_image", "background_builder_data": {"r2": 0}}""",
                "epiphany/rarities/stick.json", """
                        {"item": "minecraft:stick", "name_parser": "epiphany:cycled_color_parser", "rarity_name_provider": "epiphany:cycled_color",
                         "rarity_name_data": {"rarity_registry_name": "same"}, "rarity_tooltip_provider": "epiphany:default"}""");
    }

    static String name(String item) {
        return new class_1799(item(item)).method_7964().toString();
    }

    static List<String> tooltip(String item, class_1836 flag) {
        return new class_1799(item(item)).getTooltipLines(class_1792.class_9635.EMPTY, minecraft.field_1724, flag).stream().map(class_2561::toString).toList();
    }

    /**
     * Draws the decorations of a stack at slot position (10, 20), then takes the drawn batches
     * from the shared buffers.
     */
    static List<class_4597.class_4598.Batch> slot(class_1799 stack) {
        new class_332(minecraft.renderBuffers()).renderItemDecorations(minecraft.getFont(), stack, 10, 20, null);
        return minecraft.renderBuffers().takeDrawn();
    }

    static Set<String> renderTypes(List<class_4597.class_4598.Batch> batches) {
        return batches.stream().map(b -> b.renderType().toString()).collect(Collectors.toSet());
    }

    static Set<Integer> colours(class_4597.class_4598.Batch batch) {
        return batch.vertices().stream().map(v -> v.color).collect(Collectors.toSet());
    }

    @Test
    void nameGoesThroughTheRarityNameParser() {
        assertEquals("<#FFFF0000>item.minecraft.diamond</>", name("minecraft:diamond"));
        // Colours 1118481 and 2236962 are 0x111111 and 0x222222, given to characters by index
        // modulo two: i, t and e get the first, second and first.
        assertTrue(name("minecraft:nether_star").startsWith("<#111111>i</><#222222>t</><#111111>e</>"));
        // Gold has no name parser, so its name is left as it is.
        assertEquals("item.minecraft.gold_ingot", name("minecraft:gold_ingot"));
    }

    @Test
    void tooltipIsRebuiltWithTheRarityLineAndTheAdvancedLines() {
        // Diamond's rarity line shows "rare" in the colour built with r and b at 0, which prints
        // as #FF00FF00.
        assertEquals(List.of("<#FFFFFF><#FFFF0000>item.minecraft.diamond</></>", "<#555555>Rarity: </><#FF00FF00>rare</>"), tooltip("minecraft:diamond", class_1836.NORMAL));
        List<String> advanced = tooltip("minecraft:diamond_pickaxe", class_1836.ADVANCED);
        // The pickaxe has no rarity name data, so nothing follows "Rarity: ".
        assertEquals("<#555555>Rarity: </>", advanced.get(1));
        // Styles are stripped with a regex before the modifiers header is compared.
        assertEquals(List.of("", "item.modifiers.mainhand"), List.of(advanced.get(2), advanced.get(3).replaceAll("<[^>]*>", "")));
        assertEquals(List.of("item.durability(1561, 1561)", "<#555555>minecraft:diamond_pickaxe</>", "<#555555>item.components(3)</>"),
                advanced.subList(advanced.size() - 3, advanced.size()));
    }

    @Test
    void theRarityLineShowsEachNameProvidersName() {
        // Colours 170 and 187 are 0xAA and 0xBB, one for each letter of "ab"; with no alpha byte
        // they print as #0000AA and #0000BB.
        assertEquals("<#555555>Rarity: </><#0000AA>a</><#0000BB>b</>", tooltip("minecraft:nether_star", class_1836.NORMAL).get(1));
        assertEquals("<#555555>Rarity: </>plain", tooltip("minecraft:gold_ingot", class_1836.NORMAL).get(1));
    }

    @Test
    void cycledColoursWithAnEmptyListLeaveTheTextAsItIs() {
        // An empty colour list makes the cycled parser return its input, so both the name and the
        // rarity name "same" keep their plain text.
        assertEquals("item.minecraft.stick", name("minecraft:stick"));
        assertEquals("<#555555>Rarity: </>same", tooltip("minecraft:stick", class_1836.NORMAL).get(1));
    }

    @Test
    void slotBackgroundIsASquareBehindTheSlot() {
        List<class_4597.class_4598.Batch> drawn = slot(new class_1799(item("minecraft:diamond")));
        assertEquals(1, drawn.size());
        class_4597.class_4598.Batch square = drawn.get(0);
        assertEquals("entity_translucent(epiphany:textures/misc/white.png)", square.renderType().toString());
        assertEquals(16, square.vertices().size());
        // All vertices share one colour: a=4, r=1, g=2, b=3 packs to 0x04010203.
        assertEquals(Set.of(0x04010203), colours(square));
        // Centred on the slot at (10, 20) and 16 pixels wide.
        assertEquals(Set.of(10f, 18f, 26f), square.vertices().stream().map(v -> v.position.x).collect(Collectors.toSet()));
        assertEquals(Set.of(20f, 28f, 36f), square.vertices().stream().map(v -> v.position.y).collect(Collectors.toSet()));
    }

    @Test
    void eachBackgroundBuilderDrawsItsTextureAndColours() {
        class_4597.class_4598.Batch multi = slot(new class_1799(item("minecraft:nether_star"))).get(0);
        assertEquals("entity_translucent(epiphany:textures/misc/white.png)", multi.renderType().toString());
        // r1=10 with a1=255 gives 0xFF0A0000 and g2=20 gives 0xFF001400, so both colours of the
        // multi builder reach the vertices.
        assertEquals(Set.of(0xFF0A0000, 0xFF001400), colours(multi));
        class_4597.class_4598.Batch image = slot(new class_1799(item("minecraft:gold_ingot"))).get(0);
        assertEquals("entity_translucent(epiphany:textures/gold.png, missing)", image.renderType().toString());
        // The solid image builder tints the named image with one colour, here with g at 0, which
        // the vertices carry as 0xFFFF00FF.
        assertEquals(Set.of(0xFFFF00FF), colours(image));
        class_4597.class_4598.Batch multiImage = slot(new class_1799(item("minecraft:diamond_pickaxe"))).get(0);
        assertEquals("entity_translucent(epiphany:textures/misc/white.png)", multiImage.renderType().toString());
        // With only r2 set to 0, the pickaxe's square uses the white texture, white for one colour
        // and 0xFF00FFFF for the other.
        assertEquals(Set.of(0xFFFFFFFF, 0xFF00FFFF), colours(multiImage));
    }

    @Test
    void theStackOnTheCursorGetsNoBackground() {
        class_1799 carried = new class_1799(item("minecraft:diamond"));
        minecraft.field_1724.field_7512.setCarried(carried);
        try {
            // The carried stack draws nothing, while a separate diamond stack still gets its
            // square, so the skip is tied to the stack on the cursor, not to the item.
            assertEquals(List.of(), slot(carried));
            assertEquals(1, slot(new class_1799(item("minecraft:diamond"))).size());
        } finally {
            // The cursor is reset to air in finally, since the game is shared with the other
            // tests.
            minecraft.field_1724.field_7512.setCarried(new class_1799(item("minecraft:air")));
        }
    }

    /**
     * Renders a dropped-item entity with a fresh pose stack; as in render, method_22993 is called
     * on the buffers before the drawn batches are taken.
     */
    static List<class_4597.class_4598.Batch> drop(String item) {
        class_1542 entity = new class_1542(minecraft.field_1687, new class_1799(item(item)));
        minecraft.getItemEntityRenderer().render(entity, 0, 0, new class_4587(), minecraft.renderBuffers(), 15728880);
        minecraft.renderBuffers().method_22993();
        return minecraft.renderBuffers().takeDrawn();
    }

    /**
     * Renders a stack through the item renderer in the given display context, with the stack's own
     * model.
     */
    static List<class_4597.class_4598.Batch> render(String item, class_811 context) {
        class_1799 stack = new class_1799(item(item));
        minecraft.getItemRenderer().render(stack, context, false, new class_4587(), minecraft.renderBuffers(), 15728880, class_4608.field_21444, minecraft.getItemRenderer().getModel(stack));
        minecraft.renderBuffers().method_22993();
        return minecraft.renderBuffers().takeDrawn();
    }

    @Test
    void droppedItemGetsTheRaysGroundEffect() {
        List<class_4597.class_4598.Batch> drawn = drop("minecraft:diamond");
        assertTrue(renderTypes(drawn).containsAll(Set.of("dragon_rays", "dragon_rays_depth")));
        // Two rays of three triangles.
        assertEquals(18, drawn.stream().filter(b -> b.renderType().name().equals("dragon_rays")).findFirst().orElseThrow().vertices().size());
        // The first batch mixes opaque white with fully transparent white.
        assertEquals(Set.of(0xFFFFFFFF, 0x00FFFFFF), colours(drawn.get(0)));
    }

    @Test
    void linkToItemChoosesWhichRendererDrawsTheGroundEffect() {
        // link_to_item false: the dropped-item renderer draws it, the item renderer does not.
        assertTrue(renderTypes(drop("minecraft:nether_star")).contains("dragon_rays"));
        // With link_to_item false, the item renderer in the field_4318 context draws only the
        // nether star's own texture.
        assertEquals(Set.of("item_entity_translucent_cull(minecraft:textures/item/nether_star.png, missing)"), renderTypes(render("minecraft:nether_star", class_811.field_4318)));
        // link_to_item true: the item renderer draws it with the model.
        assertTrue(renderTypes(render("minecraft:diamond", class_811.field_4318)).contains("dragon_rays"));
    }

    @Test
    void theGroundEffectIsDrawnOnlyInTheGroundDisplayContext() {
        // In the GUI context the item renderer draws only the diamond's model, with no rays.
        assertEquals(Set.of("item_entity_translucent_cull(minecraft:textures/item/diamond.png, missing)"), renderTypes(render("minecraft:diamond", class_811.GUI)));
    }
}

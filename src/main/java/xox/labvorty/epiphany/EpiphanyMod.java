/*
 * Sets up the mod's content and registers every JSON-driven factory it provides. init first calls
 * init on the item and block holders. It then registers factories in the name-parser,
 * background-builder, ground-renderer, rarity-name and rarity-tooltip registries. Each factory is
 * a lambda keyed by MOD_ID plus a suffix through class_2960.method_60654. It turns a JSON object
 * into a configured instance, filling any absent field with a fixed default. Nothing here reads
 * the JSON itself; the registries hold the lambdas and invoke them later with whatever object they
 * are given.
 */
package xox.labvorty.epiphany;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_2960;

import xox.labvorty.epiphany.data.parser.name.CycledColorsNameParser;
import xox.labvorty.epiphany.data.parser.name.NameParserRegistry;
import xox.labvorty.epiphany.data.parser.name.SingleColorNameParser;
import xox.labvorty.epiphany.data.rarity.background.BackgroundBuilderRegistry;
import xox.labvorty.epiphany.data.rarity.background.MultiColorBackgroundBuilder;
import xox.labvorty.epiphany.data.rarity.background.MultiColoredImageBackgroundBuilder;
import xox.labvorty.epiphany.data.rarity.background.SolidColorBackgroundBuilder;
import xox.labvorty.epiphany.data.rarity.background.SolidColorImageBackgroundBuilder;
import xox.labvorty.epiphany.data.rarity.ground.GroundRendererRegistry;
import xox.labvorty.epiphany.data.rarity.ground.RaysGroundRenderer;
import xox.labvorty.epiphany.data.rarity.rarity_name.CycledColorsRarityNameProvider;
import xox.labvorty.epiphany.data.rarity.rarity_name.RarityNameProviderRegistry;
import xox.labvorty.epiphany.data.rarity.rarity_name.SingleColorRarityNameProvider;
import xox.labvorty.epiphany.data.rarity.tooltip.DefaultRarityTooltipProvider;
import xox.labvorty.epiphany.data.rarity.tooltip.RarityTooltipProviderRegistry;
import xox.labvorty.epiphany.init.EpiphanyBlocks;
import xox.labvorty.epiphany.init.EpiphanyItems;

public final class EpiphanyMod {
    
    /**
     * Namespace prefix for every key registered below and for the default image and translation
     * strings.
     */
    public static final String MOD_ID = "epiphany";
    
    /**
     * Must run once before any registry lookup for these keys, since the factories exist only
     * after the addParser, addBuilder, addRenderer and addProvider calls here.
     */
    public static void init() {
        // Item and block holders are initialised before any factory is registered.
        EpiphanyItems.ITEMS.init();
        EpiphanyBlocks.BLOCKS.init();

        // Each colour channel that is missing defaults to 255, so {"r":10} yields a parser built
        // with (10, 255, 255, 255) and an empty object yields opaque white values.
        NameParserRegistry.addParser(class_2960.method_60654(MOD_ID + ":single_color_parser"), json -> new SingleColorNameParser(json.has("r") ?
                json.get("r").getAsInt() : 255, json.has("g") ? json.get("g").getAsInt() : 255, json.has("b") ?
                json.get("b").getAsInt() : 255, json.has("a") ? json.get("a").getAsInt() : 255));
        // Colours are read as plain integers in array order; the list is built fresh for each
        // call, so instances never share it.
        NameParserRegistry.addParser(class_2960.method_60654(MOD_ID + ":cycled_color_parser"), json -> {
            List<Integer> colors = new ArrayList<>();
            // A missing "colors" key leaves the list empty rather than failing, and the parser is
            // still constructed with zero colours.
            if (json.has("colors")) json.get("colors").getAsJsonArray()
                    .forEach(e -> colors.add(e.getAsInt()));
            return new CycledColorsNameParser(colors);
        });

        // Same channel defaults as the single-colour parser: each absent r, g, b or a becomes 255.
        BackgroundBuilderRegistry.addBuilder(class_2960.method_60654(MOD_ID + ":solid_color"),
                json -> new SolidColorBackgroundBuilder(json.has("r") ?
                json.get("r").getAsInt() : 255, json.has("g") ? json.get("g").getAsInt() : 255, json.has("b") ?
                json.get("b").getAsInt() : 255, json.has("a") ? json.get("a").getAsInt() : 255));
        // Besides the four channels, "image" is passed through class_2960.method_60654. When it is
        // absent the string "epiphany:textures/misc/white.png" is used instead.
        BackgroundBuilderRegistry.addBuilder(class_2960.method_60654(MOD_ID + ":solid_color_image"),
                json -> new SolidColorImageBackgroundBuilder(json.has("r") ?
                json.get("r").getAsInt() : 255, json.has("g") ? json.get("g").getAsInt() : 255, json.has("b") ?
                json.get("b").getAsInt() : 255, json.has("a") ? json.get("a").getAsInt() : 255,
                class_2960.method_60654(json.has("image") ? json.get("image").getAsString() : MOD_ID + ":textures/misc/white.png")));
        // Two colour sets are read with suffixes 1 and 2. Each of the eight fields defaults to 255
        // on its own, so {"r1":0} gives (0,255,255,255) for the first set and all 255 for the
        // second.
        BackgroundBuilderRegistry.addBuilder(class_2960.method_60654(MOD_ID + ":multi_color"),
                json -> new MultiColorBackgroundBuilder(json.has("r1") ? json.get("r1").getAsInt() : 255,
                json.has("g1") ? json.get("g1").getAsInt() : 255, json.has("b1") ? json.get("b1").getAsInt() : 255,
                json.has("a1") ? json.get("a1").getAsInt() : 255, json.has("r2") ? json.get("r2").getAsInt() : 255,
                json.has("g2") ? json.get("g2").getAsInt() : 255, json.has("b2") ? json.get("b2").getAsInt() : 255,
                json.has("a2") ? json.get("a2").getAsInt() : 255));
        // Combines the eight two-set channel fields with the same optional "image" fallback as the
        // solid-colour image builder.
        BackgroundBuilderRegistry.addBuilder(class_2960.method_60654(MOD_ID + ":multi_color_image"),
                json -> new MultiColoredImageBackgroundBuilder(json.has("r1") ? json.get("r1").getAsInt() : 255,
                json.has("g1") ? json.get("g1").getAsInt() : 255, json.has("b1") ? json.get("b1").getAsInt() : 255,
                json.has("a1") ? json.get("a1").getAsInt() : 255, json.has("r2") ? json.get("r2").getAsInt() : 255,
                json.has("g2") ? json.get("g2").getAsInt() : 255, json.has("b2") ? json.get("b2").getAsInt() : 255,
                json.has("a2") ? json.get("a2").getAsInt() : 255,
                class_2960.method_60654(json.has("image") ? json.get("image").getAsString() : MOD_ID + ":textures/misc/white.png")));

        // Defaults: colour channels 255, speed 1, dX/dY/dZ 0, scale 1 and amount 40. So
        // {"amount":8} builds 255,255,255,255,1,0,0,0,1,8.
        GroundRendererRegistry.addRenderer(class_2960.method_60654(MOD_ID + ":rays"),
                json -> new RaysGroundRenderer(json.has("r") ? json.get("r").getAsInt() : 255,
                        json.has("g") ? json.get("g").getAsInt() : 255,
                        json.has("b") ? json.get("b").getAsInt() : 255,
                        json.has("a") ? json.get("a").getAsInt() : 255,
                        json.has("speed") ? json.get("speed").getAsFloat() : 1,
                        json.has("dX") ? json.get("dX").getAsFloat() : 0,
                        json.has("dY") ? json.get("dY").getAsFloat() : 0,
                        json.has("dZ") ? json.get("dZ").getAsFloat() : 0,
                        json.has("scale") ? json.get("scale").getAsFloat() : 1,
                        json.has("amount") ? json.get("amount").getAsInt() : 40));

        // The "rarity_registry_name" string, or "epiphany.rarity.unknown" when absent, is handed
        // to class_2561.method_43471 before the channels, which again default to 255.
        RarityNameProviderRegistry.addProvider(class_2960.method_60654(MOD_ID + ":single_color"),
                json -> new SingleColorRarityNameProvider(class_2561.method_43471(json.has("rarity_registry_name") ?
                json.get("rarity_registry_name").getAsString() : "epiphany.rarity.unknown"),
                json.has("r") ? json.get("r").getAsInt() : 255, json.has("g") ? json.get("g").getAsInt() : 255,
                json.has("b") ? json.get("b").getAsInt() : 255, json.has("a") ? json.get("a").getAsInt() : 255));
        // Same list handling as the cycled-colour parser: a missing "colors" key gives an empty
        // list, paired with the same translation-key fallback.
        RarityNameProviderRegistry.addProvider(class_2960.method_60654(MOD_ID + ":cycled_color"), json -> {
            List<Integer> colors = new ArrayList<>();
            if (json.has("colors")) json.get("colors").getAsJsonArray().forEach(e ->
                    colors.add(e.getAsInt()));
            return new CycledColorsRarityNameProvider(class_2561.method_43471(json.has("rarity_registry_name") ?
                    json.get("rarity_registry_name").getAsString() : "epiphany.rarity.unknown"), colors);
        });

        // The JSON object is ignored; every call returns a new DefaultRarityTooltipProvider.
        RarityTooltipProviderRegistry.addProvider(class_2960.method_60654(MOD_ID + ":default"), json -> new DefaultRarityTooltipProvider());
    }
}

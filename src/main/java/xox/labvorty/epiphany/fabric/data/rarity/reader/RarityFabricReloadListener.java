/*
 * Rebuilds the per-item rarity table from the JSON entries that the parent listener loads under
 * the name "rarities", which is passed to its constructor. method_18788 hands the map to apply.
 * apply clears RarityRegistry.fabricRarities and fetches the five component factory registries
 * once. For each entry it picks a factory per component, applies it to that component's data
 * object, and stores the resulting Rarity under the entry's item. Only "item" is required and
 * every other key has a default, so a file holding just an item still yields a Rarity built from
 * default components.
 */
package xox.labvorty.epiphany.fabric.data.rarity.reader;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.function.Function;

import net.fabricmc.fabric.api.resource.IdentifiableResourceReloadListener;
import net.minecraft.class_1792;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3300;
import net.minecraft.class_3695;
import net.minecraft.class_4309;
import net.minecraft.class_7923;

import xox.labvorty.epiphany.data.parser.name.NameParser;
import xox.labvorty.epiphany.data.parser.name.NameParserRegistry;
import xox.labvorty.epiphany.data.rarity.Rarity;
import xox.labvorty.epiphany.data.rarity.RarityRegistry;
import xox.labvorty.epiphany.data.rarity.background.BackgroundBuilder;
import xox.labvorty.epiphany.data.rarity.background.BackgroundBuilderRegistry;
import xox.labvorty.epiphany.data.rarity.ground.GroundRenderer;
import xox.labvorty.epiphany.data.rarity.ground.GroundRendererRegistry;
import xox.labvorty.epiphany.data.rarity.rarity_name.RarityNameProvider;
import xox.labvorty.epiphany.data.rarity.rarity_name.RarityNameProviderRegistry;
import xox.labvorty.epiphany.data.rarity.tooltip.RarityTooltipProvider;
import xox.labvorty.epiphany.data.rarity.tooltip.RarityTooltipProviderRegistry;

public class RarityFabricReloadListener
        extends class_4309 implements IdentifiableResourceReloadListener {

    public RarityFabricReloadListener() {
        super(new GsonBuilder().create(), "rarities");
    }

    protected void apply(Map<class_2960, JsonElement> resourceLocationJsonElementMap,
                         class_3300 resourceManager, class_3695 profilerFiller) {
        // Clearing first makes each reload replace the table rather than add to it.
        RarityRegistry.fabricRarities.clear();

        // The registries are fetched once before the loop, so every entry looks up its factories
        // in the same maps.
        Map<class_2960, Function<JsonObject, NameParser>> nameParserRegistry = NameParserRegistry.getRegistry();
        Map<class_2960, Function<JsonObject, BackgroundBuilder>> backgroundBuilderRegistry = BackgroundBuilderRegistry.getRegistry();
        Map<class_2960, Function<JsonObject, GroundRenderer>> groundRendererRegistry = GroundRendererRegistry.getRegistry();
        Map<class_2960, Function<JsonObject, RarityNameProvider>> rarityNameProviderRegistry = RarityNameProviderRegistry.getRegistry();
        Map<class_2960, Function<JsonObject, RarityTooltipProvider>> rarityTooltipProviderRegistry = RarityTooltipProviderRegistry.getRegistry();

        for(Map.Entry<class_2960, JsonElement> entry : resourceLocationJsonElementMap.entrySet()) {
            JsonObject json = entry.getValue().getAsJsonObject();

            class_1792 item = class_7923.field_41178.method_10223(class_2960.method_60654(json.get("item").getAsString()));
            // Each component uses the same fallback: if its key is absent, or names an id missing
            // from its registry, the factory just calls the default constructor. For example,
            // "name_parser": "a:unknown" misses in getOrDefault and yields new NameParser().
            Function<JsonObject, NameParser> nameParser = json.has("name_parser") ? nameParserRegistry.getOrDefault(class_2960.method_60654(json.get("name_parser").getAsString()), jsonObject -> new NameParser()) : (jsonObject -> new NameParser()) ;
            Function<JsonObject, BackgroundBuilder> backgroundBuilder = json.has("background_builder") ? backgroundBuilderRegistry.getOrDefault(class_2960.method_60654(json.get("background_builder").getAsString()), jsonObject -> new BackgroundBuilder()) : (jsonObject -> new BackgroundBuilder()) ;
            Function<JsonObject, GroundRenderer> groundRenderer = json.has("ground_renderer") ? groundRendererRegistry.getOrDefault(class_2960.method_60654(json.get("ground_renderer").getAsString()), jsonObject -> new GroundRenderer()) : (jsonObject -> new GroundRenderer()) ;
            boolean linkToItem = json.has("link_to_item") ? json.get("link_to_item").getAsBoolean() : true;
            // The default name provider reads rarity_registry_name from the data object it is
            // applied to, which is rarity_name_data, not the top-level entry. With
            // {"rarity_name_data": {"rarity_registry_name": "x"}} and no rarity_name_provider, it
            // wraps class_2561.method_43471("x"), and without that key it passes an empty string.
            Function<JsonObject, RarityNameProvider> rarityNameProvider = json.has("rarity_name_provider") ? rarityNameProviderRegistry.getOrDefault(class_2960.method_60654(json.get("rarity_name_provider").getAsString()), jsonObject -> new RarityNameProvider(class_2561.method_43471(jsonObject.has("rarity_registry_name") ? jsonObject.get("rarity_registry_name").getAsString() : ""))) : (jsonObject -> new RarityNameProvider(class_2561.method_43471(jsonObject.has("rarity_registry_name") ? jsonObject.get("rarity_registry_name").getAsString() : "")))  ;
            Function<JsonObject, RarityTooltipProvider> rarityTooltipProvider = json.has("rarity_tooltip_provider") ? rarityTooltipProviderRegistry.getOrDefault(class_2960.method_60654(json.get("rarity_tooltip_provider").getAsString()), jsonObject -> new RarityTooltipProvider()) : (jsonObject -> new RarityTooltipProvider()) ;

            // A missing data key passes a fresh empty JsonObject, so each factory must cope with
            // an object that has no members. The arguments follow Rarity's constructor order (name
            // provider, background, name parser, tooltip, ground renderer, link flag), not the
            // order in which the factories were chosen. The table is keyed by item, so a later
            // entry for the same item replaces an earlier one.
            RarityRegistry.fabricRarities.put(item, new Rarity(
                    rarityNameProvider.apply(json.has("rarity_name_data") ? json.get("rarity_name_data").getAsJsonObject() : new JsonObject()),
                    backgroundBuilder.apply(json.has("background_builder_data") ? json.get("background_builder_data").getAsJsonObject() : new JsonObject()),
                    nameParser.apply(json.has("name_parser_data") ? json.get("name_parser_data").getAsJsonObject() : new JsonObject()),
                    rarityTooltipProvider.apply(json.has("rarity_tooltip_data") ? json.get("rarity_tooltip_data").getAsJsonObject() : new JsonObject()),
                    groundRenderer.apply(json.has("ground_renderer_data") ? json.get("ground_renderer_data").getAsJsonObject() : new JsonObject()),
                    linkToItem));
        }
    }

    @Override
    public class_2960 getFabricId() {
        // Identifier that Fabric uses to name this listener, built from "epiphany" and "rarities".
        return class_2960.method_60655("epiphany", "rarities");
    }

    // Reload hook of the parent listener; hands the loaded JSON over to apply
    @Override
    protected void method_18788(Map<class_2960, JsonElement> prepared, class_3300 resourceManager, class_3695 profilerFiller) {
        apply(prepared, resourceManager, profilerFiller);
    }
}

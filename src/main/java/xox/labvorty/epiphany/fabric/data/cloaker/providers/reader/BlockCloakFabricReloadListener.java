/*
 * Rebuilds the block cloak table from the JSON entries that the parent listener loads under the
 * name "block_cloaks", which is passed to its constructor. method_18788 hands the loaded map to
 * apply. apply clears BlockCloakRegistry.fabricBlockCloakRegistry, resolves each entry's block
 * identifiers and turns its four state strings into BlockCloak.State values through parse. It also
 * builds a CloakProvider from the FunctionBuilder registered for the entry's provider id, and
 * stores the provider and the cloak as a pair under the disguised block.
 */
package xox.labvorty.epiphany.fabric.data.cloaker.providers.reader;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import net.fabricmc.fabric.api.resource.IdentifiableResourceReloadListener;
import net.minecraft.class_1297;
import net.minecraft.class_2248;
import net.minecraft.class_2960;
import net.minecraft.class_3300;
import net.minecraft.class_3695;
import net.minecraft.class_4309;
import net.minecraft.class_7923;

import oshi.util.tuples.Pair;

import xox.labvorty.epiphany.data.cloaker.BlockCloak;
import xox.labvorty.epiphany.data.cloaker.BlockCloakRegistry;
import xox.labvorty.epiphany.data.cloaker.CloakProvider;
import xox.labvorty.epiphany.data.cloaker.providers.FunctionBuilder;
import xox.labvorty.epiphany.data.cloaker.providers.ProviderRegistry;

public class BlockCloakFabricReloadListener extends class_4309 implements IdentifiableResourceReloadListener {

    public BlockCloakFabricReloadListener() {
        super(new GsonBuilder().create(), "block_cloaks");
    }

    protected void apply(Map<class_2960, JsonElement> resourceLocationJsonElementMap,
                         class_3300 resourceManager, class_3695 profilerFiller) {

        // Clearing first makes a reload replace the table instead of adding to it, so entries
        // whose files were removed disappear.
        BlockCloakRegistry.fabricBlockCloakRegistry.clear();

        for (Map.Entry<class_2960, JsonElement> entry : resourceLocationJsonElementMap.entrySet()) {
            // Every key read below is required: for a missing key json.get returns null, and the
            // chained call throws out of apply with only the earlier entries stored.
            JsonObject json = entry.getValue().getAsJsonObject();

            class_2248 block = class_7923.field_41175.method_10223(class_2960.method_60654(json.get("block").getAsString()));
            class_2248 cloakBlock = class_7923.field_41175.method_10223(class_2960.method_60654(json.get("cloak_block").getAsString()));
            boolean indestructible = json.get("indestructible").getAsBoolean();
            String modelState = json.get("model_state").getAsString();
            String nameState = json.get("name_state").getAsString();
            String soundState = json.get("sound_state").getAsString();
            String lootState = json.get("loot_state").getAsString();

            List<class_2248> blocks = new ArrayList<>();
            // Each string in loot_tables is resolved the same way as the blocks above, in array
            // order, and an empty array gives an empty list.
            for(JsonElement jsonElement : json.get("loot_tables").getAsJsonArray().asList()) {
                blocks.add(class_7923.field_41175.method_10223(class_2960.method_60654(jsonElement.getAsString())));
            }

            class_2960 providerType = class_2960.method_60654(json.get("provider").getAsString());
            JsonObject providerData = json.get("provider_data").getAsJsonObject();

            BlockCloak cloak = new BlockCloak(cloakBlock, indestructible, parse(modelState), parse(nameState), parse(soundState), parse(lootState), blocks);
            // getOrDefault creates the fallback instance for every entry, even when a provider is
            // found. An unregistered provider id gets this anonymous builder, which just runs
            // FunctionBuilder's own build on provider_data.
            FunctionBuilder functionBuilder = ProviderRegistry.providers.getOrDefault(providerType, new FunctionBuilder() {
                @Override
                public Function<class_1297, Boolean> build(JsonObject data) {
                    return super.build(data);
                }
            });

            CloakProvider cloakProvider = new CloakProvider(functionBuilder.build(providerData));

            // The table is keyed by the disguised block, so when two files name the same block,
            // only the one iterated last is kept.
            BlockCloakRegistry.fabricBlockCloakRegistry.put(block, new Pair<>(cloakProvider, cloak));
        }
    }

    /**
     * Matching is exact and case-sensitive: "mask" gives MASK, "disguise" gives DISGUISE, and any
     * other text, such as "Mask" or "none", gives NONE.
     */
    private BlockCloak.State parse(String state) {
        switch (state) {
            case "mask" -> {
                return BlockCloak.State.MASK;
            } case "disguise" -> {
                return BlockCloak.State.DISGUISE;
            } default -> {
                return BlockCloak.State.NONE;
            }
        }
    }

    @Override
    public class_2960 getFabricId() {
        return class_2960.method_60655("epiphany", "block_cloaks");
    }

    // Reload hook of the parent listener; hands the loaded JSON over to apply
    @Override
    protected void method_18788(Map<class_2960, JsonElement> prepared, class_3300 resourceManager, class_3695 profilerFiller) {
        apply(prepared, resourceManager, profilerFiller);
    }
}

/*
 * Rebuilds the item cloak table from the JSON entries that the parent listener loads under the
 * name "item_cloaks", which is passed to its constructor. method_18788 hands the map to apply.
 * apply clears ItemCloakRegistry.fabricCloakRegistry, reads each entry's item pair and four state
 * strings, and stores a CloakProvider paired with an ItemCloak under the original item. The
 * provider's function comes from the FunctionBuilder registered for the entry's provider id.
 */
package xox.labvorty.epiphany.fabric.data.cloaker.providers.reader;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.function.Function;

import net.fabricmc.fabric.api.resource.IdentifiableResourceReloadListener;
import net.minecraft.class_1297;
import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_3300;
import net.minecraft.class_3695;
import net.minecraft.class_4309;
import net.minecraft.class_7923;

import oshi.util.tuples.Pair;

import xox.labvorty.epiphany.data.cloaker.CloakProvider;
import xox.labvorty.epiphany.data.cloaker.ItemCloak;
import xox.labvorty.epiphany.data.cloaker.ItemCloakRegistry;
import xox.labvorty.epiphany.data.cloaker.providers.FunctionBuilder;
import xox.labvorty.epiphany.data.cloaker.providers.ProviderRegistry;

public class ItemCloakFabricReloadListener extends class_4309 implements IdentifiableResourceReloadListener {

    public ItemCloakFabricReloadListener() {
        super(new GsonBuilder().create(), "item_cloaks");
    }

    protected void apply(Map<class_2960, JsonElement> resourceLocationJsonElementMap,
                         class_3300 resourceManager, class_3695 profilerFiller) {

        // Clearing first makes each reload replace the previous table, so items whose files were
        // removed lose their cloak.
        ItemCloakRegistry.fabricCloakRegistry.clear();

        for (Map.Entry<class_2960, JsonElement> entry : resourceLocationJsonElementMap.entrySet()) {
            // All keys read here are required, and a missing one makes json.get return null, so
            // the chained call throws out of apply with only the earlier entries stored. The key
            // for the last state is "function_state".
            JsonObject json = entry.getValue().getAsJsonObject();

            class_1792 item = class_7923.field_41178.method_10223(class_2960.method_60654(json.get("item").getAsString()));
            class_1792 cloakItem = class_7923.field_41178.method_10223(class_2960.method_60654(json.get("cloak_item").getAsString()));
            String modelState = json.get("model_state").getAsString();
            String nameState = json.get("name_state").getAsString();
            String registryNameState = json.get("registry_name_state").getAsString();
            String functionsState = json.get("function_state").getAsString();

            class_2960 providerType = class_2960.method_60654(json.get("provider").getAsString());
            JsonObject providerData = json.get("provider_data").getAsJsonObject();

            ItemCloak cloak = new ItemCloak(cloakItem, parse(modelState), parse(nameState), parse(registryNameState), parse(functionsState));
            // The fallback is created for every entry. When the provider id is not registered,
            // this anonymous builder is used and simply runs FunctionBuilder's own build on
            // provider_data.
            FunctionBuilder functionBuilder = ProviderRegistry.providers.getOrDefault(providerType, new FunctionBuilder() {
                @Override
                public Function<class_1297, Boolean> build(JsonObject data) {
                    return super.build(data);
                }
            });

            CloakProvider cloakProvider = new CloakProvider(functionBuilder.build(providerData));
            // Prints once for every entry stored, without saying which item it is.
            System.out.println("Registering something!");
            // The table is keyed by the original item, so a later entry for the same item replaces
            // an earlier one.
            ItemCloakRegistry.fabricCloakRegistry.put(item, new Pair<>(cloakProvider, cloak));
        }
    }

    /**
     * Exact, case-sensitive match: only "mask" and "disguise" select MASK and DISGUISE, and
     * anything else, including a misspelled value, becomes NONE.
     */
    private ItemCloak.State parse(String state) {
        switch (state) {
            case "mask" -> {
                return ItemCloak.State.MASK;
            } case "disguise" -> {
                return ItemCloak.State.DISGUISE;
            } default -> {
                return ItemCloak.State.NONE;
            }
        }
    }

    @Override
    public class_2960 getFabricId() {
        return class_2960.method_60655("epiphany", "item_cloaks");
    }

    // Reload hook of the parent listener; hands the loaded JSON over to apply
    @Override
    protected void method_18788(Map<class_2960, JsonElement> prepared, class_3300 resourceManager, class_3695 profilerFiller) {
        apply(prepared, resourceManager, profilerFiller);
    }
}

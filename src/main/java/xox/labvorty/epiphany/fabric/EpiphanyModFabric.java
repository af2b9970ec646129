/*
 * Fabric common entry point. It first runs the shared EpiphanyMod init, then registers two cloak
 * condition builders under the epiphany namespace. Finally it adds three reload listeners on
 * server data resources for item cloaks, block cloaks and rarities. The builders are registered
 * before the listeners are added, so both exist by the time any data reload runs.
 */
package xox.labvorty.epiphany.fabric;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.minecraft.class_2960;
import net.minecraft.class_3264;

import xox.labvorty.epiphany.EpiphanyMod;
import xox.labvorty.epiphany.data.cloaker.providers.EquipmentFunctionBuilder;
import xox.labvorty.epiphany.data.cloaker.providers.ProviderRegistry;
import xox.labvorty.epiphany.fabric.data.cloaker.providers.AdvancementFunctionBuilder;
import xox.labvorty.epiphany.fabric.data.cloaker.providers.reader.BlockCloakFabricReloadListener;
import xox.labvorty.epiphany.fabric.data.cloaker.providers.reader.ItemCloakFabricReloadListener;
import xox.labvorty.epiphany.fabric.data.rarity.reader.RarityFabricReloadListener;

public final class EpiphanyModFabric implements ModInitializer {

    @Override
    public void onInitialize() {
        // This code runs as soon as Minecraft is in a mod-load-ready state.
        // However, some things (like resources) may still be uninitialized.
        // Proceed with mild caution.
        EpiphanyMod.init();

        // Each builder is stored under its own id, "epiphany:advancement" or "epiphany:equipment";
        // reusing an id would replace the earlier builder.
        ProviderRegistry.addProvider(class_2960.method_60655("epiphany", "advancement"), new AdvancementFunctionBuilder());
        ProviderRegistry.addProvider(class_2960.method_60655("epiphany", "equipment"), new EquipmentFunctionBuilder());

        // class_3264.field_14190 is the server data resource type, so these listeners run when
        // data packs load or reload rather than on client resource pack changes.
        ResourceManagerHelper.get(class_3264.field_14190).registerReloadListener(new ItemCloakFabricReloadListener());
        ResourceManagerHelper.get(class_3264.field_14190).registerReloadListener(new BlockCloakFabricReloadListener());
        ResourceManagerHelper.get(class_3264.field_14190).registerReloadListener(new RarityFabricReloadListener());
    }
}

package xox.labvorty.epiphany.fabric.client;

import net.fabricmc.api.ClientModInitializer;

/**
 * The client entry point registers nothing, so all setup lives in the common initializer.
 */
public final class EpiphanyModFabricClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        // This code runs as soon as Minecraft is in a mod-load-ready state.
        // However, some things (like resources) may still be uninitialized.
        // Proceed with mild caution.

    }
}

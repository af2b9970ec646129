// Stand-in for Minecraft's (integrated) server: its level, advancements, loot tables and data reloads.
package net.minecraft.server;

import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.minecraft.ReloadableServerRegistries;
import net.minecraft.ServerAdvancementManager;
import net.minecraft.class_3218;
import net.minecraft.class_3264;
import net.minecraft.class_3300;

public class MinecraftServer {
    private final ServerAdvancementManager advancements = new ServerAdvancementManager();
    private final ReloadableServerRegistries registries = new ReloadableServerRegistries();
    private final class_3218 level = new class_3218(this);

    public ServerAdvancementManager method_3851() {
        return advancements;
    }

    public ReloadableServerRegistries method_58576() {
        return registries;
    }

    public class_3218 overworld() {
        return level;
    }

    /** Runs every data reload listener over the data pack. */
    public void reloadResources(class_3300 resources) {
        ResourceManagerHelper.get(class_3264.field_14190).reload(resources);
    }
}

// Stand-in for Fabric API: keeps the reload listeners of each pack type; the game runs them all on each reload.
package net.fabricmc.fabric.api.resource;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_3264;
import net.minecraft.class_3300;

public final class ResourceManagerHelper {
    private static final Map<class_3264, ResourceManagerHelper> HELPERS = new EnumMap<>(class_3264.class);
    private final List<IdentifiableResourceReloadListener> listeners = new ArrayList<>();

    public static ResourceManagerHelper get(class_3264 type) {
        return HELPERS.computeIfAbsent(type, t -> new ResourceManagerHelper());
    }

    public void registerReloadListener(IdentifiableResourceReloadListener listener) {
        listeners.add(listener);
    }

    public List<IdentifiableResourceReloadListener> getListeners() {
        return listeners;
    }

    /** Runs every registered listener over the given resources, in registration order. */
    public void reload(class_3300 resourceManager) {
        for (IdentifiableResourceReloadListener listener : listeners) listener.reload(resourceManager);
    }
}

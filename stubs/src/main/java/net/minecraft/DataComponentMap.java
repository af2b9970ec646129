// Stand-in for Minecraft's DataComponentMap: the components on a stack, the item's defaults first.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public final class DataComponentMap {
    private final Map<class_9331<?>, Object> values = new LinkedHashMap<>();

    /**
     * Copies defaults once; the game's patched map reads its prototype live.
     */
    public DataComponentMap(DataComponentMap defaults) {
        if (defaults != null) values.putAll(defaults.values);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(class_9331<T> type) {
        return (T) values.get(type);
    }

    public <T> void set(class_9331<T> type, T value) {
        if (value == null) values.remove(type);
        else values.put(type, value);
    }

    public int method_57835() {
        return values.size();
    }
}

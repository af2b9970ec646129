// Stand-in for Minecraft's (defaulted) Registry: values by id, in registration order; an unknown id gives the default entry.
package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Stream;

public class class_2378<T> {
    private final class_2960 defaultId;
    private final Map<class_2960, class_6880<T>> byId = new LinkedHashMap<>();
    private final Map<T, class_2960> ids = new HashMap<>();

    public class_2378(String defaultId) {
        this.defaultId = class_2960.method_60654(defaultId);
    }

    /**
     * Nothing here freezes the registry, whereas the game's built-in registries reject new entries
     * once frozen.
     */
    public static <T> class_6880<T> method_47985(class_2378<T> registry, class_2960 id, T value) {
        if (registry.byId.containsKey(id)) throw new IllegalStateException("Duplicate registration " + id);
        class_6880<T> holder = new class_6880<>(value);
        registry.byId.put(id, holder);
        registry.ids.put(value, id);
        return holder;
    }

    public T method_10223(class_2960 id) {
        class_6880<T> holder = byId.getOrDefault(id, byId.get(defaultId));
        return holder != null ? holder.comp_349() : null;
    }

    public class_2960 method_10221(T value) {
        return ids.getOrDefault(value, defaultId);
    }

    public boolean containsKey(class_2960 id) {
        return byId.containsKey(id);
    }

    public Stream<T> method_10220() {
        return byId.values().stream().map(class_6880::comp_349);
    }
}

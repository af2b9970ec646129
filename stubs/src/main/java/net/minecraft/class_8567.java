// Stand-in for Minecraft's LootParams and its Builder.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/**
 * Building checks only that required parameters are present and keeps just the level; Minecraft's
 * also rejects parameters the set does not allow, and keeps them all.
 */
public final class class_8567 {
    private final class_3218 level;

    private class_8567(class_3218 level) {
        this.level = level;
    }

    public class_3218 method_51863() {
        return level;
    }

    public static class class_8568 {
        private final class_3218 level;
        private final Map<LootContextParam<?>, Object> params = new HashMap<>();

        public class_8568(class_3218 level) {
            this.level = level;
        }

        public <T> class_8568 method_51874(LootContextParam<T> param, T value) {
            params.put(param, value);
            return this;
        }

        @SuppressWarnings("unchecked")
        public <T> T method_51876(LootContextParam<T> param) {
            return (T) params.get(param);
        }

        /** Fails when a parameter the set requires is missing. */
        public class_8567 method_51875(LootContextParamSet set) {
            for (LootContextParam<?> param : set.required()) {
                if (!params.containsKey(param)) throw new IllegalArgumentException("Missing required loot parameter " + param.name());
            }
            return new class_8567(level);
        }
    }
}

package xox.labvorty.epiphany.data.cloaker.providers;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2960;

/**
 * Public mutable map of builders. Adding a key again replaces the earlier builder.
 */
public class ProviderRegistry {
    public static final Map<class_2960, FunctionBuilder> providers = new HashMap<>();

    /**
     * Uses a plain put, so the last registration for an id wins.
     */
    public static void addProvider(class_2960 resourceLocation, FunctionBuilder functionBuilder) {
        providers.put(resourceLocation, functionBuilder);
    }
}

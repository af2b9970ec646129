/*
 * Queues suppliers under ids built from the mod id and each name; only init registers them,
 * storing one holder per id. The entry that register hands back looks its holder up by id on every
 * call, so it must not be read until init has run. Registering the same name twice keeps the later
 * supplier but in the first one's place in the order.
 */
package xox.labvorty.epiphany.utilities.fabric;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_6880;

import xox.labvorty.epiphany.utilities.DeferredRegister;
import xox.labvorty.epiphany.utilities.RegistryEntryHolder;

public class FabricDeferredRegister<T> implements DeferredRegister<T> {

    private final class_2378<T> registry;
    private final String modId;
    private final Map<class_2960, Supplier<? extends T>> entries = new LinkedHashMap<>();
    /**
     * Written only by init and read by every returned entry, this map is the state that links the
     * two steps.
     */
    private final Map<class_2960, FabricRegistryEntryHolder<T>> holders = new LinkedHashMap<>();

    public FabricDeferredRegister(class_2378<T> registry, String modId) {
        this.registry = registry;
        this.modId = modId;
    }

    /**
     * The id is the name in the register's namespace. Reading the entry before init finds no holder.
     */
    @Override
    public <I extends T> RegistryEntryHolder<T> register(String name, Supplier<I> supplier) {
        class_2960 id = class_2960.method_60655(modId, name);
        entries.put(id, supplier);
        return new RegistryEntryHolder<>() {
            @Override
            public class_6880<T> holder() {
                return holders.get(id).holder();
            }

            @Override
            public class_2960 getId() {
                return id;
            }
        };
    }

    /**
     * Registers every entry, in the order they were added.
     */
    @Override
    public void init() {
        entries.forEach((id, supplier) -> holders.put(id, FabricRegistryEntryHolder.of(registry, id, supplier)));
    }

}

/*
 * Pairs a class_2960 id with the class_6880 returned by passing a supplied value to
 * class_2378.method_47985, and exposes both through RegistryEntryHolder. The constructor is
 * private, so instances come only from the static of factory.
 */
package xox.labvorty.epiphany.utilities.fabric;

import java.util.function.Supplier;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_6880;

import xox.labvorty.epiphany.utilities.RegistryEntryHolder;

public class FabricRegistryEntryHolder<T> implements RegistryEntryHolder<T> {

    private final class_2960 id;
    private final class_6880<T> value;

    private FabricRegistryEntryHolder(class_2960 id, class_6880<T> value) {
        this.id = id;
        this.value = value;
    }

    public static <T, I extends T> FabricRegistryEntryHolder<T> of(class_2378<T> registry, class_2960 id, Supplier<I> supplier) {
        // The supplier is invoked exactly once, here, so the value is created during this call and
        // not later on get().
        return new FabricRegistryEntryHolder<>(id, class_2378.method_47985(registry, id, supplier.get()));

    }

    @Override
    public class_6880<T> holder() {
        return value;
    }

    @Override
    public class_2960 getId() {
        return id;
    }

}

package xox.labvorty.epiphany.utilities;

import java.util.function.Supplier;

import net.minecraft.class_2960;

/**
 * A registered value together with the id it was registered under.
 */
public interface RegistryEntry<T> extends Supplier<T> {

    /**
     * Redeclared from Supplier so callers get the registered value itself.
     */
    @Override
    T get();

    class_2960 getId();

}

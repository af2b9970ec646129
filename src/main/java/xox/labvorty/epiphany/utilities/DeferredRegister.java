package xox.labvorty.epiphany.utilities;

import java.util.function.Supplier;

/**
 * Collects entries for one registry and namespace; they reach the registry when init runs.
 */
public interface DeferredRegister<T> {

    /**
     * The supplier is kept until init; the returned entry reads the registered value after that.
     */
    <I extends T> RegistryEntryHolder<T> register(String name, Supplier<I> supplier);

    void init();

}

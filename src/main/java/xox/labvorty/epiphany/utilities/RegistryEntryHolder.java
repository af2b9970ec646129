/*
 * Gives an entry a class_6880 and derives get() from that holder's comp_349.
 */
package xox.labvorty.epiphany.utilities;

import net.minecraft.class_6880;

public interface RegistryEntryHolder<T> extends RegistryEntry<T> {

    class_6880<T> holder();

    @Override
    default T get() {
        return holder().comp_349();
    }

}

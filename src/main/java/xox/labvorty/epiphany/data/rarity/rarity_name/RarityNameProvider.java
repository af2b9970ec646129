/*
 * Holds a text component and returns it unchanged as the rarity name; subclasses may restyle it.
 */
package xox.labvorty.epiphany.data.rarity.rarity_name;

import net.minecraft.class_2561;

public class RarityNameProvider {
    protected class_2561 name;

    public RarityNameProvider(class_2561 name) {
        this.name = name;
    }

    public class_2561 getRarityName() {
        return name;
    }

}

// Stand-in for Minecraft's LootContextParamSets.
package net.minecraft;

import java.util.Set;

public final class class_173 {
    public static final LootContextParamSet field_1172 = new LootContextParamSet(Set.of(class_181.field_1224, class_181.ORIGIN, class_181.TOOL));
}

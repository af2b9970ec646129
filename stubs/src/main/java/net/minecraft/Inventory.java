// Stand-in for Minecraft's player Inventory: one stack per equipment slot.
package net.minecraft;

import java.util.EnumMap;
import java.util.Map;

public class Inventory {
    private final Map<class_1304, class_1799> slots = new EnumMap<>(class_1304.class);

    public class_1799 get(class_1304 slot) {
        return slots.computeIfAbsent(slot, s -> new class_1799(class_1802.field_8162));
    }

    public void set(class_1304 slot, class_1799 stack) {
        slots.put(slot, stack);
    }

    /** Ticks every stack, as the game does each tick, so each item knows who holds it. */
    public void tick(class_1657 player) {
        for (class_1304 slot : class_1304.values()) get(slot).inventoryTick(player.method_37908(), player, slot.ordinal(), slot == class_1304.field_6173);
    }
}

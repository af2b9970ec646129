// Stand-in for Minecraft's Player: equipment, the open menu, and mining with the held item.
package net.minecraft;

public class class_1657 extends class_1297 {
    public ContainerMenu field_7512 = new ContainerMenu();
    private final Inventory inventory;

    public class_1657(class_1937 level, Inventory inventory) {
        super(level);
        this.inventory = inventory;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public class_1799 method_6118(class_1304 slot) {
        return inventory.get(slot);
    }

    public class_1799 method_5998(class_1268 hand) {
        return inventory.get(hand == class_1268.MAIN_HAND ? class_1304.field_6173 : class_1304.field_6171);
    }

    /**
     * Only the held item's speed; the game also applies efficiency, haste, mining fatigue, and the
     * underwater and airborne penalties.
     */
    public float getDestroySpeed(class_2680 state) {
        class_1799 held = method_5998(class_1268.MAIN_HAND);
        return held.method_7909().getDestroySpeed(held, state);
    }

    public boolean hasCorrectToolForDrops(class_2680 state) {
        class_1799 held = method_5998(class_1268.MAIN_HAND);
        return !state.method_26204().requiresCorrectToolForDrops() || held.method_7909().isCorrectToolForDrops(held, state);
    }
}

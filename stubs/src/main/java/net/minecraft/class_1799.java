// Stand-in for Minecraft's ItemStack: an item, a count and its components, with the name and tooltip the game shows.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public final class class_1799 {
    private final class_1792 item;
    private int count;
    private final DataComponentMap components;

    public class_1799(class_1792 item) {
        this(item, 1);
    }

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
        this.components = new DataComponentMap(item.components());
    }

    public class_1792 method_7909() {
        return method_7960() ? class_1802.field_8162 : item;
    }

    public boolean method_7960() {
        return item == class_1802.field_8162 || count <= 0;
    }

    public int getCount() {
        return count;
    }

    public void shrink(int amount) {
        count -= amount;
    }

    public <T> T method_57824(class_9331<T> type) {
        return components.get(type);
    }

    public boolean method_57826(class_9331<?> type) {
        return components.get(type) != null;
    }

    public <T> void set(class_9331<T> type, T value) {
        components.set(type, value);
    }

    public DataComponentMap method_57353() {
        return components;
    }

    public boolean method_31574(class_1792 other) {
        return method_7909() == other;
    }

    public boolean method_7986() {
        // The game also requires a damage component to be present before a stack counts as
        // damageable; here a max damage and no unbreakable mark are enough.
        return method_57826(class_9334.MAX_DAMAGE) && !method_57826(class_9334.field_49630);
    }

    public int method_7936() {
        Integer max = method_57824(class_9334.MAX_DAMAGE);
        return max != null ? max : 0;
    }

    public int method_7919() {
        Integer damage = method_57824(class_9334.DAMAGE);
        return damage != null ? damage : 0;
    }

    public ItemRarity method_7932() {
        ItemRarity rarity = method_57824(class_9334.RARITY);
        return rarity != null ? rarity : ItemRarity.COMMON;
    }

    public class_2561 method_7964() {
        class_2561 custom = method_57824(class_9334.field_49631);
        if (custom != null) return custom;
        class_2561 itemName = method_57824(class_9334.field_50239);
        return itemName != null ? itemName : item.method_7864(this);
    }

    public void inventoryTick(class_1937 level, class_1297 entity, int slot, boolean selected) {
        if (!method_7960()) item.inventoryTick(this, level, entity, slot, selected);
    }

    protected <T extends class_9299> void method_57369(class_9331<T> type, class_1792.class_9635 context, Consumer<class_2561> adder, class_1836 flag) {
        T value = method_57824(type);
        if (value != null) value.addToTooltip(context, adder, flag);
    }

    protected void method_57363(Consumer<class_2561> adder, class_1657 player) {
        TooltipLines modifiers = method_57824(class_9334.ATTRIBUTE_MODIFIERS);
        if (modifiers == null) return;
        adder.accept(class_5244.field_39003);
        // Always the main-hand heading here; the game adds one heading per slot group that has
        // modifiers.
        adder.accept(class_2561.method_43471("item.modifiers.mainhand").method_27692(class_124.GRAY));
        modifiers.lines().forEach(adder);
    }

    public List<class_2561> getTooltipLines(class_1792.class_9635 context, class_1657 player, class_1836 flag) {
        List<class_2561> lines = new ArrayList<>();
        class_5250 name = class_2561.method_43473().method_10852(method_7964()).method_27692(method_7932().method_58413());
        if (method_57826(class_9334.field_49631)) name.method_27692(class_124.field_1056);
        lines.add(name);
        if (!method_57826(class_9334.field_49638)) item.method_7851(this, context, lines, flag);
        Consumer<class_2561> adder = lines::add;
        for (class_9331<TooltipLines> type : List.of(class_9334.field_52175, class_9334.field_49607, class_9334.field_49643,
                class_9334.field_49633, class_9334.field_49644, class_9334.field_49632)) {
            method_57369(type, context, adder, flag);
        }
        method_57363(adder, player);
        method_57369(class_9334.field_49630, context, adder, flag);
        if (flag.method_8035()) {
            if (method_7986()) lines.add(class_2561.method_43469("item.durability", method_7936() - method_7919(), method_7936()));
            lines.add(class_2561.method_43470(item.toString()).method_27692(class_124.field_1063));
            // Counts only the components set on the item or the stack, so the number shown here is
            // smaller than the game's for the same stack.
            lines.add(class_2561.method_43469("item.components", components.method_57835()).method_27692(class_124.field_1063));
        }
        return lines;
    }

    @Override
    public String toString() {
        return count + " " + method_7909();
    }
}

// Stand-in for Minecraft's Item: default components and the use, mining and tooltip behaviour the game asks of it.
package net.minecraft;

import java.util.List;

public class class_1792 {
    private final DataComponentMap components;

    public class_1792(Properties properties) {
        this.components = properties.components;
    }

    /** Stand-in for Item.Properties: the default components of the item's stacks. */
    public static class Properties {
        /**
         * Starts empty, unlike the game, where every item also carries common defaults such as max
         * stack size and rarity, so component counts here run lower.
         */
        private final DataComponentMap components = new DataComponentMap(null);

        public <T> Properties component(class_9331<T> type, T value) {
            components.set(type, value);
            return this;
        }
    }

    /** Stand-in for Item.TooltipContext. */
    public interface class_9635 {
        class_9635 EMPTY = new class_9635() {
        };
    }

    public DataComponentMap components() {
        return components;
    }

    public String getDescriptionId() {
        class_2960 id = class_7923.field_41178.method_10221(this);
        return "item." + id.getNamespace() + "." + id.getPath();
    }

    public class_2561 method_7864(class_1799 stack) {
        return class_2561.method_43471(getDescriptionId());
    }

    public class_1799 method_7854() {
        return new class_1799(this);
    }

    public class_1271<class_1799> method_7836(class_1937 level, class_1657 player, class_1268 hand) {
        return class_1271.pass(player.method_5998(hand));
    }

    public class_1269 method_7884(class_1838 context) {
        return class_1269.PASS;
    }

    public void method_7851(class_1799 stack, class_9635 context, List<class_2561> lines, class_1836 flag) {
    }

    public float getDestroySpeed(class_1799 stack, class_2680 state) {
        class_9424 tool = stack.method_57824(class_9334.field_50077);
        return tool != null ? tool.method_58425(state) : 1.0F;
    }

    public boolean isCorrectToolForDrops(class_1799 stack, class_2680 state) {
        class_9424 tool = stack.method_57824(class_9334.field_50077);
        return tool != null && tool.method_58426(state);
    }

    public void inventoryTick(class_1799 stack, class_1937 level, class_1297 entity, int slot, boolean selected) {
    }

    @Override
    public String toString() {
        return class_7923.field_41178.method_10221(this).toString();
    }
}

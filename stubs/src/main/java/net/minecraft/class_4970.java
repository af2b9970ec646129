// Stand-in for Minecraft's BlockBehaviour: hardness, sound, loot table, shape, and mining progress and drops from them.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public abstract class class_4970 {
    protected final class_2498 soundType;
    protected final Properties properties;
    private class_5321<class_52> lootTable;

    protected class_4970(Properties properties) {
        this.soundType = properties.sound;
        this.properties = properties;
    }

    /** Stand-in for BlockBehaviour.Properties. */
    public static class Properties {
        float hardness = 1.0F;
        class_2498 sound = class_2498.STONE;
        boolean requiresCorrectTool;
        boolean noLoot;
        String drops;
        RenderShape renderShape = RenderShape.MODEL;
        /** The shape of a state, from its property values. */
        Function<Map<Property, String>, VoxelShape> shape = values -> VoxelShape.BLOCK;
        final List<Property> stateProperties = new ArrayList<>();

        public Properties strength(float hardness) {
            this.hardness = hardness;
            return this;
        }

        public Properties sound(class_2498 sound) {
            this.sound = sound;
            return this;
        }

        public Properties requiresCorrectToolForDrops() {
            this.requiresCorrectTool = true;
            return this;
        }

        public Properties noLootTable() {
            this.noLoot = true;
            return this;
        }

        /** The item the block's loot table drops, when it is not the block's own. */
        public Properties drops(String itemId) {
            this.drops = itemId;
            return this;
        }

        public Properties shape(RenderShape renderShape, VoxelShape shape) {
            return shape(renderShape, values -> shape);
        }

        public Properties shape(RenderShape renderShape, Function<Map<Property, String>, VoxelShape> shape) {
            this.renderShape = renderShape;
            this.shape = shape;
            return this;
        }

        public Properties property(Property property) {
            stateProperties.add(property);
            return this;
        }
    }

    public class_5321<class_52> method_26162() {
        if (properties.noLoot) return class_39.field_844;
        if (lootTable == null) {
            class_2960 id = class_7923.field_41175.method_10221((class_2248) this);
            lootTable = new class_5321<>("loot_table", class_2960.method_60655(id.getNamespace(), "blocks/" + id.getPath()));
        }
        return lootTable;
    }

    /** The item id the loot table drops. */
    public String getDropId() {
        return properties.drops != null ? properties.drops : class_7923.field_41175.method_10221((class_2248) this).toString();
    }

    public boolean requiresCorrectToolForDrops() {
        return properties.requiresCorrectTool;
    }

    public float getDestroyProgress(class_2680 state, class_1657 player, class_1922 level, class_2338 pos) {
        if (properties.hardness < 0) return 0.0F;
        return player.getDestroySpeed(state) / properties.hardness / (player.hasCorrectToolForDrops(state) ? 30 : 100);
    }

    public List<class_1799> getDrops(class_2680 state, class_8567.class_8568 builder) {
        class_5321<class_52> key = method_26162();
        if (key == class_39.field_844) return List.of();
        class_8567 params = builder.method_51874(class_181.field_1224, state).method_51875(class_173.field_1172);
        // The table's method_51878 here returns one stack of each listed item on every call, with
        // none of the random rolls or conditions that the game's loot tables apply.
        return params.method_51863().method_8503().method_58576().method_58295(key).method_51878(params);
    }

    public class_2498 getSoundType(class_2680 state) {
        return soundType;
    }
}

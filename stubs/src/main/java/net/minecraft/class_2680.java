// Stand-in for Minecraft's BlockState: a block with one value for each of its properties.
package net.minecraft;

import java.util.Collection;
import java.util.Map;
import java.util.stream.Collectors;

public final class class_2680 {
    private final class_2248 block;
    private final Map<Property, String> values;

    class_2680(class_2248 block, Map<Property, String> values) {
        this.block = block;
        this.values = values;
    }

    public class_2248 method_26204() {
        return block;
    }

    public boolean isAir() {
        // Any invisible render shape counts as air here, where the game uses the block's own air
        // flag instead.
        return block.properties.renderShape == RenderShape.INVISIBLE;
    }

    public RenderShape method_26217() {
        return block.properties.renderShape;
    }

    public VoxelShape method_26220(class_1922 level, class_2338 pos) {
        return block.properties.shape.apply(values);
    }

    public Collection<Property> method_28501() {
        return values.keySet();
    }

    public boolean method_28498(Property property) {
        return values.containsKey(property);
    }

    @Override
    public String toString() {
        if (values.isEmpty()) return block.toString();
        return block + values.entrySet().stream().map(e -> e.getKey().name() + "=" + e.getValue()).collect(Collectors.joining(",", "[", "]"));
    }
}

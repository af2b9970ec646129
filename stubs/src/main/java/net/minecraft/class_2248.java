// Stand-in for Minecraft's Block: its states, description id and name.
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_2248 extends class_4970 {
    private final List<class_2680> states = new ArrayList<>();

    public class_2248(Properties properties) {
        super(properties);
        List<Map<Property, String>> combinations = new ArrayList<>(List.of(new LinkedHashMap<>()));
        for (Property property : properties.stateProperties) {
            List<Map<Property, String>> next = new ArrayList<>();
            for (Map<Property, String> values : combinations) {
                for (String value : property.values()) {
                    Map<Property, String> copy = new LinkedHashMap<>(values);
                    copy.put(property, value);
                    next.add(copy);
                }
            }
            combinations = next;
        }
        combinations.forEach(values -> states.add(new class_2680(this, values)));
    }

    /**
     * The default here is the first combination, each property at its first listed value, where
     * the game uses the state the block registers as its default.
     */
    public class_2680 method_9564() {
        return states.get(0);
    }

    public List<class_2680> getStates() {
        return states;
    }

    public String method_9539() {
        class_2960 id = class_7923.field_41175.method_10221(this);
        return "block." + id.getNamespace() + "." + id.getPath();
    }

    public class_5250 getName() {
        return class_2561.method_43471(method_9539());
    }

    @Override
    public String toString() {
        return class_7923.field_41175.method_10221(this).toString();
    }
}

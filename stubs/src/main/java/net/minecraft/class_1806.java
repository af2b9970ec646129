// Stand-in for Minecraft's MapItem (the filled map).
package net.minecraft;

public class class_1806 extends class_1792 {
    public class_1806(class_1792.Properties properties) {
        super(properties);
    }

    public static class_2561 method_53836(class_9209 mapId) {
        return class_2561.method_43469("filled_map.id", mapId.id()).method_27692(class_124.GRAY);
    }
}

// Stand-in for Minecraft's ModelManager: here only the missing model.
package net.minecraft;

public class class_1092 {
    private final class_1087 missing = new class_1087("minecraft:builtin/missing", class_2960.method_60654("textures/misc/missing.png"));

    public class_1087 method_4744() {
        return missing;
    }
}

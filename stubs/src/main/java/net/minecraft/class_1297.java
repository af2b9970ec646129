// Stand-in for Minecraft's Entity: something in a level.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_1297 {
    private final class_1937 level;

    public class_1297(class_1937 level) {
        this.level = level;
    }

    public class_1937 method_37908() {
        return level;
    }

    public MinecraftServer method_5682() {
        return level.method_8503();
    }
}

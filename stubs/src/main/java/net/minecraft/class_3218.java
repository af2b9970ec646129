// Stand-in for Minecraft's ServerLevel: a level that knows its server.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    private final MinecraftServer server;

    public class_3218(MinecraftServer server) {
        this.server = server;
    }

    @Override
    public MinecraftServer method_8503() {
        return server;
    }
}

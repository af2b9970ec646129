// Stand-in for Minecraft's Level: blocks by position and the game time.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.MinecraftServer;

public class class_1937 implements class_1922 {
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    /**
     * Nothing here sets it, so the game time stays 0, unlike a ticking level.
     */
    private long gameTime;

    public long method_8510() {
        return gameTime;
    }

    public MinecraftServer method_8503() {
        return null;
    }

    @Override
    public class_2680 getBlockState(class_2338 pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.method_9564());
    }

    public void setBlock(class_2338 pos, class_2680 state) {
        blocks.put(pos, state);
    }
}

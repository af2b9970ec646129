// Stand-in for Minecraft's Bootstrap: registers the vanilla blocks, then the vanilla items.
package net.minecraft;

public final class Bootstrap {
    public static void bootStrap() {
        Blocks.bootStrap();
        class_1802.bootStrap();
    }
}

// Stand-in for Minecraft's LocalPlayer: the client's own player.
package net.minecraft;

public class LocalPlayer extends class_1657 {
    public LocalPlayer(class_1937 level, Inventory inventory) {
        super(level, inventory);
    }
}

// Stand-in for Minecraft's RenderShape.
package net.minecraft;

public enum RenderShape {
    INVISIBLE,
    MODEL
}

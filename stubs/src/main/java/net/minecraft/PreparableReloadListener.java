// Stand-in for Minecraft's PreparableReloadListener: reads its part of the resources on each reload.
package net.minecraft;

public interface PreparableReloadListener {
    void reload(class_3300 resourceManager);
}

// Stand-in for Fabric API: a reload listener with an id.
package net.fabricmc.fabric.api.resource;

import net.minecraft.PreparableReloadListener;
import net.minecraft.class_2960;

public interface IdentifiableResourceReloadListener extends PreparableReloadListener {
    class_2960 getFabricId();
}

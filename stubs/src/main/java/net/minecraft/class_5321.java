// Stand-in for Minecraft's ResourceKey: an id within a registry.
package net.minecraft;

public record class_5321<T>(String registry, class_2960 location) {
    @Override
    public String toString() {
        return registry + "/" + location;
    }
}

// Stand-in for Minecraft's BakedModel: a named model of one textured square.
package net.minecraft;

public record class_1087(String name, class_2960 texture) {
    @Override
    public String toString() {
        return name;
    }
}

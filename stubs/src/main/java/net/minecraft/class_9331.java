// Stand-in for Minecraft's DataComponentType: a named kind of data on an item stack.
package net.minecraft;

public record class_9331<T>(String name) {
    @Override
    public String toString() {
        return name;
    }
}

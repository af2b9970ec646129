// Stand-in for Minecraft's MapId.
package net.minecraft;

public record class_9209(int id) {
}

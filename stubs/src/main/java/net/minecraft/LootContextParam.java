// Stand-in for Minecraft's LootContextParam: a named parameter of a loot roll.
package net.minecraft;

public record LootContextParam<T>(String name) {
}

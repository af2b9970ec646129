// Stand-in for Minecraft's AdvancementHolder: an advancement by id.
package net.minecraft;

public record class_8779(class_2960 id) {
    @Override
    public String toString() {
        return id.toString();
    }
}

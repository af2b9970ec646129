// Stand-in for Minecraft's TooltipFlag: normal or advanced (F3+H) tooltips.
package net.minecraft;

public record class_1836(boolean advanced) {
    public static final class_1836 NORMAL = new class_1836(false);
    public static final class_1836 ADVANCED = new class_1836(true);

    public boolean method_8035() {
        return advanced;
    }
}

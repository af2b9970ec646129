// Stand-in for Minecraft's FastColor.
package net.minecraft;

public final class class_5253 {
    public static final class class_5254 {
        public static int method_27764(int alpha, int red, int green, int blue) {
            return alpha << 24 | red << 16 | green << 8 | blue;
        }
    }
}

// Stand-in for Minecraft's BlockGetter.
package net.minecraft;

public interface class_1922 {
    class_2680 getBlockState(class_2338 pos);
}

// Stand-in for Minecraft's RandomSource, on java.util.Random.
package net.minecraft;

import java.util.Random;

/**
 * Offers only two methods, over java.util.Random; Minecraft's RandomSource declares many more.
 */
public interface class_5819 {
    static class_5819 method_43047() {
        return of(new Random());
    }

    static class_5819 method_43049(long seed) {
        return of(new Random(seed));
    }

    private static class_5819 of(Random random) {
        return new class_5819() {
            @Override
            public int method_39332(int min, int max) {
                return random.nextInt(max - min + 1) + min;
            }

            @Override
            public float method_43057() {
                return random.nextFloat();
            }
        };
    }

    /** Between min and max, both included. */
    int method_39332(int min, int max);

    float method_43057();
}

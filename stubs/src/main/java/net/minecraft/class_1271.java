// Stand-in for Minecraft's InteractionResultHolder: a result and the stack it leaves.
package net.minecraft;

public record class_1271<T>(class_1269 result, T object) {
    public static <T> class_1271<T> success(T object) {
        return new class_1271<>(class_1269.field_5812, object);
    }

    public static <T> class_1271<T> pass(T object) {
        return new class_1271<>(class_1269.PASS, object);
    }

    public static <T> class_1271<T> method_22431(T object) {
        return new class_1271<>(class_1269.field_5814, object);
    }

    @Override
    public String toString() {
        return result + " " + object;
    }
}

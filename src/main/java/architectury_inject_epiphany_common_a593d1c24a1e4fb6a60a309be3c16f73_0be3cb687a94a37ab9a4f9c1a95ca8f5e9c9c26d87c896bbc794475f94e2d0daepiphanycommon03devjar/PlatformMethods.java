/*
 * Reports the current platform target, which here is always the constant string "fabric".
 */
package architectury_inject_epiphany_common_a593d1c24a1e4fb6a60a309be3c16f73_0be3cb687a94a37ab9a4f9c1a95ca8f5e9c9c26d87c896bbc794475f94e2d0daepiphanycommon03devjar;

public final class PlatformMethods {
    public static String getCurrentTarget() {
        return "fabric";
    }
}

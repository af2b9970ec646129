// Stand-in for Minecraft's Component: text with a style and appended siblings.
package net.minecraft;

public interface class_2561 {
    static class_5250 method_43473() {
        return new class_5250("", null, new Object[0]);
    }

    static class_5250 method_43470(String text) {
        return new class_5250(text, null, new Object[0]);
    }

    static class_5250 method_43471(String key) {
        return new class_5250(null, key, new Object[0]);
    }

    static class_5250 method_43469(String key, Object... args) {
        return new class_5250(null, key, args);
    }

    /** A styled, independent copy. */
    class_5250 method_27661();

    /** The plain text, siblings included; a translatable part shows its key, as no translation is loaded. */
    String getString();
}

// Stand-in for Minecraft's MutableComponent. It prints as its text, each styled part as <style>text</>.
package net.minecraft;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

public class class_5250 implements class_2561 {
    private final String literal;
    private final String key;
    private final Object[] args;
    private final List<class_2561> siblings = new ArrayList<>();
    private final Set<class_124> formats = new LinkedHashSet<>();
    private Integer color;

    class_5250(String literal, String key, Object[] args) {
        this.literal = literal;
        this.key = key;
        this.args = args;
    }

    public class_5250 method_10852(class_2561 sibling) {
        siblings.add(sibling);
        return this;
    }

    public class_5250 method_27692(class_124 format) {
        if (format.getColor() != null) color = format.getColor();
        else formats.add(format);
        return this;
    }

    public class_5250 method_54663(int color) {
        this.color = color;
        return this;
    }

    @Override
    public class_5250 method_27661() {
        class_5250 copy = new class_5250(literal, key, args);
        copy.color = color;
        copy.formats.addAll(formats);
        // Each sibling is copied here, while the game's copy puts the same sibling components into
        // a new list.
        siblings.forEach(s -> copy.siblings.add(s.method_27661()));
        return copy;
    }

    private String ownText() {
        if (key == null) return literal;
        if (args.length == 0) return key;
        return key + Arrays.stream(args).map(String::valueOf).collect(Collectors.joining(", ", "(", ")"));
    }

    @Override
    public String getString() {
        StringBuilder text = new StringBuilder(ownText());
        siblings.forEach(s -> text.append(s.getString()));
        return text.toString();
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(ownText());
        siblings.forEach(text::append);
        List<String> style = new ArrayList<>();
        if (color != null) style.add(String.format(color >>> 24 != 0 ? "#%08X" : "#%06X", color));
        formats.forEach(f -> style.add(f.getSerializedName()));
        return style.isEmpty() ? text.toString() : "<" + String.join(",", style) + ">" + text + "</>";
    }
}

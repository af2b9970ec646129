/*
 * Static table from ids to factories that turn a JSON object into a NameParser; a second addParser
 * call for the same id replaces the first.
 */
package xox.labvorty.epiphany.data.parser.name;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.class_2960;

public class NameParserRegistry {
    private static final Map<class_2960, Function<JsonObject, NameParser>> nameParserRegistry = new HashMap<>();

    public static void addParser(class_2960 resourceLocation, Function<JsonObject, NameParser> nameParser) {
        nameParserRegistry.put(resourceLocation, nameParser);
    }

    /**
     * Returns the backing map itself, so changes made through it change the registry.
     */
    public static Map<class_2960, Function<JsonObject, NameParser>> getRegistry() {
        return nameParserRegistry;
    }
}

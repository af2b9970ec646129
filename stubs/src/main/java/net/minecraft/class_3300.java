// Stand-in for Minecraft's ResourceManager: one data pack folder, holding data/<namespace>/<directory>/...
package net.minecraft;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Stream;

public class class_3300 {
    private final Path root;

    public class_3300(Path root) {
        this.root = root;
    }

    /** The JSON files under data/<namespace>/<directory>, by id "namespace:relative/path" without ".json". */
    public Map<class_2960, Path> listJson(String directory) {
        Map<class_2960, Path> found = new TreeMap<>((a, b) -> a.toString().compareTo(b.toString()));
        // Only this one folder is read, so no other pack can add or override a file as the game's
        // layered packs do.
        Path data = root.resolve("data");
        if (!Files.isDirectory(data)) return found;
        try (Stream<Path> namespaces = Files.list(data)) {
            for (Path namespace : namespaces.toList()) {
                Path dir = namespace.resolve(directory);
                if (!Files.isDirectory(dir)) continue;
                List<Path> files;
                try (Stream<Path> walk = Files.walk(dir)) {
                    files = walk.filter(p -> p.toString().endsWith(".json") && Files.isRegularFile(p)).toList();
                }
                for (Path file : files) {
                    String path = dir.relativize(file).toString().replace('\\', '/');
                    found.put(class_2960.method_60655(namespace.getFileName().toString(), path.substring(0, path.length() - 5)), file);
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return found;
    }
}

package xox.labvorty.epiphany;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_7923;
import net.minecraft.client.main.Main;

/**
 * Starts the stand-in game, as its users do, on a data pack written for the test.
 */
public final class TestGame {
    public static Path pack;

    /**
     * Writes the files, given as path and JSON pairs under data/, and starts or reloads the game on them.
     */
    public static class_310 start(String... files) {
        try {
            pack = Files.createTempDirectory("epiphany-pack");
            write(files);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return Main.start(pack);
    }

    public static void write(String... files) throws IOException {
        for (int i = 0; i < files.length; i += 2) {
            Path file = pack.resolve("data").resolve(files[i]);
            Files.createDirectories(file.getParent());
            Files.writeString(file, files[i + 1]);
        }
    }

    public static class_1792 item(String id) {
        return class_7923.field_41178.method_10223(class_2960.method_60654(id));
    }

    public static class_2248 block(String id) {
        return class_7923.field_41175.method_10223(class_2960.method_60654(id));
    }
}

// Stand-in for Minecraft's SimpleJsonResourceReloadListener: parses data/<namespace>/<directory>/*.json with Gson, then applies them.
package net.minecraft;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class class_4309 implements PreparableReloadListener {
    private final Gson gson;
    private final String directory;
    private Map<class_2960, JsonElement> lastLoaded = Map.of();

    protected class_4309(Gson gson, String directory) {
        this.gson = gson;
        this.directory = directory;
    }

    @Override
    public void reload(class_3300 resourceManager) {
        Map<class_2960, JsonElement> prepared = new LinkedHashMap<>();
        for (Map.Entry<class_2960, Path> file : resourceManager.listJson(directory).entrySet()) {
            // A file that cannot be read or parsed throws here and stops the whole reload, where
            // the game logs it and skips that file.
            try (Reader reader = Files.newBufferedReader(file.getValue())) {
                prepared.put(file.getKey(), gson.fromJson(reader, JsonElement.class));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        lastLoaded = prepared;
        method_18788(prepared, resourceManager, class_3695.INACTIVE);
    }

    /** The files the last reload read. */
    public Map<class_2960, JsonElement> lastLoaded() {
        return lastLoaded;
    }

    protected abstract void method_18788(Map<class_2960, JsonElement> prepared, class_3300 resourceManager, class_3695 profiler);
}

/*
 * Loads a YAML file into a map once, in the constructor, and then answers dotted-key lookups from
 * that map. When no file exists at the path, it first copies a classpath resource there. Any
 * IOException during the copy or the load is printed, and the map stays empty, so every lookup
 * then returns its own key.
 */
package dev.encode42.copper.config;

import dev.encode42.copper.io.IO;
import org.yaml.snakeyaml.Yaml;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.util.Collections;
import java.util.Map;

/**
 * YAML configuration file, created from a default resource when it doesn't exist yet.
 */
public class Config {
    /**
     * Top level of the parsed YAML. It is never null and is never reassigned after the
     * constructor.
     */
    private final Map<String, Object> values;

    /**
     * Loads a configuration file.
     *
     * @param fileName     Name of the file.
     * @param resourceName Path to load the default file from if the provided location doesn't exist.
     */
    public Config(String fileName, String resourceName) {
        File file = IO.toFile(fileName);
        Map<String, Object> loaded = null;

        try {
            // The default is only written to a missing file, so an existing file is never replaced.
            Reader resource = file.exists() ? null : IO.getResource(resourceName);
            if (resource != null) {
                try (resource) {
                    StringWriter contents = new StringWriter();
                    resource.transferTo(contents);
                    IO.writeFile(file, contents.toString());
                }
            }

            // This is checked again rather than handled with an else, because the resource copy
            // above may have just created the file.
            if (file.exists()) {
                // FileReader decodes with the platform default charset, as IO.writeFile encodes.
                try (Reader reader = new FileReader(file)) {
                    loaded = new Yaml().load(reader);
                }
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }

        // An empty file loads as null.
        this.values = (loaded == null) ? Collections.emptyMap() : loaded;
    }

    /**
     * Gets a value as text.
     *
     * @param key Key of the value. Dots separate the names of nested sections.
     * @return The value as text, or the key itself if there is no value.
     */
    public String getReturn(String key) {
        Object value = this.values;

        // Each dot-separated name steps one map deeper. For "players.list" the walk is
        // values.get("players") and then .get("list"). Any value that isn't a map along the way
        // makes the rest of the walk null.
        for (String name : key.split("\\.")) {
            value = (value instanceof Map) ? ((Map<?, ?>) value).get(name) : null;
        }

        return (value == null) ? key : String.valueOf(value);
    }
}

package dev.encode42.copper.config;

import dev.encode42.copper.logger.OmniLogger;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;

/**
 * Configuration file of messages that are formatted with placeholders.
 */
public class Language extends Config {
    /**
     * Global placeholders, applied to every message before the positional ones.
     */
    private Map<String, Object> globals = new HashMap<>();

    /**
     * Creates a new Language accessor.
     *
     * @param fileName       Name of the file.
     * @param resourceName   Path to load the default file from if the provided location doesn't exist.
     */
    public Language(String fileName, String resourceName) {
        super(fileName, resourceName);
    }

    /**
     * Creates a new Language accessor.
     *
     * @param fileName The location of the file.
     */
    public Language(String fileName) {
        this(fileName, fileName);
    }

    /**
     * Sets global placeholders to include in all messages.
     *
     * @param placeholders The map to apply. Keys are treated as names, values are values.
     */
    public void setGlobals(Map<String, Object> placeholders) {
        // The map is kept as given, not copied, so later addGlobal calls write into the caller's
        // map and outside changes to it show up in messages.
        this.globals = placeholders;
    }

    /**
     * Adds a global placeholder to include in all messages.
     *
     * @param key   Name of the placeholder.
     * @param value Value of the placeholder.
     */
    public void addGlobal(String key, Object value) {
        this.globals.put(key, value);
    }

    /**
     * Logs a message to the stdout/console with a provided log level.
     *
     * @param level        Level to log the message.
     * @param key          Key to use to read the message from the file.
     * @param placeholders Temporary placeholders to use.
     */
    public void log(Level level, String key, Object... placeholders) {
        OmniLogger.log(level, read(key, placeholders));
    }

    /**
     * Logs a message to the stdout/console with a provided log level.
     *
     * @param level Level to log the message.
     * @param key   Key to use to read the message from the file.
     */
    public void log(Level level, String key) {
        this.log(level, key, new Object[0]);
    }

    /**
     * Logs a message to the stdout/console with an info log level.
     *
     * @param key          Key to use to read the message from the file.
     * @param placeholders Temporary placeholders to use.
     */
    public void info(String key, Object... placeholders) {
        this.log(Level.INFO, key, placeholders);
    }

    /**
     * Logs a message to the stdout/console with an info log level.
     *
     * @param key Key to use to read the message from the file.
     */
    public void info(String key) {
        this.info(key, new Object[0]);
    }

    /**
     * Logs a message to the stdout/console with a warning log level.
     *
     * @param key          Key to use to read the message from the file.
     * @param placeholders Temporary placeholders to use.
     */
    public void warn(String key, Object... placeholders) {
        this.log(Level.WARNING, key, placeholders);
    }

    /**
     * Logs a message to the stdout/console with a warning log level.
     *
     * @param key Key to use to read the message from the file.
     */
    public void warn(String key) {
        this.warn(key, new Object[0]);
    }

    /**
     * Logs a message to the stdout/console with an error log level.
     *
     * @param key          Key to use to read the message from the file.
     * @param placeholders Temporary placeholders to use.
     */
    public void error(String key, Object... placeholders) {
        this.log(Level.SEVERE, key, placeholders);
    }

    /**
     * Logs a message to the stdout/console with an error log level.
     *
     * @param key Key to use to read the message from the file.
     */
    public void error(String key) {
        this.error(key, new Object[0]);
    }

    /**
     * Reads a formatted message based on placeholders.
     *
     * @param key          Key to use to read the message from the file.
     * @param placeholders Temporary placeholders to use.
     * @return The completely formatted string, with all placeholders.
     */
    public String read(String key, Object... placeholders) {
        String value = this.getReturn(key);
        final String prefix = "%";

        // Messages without a percent sign are returned exactly as read, and no substitution is
        // done.
        if (value.contains(prefix)) {
            // Globals are replaced first, as plain text, so a global value that itself contains %1
            // is then filled by the positional placeholders. Keys are applied in the map's
            // iteration order, which matters when one key is the start of another, such as name
            // and names.
            for (Map.Entry<String, Object> entry : this.globals.entrySet()) {
                value = value.replace(prefix + entry.getKey(), String.valueOf(entry.getValue()));
            }

            if (placeholders.length > 0) {
                for (int i = placeholders.length - 1; i >= 0; i--) {
                    // Positional placeholders are numbered from 1: "Hi %1 on %server" with global
                    // server=alpha and argument "Bob" gives "Hi Bob on alpha". A null argument
                    // becomes the text null. The highest number goes first, so %1 leaves %10 whole.
                    value = value.replace(prefix + (i + 1), String.valueOf(placeholders[i]));
                }
            }
        }

        return value;
    }
}

/*
 * Prints each log message to standard output as one line, prefixed with the java.util.logging
 * level name in brackets.
 */
package dev.encode42.copper.logger;

import java.util.logging.Level;

/**
 * Logger that writes to stdout.
 */
public class OmniLogger {

    /**
     * Logs a message to stdout as one line that names its level, such as "[WARNING] message".
     *
     * @param level   Level of the message.
     * @param message Message to log.
     */
    public static void log(Level level, String message) {
        System.out.println("[" + level.getName() + "] " + message);
    }
}

/*
 * Loads a language file named by the first program argument and sets the globals app and host. It
 * then prints two messages directly and logs three more at the info, warning and severe levels.
 */
package dev.encode42.copper.example;

import dev.encode42.copper.config.Language;

import java.util.HashMap;
import java.util.Map;

/**
 * Plays the caller of the library: reads and logs messages from a language file.
 */
public class Example {
    public static void main(String[] args) {
        // The file is written from the lang.yml resource the first time.
        Language language = new Language(args[0], "lang.yml");

        language.setGlobals(new HashMap<>(Map.of("app", "Copper")));
        language.addGlobal("host", "alpha");

        System.out.println(language.read("greeting", "Bob"));
        System.out.println(language.read("plain"));

        language.info("status.ready");
        language.warn("status.disk", 93);
        language.error("status.failed", "config.yml", "permission denied");
    }
}

/*
 * Exercises Language end to end. A missing file is written from the test-lang.yml resource, and
 * placeholders are filled from both arguments and globals. An existing file is read as it is and
 * left untouched.
 */
package dev.encode42.copper.config;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.*;

class LanguageTest {
    @TempDir
    File dir;

    @Test
    void missingFileIsWrittenFromTheResourceAndRead() {
        File file = new File(dir, "lang/en.yml");
        Language language = new Language(file.getPath(), "test-lang.yml");

        assertTrue(file.isFile());
        // Map.of gives an immutable map, so it is copied into a mutable HashMap.
        language.setGlobals(new HashMap<>(Map.of("server", "alpha")));
        language.addGlobal("count", 2);
        assertEquals("Hi Bob on alpha", language.read("greeting", "Bob"));
        // A null argument is filled in as the text null, and the numeric global 2 as the text 2.
        assertEquals("alpha has 2 players: Bob, null", language.read("players.list", "Bob", null));
        assertEquals("42", language.read("limit"));
        // A key that has no value comes back unchanged.
        assertEquals("players.missing", language.read("players.missing"));
    }

    @Test
    void existingFileWinsOverTheResource() throws IOException {
        File file = new File(dir, "en.yml");
        Files.writeString(file.toPath(), "greeting: Hello from disk\n");

        assertEquals("Hello from disk", new Language(file.getPath(), "test-lang.yml").read("greeting"));
        assertEquals("greeting: Hello from disk\n", Files.readString(file.toPath()));
    }

    @Test
    void withoutFileOrResourceNothingIsWritten() {
        File file = new File(dir, "none.yml");
        Language language = new Language(file.getPath(), "missing.yml");

        // With neither a file nor the resource, nothing is created and every lookup returns its
        // key.
        assertFalse(file.exists());
        assertEquals("greeting", language.read("greeting"));
    }
}

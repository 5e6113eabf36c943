/*
 * Checks the IO helpers in this package inside a temporary directory created per test. It covers
 * creating files with missing parents without overwriting them, and writing and replacing contents
 * through both File and path-string overloads. It also covers separator normalisation, reading
 * classpath resources and matching extensions.
 */
package dev.encode42.copper.util;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.*;

class IOTest {
    @TempDir
    File dir;

    @Test
    void createFileMakesParentsAndNeverReplaces() {
        File file = new File(dir, "a/b/c.txt");

        assertTrue(IO.createFile(file));
        assertTrue(file.isFile());
        assertFalse(IO.createFile(file));
        assertFalse(IO.createFile(file, true));
    }

    @Test
    void writeFileWritesAndReplacesContents() throws IOException {
        File file = new File(dir, "x/out.txt");

        assertTrue(IO.writeFile(file, "first"));
        assertEquals("first", Files.readString(file.toPath()));
        assertTrue(IO.writeFile(file.getPath(), "second"));
        assertEquals("second", Files.readString(file.toPath()));
    }

    @Test
    void toFileAndToPathUseThePlatformSeparator() {
        // The Java literal "a/b\\c" is the text a/b\c, and both separators must map to
        // File.separator.
        assertEquals("a" + File.separator + "b" + File.separator + "c", IO.toFile("a/b\\c").getPath());
        assertEquals(Path.of("a", "b"), IO.toPath("a\\b"));
    }

    @Test
    void getResourceReadsFromTheClasspath() throws IOException {
        try (Reader reader = IO.getResource("test-lang.yml")) {
            // Only the first line of the test-lang.yml resource is read and compared here.
            assertEquals("greeting: \"Hi %1 on %server\"", new BufferedReader(reader).readLine());
        }
        assertNull(IO.getResource("missing.txt"));
    }

    @Test
    void extensionIsEverythingAfterTheFirstDot() {
        // The extension starts after the first dot, so lang.en.yml gives en.yml and isType with
        // yml is false. A name without a dot is returned whole.
        assertEquals("en.yml", IO.getExtension(new File("lang.en.yml")));
        assertEquals("README", IO.getExtension(new File("README")));
        assertTrue(IO.isType(new File("config.yml"), "yml"));
        assertFalse(IO.isType(new File("lang.en.yml"), "yml"));
    }
}

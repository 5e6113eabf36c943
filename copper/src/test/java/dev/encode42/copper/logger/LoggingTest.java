/*
 * Redirects System.out and System.err into byte buffers around each test. This lets it check that
 * Language's level methods and StackTrace both print to standard output and leave standard error
 * empty.
 */
package dev.encode42.copper.logger;

import dev.encode42.copper.config.Language;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import static org.junit.jupiter.api.Assertions.*;

class LoggingTest {
    /**
     * The real streams are saved so restore can put them back; without that, later tests would
     * keep writing into this test's buffers.
     */
    private final PrintStream stdout = System.out;
    private final PrintStream stderr = System.err;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private final ByteArrayOutputStream err = new ByteArrayOutputStream();

    @BeforeEach
    void capture() {
        System.setOut(new PrintStream(out, true));
        System.setErr(new PrintStream(err, true));
    }

    @AfterEach
    void restore() {
        System.setOut(stdout);
        System.setErr(stderr);
    }

    @Test
    void languageLogsEachLevelToStdout(@TempDir File dir) {
        Language language = new Language(new File(dir, "en.yml").getPath(), "test-lang.yml");
        language.addGlobal("server", "alpha");

        language.info("greeting", "Bob");
        language.warn("greeting", "Ann");
        language.error("limit");

        // The trailing empty string makes join end with a line separator, which matches the
        // newline after the last message. The levels print as the java.util.logging names INFO,
        // WARNING and SEVERE.
        assertEquals(String.join(System.lineSeparator(),
                "[INFO] Hi Bob on alpha", "[WARNING] Hi Ann on alpha", "[SEVERE] 42", ""), out.toString());
        assertEquals("", err.toString());
    }

    @Test
    void stackTraceIsPrintedToStdout() {
        new StackTrace("boom").printStackTrace();

        assertTrue(out.toString().startsWith(StackTrace.class.getName() + ": boom"));
        assertEquals("", err.toString());
    }
}

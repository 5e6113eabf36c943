package dev.encode42.copper.util;

import java.io.File;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

/**
 * Constant variables. Use these instead of creating new instances whenever needed.
 */
public class Constants {
    /**
     * Every read reports end of stream, so this one shared instance acts as an input that is
     * always empty.
     */
    public static final InputStream EMPTY_STREAM = new InputStream() {
        @Override
        public int read() {
            return -1;
        }
    };

    public static final File EMPTY_FILE = new File("");

    public static final List<String> EMPTY_STRING_LIST = Collections.emptyList();
}

package dev.encode42.copper.io;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.regex.Matcher;

/**
 * I/O helper functions.
 */
public class IO {

    /**
     * Create a file given a file path.
     *
     * @param location    the location of the file to create.
     * @param overwrite   whether to try creating the file even if it already exists.
     * @return true if the file was newly created.
     */
    public static boolean createFile(File location, boolean overwrite) {
        if (!overwrite && location.exists()) {
            return false;
        }

        try {
            File parent = location.getParentFile();
            // A bare file name has no parent, so no directories are made.
            if (parent != null) {
                // The mkdirs result is ignored. If the directories are missing, createNewFile
                // throws and this method returns false.
                parent.mkdirs();
            }

            // This never truncates; with overwrite set on an existing file it still returns false
            // and leaves the contents alone.
            return location.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Create a file given a file path.
     *
     * @param location    the location of the file to create.
     * @return true if the file was newly created.
     */
    public static boolean createFile(File location) {
        return createFile(location, false);
    }

    /**
     * Writes a {@link String} to a file, replacing any existing contents.
     *
     * @param location    the location to write to.
     * @param contents    the contents to write.
     * @param overwrite   passed on to {@link #createFile(File, boolean)}.
     * @return true if the operation is successful.
     */
    public static boolean writeFile(File location, String contents, boolean overwrite) {
        // The result is ignored because FileWriter creates or truncates the file anyway. This
        // mainly makes missing parent directories, and skips that when the file exists and
        // overwrite is false.
        createFile(location, overwrite);

        try {
            // FileWriter encodes with the platform default charset, not a fixed one.
            try (BufferedWriter buffer = new BufferedWriter(new FileWriter(location))) {
                buffer.write(contents);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Writes a {@link String} to a file, replacing any existing contents.
     *
     * @param location    the location to write to.
     * @param contents    the contents to write.
     * @return true if the operation is successful.
     */
    public static boolean writeFile(File location, String contents) {
        return writeFile(location, contents, false);
    }

    /**
     * Writes a {@link String} to a file, replacing any existing contents.
     *
     * @param location    the location to write to.
     * @param contents    the contents to write.
     * @param overwrite   passed on to {@link #createFile(File, boolean)}.
     * @return true if the operation is successful.
     */
    public static boolean writeFile(String location, String contents, boolean overwrite) {
        return writeFile(toFile(location), contents, overwrite);
    }

    /**
     * Writes a {@link String} to a file, replacing any existing contents.
     *
     * @param location    the location to write to.
     * @param contents    the contents to write.
     * @return true if the operation is successful.
     */
    public static boolean writeFile(String location, String contents) {
        return writeFile(location, contents, false);
    }

    /**
     * Converts {@link String} string path to a {@link File}.
     *
     * @param location       the location of the file.
     * @param root           currently unused.
     * @return the file.
     */
    public static File toFile(String location, Boolean root) {
        // Normalise both slash kinds to the platform separator
        return new File(location.replaceAll("[/\\\\]", Matcher.quoteReplacement(File.separator)));
    }

    /**
     * Converts {@link String} string path to a {@link File}.
     *
     * @param location       the location of the file.
     * @return the file.
     */
    public static File toFile(String location) {
        return toFile(location, false);
    }

    /**
     * Converts {@link String} path to a {@link Path}.
     *
     * @param location       the location of the file.
     * @param joinRoot       currently unused.
     * @return a Path object.
     */
    public static Path toPath(String location, Boolean joinRoot) {
        return toFile(location, joinRoot).toPath();
    }

    /**
     * Converts a {@link String} path to a {@link Path}.
     *
     * @param location       the location of the file.
     * @return a Path object.
     */
    public static Path toPath(String location) {
        return toFile(location, false).toPath();
    }

    /**
     * Gets a resource as a {@link Reader}.
     *
     * @param resourceName the name of the resource.
     * @return return {@link Reader} with resource's contents. Will be null if not found.
     */
    public static Reader getResource(String resourceName) {
        // Class loader names are relative to the classpath root and take no leading slash.
        InputStream resource = IO.class.getClassLoader().getResourceAsStream(resourceName);

        // The caller owns the returned reader and must close it.
        return resource == null ? null : new InputStreamReader(resource, StandardCharsets.UTF_8);
    }

    /**
     * Gets the extension of a {@link File}.
     *
     * @param file the file.
     * @return everything after the first dot of the file name, or the whole name if it has none.
     */
    public static String getExtension(File file) {
        String fileName = file.getAbsoluteFile().getName();

        // indexOf gives -1 when there is no dot, so the start becomes 0 and the whole name comes
        // back. Only the first dot counts: "archive.tar.gz" gives "tar.gz", "README" gives
        // "README", ".gitignore" gives "gitignore".
        return fileName.substring(Math.max(fileName.indexOf(".") + 1, 0));
    }

    /**
     * Checks if a {@link File} is of a specific type.
     *
     * @param file the file
     * @param type the type as a string, such as "json" or "txt".
     * @return true if the file is the same type.
     */
    public static boolean isType(File file, String type) {
        // The match is exact and case-sensitive, so "data.JSON" is not "json", and "a.tar.gz" is
        // not "gz".
        return getExtension(file).equals(type);
    }
}

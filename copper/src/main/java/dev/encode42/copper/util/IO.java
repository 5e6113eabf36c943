package dev.encode42.copper.util;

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
 * IO utilities.
 */
public class IO {

    /**
     * Creates a file if it does not already exist.
     *
     * @param location  Location of the file.
     * @param override  Whether to attempt creating the file even if it already exists.
     * @return True if the file was created. Otherwise, false.
     */
    public static boolean createFile(File location, boolean override) {
        // File.createNewFile never replaces an existing file, so with override set an existing
        // file still returns false; the flag only lets parent directories be made.
        if (!override && location.exists()) {
            return false;
        } else {
            try {
                File parentFile = location.getParentFile();

                // A bare name like "lang.yml" has no parent, so nothing needs creating. The mkdirs
                // result is not checked.
                if (parentFile != null) {
                    parentFile.mkdirs();
                }

                return location.createNewFile();
            } catch (IOException ex) {
                // Failures are printed and reported as false instead of thrown.
                ex.printStackTrace();
                return false;
            }
        }
    }

    /**
     * Creates a file if it does not already exist.
     *
     * @param location  Location of the file.
     * @return True if the file was created. Otherwise, false.
     */
    public static boolean createFile(File location) {
        return createFile(location, false);
    }

    /**
     * Writes contents to a file.
     *
     * @param location  Location of the file.
     * @param contents  Contents of the file
     * @param override  Whether to attempt creating the file even if it already exists.
     * @return True if the contents were written. Otherwise, false.
     */
    public static boolean writeFile(File location, String contents, boolean override) {
        // Called to make the parent directories, which FileWriter does not create. Its result is
        // ignored because FileWriter creates or truncates the file anyway.
        createFile(location, override);

        try {
            // FileWriter replaces any existing contents and encodes with the platform default
            // charset.
            try (BufferedWriter writer = new BufferedWriter(new FileWriter(location))) {
                writer.write(contents);
            }
            return true;
        } catch (IOException ex) {
            ex.printStackTrace();
            return false;
        }
    }

    /**
     * Writes contents to a file.
     *
     * @param location  Location of the file.
     * @param contents  Contents of the file
     * @return True if the contents were written. Otherwise, false.
     */
    public static boolean writeFile(File location, String contents) {
        return writeFile(location, contents, false);
    }

    /**
     * Writes contents to a file.
     *
     * @param location  Location of the file.
     * @param contents  Contents of the file
     * @param override  Whether to attempt creating the file even if it already exists.
     * @return True if the contents were written. Otherwise, false.
     */
    public static boolean writeFile(String location, String contents, boolean override) {
        return writeFile(toFile(location), contents, override);
    }

    /**
    * Writes contents to a file.
    *
    * @param location  Location of the file.
    * @param contents  Contents of the file
    * @return True if the contents were written. Otherwise, false.
    */
    public static boolean writeFile(String location, String contents) {
        return writeFile(location, contents, false);
    }

    /**
     * Converts a string path to a file.
     *
     * @param location Location of the file.
     * @param root     Currently unused.
     * @return The file for the location.
     */
    public static File toFile(String location, Boolean root) {
        // Both slash kinds become the platform separator.
        return new File(location.replaceAll("[/\\\\]", Matcher.quoteReplacement(File.separator)));
    }

    /**
     * Converts a string path to a file.
     *
     * @param location Location of the file.
     * @return The file for the location.
     */
    public static File toFile(String location) {
        return toFile(location, false);
    }

    /**
     * Converts a string path to a path.
     *
     * @param location Location of the file.
     * @param root     Currently unused.
     * @return The path for the location.
     */
    public static Path toPath(String location, Boolean root) {
        return toFile(location, root).toPath();
    }

    /**
     * Converts a string path to a path.
     *
     * @param location Location of the file.
     * @return The path for the location.
     */
    public static Path toPath(String location) {
        return toFile(location, false).toPath();
    }

    /**
     * Creates a new Reader for reading a resource.
     *
     * @param resourceName  Name of the resource.
     * @return A new reader for the resource. If the resource isn't found, null is returned.
     */
    public static Reader getResource(String resourceName) {
        // The name is resolved from the classpath root through IO's class loader, so it is given
        // without a leading slash. The text is decoded as UTF-8.
        InputStream resource = IO.class.getClassLoader().getResourceAsStream(resourceName);

        return (resource == null)
            ? null
            : new InputStreamReader(resource, StandardCharsets.UTF_8);
    }

    /**
     * Gets the part of the file name after its first dot, or the whole name if it has none.
     */
    public static String getExtension(File file) {
        String fileName = file.getAbsoluteFile().getName();

        // indexOf gives -1 when there is no dot, so the start becomes 0: "lang.en.yml" gives
        // "en.yml", "README" gives "README" and ".gitignore" gives "gitignore".
        return fileName.substring(Math.max(fileName.indexOf(".") + 1, 0));
    }

    public static boolean isType(File file, String type) {
        // Exact, case-sensitive match, given without the dot: "config.yml" matches "yml",
        // "lang.en.yml" does not, and a dotless file named "yml" does.
        return getExtension(file).equals(type);
    }
}

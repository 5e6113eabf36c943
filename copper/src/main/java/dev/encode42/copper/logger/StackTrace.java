package dev.encode42.copper.logger;

/**
 * Exception whose stack trace is printed to stdout.
 */
public class StackTrace extends Exception {

    public StackTrace(String message) {
        super(message);
    }

    /**
     * Sends the no-argument trace to stdout instead of the usual stderr.
     */
    @Override
    public void printStackTrace() {
        printStackTrace(System.out);
    }
}

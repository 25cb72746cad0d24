/*
 * Destination that takes log lines and tells whether a string is accepted.
 */
package unnamed;

public interface LogSink {
    void log(String line);

    boolean accepts2(String str);
}

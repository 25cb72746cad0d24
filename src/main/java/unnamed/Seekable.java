/*
 * Declares a seek to a long position and a skip that takes no arguments.
 */
package unnamed;

public interface Seekable {
    void seekTo(long position);
    void skip();
}

/*
 * Media sink that can also be asked for a number of further items.
 */
package unnamed;

public interface RequestSink extends MediaSink {
    void request(long count);
}

/*
 * Contract for a media sink that queues buffers, dequeues input and output, sets a start time,
 * flushes and releases.
 */
package unnamed;

public interface MediaSink {
    void release();

    void queue(MediaBuffer buffer);

    void setStartTime(long timeUs);

    Object dequeueInput();

    Object dequeueOutput();

    void flush();
}

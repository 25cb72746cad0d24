/*
 * Two callbacks: onEvent with a key and info, and onSubscribe.
 */
package unnamed;

public interface EventSink {
    void onEvent(P01 event, SK key, M41 info);

    void onSubscribe(Gw0 buffer);
}

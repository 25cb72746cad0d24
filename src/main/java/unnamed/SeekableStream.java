/*
 * Adds block size, total size, current position and seeking to PlaybackState2.
 */
package unnamed;

public interface SeekableStream extends PlaybackState2 {

   int getBlockSize();

   long getSize();

   long getPosition();

   long seekTo(long position);
}

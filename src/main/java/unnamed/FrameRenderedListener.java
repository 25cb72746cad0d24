/*
 * Forwards MediaCodec frame-rendered callbacks to a FrameSink. The kind field chooses whether the
 * owner is cast to a VideoRenderer or a DonationBinding. Both branches then do the same thing:
 * below API 30 the timestamp is queued at the front of the sink's handler, and otherwise it is
 * delivered straight to onFrame.
 */
package unnamed;

import android.media.MediaCodec;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

public final class FrameRenderedListener implements MediaCodec.OnFrameRenderedListener {
    public final int kind;
    public final FrameOwner owner;
    public final FrameSink sink;

    public FrameRenderedListener(FrameOwner frameOwner, FrameSink frameSink, int i) {
        this.kind = i;
        this.owner = frameOwner;
        this.sink = frameSink;
    }

    @Override
    public final void onFrameRendered(MediaCodec mediaCodec, long j, long j2) {
        switch (this.kind) {
            case 0:
                VideoRenderer videoRenderer = (VideoRenderer) this.owner;
                FrameSink frameSink = this.sink;
                // getClass serves only to throw NullPointerException when the owner is null; a
                // wrong owner type has already failed at the cast.
                videoRenderer.getClass();
                int i = Build.VERSION.SDK_INT;
                if (i < 30) {
                    Handler handler = frameSink.handler;
                    // The 64-bit timestamp is split across the message's two int arguments: j =
                    // 0x0000000200000003 gives arg1 = 2 (high half) and arg2 = 3 (low half).
                    // Queuing at the front places it ahead of any pending messages.
                    handler.sendMessageAtFrontOfQueue(Message.obtain(handler, 0, (int) (j >> 32), (int) j));
                    return;
                } else {
                    frameSink.onFrame(j);
                    return;
                }
            default:
                DonationBinding donationBinding = (DonationBinding) this.owner;
                FrameSink frameSink2 = this.sink;
                donationBinding.getClass();
                int i2 = Build.VERSION.SDK_INT;
                if (i2 < 30) {
                    Handler handler2 = frameSink2.handler;
                    handler2.sendMessageAtFrontOfQueue(Message.obtain(handler2, 0, (int) (j >> 32), (int) j));
                    return;
                } else {
                    frameSink2.onFrame(j);
                    return;
                }
        }
    }
}

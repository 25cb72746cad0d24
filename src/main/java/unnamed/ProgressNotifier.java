package unnamed;

import android.os.Handler;

public final class ProgressNotifier implements ProgressListener {
    public final ProgressHost host;

    public ProgressNotifier(ProgressHost host) {
        this.host = host;
    }

    @Override
    public final void onStateChanged(boolean state) {
        Handler handler = host.handler;
        // Sends message code 1 with the state boxed as a Boolean; the host handler's thread
        // receives it.
        handler.sendMessage(handler.obtainMessage(1, Boolean.valueOf(state)));
    }
}

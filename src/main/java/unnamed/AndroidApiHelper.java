/*
 * Static wrappers that call newer Android platform APIs, namely PrecomputedText parameters,
 * ImageDecoder errors, media session remote user info and JobInfo builder options, through one
 * class. Each method forwards directly to the platform call. createRemoteUserInfo and buildParams
 * create objects and do not return them.
 */
package unnamed;

import android.app.job.JobInfo;
import android.graphics.ImageDecoder;
import android.media.session.MediaSessionManager;
import android.net.NetworkRequest;
import android.text.PrecomputedText;
import android.text.TextPaint;

public abstract class AndroidApiHelper {
    public static PrecomputedText.Params.Builder createParamsBuilder(TextPaint textPaint) {
        return new PrecomputedText.Params.Builder(textPaint);
    }

    public static String getDecodeMessage(ImageDecoder.DecodeException decodeException) {
        return decodeException.getMessage();
    }

    /**
     * Takes pid first, but RemoteUserInfo is constructed with the package name first, then pid and
     * uid.
     */
    public static void createRemoteUserInfo(int pid, String packageName, int uid) {
        new MediaSessionManager.RemoteUserInfo(packageName, pid, uid);
    }

    /**
     * Always passes true; there is no way to clear the flag through this helper.
     */
    public static void markImportantWhileForeground(JobInfo.Builder builder) {
        builder.setImportantWhileForeground(true);
    }

    public static void applyRequiredNetwork(JobInfo.Builder builder, NetworkRequest networkRequest) {
        builder.setRequiredNetwork(networkRequest);
    }

    public static void buildParams(PrecomputedText.Params.Builder builder) {
        builder.build();
    }
}

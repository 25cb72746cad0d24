/*
 * Wraps an InputConnection so that rich content committed by a keyboard is turned into a
 * ClipData-based content payload and handed to the host's commit target. Only if that target
 * reports the content as not handled does the call go on to the wrapped connection.
 */
package unnamed;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

public final class ContentCommitConnection extends InputConnectionWrapper {
    public final CommitHost host;

    public ContentCommitConnection(InputConnection inputConnection, CommitHost commitHost) {
        // The false argument makes the wrapper non-mutable, so the wrapped connection cannot be
        // swapped out later.
        super(inputConnection, false);
        this.host = commitHost;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int i, Bundle bundle) {
        ObfuscatedHolder obfuscatedHolder;
        if (inputContentInfo == null) {
            obfuscatedHolder = null;
        } else {
            obfuscatedHolder = new ObfuscatedHolder(25, new CompositeHandler(19, inputContentInfo));
        }
        CommitHost commitHost = this.host;
        Bundle extras;
        // Bit 1 is InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION; read access is
        // requested before the content URI is passed on.
        if ((i & 1) != 0) {
            try {
                ((InputContentInfo) ((CompositeHandler) obfuscatedHolder.target).payload).requestPermission();
            } catch (Exception unused) {
                // If the permission request throws, the content skips the custom path and goes to
                // the wrapped connection unchanged.
                return super.commitContent(inputContentInfo, i, bundle);
            }
            InputContentInfo inputContentInfo2 = (InputContentInfo) ((CompositeHandler) obfuscatedHolder.target).payload;
            if (bundle == null) {
                extras = new Bundle();
            } else {
                // Copies the caller's bundle so that adding the content-info entry never changes
                // the bundle that was passed in.
                extras = new Bundle(bundle);
            }
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo2);
        } else {
            extras = bundle;
        }
        // The clip carries the content's description and a single item for its content URI.
        ClipData clipData = new ClipData(((InputContentInfo) ((CompositeHandler) obfuscatedHolder.target).payload).getDescription(), new ClipData.Item(((InputContentInfo) ((CompositeHandler) obfuscatedHolder.target).payload).getContentUri()));
        ContentInfoBuilder builder;
        // On API 31 and up one builder type is used, and on older versions another; both are given
        // the same clip and source value 2.
        if (Build.VERSION.SDK_INT >= 31) {
            builder = new ObfuscatedHolder(clipData, 2);
        } else {
            ContentInfoBuilderImpl builderImpl = new ContentInfoBuilderImpl();
            builder = builderImpl;
            builderImpl.clip = clipData;
            builderImpl.source = 2;
        }
        builder.setLinkUri(((InputContentInfo) ((CompositeHandler) obfuscatedHolder.target).payload).getLinkUri());
        builder.setExtras(extras);
        // A null result from commit counts as handled and returns true without calling the wrapped
        // connection; any other result is passed on to super.commitContent.
        return ContentCommitter.commit((CommitTarget) commitHost.target, builder.build()) == null || super.commitContent(inputContentInfo, i, bundle);
    }
}

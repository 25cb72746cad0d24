/*
 * Handles the file browser fragment's activity result and its finish callback. On an OK result
 * under API 29, it deletes each URI in the fragment's shared folder list three ways: through the
 * content resolver, as a plain file and as a document. On any other API level it launches a
 * coroutine instead. onFinished flattens the search view's elevation.
 */
package unnamed;

import android.app.PendingIntent;
import android.app.RecoverableSecurityException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class DeleteFilesCallback implements ResultListener, ResultCallback {
    public final FileBrowserFragment fragment;

    public DeleteFilesCallback(FileBrowserFragment fileBrowserFragment) {
        this.fragment = fileBrowserFragment;
    }

    @Override
    public void onResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        ArrayList arrayList = FileBrowserFragment.fileList;
        FileBrowserFragment fileBrowserFragment = this.fragment;
        Intrinsics.checkNotNullParameter(fileBrowserFragment, "this$0");
        // -1 is Activity.RESULT_OK. Any other result code, such as a cancel, does nothing.
        if (activityResult.resultCode == -1) {
            // Only API 29 deletes inline, and every other level takes the coroutine branch below.
            if (Build.VERSION.SDK_INT == 29) {
                Context context = fileBrowserFragment.getContext();
                // If the fragment is detached, the context is null, so the resolver step is
                // skipped. The file and document deletions still run.
                ContentResolver contentResolver = context == null ? null : context.getContentResolver();
                ArrayList<Uri> arrayList2 = FileBrowserFragment.folderList;
                try {
                    // size is the last index. For three URIs the loop visits 0, 1 and 2 and breaks
                    // when i equals 2. An empty list gives -1, skips the loop and still shows the
                    // success toast.
                    int size = arrayList2.size() - 1;
                    if (size >= 0) {
                        int i = 0;
                        while (true) {
                            if (contentResolver != null) {
                                contentResolver.delete(arrayList2.get(i), null, null);
                            }
                            // The URI's string form is used as the file path for the direct
                            // deletion.
                            File file = new File(arrayList2.get(i).toString());
                            file.delete();
                            CursorUtil.fromFile(file).delete();
                            Context activity = fileBrowserFragment.getActivity();
                            Context applicationContext = activity == null ? null : activity.getApplicationContext();
                            // MediaStore.getDocumentUri maps the media URI to its document URI and
                            // needs an application context. Without an attached activity the
                            // document step is skipped.
                            Uri documentUri = applicationContext == null ? null : MediaStore.getDocumentUri(applicationContext, arrayList2.get(i));
                            Context activity2 = fileBrowserFragment.getActivity();
                            Context applicationContext2 = activity2 == null ? null : activity2.getApplicationContext();
                            DocumentEntry fromUri = (documentUri == null || applicationContext2 == null) ? null : CursorUtil.fromUri(applicationContext2, documentUri);
                            if (fromUri != null) {
                                fromUri.delete();
                            }
                            if (i == size) {
                                break;
                            }
                            i++;
                        }
                    }
                } catch (SecurityException e) {
                    // A RecoverableSecurityException stops the loop at the failing entry and
                    // launches the user-consent intent. Other SecurityExceptions are reported.
                    PendingIntent actionIntent = (Build.VERSION.SDK_INT < 29 || !(e instanceof RecoverableSecurityException)) ? null : ((RecoverableSecurityException) e).getUserAction().getActionIntent();
                    if (actionIntent != null) {
                        IntentSender intentSender = actionIntent.getIntentSender();
                        Intrinsics.checkNotNullExpressionValue(intentSender, "getIntentSender(...)");
                        // The request carries the consent sender with no fill-in intent and zero
                        // flag mask and values.
                        fileBrowserFragment.permissionLauncher.launch(new IntentSenderRequest(intentSender, null, 0, 0));
                    } else {
                        // Duration 0 is Toast.LENGTH_SHORT.
                        Toast.makeText(fileBrowserFragment.getActivity(), "Files could not be deleted.", 0).show();
                    }
                    return;
                }
                // This toast is shown only when the loop finished without an exception.
                Toast.makeText(fileBrowserFragment.getActivity(), "Files deleted.", 0).show();
                return;
            }
            BackgroundDispatcher dispatcher = CoroutineDispatchers.IO;
            CoroutineScopeHandle scope = CoroutineHelpers.createScope(AppScopes.APPLICATION);
            StartActivityLambda block = new StartActivityLambda(fileBrowserFragment, null);
            // The StartActivityLambda runs as a coroutine in a scope created from the application
            // scope, with the fragment's signOutScope passed along.
            CoroutineHelpers.launch(scope, fileBrowserFragment.signOutScope, null, block, 2);
        }
    }

    @Override
    public void onFinished() {
        ArrayList arrayList = FileBrowserFragment.fileList;
        FileBrowserFragment fileBrowserFragment = this.fragment;
        Intrinsics.checkNotNullParameter(fileBrowserFragment, "this$0");
        View view = fileBrowserFragment.searchView;
        if (view != null) {
            // If there is no search view, nothing is reset.
            view.setElevation(0.0f);
        }
    }
}

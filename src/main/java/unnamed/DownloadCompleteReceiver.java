/*
 * Handles the broadcast sent when a download finishes. It reads the download id from a shared
 * holder, asks DownloadManager for the file's URI and mime type, and queries that URI for the
 * stored file path. It then fills a FileViewModel describing a device file from that path and the
 * track tags given at construction, and launches SaveDownloadTask with it. The id and file name
 * holders are read only when the broadcast arrives, so they may be filled in after the receiver is
 * built. Nothing happens while the id is -1 or null, or when no URI can be resolved.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import app.beer.model.FileViewModel;
import app.beer.service.DownloadFileWorker;

import java.util.Date;

public final class DownloadCompleteReceiver extends BroadcastReceiver {
    /**
     * Mutable holder whose value is read as a Long download id on every broadcast and is also
     * passed on to SaveDownloadTask.
     */
    public final ColorHolder downloadIdRef;
    public final DownloadFileWorker worker;
    public final String artist;
    public final String title;
    public final String album;
    public final ColorHolder fileNameRef;
    public final DownloadManager downloadManager;
    public final String folderId;

    public DownloadCompleteReceiver(ColorHolder downloadIdRef, DownloadFileWorker worker, String artist, String title, String album, ColorHolder fileNameRef, DownloadManager downloadManager, String folderId) {
        this.downloadIdRef = downloadIdRef;
        this.worker = worker;
        this.artist = artist;
        this.title = title;
        this.album = album;
        this.fileNameRef = fileNameRef;
        this.downloadManager = downloadManager;
        this.folderId = folderId;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Uri uri;
        Cursor cursor;
        Long downloadId = (Long) this.downloadIdRef.value;
        // -1 marks a download that was never enqueued
        if (downloadId == null || Intrinsics.compare(downloadId.longValue(), -1) != 0) {
            // A null id passes the -1 test above, so this second check is what stops a missing id.
            if (this.downloadIdRef.value != null) {
                Logger2 logger = LogHolder.logger;
                logger.setTag("Reference");
                logger.log(" download ID - " + this.downloadIdRef.value);
                Number idForUri = (Long) this.downloadIdRef.value;
                if (idForUri != null) {
                    // Without a resolved URI, no query and no save is attempted.
                    uri = this.downloadManager.getUriForDownloadedFile(idForUri.longValue());
                } else {
                    uri = null;
                }
                logger.setTag("mostRecentDownload");
                logger.log(" URI - " + uri);
                if (uri != null) {
                    final DownloadFileWorker worker = this.worker;
                    ContentResolver contentResolver = worker.context.getContentResolver();
                    if (contentResolver != null) {
                        // Queries all columns of the downloaded file's row, sorted by title; with
                        // no resolver the cursor stays null, and both the loop and the close below
                        // check for that.
                        cursor = contentResolver.query(uri, null, null, null, "title ASC");
                    } else {
                        cursor = null;
                    }
                    Number idForMime = (Long) this.downloadIdRef.value;
                    String mimeTypeForDownloadedFile;
                    if (idForMime != null) {
                        // The mime type is only logged; the stored file type is decided from the
                        // path extension further down.
                        mimeTypeForDownloadedFile = this.downloadManager.getMimeTypeForDownloadedFile(idForMime.longValue());
                    } else {
                        mimeTypeForDownloadedFile = null;
                    }
                    if (mimeTypeForDownloadedFile != null) {
                        logger.setTag("TypemDownloadManager : ");
                        logger.log(mimeTypeForDownloadedFile);
                    }
                    // Holder for the file path, handed to SaveDownloadTask as well, so the task
                    // reads the same reference.
                    ColorHolder ref = new ColorHolder(0);
                    final FileViewModel download = new FileViewModel();
                    if (cursor != null && cursor.getCount() > 0) {
                        // Each row overwrites ref.value, so with several rows the last row's _data
                        // path wins.
                        while (cursor.moveToNext()) {
                            ref.value = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                            // A missing mime_type column only logs the error; the path already
                            // read from this row is kept.
                            try {
                                String mimeType = cursor.getString(cursor.getColumnIndexOrThrow("mime_type"));
                                Logger2 loopLogger = LogHolder.logger;
                                loopLogger.setTag("Type: ");
                                loopLogger.log(mimeType);
                            } catch (Exception e) {
                                Logger2 loopLogger = LogHolder.logger;
                                loopLogger.setTag("Error");
                                e.printStackTrace();
                                loopLogger.log("kotlin.Unit");
                            }
                            Logger2 loopLogger = LogHolder.logger;
                            loopLogger.setTag("Filepath: ");
                            loopLogger.log((String) ref.value);
                        }
                    }
                    // The cursor is closed before the path is used, which is safe because the path
                    // was already copied into ref.
                    if (cursor != null) {
                        cursor.close();
                    }
                    String path = (String) ref.value;
                    String parentId;
                    if (path != null) {
                        // The parent id is the part of the path before its last "/", or the full
                        // path when it has none; a null path leaves the parent id null.
                        parentId = path.lastIndexOf('/') >= 0 ? path.substring(0, path.lastIndexOf('/')) : path;
                    } else {
                        parentId = null;
                    }
                    download.setParent_id(parentId);
                    download.setMIsFolder(Boolean.FALSE);
                    download.set_directory("FILE");
                    String filePath = (String) ref.value;
                    // The extension check ignores case, so a.CUE also matches; cue sheets get type
                    // CUE and no artist, title or album tags, while every other file gets the
                    // constructor's tags and type FILE.
                    if (filePath != null && StringsKt.endsWith(filePath, ".cue", true)) {
                        download.setFile_mimeType("CUE");
                    } else {
                        String artist = this.artist;
                        download.setMAlbumArtist(artist);
                        download.setMTitle(this.title);
                        download.setMAlbum(this.album);
                        download.setMArtist(artist);
                        download.setFile_mimeType("FILE");
                    }
                    download.setDrive_name("DEVICE");
                    download.setDrive_display_name("DEVICE");
                    download.setFile_kind("FILE");
                    // The same path serves as both file id and file link.
                    download.setFile_id((String) ref.value);
                    download.setFile_link((String) ref.value);
                    download.setFile_name((String) fileNameRef.value);
                    long currentTimeMillis = System.currentTimeMillis();
                    download.setTime(new Date(currentTimeMillis));
                    download.setMCloudId(AppConstants.LOCAL_CLOUD_ID);
                    DefaultScheduler defaultScheduler = Dispatchers.Default;
                    CoroutineScope coroutineScope = CoroutineScopes.create(CoroutineContexts.INSTANCE);
                    LaunchContext launchContext = worker.request;
                    // Saving runs on a new coroutine scope with worker.request as its launch
                    // context, and onReceive returns without waiting for it.
                    CoroutineBuilders.launch(coroutineScope, launchContext, null, new SaveDownloadTask(worker, download, this.folderId, ref, context, uri, this.artist, this.album, this.title, contentResolver, this.downloadIdRef, null), 2);
                }
            }
        }
    }
}

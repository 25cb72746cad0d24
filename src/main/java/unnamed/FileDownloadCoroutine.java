/*
 * Runs one coroutine step after an audio file is downloaded: it looks up the device drive id, may
 * rewrite the file's tags, then asks the media scanner to index it. The drive id comes from the
 * Files table and is stored on the view model first. Only when no local path was given is the
 * content at the target URI copied to a cache temp file, tagged with artist, album artist, album
 * and title, and copied back. Tag read and write errors are logged and swallowed, while stream and
 * query errors escape unchecked through sneakyThrow.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;

import app.beer.dao.AppDatabase;
import app.beer.model.FileViewModel;
import app.beer.service.DownloadFileWorker;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Each field holds a value captured at creation; create passes all eleven to a new instance for
 * each run.
 */
public final class FileDownloadCoroutine extends SuspendLambda implements Function2 {
    public final String $album;
    public final String $artist;
    public final Context $context;
    public final AlbumItem $extraInfo;
    public final AlbumItem $fileInfo;
    public final String $localPath;
    public final ContentResolver $resolver;
    public final String $title;
    public final Uri $uriToAudioFileDownloaded;
    public final DownloadFileWorker this$0;
    public final FileViewModel this$1;


    public FileDownloadCoroutine(DownloadFileWorker downloadFileWorker, FileViewModel fileViewModel, String localPath, AlbumItem fileInfo, Context context, Uri uri, String artist, String album, String title, ContentResolver contentResolver, AlbumItem extraInfo, Continuation continuation) {
        super(2, continuation);
        this.this$0 = downloadFileWorker;
        this.this$1 = fileViewModel;
        this.$localPath = localPath;
        this.$fileInfo = fileInfo;
        this.$context = context;
        this.$uriToAudioFileDownloaded = uri;
        this.$artist = artist;
        this.$album = album;
        this.$title = title;
        this.$resolver = contentResolver;
        this.$extraInfo = extraInfo;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            ResultKt.throwOnFailure(result);
            // Stays null when the worker has no database or no album dao, and that null then
            // reaches both the view model and the scan callback.
            Integer num = null;
            AppDatabase appDatabase = this.this$0.database;
            FileDao albumDao;
            if (appDatabase != null && (albumDao = appDatabase.getAlbumDao()) != null) {
                // Takes the driveId of the first row with mCloudId 8 and mime type DEVICE, or 0
                // when no row matches.
                final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(0, "Select driveId from Files WHERE mCloudId=8 and file_mimeType=\"DEVICE\"");
                final RoomDatabase roomDatabase = albumDao.database;
                roomDatabase.assertNotSuspendingTransaction();
                Cursor cursor = DbUtil.query(roomDatabase, query, false);
                int driveId;
                try {
                    driveId = cursor.moveToFirst() ? cursor.getInt(0) : 0;
                } finally {
                    // Closing the cursor and releasing the query sit in finally so a failed read
                    // still frees both.
                    cursor.close();
                    query.release();
                }
                num = driveId;
            }
            this.this$1.driveId = num;
            String localPath = this.$localPath;
            AlbumItem albumItem = this.$fileInfo;
            Context context = this.$context;
            // With a local path present, the copy and tag rewrite are skipped and only the scan
            // below runs.
            if (localPath == null) {
                String name = (String) albumItem.name;
                String extension;
                if (name != null) {
                    // Keeps the text after the last dot, so song.flac gives flac; the temp file
                    // suffix is built from it, as AudioFileIo picks its reader from the file
                    // extension.
                    extension = StringHelper.afterLast(name, ".");
                } else {
                    extension = null;
                }
                // With no context the directory argument is null and Java uses its default temp
                // directory.
                File tempFile = File.createTempFile("tempor", HashUtil.concat(".", extension), context != null ? context.getCacheDir() : null);
                // The outer finally deletes the temp file on every exit, including thrown errors.
                try {
                Uri uri = this.$uriToAudioFileDownloaded;
                if (context != null) {
                    ContentResolver contentResolver = context.getContentResolver();
                    InputStream inputStream = contentResolver != null ? contentResolver.openInputStream(uri) : null;
                    if (inputStream != null) {
                        try {
                            FileOutputStream fileOutputStream = new FileOutputStream(tempFile);
                            try {
                                // If copying fails, the output and then the input stream are
                                // closed with the error before it is rethrown; a null resolver or
                                // stream leaves the temp file empty.
                                LazyKt.copyTo(inputStream, fileOutputStream);
                            } catch (Throwable copyError) {
                                AppUtils.closeFinally(fileOutputStream, copyError);
                                throw copyError;
                            }
                            AppUtils.closeFinally(fileOutputStream, null);
                        } catch (Throwable error) {
                            AppUtils.closeFinally(inputStream, error);
                            throw error;
                        }
                        AppUtils.closeFinally(inputStream, null);
                    }
                }
                // When reading fails audioFile stays null, so tagging and writing are skipped, yet
                // the untouched copy is still written back to the URI below.
                AudioFile audioFile = null;
                try {
                    audioFile = AudioFileIo.read(tempFile);
                } catch (IOException e) {
                    LogHolder.logger.error("Error");
                    e.printStackTrace();
                    LogHolder.logger.log("kotlin.Unit");
                } catch (NullPointerException e) {
                    LogHolder.logger.error("Null Error");
                    e.printStackTrace();
                    LogHolder.logger.log("kotlin.Unit");
                } catch (Exception e) {
                    LogHolder.logger.error("Error");
                    e.printStackTrace();
                    LogHolder.logger.log("kotlin.Unit");
                }
                try {
                    // One exception while setting fields is logged and ends this block, so fields
                    // after the failing one stay unchanged.
                    Tag tag = audioFile != null ? audioFile.getTag() : null;
                    if (tag != null) {
                        tag.setField(FieldKey.ARTIST, this.$artist);
                    }
                    if (tag != null) {
                        tag.setField(FieldKey.ALBUM_ARTIST, this.$artist);
                    }
                    if (tag != null) {
                        tag.setField(FieldKey.ALBUM, this.$album);
                    }
                    if (tag != null) {
                        tag.setField(FieldKey.TITLE, this.$title);
                    }
                } catch (Exception e) {
                    LogHolder.logger.error("Error");
                    e.printStackTrace();
                    LogHolder.logger.log("kotlin.Unit");
                }
                if (audioFile != null) {
                    try {
                        // lets the IOException handler below compile
                        if (false) {
                            throw (IOException) null;
                        }
                        // Saves the new tags into the temp file, whose bytes the next block copies
                        // back.
                        AudioFileIo.write(audioFile);
                    } catch (IOException e) {
                        LogHolder.logger.error("Error");
                        e.printStackTrace();
                        LogHolder.logger.log("kotlin.Unit");
                    } catch (NullPointerException e) {
                        LogHolder.logger.error("Null Error");
                        e.printStackTrace();
                        LogHolder.logger.log("kotlin.Unit");
                    } catch (Exception e) {
                        LogHolder.logger.error("Error");
                        e.printStackTrace();
                        LogHolder.logger.log("kotlin.Unit");
                    }
                }
                if (context != null) {
                    ContentResolver contentResolver2 = context.getContentResolver();
                    // Mode w opens the URI for writing; the whole temp file is read into memory
                    // and written in one call.
                    OutputStream outputStream = contentResolver2 != null ? contentResolver2.openOutputStream(uri, "w") : null;
                    if (outputStream != null) {
                        try {
                            outputStream.write(DbUtil.readBytes(tempFile));
                        } catch (Throwable error) {
                            AppUtils.closeFinally(outputStream, error);
                            throw error;
                        }
                        AppUtils.closeFinally(outputStream, null);
                    }
                }
                } finally {
                    tempFile.delete();
                }
            }
            String path = (String) albumItem.name;
            // The scanned path is the file name from fileInfo, or an empty string when it is null,
            // with four accepted MIME types; the callback receives the looked-up drive id.
            MediaScannerConnection.scanFile(context, new String[]{path == null ? "" : path}, new String[]{"audio/mpeg", "audio/flac", "audio/raw", "application/octet-stream"}, new ScanCompletedCallback(this.$resolver, this.this$1, this.this$0, num, this.$extraInfo));
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            // Any failure, checked or not, is rethrown unchanged so invokeSuspend needs no throws
            // clause.
            throw sneakyThrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        AlbumItem albumItem = this.$extraInfo;
        FileViewModel fileViewModel = this.this$1;
        AlbumItem albumItem2 = this.$fileInfo;
        Uri uri = this.$uriToAudioFileDownloaded;
        String title = this.$title;
        ContentResolver contentResolver = this.$resolver;
        return new FileDownloadCoroutine(this.this$0, fileViewModel, this.$localPath, albumItem2, this.$context, uri, this.$artist, this.$album, title, contentResolver, albumItem, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Builds a fresh copy through create and runs its body at once with Unit as the previous
        // result.
        return ((FileDownloadCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}

/*
 * One callback type that runs one of nine behaviours chosen by caseId: copying a view model's
 * album or artist list into a live value, loading detail items from shared state into an adapter,
 * turning directory files into list items, cancelling a posted runnable, releasing a mutex,
 * querying Files rows by album id, mapping a value through a function, and forwarding only changed
 * values. owner and arg are untyped and are cast on each call according to caseId, so a mismatched
 * pairing fails with ClassCastException only when invoke runs. queryFiles holds the database path:
 * it chunks album ids, binds them into SELECT statements and maps every cursor row to a
 * FileViewModel.
 */
package unnamed;

import android.database.Cursor;
import android.view.View;

import app.beer.MainActivity;
import app.beer.model.DateConverter;
import app.beer.model.FileViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Each instance is fixed to one branch when it is constructed, because all three fields are final.
 */
public final class FileLoadingCallback implements GT {
    /**
     * Selects the branch in invoke; 0 through 7 have their own cases, and every other value,
     * negative ones included, falls to the change-filtering default.
     */
    public final int caseId;
    /**
     * Receiver of the branch's work, such as a view model, DAO, handler holder, mutex or filter
     * state; its concrete type is implied by caseId.
     */
    public final Object owner;
    /**
     * Second input, whose meaning also depends on caseId: a live value to write, an adapter, a
     * directory name, a runnable, a request or the album id list.
     */
    public final Object arg;

    /**
     * Stores the pieces unchanged; nothing is checked here, so a wrong type only shows up when
     * invoke casts it.
     */
    public FileLoadingCallback(Object owner, int caseId, Object arg) {
        this.caseId = caseId;
        this.owner = owner;
        this.arg = arg;
    }

    /**
     * Alternative constructor taking the live value first and caseId last; it fills the same
     * fields, so both forms behave the same in invoke.
     */
    public FileLoadingCallback(ch0 arg, Object obj, int caseId) {
        this.caseId = caseId;
        this.arg = arg;
        this.owner = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        Object itemsCopy;
        switch (this.caseId) {
            case 0:
                // The target takes whatever the album holder currently holds, or null when the
                // view model has no holder.
                List list = (List) obj;
                AlbumViewModel albumViewModel = (AlbumViewModel) this.owner;
                E10.i(albumViewModel, "this$0");
                LiveDataHolder target = (ch0) this.arg;
                LiveDataHolder albumList = albumViewModel.albumList;
                target.setValue(albumList != null ? (List) albumList.getValue() : null);
                return C51.a;
            case 1:
                // Mirrors case 0 for the artist grid: the target receives the artist holder's
                // current value, or null if that holder is absent.
                List list2 = (List) obj;
                ArtistGridViewModel artistGridViewModel = (ArtistGridViewModel) this.owner;
                E10.i(artistGridViewModel, "this$0");
                LiveDataHolder target2 = (ch0) this.arg;
                LiveDataHolder artistList = artistGridViewModel.artistList;
                target2.setValue(artistList != null ? (List) artistList.getValue() : null);
                return C51.a;
            case 2:
                HashMap hashMap = (HashMap) obj;
                DetailViewModelB detailViewModelB = (DetailViewModelB) this.owner;
                E10.i(detailViewModelB, "this$0");
                AsyncFileAdapter asyncFileAdapter = (DetailItemAdapter) this.arg;
                // The shared state is a map from track id to playback entry; a missing map, entry
                // or items list leaves itemsCopy null, and the branch then changes nothing on
                // screen.
                LiveDataHolder liveDataHolder = MainActivity.sharedState;
                Map entries = (HashMap) liveDataHolder.getValue();
                PlaybackEntry entry;
                ArrayList items;
                if (entries != null && (entry = (PlaybackEntry) entries.get(detailViewModelB.trackDeezerId)) != null
                        && (items = entry.items) != null) {
                    // clone gives the adapter its own shallow ArrayList, so later additions or
                    // removals on the shared entry's list do not change what was submitted.
                    itemsCopy = items.clone();
                } else {
                    itemsCopy = null;
                }
                if (itemsCopy != null) {
                    // The shared map is read a second time here; extraCount becomes the entry's
                    // position, or null if the entry is absent at this second read.
                    Map map = (HashMap) liveDataHolder.getValue();
                    PlaybackEntry entryB;
                    detailViewModelB.extraCount = map != null
                            && (entryB = (PlaybackEntry) map.get(detailViewModelB.trackDeezerId)) != null
                            ? entryB.position : null;
                    // The recycler is shown and the spinner hidden only after the list is
                    // submitted, so the loading indicator stays up until there is data.
                    asyncFileAdapter.submitList(G41.e(itemsCopy));
                    View recyclerView = detailViewModelB.downloadRecycler;
                    if (recyclerView != null) {
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                    // Unlike the recycler, a missing progress bar is not skipped: the branch ends
                    // with an exception instead.
                    View view = detailViewModelB.progressBar;
                    if (view == null) {
                        E10.Z("progressBar");
                        throw null;
                    }
                    view.setVisibility(View.GONE);
                }
                return C51.a;
            case 3:
                // Wraps each FileViewModel in a ComplexItem in source order, so the published list
                // has the same size as the input; a null input publishes gI.n instead.
                List list3 = (List) obj;
                FileBrowserViewModel fileBrowserViewModel = (FileBrowserViewModel) this.owner;
                E10.i(fileBrowserViewModel, "this$0");
                List arrayList;
                if (list3 != null) {
                    // The output list is pre-sized from the input collection before it is filled.
                    ArrayList arrayList2 = new ArrayList(CollectionUtilKt.collectionSizeOrDefault(list3, 10));
                    arrayList = arrayList2;
                    Iterator it = list3.iterator();
                    while (it.hasNext()) {
                        ComplexItem complexItem = new ComplexItem((FileViewModel) it.next());
                        arrayList2.add(complexItem);
                    }
                } else {
                    arrayList = gI.n;
                }
                // The list is published before logging, so the logged Count is the size of exactly
                // the list that was just set.
                fileBrowserViewModel.directoryFilesList.setValue(arrayList);
                TaggedLogger logHolder = LogHolder.logger;
                // The tag is set on the shared logger just before the info call, and arg supplies
                // the directory name in the message. Example: 3 files in Music log Dir=Music.
                // Count=3.
                logHolder.setTag("FileBrowserVM");
                int size = arrayList.size();
                logHolder.info("[loadDirectoryDataSync] Source updated via callback for Dir=" + ((String) this.arg) + ". Count=" + size + ".");
                return C51.a;
            case 4:
                // Removes the pending MultiTaskRunnable from the owner's handler, for any
                // Throwable value, including null.
                Throwable cause = (Throwable) obj;
                ((CoroutineContext2) this.owner).handler.removeCallbacks((MultiTaskRunnable) this.arg);
                return C51.a;
            case 5:
                // Unlocks the load mutex with a null owner token for any Throwable; arg must be
                // non-null, because its getClass call runs before the unlock.
                Throwable cause2 = (Throwable) obj;
                ((RequestTarget) this.arg).getClass();
                ((LoadMutex) this.owner).unlock(null);
                return C51.a;
            case 6:
                // The database read is delegated to queryFiles, with obj as the continuation and
                // the album ids taken from arg.
                return queryFiles(obj);
            case 7:
                ((ch0) this.arg).setValue(((SwitchFunction) this.owner).invoke(obj));
                return C51.a;
            default:
                // Reached for caseId 8 and any other value that has no case of its own.
                LiveDataHolder liveDataHolder2 = (ch0) this.arg;
                Object currentValue = liveDataHolder2.getValue();
                DragState dragState = (DragState) this.owner;
                // Forward the first value, then only values that differ from the current one.
                if (dragState.changed || currentValue == null && obj != null || currentValue != null && !currentValue.equals(obj)) {
                    // Clearing the flag means later calls rely on the equality test alone.
                    // Example: with current "a" and the flag clear, "a" is dropped and "b" is set;
                    // with current null, a null value is dropped unless the flag is still set.
                    dragState.changed = false;
                    liveDataHolder2.setValue(obj);
                }
                return C51.a;
        }
    }

    /**
     * Loads every Files row whose mAlbumID is in the id list held in arg, querying in chunks and
     * joining the rows in chunk order. Example: 2000 ids give chunks of 900, 900 and 200, so three
     * statements run and their results are appended one after another. An empty id list returns
     * gI.n before any database access. An id repeated across chunks returns its rows once for each
     * chunk that holds it; within one chunk the IN clause matches a row only once.
     */
    private final Object queryFiles(Object obj) {
        Gv continuation = (Gv) obj;
        FileDao_Impl fileDao_Impl = (FileDao_Impl) this.owner;
        fileDao_Impl.getClass();
        if (((List) this.arg).isEmpty()) {
            return gI.n;
        }
        ArrayList arrayList = new ArrayList();
        // The album ids are queried in chunks of 900.
        Iterator it = ListUtils.chunked((Iterable) this.arg, 900).iterator();
        while (it.hasNext()) {
            // Each chunk becomes one statement whose bound parameter count equals its id count, at
            // most 900.
            List chunk = (List) it.next();
            DateConverter dateConverter = fileDao_Impl.dateConverter;
            // The statement text is rebuilt for each chunk because the number of parameters
            // changes with the chunk size; the closing parenthesis is added after j51.e runs.
            StringBuilder builder = ListsKt.stringBuilderOf("SELECT * FROM Files WHERE Files.mAlbumID IN (");
            int size = chunk.size();
            j51.e(size, builder);
            builder.append(")");
            // The query object is sized with the chunk's parameter count and is released in the
            // finally block below, so each acquire is paired with one release.
            RoomQuery roomQuery = RoomQuery.acquire(size, builder.toString());
            Iterator it2 = chunk.iterator();
            // Binding starts at index 1 because SQLite parameter indexes are 1-based; ids are
            // bound as ints in chunk order, so a null Integer in the list throws on unboxing.
            int index = 1;
            while (it2.hasNext()) {
                roomQuery.bindInt(index, ((Integer) it2.next()).intValue());
                index++;
            }
            fL0 roomDatabase = fileDao_Impl.database;
            roomDatabase.b();
            Cursor query = QueryRunner.query(roomDatabase, roomQuery, false);
            ArrayList<FileViewModel> arrayList2;
            try {
                // All 67 column positions are worked out before the first row is read and are
                // reused for every row.
                int columnIndex = wz.s(query, "fId");
                int columnIndex2 = wz.s(query, "dt1");
                int columnIndex3 = wz.s(query, "dt2");
                int columnIndex4 = wz.s(query, "dt3");
                int columnIndex5 = wz.s(query, "file_kind");
                int columnIndex6 = wz.s(query, "file_link");
                int columnIndex7 = wz.s(query, "drive_name");
                int columnIndex8 = wz.s(query, "drive_display_name");
                int columnIndex9 = wz.s(query, "file_id");
                int columnIndex10 = wz.s(query, "file_name");
                int columnIndex11 = wz.s(query, "file_mimeType");
                int columnIndex12 = wz.s(query, "type");
                int columnIndex13 = wz.s(query, "parent_id");
                int columnIndex14 = wz.s(query, "play_url");
                int columnIndex15 = wz.s(query, "file_ext");
                int columnIndex16 = wz.s(query, "root");
                int columnIndex17 = wz.s(query, "size");
                int columnIndex18 = wz.s(query, "time");
                int columnIndex19 = wz.s(query, "mAlbum");
                int columnIndex20 = wz.s(query, "mAlbumID");
                int columnIndex21 = wz.s(query, "mAlbumArtist");
                int columnIndex22 = wz.s(query, "mAlbumArtistID");
                int columnIndex23 = wz.s(query, "mAuthor");
                int columnIndex24 = wz.s(query, "mComposer");
                int columnIndex25 = wz.s(query, "mWriter");
                int columnIndex26 = wz.s(query, "mArtist");
                int columnIndex27 = wz.s(query, "mArtistID");
                int columnIndex28 = wz.s(query, "mCloudId");
                int columnIndex29 = wz.s(query, "mCloudName");
                int columnIndex30 = wz.s(query, "bitrate");
                int columnIndex31 = wz.s(query, "samplerate");
                int columnIndex32 = wz.s(query, "driveId");
                int columnIndex33 = wz.s(query, "mDurationMs");
                int columnIndex34 = wz.s(query, "mDurationString");
                int columnIndex35 = wz.s(query, "mGenre");
                int columnIndex36 = wz.s(query, "color_id");
                int columnIndex37 = wz.s(query, "mIsDownloaded");
                int columnIndex38 = wz.s(query, "mIsFolder");
                int columnIndex39 = wz.s(query, "mIsUpdated");
                int columnIndex40 = wz.s(query, "mParentId");
                int columnIndex41 = wz.s(query, "mTitle");
                int columnIndex42 = wz.s(query, "detectedfilesNumber");
                int columnIndex43 = wz.s(query, "totalAudioFilesAmount");
                int columnIndex44 = wz.s(query, "username");
                int columnIndex45 = wz.s(query, "password");
                int columnIndex46 = wz.s(query, "thumbnailimage_link");
                int columnIndex47 = wz.s(query, "expanded");
                int columnIndex48 = wz.s(query, "track_deezer_id");
                int columnIndex49 = wz.s(query, "album_deezer_id");
                int columnIndex50 = wz.s(query, "artist_deezer_id");
                int columnIndex51 = wz.s(query, "mYear");
                int columnIndex52 = wz.s(query, "trashed");
                int columnIndex53 = wz.s(query, "explicitlyTrashed");
                int columnIndex54 = wz.s(query, "track_number");
                int columnIndex55 = wz.s(query, "start_position");
                int columnIndex56 = wz.s(query, "end_position");
                int columnIndex57 = wz.s(query, "main_link");
                int columnIndex58 = wz.s(query, "deviceMediaId");
                int columnIndex59 = wz.s(query, "deviceFileId");
                int columnIndex60 = wz.s(query, "directory_type");
                int columnIndex61 = wz.s(query, "last_seen_timestamp");
                int columnIndex62 = wz.s(query, "sampleRateInt");
                int columnIndex63 = wz.s(query, "bitrateInt");
                int columnIndex64 = wz.s(query, "format");
                int columnIndex65 = wz.s(query, "sub_dir_count");
                int columnIndex66 = wz.s(query, "audio_file_count");
                int columnIndex67 = wz.s(query, "mLastModifiedDate");
                // Capacity comes from the cursor's row count, so one chunk's rows fit without the
                // list growing.
                arrayList2 = new ArrayList<>(query.getCount());
                while (query.moveToNext()) {
                    FileViewModel fileViewModel = new FileViewModel();
                    fileViewModel.internalId = query.getInt(columnIndex);
                    // Nullable columns are read only after an isNull check, so SQL NULL becomes
                    // Java null rather than a primitive default.
                    fileViewModel.timestamp = query.isNull(columnIndex2) ? null : Long.valueOf(query.getLong(columnIndex2));
                    dateConverter.getClass();
                    // Both dt2 here and time further down pass through
                    // DateConverter.fromTimestamp, with a null argument when the column is NULL.
                    fileViewModel.date = DateConverter.fromTimestamp(query.isNull(columnIndex3) ? null : Long.valueOf(query.getLong(columnIndex3)));
                    fileViewModel.dateText = query.isNull(columnIndex4) ? null : query.getString(columnIndex4);
                    fileViewModel.setKind(query.isNull(columnIndex5) ? null : query.getString(columnIndex5));
                    fileViewModel.link = query.isNull(columnIndex6) ? null : query.getString(columnIndex6);
                    fileViewModel.driveName = query.isNull(columnIndex7) ? null : query.getString(columnIndex7);
                    fileViewModel.driveDisplayName = query.isNull(columnIndex8) ? null : query.getString(columnIndex8);
                    fileViewModel.setFileId(query.isNull(columnIndex9) ? null : query.getString(columnIndex9));
                    fileViewModel.setFileName(query.isNull(columnIndex10) ? null : query.getString(columnIndex10));
                    fileViewModel.setMimeType(query.isNull(columnIndex11) ? null : query.getString(columnIndex11));
                    fileViewModel.setTypeName(query.isNull(columnIndex12) ? null : query.getString(columnIndex12));
                    fileViewModel.parentId = query.isNull(columnIndex13) ? null : query.getString(columnIndex13);
                    fileViewModel.playUrl = query.isNull(columnIndex14) ? null : query.getString(columnIndex14);
                    fileViewModel.setFileExtension(query.isNull(columnIndex15) ? null : query.getString(columnIndex15));
                    // Integer flags map to Boolean: NULL stays null, 0 is false and any other
                    // value is true, so a stored 2 reads as true.
                    Integer rootValue = query.isNull(columnIndex16) ? null : Integer.valueOf(query.getInt(columnIndex16));
                    fileViewModel.setRoot(rootValue == null ? null : Boolean.valueOf(rootValue.intValue() != 0));
                    fileViewModel.setSize(query.isNull(columnIndex17) ? null : Long.valueOf(query.getLong(columnIndex17)));
                    fileViewModel.setCreatedTime(DateConverter.fromTimestamp(query.isNull(columnIndex18) ? null : Long.valueOf(query.getLong(columnIndex18))));
                    fileViewModel.album = query.isNull(columnIndex19) ? null : query.getString(columnIndex19);
                    fileViewModel.albumId = query.isNull(columnIndex20) ? null : Integer.valueOf(query.getInt(columnIndex20));
                    fileViewModel.albumArtist = query.isNull(columnIndex21) ? null : query.getString(columnIndex21);
                    fileViewModel.albumArtistId = query.isNull(columnIndex22) ? null : Integer.valueOf(query.getInt(columnIndex22));
                    fileViewModel.author = query.isNull(columnIndex23) ? null : query.getString(columnIndex23);
                    fileViewModel.composer = query.isNull(columnIndex24) ? null : query.getString(columnIndex24);
                    fileViewModel.writer = query.isNull(columnIndex25) ? null : query.getString(columnIndex25);
                    fileViewModel.artist = query.isNull(columnIndex26) ? null : query.getString(columnIndex26);
                    fileViewModel.artistId = query.isNull(columnIndex27) ? null : Integer.valueOf(query.getInt(columnIndex27));
                    fileViewModel.cloudId = query.isNull(columnIndex28) ? null : Integer.valueOf(query.getInt(columnIndex28));
                    fileViewModel.cloudName = query.isNull(columnIndex29) ? null : query.getString(columnIndex29);
                    fileViewModel.bitrate = query.isNull(columnIndex30) ? null : query.getString(columnIndex30);
                    fileViewModel.sampleRate = query.isNull(columnIndex31) ? null : query.getString(columnIndex31);
                    fileViewModel.driveId = query.isNull(columnIndex32) ? null : Integer.valueOf(query.getInt(columnIndex32));
                    fileViewModel.durationMs = query.isNull(columnIndex33) ? null : Long.valueOf(query.getLong(columnIndex33));
                    fileViewModel.durationString = query.isNull(columnIndex34) ? null : query.getString(columnIndex34);
                    fileViewModel.setGenre(query.isNull(columnIndex35) ? null : query.getString(columnIndex35));
                    fileViewModel.colorId = query.isNull(columnIndex36) ? null : Integer.valueOf(query.getInt(columnIndex36));
                    // The same integer-to-Boolean rule as root applies to the downloaded, folder
                    // and updated flags.
                    Integer downloadedValue = query.isNull(columnIndex37) ? null : Integer.valueOf(query.getInt(columnIndex37));
                    fileViewModel.isDownloaded = downloadedValue == null ? null : Boolean.valueOf(downloadedValue.intValue() != 0);
                    Integer folderValue = query.isNull(columnIndex38) ? null : Integer.valueOf(query.getInt(columnIndex38));
                    fileViewModel.isFolder = folderValue == null ? null : Boolean.valueOf(folderValue.intValue() != 0);
                    Integer updatedValue = query.isNull(columnIndex39) ? null : Integer.valueOf(query.getInt(columnIndex39));
                    fileViewModel.setIsUpdated(updatedValue == null ? null : Boolean.valueOf(updatedValue.intValue() != 0));
                    fileViewModel.parentFolderId = query.isNull(columnIndex40) ? null : Long.valueOf(query.getLong(columnIndex40));
                    fileViewModel.setTitle(query.isNull(columnIndex41) ? null : query.getString(columnIndex41));
                    fileViewModel.detectedFilesCount = query.isNull(columnIndex42) ? null : Integer.valueOf(query.getInt(columnIndex42));
                    fileViewModel.totalAudioFiles = query.isNull(columnIndex43) ? null : Integer.valueOf(query.getInt(columnIndex43));
                    fileViewModel.username = query.isNull(columnIndex44) ? null : query.getString(columnIndex44);
                    fileViewModel.password = query.isNull(columnIndex45) ? null : query.getString(columnIndex45);
                    fileViewModel.setThumbnailLink(query.isNull(columnIndex46) ? null : query.getString(columnIndex46));
                    Integer expandedValue = query.isNull(columnIndex47) ? null : Integer.valueOf(query.getInt(columnIndex47));
                    fileViewModel.expanded = expandedValue == null ? null : Boolean.valueOf(expandedValue.intValue() != 0);
                    fileViewModel.trackDeezerId = query.isNull(columnIndex48) ? null : Long.valueOf(query.getLong(columnIndex48));
                    fileViewModel.albumDeezerId = query.isNull(columnIndex49) ? null : Integer.valueOf(query.getInt(columnIndex49));
                    fileViewModel.artistDeezerId = query.isNull(columnIndex50) ? null : Integer.valueOf(query.getInt(columnIndex50));
                    fileViewModel.year = query.isNull(columnIndex51) ? null : Integer.valueOf(query.getInt(columnIndex51));
                    Integer trashedValue = query.isNull(columnIndex52) ? null : Integer.valueOf(query.getInt(columnIndex52));
                    fileViewModel.setTrashed(trashedValue == null ? null : Boolean.valueOf(trashedValue.intValue() != 0));
                    Integer explicitlyTrashedValue = query.isNull(columnIndex53) ? null : Integer.valueOf(query.getInt(columnIndex53));
                    fileViewModel.setExplicitlyTrashed(explicitlyTrashedValue == null ? null : Boolean.valueOf(explicitlyTrashedValue.intValue() != 0));
                    fileViewModel.trackNumber = query.isNull(columnIndex54) ? null : Integer.valueOf(query.getInt(columnIndex54));
                    fileViewModel.startPosition = query.isNull(columnIndex55) ? null : Long.valueOf(query.getLong(columnIndex55));
                    fileViewModel.setEndPosition(query.isNull(columnIndex56) ? null : Long.valueOf(query.getLong(columnIndex56)));
                    fileViewModel.setMainLink(query.isNull(columnIndex57) ? null : query.getString(columnIndex57));
                    fileViewModel.setDeviceMediaId(query.isNull(columnIndex58) ? null : Long.valueOf(query.getLong(columnIndex58)));
                    fileViewModel.setDeviceFileId(query.isNull(columnIndex59) ? null : Long.valueOf(query.getLong(columnIndex59)));
                    fileViewModel.setDirectoryType(FileDao_Impl.stringToDirectoryType(query.getString(columnIndex60)));
                    fileViewModel.setLastSeenTimestamp(query.getLong(columnIndex61));
                    fileViewModel.setSampleRateInt(query.isNull(columnIndex62) ? null : Integer.valueOf(query.getInt(columnIndex62)));
                    fileViewModel.setBitrateInt(query.isNull(columnIndex63) ? null : Integer.valueOf(query.getInt(columnIndex63)));
                    fileViewModel.setFormat(query.isNull(columnIndex64) ? null : query.getString(columnIndex64));
                    fileViewModel.setSubDirCount(query.isNull(columnIndex65) ? null : Integer.valueOf(query.getInt(columnIndex65)));
                    fileViewModel.setAudioFileCount(query.isNull(columnIndex66) ? null : Integer.valueOf(query.getInt(columnIndex66)));
                    // The mLastModifiedDate column feeds setSortKey, not a field named after the
                    // column.
                    fileViewModel.setSortKey(query.isNull(columnIndex67) ? null : Long.valueOf(query.getLong(columnIndex67)));
                    arrayList2.add(fileViewModel);
                }
            } finally {
                // Closing the cursor and releasing the query happen even if row mapping throws; in
                // that case the exception propagates and the whole call returns nothing.
                query.close();
                roomQuery.release();
            }
            // A chunk's rows join the result only after its cursor is closed, which keeps chunk
            // order in the final list.
            arrayList.addAll(arrayList2);
        }
        return arrayList;
    }
}

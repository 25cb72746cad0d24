/*
 * The kinds of TaskRunner that nothing built creates, moved out word for word (its constructors
 * renamed to this class): copies of library code (WorkManager's and Room's DAOs, mediators, handlers) and
 * app kinds whose classes are missing or not built. Kind 3, the download links dialog's list, stands
 * in TaskRunner.java. It stays out of the build (not-yet-built.txt).
 */
package unnamed;

import android.view.View;

import androidx.work.impl.model.Dependency;
import androidx.work.impl.model.Preference;
import androidx.work.impl.model.SystemIdInfo;
import androidx.work.impl.model.WorkName;
import androidx.work.impl.model.WorkProgress;
import androidx.work.impl.model.WorkTag;

import app.beer.MainActivity;
import app.beer.model.Album;
import app.beer.model.AlbumArtist;
import app.beer.model.Artist;
import app.beer.model.FileViewModel;
import app.beer.model.Genre;
import app.beer.model.PlayList;
import app.beer.model.PlayListitem;
import app.beer.model.QueueEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import timber.log.Timber;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * A single Function1 whose behaviour is chosen by kind. Each case casts source, target and the
 * call argument to the types that case expects, then does one small job, such as copying a
 * LiveData value, inserting a row or running an update.
 */
public final class TaskRunnerPending implements Function1 {
    /**
     * Fixed at construction and read on every call; a kind with no case of its own falls into the
     * default WorkTag insert.
     */
    public final int kind;
    /**
     * What target and source hold depends on kind. For example, kinds 0 and 1 hold a
     * MediatorLiveData and a list owner, while the insert kinds hold the entity to insert and the
     * DAO that inserts it.
     */
    public final Object target;
    public final Object source;

    /**
     * Used for the mediator kinds: the mediator is stored as target and the object it reads from
     * as source.
     */
    public TaskRunnerPending(MediatorLiveData mediator, Object source, int kind) {
        this.kind = kind;
        this.target = mediator;
        this.source = source;
    }

    /**
     * The general form; its argument order differs from the other constructor, with target last.
     */
    public TaskRunnerPending(Object source, int kind, Object target) {
        this.kind = kind;
        this.source = source;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        // Every throwable raised by a case, checked or not, leaves through sneakyThrow unchanged.
        try {
            List noList = null;
            Unit unit = Unit.INSTANCE;
            Object target = this.target;
            Object source = this.source;
            switch (kind) {
                // Pushes the source LiveData's current value into the mediator, or null when the
                // owner has no source yet.
                case 0: {
                    ListSourceOwner owner = (ListSourceOwner) source;
                    LiveData mediator = (MediatorLiveData) target;
                    LiveData liveSource = owner.source;
                    mediator.setValue(liveSource != null ? (List) liveSource.getValue() : noList);
                    return unit;
                }
                // Same as kind 0, for a ListSourceHolder.
                case 1: {
                    ListSourceHolder holder = (ListSourceHolder) source;
                    LiveData mediator = (MediatorLiveData) target;
                    LiveData liveSource = holder.source;
                    mediator.setValue(liveSource != null ? (List) liveSource.getValue() : noList);
                    return unit;
                }
                // Inserts the Dependency held in target through the DAO's insert adapter on the
                // given connection; Unit is returned, not a row id.
                case 2: {
                    DatabaseConnection connection = (DatabaseConnection) arg;
                    ((DependencyDaoImpl) source).insertAdapter.insert(connection, (Dependency) target);
                    return unit;
                }
                // Converts the loaded files to FileEntry rows for the browser's entries LiveData.
                // A null list yields an empty list, so observers never receive null from this
                // path.
                case 4: {
                    List files = (List) arg;
                    FileBrowserViewModel viewModel = (FileBrowserViewModel) source;
                    List entries;
                    if (files != null) {
                        Iterable iterable = (Iterable) files;
                        // Each FileViewModel becomes one FileEntry in the same order; for example,
                        // three files give three entries.
                        ArrayList converted = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(iterable, 10));
                        entries = converted;
                        for (FileViewModel model : (Iterable<FileViewModel>) iterable) {
                            converted.add(new FileEntry(model));
                        }
                    } else {
                        entries = EmptyList.INSTANCE;
                    }
                    viewModel.entries.setValue(entries);
                    Timber.Forest log = Timber.Forest;
                    log.tag("FileBrowserVM");
                    // target here is the directory, logged with the new count, e.g. ending in
                    // "Count=3." for three files.
                    int size = entries.size();
                    log.d("[loadDirectoryDataSync] Source updated via callback for Dir=" + (String) target + ". Count="
                            + size + ".");
                    return unit;
                }
                // Removes pending posts of the ResumeRunnable from the dispatcher's handler, so
                // that runnable no longer fires from it.
                case 5: {
                    ((HandlerDispatcher) source).handler.removeCallbacks((ResumeRunnable) target);
                    return unit;
                }
                // Completes the callback with null as its value.
                case 6: {
                    ((CompletionCallback) source).complete(null);
                    return unit;
                }
                // The job in source is cancelled before the payload is sent to the sink in target.
                case 7: {
                    Payload value = (Payload) arg;
                    ((CancellableJob) source).cancel(null);
                    ((EventSink) target).send(value);
                    return unit;
                }
                // Same pattern as kind 2, for a Preference row.
                case 8: {
                    DatabaseConnection connection = (DatabaseConnection) arg;
                    ((PreferenceDaoImpl) source).insertAdapter.insert(connection, (Preference) target);
                    return unit;
                }
                // Inserts one queue entity and returns the id the insert adapter reports for the
                // new row.
                case 9: {
                    DatabaseConnection connection = (DatabaseConnection) arg;
                    QueueDaoImpl dao = (QueueDaoImpl) source;
                    QueueEntity entity = (QueueEntity) target;
                    return dao.insertAdapter.insertAndReturnId(connection, entity);
                }
                // Applies the whole list in target through the batch adapter in one call on the
                // same connection.
                case 10: {
                    DatabaseConnection connection = (DatabaseConnection) arg;
                    QueueDaoImpl dao = (QueueDaoImpl) source;
                    ArrayList entities = (ArrayList) target;
                    dao.batchAdapter.applyAll(connection, entities);
                    return unit;
                }
                // Kinds 11 to 19, except 13 and 14, follow one pattern: insert the entity in
                // target with the matching adapter of the library DAO and return the new row id.
                case 11: {
                    DatabaseConnection connection = (DatabaseConnection) arg;
                    LibraryDaoImpl dao = (LibraryDaoImpl) source;
                    PlayList playList = (PlayList) target;
                    return dao.playListAdapter.insertAndReturnId(connection, playList);
                }
                case 12: {
                    DatabaseConnection connection = (DatabaseConnection) arg;
                    LibraryDaoImpl dao = (LibraryDaoImpl) source;
                    AlbumArtist albumArtist = (AlbumArtist) target;
                    return dao.albumArtistAdapter.insertAndReturnId(connection, albumArtist);
                }
                // source is SQL text whose placeholders match the ids in target one for one. The
                // ids are bound as text from index 1 up, because SQLite counts parameters from 1;
                // for example, ids "4" and "9" bind to the first and second placeholders.
                case 13: {
                    DatabaseConnection connection = (DatabaseConnection) arg;
                    String sql = (String) source;
                    ArrayList ids = (ArrayList) target;
                    DatabaseStatement statement = connection.prepare(sql);
                    ArrayList result;
                    try {
                        Iterator iterator = ids.iterator();
                        int index = 1;
                        while (iterator.hasNext()) {
                            statement.bindText(index, (String) iterator.next());
                            index++;
                        }
                        // Each result row contributes its first column, read as a long and
                        // narrowed to int.
                        result = new ArrayList<>();
                        while (statement.step()) {
                            result.add(Integer.valueOf((int) statement.getLong(0)));
                        }
                    } finally {
                        statement.close();
                    }
                    return result;
                }
                // Sets the thumbnail link of every file row of the album named by target and marks
                // those rows as downloaded and updated. A null link in source stores SQL NULL. The
                // result is the count that DatabaseUtil.getTotalChangedRows reports for the
                // connection.
                case 14: {
                    DatabaseConnection connection = (DatabaseConnection) arg;
                    String album = (String) target;
                    DatabaseStatement statement = connection.prepare("UPDATE Files SET thumbnailimage_link=?,mIsDownloaded=1,mIsUpdated=1 WHERE mAlbum=?");
                    String thumbnailLink = (String) source;
                    int changed;
                    try {
                        if (thumbnailLink == null) {
                            statement.bindNull(1);
                        } else {
                            statement.bindText(1, thumbnailLink);
                        }
                        statement.bindText(2, album);
                        statement.step();
                        changed = DatabaseUtil.getTotalChangedRows(connection);
                    } finally {
                        statement.close();
                    }
                    return changed;
                }
                case 15: {
                    DatabaseConnection connection = (DatabaseConnection) arg;
                    LibraryDaoImpl dao = (LibraryDaoImpl) source;
                    FileViewModel file = (FileViewModel) target;
                    return dao.fileAdapter.insertAndReturnId(connection, file);
                }
                case 16: {
                    DatabaseConnection connection = (DatabaseConnection) arg;
                    LibraryDaoImpl dao = (LibraryDaoImpl) source;
                    PlayListitem playListItem = (PlayListitem) target;
                    return dao.playListItemAdapter.insertAndReturnId(connection, playListItem);
                }
                case 17: {
                    DatabaseConnection connection = (DatabaseConnection) arg;
                    LibraryDaoImpl dao = (LibraryDaoImpl) source;
                    Album album = (Album) target;
                    return dao.albumAdapter.insertAndReturnId(connection, album);
                }
                case 18: {
                    DatabaseConnection connection = (DatabaseConnection) arg;
                    LibraryDaoImpl dao = (LibraryDaoImpl) source;
                    Artist artist = (Artist) target;
                    return dao.artistAdapter.insertAndReturnId(connection, artist);
                }
                case 19: {
                    DatabaseConnection connection = (DatabaseConnection) arg;
                    LibraryDaoImpl dao = (LibraryDaoImpl) source;
                    Genre genre = (Genre) target;
                    return dao.genreAdapter.insertAndReturnId(connection, genre);
                }
                // Same pattern as kind 2, for a SystemIdInfo row.
                case 20: {
                    DatabaseConnection connection = (DatabaseConnection) arg;
                    ((SystemIdInfoDaoImpl) source).insertAdapter.insert(connection, (SystemIdInfo) target);
                    return unit;
                }
                // Maps arg through the function in source and makes the result the mediator's
                // value, including a null result.
                case 21: {
                    Object mapped = ((MapFunction) source).invoke(arg);
                    ((MediatorLiveData) target).setValue(mapped);
                    return unit;
                }
                // Passes arg on only when it changes. The first call always sets it; later calls
                // set it only when it differs from the current value by equals. For example, the
                // values a, a, b set a and then b, and a null arriving while the value is already
                // null is dropped once the first call has passed.
                case 22: {
                    LiveData mediator = (MediatorLiveData) target;
                    Object previous = mediator.getValue();
                    BooleanRef firstTime = (BooleanRef) source;
                    if (firstTime.element || previous == null && arg != null || previous != null && !previous.equals(arg)) {
                        // Cleared before setValue, so only the very first call bypasses the
                        // comparison.
                        firstTime.element = false;
                        mediator.setValue(arg);
                    }
                    return unit;
                }
                // Same pattern as kind 2, for a WorkName row.
                case 23: {
                    DatabaseConnection connection = (DatabaseConnection) arg;
                    ((WorkNameDaoImpl) source).insertAdapter.insert(connection, (WorkName) target);
                    return unit;
                }
                // Same pattern as kind 2, for a WorkProgress row.
                case 24: {
                    DatabaseConnection connection = (DatabaseConnection) arg;
                    ((WorkProgressDaoImpl) source).insertAdapter.insert(connection, (WorkProgress) target);
                    return unit;
                }
                // Sets the state column of the work row whose id is in target, storing the state
                // from source as its integer code, and returns the changed-row count.
                case 25: {
                    WorkState state = (WorkState) source;
                    String id = (String) target;
                    DatabaseConnection connection = (DatabaseConnection) arg;
                    DatabaseStatement statement = connection.prepare("UPDATE workspec SET state=? WHERE id=?");
                    int changed;
                    try {
                        statement.bindLong(1, WorkTypeConverters.stateToInt(state));
                        statement.bindText(2, id);
                        statement.step();
                        changed = DatabaseUtil.getTotalChangedRows(connection);
                    } finally {
                        statement.close();
                    }
                    return changed;
                }
                // Stores source, serialized to a blob, in the output column of the work row whose
                // id is in target. Unlike kind 25, it returns Unit, not a count.
                case 26: {
                    WorkData output = (WorkData) source;
                    String id = (String) target;
                    DatabaseConnection connection = (DatabaseConnection) arg;
                    DatabaseStatement statement = connection.prepare("UPDATE workspec SET output=? WHERE id=?");
                    try {
                        WorkData empty = WorkData.EMPTY;
                        statement.bindBlob(1, DataSerializer.toByteArray(output));
                        statement.bindText(2, id);
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return unit;
                }
                // Reached by kind 3 and by any kind below 0 or above 26, all treated as a WorkTag
                // insert on the given connection.
                default: {
                    DatabaseConnection connection = (DatabaseConnection) arg;
                    ((WorkTagDaoImpl) source).insertAdapter.insert(connection, (WorkTag) target);
                    return unit;
                }
            }
        } catch (Throwable thrown) {
            // Rethrows the original throwable itself, not wrapped in another exception.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so this throws the original object. The
        // RuntimeException return type only lets callers write throw; the method never returns
        // normally.
        throw (T) thrown;
    }
}

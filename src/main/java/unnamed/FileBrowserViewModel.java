/*
 * View model for a file browser that tracks the current navigation target, a back stack kept in
 * saved state, and a search query. The constructor hooks directoryFilesList to navigationTarget,
 * searchResultsList to query, and sourcesMediator to both. handleQueryChange then points
 * sourcesMediator at one of the two lists. navigateForward pushes the previous target and saves
 * the stack before it publishes the new target. loadFilesFromServer lists a WebDAV folder, stores
 * directories, collects audio files, queues background work, and reports cached files that are
 * gone from the server.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import app.beer.MyApplication;
import app.beer.dao.AppDatabase;
import app.beer.model.FileViewModel;
import app.beer.service.ClassifyDirectoriesWorker;
import app.beer.service.MetadataFetchWorker;

import com.thegrizzlylabs.sardineandroid.DavResource;
import com.thegrizzlylabs.sardineandroid.impl.OkHttpSardine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Stack;
import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import timber.log.Timber;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class FileBrowserViewModel extends ViewModel {
    /**
     * Set to 0 in the constructor and final, so it never changes.
     */
    public final Integer rootDriveId;
    /**
     * Current location. It is restored from the saved state store and starts at the root target
     * when nothing was saved.
     */
    public final MutableLiveData navigationTarget;
    /**
     * Holds file lists keyed by parent id. loadFilesFromServer reads the entry for its parentId to
     * find files that have disappeared.
     */
    public final HashMap listingCache;
    public Integer driveId;
    /**
     * Back stack of earlier targets. After every push a copied ArrayList goes to savedState, so
     * the constructor can restore it.
     */
    public final Stack navigationHistory;
    public final Stack forwardHistory;

    /**
     * When true, the next navigateForward does not push the current target. It is reset after each
     * navigation, so it affects one call.
     */
    public boolean skipHistoryPush;

    public AppDatabase database;
    public String currentQuery;

    /**
     * Receives the ids of files removed on the server through fileIdsUpdate. While it is null,
     * removal reporting is skipped.
     */
    public MenuActivityViewModel selectionController;
    public LiveData pendingAction;
    public final SavedStateHandle savedState;

    public String currentDirectoryPath;

    public boolean initialized;
    public LiveData viewSettings;
    public boolean isRefreshing;
    /**
     * Search text, starting as an empty string.
     */
    public final MutableLiveData query;
    public final MediatorLiveData directoryFilesList;
    public final MediatorLiveData searchResultsList;
    public final MediatorLiveData sourcesMediator;

    @Override
    public final void onCleared() {
        Timber.Forest logger = Timber.Forest;
        logger.tag("ViewModel_State");
        logger.d("ViewModel CLEARED. Hash: " + this.hashCode());
    }

    /**
     * Both lists are taken off sourcesMediator first (the log calls them potential sources), then
     * exactly one is added back. A query such as "rock" adds searchResultsList with observer 4. A
     * null query goes to the else branch and adds directoryFilesList with observer 5.
     */
    public final void handleQueryChange(String query) {
        Timber.Forest logger = Timber.Forest;
        logger.tag("FileBrowserVM");
        logger.d("[handleQueryChange] Handling query: '" + query + "'. Determining main source.");
        this.sourcesMediator.removeSource(this.directoryFilesList);
        this.sourcesMediator.removeSource(this.searchResultsList);
        logger.tag("FileBrowserVM");
        logger.d("[handleQueryChange] Removed potential sources (_directoryFilesListMediator, _searchResultListMediator).");
        // A non-blank query shows search results, otherwise the directory listing is shown.
        if (query != null && !StringsKt.isBlank(query)) {
            logger.tag("FileBrowserVM");
            logger.d("[handleQueryChange] Query is not blank. Adding _searchResultListMediator as source.");
            this.sourcesMediator.addSource(this.searchResultsList, new ObserverAdapter(new FileBrowserObserver(this, 4), 6));
        } else {
            logger.tag("FileBrowserVM");
            logger.d("[handleQueryChange] Query is blank. Adding _directoryFilesListMediator as source.");
            this.sourcesMediator.addSource(this.directoryFilesList, new ObserverAdapter(new FileBrowserObserver(this, 5), 6));
        }
    }

    public final void navigateForward(NavigationTarget target) {
        // Clears the value sourcesMediator exposes before the target changes.
        this.sourcesMediator.setValue(null);
        // The current target is pushed only when skipping is off and a target exists, so the first
        // navigation away from the root pushes the root target.
        if (!this.skipHistoryPush) {
            Stack history = this.navigationHistory;
            NavigationTarget current = (NavigationTarget) this.navigationTarget.getValue();
            if (current != null) {
                history.push(current);
            }
        }
        Timber.Forest logger = Timber.Forest;
        logger.tag("ViewModel_State");
        logger.d("Saving history. Size: " + this.navigationHistory.size());
        // A copy is stored, so later pushes onto the Stack do not change the list that was handed
        // to savedState.
        ArrayList historyCopy = new ArrayList(this.navigationHistory);
        this.savedState.set("listing_history", historyCopy);
        logger.tag("ViewModel_State");
        int historySize = this.navigationHistory.size();
        // The saved list is read back only for the log line. A missing list prints as null.
        ArrayList savedList = (ArrayList) this.savedState.get("listing_history");
        logger.d("Pushed to history. New size: " + historySize + ". Saved list size: "
                + (savedList != null ? Integer.valueOf(savedList.size()) : null));
        // Published after the history is saved, so the saved stack already holds the previous
        // location when observers react.
        this.navigationTarget.setValue(target);
        logger.tag("ViewModel_Nav");
        logger.d("Navigated Forward. New Target: " + target);
        // Reset here so one skip covers exactly one navigation.
        this.skipHistoryPush = false;
    }

    /**
     * Makes a blocking WebDAV listing of url with the given credentials. Directory entries become
     * FileViewModels inserted through FileDao, and audio entries are collected in memory. It then
     * queues background work for the audio rows and compares the result with
     * listingCache[parentId]. It returns Unit in every case, including a failed listing.
     */
    public final Unit loadFilesFromServer(String user, String password, String url, int driveId, String parentId, String driveName) {
        OkHttpSardine sardine = new OkHttpSardine();
        ArrayList<FileViewModel> audioFilesList = new ArrayList<>();
        ArrayList<FileViewModel> dirFilesList = new ArrayList<>();
        sardine.setCredentials(user, password);
        ArrayList resources;

        try {
            resources = (ArrayList) sardine.list(url);
        } catch (Exception e) {
            String readableMessage = e.getMessage();
            if (readableMessage != null) {
                Timber.Forest errorLogger = Timber.Forest;
                errorLogger.tag("Sardine");
                errorLogger.e(readableMessage);
            }
            e.printStackTrace();
            resources = null;
        }

        if (resources != null) {
            int dirListSize = resources.size();
            // The first entry of the listing is skipped.
            int index = 1;
            FileViewModel fm = null;
            AppDatabase database;
            while (true) {
                // database is read again on each pass. After the loop it holds the value read at
                // the break, which the row id lookup uses.
                database = this.database;
                if (index >= dirListSize) {
                    break;
                }
                DavResource resource = (DavResource) resources.get(index);
                String contentType = resource.getContentType();
                // Directories are inserted into the database right away. Audio files are only
                // collected here and are handed to getFileRowIds after the loop.
                if (StringsKt.contains(contentType, "directory", false)) {
                    if (url != null) {
                        fm = ArtworkUtils.toDirectoryModel(resource, url, driveId);
                    }

                    if (fm != null) {
                        fm.setDrive_name(driveName);
                        fm.setDriveId(Integer.valueOf(driveId));
                        fm.setMCloudId(Integer.valueOf(FileBrowserFragment.CLOUD_WEBDAV));
                        fm.setParent_id(parentId);
                    }

                    if (fm != null) {
                        dirFilesList.add(fm);
                        if (database != null) {
                            FileDao fileDao = database.getFileDao();
                            if (fileDao != null) {
                                fileDao.insertFile(fm);
                            }
                        }
                    }
                }

                String path = resource.getHref().getPath();
                // An entry counts as audio by its content type or by one of five file extensions
                // checked on its path.
                boolean isAudio = StringsKt.contains(contentType, "audio", false)
                        || StringsKt.endsWith(path, ".mp3", true)
                        || StringsKt.endsWith(path, ".flac", true)
                        || StringsKt.endsWith(path, ".cue", true)
                        || StringsKt.endsWith(path, ".m4a", true)
                        || StringsKt.endsWith(path, ".wav", true);
                // Playlists are not treated as audio files.
                if (isAudio && !StringsKt.endsWith(path, ".m3u", true)) {
                    FileViewModel audioFile;
                    if (url != null) {
                        audioFile = ArtworkUtils.toFileModel(resource, url, driveId);
                    } else {
                        audioFile = null;
                    }
                    if (audioFile != null) {
                        audioFile.setDrive_name(driveName);
                        audioFile.setDriveId(Integer.valueOf(driveId));
                        audioFile.setMCloudId(Integer.valueOf(FileBrowserFragment.CLOUD_WEBDAV));
                        audioFile.setParent_id(parentId);
                        audioFilesList.add(audioFile);
                    }
                }

                ++index;
            }

            FileDao fileDao;
            long[] ids;
            // Row ids are looked up for the audio files only. A missing DAO, or a null or empty
            // result, means no background work is queued.
            if (database != null && (fileDao = database.getFileDao()) != null) {
                ids = fileDao.insertFiles(audioFilesList);
            } else {
                ids = null;
            }

            if (ids != null && ids.length > 0) {
                ArrayList<Integer> rowIds = new ArrayList<>(ids.length);
                for (int position = 0; position < ids.length; position++) {
                    // Each long row id is cast to int, which keeps its low 32 bits.
                    rowIds.add(Integer.valueOf((int) ids[position]));
                }

                int[] idArray = CollectionsKt.toIntArray(rowIds);
                LinkedHashMap values = new LinkedHashMap();
                // The ids go into the metadata request's input under the key tags_id_array.
                values.put("tags_id_array", ArraysKt.toTypedArray(idArray));
                Data metadataInput = new Data(values);
                androidx.work.Data.toByteArrayInternalV1(metadataInput);
                OneTimeWorkRequest.Builder metadataBuilder = new OneTimeWorkRequest.Builder(MetadataFetchWorker.class);
                metadataBuilder.setInputData(metadataInput);
                OneTimeWorkRequest metadataRequest = metadataBuilder.build();
                OneTimeWorkRequest.Builder classifyBuilder = new OneTimeWorkRequest.Builder(ClassifyDirectoriesWorker.class);
                Pair[] pairs = new Pair[1];
                // The classify request carries the drive id under DRIVEID. It is tagged CLASSIFY_
                // plus the id, for example CLASSIFY_3 for drive 3, so WorkManager can find the
                // work for one drive by its tag.
                pairs[0] = new Pair("DRIVEID", Integer.valueOf(driveId));
                Data.Builder inputBuilder = new Data.Builder();
                Pair pair = pairs[0];
                String key = (String) pair.getFirst();
                inputBuilder.put(key, pair.getSecond());
                Data classifyInput = inputBuilder.build();
                classifyBuilder.setInputData(classifyInput);
                classifyBuilder.addTag("CLASSIFY_" + driveId);
                OneTimeWorkRequest classifyRequest = classifyBuilder.build();
                // Metadata fetching runs first, then the directories get classified.
                WorkManager.getInstance(MyApplication.appContext).beginWith(metadataRequest).then(classifyRequest).enqueue();
            }

            Timber.Forest logger = Timber.Forest;
            logger.tag(" viewmodel: ");
            logger.d("currlist--" + parentId);
            logger.tag(" viewmodel: ");
            ArrayList titles = new ArrayList(audioFilesList.size());
            for (FileViewModel track : audioFilesList) {
                titles.add(track.getMTitle());
            }

            logger.d("files--" + titles);
            ArrayList cachedFiles = (ArrayList) this.listingCache.get(parentId);
            // Directories are appended to the audio list here. The cache comparison below covers
            // both kinds of entry, while the row id lookup above saw audio files only.
            audioFilesList.addAll(dirFilesList);
            // Skipped when nothing is cached for parentId or the server returned no entries, so an
            // empty listing never reports every cached file as removed.
            if (cachedFiles != null && !audioFilesList.isEmpty()) {
                // Cached entries that are no longer present on the server.
                ArrayList missingFiles = new ArrayList();
                cachedLoop:
                for (Object item : cachedFiles) {
                    FileViewModel cachedFile = (FileViewModel) item;
                    if (!audioFilesList.isEmpty()) {
                        for (FileViewModel serverFile : audioFilesList) {
                            if (Intrinsics.areEqual(serverFile.getFile_link(), cachedFile.getFile_link())) {
                                continue cachedLoop;
                            }
                        }
                    }
                    missingFiles.add(item);
                }

                ArrayList withoutRanges = new ArrayList();
                for (Object item : missingFiles) {
                    // Entries with mime type RANGE are dropped, and the next loop also drops
                    // entries whose fId is -1, so only the rest are reported.
                    if (!Intrinsics.areEqual(((FileViewModel) item).getFile_mimeType(), "RANGE")) {
                        withoutRanges.add(item);
                    }
                }

                ArrayList removedFiles = new ArrayList();
                for (Object item : withoutRanges) {
                    if (((FileViewModel) item).getFId() != -1) {
                        removedFiles.add(item);
                    }
                }

                Timber.Forest differenceLogger = Timber.Forest;
                differenceLogger.tag("filesList ");
                ArrayList removedTitles = new ArrayList(removedFiles.size());
                for (FileViewModel removed : (ArrayList<FileViewModel>) removedFiles) {
                    removedTitles.add(removed.getMTitle());
                }

                differenceLogger.d("found different: " + removedTitles);

                // The ids reach selectionController only when it is set and at least one id was
                // collected.
                if (!removedFiles.isEmpty()) {
                    MenuActivityViewModel controller = this.selectionController;
                    if (controller != null) {
                        ArrayList fileIds = new ArrayList(removedFiles.size());
                        for (FileViewModel removed : (ArrayList<FileViewModel>) removedFiles) {
                            fileIds.add(removed.getFId());
                        }

                        if (!fileIds.isEmpty()) {
                            FileIdsMessage message = new FileIdsMessage(fileIds);
                            controller.fileIdsUpdate.postValue(message);
                        }
                    }
                }
            }
        }

        return Unit.INSTANCE;
    }


    /**
     * Restores the navigation target and the back stack from saved state, then attaches the
     * observers and picks the first source.
     */
    public FileBrowserViewModel(SavedStateHandle savedStateHandle) {
        super();

        this.savedState = savedStateHandle;
        this.database = MyApplication.database;
        this.driveId = 0;
        this.rootDriveId = 0;
        this.navigationHistory = new Stack();
        this.forwardHistory = new Stack();
        this.initialized = true;
        // The root target is used only when saved state holds neither a wrapper nor a raw value
        // for navigationTarget.
        NavigationTarget rootTarget = new NavigationTarget("rootdrive", "", null);
        this.navigationTarget = savedStateHandle.getLiveData("navigationTarget", rootTarget);
        this.query = new MutableLiveData("");
        this.listingCache = new HashMap();

        // The list saved by navigateForward is read back. addAll keeps its order, so the oldest
        // target stays at the bottom of the stack.
        ArrayList savedBackList = (ArrayList) savedStateHandle.get("listing_history");
        if (savedBackList != null) {
                this.navigationHistory.addAll(savedBackList);
        }

        Timber.Forest logger = Timber.Forest;
        logger.tag("ViewModel_State");
        logger.d("ViewModel INIT/Restored. Hash: " + this.hashCode() + ". Target: " + this.navigationTarget.getValue());
        logger.tag("ViewModel_State");
        logger.d("Restored listing_history size: " + this.navigationHistory.size());
        logger.tag("FileBrowserVM_State");
        NavigationTarget initialTarget = (NavigationTarget) this.navigationTarget.getValue();
        logger.d("ViewModel INIT. Hash: " + this.hashCode() + ". Initial navigationTarget from SavedState: " + (initialTarget != null ? initialTarget.path : null));
        this.database = MyApplication.database;

        // The three lists must exist before the observers are attached below.
        this.directoryFilesList = new MediatorLiveData();
        this.sourcesMediator = new MediatorLiveData();
        this.searchResultsList = new MediatorLiveData();

        // Each FileBrowserObserver gets its own number: 0 through 3 here, and 4 or 5 in
        // handleQueryChange.
        this.directoryFilesList.addSource(this.navigationTarget, new ObserverAdapter(new FileBrowserObserver(this, 0), 6));
        this.searchResultsList.addSource(this.query, new ObserverAdapter(new FileBrowserObserver(this, 1), 6));
        this.sourcesMediator.addSource(this.query, new ObserverAdapter(new FileBrowserObserver(this, 2), 6));
        this.sourcesMediator.addSource(this.navigationTarget, new ObserverAdapter(new FileBrowserObserver(this, 3), 6));
        // Called last so sourcesMediator starts with one list attached, chosen from the empty
        // starting query.
        this.handleQueryChange((String) this.query.getValue());

        logger.tag("FileBrowserVM");
        logger.d("[Init End] Initial setup complete. Initial query: '" + this.query.getValue() + "'. Main source configured.");
    }
}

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

import androidx.work.impl.model.WorkSpec;

import app.beer.MyApplication;
import app.beer.dao.AppDatabase;
import app.beer.model.FileViewModel;
import app.beer.service.ClassifyDirectoriesWorker;
import app.beer.service.MetadataFetchWorker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Stack;
import kotlin.text.StringsKt;
import timber.log.Timber;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class FileBrowserViewModel extends BaseViewModel {
    /**
     * Set to 0 in the constructor and final, so it never changes.
     */
    public final Integer rootDriveId;
    /**
     * Current location. It is restored from the saved state store and starts at the root target
     * when nothing was saved.
     */
    public final SavedStateLiveData navigationTarget;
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
    public DeezerCache pendingAction;
    public final SavedStateStore savedState;

    public String currentDirectoryPath;

    public boolean initialized;
    public SyncManager viewSettings;
    public boolean isRefreshing;
    /**
     * Search text, starting as an empty string.
     */
    public final ColorHolder2 query;
    public final Wg0 directoryFilesList;
    public final Wg0 searchResultsList;
    public final Wg0 sourcesMediator;

    @Override
    public final void onCleared() {
        Timber.Forest logger = Timber.Forest;
        logger.tag("ViewModel_State");
        logger.d(Strings.prefixWithSize(this.hashCode(), "ViewModel CLEARED. Hash: "));
    }

    /**
     * Both lists are taken off sourcesMediator first (the log calls them potential sources), then
     * exactly one is added back. A query such as "rock" adds searchResultsList with observer 4. A
     * null query goes to the else branch and adds directoryFilesList with observer 5.
     */
    public final void handleQueryChange(String query) {
        Timber.Forest logger = Timber.Forest;
        logger.d(MapUtil.formatLog(logger, "FileBrowserVM", "[handleQueryChange] Handling query: '", query, "'. Determining main source."));
        this.sourcesMediator.m(this.directoryFilesList);
        this.sourcesMediator.m(this.searchResultsList);
        logger.tag("FileBrowserVM");
        logger.d("[handleQueryChange] Removed potential sources (_directoryFilesListMediator, _searchResultListMediator).");
        // A non-blank query shows search results, otherwise the directory listing is shown.
        if (query != null && !StringsKt.isBlank(query)) {
            logger.tag("FileBrowserVM");
            logger.d("[handleQueryChange] Query is not blank. Adding _searchResultListMediator as source.");
            this.sourcesMediator.l(this.searchResultsList, new ObserverAdapter(new FileBrowserObserver(this, 4), 6));
        } else {
            logger.tag("FileBrowserVM");
            logger.d("[handleQueryChange] Query is blank. Adding _directoryFilesListMediator as source.");
            this.sourcesMediator.l(this.directoryFilesList, new ObserverAdapter(new FileBrowserObserver(this, 5), 6));
        }
    }

    public final void navigateForward(NavigationTarget target) {
        // Clears the value sourcesMediator exposes before the target changes.
        this.sourcesMediator.setValue((Object) null);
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
        String message = "Saving history. Size: ";
        logger.d(Strings.prefixWithSize(this.navigationHistory.size(), message));
        // A copy is stored, so later pushes onto the Stack do not change the list that was handed
        // to savedState.
        ArrayList historyCopy = new ArrayList(this.navigationHistory);
        this.savedState.set(historyCopy);
        logger.tag("ViewModel_State");
        int historySize = this.navigationHistory.size();
        // The saved list is read back only for the log line. A missing list prints as null.
        ArrayList savedList = (ArrayList) this.savedState.get();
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
        SardineClient sardine = new SardineClient();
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
                String contentType = (String) resource.b.s;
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

                String path = resource.a.getPath();
                // An entry counts as audio by its content type or by one of five file extensions
                // checked on its path.
                boolean isAudio = StringsKt.contains(contentType, "audio", false)
                        || PathMatcher.endsWith(path, ".mp3", true)
                        || PathMatcher.endsWith(path, ".flac", true)
                        || PathMatcher.endsWith(path, ".cue", true)
                        || PathMatcher.endsWith(path, ".m4a", true)
                        || PathMatcher.endsWith(path, ".wav", true);
                // Playlists are not treated as audio files.
                if (isAudio && !PathMatcher.endsWith(path, ".m3u", true)) {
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
                ids = fileDao.getFileRowIds(audioFilesList);
            } else {
                ids = null;
            }

            if (ids != null && ids.length > 0) {
                ArrayList<Integer> rowIds = new ArrayList<>(ids.length);
                for (int position = 0; position < ids.length; position++) {
                    // Each long row id is cast to int, which keeps its low 32 bits.
                    rowIds.add(Integer.valueOf((int) ids[position]));
                }

                int[] idArray = CollectionCopier.toIntArray(rowIds);
                LinkedHashMap values = new LinkedHashMap();
                // The ids go into the metadata request's input under the key tags_id_array.
                values.put("tags_id_array", ArrayBoxing.box(idArray));
                DataMap metadataInput = new DataMap(values);
                androidx.work.Data.toByteArrayInternalV1(metadataInput);
                OneTimeWorkRequestBuilder metadataBuilder = new OneTimeWorkRequestBuilder(MetadataFetchWorker.class);
                ((WorkSpec) metadataBuilder.workSpec).input = metadataInput;
                OneTimeWorkRequest metadataRequest = metadataBuilder.build();
                OneTimeWorkRequestBuilder classifyBuilder = new OneTimeWorkRequestBuilder(ClassifyDirectoriesWorker.class);
                ConfigBuilder[] pairs = new ConfigBuilder[1];
                // The classify request carries the drive id under DRIVEID. It is tagged CLASSIFY_
                // plus the id, for example CLASSIFY_3 for drive 3, so WorkManager can find the
                // work for one drive by its tag.
                pairs[0] = new ConfigBuilder("DRIVEID", Integer.valueOf(driveId));
                DataMapBuilder inputBuilder = new DataMapBuilder(0);
                ConfigBuilder pair = pairs[0];
                String key = (String) pair.first;
                inputBuilder.put(pair.second, key);
                DataMap classifyInput = inputBuilder.build();
                ((WorkSpec) classifyBuilder.workSpec).input = classifyInput;
                classifyBuilder.addTag("CLASSIFY_" + driveId);
                OneTimeWorkRequest classifyRequest = classifyBuilder.build();
                AppCompanion companion = MyApplication.companion;
                // Metadata fetching runs first, then the directories get classified.
                xd1.g(HttpClientHolder.appContext()).beginWith(metadataRequest).then(classifyRequest).enqueue();
            }

            Timber.Forest logger = Timber.Forest;
            logger.tag(" viewmodel: ");
            logger.d("currlist--" + parentId);
            logger.tag(" viewmodel: ");
            ArrayList titles = new ArrayList(Yr.a0(audioFilesList, 10));
            for (FileViewModel track : audioFilesList) {
                titles.add(track.getMTitle());
            }

            String str = "files--" + titles;
            logger.d(str);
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
                ArrayList removedTitles = new ArrayList(Yr.a0(removedFiles, 10));
                for (FileViewModel removed : (ArrayList<FileViewModel>) removedFiles) {
                    removedTitles.add(removed.getMTitle());
                }

                str = "found different: " + removedTitles;
                differenceLogger.d(str);

                // The ids reach selectionController only when it is set and at least one id was
                // collected.
                if (!removedFiles.isEmpty()) {
                    MenuActivityViewModel controller = this.selectionController;
                    if (controller != null) {
                        ArrayList fileIds = new ArrayList(Yr.a0(removedFiles, 10));
                        for (FileViewModel removed : (ArrayList<FileViewModel>) removedFiles) {
                            Strings.addToList(fileIds, removed.getFId());
                        }

                        if (!fileIds.isEmpty()) {
                            FileIdsMessage message = new FileIdsMessage(fileIds);
                            controller.fileIdsUpdate.setValue(message);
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
    public FileBrowserViewModel(SavedStateStore savedStateHandle) {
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
        StateStores stateStores = savedStateHandle.stateStores;
        // A key already used as a StateFlow cannot also back a LiveData, so construction fails
        // with IllegalArgumentException.
        if (((LinkedHashMap) stateStores.flows).containsKey("navigationTarget")) {
            throw new IllegalArgumentException("StateFlow and LiveData are mutually exclusive for the same key. Please use either 'getMutableStateFlow' or 'getLiveData' for key 'navigationTarget', but not both.");
        }

        LinkedHashMap regularValues = savedStateHandle.regularValues;
        Object target = regularValues.get("navigationTarget");
        // An existing wrapper in regularValues is reused. Otherwise the raw value in liveDatas is
        // wrapped, after the root target is stored there if the key is absent, and the new wrapper
        // is cached under the key.
        if (target == null) {
            LinkedHashMap liveDatas = (LinkedHashMap) stateStores.liveDatas;
            if (liveDatas.containsKey("navigationTarget")) {
                target = new SavedStateLiveData(savedStateHandle, liveDatas.get("navigationTarget"));
            } else {
                liveDatas.put("navigationTarget", rootTarget);
                target = new SavedStateLiveData(savedStateHandle, rootTarget);
            }

            regularValues.put("navigationTarget", target);
        }

        this.navigationTarget = (SavedStateLiveData) target;
        this.query = new ColorHolder2("");
        this.listingCache = new HashMap();

        // The list saved by navigateForward is read back. addAll keeps its order, so the oldest
        // target stays at the bottom of the stack.
        ArrayList savedBackList = (ArrayList) savedStateHandle.get();
        if (savedBackList != null) {
                this.navigationHistory.addAll(savedBackList);
        }

        Timber.Forest logger = Timber.Forest;
        logger.tag("ViewModel_State");
        logger.d("ViewModel INIT/Restored. Hash: " + this.hashCode() + ". Target: " + this.navigationTarget.getValue());
        logger.tag("ViewModel_State");
        logger.d(Strings.prefixWithSize(this.navigationHistory.size(), "Restored listing_history size: "));
        logger.tag("FileBrowserVM_State");
        int hash = this.hashCode();
        NavigationTarget initialTarget = (NavigationTarget) this.navigationTarget.getValue();
        logger.d("ViewModel INIT. Hash: " + hash + ". Initial navigationTarget from SavedState: " + (initialTarget != null ? initialTarget.path : null));
        this.database = MyApplication.database;

        // The three lists must exist before the observers are attached below.
        this.directoryFilesList = new Wg0(0);
        this.sourcesMediator = new Wg0(0);
        this.searchResultsList = new Wg0(0);

        // Each FileBrowserObserver gets its own number: 0 through 3 here, and 4 or 5 in
        // handleQueryChange.
        this.directoryFilesList.l(this.navigationTarget, new ObserverAdapter(new FileBrowserObserver(this, 0), 6));
        this.searchResultsList.l(this.query, new ObserverAdapter(new FileBrowserObserver(this, 1), 6));
        this.sourcesMediator.l(this.query, new ObserverAdapter(new FileBrowserObserver(this, 2), 6));
        this.sourcesMediator.l(this.navigationTarget, new ObserverAdapter(new FileBrowserObserver(this, 3), 6));
        // Called last so sourcesMediator starts with one list attached, chosen from the empty
        // starting query.
        this.handleQueryChange((String) this.query.getValue());

        logger.tag("FileBrowserVM");
        logger.d("[Init End] Initial setup complete. Initial query: '" + this.query.getValue() + "'. Main source configured.");
    }
}

/*
 * Holds six observer callbacks for FileBrowserViewModel, picked by kind, that keep its list live
 * data in step with navigation and search. Case 0 takes a NavigationTarget and picks a Files query
 * for its directory and drive. Case 1 takes a search string and picks a search query for the
 * current drive. Case 2 hands the query to handleQueryChange, case 3 clears an active query when
 * navigation happens, and case 4 and the default copy lists into sourcesMediator. The viewSettings
 * and pendingAction fields keep the source last passed to each mediator, so the next call can hand
 * it to m before passing a new one to l.
 */
package unnamed;

import app.beer.dao.AppDatabase;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.sqlite.SQLiteConnection;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import timber.log.Timber;

public final class FileBrowserObserver implements Function1 {
   public final int kind;
   public final FileBrowserViewModel viewModel;

   public FileBrowserObserver(FileBrowserViewModel viewModel, int kind) {
      this.kind = kind;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object value) {
      switch (this.kind) {
         case 0: {
            NavigationTarget target = (NavigationTarget)value;
            FileBrowserViewModel viewModel = this.viewModel;
            Timber.Forest logger = Timber.Forest;
            logger.tag("FileBrowserVM");
            logger.d("[_directoryFilesListMediator Observer] navigationTarget changed: " + target
                  + ". Triggering directory load.");
            // Stays null unless one of the three query branches below succeeds; every other path
            // ends with the mediator set to the empty list.
            LiveData newSource = null;
            String directory;
            // A null target leaves both directory and driveId null, which sends control to the
            // empty-list branch further down.
            if (target != null) {
               directory = target.directory;
            } else {
               directory = null;
            }

            Integer driveId;
            if (target != null) {
               driveId = target.driveId;
            } else {
               driveId = null;
            }

            LiveData previousSource = viewModel.viewSettings;
            MediatorLiveData mediator = viewModel.directoryFilesList;
            // The previous directory source goes to m and the field is cleared first, so
            // viewSettings never refers to a source that has already gone through m.
            if (previousSource != null) {
               mediator.removeSource(previousSource);
               logger.tag("FileBrowserVM");
               logger.d("[loadDirectoryDataSync] Removed previous source.");
               viewModel.viewSettings = null;
            }

            // mediator.setValue gets null on every navigation before the target is checked; paths
            // that end without a new source then call it again with an empty list.
            mediator.setValue(null);
            boolean isRoot = Intrinsics.areEqual(directory, "rootdrive");
            List empty = CollectionsKt.emptyList();
            // Only a non-root directory with a known drive gets a query; for example, a target of
            // rootdrive, or one with a null drive id, goes straight to the else branch.
            if (!isRoot && directory != null && driveId != null) {
               logger.tag("FileBrowserVM");
               logger.d("[loadDirectoryDataSync] Getting new source for Dir=" + directory + ", Drive=" + driveId);
               // The labelled blocks steer control: break found keeps newSource, while break
               // noSource (no database or dao) and an exception caught into error both end at
               // newSource = null, the latter after logging.
               found: {
                  noSource: {
                     Exception error;
                     failed: {
                        boolean allRoots;
                        try {
                           allRoots = directory.equals("rootdrive");
                        } catch (Exception e) {
                           error = e;
                           break failed;
                        }

                        AppDatabase appDatabase = viewModel.database;
                        try {
                           if (allRoots) {
                              logger.tag("FileBrowserVM");
                              logger.d("[loadDirectoryDataSync] Getting source for 'rootdrive' (all roots)");
                              if (appDatabase != null) {
                                 FileDao dao = appDatabase.albumDao();
                                 if (dao != null) {
                                    newSource = dao.database.getInvalidationTracker().createLiveData(new String[]{"Files"}, false, c -> FileDao.getRootFiles(dao, (SQLiteConnection) c));
                                 }
                              }
                              break found;
                           }

                           // The device-root query applies only while initialized is true; with it
                           // false, root_DEVICE is looked up like any other path by the general
                           // branch.
                           if (viewModel.initialized && directory.equals("root_DEVICE")) {
                              logger.tag("FileBrowserVM");
                              logger.d("[loadDirectoryDataSync] Getting source for Device Root (Music Only), Drive="
                                    + driveId);
                              if (appDatabase != null) {
                                 FileDao dao = appDatabase.albumDao();
                                 if (dao != null) {
                                    // Unboxing cannot fail here: the guard above already required
                                    // driveId to be non-null.
                                    int drive = driveId;
                                    // This query passes both Files and files as table names to b,
                                    // with a DaoQuery of id 2; the general branch below uses a
                                    // DaoPathCallable of id 1 on Files alone.
                                    newSource = dao.database.getInvalidationTracker()
                                          .createLiveData(new String[]{"Files", "files"}, false, new DaoQuery(drive, dao, 2));
                                 }
                              }
                              break found;
                           }

                           logger.tag("FileBrowserVM");
                           Integer rootDriveId = viewModel.rootDriveId;
                           boolean initialized = viewModel.initialized;
                           logger.d("[loadDirectoryDataSync] Getting general source for Dir=" + directory + ", Drive="
                                 + driveId + " (CloudType=" + rootDriveId + ", ShowMusic=" + initialized + ")");
                           if (appDatabase != null) {
                              FileDao dao = appDatabase.albumDao();
                              if (dao != null) {
                                 int drive = driveId;
                                 newSource = dao.database.getInvalidationTracker()
                                       .createLiveData(new String[]{"Files"}, false, c -> FileDao.loadFilesByParent(drive, dao, (SQLiteConnection) c, directory));
                                 break found;
                              }
                           }
                           break noSource;
                        } catch (Exception e) {
                           error = e;
                        }
                     }

                     Timber.Forest errorLogger = Timber.Forest;
                     errorLogger.tag("FileBrowserVM");
                     // directory is non-null on this path, so concat cannot throw.
                     errorLogger.e(error, "[loadDirectoryDataSync] Error getting DAO source: Dir=".concat(directory));
                  }

                  newSource = null;
               }

               if (newSource == null) {
                  mediator.setValue(empty);
                  Timber.Forest resultLogger = Timber.Forest;
                  resultLogger.tag("FileBrowserVM");
                  resultLogger.d("[loadDirectoryDataSync] newSource is null. Mediator set to empty list.");
               } else {
                  // Stored so the next navigation hands this source to m before choosing another.
                  viewModel.viewSettings = newSource;
                  Timber.Forest resultLogger = Timber.Forest;
                  resultLogger.tag("FileBrowserVM");
                  resultLogger.d("[loadDirectoryDataSync] Adding new source for Dir=".concat(directory));
                  // l receives the source together with an ObserverAdapter (id 6) wrapping a
                  // TaskRunner built with id 4 and this directory.
                  MediatorUpdater runner = new MediatorUpdater(mediator, 0);
                  mediator.addSource(newSource, new ObserverAdapter(runner, 6));
               }
            } else {
               mediator.setValue(empty);
               logger.tag("FileBrowserVM");
               logger.d("[loadDirectoryDataSync] Target is root or invalid. Setting empty list.");
            }

            return Unit.INSTANCE;
         }
         case 1: {
            String query = (String)value;
            FileBrowserViewModel viewModel = this.viewModel;
            // The drive comes from the navigation target current when the query changes, not from
            // the query itself.
            NavigationTarget target = (NavigationTarget)viewModel.navigationTarget.getValue();
            Integer driveId;
            if (target != null) {
               driveId = target.driveId;
            } else {
               driveId = null;
            }

            LiveData previousSource = viewModel.pendingAction;
            MediatorLiveData mediator = viewModel.searchResultsList;
            // The previous search source goes to m and pendingAction is cleared even when the new
            // query fails the check below, so a blank query also drops the stored search source.
            if (previousSource != null) {
               mediator.removeSource(previousSource);
            }

            viewModel.pendingAction = null;
            List empty = CollectionsKt.emptyList();
            // Search runs only for a non-null query for which StringsKt.isBlank returns false, and only with
            // a known drive; a null drive id or a null query goes to the else branch and sets the
            // empty list.
            if (query != null && !StringsKt.isBlank(query) && driveId != null) {
               Timber.Forest logger = Timber.Forest;
               logger.tag("FileBrowserVM");
               logger.d("[_searchResultListMediator Observer] Query changed: '" + query + "'. Triggering search load for Drive: " + driveId);
               int drive = driveId;
               logger.tag("FileBrowserVM");
               logger.d("[loadSearchDataSync] Getting new SEARCH source for Drive=" + drive + ", Query='" + query
                     + "'");
               LiveData currentSource = viewModel.pendingAction;
               if (currentSource != null) {
                  mediator.removeSource(currentSource);
                  logger.tag("FileBrowserVM");
                  logger.d("[loadSearchDataSync] Removed previous search source from specific mediator.");
               }

               viewModel.pendingAction = null;
               // Set before the search source is chosen, so the empty list is already in place if
               // building the source throws.
               mediator.setValue(empty);
               logger.tag("FileBrowserVM");
               logger.d("[loadSearchDataSync] Set mediatorToUpdate value to EMPTY.");

               try {
                  AppDatabase appDatabase = viewModel.database;
                  FileDao dao;
                  LiveData searchSource;
                  // The dao is assigned inside the condition; a missing database or dao falls back
                  // to a ColorHolder2 wrapping the empty list, so l always gets a source.
                  if (appDatabase != null && (dao = appDatabase.albumDao()) != null) {
                     searchSource = dao.database.getInvalidationTracker().createLiveData(new String[]{"Files"}, false, c -> FileDao.searchFiles(driveId, query, dao, (SQLiteConnection) c));
                  } else {
                     searchSource = new MutableLiveData(empty);
                  }

                  // Stored before l is called, so the next query change can hand it to m even if l
                  // throws.
                  viewModel.pendingAction = searchSource;
                  logger.tag("FileBrowserVM");
                  logger.d("[loadSearchDataSync] Adding new SEARCH source for Drive=" + drive
                        + " to specific mediator");
                  MediatorUpdater updater = new MediatorUpdater(mediator, 0);
                  mediator.addSource(searchSource, new ObserverAdapter(updater, 6));
               } catch (Exception e) {
                  Timber.Forest errorLogger = Timber.Forest;
                  errorLogger.tag("FileBrowserVM");
                  errorLogger.e(e, "[loadSearchDataSync] Error getting/adding search source.");
                  mediator.setValue(empty);
               }
            } else {
               mediator.setValue(empty);
               Timber.Forest logger = Timber.Forest;
               logger.tag("FileBrowserVM");
               logger.d("[_searchResultListMediator Observer] Query is blank or DriveID null. Clearing search results mediator.");
            }

            return Unit.INSTANCE;
         }
         case 2: {
            String query = (String)value;
            FileBrowserViewModel viewModel = this.viewModel;
            Timber.Forest logger = Timber.Forest;
            logger.tag("FileBrowserVM");
            logger.d("[_mainListLiveData Query Observer] Query changed: '" + query + "'. Calling handleQueryChange.");
            // This case only logs and hands the new query to handleQueryChange.
            viewModel.handleQueryChange(query);
            return Unit.INSTANCE;
         }
         case 3: {
            NavigationTarget target = (NavigationTarget)value;
            // Reads the query's current value; a navigation while it holds non-blank text sets it
            // to null, which the log calls leaving search mode.
            MutableLiveData queryData = this.viewModel.query;
            String query = (String)queryData.getValue();
            if (query != null && !StringsKt.isBlank(query)) {
               Timber.Forest logger = Timber.Forest;
               logger.tag("FileBrowserVM");
               logger.d("[_mainListLiveData Nav Observer] Navigation to " + target + " occurred while search active ('" + query
                     + "'). Clearing query to exit search mode.");
               queryData.setValue(null);
            } else {
               Timber.Forest logger = Timber.Forest;
               logger.tag("FileBrowserVM");
               logger.d("[_mainListLiveData Nav Observer] Navigation to " + target
                     + " occurred while not searching. No query change needed.");
            }

            return Unit.INSTANCE;
         }
         case 4: {
            // The search list is copied into sourcesMediator as it is, null included, and the log
            // then prints Count: null.
            List list = (List)value;
            FileBrowserViewModel viewModel = this.viewModel;
            Intrinsics.checkNotNullParameter(viewModel, "this$0");
            viewModel.sourcesMediator.setValue(list);
            Timber.Forest logger = Timber.Forest;
            logger.tag("FileBrowserVM");
            logger.d("[handleQueryChange Callback] _mainListLiveData updated from _searchResultListMediator. Count: "
                  + String.valueOf(list != null ? Integer.valueOf(list.size()) : null));
            return Unit.INSTANCE;
         }
         default: {
            List list = (List)value;
            FileBrowserViewModel viewModel = this.viewModel;
            Intrinsics.checkNotNullParameter(viewModel, "this$0");
            // Copied only while directoryFilesList.d() returns non-null; otherwise sourcesMediator
            // keeps its previous list and only the log line runs.
            if (viewModel.directoryFilesList.getValue() != null) {
               MutableLiveData mainList = viewModel.sourcesMediator;
               Intrinsics.checkNotNull(list);
               mainList.setValue(list);
            }

            Timber.Forest logger = Timber.Forest;
            logger.tag("FileBrowserVM");
            // For a list of 12 items the log ends in Count: 12; a null list prints Count: null.
            logger.d("[handleQueryChange Callback] _mainListLiveData updated from _directoryFilesListMediator. Count: "
                  + String.valueOf(list != null ? Integer.valueOf(list.size()) : null));
            return Unit.INSTANCE;
         }
      }
   }
}

/*
 * Holds six observer callbacks for FileBrowserViewModel, picked by $id, that keep its list live
 * data in step with navigation and search. Case 0 takes a NavigationTarget and picks a Files query
 * for its directory and drive. Case 1 takes a search string and picks a search query for the
 * current drive. Case 2 hands the query to handleQueryChange, case 3 clears an active query when
 * navigation happens, and case 4 and the default copy lists into sourcesMediator. The viewSettings
 * and pendingAction fields keep the source last passed to each mediator, so the next call can hand
 * it to m before passing a new one to l.
 */
package unnamed;

import app.beer.dao.AppDatabase;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import timber.log.Timber;

public final class FileBrowserObserver implements BT {
   public final int $id;
   public final FileBrowserViewModel this$0;

   public FileBrowserObserver(FileBrowserViewModel viewModel, int id) {
      this.$id = id;
      this.this$0 = viewModel;
   }

   @Override
   public final Object invoke(Object value) {
      switch (this.$id) {
         case 0: {
            NavigationTarget target = (NavigationTarget)value;
            FileBrowserViewModel viewModel = this.this$0;
            Timber.Forest logger = Timber.Forest;
            logger.tag("FileBrowserVM");
            logger.d("[_directoryFilesListMediator Observer] navigationTarget changed: " + target
                  + ". Triggering directory load.");
            // Stays null unless one of the three query branches below succeeds; every other path
            // ends with the mediator set to the empty list.
            cL0 newSource = null;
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

            cL0 previousSource = viewModel.viewSettings;
            Wg0 mediator = viewModel.directoryFilesList;
            // The previous directory source goes to m and the field is cleared first, so
            // viewSettings never refers to a source that has already gone through m.
            if (previousSource != null) {
               mediator.m(previousSource);
               logger.tag("FileBrowserVM");
               logger.d("[loadDirectoryDataSync] Removed previous source.");
               viewModel.viewSettings = null;
            }

            // mediator.k gets null on every navigation before the target is checked; paths that
            // end without a new source then call it again with TH.n.
            mediator.k((Object)null);
            boolean isRoot = Intrinsics.areEqual(directory, "rootdrive");
            TH empty = TH.n;
            // Only a non-root directory with a known drive gets a query; for example, a target of
            // rootdrive, or one with a null drive id, goes straight to the else branch.
            if (!isRoot && directory != null && driveId != null) {
               logger.d(TaggedLogBuilder.start(logger, "FileBrowserVM", "[loadDirectoryDataSync] Getting new source for Dir=",
                     directory, ", Drive=").append(driveId).toString());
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
                                 AlbumDao dao = appDatabase.albumDao();
                                 if (dao != null) {
                                    newSource = dao.database.i().b(new String[]{"Files"}, false, new DaoCallable(dao, 0));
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
                                 AlbumDao dao = appDatabase.albumDao();
                                 if (dao != null) {
                                    // Unboxing cannot fail here: the guard above already required
                                    // driveId to be non-null.
                                    int drive = driveId;
                                    // This query passes both Files and files as table names to b,
                                    // with a DaoQuery of id 2; the general branch below uses a
                                    // DaoPathCallable of id 1 on Files alone.
                                    newSource = dao.database.i()
                                          .b(new String[]{"Files", "files"}, false, new DaoQuery(drive, dao, 2));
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
                              AlbumDao dao = appDatabase.albumDao();
                              if (dao != null) {
                                 int drive = driveId;
                                 newSource = dao.database.i()
                                       .b(new String[]{"Files"}, false, new DaoPathCallable(directory, drive, dao, 1));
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
                  mediator.k(empty);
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
                  TaskRunner runner = new TaskRunner(viewModel, 4, directory);
                  mediator.l(newSource, new ObserverAdapter(runner, 6));
               }
            } else {
               mediator.k(empty);
               logger.tag("FileBrowserVM");
               logger.d("[loadDirectoryDataSync] Target is root or invalid. Setting empty list.");
            }

            return Unit.INSTANCE;
         }
         case 1: {
            String query = (String)value;
            FileBrowserViewModel viewModel = this.this$0;
            // The drive comes from the navigation target current when the query changes, not from
            // the query itself.
            NavigationTarget target = (NavigationTarget)viewModel.navigationTarget.d();
            Integer driveId;
            if (target != null) {
               driveId = target.driveId;
            } else {
               driveId = null;
            }

            ta0 previousSource = viewModel.pendingAction;
            Wg0 mediator = viewModel.searchResultsList;
            // The previous search source goes to m and pendingAction is cleared even when the new
            // query fails the check below, so a blank query also drops the stored search source.
            if (previousSource != null) {
               mediator.m(previousSource);
            }

            viewModel.pendingAction = null;
            TH empty = TH.n;
            // Search runs only for a non-null query for which gX0.y1 returns false, and only with
            // a known drive; a null drive id or a null query goes to the else branch and sets the
            // empty list.
            if (query != null && !StringsKt.isBlank(query) && driveId != null) {
               Timber.Forest logger = Timber.Forest;
               logger.d(TaggedLogBuilder.start(logger, "FileBrowserVM", "[_searchResultListMediator Observer] Query changed: '",
                     query, "'. Triggering search load for Drive: ").append(driveId).toString());
               int drive = driveId;
               logger.tag("FileBrowserVM");
               logger.d("[loadSearchDataSync] Getting new SEARCH source for Drive=" + drive + ", Query='" + query
                     + "'");
               ta0 currentSource = viewModel.pendingAction;
               if (currentSource != null) {
                  mediator.m(currentSource);
                  logger.tag("FileBrowserVM");
                  logger.d("[loadSearchDataSync] Removed previous search source from specific mediator.");
               }

               viewModel.pendingAction = null;
               // Set before the search source is chosen, so the empty list is already in place if
               // building the source throws.
               mediator.k(empty);
               logger.tag("FileBrowserVM");
               logger.d("[loadSearchDataSync] Set mediatorToUpdate value to EMPTY.");

               try {
                  AppDatabase appDatabase = viewModel.database;
                  AlbumDao dao;
                  ta0 searchSource;
                  // The dao is assigned inside the condition; a missing database or dao falls back
                  // to a ColorHolder2 wrapping the empty list, so l always gets a source.
                  if (appDatabase != null && (dao = appDatabase.albumDao()) != null) {
                     searchSource = dao.database.i().b(new String[]{"Files"}, false, new DaoSearchCallable(driveId, query, dao));
                  } else {
                     searchSource = new ColorHolder2(empty);
                  }

                  // Stored before l is called, so the next query change can hand it to m even if l
                  // throws.
                  viewModel.pendingAction = searchSource;
                  logger.tag("FileBrowserVM");
                  logger.d("[loadSearchDataSync] Adding new SEARCH source for Drive=" + drive
                        + " to specific mediator");
                  MediatorUpdater updater = new MediatorUpdater(mediator, 0);
                  mediator.l(searchSource, new ObserverAdapter(updater, 6));
               } catch (Exception e) {
                  Timber.Forest errorLogger = Timber.Forest;
                  errorLogger.tag("FileBrowserVM");
                  errorLogger.e(e, "[loadSearchDataSync] Error getting/adding search source.");
                  mediator.k(empty);
               }
            } else {
               mediator.k(empty);
               Timber.Forest logger = Timber.Forest;
               logger.tag("FileBrowserVM");
               logger.d("[_searchResultListMediator Observer] Query is blank or DriveID null. Clearing search results mediator.");
            }

            return Unit.INSTANCE;
         }
         case 2: {
            String query = (String)value;
            FileBrowserViewModel viewModel = this.this$0;
            Timber.Forest logger = Timber.Forest;
            logger.d(TaggedLogMessage.build(logger, "FileBrowserVM", "[_mainListLiveData Query Observer] Query changed: '", query,
                  "'. Calling handleQueryChange."));
            // This case only logs and hands the new query to handleQueryChange.
            viewModel.handleQueryChange(query);
            return Unit.INSTANCE;
         }
         case 3: {
            NavigationTarget target = (NavigationTarget)value;
            // Reads the query's current value; a navigation while it holds non-blank text sets it
            // to null, which the log calls leaving search mode.
            ta0 queryData = this.this$0.query;
            String query = (String)queryData.d();
            if (query != null && !StringsKt.isBlank(query)) {
               Timber.Forest logger = Timber.Forest;
               logger.tag("FileBrowserVM");
               logger.d(TextJoiner.finish(new StringBuilder("[_mainListLiveData Nav Observer] Navigation to ").append(target)
                     .append(" occurred while search active ('"), query,
                     "'). Clearing query to exit search mode."));
               queryData.k((Object)null);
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
            FileBrowserViewModel viewModel = this.this$0;
            Intrinsics.checkNotNullParameter(viewModel, "this$0");
            viewModel.sourcesMediator.k(list);
            Timber.Forest logger = Timber.Forest;
            logger.tag("FileBrowserVM");
            logger.d("[handleQueryChange Callback] _mainListLiveData updated from _searchResultListMediator. Count: "
                  + String.valueOf(list != null ? Integer.valueOf(list.size()) : null));
            return Unit.INSTANCE;
         }
         default: {
            List list = (List)value;
            FileBrowserViewModel viewModel = this.this$0;
            Intrinsics.checkNotNullParameter(viewModel, "this$0");
            // Copied only while directoryFilesList.d() returns non-null; otherwise sourcesMediator
            // keeps its previous list and only the log line runs.
            if (viewModel.directoryFilesList.d() != null) {
               ta0 mainList = viewModel.sourcesMediator;
               Intrinsics.checkNotNull(list);
               mainList.k(list);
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

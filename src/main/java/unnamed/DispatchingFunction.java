/*
 * Routes one argument to one of many small callbacks, chosen by the integer id given at
 * construction, and casts the stored target to the type that case expects. Several cases refresh
 * list rows when a highlighted id changes: they store the new id, find the old and new positions
 * in the adapter's current list and refresh at most two rows. Other cases build database or paging
 * queries from view-model state, forward load states to listeners, bind statement arguments from
 * typed arrays, or forward to another callable. The id and target must be paired correctly, since
 * a mismatch fails with a ClassCastException on the first cast.
 */
package unnamed;

import android.os.Handler;
import android.view.View;

import app.beer.MainActivity;
import app.beer.dao.AppDatabase;
import app.beer.fragments.playlists.PlayListFrag;
import app.beer.model.Cloud;
import app.beer.model.FileViewModel;
import app.beer.model.SearchResults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

// Several single-argument callbacks in one class; the id picks which one runs.
public final class DispatchingFunction implements BT {
   /**
    * Selects the branch in invoke. Values 0 to 27 have their own cases, and any other value takes
    * the default branch, which needs a Thunk target.
    */
   public final int id;
   /**
    * Object each case acts on; its required type depends on id, for example AlbumArtistFragment
    * for 1 and dL0 for 22.
    */
   public final Object target;

   /**
    * Stores the pair without checking it, so a wrong pairing only shows up when invoke runs.
    */
   public DispatchingFunction(int id, Object target) {
      this.id = id;
      this.target = target;
   }

   /**
    * Each case casts o and target to its own types, so a wrong argument type throws
    * ClassCastException. A case returns either the shared value below or its own result, which may
    * be null.
    */
   @Override
   public final Object invoke(Object o) {
      Object result = null;
      // Returned by every case that has no value of its own to hand back.
      Z61 unit = Z61.a;
      Object target = this.target;
      switch (this.id) {
         case 0:
            // Writes the marker instead of the element when the element is the target collection
            // itself, so turning a collection that contains itself into text does not recurse
            // forever.
            return o == (X) target ? "(this Collection)" : String.valueOf(o);
         case 1: {
            Integer targetId = (Integer) o;
            AlbumArtistFragment fragment = (AlbumArtistFragment) target;
            q10.l(fragment, "this$0");
            AlbumArtistAdapter adapter = fragment.adapter;
            if (adapter != null) {
               AlbumArtistFragment owner = adapter.fragment;
               Integer currentTargetId = owner.albumId;
               // An unchanged id does nothing. Otherwise the new id is stored before either row is
               // refreshed, while the old one stays in currentTargetId for the first scan.
               if (!q10.b(currentTargetId, targetId)) {
                  owner.albumId = targetId;
                  cd store = adapter.store;
                  List items = store.f;
                  q10.k(items, "getCurrentList(...)");
                  // Finds the first row whose results fId equals the old id; a row with null
                  // results is compared as a null id. Example: fIds [5, 7, 9], old 7 and new 9
                  // give oldIndex 1 and newIndex 2, so rows 1 and 2 are refreshed.
                  Iterator iterator = items.iterator();
                  int oldIndex = 0;
                  while (true) {
                     if (!iterator.hasNext()) {
                        oldIndex = -1;
                        break;
                     }
                     SearchResults results = ((SearchItem) iterator.next()).results;
                     if (q10.b(results != null ? Integer.valueOf(results.getFId()) : null, currentTargetId)) {
                        break;
                     }
                     oldIndex++;
                  }
                  List newItems = store.f;
                  q10.k(newItems, "getCurrentList(...)");
                  Iterator newIterator = newItems.iterator();
                  int newIndex = 0;
                  while (true) {
                     if (!newIterator.hasNext()) {
                        newIndex = -1;
                        break;
                     }
                     SearchResults results = ((SearchItem) newIterator.next()).results;
                     if (q10.b(results != null ? Integer.valueOf(results.getFId()) : null, targetId)) {
                        break;
                     }
                     newIndex++;
                  }
                  // An id missing from the list yields -1 and skips that refresh. The second check
                  // stops one row being refreshed twice when both scans land on the same position.
                  if (oldIndex != -1) {
                     adapter.f(oldIndex);
                  }
                  if (newIndex != -1 && newIndex != oldIndex) {
                     adapter.f(newIndex);
                  }
                  return unit;
               }
            }
            return unit;
         }
         case 2: {
            int newIndex = 0;
            Integer targetId = (Integer) o;
            LibraryAlbumFragment fragment = (LibraryAlbumFragment) target;
            q10.l(fragment, "this$0");
            AlbumAdapter adapter = fragment.adapter;
            if (adapter != null) {
               LibraryAlbumFragment owner = (LibraryAlbumFragment) adapter.owner;
               // This case keeps its highlighted id in pendingColor and matches rows only by
               // getFId. A null old or new id never matches, so that scan ends at -1.
               Integer currentTargetId = owner.pendingColor;
               if (!q10.b(currentTargetId, targetId)) {
                  owner.pendingColor = targetId;
                  cd store = adapter.store;
                  List items = store.f;
                  q10.k(items, "getCurrentList(...)");
                  Iterator iterator = items.iterator();
                  int oldIndex = 0;
                  while (true) {
                     if (!iterator.hasNext()) {
                        oldIndex = -1;
                        break;
                     }
                     int fId = ((FileViewModel) iterator.next()).getFId();
                     if (currentTargetId != null && fId == currentTargetId.intValue()) {
                        break;
                     }
                     oldIndex++;
                  }
                  List newItems = store.f;
                  q10.k(newItems, "getCurrentList(...)");
                  Iterator newIterator = newItems.iterator();
                  while (true) {
                     if (!newIterator.hasNext()) {
                        newIndex = -1;
                        break;
                     }
                     int fId = ((FileViewModel) newIterator.next()).getFId();
                     if (targetId != null && fId == targetId.intValue()) {
                        break;
                     }
                     newIndex++;
                  }
                  if (oldIndex != -1) {
                     adapter.f(oldIndex);
                  }
                  if (newIndex != -1 && newIndex != oldIndex) {
                     adapter.f(newIndex);
                  }
                  return unit;
               }
            }
            return unit;
         }
         case 3: {
            int newIndex = 0;
            Integer targetId = (Integer) o;
            AlbumTracksFragment fragment = (AlbumTracksFragment) target;
            q10.l(fragment, "this$0");
            AlbumAdapter adapter = fragment.adapter;
            if (adapter != null) {
               AlbumTracksFragment owner = (AlbumTracksFragment) adapter.owner;
               // This case matches a row either by its fId or by its deezer id narrowed to int,
               // trying fId first.
               Integer currentTargetId = owner.pendingId;
               if (!q10.b(currentTargetId, targetId)) {
                  owner.pendingId = targetId;
                  cd store = adapter.store;
                  List items = store.f;
                  q10.k(items, "getCurrentList(...)");
                  Iterator iterator = items.iterator();
                  int oldIndex = 0;
                  while (true) {
                     if (!iterator.hasNext()) {
                        oldIndex = -1;
                        break;
                     }
                     FileViewModel model = (FileViewModel) iterator.next();
                     int fId = model.getFId();
                     if (currentTargetId != null && fId == currentTargetId.intValue()) {
                        break;
                     }
                     // The long is cast to int, which keeps only its low 32 bits, so a deezer id
                     // of 4294967301 (2^32 + 5) compares equal to 5.
                     Long deezerId = model.getTrack_deezer_id();
                     if (q10.b(deezerId != null ? Integer.valueOf((int) deezerId.longValue()) : null, currentTargetId)) {
                        break;
                     }
                     oldIndex++;
                  }
                  List newItems = store.f;
                  q10.k(newItems, "getCurrentList(...)");
                  Iterator newIterator = newItems.iterator();
                  while (true) {
                     if (!newIterator.hasNext()) {
                        newIndex = -1;
                        break;
                     }
                     FileViewModel model = (FileViewModel) newIterator.next();
                     int fId = model.getFId();
                     if (targetId != null && fId == targetId.intValue()) {
                        break;
                     }
                     Long deezerId = model.getTrack_deezer_id();
                     if (q10.b(deezerId != null ? Integer.valueOf((int) deezerId.longValue()) : null, targetId)) {
                        break;
                     }
                     newIndex++;
                  }
                  if (oldIndex != -1) {
                     adapter.f(oldIndex);
                  }
                  if (newIndex != -1 && newIndex != oldIndex) {
                     adapter.f(newIndex);
                  }
                  return unit;
               }
            }
            return unit;
         }
         case 4: {
            Integer value = (Integer) o;
            // Picks one of several Files queries from the grouping flag, the idFilter value and
            // the loaded flag. result stays null whenever a required name, the database or the DAO
            // is missing, so callers must accept a null return.
            AlbumInfoViewModel viewModel = (AlbumInfoViewModel) target;
            boolean groupByAlbumNames = MainActivity.groupByAlbumNames;
            ta0 idFilter = viewModel.idFilter;
            AppDatabase database = viewModel.database;
            // Without album-name grouping, a set idFilter queries by albumId, which is passed to
            // q10.i before use; with no filter value, the artist and album names are used instead.
            if (!groupByAlbumNames) {
               if (idFilter.d() != null) {
                  if (database != null) {
                     AlbumDao albumDao = database.albumDao();
                     if (albumDao != null) {
                        Integer albumId = viewModel.albumId;
                        q10.i(albumId);
                        int albumIdValue = albumId;
                        result = albumDao.db.i().b(new String[]{"Files"}, false, new IdFilesQuery(albumIdValue, albumDao, 3));
                     }
                  }
               } else {
                  String artistName = viewModel.artistName;
                  if (artistName != null) {
                     String albumName = viewModel.albumName;
                     if (albumName != null && database != null) {
                        AlbumDao albumDao = database.albumDao();
                        if (albumDao != null) {
                           result = albumDao.filesByArtistAndAlbum(artistName, albumName);
                        }
                     }
                  }
               }
            } else if (q10.b(viewModel.loaded, Boolean.FALSE)) {
               if (idFilter.d() != null) {
                  String albumName = viewModel.albumName;
                  if (albumName != null && database != null) {
                     AlbumDao albumDao = database.albumDao();
                     if (albumDao != null) {
                        Object filterValue = idFilter.d();
                        q10.i(filterValue);
                        // The filter value is read again and narrowed through Number, so any boxed
                        // numeric type is accepted.
                        int filterId = ((Number) filterValue).intValue();
                        result = albumDao.db.i().b(new String[]{"Files"}, false, new NamedIdFilesQuery(albumName, filterId, albumDao, 0));
                     }
                  }
               } else {
                  String albumName = viewModel.albumName;
                  if (albumName != null && database != null) {
                     AlbumDao albumDao = database.albumDao();
                     if (albumDao != null) {
                        result = albumDao.db.i().b(new String[]{"Files"}, false, new NamedFilesQuery(2, albumDao, albumName));
                     }
                  }
               }
            } else {
               String artistName = viewModel.artistName;
               if (artistName != null) {
                  String albumName = viewModel.albumName;
                  if (albumName != null && database != null) {
                     AlbumDao albumDao = database.albumDao();
                     if (albumDao != null) {
                        result = albumDao.filesByArtistAndAlbum(artistName, albumName);
                     }
                  }
               }
            }
            return result;
         }
         case 5: {
            Bs loadState = (Bs) o;
            q10.l(loadState, "loadState");
            ld presenter = (ld) target;
            // When the value in d is false, every listener gets the load state at once on the
            // calling thread. Iterating a CopyOnWriteArrayList walks a snapshot, so listeners
            // added or removed during delivery do not affect this round.
            if (!(Boolean) presenter.d.getValue()) {
               for (BT listener : (CopyOnWriteArrayList<BT>) presenter.k) {
                  listener.invoke(loadState);
               }
            } else {
               // Otherwise delivery is coalesced: any still-queued run of the task is removed, the
               // latest state is written into its AtomicReference, and the task is posted once. A
               // burst of states therefore reaches the handler as one run carrying the newest
               // state.
               Handler handler = (Handler) presenter.m.getValue();
               wU task = presenter.n;
               handler.removeCallbacks(task);
               ((AtomicReference) task.r).set(loadState);
               handler.post(task);
            }
            return unit;
         }
         case 6: {
            Throwable cause = (Throwable) o;
            ((oS0) ((fs) target).r).j(null);
            return unit;
         }
         case 7: {
            Throwable cause = (Throwable) o;
            ((dT0) target).r.k(null, false);
            return unit;
         }
         case 8: {
            Integer driveType = (Integer) o;
            DropboxGoogleFileLoader loader = (DropboxGoogleFileLoader) target;
            q10.l(loader, "this$0");
            // A null drive type yields a fixed value labelled All drives. A non-null type queries
            // Files for that type, and the result is null if the database or the DAO is missing.
            if (driveType != null) {
               AppDatabase localDatabase = loader.database;
               if (localDatabase != null) {
                  AlbumDao albumDao = localDatabase.albumDao();
                  if (albumDao != null) {
                     result = albumDao.db.i().b(new String[]{"Files"}, false, new OptionalIdFilesQuery(driveType, 2));
                  }
               }
            } else {
               result = new rl0("All drives");
            }
            return result;
         }
         case 9: {
            Integer targetId = (Integer) o;
            AlbumInfoFragment fragment = (AlbumInfoFragment) target;
            q10.l(fragment, "this$0");
            AlbumAdapter adapter = fragment.adapter;
            if (adapter != null) {
               AlbumInfoFragment owner = (AlbumInfoFragment) adapter.owner;
               Integer currentTargetId = owner.titleColor;
               if (!q10.b(currentTargetId, targetId)) {
                  owner.titleColor = targetId;
                  cd store = adapter.store;
                  List items = store.f;
                  q10.k(items, "getCurrentList(...)");
                  Iterator iterator = items.iterator();
                  int oldIndex = 0;
                  while (true) {
                     if (!iterator.hasNext()) {
                        oldIndex = -1;
                        break;
                     }
                     FileViewModel model = (FileViewModel) iterator.next();
                     int fId = model.getFId();
                     if (currentTargetId != null && fId == currentTargetId.intValue()) {
                        break;
                     }
                     Long deezerId = model.getTrack_deezer_id();
                     if (q10.b(deezerId != null ? Integer.valueOf((int) deezerId.longValue()) : null, currentTargetId)) {
                        break;
                     }
                     oldIndex++;
                  }
                  List newItems = store.f;
                  q10.k(newItems, "getCurrentList(...)");
                  Iterator newIterator = newItems.iterator();
                  int newIndex = 0;
                  while (true) {
                     if (!newIterator.hasNext()) {
                        newIndex = -1;
                        break;
                     }
                     FileViewModel model = (FileViewModel) newIterator.next();
                     int fId = model.getFId();
                     if (targetId != null && fId == targetId.intValue()) {
                        break;
                     }
                     Long deezerId = model.getTrack_deezer_id();
                     if (q10.b(deezerId != null ? Integer.valueOf((int) deezerId.longValue()) : null, targetId)) {
                        break;
                     }
                     newIndex++;
                  }
                  if (oldIndex != -1) {
                     adapter.f(oldIndex);
                  }
                  if (newIndex != -1 && newIndex != oldIndex) {
                     adapter.f(newIndex);
                  }
                  return unit;
               }
            }
            return unit;
         }
         case 10: {
            GenreDisplayMode mode = (GenreDisplayMode) o;
            GenresViewModel viewModel = (GenresViewModel) target;
            Wg0 merged = new Wg0(0);
            // The branch follows the mode stored in displayMode, not the argument. Both paths feed
            // a new merged source from a Files query through an ObserverTask, and only the GENRES
            // path also adds genreItem as a source.
            Object currentMode = viewModel.displayMode.d();
            GenreDisplayMode genres = GenreDisplayMode.GENRES;
            ta0 cache = viewModel.deezerCache;
            AppDatabase database = viewModel.database;
            if (currentMode == genres) {
               merged.m(viewModel.genreItem);
               // On the GENRES path, the database and the DAO are each passed to q10.i before use.
               q10.i(database);
               AlbumDao albumDao = database.albumDao();
               q10.i(albumDao);
               Integer genreId = (Integer) cache.d();
               cL0 files = albumDao.db.i().b(new String[]{"Files"}, false, new OptionalIdFilesQuery(genreId, 0));
               ObserverTask task = new ObserverTask(viewModel, merged, files, 2);
               merged.l(files, new ClickAdapter(task, 7));
            } else {
               cL0 files = DaoProvider.of(database).filesByGenre((Integer) cache.d(), viewModel.sortOrder);
               ObserverTask task = new ObserverTask(viewModel, merged, files, 3);
               merged.l(files, new ClickAdapter(task, 7));
            }
            return merged;
         }
         case 11: {
            // Unboxing throws a NullPointerException on a null position.
            int position = (Integer) o;
            return ((ItemLookup) target).itemAt(position);
         }
         case 12: {
            List clouds = (List) o;
            MenuActivityViewModel viewModel = (MenuActivityViewModel) target;
            int last;
            // A null list behaves like an empty one: last becomes -1 and no cloud is visited.
            if (clouds != null) {
               last = clouds.size() - 1;
            } else {
               last = -1;
            }
            if (last >= 0) {
               int index = 0;
               while (true) {
                  int fId = ((Cloud) clouds.get(index)).getFId();
                  HashMap selectedFiles = viewModel.selectedFiles;
                  ta0 cached = (ta0) selectedFiles.get(fId);
                  // An entry is reloaded from preferences when it is missing or its b.t value is
                  // zero or less; entries with a positive value are kept. Clouds that share an fId
                  // are checked in list order against the map as updated so far.
                  if (cached == null || cached.b.t <= 0) {
                     Wg0 files = viewModel.preferences.filesForCloud(String.valueOf(fId));
                     selectedFiles.put(fId, files);
                  }
                  if (index == last) {
                     return unit;
                  }
                  index++;
               }
            }
            return unit;
         }
         case 13: {
            Bs loadState = (Bs) o;
            AlbumsPagingFragment fragment = (AlbumsPagingFragment) target;
            q10.l(fragment, "this$0");
            q10.l(loadState, "loadState");
            // The loading indicator is hidden only when c.a of the load state is true; any other
            // state leaves it as is.
            if (loadState.c.a) {
               fragment.getLoadingIndicator().hide();
            }
            return unit;
         }
         case 14: {
            Bs loadState = (Bs) o;
            PagingListFragment fragment = (PagingListFragment) target;
            q10.l(fragment, "this$0");
            q10.l(loadState, "loadState");
            if (loadState.c.a) {
               fragment.getLoadingIndicator().hide();
            }
            return unit;
         }
         case 15: {
            Bs loadState = (Bs) o;
            PagingPlaylistsFragment fragment = (PagingPlaylistsFragment) target;
            q10.l(fragment, "this$0");
            q10.l(loadState, "loadState");
            if (loadState.c.a) {
               PagingAdapter adapter = fragment.adapter;
               q10.i(adapter != null ? Integer.valueOf(adapter.b()) : result);
            }
            return unit;
         }
         case 16: {
            String query = (String) o;
            PlayListFrag frag = (PlayListFrag) target;
            q10.l(frag, "this$0");
            // A null query starts nothing; otherwise FetchPlaylists is launched with frag and the
            // query.
            if (query != null) {
               hB dispatcher = RE.a;
               Md0.s(mw0.d(JA.s), null, null, new FetchPlaylists(frag, query, null), 3);
            }
            return unit;
         }
         case 17: {
            List list = (List) o;
            FetchTrackCount viewModel = (FetchTrackCount) target;
            q10.l(list, "it");
            Wg0 merged = new Wg0(0);
            // Launches the count task with G91.a of the view model and returns a new, empty Wg0
            // straight away. The list argument is only checked, not read.
            Md0.s(G91.a(viewModel), null, null, new FetchTrackCountTask(viewModel, null), 3);
            return merged;
         }
         case 18: {
            Integer targetId = (Integer) o;
            PlaylistFragment fragment = (PlaylistFragment) target;
            q10.l(fragment, "this$0");
            View view = fragment.recyclerView;
            // The work runs later through the view's message queue and is skipped entirely when
            // the recycler view is null.
            if (view != null) {
               view.post(new DispatchRunnable3(fragment, 6, targetId));
            }
            return unit;
         }
         case 19: {
            uY0 db = (uY0) o;
            q10.l(db, "db");
            ((MC) target).h = db;
            return unit;
         }
         case 20:
            q10.l((QM0) o, "it");
            // The argument is checked and then ignored; the result comes from calling the target
            // with no input.
            return ((yT) target).invoke();
         case 21: {
            WM0 statement = (WM0) o;
            q10.l(statement, "it");
            // Wraps the statement and hands it to another DispatchingFunction, so two ids chain:
            // this one adapts the argument and the target's id decides what happens next.
            hj query = new hj(statement, 0);
            ((DispatchingFunction) target).invoke(query);
            return unit;
         }
         case 22: {
            WM0 statement = (WM0) o;
            q10.l(statement, "it");
            dL0 bindArgs = (dL0) target;
            // Binds slots 1 through w inclusive, so v[0] is never read, and with w below 1 nothing
            // is bound. The code in v picks the array read: 1 passes only the index to d, 2 reads
            // r, 3 reads s, 4 reads t and 5 reads u. Example: w = 2 with v[1] = 4 and v[2] = 2
            // binds t[1] as text, then r[2].
            int endIndex = bindArgs.w;
            if (1 <= endIndex) {
               int index = 1;
               while (true) {
                  int type = bindArgs.v[index];
                  if (type != 1) {
                     if (type != 2) {
                        if (type != 3) {
                           if (type != 4) {
                              // Any other type code is skipped, so this loop binds nothing for
                              // that slot.
                              if (type == 5) {
                                 byte[] blob = bindArgs.u[index];
                                 // Text and blob slots must hold a value. A null throws and ends
                                 // the loop, so the slots after it stay unbound.
                                 if (blob == null) {
                                    throw new IllegalArgumentException("Required value was null.");
                                 }
                                 statement.k(index, blob);
                              }
                           } else {
                              String text = bindArgs.t[index];
                              if (text == null) {
                                 throw new IllegalArgumentException("Required value was null.");
                              }
                              statement.b0(index, text);
                           }
                        } else {
                           statement.e(index, bindArgs.s[index]);
                        }
                     } else {
                        statement.h(index, bindArgs.r[index]);
                     }
                  } else {
                     statement.d(index);
                  }
                  if (index == endIndex) {
                     return unit;
                  }
                  index++;
               }
            }
            return unit;
         }
         case 23: {
            Integer targetId = (Integer) o;
            SearchFragment fragment = (SearchFragment) target;
            q10.l(fragment, "this$0");
            // A null id changes nothing, and an id equal to playingId returns early, so the two
            // row checks below always look for different ids.
            if (targetId != null) {
               FileViewModelAdapter adapter = fragment.searchAdapter;
               if (adapter != null) {
                  int targetIdValue = targetId;
                  Integer currentTargetId = adapter.playingId;
                  if (currentTargetId == null || currentTargetId.intValue() != targetIdValue) {
                     adapter.playingId = targetId;
                     ArrayList results = adapter.results;
                     if (results != null) {
                        int last = results.size() - 1;
                        // Walks every row once, refreshing rows whose fId equals the new id and
                        // rows whose fId equals the previous id; results is reread on each pass.
                        // Example: fIds [3, 8, 3] with previous 8 and new 3 refresh rows 0 and 2
                        // for the new id and row 1 for the old one.
                        for (int index = 0; index <= last; index++) {
                           ArrayList items = adapter.results;
                           if (items != null) {
                              SearchResults item = (SearchResults) items.get(index);
                              if (item != null && targetIdValue == item.getFId()) {
                                 adapter.f(index);
                              }
                           }
                           ArrayList previousItems = adapter.results;
                           SearchResults previous;
                           Integer previousId;
                           if (previousItems != null && (previous = (SearchResults) previousItems.get(index)) != null) {
                              previousId = previous.getFId();
                           } else {
                              previousId = null;
                           }
                           if (q10.b(currentTargetId, previousId)) {
                              adapter.f(index);
                           }
                        }
                     }
                  }
               }
            }
            return unit;
         }
         case 24: {
            String search = (String) o;
            PlaylistLoader loader = (PlaylistLoader) target;
            // Cases 24 to 27 share this setup and differ only in the owner and the factory kind
            // passed with the search text. The resulting flow is combined with G91.a of the owner
            // before it is returned.
            FF0 config = new FF0(10, 20, 20);
            PagingSourceFactory factory = new PagingSourceFactory(loader, 2, search);
            return a81.h(ij1.e(new Nu0(new mv0(factory, null), config).e), G91.a(loader));
         }
         case 25: {
            String search = (String) o;
            ArtistLoader loader = (ArtistLoader) target;
            FF0 config = new FF0(10, 20, 20);
            PagingSourceFactory factory = new PagingSourceFactory(loader, 3, search);
            return a81.h(ij1.e(new Nu0(new mv0(factory, null), config).e), G91.a(loader));
         }
         case 26: {
            String search = (String) o;
            PlaylistViewModel viewModel = (PlaylistViewModel) target;
            FF0 config = new FF0(10, 20, 20);
            PagingSourceFactory factory = new PagingSourceFactory(viewModel, 4, search);
            return a81.h(ij1.e(new Nu0(new mv0(factory, null), config).e), G91.a(viewModel));
         }
         case 27: {
            String search = (String) o;
            GenreLoader loader = (GenreLoader) target;
            FF0 config = new FF0(10, 20, 20);
            PagingSourceFactory factory = new PagingSourceFactory(loader, 5, search);
            return a81.h(ij1.e(new Nu0(new mv0(factory, null), config).e), G91.a(loader));
         }
         default:
            // Any id outside 0 to 27 lands here: the argument is checked and the Thunk target is
            // then called without it.
            q10.l(o, "it");
            return ((Thunk) target).invoke();
      }
   }
}

/*
 * A single Callable that runs one of several unrelated jobs, chosen by kind, against an untyped
 * receiver and argument that each case casts to what it needs. Kinds 0 and 1 handle stored crash
 * reports, 2 hands a work item to a dispatcher, 3 to 6 write to the Room database inside
 * transactions, 7 and 8 load lookups through a manager, and 9, 10 and the default case query
 * analytics. Callers must pair each kind with matching receiver and argument types, since a
 * mismatch only shows as a ClassCastException when call runs.
 */
package unnamed;

import android.util.Log;

import app.beer.dao.AppDatabase_Impl;
import app.beer.model.Cloud;
import app.beer.model.QueueEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import kotlin.Unit;

public final class TaskCallable implements Callable {

  /**
   * Selects the case in call; any value outside 0 to 10 takes the default case.
   */
  public final int kind;
  public final Object receiver;
  public final Object argument;

  public TaskCallable(Object receiver, int kind, Object argument) {
    this.kind = kind;
    this.receiver = receiver;
    this.argument = argument;
  }

  @Override
  public final Object call() {
    int index = 1;
    Unit unit = Unit.INSTANCE;
    int i;
    Object a;
    Object receiver = this.receiver;
    Object argument = this.argument;
    switch (kind) {
      case 0:
        Boolean valueOf = (Boolean) argument;
        Task groupTask;
        // argument is a Boolean decision: false clears the stored reports and resolves at once,
        // while true continues from the pair's first task.
        if (!valueOf.booleanValue()) {
          i = 2;
          Log.isLoggable("FirebaseCrashlytics", i);
          // Sending declined: delete the stored report files
          ReportFileFilter filter = CrashHandler.reportFilter;
          // Only files accepted by the report filter are removed from the store directory.
          for (File file : (List<File>) TrackRowHolderPending.asListOrEmpty(((File) ((CrashHandler) ((ObjectPairHolder) receiver).second).fileStore.directory).listFiles(filter))) {
            file.delete();
          }
          Object directories = ((FileCleaner) ((CrashHandler) ((ObjectPairHolder) receiver).second).sessionReporter.cleaner).directories;
          // The three report directories are then emptied in full, with no filter.
          List files = TrackRowHolderPending.asListOrEmpty(((File) ((TrackRowHolderPending) directories).reportsDir).listFiles());
          FileCleaner.deleteAll(files);
          files = TrackRowHolderPending.asListOrEmpty(((File) ((TrackRowHolderPending) directories).priorityReportsDir).listFiles());
          FileCleaner.deleteAll(files);
          files = TrackRowHolderPending.asListOrEmpty(((File) ((TrackRowHolderPending) directories).nativeReportsDir).listFiles());
          FileCleaner.deleteAll(files);

          ((CrashHandler) ((ObjectPairHolder) receiver).second).reportsHandled.post(null);
          groupTask = Tasks.forResult(null);
        } else {
        i = 3;
          Log.isLoggable("FirebaseCrashlytics", i);
          DataCollectionGate collectionGate = ((CrashHandler) ((ObjectPairHolder) receiver).second).collectionGate;
          boolean booleanValue = ((Boolean) argument).booleanValue();
          if (!booleanValue) {
            collectionGate.getClass();
            throw new IllegalStateException("An invalid data collection token was used.");
          }
          ((EventDispatcher) collectionGate.permission).post(null);
          // Sending allowed: continue on the worker's executor
          ExecutorService executorService = (ExecutorService) ((CrashHandler) ((ObjectPairHolder) receiver).second).worker.executor;
          // The continuation captures this callable and the executor; onSuccessTask runs it on
          // that executor once the first task succeeds.
          ArtistInfoPagerBinding artistInfoPagerBinding = new ArtistInfoPagerBinding(this, executorService);
          groupTask = ((Task) ((ObjectPairHolder) receiver).first).onSuccessTask(executorService, artistInfoPagerBinding);
        }
        // Both paths yield a Task, so callers can chain on the result either way.
        return groupTask;
      case 1:
        CrashHandler.processSession((CrashHandler) receiver, (String) argument, Boolean.FALSE);
        return null;
      case 2:
        return TaskDispatcher.run((TaskDispatcher) receiver, (WorkItem) argument);
      case 3:
        DaoHolder daoHolder = (DaoHolder) receiver;
        RoomDatabase roomDatabase = (AppDatabase_Impl) daoHolder.database;
        // Insert and commit share one transaction; endTransaction in finally rolls back if insert
        // throws before setTransactionSuccessful.
        roomDatabase.beginTransaction();
        try {
          ((EntityInsertionAdapter) daoHolder.itemsInsertionAdapter).insert((ArrayList) argument);
          roomDatabase.setTransactionSuccessful();
          // unit is returned from inside try, and finally still ends the transaction before
          // control leaves.
          return unit;
        } finally {
          roomDatabase.endTransaction();
        }
      case 4:
        StringBuilder w = StringUtils.builder("DELETE FROM queues WHERE queue_id IN (");
        List list = (List) argument;
        // One placeholder is appended per id, so the statement matches the list size; e.g. three
        // ids give three placeholders.
        PlaceholderUtil.appendPlaceholders(list.size(), w);
        w.append(")");
        String sb = w.toString();
        DaoHolder daoHolder2 = (DaoHolder) receiver;
        RoomDatabase roomDatabase2 = (AppDatabase_Impl) daoHolder2.database;
        SupportSQLiteStatement statement = roomDatabase2.compileStatement(sb);
        for (Object next : list) {
          // SQLite bind indexes start at 1, which is why index starts there; every element must be
          // a Long.
          statement.bindLong(index, ((Long) next).longValue());
          index++;
        }
        roomDatabase2.beginTransaction();
        try {
          // Binding happens before the transaction begins; only the delete itself runs inside it.
          statement.executeUpdateDelete();
          roomDatabase2.setTransactionSuccessful();
          return unit;
        } finally {
          roomDatabase2.endTransaction();
        }
      case 5:
        DaoHolder daoHolder3 = (DaoHolder) receiver;
        RoomDatabase roomDatabase3 = (AppDatabase_Impl) daoHolder3.database;
        roomDatabase3.beginTransaction();
        try {
          // Returns the new row id, committed only if the insert succeeded.
          a = ((EntityInsertionAdapter) daoHolder3.queueInsertionAdapter).insertAndReturnId((QueueEntity) argument);
          roomDatabase3.setTransactionSuccessful();
          return a;
        } finally {
          roomDatabase3.endTransaction();
        }
      case 6:
        FileDao fileDao = (FileDao) receiver;
        RoomDatabase roomDatabase4 = fileDao.database;
        roomDatabase4.beginTransaction();
        try {
          // Same transaction pattern for a Cloud row, on the file DAO's database.
          a = fileDao.albumArtistDeletionAdapter.insertAndReturnId((Cloud) argument);
          roomDatabase4.setTransactionSuccessful();
          return a;
        } finally {
          roomDatabase4.endTransaction();
        }
      case 7:
        Manager manager = (Manager) receiver;
        Settings settings = (Settings) argument;
        // The settings are checked before the lookup, which uses the default config with the given
        // settings.
        Group.check(settings);
        manager.callbacks.getClass();
        char[] chars = EmptyArrays.CHARS;
        return Manager.load(manager, new LookupRequest(Config.DEFAULT, settings));
      case 8:
        Manager manager2 = (Manager) receiver;
        Key key = (Key) argument;
        // A key with no group returns an empty list and loads nothing.
        Group group = (Group) manager2.groups.get(key);
        List emptyList = Collections.emptyList();
        if (group != null) {
          manager2.callbacks.getClass();
          char[] charTable = EmptyArrays.CHARS;
          // A group lookup builds its config from the group's id and leaves settings at their
          // defaults.
          emptyList = Manager.loadGroup(manager2, group, new LookupRequest(new Config(2, group.id, true), Settings.DEFAULT));
        }
        return emptyList;
      case 9:
        SessionHolder sessionHolder = (SessionHolder) receiver;
        // The analytics instance is readied before each lookup.
        sessionHolder.analytics.ensureReady();
        return new Result(sessionHolder.analytics.lookup(((RequestParams) argument).appId));
      case 10:
        SessionHolder sessionHolder2 = (SessionHolder) receiver;
        sessionHolder2.analytics.ensureReady();
        AnalyticsService analyticsService = sessionHolder2.analytics.service;
        Analytics.checkInitialized(analyticsService);
        return analyticsService.query((String) argument);
      default:
        RequestParams requestParams = (RequestParams) argument;
        // appId must be non-empty before any consent is checked.
        Checks.checkNotEmpty(requestParams.appId);
        Analytics analytics = (Analytics) receiver;
        ConsentSettings consent = analytics.consentFor(requestParams.appId);
        ConsentType consentType = ConsentType.ANALYTICS_STORAGE;
        // Both the stored consent for the app and the consent carried in the request must allow
        // analytics storage; if either denies, a warning is logged and null is returned instead of
        // an id.
        if (!consent.allows(consentType) || !ConsentSettings.from(100, requestParams.consent).allows(consentType)) {
          analytics.logger().warning.log("Analytics storage consent denied. Returning null app instance id");
          return null;
        }
        return analytics.instanceFor(requestParams).getId();
    }
  }
}

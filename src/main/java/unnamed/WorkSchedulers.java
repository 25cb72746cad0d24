/*
 * Hands work specs from the database to a list of schedulers. Inside one transaction it runs two
 * queries whose results are stamped as scheduled, combines them, and reads a third list. After the
 * commit, limited-slot schedulers receive the combined list and all other schedulers receive the
 * third list.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkSpec;

import java.util.List;

public abstract class WorkSchedulers {
  public static final int schedulerId;
  static {
    schedulerId = 0;
    Logger3.register("Schedulers");
  }

  public static void scheduleWorkSpecs(Configuration configuration, WorkDatabase workDatabase,
      List<Scheduler> schedulers) {
    // A null or empty scheduler list skips all database access.
    if (schedulers != null && schedulers.size() != 0) {
      WorkSpecDao dao = workDatabase.A();
      List<WorkSpec> eligibleWork;
      List<WorkSpec> enqueuedWork;
      // The transaction keeps marking and reading together, so a failure before
      // setTransactionSuccessful commits none of the timestamp updates.
      workDatabase.beginTransaction();
      try {
        List<WorkSpec> list = (List<WorkSpec>) DbQueries.performBlocking(dao.db, true, false,
            new WorkSpecQuery(20));
        markScheduled(dao, configuration.clock, list);
        eligibleWork = (List<WorkSpec>) DbQueries.performBlocking(dao.db, true, false,
            new LimitedWorkSpecQuery(configuration.maxLimit, 18));
        markScheduled(dao, configuration.clock, eligibleWork);
        // The first query's specs are appended after the limited batch, so limited-slot schedulers
        // get both groups in one array.
        eligibleWork.addAll(list);
        enqueuedWork = (List<WorkSpec>) DbQueries.performBlocking(dao.db, true, false,
            new WorkSpecQuery(23));
        workDatabase.setTransactionSuccessful();
      } finally {
        workDatabase.endTransaction();
      }
      // An empty list means no scheduler in that group is called.
      if (eligibleWork.size() > 0) {
        WorkSpec[] workSpecArray = (WorkSpec[]) eligibleWork.toArray(
            new WorkSpec[eligibleWork.size()]);
        for (Scheduler next : schedulers) {
          if (next.hasLimitedSlots()) {
            next.schedule(workSpecArray);
          }
        }
      }
      if (enqueuedWork.size() > 0) {
        WorkSpec[] enqueuedSpecArray = (WorkSpec[]) enqueuedWork
            .toArray(new WorkSpec[enqueuedWork.size()]);
        for (Scheduler next2 : schedulers) {
          if (!next2.hasLimitedSlots()) {
            next2.schedule(enqueuedSpecArray);
          }
        }
      }
    }
  }

  public static void markScheduled(WorkSpecDao workSpecDao, Clock clock,
      List<WorkSpec> workSpecs) {
    if (workSpecs.size() > 0) {
      // The time is read once, so every spec in a batch gets the same timestamp.
      long currentTimeMillis = System.currentTimeMillis();
      for (WorkSpec workSpec :
          workSpecs) {
        workSpecDao.setLastScheduledTime(workSpec.id, currentTimeMillis);
      }
    }
  }
}

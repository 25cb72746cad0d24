/*
 * Passes stored work specs to a list of schedulers. Within one database transaction it reads two
 * groups of specs from the Gc1 returned by workDatabase.A(), stamps the current time on each one,
 * merges them and reads a third group with d. The merged group then goes only to schedulers whose
 * e() is true. The third group goes only to schedulers whose e() is false.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class SchedulerUtils {
   public static final int DEFAULT_SCHEDULER_ID;

   /**
    * One timestamp serves the whole batch, so every spec in a call gets the same time. An empty
    * list makes no calls and does not read the clock. provider.getClass() throws
    * NullPointerException if provider is null.
    */
   public static void recordScheduleTime(Gc1 featureConfigProvider, mD0 provider, ArrayList workSpecs) {
        if (workSpecs.size() > 0) {
            provider.getClass();
            long currentTimeMillis = System.currentTimeMillis();
            Iterator iterator = workSpecs.iterator();

            while(iterator.hasNext()) {
                Cc1 spec = (Cc1)iterator.next();
                featureConfigProvider.l(spec.a, currentTimeMillis);
            }
        }
    }

    public static void scheduleEligibleWork(iu configuration, WorkDatabase workDatabase, List list) {
        // A null or empty scheduler list returns before the database is touched.
        if (list != null && list.size() != 0) {
            Gc1 billingManager = workDatabase.A();
            workDatabase.c();

            ArrayList otherSpecs;
            ArrayList eligibleSpecs;
            // c is called before the reads and m in finally, so m runs even when a read throws; s
            // is reached only when every step before it succeeded.
            try {
                otherSpecs = billingManager.f();
                recordScheduleTime(billingManager, configuration.d, otherSpecs);
                eligibleSpecs = billingManager.e(configuration.j);
                recordScheduleTime(billingManager, configuration.d, eligibleSpecs);
                // eligibleSpecs now holds the e(configuration.j) results followed by the f
                // results, all timestamped. otherSpecs is then reused for the d results, which get
                // no timestamp.
                eligibleSpecs.addAll(otherSpecs);
                otherSpecs = billingManager.d();
                workDatabase.s();
            } finally {
                workDatabase.m();
            }

            // Each group is turned into an array once, and that same array goes to every matching
            // scheduler; an empty group reaches no scheduler.
            if (eligibleSpecs.size() > 0) {
                Cc1[] eligibleArray = (Cc1[])eligibleSpecs.toArray(new Cc1[eligibleSpecs.size()]);
                Iterator schedulerIterator = list.iterator();

                while(schedulerIterator.hasNext()) {
                    lN0 scheduler = (lN0)schedulerIterator.next();
                    if (scheduler.e()) {
                        scheduler.c(eligibleArray);
                    }
                }
            }

            if (otherSpecs.size() > 0) {
                Cc1[] otherArray = (Cc1[])otherSpecs.toArray(new Cc1[otherSpecs.size()]);
                Iterator schedulerIterator = list.iterator();

                while(schedulerIterator.hasNext()) {
                    lN0 scheduler = (lN0)schedulerIterator.next();
                    if (!scheduler.e()) {
                        scheduler.c(otherArray);
                    }
                }
            }

        }
    }

   static {
      DEFAULT_SCHEDULER_ID = 0;
      oH.N("Schedulers");
   }
}

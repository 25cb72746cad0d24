/*
 * Runs work items on behalf of GCM Network Manager task requests, each identified by a string tag.
 * A start command with ACTION_TASK_READY is turned away if its tag is already registered in the
 * process-wide JU tag map (see e()); otherwise it is wrapped in a KU and handed to a ten-thread
 * pool. c() runs one tag's work. It holds a wake lock while waiting on a latch, then reads the
 * stored state to choose a result code. The mc1 in B is rebuilt lazily whenever A is set, which
 * onDestroy does. Every start command ends in d(), which may stop the service.
 */
package androidx.work.impl.background.gcm;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.Messenger;
import android.os.Parcelable;
import android.os.PowerManager;

import com.google.android.gms.gcm.PendingCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import unnamed.Bn1;
import unnamed.CB;
import unnamed.Cc1;
import unnamed.DP0;
import unnamed.H4;
import unnamed.JU;
import unnamed.KU;
import unnamed.Lc1;
import unnamed.N41;
import unnamed.Vb;
import unnamed.Yh1;
import unnamed.dc1;
import unnamed.el1;
import unnamed.fa1;
import unnamed.fc1;
import unnamed.iD0;
import unnamed.kc1;
import unnamed.lc1;
import unnamed.mc1;
import unnamed.nc1;
import unnamed.oH;
import unnamed.oV0;
import unnamed.qc1;
import unnamed.r8;

public class WorkManagerGcmService extends Service {
    public static final int C;
    /**
     * Set by onDestroy. While true, c() and the initialize action build a fresh mc1 from nc1
     * before using B, then clear it.
     */
    public boolean A;
    public ExecutorService v;
    /**
     * Backed by a handler on the main looper. Its binder is what onBind returns for
     * ACTION_TASK_READY.
     */
    public Messenger w;
    public mc1 B;
    /**
     * Taken from the static JU.w singleton, so every instance of this service shares one tag map
     * that outlives any single instance.
     */
    public JU y;
    public ComponentName x;
    public Yh1 z;
    /**
     * Latest start id, written under n so that d() passes the newest one to stopSelf.
     */
    public int u;
    /**
     * Guards u and the tag registration in e(). It is taken before the JU monitor.
     */
    public final Object n;

    static {
        C = 0;
    }

    public WorkManagerGcmService() {
        this.n = new Object();
    }

    /**
     * Setup for onCreate. The JU singleton is created under the class lock, so concurrent callers
     * end up with the same instance.
     */
    public final void a() {
        super.onCreate();
        JU runner;
        synchronized(JU.class) {
            if(JU.w == null) {
                JU.w = new JU(this.getApplicationContext(), 0);
            }
            runner = JU.w;
        }
        this.y = runner;

        CB cb = new CB(1);
        // Ten core and ten maximum threads with an unbounded queue: at most ten tasks run at once
        // and the rest wait in the queue.
        ThreadPoolExecutor threadPool = new ThreadPoolExecutor(10, 10, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue(), cb);
        // Idle threads exit after 60 seconds, so an idle service holds no threads.
        threadPool.allowCoreThreadTimeOut(true);
        // The wrapper hides the ThreadPoolExecutor, so callers cannot cast back to it and retune
        // the pool.
        this.v = Executors.unconfigurableExecutorService(threadPool);
        this.w = new Messenger(new r8(this, Looper.getMainLooper(), 2));
        this.x = new ComponentName(this, this.getClass());
        this.z = Bn1.a;
    }

    public final void b() {
        // shutdownNow interrupts running tasks and returns the queued tasks, which then never
        // start.
        super.onDestroy();
        List pending = this.v.shutdownNow();
        if(!pending.isEmpty()) {
            pending.size();
        }
    }

    // Runs the work named by the task's tag and waits up to ten minutes for it to finish.
    public final int c(JU actionRunner) {
        // Rebuilding here gives this call a runner bound to a freshly obtained nc1 after the
        // service was destroyed.
        boolean needsSetup = this.A;
        int result = 0;
        if(needsSetup) {
            oH.E().getClass();
            this.A = false;
            nc1 cleanupTask = nc1.g(this.getApplicationContext());
            Lc1 tracker = new Lc1(cleanupTask.b.g);
            this.B = new mc1(cleanupTask, tracker);
        }
        mc1 runner = this.B;
        runner.getClass();
        oH utils = oH.E();
        Objects.toString(actionRunner);
        utils.getClass();
        String tag = (String)actionRunner.u;
        if(tag != null && !tag.isEmpty()) {
            BaseBundle bundle = (Bundle)actionRunner.v;
            // A missing bundle or key gives generation 0. For example, tag "abc" with no extras
            // becomes dc1("abc", 0), the key used for the token, the listener and the tracker
            // below.
            int generation = bundle != null ? bundle.getInt("androidx.work.impl.background.gcm.GENERATION", 0) : 0;
            dc1 playerEvent = new dc1(tag, generation);
            el1 pairHolder;
            kc1 waitTask = new kc1(playerEvent, pairHolder = runner.b);
            oV0 token = pairHolder.w(playerEvent);
            N41 taskBridge;
            lc1 taskRequest = new lc1(taskBridge = runner.d, token);
            nc1 cleanupTask = runner.c;
            iD0 listeners = cleanupTask.f;
            // Registered before the work is posted, so a completion that arrives immediately is
            // not missed. It is removed again in finally.
            listeners.a(waitTask);
            String taskName = "WorkGcm-onRunTask (" + tag + ")";
            // The wake lock is named after the tag and is held only around the await below.
            PowerManager.WakeLock lock = fa1.a(cleanupTask.a, taskName);
            taskBridge.getClass();
            H4 taskRunnable = new H4(taskBridge, token, null, 19);
            ((qc1)taskBridge.v).a(taskRunnable);
            Lc1 tracker = runner.a;
            tracker.a(playerEvent, taskRequest);
            try {
                lock.acquire();
                // The boolean returned by await is ignored. After a ten-minute timeout, control
                // falls through to the same flag and state checks as a normal finish.
                waitTask.u.await(10L, TimeUnit.MINUTES);
            }
            catch(InterruptedException e) {
                oH.E().getClass();
                // On interruption the tag is handed to runner.a and 0 is returned without the
                // state lookup.
                runner.a(tag);
                return result;
            }
            finally {
                // Also runs after the interrupt return. It drops the listener and the tracker
                // entry for this key and releases the wake lock.
                listeners.f(waitTask);
                tracker.b(playerEvent);
                lock.release();
            }

            // The flag on the kc1 is read only after the wait. When it is set, the tag goes to
            // runner.a and 0 is returned without reading the stored state.
            if(waitTask.v) {
                oH.E().getClass();
                runner.a(tag);
                return result;
            }

            // Looks up the record by tag. A missing record, or one with a null state, yields 2.
            Cc1 workSpec = cleanupTask.c.A().j(tag);
            fc1 state;
            if(workSpec != null) {
                state = workSpec.b;
            }
            else {
                state = null;
            }
            if(state == null) {
                oH.E().getClass();
                return 2;
            }
            // Ordinals 2 and 5 return 0 directly and ordinal 3 returns 2. Any other state first
            // hands the tag to runner.a, then returns 0.
            switch(state.ordinal()) {
                case 2: 
                case 5: {
                    oH.E().getClass();
                    break;
                }
                case 3: {
                    oH.E().getClass();
                    return 2;
                }
                default: {
                    oH.E().getClass();
                    runner.a(tag);
                    return result;
                }
            }
            return result;
        }
        // A null or empty tag runs nothing and returns 2.
        oH.E().getClass();
        return 2;
    }

    /**
     * The service stops only when JU.M returns false for this class name. Android ignores
     * stopSelf(startId) if a newer start has arrived since, so this call cannot cut off a later
     * command.
     */
    public final void d(int startId) {
        synchronized(this.n) {
            this.u = startId;
            if(!this.y.M(this.x.getClassName())) {
                this.stopSelf(this.u);
            }
        }
    }

    // Records the tag for this service; returns true if it was already recorded.
    public final boolean e(String tag) {
        boolean duplicate;
        // The lookup and the insert happen under both n and the JU monitor, so two starts with the
        // same tag cannot both see it as new.
        synchronized(this.n) {
            JU scheduler = this.y;
            String className = this.x.getClassName();
            boolean added;
            synchronized(scheduler) {
                // The map is keyed by service class name; each service class gets its own tag map,
                // created on first use.
                Map tagMap = (Map)((Vb)scheduler.v).get(className);
                added = false;
                if(tagMap == null) {
                    tagMap = new Vb(0);
                    ((Vb)scheduler.v).put(className, tagMap);
                }
                // put returns the previous value, so null means the tag was absent. A repeated tag
                // leaves the entry at FALSE and is reported as a duplicate.
                if(tagMap.put(tag, Boolean.FALSE) == null) {
                    added = true;
                }
            }

            duplicate = !added;
            if(!added) {
                int length = String.valueOf(this.getPackageName()).length() + 44 + String.valueOf(tag).length();
                new StringBuilder(length);
            }
        }

        return duplicate;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Only a bind carrying ACTION_TASK_READY gets the messenger's binder; any other intent, or
        // null, gets null.
        if(intent != null && "com.google.android.gms.gcm.ACTION_TASK_READY".equals(intent.getAction())) {
            return this.w.getBinder();
        }
        return null;
    }

    @Override
    public final void onCreate() {
        // a() must run first because it sets up y, v, w and x, which later start commands use.
        this.a();
        this.A = false;
        nc1 cleanupTask = nc1.g(this.getApplicationContext());
        Lc1 tracker = new Lc1(cleanupTask.b.g);
        this.B = new mc1(cleanupTask, tracker);
    }

    @Override
    public final void onDestroy() {
        this.b();
        // Set after shutdown so that the next c() or initialize command rebuilds B before using
        // it.
        this.A = true;
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent carries no task and only triggers the stop check.
        if(intent == null) {
            this.d(startId);
            // 2 is START_NOT_STICKY: after a kill, the system does not recreate the service unless
            // new commands arrive.
            return 2;
        }

        try {
            // Must come before any extra is read so that the PendingCallback parcelable can be
            // unparcelled with its own class loader.
            intent.setExtrasClassLoader(PendingCallback.class.getClassLoader());
            String action = intent.getAction();
            if("com.google.android.gms.gcm.ACTION_TASK_READY".equals(action)) {
                String stringExtra = intent.getStringExtra("tag");
                Parcelable parcelableExtra = intent.getParcelableExtra("callback");
                Bundle bundleExtra = intent.getBundleExtra("extras");
                ArrayList parcelableArrayListExtra = intent.getParcelableArrayListExtra("triggered_uris");
                // Defaults to 180 when the extra is absent.
                long longExtra = intent.getLongExtra("max_exec_duration", 180L);
                // Without a PendingCallback there is no binder to hand to KU, so the task is
                // dropped.
                if(!(parcelableExtra instanceof PendingCallback)) {
                    int messageLength = String.valueOf(this.getPackageName()).length() + 47 + String.valueOf(stringExtra).length();
                    new StringBuilder(messageLength);
                    return 2;
                }

                // A tag already registered through e() is dropped, so the same task is not queued
                // twice.
                if(this.e(stringExtra)) {
                    return 2;
                }

                IBinder binder = ((PendingCallback)parcelableExtra).n;
                KU task = new KU(this, stringExtra, binder, bundleExtra, longExtra, parcelableArrayListExtra);
                try {
                    this.v.execute(task);
                }
                catch(RejectedExecutionException e) {
                    // If the pool refuses the task, the task is finished at once with a(1) instead
                    // of running.
                    task.a(1);
                }
            }
            else if("com.google.android.gms.gcm.SERVICE_ACTION_INITIALIZE".equals(action)) {
                // The same lazy rebuild as in c().
                if(this.A) {
                    oH.E().getClass();
                    this.A = false;
                    nc1 cleanupTask = nc1.g(this.getApplicationContext());
                    Lc1 tracker = new Lc1(cleanupTask.b.g);
                    this.B = new mc1(cleanupTask, tracker);
                }
                mc1 runner = this.B;
                // Hands a DP0 wrapping the runner to runner.c.d instead of running it on this
                // thread.
                runner.c.d.a(new DP0(9, runner));
            }
            else {
                int messageLength = String.valueOf(action).length() + 37;
                new StringBuilder(messageLength);
            }
        }
        finally {
            // Placed in finally so that every path, including early returns and exceptions,
            // records the start id and rechecks whether the service can stop.
            this.d(startId);
        }

        return 2;
    }
}

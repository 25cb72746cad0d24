/*
 * RxJava's unsubscribe-on observer, a copy of library code that nothing built uses. The first commit
 * named it ResultObserver, the name under which DownloadLinksDialog calls its LiveData observer
 * (ResultObserver.kt). It stays out of the build (not-yet-built.txt).
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The inherited boolean is the disposed flag. Once it is set, onNext and onComplete no longer
 * reach downstream.
 */
public final class ResultObserverRx extends AtomicBoolean implements Observer, Disposable {

  public final Observer downstream;

  public final Scheduler scheduler;

  public Disposable upstream;

  public ResultObserverRx(Observer downstream, Scheduler scheduler) {
    this.downstream = downstream;
    this.scheduler = scheduler;
  }

  @Override
  public final void dispose() {
    // compareAndSet lets only the first dispose call schedule the disposal on the scheduler; later
    // calls do nothing.
    if (compareAndSet(false, true)) {

      DisposeTask disposeTask = new DisposeTask(25, this);
      scheduler.scheduleDirect(disposeTask);
    }
  }

  @Override
  public final void onComplete() {
    if (!get()) {
      downstream.onComplete();
    }
  }

  @Override
  public final void onError(Throwable t) {
    if (!get()) {
      downstream.onError(t);
    } else {
      // Errors that arrive after disposal go to the global handler rather than being dropped.
      RxJavaPlugins.onError(t);
    }
  }

  @Override
  public final void onNext(Object value) {
    if (!get()) {
      downstream.onNext(value);
    }
  }

  @Override
  public final void onSubscribe(Disposable d) {
    if (DisposableHelper.validate(upstream, d)) {
      upstream = d;
      // Downstream receives this wrapper, so its dispose calls go through the scheduler path
      // above.
      downstream.onSubscribe(this);
    }
  }
}

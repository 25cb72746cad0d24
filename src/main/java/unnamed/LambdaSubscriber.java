/*
 * Keeps its upstream Subscription in itself, as an AtomicReference, and swaps in
 * SubscriptionHelper.CANCELLED once it terminates or is cancelled. Items go to the
 * ActionDispatcher while not cancelled, and a throw from it cancels upstream and becomes onError.
 * The first terminal event marks the reference cancelled, so later onError calls go straight to
 * DbUtil.handle and later onComplete calls do nothing.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class LambdaSubscriber extends AtomicReference implements ResultObserver2, Subscription, BindResult {
   public final ActionDispatcher observer;
   public final Consumer onErrorConsumer;
   public final Action onCompleteAction;
   public final SubscriptionConsumer onSubscribeConsumer;

   public LambdaSubscriber(ActionDispatcher observer) {
      Consumer errorConsumer = Functions.DEFAULT_ERROR;
      Action completeAction = Functions.DEFAULT_COMPLETE;
      SubscriptionConsumer subscribeConsumer = SubscriptionConsumer.INSTANCE;
      this.observer = observer;
      this.onErrorConsumer = errorConsumer;
      this.onCompleteAction = completeAction;
      this.onSubscribeConsumer = subscribeConsumer;
   }

   public final boolean isDisposed() {
      return this.get() == SubscriptionHelper.CANCELLED;
   }

   public final void onSubscribe(Subscription subscription) {
      // setOnce accepts only the first subscription; a throw from onSubscribeConsumer cancels it
      // and is routed to onError.
      if (SubscriptionHelper.setOnce(this, subscription)) {
         try {
            this.onSubscribeConsumer.accept(this);
         } catch (Throwable error) {
            Describer.report(error);
            subscription.cancel();
            this.onError(error);
         }

      }
   }

   public final void request(long count) {
      ((Subscription) this.get()).request(count);
   }

   public final void cancel() {
      SubscriptionHelper.cancel(this);
   }

   public final void dispose() {
      SubscriptionHelper.cancel(this);
   }

   public final void onComplete() {
      Object current = this.get();
      SubscriptionHelper cancelled = SubscriptionHelper.CANCELLED;
      if (current != cancelled) {
         // Marking cancelled before the completion step keeps a second terminal event from running
         // it again.
         this.lazySet(cancelled);

         try {
            this.onCompleteAction.getClass();
         } catch (Throwable error) {
            Describer.report(error);
            DbUtil.handle(error);
         }

      }
   }

   public final void onError(Throwable error) {
      Object current = this.get();
      SubscriptionHelper cancelled = SubscriptionHelper.CANCELLED;
      if (current != cancelled) {
         this.lazySet(cancelled);

         try {
            this.onErrorConsumer.accept(error);
         } catch (Throwable inner) {
            Describer.report(inner);
            // When the error consumer itself throws, both errors are passed on together in a
            // CompositeException.
            DbUtil.handle(new CompositeException(error, inner));
         }
      } else {
         DbUtil.handle(error);
      }

   }

   public final void onNext(Object item) {
      if (!this.isDisposed()) {
         try {
            this.observer.accept(item);
         } catch (Throwable error) {
            Describer.report(error);
            ((Subscription) this.get()).cancel();
            this.onError(error);
         }

      }
   }
}

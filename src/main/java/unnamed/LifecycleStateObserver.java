/*
 * Mirrors lifecycle events onto target.started. ON_START sets it true, ON_STOP sets it false, and
 * every other event leaves it as it is.
 */
package unnamed;

public final class LifecycleStateObserver implements C80 {
   public final StartStateTarget target;

   public LifecycleStateObserver(StartStateTarget target) {
      this.target = target;
   }

   @Override
   public final void a(H80 source, v80 event) {
      v80 startEvent = v80.ON_START;
      StartStateTarget target = this.target;
      if (event == startEvent) {
         target.started = true;
         return;
      }
      if (event == v80.ON_STOP) {
         target.started = false;
      }
   }
}

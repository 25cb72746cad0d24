/*
 * Continuation frame for MapCollector.collect: its fields hold the iterator, maps and current item
 * between calls, and invokeSuspend stores the result, sets the resume flag in label and re-enters
 * collect with this frame.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateMachineContinuation extends ContinuationImpl {
   public EntrySource source;
   public EntryTarget target;
   public Iterator iterator;
   public Map map;
   public Map targetMap;
   public Object item;
   public Object result;
   public int label;
   public final MapCollector collector;

   public StateMachineContinuation(MapCollector collector, Continuation completion) {
      super(completion);
      this.collector = collector;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks a resumed call.
      this.label |= Integer.MIN_VALUE;
      return this.collector.collect(this);
   }
}

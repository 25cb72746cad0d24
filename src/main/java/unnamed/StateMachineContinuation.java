/*
 * Continuation frame for MapCollector.collect: its fields hold the iterator, maps and current item
 * between calls, and invokeSuspend stores the result, sets the resume flag in label and re-enters
 * collect with this frame.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class StateMachineContinuation extends Gv {
   public EntrySource source;
   public EntryTarget target;
   public Iterator iterator;
   public Map map;
   public Map targetMap;
   public Object item;
   public Object result;
   public int label;
   public final MapCollector collector;

   public StateMachineContinuation(MapCollector collector, Gv completion) {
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

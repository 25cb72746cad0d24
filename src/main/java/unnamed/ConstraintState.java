/*
 * Abstract base for named constraint states that subclasses copy, fill from XML attributes and
 * apply to a map of values; startId and endId start at -1.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import java.util.HashMap;
import java.util.HashSet;

public abstract class ConstraintState {
   public HashMap constraints;
   public String name;
   public int startId;
   public int endId;

   public ConstraintState() {
      this.startId = -1;
      this.endId = -1;
      this.name = null;
   }

   public abstract ConstraintState copy();

   public abstract void parseAttributes(Context context, AttributeSet attrs);

   public void applyDefaults(HashMap values) {
   }

   public abstract void applyConstraints(HashMap values);

   public abstract void collectDependencies(HashSet dependencies);

   /**
    * Copies the ids and name and shares the same constraints map reference, so later edits through
    * either object affect both.
    */
   public ConstraintState copyFrom(ConstraintState other) {
      this.startId = other.startId;
      this.endId = other.endId;
      this.name = other.name;
      this.constraints = other.constraints;
      return this;
   }
}

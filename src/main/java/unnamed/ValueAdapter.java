/*
 * Abstract resolver and setter of values; toSingle returns this when it is already a
 * SingleValueAdapter and otherwise wraps it, so repeated calls never stack wrappers.
 */
package unnamed;

public abstract class ValueAdapter {
   public abstract Object resolve(ValueResolver resolver);

   public final SingleValueAdapter toSingle() {
      SingleValueAdapter adapter;
      if (this instanceof SingleValueAdapter) {
         adapter = (SingleValueAdapter) this;
      } else {
         adapter = new SingleValueAdapter(this);
      }

      return adapter;
   }

   public abstract void setValue(ValueSetter setter, Object value);
}

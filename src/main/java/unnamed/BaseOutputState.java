/*
 * Abstract output state that passes nulls and a zero to all six arguments of the StateBase
 * constructor.
 */
package unnamed;

public abstract class BaseOutputState extends StateBase {
   protected BaseOutputState() {
      super(null, null, 0, null, null, null);
   }
}

/*
 * A source context that also exposes a state listener through getState.
 */
package unnamed;

public interface StatefulSource extends SourceContext {

    StateListener getState();
}

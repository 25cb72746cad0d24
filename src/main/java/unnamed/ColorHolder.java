/*
 * A box that a coroutine body shares with the lambdas it starts, read and set through value
 * (Kotlin's Ref.ObjectRef under the first commit's name). The int that some callers pass is the
 * kind that R8 gave the boxes it merged into this class. Kotlin callers also read value under the
 * names token, items, myViewHolder and element.
 */
package unnamed;

public final class ColorHolder {
    public final int kind;
    public Object value;

    public ColorHolder() {
        this(0);
    }

    public ColorHolder(int kind) {
        this.kind = kind;
    }

    public Object getToken() {
        return value;
    }

    public void setToken(Object token) {
        value = token;
    }

    public Object getItems() {
        return value;
    }

    public void setItems(Object items) {
        value = items;
    }

    public Object getMyViewHolder() {
        return value;
    }

    public void setMyViewHolder(Object myViewHolder) {
        value = myViewHolder;
    }

    public Object getElement() {
        return value;
    }

    public void setElement(Object element) {
        value = element;
    }
}

/*
 * Abstract base implementing Spannable without adding members; subclasses supply every Spannable
 * method.
 */
package unnamed;

import android.text.Spannable;

public abstract class AbstractSpannable implements Spannable {
}

/*
 * Subclass of sb1 that wraps a WindowInsets for a yb1 host, with method f turning an int type mask
 * through wb1.a into platform insets converted by c10.c.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public class InsetsCompatApi30 extends sb1
{
	public static final yb1 CONSUMED_INSETS;

	static {
		// Built once at class load from WindowInsets.CONSUMED, with null passed as the first
		// argument.
		CONSUMED_INSETS = yb1.g(null, WindowInsets.CONSUMED);
	}

	public InsetsCompatApi30(yb1 host, WindowInsets insets) {
		super(host, insets);
	}

	@Override
	public final void d(View view) {
	}

	@Override
	public c10 f(int typeMask) {
		return c10.c(this.c.getInsets(wb1.a(typeMask)));
	}
}

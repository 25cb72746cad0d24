package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Pairs a tag with progress; only progress goes through the Intrinsics.checkNotNullParameter check.
 */
public final class ProgressRequest {
	public final String tag;
	public final Dy progress;

	public ProgressRequest(final String tag, final Dy progress) {
		Intrinsics.checkNotNullParameter(progress, "progress");
		this.tag = tag;
		this.progress = progress;
	}
}

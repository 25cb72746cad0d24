/*
 * Holds a tag string and a Dy progress value; the progress is passed to E10.i with its name before
 * either field is set.
 */
package unnamed;

public final class ProgressRequest {
	public final String tag;
	public final Dy progress;

	public ProgressRequest(final String tag, final Dy progress) {
		E10.i(progress, "progress");
		this.tag = tag;
		this.progress = progress;
	}
}

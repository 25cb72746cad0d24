/*
 * Lookup key that pairs a Filter2 with a source cast to p70; equality and hash use only the
 * Filter2, so two keys with equal filters but different sources are equal.
 */
package unnamed;

public final class ServiceKey
{
	public final Filter2 key;
	public final p70 sourceRef;

	public ServiceKey(Filter2 key, DT source)
	{
		this.key = key;
		// Throws ClassCastException if the source is not a p70.
		this.sourceRef = (p70) source;
	}

	@Override
	public final boolean equals(Object other)
	{
		if (this == other)
		{
			return true;
		}
		else if (other != null && ServiceKey.class == other.getClass())
		{
			ServiceKey that = (ServiceKey) other;
			return this.key.equals(that.key);
		}
		else
		{
			return false;
		}
	}

	@Override
	public final int hashCode()
	{
		return this.key.hashCode();
	}
}

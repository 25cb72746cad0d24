/*
 * Copies the enabled value into the r0 field of the target's player object and, only when that
 * changes the field, builds a zK event and passes it with code 23 to the player's G field, so
 * repeated runs with the same value send nothing.
 */
package unnamed;

public final class ApplyFlagRunnable implements Runnable
{
	public final ActionRunner owner;
	public final boolean enabled;

	public ApplyFlagRunnable(ActionRunner owner, boolean enabled)
	{
		this.owner = owner;
		this.enabled = enabled;
	}

	@Override
	public final void run()
	{
		ActionRunner owner = this.owner;
		// Calling getClass on a null owner throws NullPointerException here, before any state is
		// touched.
		owner.getClass();
		String text = Internal.value;
		// The owner's target must be a PlayerWrapper, or the cast throws ClassCastException.
		GK player = ((PlayerWrapper) owner.target).player;
		boolean current = player.r0;
		boolean enabled = this.enabled;
		if (current != enabled)
		{
			player.r0 = enabled;
			zK event = new zK(1, enabled);
			// notify listeners of the changed flag
			player.G.e(23, event);
		}
	}
}

/*
 * Coroutine body that restores the stored player volume, then either binds an existing
 * PlayerFragment to the player service and moves the service to the fragment's track, or, with no
 * fragment, reopens the last played track from stored preferences. Every path ends by publishing
 * the activity's current service to MyApplication. The body has no suspension point, so it runs
 * straight through once started.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.media3.exoplayer.ExoPlayer;
import app.beer.MainActivity;
import app.beer.MyApplication;
import app.beer.model.FileViewModel;
import app.beer.service.PlayerService;

import java.util.ArrayList;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class RestorePlaybackCoroutine extends SuspendLambda implements Function2<Object, Object, Object>
{
	public final MainActivity activity;
	/**
	 * Null when no player fragment exists; when set, it must be a PlayerFragment or the cast below
	 * throws.
	 */
	public final Fragment playerHolder;
	/**
	 * List of FileViewModel items searched by file id; it must be non-null whenever either search
	 * loop runs.
	 */
	public final ArrayList queue;

	public RestorePlaybackCoroutine(MainActivity activity, Fragment playerHolder, ArrayList queue, Continuation completion)
	{
		super(2, completion);
		this.activity = activity;
		this.playerHolder = playerHolder;
		this.queue = queue;
	}

	@Override
	public final Continuation create(Object value, Continuation completion)
	{
		// Builds a fresh instance with the same captured values, bound to the given completion.
		return new RestorePlaybackCoroutine(this.activity, this.playerHolder, this.queue, completion);
	}

	@Override
	public final Object invoke(Object scope, Object completion)
	{
		// Creates a bound copy and runs its body at once with Unit as the resume value.
		return ((RestorePlaybackCoroutine) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object result)
	{
		// Throws right away if the coroutine was resumed with a failure, before any state changes.
		ResultKt.throwOnFailure(result);
		// restore the stored volume
		SharedPreferences prefs = MainActivity.preferences;
		if (prefs != null && prefs.contains("internal_volume"))
		{
			SharedPreferences volumePrefs = MainActivity.preferences;
			Float volume;
			if (volumePrefs != null)
			{
				float storedVolume = volumePrefs.getFloat("internal_volume", 50.0f);
				volume = new Float(storedVolume);
			}
			else
			{
				volume = null;
			}
			if (volume != null)
			{
				PlayerService service = this.activity.playerService;
				if (service != null)
				{
					ExoPlayer player = service.player;
					if (player != null)
					{
						// The stored value goes to the player unchanged; no range check happens
						// here.
						player.setVolume(volume);
					}
				}
			}
		}

		FileViewModel savedTrack = null;
		ArrayList tracks = this.queue;
		Fragment holder = this.playerHolder;
		if (holder != null)
		{
			PlayerFragment fragment = (PlayerFragment) holder;
			PlayerService service = this.activity.playerService;
			// The fragment gets the service reference even when it is null, while the service gets
			// the fragment as uiController only when it exists.
			fragment.playerService = service;
			if (service != null)
			{
				service.uiController = fragment;
			}

			fragment.startProgressTimer();
			FileViewModel shownTrack = PlayerFragment.currentTrack;
			// Ids are boxed so a missing track becomes null; when both sides have no track they
			// compare equal and no switch happens.
			Integer shownId;
			if (shownTrack != null)
			{
				shownId = new Integer(shownTrack.getFId());
			}
			else
			{
				shownId = null;
			}

			FileViewModel playingTrack = PlayerService.currentTrack;
			Integer playingId;
			if (playingTrack != null)
			{
				playingId = new Integer(playingTrack.getFId());
			}
			else
			{
				playingId = null;
			}

			// the fragment shows another track than the service plays: switch to it
			if (!Intrinsics.areEqual(shownId, playingId))
			{
				int size = tracks.size();
				Integer index = null;
				int position = 0;
				// An empty list skips the loop; the loop does not stop on a match, so the last
				// matching position wins, e.g. ids [5, 7, 5] with current id 5 give index 2.
				if (size - 1 >= 0)
				{
					while (true)
					{
						// Re-read each pass; if no track is shown, index stays null and nothing
						// below runs.
						FileViewModel current = PlayerFragment.currentTrack;
						if (current != null && ((FileViewModel) tracks.get(position)).getFId() == current.getFId())
						{
							index = new Integer(position);
						}

						if (position == size - 1)
						{
							break;
						}

						++position;
					}
				}

				if (index != null)
				{
					// Each step re-reads the activity's service; the sequence selects the track
					// and prepares it but leaves playback paused.
					PlayerService target = this.activity.playerService;
					if (target != null)
					{
						target.playAt(index);
					}

					target = this.activity.playerService;
					if (target != null)
					{
						ExoPlayer player = target.player;
						if (player != null)
						{
							player.prepare();
						}
					}

					target = this.activity.playerService;
					if (target != null)
					{
						ExoPlayer player = target.player;
						if (player != null)
						{
							player.setPlayWhenReady(false);
						}
					}
				}
			}
		}
		else if (tracks.size() > 0)
		{
			// restore the last played track from the stored position
			int savedId = this.activity.getSharedPreferences("OAuthPrefs", Context.MODE_PRIVATE).getInt("playpos", -1);
			int size = tracks.size();
			int foundIndex = 0;
			int position = 0;
			if (size - 1 >= 0)
			{
				while (true)
				{
					if (((FileViewModel) tracks.get(position)).getFId() == savedId)
					{
						savedTrack = (FileViewModel) tracks.get(position);
						// As above, the last match wins; foundIndex keeps 0 unless a match is
						// found, and it is used only then.
						foundIndex = position;
					}

					if (position == size - 1)
					{
						break;
					}

					++position;
				}
			}

			if (savedTrack != null)
			{
				this.activity.openPlayerSlide(savedTrack, tracks);
				PlayerService target = this.activity.playerService;
				if (target != null)
				{
					// The static queue and the service's index are set only when a service exists,
					// so they stay unchanged otherwise.
					PlayerService.shuffledQueue = tracks;
					target.currentIndex = foundIndex;
				}

				target = this.activity.playerService;
				if (target != null)
				{
					// Passing false along with the id matches the paused state used in the other
					// branch.
					target.playPrepared(savedTrack.getFId(), false);
				}
			}
		}

		// Reached on every path, so MyApplication's reference may become null here.
		MyApplication.playerService = this.activity.playerService;
		return Unit.INSTANCE;
	}
}

/*
 * Coroutine body that starts playback of a genre's track list at the first track and then closes
 * the genre selection mode if it is active. An empty list shows a toast, and a null list does
 * nothing. invoke builds a fresh job bound to the given continuation and runs its body at once.
 */
package unnamed

import android.widget.Toast
import app.beer.MainActivity
import app.beer.model.FileViewModel
import kotlin.coroutines.jvm.internal.SuspendLambda

class PlayTracksJob(
    val tracks: List<FileViewModel>?,
    val fragment: GenresFragment,
    completion: CoroutineContinuation?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    override fun create(value: Any?, completion: CoroutineContinuation): CoroutineContinuation {
        return PlayTracksJob(tracks, fragment, completion)
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        val job = create(scope, completion as CoroutineContinuation) as PlayTracksJob
        job.invokeSuspend(Unit)
        return Unit
    }

    override fun invokeSuspend(result: Any?): Any? {
        // Rethrows if the resumed result holds a failure.
        LifecycleScopes.throwOnFailure(result)
        val tracks = tracks
        if (tracks != null) {
            if (!tracks.isEmpty()) {
                val queueKey: String =
                    ArtworkUtils.serialize(3, tracks)
                QueueStarter.startPlayback(
                    0,
                    queueKey,
                    ArrayList(tracks)
                )
                val genreSelection = fragment.genreSelection
                // Selection mode is finished only when it exists and is active.
                if (genreSelection != null && genreSelection.isActive()) {
                    fragment.genreSelection?.finish()
                    (fragment.activity as MainActivity).hideSelectionView(
                        GenresSelectionAction(fragment, 4)
                    )
                }
            } else {
                Toast.makeText(fragment.context, "No tracks to play", Toast.LENGTH_SHORT)
                    .show()
            }
        }
        return Unit
    }

}

/*
 * Broadcast receiver behind like, dislike and shuffle actions. It records likes and dislikes as
 * PlaylistStore entries. A dislike also drops the track from the player queue, and a like notifies
 * PlayerService. One intent can trigger several of these branches.
 */
package app.beer.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.media3.common.Player
import app.beer.MyApplication
import app.beer.model.PlayListitem
import unnamed.FileBrowserFragment
import unnamed.PlaylistStore
import timber.log.Timber

class LikeReciever(): BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {

        // -1 marks an absent extra. Any other value counts as a request and becomes the entry's
        // track_id.
        val likeVal = intent.getIntExtra("like", -1)
        val dislikeVal = intent.getIntExtra("dislike", -1)
        val pos = intent.getIntExtra("pos",-1)
        val title = intent.getStringExtra("title")
        val artist = intent.getStringExtra("artist")
        val link  = intent.getStringExtra("link")
        Timber.tag("LikeReciever: ")

        val state = MyApplication.playerService?.player?.playbackState
        Timber.d("Player state - $state")

        // A dislike is acted on only with a valid position, an active queue and a player that is
        // not buffering. Otherwise it is just logged.
        if(dislikeVal != -1 && pos >=0 && PlayerService.isQueueActive && MyApplication.playerService?.player?.playbackState != Player.STATE_BUFFERING){ // dislike
            Timber.tag("LikeReciever: ")
            Timber.d("onReceive - dislike $title| pos = $pos")
            val listData = FileBrowserFragment.fileList
            // Playlist 4 tags a dislike entry; track_id carries the received dislike value.
            PlaylistStore.addItem(
                PlayListitem(
                    playlist_id = 4,
                    track_id = dislikeVal,
                    link = link,
                    title = title,
                    artist = artist,

                    )
            )
            // Removes the disliked track from the queue by its position, with the title also
            // passed along.
            MyApplication.playerService?.removeFromQueue(pos, title)

        } else {
            Timber.tag("LikeReciever: ")
            Timber.d("onReceive - cant_send_delete $title| pos = $pos")
        }

        // A like has no player-state condition. It is saved as a playlist 2 entry.
        if(likeVal != -1){ //like
            val listData = FileBrowserFragment.fileList
            PlaylistStore.addItem(
                PlayListitem(
                    playlist_id = 2,
                    track_id = likeVal,
                    link = link,
                    title = title,
                    artist = artist,

                    )
            )
            // Starts PlayerService with ACTION "like" so the service can react to the new like.
            val extras = Bundle()
            extras.putString("ACTION", "like")
            val playerService = Intent(context, PlayerService::class.java)
            playerService.putExtras(extras)
            context.startForegroundService(playerService)
        }
        // Checked separately from the extras, so a shuffle intent can also carry like or dislike
        // values.
        if (intent.action == "shuffle"){
            PlayerService.instance?.toggleShuffle()
        }
    }

}

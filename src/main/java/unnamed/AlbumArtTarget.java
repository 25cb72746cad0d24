/*
 * Receives the result of loading album artwork for the player service. Each of the three outcomes
 * writes a bitmap into the shared static PlayerService.currentArtwork and into the shared metadata
 * builder. Each then pushes the rebuilt metadata to the media session when one exists and
 * refreshes the notification with the default playback state. Only a successful load with a usable
 * bitmap replaces the default artwork; clearing and failure both fall back to it.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import android.support.v4.media.session.MediaSessionCompat;
import app.beer.service.PlayerService;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import timber.log.Timber;

public final class AlbumArtTarget extends CustomTarget<Bitmap> {
    public final PlayerService service;

    public AlbumArtTarget(PlayerService playerService) {
        super();
        this.service = playerService;
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
        // A cleared load must not leave the old bitmap in the metadata, so the default artwork is
        // put back.
        PlayerService.currentArtwork = PlayerService.defaultArtwork;
        PlayerService.metadataBuilder.putBitmap("android.media.metadata.ART", PlayerService.defaultArtwork);
        MediaSessionCompat mediaSessionController = PlayerService.mediaSession;
        // The media session may not exist yet; the bitmap is still staged in the builder, so the
        // next build for a session includes it.
        if (mediaSessionController != null) {
            mediaSessionController.setMetadata(PlayerService.metadataBuilder.build());
        }
        this.service.refreshNotification(PlayerService.defaultPlaybackState);
    }

    @Override
    public final void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        // Degenerate bitmaps fall back to the default artwork
        if (bitmap.getHeight() <= 1 || bitmap.getWidth() <= 1) {
            PlayerService.currentArtwork = PlayerService.defaultArtwork;
        } else {
            PlayerService.currentArtwork = bitmap;
        }
        // The key is the standard MediaMetadata art key, so media controllers read this bitmap as
        // the track's artwork.
        PlayerService.metadataBuilder.putBitmap("android.media.metadata.ART", PlayerService.currentArtwork);
        MediaSessionCompat mediaSessionController = PlayerService.mediaSession;
        if (mediaSessionController != null) {
            mediaSessionController.setMetadata(PlayerService.metadataBuilder.build());
        }
        this.service.refreshNotification(PlayerService.defaultPlaybackState);
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
        Timber.Forest logger = Timber.Forest;
        // The tag is set before the message so the log line carries it.
        logger.tag("updateUI: ");
        logger.d("Glide load failed!");
        PlayerService.currentArtwork = PlayerService.defaultArtwork;
        PlayerService.metadataBuilder.putBitmap("android.media.metadata.ART", PlayerService.currentArtwork);
        MediaSessionCompat mediaSessionController = PlayerService.mediaSession;
        if (mediaSessionController != null) {
            mediaSessionController.setMetadata(PlayerService.metadataBuilder.build());
        }
        this.service.refreshNotification(PlayerService.defaultPlaybackState);
    }
}

/*
 * Implements two callbacks on one class, chosen by formatterId and bound to a PlayerFragment. With
 * id 0, an incoming Long is turned into the fragment's PlayerService current position, or null
 * when no service is set. Any other id receives a FileViewModel, which may be null. That track's
 * thumbnail, a blurred copy of it, and its title, artist, album and duration are pushed into the
 * fragment's views. Title, artist and album are mirrored into the static
 * PlayerFragment.nowPlaying, and the fragment's trackDisposable is disposed once metadata is
 * present.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.beer.model.FileViewModel;
import app.beer.service.PlayerService;

import com.google.android.material.imageview.ShapeableImageView;

public final class PlayerBindingAction implements Function1 {
    public final PlayerFragment fragment;
    /**
     * Picks the body in invoke: 0 for the position lookup, any other value for the track display.
     */
    public final int formatterId;;

    public PlayerBindingAction(PlayerFragment playerFragment, int i) {
        this.formatterId = i;
        this.fragment = playerFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.formatterId;
        PlayerFragment fragment = this.fragment;
        // Selects which of the two bodies this instance runs.
        switch (i) {
            case 0:
                // The Long is only null-checked; the returned value comes from the service, not
                // from it.
                Long it = (Long) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(it, "it");
                PlayerService audioService = fragment.playerService;
                return audioService != null ? audioService.currentPosition() : null;
            default:
                FileViewModel currentTrack = (FileViewModel) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Logger2 logger2 = LogHolder.logger;
                logger2.tag("RxJava PlayerFrag: ");
                // Logs id, title and artist joined by spaces; a null track logs "null null null".
                Integer valueOf = currentTrack != null ? Integer.valueOf(currentTrack.getFId()) : null;
                String mtitle = currentTrack != null ? currentTrack.getMTitle() : null;
                String martist = currentTrack != null ? currentTrack.getMArtist() : null;
                logger2.debug(valueOf + " " + mtitle + " " + martist);
                String thumbnailimage_link = currentTrack != null ? currentTrack.getThumbnailimage_link() : null;
                // Image work runs only when the track has a thumbnail path; a null track or path
                // skips straight to the text updates.
                if (thumbnailimage_link != null) {
                    // decodeFile returns null when the file cannot be decoded; the thumbnail view
                    // then gets a null bitmap, getWidth below throws inside the try, and only
                    // "error" is logged.
                    Bitmap imageThumb = BitmapFactory.decodeFile(thumbnailimage_link);
                    AppCompatImageView appCompatImageView = fragment.songThumbnail;
                    if (appCompatImageView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("songThumbnail");
                        throw null;
                    }
                    appCompatImageView.setImageBitmap(imageThumb);
                    // Blurring needs a context, so it runs only while the fragment is attached;
                    // any exception during it is caught and logged under the "Blurry: " tag
                    // instead of propagating.
                    if (fragment.isAdded()) {
                        try {
                            Context context = fragment.getContext();
                            Context applicationContext = context != null ? context.getApplicationContext() : null;
                            int tagValue = ImageTags.value;
                            new View(applicationContext).setTag("a81");
                            // Blur settings are radius 12 and sampling 6, with the output size
                            // taken from the decoded bitmap, e.g. a 512x512 thumbnail gives width
                            // 512 and height 512.
                            BlurOptions options = new BlurOptions();
                            options.radius = 12;
                            options.sampling = 6;
                            ShapeableImageView shapeableImageView = fragment.blurBackground;
                            options.width = imageThumb.getWidth();
                            options.height = imageThumb.getHeight();
                            // The blurred bitmap is wrapped with the application context's
                            // resources and shown in blurBackground.
                            shapeableImageView.setImageDrawable(new BitmapDrawable(applicationContext.getResources(), CursorColumns.blur(shapeableImageView.getContext(), imageThumb, options)));
                        } catch (Exception e) {
                            Logger2 logger22 = LogHolder.logger;
                            logger22.tag("Blurry: ");
                            logger22.debug("error");
                        }
                    }
                }
                // With no title, both title views fall back to nowPlaying's file name, and that
                // name is written back as nowPlaying's title; a null currentTrack also lands here.
                if ((currentTrack != null ? currentTrack.getMTitle() : null) == null) {
                    TextView textView = fragment.songTitle;
                    if (textView != null) {
                        FileViewModel fileViewModel = PlayerFragment.nowPlaying;
                        textView.setText(fileViewModel != null ? fileViewModel.getFile_name() : null);
                    }
                    TextView textView2 = fragment.songTitleAlt;
                    if (textView2 != null) {
                        FileViewModel fileViewModel2 = PlayerFragment.nowPlaying;
                        textView2.setText(fileViewModel2 != null ? fileViewModel2.getFile_name() : null);
                    }
                    FileViewModel fileViewModel3 = PlayerFragment.nowPlaying;
                    if (fileViewModel3 != null) {
                        fileViewModel3.setMTitle(fileViewModel3.getFile_name());
                    }
                } else {
                    // The title is non-null here, so currentTrack is too; both title views and
                    // nowPlaying receive it.
                    TextView textView3 = fragment.songTitleAlt;
                    if (textView3 != null) {
                        textView3.setText(currentTrack.getMTitle());
                    }
                    TextView textView4 = fragment.songTitle;
                    if (textView4 != null) {
                        textView4.setText(currentTrack.getMTitle());
                    }
                    FileViewModel fileViewModel4 = PlayerFragment.nowPlaying;
                    if (fileViewModel4 != null) {
                        fileViewModel4.setMTitle(currentTrack.getMTitle());
                    }
                }
                // The remaining fields are copied straight through; a null track sets each view's
                // text to null.
                TextView textView5 = fragment.songArtist;
                if (textView5 != null) {
                    textView5.setText(currentTrack != null ? currentTrack.getMArtist() : null);
                }
                TextView textView6 = fragment.songAlbum;
                if (textView6 != null) {
                    textView6.setText(currentTrack != null ? currentTrack.getMAlbum() : null);
                }
                TextView textView7 = fragment.songArtistAlt;
                if (textView7 != null) {
                    textView7.setText(currentTrack != null ? currentTrack.getMArtist() : null);
                }
                TextView textView8 = fragment.songDuration;
                if (textView8 != null) {
                    textView8.setText(currentTrack != null ? currentTrack.getMDurationString() : null);
                }
                // nowPlaying's album and artist are overwritten even with null, unlike the title,
                // which is handled by the branch above.
                FileViewModel fileViewModel5 = PlayerFragment.nowPlaying;
                if (fileViewModel5 != null) {
                    fileViewModel5.setMAlbum(currentTrack != null ? currentTrack.getMAlbum() : null);
                }
                FileViewModel fileViewModel6 = PlayerFragment.nowPlaying;
                if (fileViewModel6 != null) {
                    fileViewModel6.setMArtist(currentTrack != null ? currentTrack.getMArtist() : null);
                }
                // The disposable in trackDisposable is disposed once either title or artist is
                // present; when both are null it is left untouched.
                if ((currentTrack != null ? currentTrack.getMTitle() : null) != null || (currentTrack != null ? currentTrack.getMArtist() : null) != null) {
                    Disposable2 disposable2 = fragment.trackDisposable;
                    if (disposable2 != null) {
                        DisposableUtils.dispose(disposable2);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}

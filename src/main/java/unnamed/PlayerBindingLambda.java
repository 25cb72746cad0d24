/*
 * Bundles two PlayerFragment callbacks behind one Function1, chosen by lambdaId. Id 0 maps a Long
 * tick to the player service's current position, or null while no service is set. Any other id
 * takes a FileViewModel, possibly null, and logs its id, title and artist. It then shows its
 * thumbnail with a blurred copy in the album art view and fills whichever labels exist with its
 * title, artist, album and duration. It also copies those fields onto the static
 * PlayerFragment.currentTrack and disposes the fragment's art subscription when a title or artist
 * is present.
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

import com.google.android.material.imageview.ShapeableImageView;
import io.reactivex.rxjava3.disposables.Disposable;
import jp.wasabeef.blurry.Blurry;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class PlayerBindingLambda implements Function1 {
   /**
    * Selects the branch in invoke: 0 for the position lookup, anything else for the track update.
    */
   public final int lambdaId;
   public final PlayerFragment fragment;

   public PlayerBindingLambda(PlayerFragment fragment, int lambdaId) {
      this.lambdaId = lambdaId;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object arg) {
      switch(this.lambdaId) {
         case 0:
            Long it = (Long)arg;
            // The Long value itself is not used; it only triggers a fresh read of the position.
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            Intrinsics.checkNotNullParameter(it, "it");
            Object position;
            if (fragment.playerService == null) {
               position = null;
            } else {
               position = fragment.playerService.getCurrentPosition();
            }
            return position;
         default:
            FileViewModel model = (FileViewModel)arg;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            // Timber.tag applies to the next log call on the calling thread only.
            Timber.tag("RxJava PlayerFrag: ");
            Timber.Forest logger = Timber.Forest;
            StringBuilder message = new StringBuilder();
            Integer internalId;
            if (model == null) {
               internalId = null;
            } else {
               internalId = model.getFId();
            }

            // For a null model the logged line reads "null null null", since StringBuilder prints
            // a null reference as that word.
            message.append(internalId);
            String separator = " ";
            message.append(" ");
            String none = null;
            String text;
            if (model == null) {
               text = null;
            } else {
               text = model.getMTitle();
            }

            message.append(text);
            message.append(separator);
            if (model == null) {
               text = none;
            } else {
               text = model.getMArtist();
            }

            message.append(text);
            logger.d(message.toString());
            // Without a thumbnail path this block is skipped, and both image views keep what they
            // showed before.
            if ((model != null ? model.getThumbnailimage_link() : null) != null) {
               // BitmapFactory.decodeFile returns null when the path cannot be decoded.
               Bitmap bmp = BitmapFactory.decodeFile(model != null ? model.getThumbnailimage_link() : null);
               AppCompatImageView thumbnail = fragment.songThumbnail;
               // A null view here means the field was read before it was set, which throws.
               if (thumbnail == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("songThumbnail");
                  throw null;
               }

               thumbnail.setImageBitmap(bmp);
               // The blur runs only while the fragment is attached to an activity.
               if (fragment.isAdded()) {
                  try {
                     Context context = fragment.getActivity();
                     Context appContext;
                     if (context != null) {
                        appContext = context.getApplicationContext();
                     } else {
                        appContext = null;
                     }

                     ShapeableImageView albumArt = fragment.albumArtView;
                     // Radius 12 sets the blur strength and sampling 6 the downscale factor. Any
                     // exception is caught and only logged, so a failed blur leaves the sharp
                     // thumbnail shown.
                     Blurry.with(appContext).radius(12).sampling(6).from(bmp).into(albumArt);
                  } catch (Exception e) {
                     logger = Timber.Forest;
                     logger.tag("Blurry: ");
                     logger.d("error");
                  }
               }
            }

            boolean titleMissing;
            if ((model != null ? model.getMTitle() : null) == null) {
               titleMissing = true;
            } else {
               titleMissing = false;
            }

            // A missing title falls back to the current track's file name in both title labels.
            // That file name is then stored as the track's title so later reads find one.
            if (titleMissing) {
               TextView titleView = fragment.getSongTitle();
               if (titleView != null) {
                  FileViewModel titleTrack = PlayerFragment.currentTrack;
                  if (titleTrack != null) {
                     text = titleTrack.getFile_name();
                  } else {
                     text = null;
                  }

                  titleView.setText(text);
               }

               titleView = fragment.getOnlineAlbumsTitle();
               if (titleView != null) {
                  FileViewModel albumsTrack = PlayerFragment.currentTrack;
                  if (albumsTrack != null) {
                     text = albumsTrack.getFile_name();
                  } else {
                     text = null;
                  }

                  titleView.setText(text);
               }

               FileViewModel current = PlayerFragment.currentTrack;
               if (current != null) {
                  current.setMTitle(current.getFile_name());
               }
            } else {
               // The model is non-null here, because a null model always sets titleMissing.
               TextView textView = fragment.getOnlineAlbumsTitle();
               if (textView != null) {
                  textView.setText(model.getMTitle());
               }

               textView = fragment.getSongTitle();
               if (textView != null) {
                  textView.setText(model.getMTitle());
               }

               FileViewModel current = PlayerFragment.currentTrack;
               if (current != null) {
                  current.setMTitle(model.getMTitle());
               }
            }

            // Each label is optional and skipped when null; a null model clears its text.
            TextView label = fragment.getArtistTitle1();
            if (label != null) {
               if (model == null) {
                  text = null;
               } else {
                  text = model.getMArtist();
               }

               label.setText(text);
            }

            label = fragment.getAlbumTitle();
            if (label != null) {
               if (model == null) {
                  text = null;
               } else {
                  text = model.getMAlbum();
               }

               label.setText(text);
            }

            label = fragment.getArtistTitleView();
            if (label != null) {
               if (model == null) {
                  text = null;
               } else {
                  text = model.getMArtist();
               }

               label.setText(text);
            }

            label = fragment.getTotalDurationLabel();
            if (label != null) {
               if (model == null) {
                  text = null;
               } else {
                  text = model.getMDurationString();
               }

               label.setText(text);
            }

            // Album and artist on the shared static track are overwritten even with null, unlike
            // the title, which gets a file-name fallback.
            FileViewModel track = PlayerFragment.currentTrack;
            if (track != null) {
               if (model == null) {
                  text = null;
               } else {
                  text = model.getMAlbum();
               }

               track.setMAlbum(text);
            }

            track = PlayerFragment.currentTrack;
            if (track != null) {
               if (model == null) {
                  text = none;
               } else {
                  text = model.getMArtist();
               }

               track.setMArtist(text);
            }

            // When both title and artist are missing, or the model is null, the break skips
            // disposing artSubscription. Unit.INSTANCE is still returned.
            if ((model != null ? model.getMTitle() : null) == null) {
               String artist;
               if (model == null) {
                  artist = none;
               } else {
                  artist = model.getMArtist();
               }

               if (artist == null) {
                  break;
               }
            }

            // Reached when the model has a title, or has an artist but no title.
            Disposable subscription = fragment.getArtSubscription();
            if (subscription != null) {
               subscription.dispose();
            }
      }

      // Every path of the track update ends here with Unit, including the early break; only the
      // position branch returns a value.
      return Unit.INSTANCE;
   }
}

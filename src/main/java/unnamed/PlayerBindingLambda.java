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
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

/**
 * The lambdaId picks the behaviour: 0 maps a Long tick to the playback position, and any other id
 * applies a FileViewModel to the player views.
 */
public final class PlayerBindingLambda implements Function1 {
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
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            Intrinsics.checkNotNullParameter(it, "it");
            Object position;
            // The result is null while no PlayerService is bound, so callers must accept a null
            // position.
            if (fragment.playerService == null) {
               position = null;
            } else {
               PlayerService service = fragment.playerService;
               position = service.getCurrentPosition();
            }
            return position;
         default:
            FileViewModel model = (FileViewModel)arg;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            Timber.tag("RxJava PlayerFrag: ");
            Timber.Forest logger = Timber.Forest;
            StringBuilder message = new StringBuilder();
            Integer internalId;
            if (model == null) {
               internalId = null;
            } else {
               internalId = model.internalId;
            }

            message.append(internalId);
            String separator = " ";
            message.append(" ");
            String none = null;
            String text;
            if (model == null) {
               text = null;
            } else {
               text = model.title;
            }

            message.append(text);
            message.append(separator);
            if (model == null) {
               text = none;
            } else {
               text = model.artist;
            }

            message.append(text);
            logger.d(message.toString());
            // A thumbnail is decoded only when the model has a thumbnailLink. A null model or null
            // link leaves the current image as it is.
            if ((model != null ? model.thumbnailLink : null) != null) {
               Bitmap bmp = BitmapFactory.decodeFile(model != null ? model.thumbnailLink : null);
               AppCompatImageView thumbnail = fragment.songThumbnail;
               // If songThumbnail is unset, the whole update stops here, before any text label is
               // written.
               if (thumbnail == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("songThumbnail");
                  throw null;
               }

               thumbnail.setImageBitmap(bmp);
               // The blurred album art is drawn only when fragment.y() is true. The plain
               // thumbnail is set either way.
               if (fragment.y()) {
                  try {
                     Context context = fragment.l();
                     Context appContext;
                     if (context != null) {
                        appContext = context.getApplicationContext();
                     } else {
                        appContext = null;
                     }

                     int initTrigger = Describer.initTrigger;
                     (new View(appContext)).setTag("Ms");

                     BlurOptions options = new BlurOptions();
                     // Radius 12 with sampling 6. The blur is sized to the decoded bitmap's own
                     // width and height.
                     options.radius = 12;
                     options.sampling = 6;
                     ShapeableImageView albumArt = fragment.albumArtView;
                     options.width = bmp.getWidth();
                     options.height = bmp.getHeight();
                     albumArt.setImageDrawable(new BitmapDrawable(appContext.getResources(), LogUtil.blurBitmap(albumArt.getContext(), bmp, options)));
                  } catch (Exception e) {
                     logger = Timber.Forest;
                     logger.tag("Blurry: ");
                     logger.d("error");
                  }
               }
            }

            boolean titleMissing;
            if ((model != null ? model.title : null) == null) {
               titleMissing = true;
            } else {
               titleMissing = false;
            }

            // A missing title falls back to the current track's file name for both title views.
            // That name is also written back into currentTrack.title, so later reads see a title.
            if (titleMissing) {
               // Each view is null-checked on its own, so a view that is absent is skipped without
               // affecting the others.
               TextView titleView = fragment.songTitle;
               if (titleView != null) {
                  FileViewModel titleTrack = PlayerFragment.currentTrack;
                  if (titleTrack != null) {
                     text = titleTrack.getFileName();
                  } else {
                     text = null;
                  }

                  titleView.setText(text);
               }

               titleView = fragment.onlineAlbumsTitle;
               if (titleView != null) {
                  FileViewModel albumsTrack = PlayerFragment.currentTrack;
                  if (albumsTrack != null) {
                     text = albumsTrack.getFileName();
                  } else {
                     text = null;
                  }

                  titleView.setText(text);
               }

               FileViewModel current = PlayerFragment.currentTrack;
               if (current != null) {
                  current.title = current.getFileName();
               }
            } else {
               TextView textView = fragment.onlineAlbumsTitle;
               if (textView != null) {
                  textView.setText(model.title);
               }

               textView = fragment.songTitle;
               if (textView != null) {
                  textView.setText(model.title);
               }

               FileViewModel current = PlayerFragment.currentTrack;
               if (current != null) {
                  current.title = model.title;
               }
            }

            TextView label = fragment.artistTitle1;
            if (label != null) {
               if (model == null) {
                  text = null;
               } else {
                  text = model.artist;
               }

               label.setText(text);
            }

            label = fragment.albumTitle;
            if (label != null) {
               if (model == null) {
                  text = null;
               } else {
                  text = model.album;
               }

               label.setText(text);
            }

            label = fragment.artistTitleView;
            if (label != null) {
               if (model == null) {
                  text = null;
               } else {
                  text = model.artist;
               }

               label.setText(text);
            }

            label = fragment.totalDurationLabel;
            if (label != null) {
               if (model == null) {
                  text = null;
               } else {
                  text = model.durationString;
               }

               label.setText(text);
            }

            // Album and artist are copied into the shared static currentTrack. A null model clears
            // both fields.
            FileViewModel track = PlayerFragment.currentTrack;
            if (track != null) {
               if (model == null) {
                  text = null;
               } else {
                  text = model.album;
               }

               track.album = text;
            }

            track = PlayerFragment.currentTrack;
            if (track != null) {
               if (model == null) {
                  text = none;
               } else {
                  text = model.artist;
               }

               track.artist = text;
            }

            // When both title and artist are missing, or the model is null, the break skips
            // disposing artSubscription. Unit.INSTANCE is still returned.
            if ((model != null ? model.title : null) == null) {
               String artist;
               if (model == null) {
                  artist = none;
               } else {
                  artist = model.artist;
               }

               if (artist == null) {
                  break;
               }
            }

            // Otherwise any running art subscription is disposed.
            r70 subscription = fragment.artSubscription;
            if (subscription != null) {
               Upd.dispose(subscription);
            }
      }

      return Unit.INSTANCE;
   }
}

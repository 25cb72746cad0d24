/*
 * A model loader for Uris that F61.v accepts, with kind selecting which ones. Kind 0 takes any
 * such Uri, and kind 1 takes those with no "video" path segment. Kind 2 and any other kind take
 * those with one. b pairs an Ao0 key for the Uri with a fetcher. Kinds 1 and 2 do this only for
 * target sizes within 512x384. Kind 2 also requires the u71.d option to be exactly -1, and
 * otherwise returns null.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

public final class VideoThumbnailModelLoader implements Fj0 {
   public final Context context;
   public final int kind;

   public VideoThumbnailModelLoader(Context context, int kind) {
      this.kind = kind;
      // Kind 0 and unknown kinds keep the given context, while kinds 1 and 2 keep the application
      // context. A kind above 2 therefore keeps the caller's context, yet a() and b() treat it
      // like kind 2.
      switch(this.kind) {
      case 0:
      default:
         this.context = context;
         break;
      case 1:
         this.context = context.getApplicationContext();
         break;
      case 2:
         this.context = context.getApplicationContext();
      }

   }

   @Override
   public final boolean a(Object model) {
      boolean accepted;
      switch(this.kind) {
      case 0:
         accepted = F61.v((Uri)model);
         break;
      case 1:
         {
            Uri imageUri = (Uri)model;
            // contains("video") matches whole path segments only. Example: /external/video/media/5
            // matches, but /videos/5 does not.
            if(F61.v(imageUri) && !imageUri.getPathSegments().contains("video")) {
               accepted = true;
            } else {
               accepted = false;
            }
            break;
         }
      default:
         {
            Uri videoUri = (Uri)model;
            if(F61.v(videoUri) && videoUri.getPathSegments().contains("video")) {
               accepted = true;
            } else {
               accepted = false;
            }
         }
      }

      return accepted;
   }

   @Override
   public final Ej0 b(Object model, int width, int height, xu0 options) {
      Ej0 loadData;
      switch(this.kind) {
      case 0:
         Uri mediaUri = (Uri)model;
         Ao0 mediaKey = new Ao0(mediaUri);
         Object mediaFetcherState = Zg0.w;
         Context mediaContext = this.context;
         Zg0 mediaFetcher = new Zg0(mediaContext, 0, mediaUri);
         loadData = new Ej0(mediaKey, mediaFetcher);
         break;
      case 1:
         Uri imageUri = (Uri)model;
         // Thumbnails are only served for targets within 512x384.
         if(width != Integer.MIN_VALUE && height != Integer.MIN_VALUE && width <= 512 && height <= 384) {
            Ao0 imageKey = new Ao0(imageUri);
            Object imageQueryState = OL0.A;
            Context imageContext = this.context;
            ContentResolver imageResolver = imageContext.getContentResolver();
            jz imageFetcher = jz.d(imageContext, imageUri, new OL0(2, imageResolver));
            loadData = new Ej0(imageKey, imageFetcher);
         } else {
            loadData = null;
         }
         break;
      default:
         Uri videoUri = (Uri)model;
         // The size rule is the same as kind 1's. Integer.MIN_VALUE would pass both <= checks, so
         // it is ruled out first. Example: 256x192 qualifies, while 640x480 gives null.
         if(width != Integer.MIN_VALUE && height != Integer.MIN_VALUE && width <= 512 && height <= 384) {
            Long frameTime = (Long)options.c(u71.d);
            // Only an option value of exactly -1 uses this fetcher, and a null or any other time
            // falls through to null.
            if(frameTime != null && frameTime.longValue() == -1L) {
               Ao0 videoKey = new Ao0(videoUri);
               Object videoQueryState = yW.v;
               Context videoContext = this.context;
               ContentResolver videoResolver = videoContext.getContentResolver();
               jz videoFetcher = jz.d(videoContext, videoUri, new yW(1, videoResolver));
               loadData = new Ej0(videoKey, videoFetcher);
               // The break skips the shared null assignment below.
               break;
            }
         }

         loadData = null;
      }

      return loadData;
   }
}

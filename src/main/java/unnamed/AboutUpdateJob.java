/*
 * Fills in a cloud account info dialog as one coroutine step that never suspends. It first puts
 * the model's drive display name in the text field and the file name in the dialog title. It then
 * takes one of two branches depending on whether the shared about reference holds a response. With
 * a response it shows storage usage and limit, the user's email and name, up to two artist values,
 * song counts and the last update time. Without one it shows "n/a" for storage, takes the name
 * from the model, and shows the same artist, count and date fields. Both branches end by hiding
 * the progress bar.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import app.beer.model.AboutGoogle;
import app.beer.model.Cloud;
import app.beer.model.FileViewModel;
import app.beer.model.StorageQuota;
import app.beer.model.User;

import com.google.android.material.textfield.TextInputEditText;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import retrofit2.Response;
import timber.log.Timber;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;

public final class AboutUpdateJob extends SuspendLambda implements Function2<Object, Object, Object> {
   public final TextInputEditText tedit;
   public final FileViewModel model;
   public final CloudInfoDialog host;
   /**
    * Shared with the caller and read when the body runs, not when the job is built; when set, its
    * element is cast to a Retrofit Response whose body is an AboutGoogle.
    */
   public final Ref.ObjectRef about;
   /**
    * Written, not read: the response body is stored here, so the caller sees the parsed
    * AboutGoogle after the job runs.
    */
   public final Ref.ObjectRef dataAbout;
   public final Cloud cl;
   /**
    * Must be non-null when the body runs; up to its first two elements are displayed, and each
    * missing one shows "n/a".
    */
   public final List artistArray;
   public final Integer otherSongsCount;
   public final Integer totalSongsCount;

   public AboutUpdateJob(TextInputEditText tedit, FileViewModel model, CloudInfoDialog host, Ref.ObjectRef about, Ref.ObjectRef dataAbout, Cloud cl, List artistArray, Integer otherSongsCount, Integer totalSongsCount, Continuation completion) {
      super(2, completion);
      this.tedit = tedit;
      this.model = model;
      this.host = host;
      this.about = about;
      this.dataAbout = dataAbout;
      this.cl = cl;
      this.artistArray = artistArray;
      this.otherSongsCount = otherSongsCount;
      this.totalSongsCount = totalSongsCount;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      Integer otherSongs = this.otherSongsCount;
      Integer totalSongs = this.totalSongsCount;
      return new AboutUpdateJob(
         this.tedit,
         this.model,
         this.host,
         this.about,
         this.dataAbout,
         this.cl,
         this.artistArray,
         otherSongs,
         totalSongs,
         completion
      );
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      AboutUpdateJob job = (AboutUpdateJob)this.create((CoroutineScope)scope, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      job.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows if the resumed result carries a failure, so nothing is shown on the views in that
      // case.
      ResultKt.throwOnFailure(result);
      FileViewModel fileModel = this.model;
      // A null model gives null for the field text and for the title below, and no exception is
      // thrown.
      String description = fileModel != null ? fileModel.getDrive_display_name() : null;
      this.tedit.setText(description);
      CloudInfoDialog owner = this.host;
      Dialog dialog = owner.getDialog();
      if (dialog != null) {
         dialog.setTitle(fileModel != null ? fileModel.getFile_name() : null);
      }

      Ref.ObjectRef aboutRef = this.about;
      Object aboutData = aboutRef.element;
      Integer totalSongs = this.totalSongsCount;
      Integer otherSongs = this.otherSongsCount;
      Cloud cloud = this.cl;
      List artists = this.artistArray;
      AboutCloudDialog1Binding binding;
      // The branch depends only on whether a response object exists; its HTTP status is never
      // checked.
      if (aboutData != null) {
         Object body = ((Response)aboutData).body();
         // A response with a null body, as Retrofit gives for unsuccessful calls, throws here
         // before any view is updated.
         Intrinsics.checkNotNull(body);
         Ref.ObjectRef dataRef = this.dataAbout;
         dataRef.element = body;
         Long key;
         if (cloud != null) {
            key = new Long(cloud.getUpdated());
         } else {
            key = null;
         }

         // Both branches require a non-null cloud, because a null key throws; its updated value is
         // used as epoch milliseconds.
         Intrinsics.checkNotNull(key);
         Date newDate = new Date(key);
         // Uses the device's default time zone, so 0 would show as "1970.01.01 00:00" only in UTC.
         String formattedDate = new SimpleDateFormat("yyyy.MM.dd HH:mm").format(newDate);
         Timber.Forest logger = Timber.Forest;
         logger.tag("Data1 ");
         logger.d(((AboutGoogle)dataRef.element).toString());
         logger.tag("Data1 ");
         logger.d(((AboutGoogle)dataRef.element).toString());
         logger.tag("Data1 ");
         StorageQuota usageQuota = ((AboutGoogle)dataRef.element).getStorageQuota();
         logger.d(String.valueOf(usageQuota));
         logger.tag("Data1 ");
         long usage = usageQuota != null ? usageQuota.getUsage() : 0L;
         logger.d(String.valueOf(usage));
         long kb = 1024;
         // Integer division truncates each step, so 5242880 gives 5 and anything under 1048576
         // gives 0.
         long usedDb = usage / kb / kb;
         binding = owner.binding;
         Intrinsics.checkNotNull(binding);
         binding.usageView.setText("   " + usedDb + "Mb    ");

         binding = owner.binding;
         Intrinsics.checkNotNull(binding);
         AboutGoogle google = (AboutGoogle)((Response)aboutRef.element).body();
         StorageQuota quota;
         long limitKb;
         if (google != null && (quota = google.getStorageQuota()) != null) {
            // The limit is divided once here and again when shown, so 16106127360 becomes 15728640
            // and then 15360; a missing body or quota shows 0.
            limitKb = quota.getLimit() / kb;
         } else {
            limitKb = 0L;
         }

         binding.limitView.setText("    " + limitKb / kb + " Mb    ");

         binding = owner.binding;
         Intrinsics.checkNotNull(binding);
         google = (AboutGoogle)((Response)aboutRef.element).body();
         User user;
         String email;
         if (google != null && (user = google.getUser()) != null) {
            email = user.getEmailAddress();
         } else {
            email = null;
         }

         // A missing user or email turns into the literal text "null", because String.valueOf is
         // used.
         binding.emailView.setText(String.valueOf(email));

         binding = owner.binding;
         Intrinsics.checkNotNull(binding);
         google = (AboutGoogle)((Response)aboutRef.element).body();
         String displayName;
         if (google != null && (user = google.getUser()) != null) {
            displayName = user.getDisplayName();
         } else {
            displayName = null;
         }

         // A missing display name shows as "null " because of the string concatenation.
         binding.nameView.setText(displayName + " ");

         Integer artistCount;
         if (artists != null) {
            artistCount = artists.size();
         } else {
            artistCount = null;
         }

         // Throws if the list is null, so every later use of artists in this branch can assume it
         // is non-null.
         Intrinsics.checkNotNull(artistCount);
         if (artistCount.intValue() > 0) {
            binding = owner.binding;
            Intrinsics.checkNotNull(binding);
            // In this branch elements must be Numbers and are shown as their int value; the
            // fallback branch uses their toString instead.
            binding.firstArtistView.setText(String.valueOf(((Number)artists.get(0)).intValue()));
         } else {
            binding = owner.binding;
            Intrinsics.checkNotNull(binding);
            binding.firstArtistView.setText("   n/a   ");
         }

         if (artists.size() > 1) {
            binding = owner.binding;
            Intrinsics.checkNotNull(binding);
            binding.secondArtistView.setText(String.valueOf(((Number)artists.get(1)).intValue()));
         } else {
            binding = owner.binding;
            Intrinsics.checkNotNull(binding);
            binding.secondArtistView.setText("   n/a   ");
         }

         binding = owner.binding;
         Intrinsics.checkNotNull(binding);
         // A null count shows as "null" inside the padding.
         binding.otherCountView.setText("    " + otherSongs + "    ");
         binding = owner.binding;
         Intrinsics.checkNotNull(binding);
         binding.totalCountView.setText("   " + totalSongs + "   ");
         binding = owner.binding;
         Intrinsics.checkNotNull(binding);
         binding.updatedView.setText("           " + formattedDate + "             ");
      } else {
         Long key;
         if (cloud != null) {
            key = new Long(cloud.getUpdated());
         } else {
            key = null;
         }

         Intrinsics.checkNotNull(key);
         Date newDate = new Date(key);
         String formattedDate = new SimpleDateFormat("yyyy.MM.dd HH:mm").format(newDate);
         binding = owner.binding;
         Intrinsics.checkNotNull(binding);
         binding.usageView.setText("       n/a       ");
         binding = owner.binding;
         Intrinsics.checkNotNull(binding);
         binding.limitView.setText("   n/a   ");

         binding = owner.binding;
         Intrinsics.checkNotNull(binding);
         Response response = (Response)aboutRef.element;
         AboutGoogle google;
         User user;
         String email;
         // The reference is read again here and each step is null-checked, so a missing response,
         // body or user shows the text "null".
         if (response != null && (google = (AboutGoogle)response.body()) != null && (user = google.getUser()) != null) {
            email = user.getEmailAddress();
         } else {
            email = null;
         }

         binding.emailView.setText(String.valueOf(email));

         binding = owner.binding;
         Intrinsics.checkNotNull(binding);
         // The name comes from the model's username; a null model shows "null".
         binding.nameView.setText(String.valueOf(fileModel != null ? fileModel.getUsername() : null));

         Integer artistCount;
         if (artists != null) {
            artistCount = artists.size();
         } else {
            artistCount = null;
         }

         Intrinsics.checkNotNull(artistCount);
         if (artistCount.intValue() > 0) {
            binding = owner.binding;
            Intrinsics.checkNotNull(binding);
            binding.firstArtistView.setText("    " + artists.get(0) + "   ");
         } else {
            binding = owner.binding;
            Intrinsics.checkNotNull(binding);
            binding.firstArtistView.setText("   n/a   ");
         }

         binding = owner.binding;
         Intrinsics.checkNotNull(binding);
         binding.updatedView.setText("     " + formattedDate + "       ");
         if (artists.size() > 1) {
            binding = owner.binding;
            Intrinsics.checkNotNull(binding);
            binding.secondArtistView.setText("   " + artists.get(1) + "   ");
         } else {
            binding = owner.binding;
            Intrinsics.checkNotNull(binding);
            binding.secondArtistView.setText("   n/a   ");
         }

         binding = owner.binding;
         Intrinsics.checkNotNull(binding);
         binding.otherCountView.setText("   " + otherSongs + "   ");
         binding = owner.binding;
         Intrinsics.checkNotNull(binding);
         binding.totalCountView.setText("   " + totalSongs + "   ");
      }

      binding = owner.binding;
      Intrinsics.checkNotNull(binding);
      // Reached only when no earlier check threw, so the progress bar stays visible if any
      // required value was missing.
      binding.progressBar.setVisibility(View.INVISIBLE);
      return Unit.INSTANCE;
   }
}

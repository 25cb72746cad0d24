/*
 * Fills the views of a cloud-drive dialog from a retrofit response whose body is an AboutGoogle,
 * as one step of a coroutine that does not suspend. create copies the nine captured values into a
 * fresh instance bound to a new completion, and invokeWith chains create with invokeSuspend.
 * invokeSuspend first sets the name input and dialog title from the view model. With a response body it
 * shows storage quota, user and list values; without one it shows n/a placeholders and the view
 * model's username. Both paths end by hiding the progress bar.
 */
package unnamed;

import android.app.Dialog;
import android.widget.ProgressBar;
import android.widget.TextView;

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

public final class AboutUpdateContinuation extends EY0 implements AsyncInvokeFunction {
   public final FileViewModel viewModel;
   public final CloudDriveDialogFragment fragment;
   public final TextInputEditText driveNameInput;
   public final Cloud cloud;
   /**
    * Read at index 0 and 1. With a response its items are cast to Number; without one they are
    * shown through string concatenation.
    */
   public final List subFolders;
   /**
    * Shown padded in firstIdView; arg2Orig is shown the same way in secondIdView.
    */
   public final Integer arg1Orig;
   public final Integer arg2Orig;
   /**
    * Holds a retrofit Response or null, and null selects the placeholder path in invokeSuspend.
    */
   public final ColorHolder responseHolder;
   /**
    * Receives the response body, which the logging and the limit code read back as AboutGoogle.
    */
   public final ColorHolder aboutHolder;

   public AboutUpdateContinuation(
           TextInputEditText driveNameInput,
           FileViewModel viewModel,
           CloudDriveDialogFragment fragment,
           ColorHolder responseHolder,
           ColorHolder aboutHolder,
           Cloud cloud,
           List subFolders,
           Integer arg1Orig,
           Integer arg2Orig,
           Ev completion
   ) {
      super(2, completion);
      this.driveNameInput = driveNameInput;
      this.viewModel = viewModel;
      this.fragment = fragment;
      this.responseHolder = responseHolder;
      this.aboutHolder = aboutHolder;
      this.cloud = cloud;
      this.subFolders = subFolders;
      this.arg1Orig = arg1Orig;
      this.arg2Orig = arg2Orig;
   }

   /**
    * Builds a new instance with the same captured values and the given completion; value is not
    * used.
    */
   @Override
   public final Ev create(Object value, Ev completion) {
      return new AboutUpdateContinuation(
              this.driveNameInput,
              this.viewModel,
              this.fragment,
              this.responseHolder,
              this.aboutHolder,
              this.cloud,
              this.subFolders,
              this.arg1Orig,
              this.arg2Orig,
              completion
      );
   }

   /**
    * Runs invokeSuspend on a fresh copy made by create rather than on this instance, passing Z61.a
    * instead of value.
    */
   @Override
   public final Object invokeWith(Object value, Object completion) {
      return ((AboutUpdateContinuation) this.create(value, (Ev) completion)).invokeSuspend(Z61.a);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      iw suspended = iw.COROUTINE_SUSPENDED;
      MediaCompatUtils.throwOnFailure(result);
      // A null view model clears the input.
      this.driveNameInput.setText(this.viewModel != null ? this.viewModel.getDrive_display_name() : null);
      Dialog dialog = this.fragment.dialog;
      // The title is set only when the fragment currently has a dialog; otherwise this step is
      // skipped.
      if (dialog != null) {
         FileViewModel model = this.viewModel;
         dialog.setTitle(model != null ? model.getFile_name() : null);
      }
      // Read once, and this snapshot picks the branch below, while later lookups read the holder's
      // field again.
      Object response = this.responseHolder.value;
      CloudDialogViews views;
      Integer size;
      int count;
      long updated;
      String formattedDate;
      String text;
      if (response != null && ((Response<?>) response).body() != null) {
         Object body = ((Response<?>) response).body();
         q10.i(body);
         this.aboutHolder.value = body;
         Object updatedValue;
         if (this.cloud != null) {
            updated = this.cloud.getUpdated();
            updatedValue = updated;
         } else {
            updatedValue = null;
         }
         q10.i(updatedValue);
         updated = ((Long) updatedValue).longValue();
         // Date takes milliseconds since the epoch, and SimpleDateFormat built from a pattern
         // alone uses the default locale and time zone.
         Date date = new Date(updated);
         SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd HH:mm");
         formattedDate = format.format(date);
         Logger2 logger = LogHolder.logger;
         logger.header("Data1 ");
         logger.log(((AboutGoogle)this.aboutHolder.value).toString());
         logger.header("Data1 ");
         logger.log(((AboutGoogle)this.aboutHolder.value).toString());
         logger.header("Data1 ");
         StorageQuota quota = ((AboutGoogle)this.aboutHolder.value).getStorageQuota();
         logger.log(quota.toString());
         logger.header("Data1 ");
         // Integer division by 1024 twice truncates: a limit of 16106127360 bytes shows as
         // 15360Mb, and anything under 1048576 bytes shows as 0Mb.
         logger.log(String.valueOf(((AboutGoogle)this.aboutHolder.value).getStorageQuota().getLimit()));
         // bytes to megabytes
         long limitMb = ((AboutGoogle)this.aboutHolder.value).getStorageQuota().getLimit() / (long)1024 / (long)1024;
         views = this.fragment.viewHolder;
         q10.i(views);
         ((TextView)views.storageLimitView).setText((CharSequence)("   " + limitMb + "Mb    "));
         views = this.fragment.viewHolder;
         q10.i(views);
         long usage;
         AboutGoogle aboutForUsage = (AboutGoogle)((Response<?>)this.responseHolder.value).body();
         StorageQuota usageQuota;
         // A missing body or quota gives a usage of 0 instead of failing.
         if (aboutForUsage != null && (usageQuota = aboutForUsage.getStorageQuota()) != null) {
            usage = usageQuota.getUsage() / (long)1024;
         } else {
            usage = 0L;
         }

         // Second step of bytes to megabytes: 5368709120 bytes became 5242880 above and becomes
         // 5120 here, shown as "5120 Mb".
         usage = usage / (long)1024;
         ((TextView)views.storageUsageView).setText((CharSequence)("    " + usage + " Mb    "));
         views = this.fragment.viewHolder;
         q10.i(views);
         String displayName;
         Object user;
         // The body is fetched again from the response, not from aboutHolder. A missing body or
         // user leaves displayName null, which String.valueOf shows as the text "null".
         AboutGoogle aboutForName = (AboutGoogle)((Response<?>)this.responseHolder.value).body();
         if (aboutForName != null) {
            user = aboutForName.getUser();
            if (user != null) {
               displayName = ((User)user).getDisplayName();
            } else {
               displayName = null;
            }
         } else {
            displayName = null;
         }

         ((TextView)views.nameView).setText((CharSequence) String.valueOf(displayName));
         views = this.fragment.viewHolder;
         q10.i(views);
         String email;
         AboutGoogle aboutForEmail = (AboutGoogle)((Response<?>)this.responseHolder.value).body();
         if (aboutForEmail != null) {
            user = aboutForEmail.getUser();
            if (user != null) {
               email = ((User)user).getEmailAddress();
            } else {
               email = null;
            }
         } else {
            email = null;
         }

         ((TextView)views.emailView).setText((CharSequence) Strings.concat(email, " "));
         if (this.subFolders != null) {
            size = this.subFolders.size();
         } else {
            size = null;
         }
         q10.i(size);
         count = size.intValue();
         // Entries are cast to Number and truncated by intValue, so 3.7 shows as 3. An empty list
         // shows n/a in both value views.
         if (count > 0) {
            views = this.fragment.viewHolder;
            q10.i(views);
            text = String.valueOf(((Number)this.subFolders.get(0)).intValue());
            ((TextView)views.firstValueView).setText((CharSequence)text);
         } else {
            views = this.fragment.viewHolder;
            q10.i(views);
            ((TextView)views.firstValueView).setText((CharSequence)"   n/a   ");
         }

         // subFolders is used directly here, so it must not be null by this point.
         if (this.subFolders.size() > 1) {
            views = this.fragment.viewHolder;
            q10.i(views);
            text = String.valueOf(((Number)this.subFolders.get(1)).intValue());
            ((TextView)views.secondValueView).setText((CharSequence)text);
         } else {
            views = this.fragment.viewHolder;
            q10.i(views);
            ((TextView)views.secondValueView).setText((CharSequence)"   n/a   ");
         }

         views = this.fragment.viewHolder;
         q10.i(views);
         ((TextView)views.firstIdView).setText((CharSequence)("    " + this.arg1Orig + "    "));
         views = this.fragment.viewHolder;
         q10.i(views);
         ((TextView)views.secondIdView).setText((CharSequence)("   " + this.arg2Orig + "   "));
         views = this.fragment.viewHolder;
         q10.i(views);
         ((TextView)views.dateView).setText((CharSequence)("           " + formattedDate + "             "));
      } else {
         // With no response or no body the date is still formatted from the cloud, but the quota views get
         // n/a placeholders.
         Object updatedValue;
         if (this.cloud != null) {
            long cloudUpdated = this.cloud.getUpdated();
            updatedValue = cloudUpdated;
         } else {
            updatedValue = null;
         }

         q10.i(updatedValue);
         updated = ((Long) updatedValue).longValue();
         Date date = new Date(updated);
         SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd HH:mm");
         formattedDate = format.format(date);
         views = this.fragment.viewHolder;
         q10.i(views);
         ((TextView)views.storageLimitView).setText((CharSequence)"       n/a       ");
         views = this.fragment.viewHolder;
         q10.i(views);
         ((TextView)views.storageUsageView).setText((CharSequence)"   n/a   ");
         views = this.fragment.viewHolder;
         q10.i(views);
         String name;
         Object user;
         // This branch runs when the snapshot was null or had no body. Unless the holder changed since, name
         // stays null and the view shows the text "null".
         if (this.responseHolder.value != null) {
            AboutGoogle about = (AboutGoogle)((Response<?>)this.responseHolder.value).body();
            if (about != null) {
               user = about.getUser();
               if (user != null) {
                  name = ((User)user).getDisplayName();
               } else {
                  name = null;
               }
            } else {
               name = null;
            }
         } else {
            name = null;
         }

         ((TextView)views.nameView).setText((CharSequence) String.valueOf(name));
         views = this.fragment.viewHolder;
         q10.i(views);
         // Here the email view shows the view model's username in place of an address.
         if (this.viewModel != null) {
            name = this.viewModel.getUsername();
         } else {
            name = null;
         }

         ((TextView)views.emailView).setText((CharSequence) String.valueOf(name));
         if (this.subFolders != null) {
            size = this.subFolders.size();
         } else {
            size = null;
         }
         q10.i(size);
         count = size.intValue();
         if (count > 0) {
            views = this.fragment.viewHolder;
            q10.i(views);
            // Entries are concatenated as they are, so a Number keeps its full form, for example
            // 3.7 rather than 3.
            text = "    " + this.subFolders.get(0) + "   ";
            ((TextView)views.firstValueView).setText((CharSequence)text);
         } else {
            views = this.fragment.viewHolder;
            q10.i(views);
            ((TextView)views.firstValueView).setText((CharSequence)"   n/a   ");
         }

         views = this.fragment.viewHolder;
         q10.i(views);
         ((TextView)views.dateView).setText((CharSequence)("     " + formattedDate + "       "));
         if (this.subFolders.size() > 1) {
            views = this.fragment.viewHolder;
            q10.i(views);
            text = "   " + this.subFolders.get(1) + "   ";
            ((TextView)views.secondValueView).setText((CharSequence)text);
         } else {
            views = this.fragment.viewHolder;
            q10.i(views);
            ((TextView)views.secondValueView).setText((CharSequence)"   n/a   ");
         }

         views = this.fragment.viewHolder;
         q10.i(views);
         ((TextView)views.firstIdView).setText((CharSequence)("   " + this.arg1Orig + "   "));
         views = this.fragment.viewHolder;
         q10.i(views);
         ((TextView)views.secondIdView).setText((CharSequence)("   " + this.arg2Orig + "   "));
      }

      // Runs after either branch, so the progress bar is hidden once the views are filled. 4 is
      // View.INVISIBLE, which keeps the bar's layout space.
      views = this.fragment.viewHolder;
      q10.i(views);
      ((ProgressBar)views.progressBar).setVisibility(4);
      // Returns Z61.a, the same value invokeWith passes in, and never iw.COROUTINE_SUSPENDED, so
      // the work completes in this one call.
      return Z61.a;
   }
}

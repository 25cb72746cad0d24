/*
 * Holds a notification id, a Notification and a foreground service type as one immutable value.
 * Equality, hashing and text are all built from the three fields.
 */
package unnamed;

import android.app.Notification;

public final class ForegroundInfo {
   public final int mNotificationId;
   public final Notification mNotification;
   public final int mForegroundServiceType;

   public ForegroundInfo(int notificationId, Notification notification, int foregroundServiceType) {
      mNotificationId = notificationId;
      mNotification = notification;
      mForegroundServiceType = foregroundServiceType;
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (o == null || getClass() != o.getClass()) {
         return false;
      }

      ForegroundInfo that = (ForegroundInfo) o;

      if (mNotificationId != that.mNotificationId) {
         return false;
      }
      if (mForegroundServiceType != that.mForegroundServiceType) {
         return false;
      }
      // Both equals and hashCode call into mNotification, so the notification must be non-null for
      // comparing or hashing.
      return mNotification.equals(that.mNotification);
   }

   @Override
   public int hashCode() {
      // Uses the same three fields that equals compares, so equal values hash alike. For example,
      // id 1 and type 2 give 31*1+2 = 33, which is multiplied by 31 before the notification's hash
      // is added.
      int result = mNotificationId;
      result = 31 * result + mForegroundServiceType;
      result = 31 * result + mNotification.hashCode();
      return result;
   }

   @Override
   public String toString() {
      return "ForegroundInfo{"
            + "mNotificationId=" + mNotificationId
            + ", mForegroundServiceType=" + mForegroundServiceType
            + ", mNotification=" + mNotification
            + '}';
   }
}

/*
 * Serves four interfaces, and the kind chosen at construction decides what a() returns.
 * readGservicesFlags queries a content provider for the given keys and collects each row's
 * key/value strings into a map. a() reads one flag per kind. Long flags are narrowed to Integer
 * for some kinds, while Booleans, Strings and one Long are returned as they are. c compares a
 * module's local and remote versions and records which one is higher. d and e always return false.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;

import com.google.android.gms.gcm.OneoffTask;

import java.util.HashMap;

public final class GservicesFlagProvider implements oj1, hH, qn1, Yn1 {
   public final int kind;

   public GservicesFlagProvider(int kind) {
      this.kind = kind;
   }

   public static HashMap readGservicesFlags(ContentResolver resolver, String[] keys, Yh1 listener) throws Nk1 {
      // The keys are passed as selectionArgs, with no projection, selection or sort order.
      Cursor cursor = resolver.query(Dk1.b, (String[])null, (String)null, keys, (String)null);
      HashMap flags;
      try {
         // A null cursor throws Nk1 inside the try block. The catch then finds nothing to close
         // and rethrows it.
         if(cursor == null) {
            throw new Nk1("Failed to connect to GservicesProvider");
         }

         int count = cursor.getCount();
         // Capacity equal to the row count with load factor 1.0 lets the map hold every row
         // without resizing.
         flags = new HashMap(count, 1.0F);
         while(cursor.moveToNext()) {
            // Column 0 is the key and column 1 is the value. When a key repeats, the later row's
            // value wins.
            String key = cursor.getString(0);
            String value = cursor.getString(1);
            flags.put(key, value);
         }
      } catch (Throwable failure) {
         // Any failure from closing the cursor is attached as suppressed, so the original
         // exception is the one rethrown.
         if(cursor != null) {
            try {
               cursor.close();
            } catch (Throwable closeFailure) {
               failure.addSuppressed(closeFailure);
            }
         }

         throw failure;
      }

      // On success the cursor is closed here, after every row has been copied.
      cursor.close();
      return flags;
   }

   @Override
   public final Object a() {
      Object value;
      // Each case calls get() on a u field before reading its flag with a(). Kinds 0, 2, 10 and 12
      // cast a Long to int, which keeps only the low 32 bits. Kind 17 and any value outside 0..19
      // fall to the default Boolean.
      switch(this.kind) {
      case 0:
         Wn1.u.get();
         value = Integer.valueOf((int)((Long)co1.k.a()).longValue());
         break;
      case 1:
         {
            np1.u.get();
            Boolean flag = (Boolean)pp1.a.a();
            // Calling getClass() serves only as a null check: a null flag throws
            // NullPointerException here.
            flag.getClass();
            value = flag;
            break;
         }
      case 2:
         np1.u.get();
         value = Integer.valueOf((int)((Long)pp1.d.a()).longValue());
         break;
      case 3:
         {
            oo1.u.get();
            Boolean flag = (Boolean)qo1.d.a();
            flag.getClass();
            value = flag;
            break;
         }
      case 4:
         {
            Wn1.u.get();
            Long number = (Long)co1.G.a();
            number.getClass();
            value = number;
            break;
         }
      case 5:
         Wn1.u.get();
         // The String kinds 5, 6 and 7 are returned without the getClass() null check that the
         // Boolean and Long kinds get.
         value = (String)co1.F.a();
         break;
      case 6:
         Wn1.u.get();
         value = (String)co1.D.a();
         break;
      case 7:
         Wn1.u.get();
         value = (String)co1.i.a();
         break;
      case 8:
         {
            No1.u.get();
            Boolean flag = (Boolean)Po1.b.a();
            flag.getClass();
            value = flag;
            break;
         }
      case 9:
         {
            No1.u.get();
            Boolean flag = (Boolean)Po1.c.a();
            flag.getClass();
            value = flag;
            break;
         }
      case 10:
         io1.u.get();
         value = Integer.valueOf((int)((Long)lo1.a.a()).longValue());
         break;
      case 11:
         {
            Ap1.u.get();
            Boolean flag = (Boolean)Cp1.c.a();
            flag.getClass();
            value = flag;
            break;
         }
      case 12:
         Wn1.u.get();
         value = Integer.valueOf((int)((Long)co1.O.a()).longValue());
         break;
      case 13:
         {
            Ap1.u.get();
            Boolean flag = (Boolean)Cp1.d.a();
            flag.getClass();
            value = flag;
            break;
         }
      case 14:
         {
            fp1.u.get();
            Boolean flag = (Boolean)hp1.a.a();
            flag.getClass();
            value = flag;
            break;
         }
      case 15:
         {
            tp1.u.get();
            Boolean flag = (Boolean)vp1.b.a();
            flag.getClass();
            value = flag;
            break;
         }
      case 16:
         {
            tp1.u.get();
            Boolean flag = (Boolean)vp1.c.a();
            flag.getClass();
            value = flag;
            break;
         }
      case 18:
         {
            po1.u.get();
            Boolean flag = (Boolean)ro1.a.a();
            flag.getClass();
            value = flag;
            break;
         }
      case 19:
         {
            ap1.u.get();
            Boolean flag = (Boolean)cp1.a.a();
            flag.getClass();
            value = flag;
            break;
         }
      default:
         {
            ho1.u.get();
            Boolean flag = (Boolean)jo1.a.a();
            flag.getClass();
            value = flag;
         }
      }

      return value;
   }

   @Override
   public final Y1 c(Context context, String moduleId, gH versions) {
      Y1 selection = new Y1();
      int localVersion = versions.c(context, moduleId);
      selection.a = localVersion;
      int remoteVersion = versions.d(context, moduleId, true);
      selection.b = remoteVersion;
      int local = selection.a;
      int choice;
      // Example: local 3 and remote 5 give 1, local 5 and remote 5 give -1, and both 0 gives 0.
      // Local 0 with remote 2 gives 1.
      if(local == 0 && remoteVersion == 0) {
         choice = 0;
      } else if(local >= remoteVersion) {
         choice = -1;
      } else {
         choice = 1;
      }

      selection.c = choice;
      return selection;
   }

   @Override
   public final boolean d(OneoffTask task) {
      return false;
   }

   @Override
   public final boolean e(ComponentName component, String tag) {
      return false;
   }
}

/*
 * Logs each fragment attach under a tag chosen by type: 0 tags it FileBrowserPager, and any other
 * value tags it PlaylistFragPager. Both the manager and the fragment go through checkParameter
 * before anything is logged.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentOnAttachListener;

import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class PagerAttachListener implements FragmentOnAttachListener {
   public final int type;

   @Override
   public void onAttachFragment(FragmentManager manager, Fragment fragment) {
      switch(type) {
      case 0:
         Intrinsics.checkNotNullParameter(manager, "fragmentManager");
         Intrinsics.checkNotNullParameter(fragment, "fragment");
         // The tag is set on the shared logger right before each message, so the message goes out
         // under this listener's tag.
         Timber.tag("FileBrowserPager: --");
         Timber.d("onAttachFragment --" + fragment.getTag() + "   " + fragment.getArguments() + "   ");
         break;
      default:
         Intrinsics.checkNotNullParameter(manager, "fragmentManager");
         Intrinsics.checkNotNullParameter(fragment, "fragment");
         Timber.tag("PlaylistFragPager: --");
         Timber.d("onAttachFragment --" + fragment.getTag() + "   " + fragment.getArguments() + "   ");
      }

   }

   public PagerAttachListener(final int type) {
      super();
      this.type = type;
   }
}

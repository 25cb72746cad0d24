/*
 * Logs each fragment attach under a tag chosen by type: 0 tags it FileBrowserPager, and any other
 * value tags it PlaylistFragPager. Both the manager and the fragment go through checkParameter
 * before anything is logged.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import timber.log.Timber;

public final class PagerAttachListener implements FragmentAttachListener {
   public final int type;

   @Override
   public void onAttachFragment(FragmentHost manager, Fragment fragment) {
      switch(type) {
      case 0:
         Checks.checkParameter(manager, "fragmentManager");
         Checks.checkParameter(fragment, "fragment");
         // The tag is set on the shared logger right before each message, so the message goes out
         // under this listener's tag.
         Timber.tag("FileBrowserPager: --");
         Timber.d("onAttachFragment --" + fragment.name + "   " + fragment.detail + "   ");
         break;
      default:
         Checks.checkParameter(manager, "fragmentManager");
         Checks.checkParameter(fragment, "fragment");
         Timber.tag("PlaylistFragPager: --");
         Timber.d("onAttachFragment --" + fragment.name + "   " + fragment.detail + "   ");
      }

   }

   public PagerAttachListener(final int type) {
      super();
      this.type = type;
   }
}

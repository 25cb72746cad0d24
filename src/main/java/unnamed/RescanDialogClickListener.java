/*
 * Dialog click handler. It plays frames 77 to 108 of the fragment's loading animation and, if the
 * fragment has an action listener, reports the stored list position with the "clean_rescan"
 * action. It then posts a SheetRunnable with code 1 to the main thread 400 ms later.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import com.airbnb.lottie.LottieAnimationView;

public final class RescanDialogClickListener implements DialogInterface.OnClickListener {
    public final ActionBottomSheetFragment fragment;

    public RescanDialogClickListener(ActionBottomSheetFragment actionBottomSheetFragment) {
        this.fragment = actionBottomSheetFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ActionBottomSheetFragment actionBottomSheetFragment = this.fragment;
        E10.i(actionBottomSheetFragment, "this$0");
        ScreenBinding screenBinding = actionBottomSheetFragment.webdavBinding;
        E10.f(screenBinding);
        ((LottieAnimationView) screenBinding.loadingView).setMinAndMaxFrame(77, 108);
        ScreenBinding screenBinding2 = actionBottomSheetFragment.webdavBinding;
        E10.f(screenBinding2);
        ((LottieAnimationView) screenBinding2.loadingView).e();
        ItemClickListener itemClickListener = actionBottomSheetFragment.actionListener;
        // Without a listener, only the animation and the delayed follow-up run.
        if (itemClickListener != null) {
            Integer position = actionBottomSheetFragment.listPosition;
            E10.f(position);
            // The listener is cast to FileBrowserFragment, so any other ItemClickListener set here
            // throws ClassCastException.
            int iIntValue = position.intValue();
            ((FileBrowserFragment) itemClickListener).onItemClick(iIntValue, "clean_rescan");
        }
        // The follow-up runs on the main looper 400 ms later, not inside this click callback.
        new Handler(Looper.getMainLooper()).postDelayed(new SheetRunnable(actionBottomSheetFragment, 1), 400L);
    }
}

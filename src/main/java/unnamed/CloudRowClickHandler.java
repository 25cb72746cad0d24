/*
 * Handles clicks on a cloud file list row, with actionType choosing the reaction. Type 0 waits 150
 * ms, then runs a DispatchRunnable3 for the adapter and holder. Any other type speeds up the row's
 * Lottie animation and opens a CloudActionSheet for the clicked drive item through the adapter's
 * browser fragment. Both ignore clicks while the holder reports position -1.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.beer.model.FileViewModel;

import com.airbnb.lottie.LottieAnimationView;
import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;

public final class CloudRowClickHandler implements View.OnClickListener {

    public final int actionType;

    public final CloudViewHolder holder;

    public final FileListAdapter fragment;

    public CloudRowClickHandler(final CloudViewHolder holder, final FileListAdapter fragment, final int actionType) {
        this.actionType = actionType;
        this.holder = holder;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.actionType) {
            case 0: {
                final CloudViewHolder holder = this.holder;
                final FileListAdapter fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$1");
                if (holder.getListPosition() != RecyclerView.NO_POSITION) {
                    // The handler is bound to the main looper, so the delayed task runs on the UI
                    // thread whatever thread posted it.
                    final FileViewModel drive = ((FileListItem) fragment.getCurrentList().get(holder.getListPosition())).model;
                    new Handler(Looper.getMainLooper()).postDelayed(() -> fragment.browser.openDrive(drive), 150L);
                }
                return;
            }
            default: {
                final CloudViewHolder holder = this.holder;
                final FileListAdapter fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$1");
                if (holder.getListPosition() != RecyclerView.NO_POSITION) {
                    final LottieAnimationView animation = holder.animationView;
                    animation.setSpeed(2.5f);
                    animation.playAnimation();
                    final FileBrowserFragment browser = fragment.browser;
                    if (browser != null) {
                        // The item and the listPosition argument both come from the position read
                        // at click time, so the sheet refers to the clicked row.
                        final FileListItem item = (FileListItem) fragment.getCurrentList().get(holder.getListPosition());
                        Intrinsics.checkNotNullExpressionValue(item, "access$getItem(...)");
                        final int position = holder.getListPosition();
                        Intrinsics.checkNotNull(view);
                        final FileViewModel drive = item.model;
                        Intrinsics.checkNotNullParameter(drive, "drive");
                        final Timber.Forest logger = Timber.Forest;
                        logger.tag("showBottomSheet");
                        logger.d("OnClick");
                        // The sheet is stored on the browser and targeted at it before it is
                        // shown, so the browser can reach it afterwards through binding.
                        final CloudActionSheet binding = new CloudActionSheet();
                        final Bundle arguments = new Bundle();
                        arguments.putSerializable("drive", drive);
                        arguments.putInt("listPosition", position);
                        binding.setArguments(arguments);
                        browser.binding = binding;
                        binding.setTarget(browser);
                        final FragmentManager manager = browser.getParentFragmentManager();
                        // Without a fragment manager the sheet is still stored on the browser but
                        // never shown.
                        if (manager != null) {
                            final CloudActionSheet dialog = browser.binding;
                            Intrinsics.checkNotNull(dialog);
                            dialog.show(manager, "BottomDialogFragment");
                        }
                    }
                }
                return;
            }
        }
    }
}

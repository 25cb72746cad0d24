/*
 * Inflates the track row layout, requires fourteen of its child views to exist, and keeps the root
 * plus six children in untyped fields. inflate does the lookups in a fixed order and hands the
 * kept views to the constructor, which files them under fields whose names do not follow the
 * parameters. Callers must cast each field back to its view type before use.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.beer.R;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;
import androidx.viewbinding.ViewBindings;

/**
 * The track row's binding (rv_file_list_item): seven views under untyped fields. R8 had merged it
 * with an annotation-argument visitor and a crash-report file store; those parts wait, word for
 * word, in TrackRowHolderPending.java.
 */
public final class TrackRowHolder {

    /**
     * The row's root ConstraintLayout; unlike the other fields it is not final, so it can be
     * replaced after construction.
     */
    public Object owner;
    /**
     * Holds the playing_anim LottieAnimationView, passed in as bars.
     */
    public final Object rootDir;
    /**
     * Holds the textViewOptions ImageView.
     */
    public final Object openSessionsDir;
    /**
     * Holds the track_image ShapeableImageView.
     */
    public final Object reportsDir;
    /**
     * Holds the track_number TextView.
     */
    public final Object priorityReportsDir;
    /**
     * Holds the track_title1 TextView.
     */
    public final Object nativeReportsDir;
    /**
     * Holds the artist_name1 TextView.
     */
    public final Object store;

    /**
     * Performs no checks itself: inflate guarantees no view is null, but a direct caller may pass
     * nulls.
     */
    public TrackRowHolder(
            ConstraintLayout rootView,
            TextView artistName,
            LottieAnimationView bars,
            ImageView textViewOptions,
            ShapeableImageView trackImage,
            TextView trackNumber,
            TextView trackTitle
    ) {
        owner = rootView;
        store = artistName;
        rootDir = bars;
        openSessionsDir = textViewOptions;
        reportsDir = trackImage;
        priorityReportsDir = trackNumber;
        nativeReportsDir = trackTitle;
    }

    public static TrackRowHolder inflate(final LayoutInflater inflater, final ViewGroup parent) {
        // attachToRoot is false, so parent only supplies layout parameters and the caller must add
        // the returned root itself.
        final View root = inflater.inflate(R.layout.rv_file_list_item, parent, false);

        // One-slot array that remembers the ID being looked up, so each failure message can name
        // the missing view's resource.
        final int[] idHolder = new int[1];

        // Lookups run in this fixed order, and the first missing view aborts inflation with a
        // NullPointerException; e.g. without duration, the message names duration and no later ID
        // is checked.
        final TextView artistName1 = ViewBindings.findChildViewById(root, idHolder[0] = R.id.artist_name1);
        if (artistName1 == null) throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(idHolder[0])));

        // Views whose result is only compared with null must be present in the layout but are not
        // kept.
        if ((ImageView) ViewBindings.findChildViewById(root, idHolder[0] = R.id.cloudImage) == null) throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(idHolder[0])));

        if ((TextView) ViewBindings.findChildViewById(root, idHolder[0] = R.id.duration) == null) throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(idHolder[0])));

        // The layout's root must be a ConstraintLayout; any other root type fails this cast with a
        // ClassCastException, after the three lookups above have passed.
        final ConstraintLayout content = (ConstraintLayout) root;

        if ((TextView) ViewBindings.findChildViewById(root, idHolder[0] = R.id.fileType) == null) throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(idHolder[0])));

        if ((TextView) ViewBindings.findChildViewById(root, idHolder[0] = R.id.freq) == null) throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(idHolder[0])));

        final LottieAnimationView bars = ViewBindings.findChildViewById(root, idHolder[0] = R.id.playing_anim);
        if (bars == null) throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(idHolder[0])));

        if ((TextView) ViewBindings.findChildViewById(root, idHolder[0] = R.id.quality_indicator) == null) throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(idHolder[0])));

        final ImageView textViewOptions = ViewBindings.findChildViewById(root, idHolder[0] = R.id.textViewOptions);
        if (textViewOptions == null) throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(idHolder[0])));

        if ((LinearLayout) ViewBindings.findChildViewById(root, idHolder[0] = R.id.textlinear) == null) throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(idHolder[0])));

        if ((LinearLayout) ViewBindings.findChildViewById(root, idHolder[0] = R.id.textlinear1) == null) throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(idHolder[0])));

        final ShapeableImageView trackImage = ViewBindings.findChildViewById(root, idHolder[0] = R.id.track_image);
        if (trackImage == null) throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(idHolder[0])));

        final TextView trackNumber = ViewBindings.findChildViewById(root, idHolder[0] = R.id.track_number);
        if (trackNumber == null) throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(idHolder[0])));

        if ((TextView) ViewBindings.findChildViewById(root, idHolder[0] = R.id.track_number1) == null) throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(idHolder[0])));

        final TextView trackTitle = ViewBindings.findChildViewById(root, idHolder[0] = R.id.track_title1);
        if (trackTitle == null) throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(idHolder[0])));

        // Argument order follows the constructor's parameters, not the order of the fields they
        // end up in.
        return new TrackRowHolder(content, artistName1, bars, textViewOptions, trackImage, trackNumber, trackTitle);
    }

}

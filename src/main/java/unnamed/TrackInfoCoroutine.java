/*
 * Coroutine body that fills a track info dialog from a file model, then hides the progress view.
 * create copies the four fields into a new instance, and invoke runs its invokeSuspend at once
 * without suspending. Each binding access first checks that the fragment's binding is non-null and
 * throws otherwise. file supplies the shown data, while albumFile only decides the folder text and
 * whether the size and date rows appear.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import app.beer.R;
import app.beer.model.FileViewModel;

import java.net.URLDecoder;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import android.graphics.drawable.Drawable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class TrackInfoCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FileViewModel file;
    /**
     * Raw path, possibly percent-encoded, shown in pathText after decoding.
     */
    public final String pathHolder;
    public final FileInfoDialogFragment fragment;
    /**
     * A null albumFile, or one with a null display name, makes the dialog treat the track as
     * online.
     */
    public final FileViewModel albumFile;

    public TrackInfoCoroutine(FileInfoDialogFragment fragment, FileViewModel fileViewModel, String pathHolder, FileViewModel file, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.file = fileViewModel;
        this.pathHolder = pathHolder;
        this.albumFile = file;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new TrackInfoCoroutine(this.fragment, this.file, this.pathHolder, this.albumFile, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object cont) {
        TrackInfoCoroutine coroutine = (TrackInfoCoroutine) create((CoroutineScope) scope, (Continuation) cont);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        FileInfoDialogFragment fragment = this.fragment;
        TrackInfoBinding binding = fragment.binding;
        Intrinsics.checkNotNull(binding);
        binding.titleText.setSelected(true);
        // Uses the default locale and time zone with the year.month.day hour:minute pattern.
        DateFormat formatter = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        FileViewModel file = this.file;
        Date createdTime = file.getTime();
        // created stays null when the file has no time, and dateText then reads " null ".
        String created = createdTime != null ? formatter.format(file.getTime()) : null;
        try {
            TrackInfoBinding binding2 = fragment.binding;
            Intrinsics.checkNotNull(binding2);
            // A null path or malformed percent escapes throw here. pathText then shows the raw path
            // instead.
            String decoded = URLDecoder.decode(this.pathHolder, "UTF-8");
            binding2.pathText.setText(decoded);
        } catch (Exception unused) {
            TrackInfoBinding fallbackBinding = fragment.binding;
            Intrinsics.checkNotNull(fallbackBinding);
            fallbackBinding.pathText.setText(this.pathHolder);
        }
        TrackInfoBinding binding3 = fragment.binding;
        Intrinsics.checkNotNull(binding3);
        String title = file.getMTitle();
        binding3.titleText.setText(title);
        Context ctx = fragment.getContext();
        // appContext stays null when no context is available, and it is passed to Glide.with as
        // null.
        Context appContext = null;
        if (ctx != null) {
            appContext = ctx.getApplicationContext();
        }
        // Glide loads the thumbnail into thumbnailView asynchronously, showing the music note icon
        // until it arrives and center-cropping the result. Passing false to skipMemoryCache keeps
        // the memory cache in use.
        RequestBuilder<Drawable> thumbRequest = Glide.with(appContext).load(file.getThumbnailimage_link()).placeholder(R.drawable.ic_music_note);
        thumbRequest = thumbRequest.skipMemoryCache(false);
        RequestBuilder<Drawable> thumbWithTransform = thumbRequest.centerCrop();
        TrackInfoBinding binding4 = fragment.binding;
        Intrinsics.checkNotNull(binding4);
        thumbWithTransform.into(binding4.thumbnailView);
        // With a folder name, the folder text gets a trailing space. Otherwise it shows the online
        // label, and the size and date rows are removed with GONE, so they take no space.
        if ((this.albumFile != null ? this.albumFile.getDrive_display_name() : null) != null) {
            TrackInfoBinding binding5 = fragment.binding;
            Intrinsics.checkNotNull(binding5);
            String folder = this.albumFile.getDrive_display_name() + " ";
            binding5.folderText.setText(folder);
        } else {
            TrackInfoBinding binding6 = fragment.binding;
            Intrinsics.checkNotNull(binding6);
            String onlineTrack = fragment.getString(R.string.online_track);
            binding6.folderText.setText(onlineTrack);
            TrackInfoBinding binding7 = fragment.binding;
            Intrinsics.checkNotNull(binding7);
            binding7.sizeLabel.setVisibility(View.GONE);
            TrackInfoBinding binding8 = fragment.binding;
            Intrinsics.checkNotNull(binding8);
            binding8.sizeText.setVisibility(View.GONE);
            TrackInfoBinding binding9 = fragment.binding;
            Intrinsics.checkNotNull(binding9);
            binding9.dateLabel.setVisibility(View.GONE);
            TrackInfoBinding binding10 = fragment.binding;
            Intrinsics.checkNotNull(binding10);
            binding10.dateText.setVisibility(View.GONE);
        }
        TrackInfoBinding binding11 = fragment.binding;
        Intrinsics.checkNotNull(binding11);
        Long fileSize = file.getSize();
        // Size is shown in whole mebibytes by dividing by 1024 twice and truncating each time. For
        // example, 5,500,000 bytes gives 5371, then 5, shown as " 5 Mb ". A null size shows " 0 Mb
        // ".
        long divided = fileSize != null ? fileSize.longValue() / 1024 : 0;
        String sizeMb = " " + (divided / 1024) + " Mb ";
        binding11.sizeText.setText(sizeMb);
        TrackInfoBinding binding12 = fragment.binding;
        Intrinsics.checkNotNull(binding12);
        // String concatenation turns a null tag into "null ", and the same holds for album artist,
        // genre and album.
        String artist = file.getMArtist() + " ";
        binding12.artistText.setText(artist);
        TrackInfoBinding binding13 = fragment.binding;
        Intrinsics.checkNotNull(binding13);
        String albumArtist = file.getMAlbumArtist() + " ";
        binding13.albumArtistText.setText(albumArtist);
        TrackInfoBinding binding14 = fragment.binding;
        Intrinsics.checkNotNull(binding14);
        String genre = file.getMGenre() + " ";
        binding14.genreText.setText(genre);
        TrackInfoBinding binding15 = fragment.binding;
        Intrinsics.checkNotNull(binding15);
        String albumName = file.getMAlbum() + " ";
        binding15.albumText.setText(albumName);
        TrackInfoBinding binding16 = fragment.binding;
        Intrinsics.checkNotNull(binding16);
        String dateStr = " " + created + " ";
        binding16.dateText.setText(dateStr);
        TrackInfoBinding binding17 = fragment.binding;
        Intrinsics.checkNotNull(binding17);
        // String.valueOf turns a null duration into "null", which the check below replaces with a
        // run of spaces.
        String duration = String.valueOf(file.getMDurationString());
        binding17.durationText.setText(duration);
        if (file.getMDurationString() == null) {
            TrackInfoBinding binding18 = fragment.binding;
            Intrinsics.checkNotNull(binding18);
            binding18.durationText.setText("                                                           ");
        }
        TrackInfoBinding binding19 = fragment.binding;
        Intrinsics.checkNotNull(binding19);
        // INVISIBLE hides the progress view but keeps its space in the layout.
        binding19.progressView.setVisibility(View.INVISIBLE);
        return Unit.INSTANCE;
    }
}

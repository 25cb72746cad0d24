/*
 * Receives the asynchronous result of an OkHttp image request and turns it into palette colors and
 * follow-up work. On success the body bytes are saved to a file, decoded to a bitmap and sampled
 * into a palette. The chosen colors are written into the shared IntRef holders, and a coroutine
 * task is launched on the IO scheduler with the dialog's error handler. On failure, unless the
 * call is an update, the holders' current values are written to the artwork DAO with a null
 * artwork path. The IntRef objects are shared with the caller and the launched tasks, so all of
 * them see the values this callback writes.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.beer.MyApplication;
import app.beer.dao.AppDatabase;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class AlbumArtCallback implements Callback {
    /**
     * Selects the branch in both callbacks: 0 launches ArtworkUpdateTask after a download, and any
     * other value launches ArtworkColorUpdateTask; the two failure branches do identical work.
     */
    public final int variant;
    /**
     * When true, a failed request writes nothing, and the flag is forwarded to
     * ArtworkColorUpdateTask.
     */
    public final boolean $isUpdate;
    public final ChangeImageDialog $holder;
    /**
     * Nine mutable int holders, from here through $bodyTextColorDark, receive the palette results;
     * they keep whatever the caller stored when no usable image arrives.
     */
    public final IntRef $vibrant;
    public final IntRef $lightVibrant;
    public final IntRef $muted;
    public final IntRef $darkVibrant;
    public final IntRef $darkMuted;
    public final IntRef $lightMuted;
    public final IntRef $bodyTextColor;
    public final IntRef $titleTextColor;
    public final IntRef $bodyTextColorDark;
    public final AlbumAdapter $contextHolder;
    /**
     * Fallback for every palette color lookup when the palette has no color for a target.
     */
    public final int $defaultColor;
    /**
     * Starting title text color, replaced by the dark muted swatch's title color when that swatch
     * exists.
     */
    public final int $defaultTextColor;
    /**
     * Starting dark body text color, replaced by the dark muted swatch's body text color when that
     * swatch exists.
     */
    public final int $defaultBodyColor;
    /**
     * Passed unchanged to whichever update task is launched.
     */
    public final int $activeCount;

    /**
     * Arguments map in order: the nine IntRefs go to vibrant, light vibrant, muted, dark vibrant,
     * dark muted, light muted, body text, title text and dark body text; the five trailing ints
     * are the default color, default text color, default body color, active count and finally the
     * variant.
     */
    public AlbumArtCallback(boolean z, ChangeImageDialog changeImageDialog, IntRef intRef, IntRef intRef2, IntRef intRef3, IntRef intRef4, IntRef intRef5, IntRef intRef6, IntRef intRef7, IntRef intRef8, IntRef intRef9, AlbumAdapter albumAdapter, int i, int i2, int i3, int i4, int i5) {
        this.variant = i5;
        this.$isUpdate = z;
        this.$holder = changeImageDialog;
        this.$vibrant = intRef;
        this.$lightVibrant = intRef2;
        this.$muted = intRef3;
        this.$darkVibrant = intRef4;
        this.$darkMuted = intRef5;
        this.$lightMuted = intRef6;
        this.$bodyTextColor = intRef7;
        this.$titleTextColor = intRef8;
        this.$bodyTextColorDark = intRef9;
        this.$contextHolder = albumAdapter;
        this.$defaultColor = i;
        this.$defaultTextColor = i2;
        this.$defaultBodyColor = i3;
        this.$activeCount = i4;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        switch (this.variant) {
            case 0:
                // Only a first-time request records the fallback, so a failed fetch still stores
                // the holders' current colors for this media id, with no artwork path and an empty
                // string.
                if (!this.$isUpdate) {
                    AppContext appContext = MyApplication.appContext;
                    AppDatabase database = MyApplication.database;
                    // A missing database or DAO turns the failure into a silent no-op.
                    if (database != null) {
                        ArtworkDao dao = database.artworkDao();
                        if (dao != null) {
                            dao.updateArtwork(this.$holder.mediaId, null, this.$vibrant.element, this.$lightVibrant.element, this.$muted.element, this.$darkVibrant.element, this.$darkMuted.element, this.$lightMuted.element, this.$bodyTextColor.element, this.$titleTextColor.element, this.$bodyTextColorDark.element, "", 10);
                        }
                    }
                }
                return;
            default:
                if (!this.$isUpdate) {
                    AppContext appContext = MyApplication.appContext;
                    AppDatabase database = MyApplication.database;
                    if (database != null) {
                        ArtworkDao dao = database.artworkDao();
                        if (dao != null) {
                            dao.updateArtwork(this.$holder.mediaId, null, this.$vibrant.element, this.$lightVibrant.element, this.$muted.element, this.$darkVibrant.element, this.$darkMuted.element, this.$lightMuted.element, this.$bodyTextColor.element, this.$titleTextColor.element, this.$bodyTextColorDark.element, "", 10);
                        }
                    }
                }
                return;
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        try {
            // A non-2xx response is closed here because its body is never read, and no holder
            // changes and no task is launched.
            if (!response.isSuccessful()) { response.close(); return; }
            ChangeImageDialog holder = this.$holder;
            int bodyColor = this.$defaultBodyColor;
            int titleColor = this.$defaultTextColor;
            int defaultColor = this.$defaultColor;
            AlbumAdapter contextHolder = this.$contextHolder;
            switch (this.variant) {
                case 0: {
                    // bytes() buffers the whole body in memory; an IOException from it is rethrown
                    // by the outer catch.
                    byte[] bytes = response.body().bytes();
                    // Bodies of 10 bytes or fewer count as no image: nothing is saved, no color
                    // changes and no task is launched.
                    if (bytes != null && bytes.length > 10) {
                        Context context = contextHolder.context;
                        // Without a context the image is not saved and the task gets a null path,
                        // but color extraction still runs.
                        String path = context != null ? AppUtils.saveImageToFile(bytes, context) : null;
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
                        // An undecodable image leaves all nine holders unchanged, yet the update
                        // task below is still launched with the saved path.
                        if (bitmap != null) {
                            ColorPalette palette = new PaletteBuilder(bitmap).generate();
                            this.$vibrant.element = palette.colorFor(PaletteTarget.VIBRANT, defaultColor);
                            this.$muted.element = palette.colorFor(PaletteTarget.MUTED, defaultColor);
                            this.$lightVibrant.element = palette.colorFor(PaletteTarget.LIGHT_VIBRANT, defaultColor);
                            this.$lightMuted.element = palette.colorFor(PaletteTarget.LIGHT_MUTED, defaultColor);
                            PaletteTarget darkMutedTarget = PaletteTarget.DARK_MUTED;
                            this.$darkMuted.element = palette.colorFor(darkMutedTarget, defaultColor);
                            // $bodyTextColor receives the palette's dominant color, not a swatch
                            // text color.
                            this.$bodyTextColor.element = palette.dominantColor(defaultColor);
                            this.$darkVibrant.element = palette.colorFor(PaletteTarget.DARK_VIBRANT, defaultColor);
                            // Title and dark body text colors both come from the dark muted
                            // swatch, and ensureTextColors runs before each read. Example: with no
                            // dark muted swatch, the title holder gets $defaultTextColor and the
                            // dark body holder gets $defaultBodyColor.
                            PaletteSwatch swatch = palette.swatchFor(darkMutedTarget);
                            if (swatch != null) {
                                swatch.ensureTextColors();
                                titleColor = swatch.titleTextColor;
                            }
                            this.$titleTextColor.element = titleColor;
                            PaletteSwatch swatch2 = palette.swatchFor(darkMutedTarget);
                            if (swatch2 != null) {
                                swatch2.ensureTextColors();
                                bodyColor = swatch2.bodyTextColor;
                            }
                            this.$bodyTextColorDark.element = bodyColor;
                        }
                        SharedViewModel viewModel = holder.sharedViewModel;
                        SchedulerDispatcher dispatcher = DispatcherHolder.dispatcher;
                        IoScheduler scheduler = IoScheduler.INSTANCE;
                        // The task gets the dialog's shared view model, the saved path and the
                        // active count.
                        Coroutines.launch(Coroutines.scope(CoroutineContexts.combine(scheduler, holder.errorHandler)), null, null, new ArtworkUpdateTask(this.$activeCount, path, viewModel, this.$holder, null), 3);
                    }
                    return;
                }
                default: {
                    byte[] bytes = response.body().bytes();
                    if (bytes != null && bytes.length > 10) {
                        Context context = contextHolder.context;
                        String path = context != null ? AppUtils.saveImageToFile(bytes, context) : null;
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
                        if (bitmap != null) {
                            ColorPalette palette = new PaletteBuilder(bitmap).generate();
                            this.$vibrant.element = palette.colorFor(PaletteTarget.VIBRANT, defaultColor);
                            this.$muted.element = palette.colorFor(PaletteTarget.MUTED, defaultColor);
                            this.$lightVibrant.element = palette.colorFor(PaletteTarget.LIGHT_VIBRANT, defaultColor);
                            this.$lightMuted.element = palette.colorFor(PaletteTarget.LIGHT_MUTED, defaultColor);
                            PaletteTarget darkMutedTarget = PaletteTarget.DARK_MUTED;
                            this.$darkMuted.element = palette.colorFor(darkMutedTarget, defaultColor);
                            this.$bodyTextColor.element = palette.dominantColor(defaultColor);
                            this.$darkVibrant.element = palette.colorFor(PaletteTarget.DARK_VIBRANT, defaultColor);
                            PaletteSwatch swatch = palette.swatchFor(darkMutedTarget);
                            if (swatch != null) {
                                swatch.ensureTextColors();
                                titleColor = swatch.titleTextColor;
                            }
                            this.$titleTextColor.element = titleColor;
                            PaletteSwatch swatch2 = palette.swatchFor(darkMutedTarget);
                            if (swatch2 != null) {
                                swatch2.ensureTextColors();
                                bodyColor = swatch2.bodyTextColor;
                            }
                            this.$bodyTextColorDark.element = bodyColor;
                        }
                        SchedulerDispatcher dispatcher = DispatcherHolder.dispatcher;
                        IoScheduler scheduler = IoScheduler.INSTANCE;
                        ErrorHandler errorHandler = holder.errorHandler;
                        // Unlike variant 0, this task receives the update flag and all nine color
                        // holders, so it reads the colors just written above.
                        Coroutines.launch(Coroutines.scope(CoroutineContexts.combine(scheduler, errorHandler)), null, null,
                                new ArtworkColorUpdateTask(this.$isUpdate, this.$activeCount, path, this.$holder, this.$vibrant, this.$lightVibrant, this.$muted, this.$darkVibrant, this.$darkMuted, this.$lightMuted, this.$bodyTextColor, this.$titleTextColor, this.$bodyTextColorDark, null), 3);
                    }
                    return;
                }
            }
        } catch (Throwable undeclared) {
            // sneakyThrow never returns; the throw keyword only ends this path for Java's flow
            // rules, and the caught throwable, checked or not, leaves onResponse unwrapped.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows checked exceptions (such as the IOException from bytes()) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at runtime, so this cast performs no check and the throwable is thrown as it
        // is.
        throw (T) thrown;
    }
}

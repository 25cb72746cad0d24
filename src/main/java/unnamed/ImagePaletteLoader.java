/*
 * Downloads an artwork image, saves a copy, extracts palette colours into caller-owned Counter
 * holders, and writes them with the saved path to the colour table for item. create copies every
 * captured value into a new instance bound to a fresh continuation, and invoke builds one and runs
 * invokeSuspend directly. invokeSuspend never suspends: it blocks on the HTTP call, so it must run
 * off the main thread.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.beer.MyApplication;
import app.beer.dao.AppDatabase;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ImagePaletteLoader extends SuspendLambda implements Function2 {

    public final String imageUrl;

    public final ContextOwner contextHolder;

    /**
     * Each Counter is shared with the caller; results land in value, so the caller sees them once
     * the body finishes, and any holder left unset keeps its prior value.
     */
    public final Counter vibrantColor;

    public final int minBrightness;

    public final Counter mutedColor;

    public final Counter lightVibrantColor;

    public final Counter darkMutedColor;

    public final Counter vibrantColorBright;

    public final Counter mutedColorBright;

    public final Counter darkMutedColorBright;

    public final Counter lightVibrantColorBright;

    /**
     * Fallback for the bright swatch's primary text colour when that swatch is absent.
     */
    public final int defaultPosition;

    public final Counter lightMutedColorBright;

    /**
     * Fallback for the bright swatch's secondary text colour when that swatch is absent.
     */
    public final int defaultColor;

    public final MediaEntry item;

    public ImagePaletteLoader(final String imageUrl, final ContextOwner contextHolder, final Counter vibrantColor, final int minBrightness, final Counter mutedColor, final Counter lightVibrantColor, final Counter darkMutedColor,
            final Counter vibrantColorBright, final Counter mutedColorBright, final Counter darkMutedColorBright, final Counter lightVibrantColorBright, final int defaultPosition, final Counter lightMutedColorBright,
            final int defaultColor, final MediaEntry item, final Continuation continuation) {
        super(2, continuation);
        this.imageUrl = imageUrl;
        this.contextHolder = contextHolder;
        this.vibrantColor = vibrantColor;
        this.minBrightness = minBrightness;
        this.mutedColor = mutedColor;
        this.lightVibrantColor = lightVibrantColor;
        this.darkMutedColor = darkMutedColor;
        this.vibrantColorBright = vibrantColorBright;
        this.mutedColorBright = mutedColorBright;
        this.darkMutedColorBright = darkMutedColorBright;
        this.lightVibrantColorBright = lightVibrantColorBright;
        this.defaultPosition = defaultPosition;
        this.lightMutedColorBright = lightMutedColorBright;
        this.defaultColor = defaultColor;
        this.item = item;
    }

    @Override
    public final Continuation create(final Object value, final Continuation continuation) {
        final int defaultColor = this.defaultColor;
        final MediaEntry item = this.item;
        return new ImagePaletteLoader(this.imageUrl, this.contextHolder, this.vibrantColor, this.minBrightness, this.mutedColor, this.lightVibrantColor, this.darkMutedColor, this.vibrantColorBright, this.mutedColorBright, this.darkMutedColorBright, this.lightVibrantColorBright, this.defaultPosition, this.lightMutedColorBright, defaultColor, item, continuation);
    }

    @Override
    public final Object invoke(final Object scope, final Object continuation) {
        final ImagePaletteLoader loader = (ImagePaletteLoader)this.create((CoroutineScope)scope, (Continuation)continuation);
        final Unit unit = Unit.INSTANCE;
        // invokeSuspend runs to completion here, so invoke always returns Unit rather than a
        // suspension marker.
        loader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before any network work starts.
        ResultKt.throwOnFailure(result);
        final Request request = new Request.Builder().url(this.imageUrl).build();
        String savedPath = null;
        byte[] array;
        try {
            final CoroutineScopeHolder holder = MyApplication.scopeHolder;
            // execute blocks the current thread until the response arrives; an IOException is
            // printed and leaves array null, which skips everything below.
            // A non-successful status also leaves array null.
            final Response response = HttpClientHolder.getInstance().client().newCall(request).execute();
            if (response.isSuccessful()) {
                final ResponseBody body = response.body();
                Intrinsics.checkNotNull(body);
                array = body.bytes();
            } else {
                response.close();
                array = null;
            }
        }
        catch (IOException ex) {
            ex.printStackTrace();
            array = null;
        }
        // Bodies of 45 bytes or fewer count as no image: nothing is saved, decoded or written to
        // the database.
        if (array != null && array.length > 45) {
            final Context context = this.contextHolder.context;
            // Saving needs an application context; without one savedPath stays null, but palette
            // extraction and the database update still run.
            if (context != null) {
                final Context applicationContext = context.getApplicationContext();
                if (applicationContext != null) {
                    savedPath = ArtworkUtils.saveImage(array, applicationContext);
                }
            }
            final Bitmap decodeByteArray = BitmapFactory.decodeByteArray(array, 0, array.length);
            // If decoding fails, the Counters keep their previous values, and those are what the
            // database update below stores.
            if (decodeByteArray != null) {
                final ColorPalette palette = new PaletteBuilder(decodeByteArray).generate();
                // minBrightness is the fallback for every palette colour lookup, including the
                // dominant colour.
                final int fallback = this.minBrightness;
                this.vibrantColor.value = palette.getColor(PaletteTarget.VIBRANT, fallback);
                this.mutedColor.value = palette.getColor(PaletteTarget.MUTED, fallback);
                this.lightVibrantColor.value = palette.getColor(PaletteTarget.LIGHT_VIBRANT, fallback);
                this.darkMutedColor.value = palette.getColor(PaletteTarget.DARK_MUTED, fallback);
                this.vibrantColorBright.value = palette.getColor(PaletteTarget.BRIGHT, fallback);
                this.mutedColorBright.value = palette.getDominantColor(fallback);
                this.darkMutedColorBright.value = palette.getColor(PaletteTarget.DARK_BRIGHT, fallback);
                // Both text colours come from the BRIGHT swatch, which is looked up twice; when it
                // is missing they fall back to defaultPosition and defaultColor.
                final ColorSwatch swatch = palette.getSwatch(PaletteTarget.BRIGHT);
                int primary;
                if (swatch != null) {
                    swatch.computeTextColors();
                    primary = swatch.primaryTextColor;
                } else {
                    primary = this.defaultPosition;
                }
                this.lightVibrantColorBright.value = primary;
                final ColorSwatch secondSwatch = palette.getSwatch(PaletteTarget.BRIGHT);
                int secondary;
                if (secondSwatch != null) {
                    secondSwatch.computeTextColors();
                    secondary = secondSwatch.secondaryTextColor;
                } else {
                    secondary = this.defaultColor;
                }
                this.lightMutedColorBright.value = secondary;
            }
            final AppDatabase database = MyApplication.database;
            if (database != null) {
                final ColorDao dao = database.colorDao();
                if (dao != null) {
                    // item.id must be set; it is unboxed into the row key for updateColors.
                    final Integer id = this.item.id;
                    Intrinsics.checkNotNull(id);
                    final int itemId = id;
                    // Arguments are positional: darkMutedColorBright goes fourth and
                    // darkMutedColor sixth, so check the parameter order of updateColors before
                    // reordering any of them.
                    QueryResults.verify(dao.updateColors(itemId, new Integer(this.vibrantColor.value), new Integer(this.mutedColor.value), new Integer(this.lightVibrantColor.value), new Integer(this.darkMutedColorBright.value), new Integer(this.vibrantColorBright.value), new Integer(this.darkMutedColor.value), new Integer(this.mutedColorBright.value), new Integer(this.lightVibrantColorBright.value), new Integer(this.lightMutedColorBright.value), savedPath));
                }
            }
        }
        return Unit.INSTANCE;
    }
}

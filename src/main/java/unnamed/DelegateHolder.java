/*
 * Adapts one wrapped object, held in delegate, to many unrelated callback and factory interfaces.
 * Each method casts delegate to the one type it needs, so only the methods that match the delegate
 * chosen at construction can be called on a given instance. The delegate can be a reflection
 * container, a chart or playlist fragment, a Material or layout widget, a ContentInfo builder, a
 * WorkManager database, a Messenger, a menu host or a byte cursor. Most methods read or update
 * that delegate and return at once. onResponse/onFailure, bindViewHolder, parseWebvttCues and the
 * two WorkManager query methods hold most of the logic.
 */
package unnamed;

import android.content.ClipData;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.TypedValue;
import android.view.ContentInfo;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.WorkDatabase_Impl;

import app.beer.MainActivity;
import app.beer.R;
import app.beer.deezer.TrackInfo.Album;
import app.beer.deezer.TrackInfo.TrackData;
import app.beer.deezer.TrackInfo.TrackDatum;
import app.beer.model.Artist;
import app.beer.model.FileViewModel;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import java.lang.reflect.InvocationTargetException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds one untyped delegate and answers each interface call by casting it. A call whose method
 * expects a different delegate type fails with ClassCastException when delegate is non-null.
 */
public class DelegateHolder
        implements Factory, MenuPresenterCallback, Callback, Parser, Transformer, Lookup, Selector, Resolver, Loader, Renderer, Dispatcher, Converter, Reader, LogSink, ClassFinder, ChildAccessor {

    /**
     * Shared instance made with the no-argument constructor, so its delegate is null. It fits only
     * methods that never read delegate, such as accepts, the visitors that return null, and the
     * no-op event hooks.
     */
    public static final DelegateHolder INSTANCE = new DelegateHolder();

    /**
     * Set once by a constructor and read by nearly every method. Which methods work depends on
     * which constructor filled it.
     */
    public Object delegate;

    public DelegateHolder() {
    }

    /**
     * Delegate, provider and supplier keys are routed to the matching createFactory overload.
     * Every other key kind in this visitor returns null.
     */
    @Override
    public Object visitDelegateKey(DelegateKey delegateKey, Object obj) {
        return createFactory(delegateKey, obj);
    }

    @Override
    public Object visitNullableKey(NullableKey nullableKey, Object obj) {
        return null;
    }

    @Override
    public Object visitProviderKey(ProviderKey providerKey, Object obj) {
        return createFactory(providerKey, obj);
    }

    @Override
    public Object visitBaseDescriptor(BaseDescriptor baseDescriptor, Object obj) {
        return null;
    }

    @Override
    public Object visitEmptyValueKey(EmptyValueKey emptyValueKey, Object obj) {
        return null;
    }

    @Override
    public Object visitEmptyKey(EmptyKey emptyKey, Object obj) {
        return null;
    }

    @Override
    public Object visitUnusedKey(UnusedKey unusedKey, Object obj) {
        return null;
    }

    @Override
    public Object visitParameterKey(ParameterKey parameterKey, Object obj) {
        return null;
    }

    @Override
    public Object visitReceiverKey(ReceiverKey receiverKey, Object obj) {
        return null;
    }

    @Override
    public Object visitScriptKey(ScriptKey scriptKey, Object obj) {
        return null;
    }

    /**
     * Always rejects, whatever the string.
     */
    @Override
    public boolean accepts(String str) {
        return false;
    }

    @Override
    public Object visitSupplierKey(SupplierKey supplierKey, Object obj) {
        return createFactory(supplierKey, obj);
    }

    /**
     * Picks the accessor class from two facts: whether the property is mutable, and how many
     * receivers it has. For example, a non-null extensionReceiver with a null dispatchReceiver
     * gives a count of 1, which yields VarOneReceiver when mutable and LazyHolder otherwise.
     * delegate must be a Container.
     */
    @Override
    public Object createFactory(PropertyDescriptor propertyDescriptor, Object obj) {
        // Each receiver counts 1 when present, so the sum runs from 0 to 2.
        int receiverCount = (propertyDescriptor.extensionReceiver != null ? 1 : 0) + (propertyDescriptor.dispatchReceiver != null ? 1 : 0);
        if (propertyDescriptor.mutable) {
            if (receiverCount == 0) {
                return new VarNoReceiver((Container) this.delegate, propertyDescriptor);
            }
            if (receiverCount == 1) {
                return new VarOneReceiver((Container) this.delegate, propertyDescriptor);
            }
            if (receiverCount == 2) {
                return new VarTwoReceiver((Container) this.delegate, propertyDescriptor);
            }
        } else {
            if (receiverCount == 0) {
                return new ValNoReceiver((Container) this.delegate, propertyDescriptor);
            }
            if (receiverCount == 1) {
                return new LazyHolder((Container) this.delegate, propertyDescriptor);
            }
            if (receiverCount == 2) {
                return new ValTwoReceiver((Container) this.delegate, propertyDescriptor);
            }
        }
        // Reached only when no count branch above returned a value.
        throw new CoroutinesInternalError("Unsupported property: ".concat(String.valueOf(propertyDescriptor)));
    }

    /**
     * Constructors always get a ContainerFactory bound to the same Container delegate, and obj is
     * ignored.
     */
    @Override
    public Object createFactory(ConstructorDescriptor constructorDescriptor, Object obj) {
        return new ContainerFactory((Container) this.delegate, constructorDescriptor);
    }

    @Override
    public ClassFinder lookupNone(MutabilityType sugarClassId, ModuleDescriptor moduleDescriptor) {
        return null;
    }

    /**
     * Searches every package fragment that the PackageProvider delegate holds for the class id's
     * package. The first ClassLookupFragment whose class table knows the id wins, and null means
     * no fragment had it.
     */
    @Override
    public ClassEntry findClass(MutabilityType classId) {
        PackageName packageName = classId.getPackageFqName();
        // Fragments that are not ClassLookupFragment are skipped, so the order returned by
        // packageFragments decides which match is found first.
        for (PackageFragment fragment : (ArrayList<PackageFragment>) Helpers.packageFragments((PackageProvider) this.delegate, packageName)) {
            if (fragment instanceof ClassLookupFragment) {
                ClassEntry entry = ((ClassLookupFragment) fragment).classes.findClass(classId);
                if (entry != null) {
                    return entry;
                }
            }
        }
        return null;
    }

    /**
     * These three event hooks do nothing, so calls to them are harmless for any delegate.
     */
    @Override
    public void onEvent(ModuleDescriptor moduleDescriptor, EventPayload eventPayload) {
    }

    @Override
    public void onRecord(ModuleDescriptor moduleDescriptor, MutabilityType metaClassId, ModuleDescriptor moduleDescriptor2) {
    }

    @Override
    public void onReset() {
    }

    /**
     * Turns a chart-track reply into FileViewModel rows and shows them in the ChartFragment
     * delegate. A null body, null data or an empty list falls through to the "no tracks" branch
     * below. Each isReady check stops the work when the fragment is no longer ready.
     */
    @Override // retrofit2.Callback
    public void onResponse(Call call, Response response) {
        ChartFragment chartFragment = (ChartFragment) this.delegate;
        if (chartFragment.isReady()) {
            TrackData trackData = (TrackData) response.body();
            ArrayList arrayList = new ArrayList();
            // Both a null body and a body with null data skip straight to the empty-state
            // handling.
            if ((trackData != null ? trackData.getData() : null) != null) {
                List<TrackDatum> tracks = trackData.getData();
                // A non-empty list is needed here, and readiness is checked again before any rows
                // are built.
                if ((tracks == null || tracks.size() != 0) && chartFragment.isReady()) {
                    List<TrackDatum> countList = trackData.getData();
                    Integer count = countList != null ? Integer.valueOf(countList.size()) : null;
                    // The list size is unboxed once, and every later field read re-fetches
                    // getData() and guards each element and nested object against null.
                    int intValue = count;
                    for (int i = 0; i < intValue; i++) {
                        FileViewModel fileViewModel = new FileViewModel();
                        List<TrackDatum> titleList = trackData.getData();
                        TrackDatum titleDatum;
                        // A null title, artist or album only leaves that field null; the row is
                        // still added.
                        fileViewModel.setTitle(titleList != null && (titleDatum = titleList.get(i)) != null ? titleDatum.getTitle() : null);
                        fileViewModel.setFileType("FILE");
                        fileViewModel.source = TrackSource.REMOTE;
                        List<TrackDatum> artistList = trackData.getData();
                        TrackDatum artistDatum;
                        app.beer.deezer.TrackInfo.Artist artist;
                        fileViewModel.artistName = artistList != null && (artistDatum = artistList.get(i)) != null && (artist = artistDatum.getArtist()) != null ? artist.getName() : null;
                        List<TrackDatum> albumList = trackData.getData();
                        TrackDatum albumDatum;
                        Album album;
                        fileViewModel.albumName = albumList != null && (albumDatum = albumList.get(i)) != null && (album = albumDatum.getAlbum()) != null ? album.getTitle() : null;
                        List<TrackDatum> albumArtistList = trackData.getData();
                        TrackDatum albumArtistDatum;
                        app.beer.deezer.TrackInfo.Artist albumArtist;
                        fileViewModel.albumArtist = albumArtistList != null && (albumArtistDatum = albumArtistList.get(i)) != null && (albumArtist = albumArtistDatum.getArtist()) != null ? albumArtist.getName() : null;
                        fileViewModel.displayTitle = fileViewModel.getTitle();
                        List<TrackDatum> albumIdList = trackData.getData();
                        TrackDatum albumIdDatum;
                        Album idAlbum;
                        fileViewModel.albumId = albumIdList != null && (albumIdDatum = albumIdList.get(i)) != null && (idAlbum = albumIdDatum.getAlbum()) != null ? idAlbum.getId() : null;
                        List<TrackDatum> artistIdList = trackData.getData();
                        TrackDatum artistIdDatum;
                        app.beer.deezer.TrackInfo.Artist idArtist;
                        fileViewModel.artistId = artistIdList != null && (artistIdDatum = artistIdList.get(i)) != null && (idArtist = artistIdDatum.getArtist()) != null ? idArtist.getId() : null;
                        fileViewModel.subtitle = "Online track";
                        List<TrackDatum> trackIdList = trackData.getData();
                        TrackDatum trackIdDatum;
                        fileViewModel.trackId = trackIdList != null && (trackIdDatum = trackIdList.get(i)) != null ? trackIdDatum.getId() : null;
                        fileViewModel.searchKey = Strings.concat(fileViewModel.getTitle(), fileViewModel.artistName);
                        List<TrackDatum> pictureList = trackData.getData();
                        TrackDatum pictureDatum;
                        app.beer.deezer.TrackInfo.Artist pictureArtist;
                        fileViewModel.artistPicture = pictureList != null && (pictureDatum = pictureList.get(i)) != null && (pictureArtist = pictureDatum.getArtist()) != null ? pictureArtist.getPictureBig() : null;
                        List<TrackDatum> durationList = trackData.getData();
                        TrackDatum durationDatum;
                        Integer duration = durationList != null && (durationDatum = durationList.get(i)) != null ? durationDatum.getDuration() : null;
                        if (duration != null) {
                            // The reply gives duration in seconds, so it is widened to long before
                            // scaling. For example, 215 becomes 215000 ms and is then formatted
                            // for display.
                            long durationMs = (long) duration.intValue() * 1000;
                            fileViewModel.durationMs = durationMs;
                            fileViewModel.durationText = Helpers.formatDuration(durationMs);
                        }
                        fileViewModel.online = Boolean.TRUE;
                        List<TrackDatum> coverList = trackData.getData();
                        TrackDatum coverDatum;
                        Album coverAlbum;
                        fileViewModel.coverUrl = coverList != null && (coverDatum = coverList.get(i)) != null && (coverAlbum = coverDatum.getAlbum()) != null ? coverAlbum.getCoverBig() : null;
                        // Takes the next value of the app-wide MainActivity counter, so indices
                        // keep rising across replies rather than restarting at 0.
                        fileViewModel.index = MainActivity.trackCounter++;
                        AppLogger logger = LogHolder.logger;
                        logger.tag("Rilds: ");
                        logger.log(Strings.concat3(fileViewModel.displayTitle, "  ", fileViewModel.durationText));
                        arrayList.add(fileViewModel);
                    }
                    ChartTrackAdapter trackAdapter = chartFragment.trackAdapter;
                    // The adapter is created once and stored on the fragment, and later replies
                    // reuse it. In both branches the RecyclerView is (re)attached and the full
                    // item list replaced.
                    if (trackAdapter == null) {
                        ChartTrackAdapter newAdapter = chartFragment.trackAdapter = new ChartTrackAdapter(chartFragment);
                        RecyclerView recyclerView = chartFragment.tracksRecycler;
                        if (recyclerView != null) {
                            recyclerView.setAdapter(newAdapter);
                        }
                        ListAdapterBase listAdapter = chartFragment.trackAdapter;
                        listAdapter.setItems(arrayList);
                    } else {
                        RecyclerView recyclerView = chartFragment.tracksRecycler;
                        if (recyclerView != null) {
                            recyclerView.setAdapter(trackAdapter);
                        }
                        ListAdapterBase listAdapter = chartFragment.trackAdapter;
                        listAdapter.setItems(arrayList);
                    }
                    View recyclerView = chartFragment.tracksRecycler;
                    if (recyclerView != null) {
                        recyclerView.setVisibility(0);
                    }
                    View view = chartFragment.artistTitleLayout;
                    if (view != null) {
                        view.setVisibility(0);
                    }
                    View view2 = chartFragment.moreTracks;
                    if (view2 != null) {
                        view2.setVisibility(0);
                    }
                    // After the rows are set, the list, title and "more" views get the same
                    // visibility value, and the shimmer placeholder is given the value used for
                    // hiding.
                    ShimmerFrameLayout shimmerFrameLayout = chartFragment.tracksShimmer;
                    if (shimmerFrameLayout != null) {
                        shimmerFrameLayout.b();
                    }
                    ShimmerFrameLayout shimmerFrameLayout2 = chartFragment.tracksShimmer;
                    if (shimmerFrameLayout2 != null) {
                        shimmerFrameLayout2.setVisibility(8);
                    }
                    AppLogger logger = LogHolder.logger;
                    logger.tag("Top tracks adapter: ");
                    logger.log("SETUP FINISHED");
                    return;
                }
            }
            // Empty-state path: hides the list, title, "more" control and shimmer, which leaves
            // none of the track views visible.
            if (chartFragment.isReady()) {
                AppLogger logger = LogHolder.logger;
                logger.tag("Playlists: ");
                logger.log("no tracks");
                View recyclerView = chartFragment.tracksRecycler;
                if (recyclerView != null) {
                    recyclerView.setVisibility(8);
                }
                View view = chartFragment.artistTitleLayout;
                if (view != null) {
                    view.setVisibility(8);
                }
                View view2 = chartFragment.moreTracks;
                if (view2 != null) {
                    view2.setVisibility(8);
                }
                ShimmerFrameLayout shimmerFrameLayout = chartFragment.tracksShimmer;
                if (shimmerFrameLayout != null) {
                    shimmerFrameLayout.b();
                }
                ShimmerFrameLayout shimmerFrameLayout2 = chartFragment.tracksShimmer;
                if (shimmerFrameLayout2 != null) {
                    shimmerFrameLayout2.setVisibility(8);
                }
            }
        }
    }

    /**
     * Logs the error message, then applies the same hiding as the empty-reply branch when the
     * fragment is still ready.
     */
    @Override // retrofit2.Callback
    public void onFailure(Call call, Throwable th) {
        AppLogger logger = LogHolder.logger;
        logger.tag("Tracks: ");
        logger.log(Pairs.of("error", th.getMessage()));
        ChartFragment chartFragment = (ChartFragment) this.delegate;
        if (chartFragment.isReady()) {
            View recyclerView = chartFragment.tracksRecycler;
            if (recyclerView != null) {
                recyclerView.setVisibility(8);
            }
            View view = chartFragment.artistTitleLayout;
            if (view != null) {
                view.setVisibility(8);
            }
            View view2 = chartFragment.moreTracks;
            if (view2 != null) {
                view2.setVisibility(8);
            }
            ShimmerFrameLayout shimmerFrameLayout = chartFragment.tracksShimmer;
            if (shimmerFrameLayout != null) {
                shimmerFrameLayout.b();
            }
            ShimmerFrameLayout shimmerFrameLayout2 = chartFragment.tracksShimmer;
            if (shimmerFrameLayout2 != null) {
                shimmerFrameLayout2.setVisibility(8);
            }
        }
    }

    /**
     * Styles the two chips of the album/artist info screen. Position 0 is the "clouds" chip and
     * position 1 the "more" chip, while any other position is left untouched. delegate must be an
     * AlbumArtistInfoFragment.
     */
    @Override
    public void bindViewHolder(ItemHolder itemHolder, int i) {
        AlbumArtistInfoFragment albumArtistInfoFragment = (AlbumArtistInfoFragment) this.delegate;
        if (i == 0) {
            GradientDrawable selectedDrawable = new GradientDrawable();
            GradientDrawable gradientDrawable = new GradientDrawable();
            TypedValue typedValue = new TypedValue();
            albumArtistInfoFragment.requireContext().getTheme().resolveAttribute(R.attr.metaColor, typedValue, true);
            Artist artist = albumArtistInfoFragment.artist;
            // Starts from the artist's base colour. Only when accentColor equals baseColor is the
            // colour replaced by the brightened accent, or by null when there is no artist or
            // accent.
            Number number = artist != null ? artist.baseColor : null;
            // Worked example: with base and accent both 0xFF336699, the HSV value 0.6 (0x99/255)
            // becomes 0.78, which gives a lighter blue for the unselected chip.
            if (Checks.equal(artist != null ? artist.accentColor : null, artist != null ? artist.baseColor : null)) {
                Artist artist2 = albumArtistInfoFragment.artist;
                if (artist2 != null) {
                    Number accentColor = artist2.accentColor;
                    if (accentColor != null) {
                        int intValue = accentColor.intValue();
                        float[] hsv = new float[3];
                        Color.colorToHSV(intValue, hsv);
                        // brighten the accent colour
                        hsv[2] = hsv[2] * 1.3f;
                        number = Integer.valueOf(Color.HSVToColor(hsv));
                    } else {
                        number = null;
                    }
                } else {
                    number = null;
                }
            }
            Number backgroundColor = albumArtistInfoFragment.backgroundColor;
            if (backgroundColor != null) {
                selectedDrawable.setColor(backgroundColor.intValue());
            }
            // At position 0 a null colour leaves the unselected drawable with no fill set, unlike
            // position 1, which falls back to the theme's metaColor.
            if (number != null) {
                gradientDrawable.setColor(number.intValue());
            }
            // GradientDrawable radii come in x,y pairs for top-left, top-right, bottom-right and
            // bottom-left. So only the top corners are rounded to 40 px, and the bottom ones stay
            // square.
            selectedDrawable.setCornerRadii(new float[]{40.0f, 40.0f, 40.0f, 40.0f, 0.0f, 0.0f, 0.0f, 0.0f});
            gradientDrawable.setCornerRadii(new float[]{40.0f, 40.0f, 40.0f, 40.0f, 0.0f, 0.0f, 0.0f, 0.0f});
            // StateListDrawable uses the first entry that matches, so the selected drawable must
            // be added before the other one.
            StateListDrawable stateListDrawable = new StateListDrawable();
            stateListDrawable.addState(new int[]{android.R.attr.state_selected}, selectedDrawable);
            stateListDrawable.addState(new int[]{-16842913}, gradientDrawable);
            itemHolder.setTitle(albumArtistInfoFragment.getString(R.string.clouds));
            itemHolder.chip.setGravity(8388611);
            itemHolder.chip.setBackground(stateListDrawable);
            return;
        }
        if (i == 1) {
            GradientDrawable selectedDrawable = new GradientDrawable();
            GradientDrawable gradientDrawable = new GradientDrawable();
            TypedValue typedValue = new TypedValue();
            albumArtistInfoFragment.requireContext().getTheme().resolveAttribute(R.attr.metaColor, typedValue, true);
            int metaColor = typedValue.data;
            TypedValue typedValue2 = new TypedValue();
            albumArtistInfoFragment.requireContext().getTheme().resolveAttribute(R.attr.metaColor, typedValue2, true);
            Artist artist = albumArtistInfoFragment.artist;
            Number number = artist != null ? artist.baseColor : null;
            if (Checks.equal(artist != null ? artist.accentColor : null, artist != null ? artist.baseColor : null)) {
                Artist artist2 = albumArtistInfoFragment.artist;
                if (artist2 != null) {
                    Number accentColor = artist2.accentColor;
                    if (accentColor != null) {
                        int intValue = accentColor.intValue();
                        float[] hsv = new float[3];
                        Color.colorToHSV(intValue, hsv);
                        // brighten the accent colour
                        hsv[2] = hsv[2] * 1.3f;
                        number = Integer.valueOf(Color.HSVToColor(hsv));
                    } else {
                        number = null;
                    }
                } else {
                    number = null;
                }
            }
            Number backgroundColor = albumArtistInfoFragment.backgroundColor;
            if (backgroundColor != null) {
                selectedDrawable.setColor(backgroundColor.intValue());
            }
            // The theme's metaColor is the fallback when there is no artist colour, so the "more"
            // chip always gets a fill.
            if (number != null) {
                gradientDrawable.setColor(number.intValue());
            } else {
                gradientDrawable.setColor(metaColor);
            }
            selectedDrawable.setCornerRadii(new float[]{40.0f, 40.0f, 40.0f, 40.0f, 0.0f, 0.0f, 0.0f, 0.0f});
            gradientDrawable.setCornerRadii(new float[]{40.0f, 40.0f, 40.0f, 40.0f, 0.0f, 0.0f, 0.0f, 0.0f});
            StateListDrawable stateListDrawable = new StateListDrawable();
            stateListDrawable.addState(new int[]{android.R.attr.state_selected}, selectedDrawable);
            stateListDrawable.addState(new int[]{-16842913}, gradientDrawable);
            itemHolder.chip.setBackground(stateListDrawable);
            itemHolder.setTitle(albumArtistInfoFragment.getString(R.string.more));
        }
    }

    /**
     * Filters the PlaylistTracksFragment adapter by the given text. An unchanged value returns
     * early, so repeated identical calls do not re-filter.
     */
    @Override
    public void log(String str) {
        PlayListTracksFragment playListTracksFragment = (PlayListTracksFragment) this.delegate;
        if (Checks.equal(str, playListTracksFragment.headerTitle)) {
            return;
        }
        playListTracksFragment.headerTitle = str;
        // trim leading and trailing whitespace
        int end = str.length() - 1;
        // The loop first moves start past blank characters, then moves end back past them. For
        // example, "  ab " ends with start 2 and end 3, which gives "ab".
        int start = 0;
        boolean startFound = false;
        while (start <= end) {
            // A character counts as blank when Checks.compare against 32 is not positive, so space
            // and control characters are trimmed.
            boolean isBlank = Checks.compare(str.charAt(!startFound ? start : end), 32) <= 0;
            if (!startFound) {
                if (!isBlank) {
                    startFound = true;
                    continue;
                }
                start++;
                continue;
            }
            if (!isBlank) {
                break;
            }
            end--;
        }
        // Filtering runs with the untrimmed headerTitle; the trimmed text only chooses the branch,
        // and an adapter that is still null skips filtering.
        if (Checks.equal(str.subSequence(start, end + 1).toString(), "")) {
            PlaylistTrackAdapter playlistTrackAdapter = playListTracksFragment.adapter;
            if (playlistTrackAdapter != null) {
                new MultiFilter(playlistTrackAdapter, 2).filter(playListTracksFragment.headerTitle);
            }
        } else {
            PlaylistTrackAdapter playlistTrackAdapter2 = playListTracksFragment.adapter;
            if (playlistTrackAdapter2 != null) {
                new MultiFilter(playlistTrackAdapter2, 2).filter(playListTracksFragment.headerTitle);
            }
        }
    }

    @Override
    public int getCollapsedWidth() {
        return ((ExtendedFloatingActionButton) this.delegate).getCollapsedSize();
    }

    @Override
    public View getChildAt(int i) {
        return ((LayoutManagerBase) this.delegate).getChildAt(i);
    }

    @Override
    public int getCollapsedPaddingStart() {
        return ((ExtendedFloatingActionButton) this.delegate).getCollapsedPadding();
    }

    @Override
    public int getCollapsedHeight() {
        return ((ExtendedFloatingActionButton) this.delegate).getCollapsedSize();
    }

    /**
     * Picks an array reader by metadata field name. "data" and "filePartClassNames" get mode 0,
     * "strings" gets mode 1, and any other name returns null so that array is not read.
     */
    @Override
    public ArrayValueVisitor selectReader(ModuleDescriptor moduleDescriptor) {
        String asString = moduleDescriptor.asString();
        if (!"data".equals(asString) && !"filePartClassNames".equals(asString)) {
            if ("strings".equals(asString)) {
                return new MetadataArrayReader(this, 1);
            }
            return null;
        }
        return new MetadataArrayReader(this, 0);
    }

    /**
     * Subtracts the layout manager's first position from its width field. delegate must be a
     * LayoutManagerBase.
     */
    @Override
    public int getFirstVisiblePosition() {
        LayoutManagerBase layoutManager = (LayoutManagerBase) this.delegate;
        return layoutManager.width - layoutManager.getFirstPosition();
    }

    /**
     * Builds square layout params from the collapsed size of the ExtendedFloatingActionButton
     * delegate.
     */
    @Override
    public ViewGroup.LayoutParams createLayoutParams() {
        ExtendedFloatingActionButton extendedFloatingActionButton = (ExtendedFloatingActionButton) this.delegate;
        return new ViewGroup.LayoutParams(extendedFloatingActionButton.getCollapsedSize(), extendedFloatingActionButton.getCollapsedSize());
    }

    /**
     * Sends a hint to the JsScope target of the Pager's tagged driver delegate.
     */
    @Override
    public void subscribe(Hint hint) {
        Pager pager = (Pager) this.delegate;
        CacheDriverDelegate cacheDriverDelegate = pager.tagged;
        PrefetchHint prefetchHint = null;
        // Only a PrefetchHint is passed as the typed argument, and other hints send null there.
        // The original hint still travels inside the HintCallback.
        if (hint instanceof PrefetchHint) {
            prefetchHint = (PrefetchHint) hint;
        }
        ((JsScope) cacheDriverDelegate.target).dispatch(prefetchHint, new HintCallback(hint));
    }

    @Override
    public int getChildCount() {
        return ((LayoutManagerBase) this.delegate).getChildCount();
    }

    /**
     * Change listeners are told only when applyTypeface reports that the typeface was taken, with
     * notifyChanged called with false.
     */
    @Override
    public void onTypefaceLoaded(Typeface typeface) {
        TypefaceHolder typefaceHolder = (TypefaceHolder) this.delegate;
        if (typefaceHolder.applyTypeface(typeface)) {
            typefaceHolder.notifyChanged(false);
        }
    }

    /**
     * This setter, setFlags, setExtras and build all work on the ContentInfo.Builder made by the
     * (ClipData, int) constructor, so they suit only that instance.
     */
    @Override
    public void setContentUri(Uri uri) {
        ContentInfoHelper.setLinkUri((ContentInfo.Builder) this.delegate, uri);
    }

    @Override
    public int indexOfChild(View view) {
        // Returns the child's outer right bound: its decorated right edge plus its right margin,
        // read from ManagedLayoutParams.
        ManagedLayoutParams managedLayoutParams = (ManagedLayoutParams) view.getLayoutParams();
        return LayoutManagerBase.getDecoratedRight(view) + managedLayoutParams.rightMargin;
    }

    /**
     * Constant modifiers pass through unchanged. Any other modifier is wrapped to scale by the
     * negated width of the Drawable2 delegate.
     */
    public Modifier negateIfNeeded(Modifier modifier) {
        return !(modifier instanceof Constant) ? new ScaledModifier(-((Drawable2) this.delegate).getWidth(), modifier) : modifier;
    }

    /**
     * Fills each work-spec id's list in the map with the progress values stored for it. Empty maps
     * return at once, and keys with no row keep their lists unchanged.
     */
    public void queryProgress(HashMap hashMap) {
        Set<String> keySet = hashMap.keySet();
        if (keySet.isEmpty()) {
            return;
        }
        // Maps above 999 keys are not queried here; they are handed to ViewFinder.processChunked,
        // and QueryChunk mode 1 routes back to this method.
        if (hashMap.size() > 999) {
            ViewFinder.processChunked(hashMap, new QueryChunk(this, 1));
            return;
        }
        // SqlPlaceholders.append writes the IN list body for size values. The bind loop then fills
        // positions 1 to size in key-set iteration order, since SQLite binding is 1-based.
        StringBuilder m = Strings.builderOf("SELECT `progress`,`work_spec_id` FROM `WorkProgress` WHERE `work_spec_id` IN (");
        int size = keySet.size();
        SqlPlaceholders.append(size, m);
        BoundQuery acquire = BoundQuery.acquire(size, m.append(")").toString());
        int i = 1;
        for (String str : keySet) {
            acquire.bindString(i, str);
            i++;
        }
        // The finally block closes the cursor on every path, including the early return when the
        // id column is missing.
        Cursor query = DatabaseQueries.query((WorkDatabase_Impl) this.delegate, acquire, false);
        try {
            int columnIndex = CursorColumns.indexOf(query, "work_spec_id");
            if (columnIndex == -1) {
                return;
            }
            while (query.moveToNext()) {
                // Rows whose id maps to no list are skipped.
                ArrayList progressList = (ArrayList) hashMap.get(query.getString(columnIndex));
                if (progressList != null) {
                    // Column 0 is progress because it comes first in the SELECT. Its blob is
                    // decoded into work data and appended.
                    byte[] blob = query.getBlob(0);
                    WorkData data = WorkData.EMPTY;
                    progressList.add(WorkDataCodec.fromBytes(blob));
                }
            }
        } finally {
            query.close();
        }
    }

    @Override
    public void setFlags(int i) {
        ContentInfoHelper.setFlags((ContentInfo.Builder) this.delegate, i);
    }

    /**
     * Finds the window panel that owns the closing menu, or the root menu when a submenu is
     * closing, and updates its open state. If no panel matches, nothing happens.
     */
    @Override
    public void onCloseMenu(MenuBuilder menuBuilder, boolean allMenusAreClosing) {
        MenuBuilder rootMenu = menuBuilder.getRootMenu();
        int i = 0;
        // A submenu is recognised by differing from its root menu; the search then uses the root
        // menu.
        boolean isSubMenu = rootMenu != menuBuilder;
        if (isSubMenu) {
            menuBuilder = rootMenu;
        }
        MenuDelegate menuDelegate = (MenuDelegate) this.delegate;
        Panel[] panelArr = menuDelegate.panels;
        // A null panels array counts as length 0, so the loop ends at once with no panel.
        int length = panelArr != null ? panelArr.length : 0;
        Panel panel;
        while (true) {
            if (i >= length) {
                panel = null;
                break;
            }
            panel = panelArr[i];
            if (panel != null && panel.menu == menuBuilder) {
                break;
            }
            i++;
        }
        // For a submenu the panel is closed against the root menu and then marked open with true.
        // A root menu passes allMenusAreClosing through unchanged.
        if (panel != null) {
            if (isSubMenu) {
                menuDelegate.closePanel(panel.featureId, panel, rootMenu);
                menuDelegate.setPanelOpen(panel, true);
            } else {
                menuDelegate.setPanelOpen(panel, allMenusAreClosing);
            }
        }
    }

    @Override
    public int getCollapsedPaddingEnd() {
        return ((ExtendedFloatingActionButton) this.delegate).getCollapsedPadding();
    }

    @Override
    public void setExtras(Bundle bundle) {
        ContentInfoHelper.setExtras((ContentInfo.Builder) this.delegate, bundle);
    }

    /**
     * Returns the child's outer left bound: its decorated left edge minus its left margin.
     */
    @Override
    public int getPositionOf(View view) {
        ManagedLayoutParams managedLayoutParams = (ManagedLayoutParams) view.getLayoutParams();
        return LayoutManagerBase.getDecoratedLeft(view) - managedLayoutParams.leftMargin;
    }

    /**
     * Stores selected annotation arguments on the MetadataHolder delegate and ignores other names.
     */
    @Override
    public void setMetadataField(ModuleDescriptor moduleDescriptor, Object obj) {
        String asString = moduleDescriptor.asString();
        if ("version".equals(asString)) {
            // A "version" value that is not an int[] is ignored, which keeps the previous value. A
            // non-String multifileClassName instead clears the field to null.
            if (obj instanceof int[]) {
                ((MetadataHolder) this.delegate).version = (int[]) obj;
            }
        } else if ("multifileClassName".equals(asString)) {
            ((MetadataHolder) this.delegate).multifileClassName = obj instanceof String ? (String) obj : null;
        }
    }

    /**
     * Packs a children-changed notice into a Bundle and sends it as message code 3. A list that is
     * not already an ArrayList is copied into one, and a null list leaves the item-list key out.
     */
    public void notifyChildrenChanged(String mediaId, List list, Bundle options) throws RemoteException {
        Bundle bundle = new Bundle();
        bundle.putString("data_media_item_id", mediaId);
        bundle.putBundle("data_options", options);
        // The notify-children options entry is always sent as null.
        bundle.putBundle("data_notify_children_changed_options", null);
        if (list != null) {
            bundle.putParcelableArrayList("data_media_item_list",
                    list instanceof ArrayList ? (ArrayList) list : new ArrayList<>(list));
        }
        send(3, bundle);
    }

    /**
     * Every message carries arg1 = 2 and the bundle as data. delegate must be a Messenger, and its
     * RemoteException reaches the caller.
     */
    public void send(int i, Bundle bundle) throws RemoteException {
        Message message = Message.obtain();
        message.what = i;
        message.arg1 = 2;
        message.setData(bundle);
        ((Messenger) this.delegate).send(message);
    }

    /**
     * Copies the seven fields of the SnapshotSource delegate into a new Snapshot.
     */
    @Override
    public Object createSnapshot() {
        Object none = Snapshot.NONE;
        SnapshotSource snapshotSource = (SnapshotSource) this.delegate;
        EdgeValue top = (EdgeValue) snapshotSource.top;
        SideValue left = (SideValue) snapshotSource.left;
        SideValue right = (SideValue) snapshotSource.right;
        EdgeValue bottom = (EdgeValue) snapshotSource.bottom;
        EdgeValue start = (EdgeValue) snapshotSource.start;
        EdgeValue end = (EdgeValue) snapshotSource.end;
        MediaSessionHolder layoutRect = (MediaSessionHolder) snapshotSource.layoutRect;
        // The constructor order (top, bottom, start, end, left, right, rect) differs from the
        // order the fields are read in. Keep it matched to Snapshot's parameters.
        return new Snapshot(top, bottom, start, end, left, right, layoutRect);
    }

    /**
     * Obtains message 3 from the engine queue of the JobHolder's host and dispatches it; the
     * request itself is not used.
     */
    @Override
    public void onPrepare(Request request) {
        ((JobHolder) this.delegate).host.engine.queue.obtain(3).dispatch();
    }

    /**
     * Parses MP4-embedded WebVTT bytes from offset to offset+length into cues and emits them as
     * one SubtitleFrame. delegate must be the ByteCursor made by constructor code 23.
     */
    @Override
    public void parseWebvttCues(byte[] bArr, int offset, int length, WebvttContext webvttContext, ValueConsumer valueConsumer) {
        ByteCursor byteCursor = (ByteCursor) this.delegate;
        // The limit is set to offset+length before the position moves, so reads cannot pass the
        // given slice.
        byteCursor.reset(offset + length, bArr);
        byteCursor.setPosition(offset);
        ArrayList arrayList = new ArrayList();
        while (byteCursor.remaining() > 0) {
            // Every top-level box needs at least 8 header bytes, size then type. A box of any
            // other type is skipped by its size minus that header.
            Validation.checkArgument("Incomplete Mp4Webvtt Top Level box header found.", byteCursor.remaining() >= 8);
            int boxSize = byteCursor.readInt();
            // "vttc" box
            if (byteCursor.readInt() == 1987343459) {
                int remaining = boxSize - 8;
                CharSequence charSequence = null;
                CueBuilder cueBuilder = null;
                while (remaining > 0) {
                    Validation.checkArgument("Incomplete vtt cue box header found.", remaining >= 8);
                    int childSize = byteCursor.readInt();
                    int childType = byteCursor.readInt();
                    remaining -= 8;
                    int payloadSize = childSize - 8;
                    String encodingName = TextEncoding.NAME;
                    // The child payload is decoded as UTF-8 straight from the cursor's current
                    // position, then skipped. For example, a 20-byte child leaves 12 payload
                    // bytes.
                    String str = new String(byteCursor.data, byteCursor.position, payloadSize, StandardCharsets.UTF_8);
                    byteCursor.skip(payloadSize);
                    remaining -= payloadSize;
                    // "sttg" settings box
                    if (childType == 1937011815) {
                        CueInfoBuilder builder = new CueInfoBuilder();
                        CueParser.parseCue(str, builder);
                        cueBuilder = builder.build();
                    // "payl" payload box
                    } else if (childType == 1885436268) {
                        charSequence = CueParser.parseCueText(null, str.trim(), Collections.emptyList());
                    }
                }
                // A vttc box with no payload child still gives a cue, with empty text. If a box
                // has several payload children, the last one's text is kept.
                if (charSequence == null) {
                    charSequence = "";
                }
                // A cue built from parsed settings keeps them and takes the text.
                if (cueBuilder != null) {
                    cueBuilder.text = charSequence;
                    arrayList.add(cueBuilder.build());
                } else {
                    Pattern pattern = CueParser.PATTERN;
                    CueInfoBuilder cueInfoBuilder = new CueInfoBuilder();
                    cueInfoBuilder.text = charSequence;
                    arrayList.add(cueInfoBuilder.build().build());
                }
            } else {
                byteCursor.skip(boxSize - 8);
            }
        }
        // All cues from the input go into a single frame, with both timestamps set to the same
        // fixed constant.
        valueConsumer.accept(new SubtitleFrame(-9223372036854775807L, -9223372036854775807L, arrayList));
    }

    /**
     * Queues a Job for the request's token, which answers through the host's response queue. The
     * Job is added under the store lock, and the engine is started after the lock is released.
     */
    @Override
    public void onDispatch(Request request) {
        EngineLink link = ((JobHolder) this.delegate).host.engine.link;
        Token token = request.getToken();
        ResponseQueue responses = ((JobHolder) this.delegate).host.responses;
        Store store = link.store;
        synchronized (store.lock) {
            Sink sink = store.sink;
            sink.submit(new Job(token, responses));
        }
        ((JobHolder) this.delegate).host.engine.start();
    }

    /**
     * General form: wraps any object, which must match the type expected by the methods that will
     * be called.
     */
    public DelegateHolder(Object obj) {
        this.delegate = obj;
    }

    public DelegateHolder(Container container) {
        this.delegate = container;
    }

    /**
     * Creates a ContentInfo builder from the clip and source, for use by the ContentInfo setters
     * and build.
     */
    public DelegateHolder(ClipData clipData, int i) {
        this.delegate = ContentInfoHelper.newBuilder(clipData, i);
    }

    /**
     * Code 23 creates a fresh ByteCursor for WebVTT parsing. Every other code creates an
     * asynchronous Handler on the main looper.
     */
    public DelegateHolder(int i) {
        switch (i) {
            case 23:
                this.delegate = new ByteCursor();
                return;
            default:
                Handler handler;
                Looper mainLooper = Looper.getMainLooper();
                // From API 28 the async handler comes from HandlerFactory. Older releases try
                // Handler's hidden (Looper, Callback, boolean) constructor through reflection,
                // passing true.
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = HandlerFactory.createAsync(mainLooper);
                } else {
                    try {
                        // If that constructor cannot be reached or built, a plain main-looper
                        // Handler is used instead.
                        handler = (Handler) Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE).newInstance(mainLooper, null, Boolean.TRUE);
                    } catch (IllegalAccessException | InstantiationException | NoSuchMethodException unused) {
                        handler = new Handler(mainLooper);
                    } catch (InvocationTargetException e) {
                        Throwable cause = e.getCause();
                        if (cause instanceof RuntimeException) {
                            throw ((RuntimeException) cause);
                        }
                        if (cause instanceof Error) {
                            throw ((Error) cause);
                        }
                        throw new RuntimeException(cause);
                    }
                }
                this.delegate = handler;
                return;
        }
    }

    /**
     * Only a root menu triggers the window callback's onMenuOpened. That happens only when menu
     * callbacks are on, a callback exists and the host is not destroyed.
     */
    @Override
    public boolean onOpenSubMenu(MenuBuilder menuBuilder) {
        if (menuBuilder == menuBuilder.getRootMenu()) {
            MenuDelegate menuDelegate = (MenuDelegate) this.delegate;
            if (menuDelegate.menuCallbacksEnabled) {
                Window.Callback callback = menuDelegate.window.getCallback();
                if (callback != null && !menuDelegate.isDestroyed) {
                    callback.onMenuOpened(108, menuBuilder);
                }
            }
        }
        // Returns true for root menus and submenus alike.
        return true;
    }

    /**
     * Works like queryProgress, but collects tag strings from WorkTag. Maps over 999 keys go to
     * processChunked with QueryChunk mode 0.
     */
    public void queryTags(HashMap hashMap) {
        Set<String> keySet = hashMap.keySet();
        if (keySet.isEmpty()) {
            return;
        }
        if (hashMap.size() > 999) {
            ViewFinder.processChunked(hashMap, new QueryChunk(this, 0));
            return;
        }
        StringBuilder m = Strings.builderOf("SELECT `tag`,`work_spec_id` FROM `WorkTag` WHERE `work_spec_id` IN (");
        int size = keySet.size();
        SqlPlaceholders.append(size, m);
        BoundQuery acquire = BoundQuery.acquire(size, m.append(")").toString());
        Iterator it = keySet.iterator();
        int i = 1;
        while (it.hasNext()) {
            String str = (String) it.next();
            acquire.bindString(i, str);
            i++;
        }
        Cursor query = DatabaseQueries.query((WorkDatabase_Impl) this.delegate, acquire, false);
        try {
            int columnIndex = CursorColumns.indexOf(query, "work_spec_id");
            if (columnIndex == -1) {
                return;
            }
            while (query.moveToNext()) {
                ArrayList tagList = (ArrayList) hashMap.get(query.getString(columnIndex));
                if (tagList != null) {
                    // Column 0 is the tag, as listed first in the SELECT.
                    tagList.add(query.getString(0));
                }
            }
        } finally {
            query.close();
        }
    }

    /**
     * Throws from Failures.unexpected as soon as the list has any element. An empty list returns
     * quietly.
     */
    public static void requireEmpty(List list) {
        Iterator iterator = list.iterator();
        if (iterator.hasNext()) {
            throw Failures.unexpected(iterator);
        }
    }

    /**
     * delegate must be a byte[]; the array itself is returned.
     */
    @Override
    public byte[] getBytes() {
        return (byte[]) this.delegate;
    }

    /**
     * Builds the ContentInfo from the builder delegate and wraps it in the payload type the
     * callers use.
     */
    @Override
    public ContentPayload build() {
        return new ContentPayload(new ContentPayloadImpl(((ContentInfo.Builder) this.delegate).build()));
    }
}

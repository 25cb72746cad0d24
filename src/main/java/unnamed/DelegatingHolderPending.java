/*
 * The parts of DelegatingHolder that nothing built uses, moved out word for word (its constructors
 * and singletons renamed to this class): copies of library code (streams, Crashlytics settings, service connections,
 * ContentInfo, Messenger, type builders, fab sizes) and the tab styles of the older file browser
 * and artist pages. The main pager's tab titles stand in DelegatingHolder.java. It stays out of the
 * build (not-yet-built.txt).
 *
 * Wraps one untyped delegate object and routes many unrelated interface methods to it, with an int
 * kind choosing the behaviour where one method serves several roles. Each constructor stores a
 * different object, such as a resettable stream, a settings file, a map of service connections, a
 * ContentInfo, a fragment or a Messenger. Each interface method casts delegate to the one type it
 * expects, so an instance can only be used through the methods that match the constructor that
 * built it; any other call fails with ClassCastException. Two lazily created singletons exist, one
 * guarded by the class monitor and one double-checked on a volatile field. Methods that switch on
 * kind (tab styling, menu callbacks, toString) depend on the constructor having set the kind that
 * matches the delegate.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ListAdapter;

import android.content.ClipData;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.Parcelable;
import android.os.RemoteException;
import android.util.Log;
import android.util.TypedValue;
import android.view.ContentInfo;
import android.view.Gravity;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.recyclerview.widget.RecyclerView;

import app.beer.MainActivity;
import app.beer.R;
import app.beer.deezer.TrackInfo.Album;
import app.beer.deezer.TrackInfo.TrackData;
import app.beer.deezer.TrackInfo.TrackDatum;
import app.beer.fragments.MainViewpager;
import app.beer.model.Artist;
import app.beer.model.FileViewModel;
import app.beer.service.PlayerService;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;

/**
 * Every interface is satisfied by casting the single delegate field, so which methods are usable
 * depends entirely on the constructor that was called.
 */
public class DelegatingHolderPending implements MenuCallback, Dispatchable, ItemSource, Callback, Presenter, Visitor, Describable, Transformer, TypeBuilder, FabSizeSpec, Stepper, Lookup, Resolver, Holder {

    /**
     * Created by getInstance through the kind-0 boolean constructor, which assigns nothing, so
     * delegate stays null on this instance.
     */
    public static DelegatingHolderPending sharedInstance;
    /**
     * Volatile so that the unlocked first read in getInstanceDoubleChecked sees a fully
     * constructed object; it is built with kind 1, which falls to the default branch of the int
     * constructor and gets a ConcurrentHashMap of connections.
     */
    public static volatile DelegatingHolderPending volatileInstance;
    public static final DefaultSettings defaultOptions = new DefaultSettings(0, false, false, 0, 0);
    /**
     * Monitor used only for the double-checked creation, separate from the class monitor that
     * getInstance locks, so creating one singleton never waits on the other.
     */
    public static final Object lock = new Object();
    public static final PrimaryDefaults primaryDefaults = new PrimaryDefaults();
    public static final SecondaryDefaults secondaryDefaults = new SecondaryDefaults();

    public final int kind;
    public Object delegate;

    /**
     * The whole check and create runs under the class lock, so every call locks, even after the
     * instance exists.
     */
    public static DelegatingHolderPending getInstance() {
        synchronized (DelegatingHolderPending.class) {
            if (sharedInstance == null) {
                sharedInstance = new DelegatingHolderPending(0, false);
            }
            return sharedInstance;
        }
    }

    public static DelegatingHolderPending getInstanceDoubleChecked() {
        // The first check skips locking once the instance exists; the second check inside the lock
        // stops two threads that both saw null from each building an instance.
        if (volatileInstance == null) {
            synchronized (lock) {
                if (volatileInstance == null) {
                    volatileInstance = new DelegatingHolderPending(1);
                }
            }
        }
        // Reads the volatile field once into a local so the null check and the return use the same
        // reference.
        DelegatingHolderPending instance = volatileInstance;
        ValueChecks.checkNotNull(instance);
        return instance;
    }

    /**
     * Stores the object exactly as given; the caller must pick the kind that the methods switching
     * on kind expect for that object.
     */
    public DelegatingHolderPending(int kind, Object o) {
        this.kind = kind;
        delegate = o;
    }

    /**
     * Like the other builder methods here, it only validates its argument and returns this, so
     * calls can be chained without changing any state.
     */
    @Override
    public TypeBuilder withKind(int kind) {
        MiscUtils.requireKind(kind, "kind");
        return this;
    }

    // Data holder
    public DelegatingHolderPending(int kind, boolean flag) {
        // The boolean is ignored and delegate is left null, so only methods that never read
        // delegate work on such an instance.
        this.kind = kind;
    }

    public DelegatingHolderPending(int i) {
        this.kind = i;
        // Kind 7 gets an empty AtomicReference, kind 23 a ten-byte scratch buffer for peekTagData,
        // kind 26 a HashSet, and every other kind a ConcurrentHashMap that bindService and
        // unbindService use as the registry of connections.
        switch (i) {
            case 7:
                delegate = new AtomicReference<>(null);
                break;
            case 23:
                delegate = new ByteArrayHolder(10);
                break;
            case 26:
                delegate = new HashSet();
                break;
            default:
                delegate = new ConcurrentHashMap<>();
        }
    }

    /**
     * Kind 24: the stream is wrapped and marked at once, so rewindStream can later return to the
     * very first byte.
     */
    public DelegatingHolderPending(InputStream inputStream, StreamOptions streamOptions) {
        kind = 24;
        ResettableStream f3 = new ResettableStream(inputStream, streamOptions);
        delegate = f3;
        // The read limit is 5 * 1024 * 1024 = 5,242,880 bytes; how rewindStream behaves after more
        // than that has been read is decided by ResettableStream.
        f3.mark(5 * 1024 * 1024); // 5mb
    }

    /**
     * Kind 14: the container is checked for null up front, and visitProperty and
     * visitClassDescriptor pass it to every stub they create.
     */
    public DelegatingHolderPending(ScopeContainer scopeContainer) {
        kind = 14;
        Intrinsics.checkNotNullParameter(scopeContainer, "container");
        delegate = scopeContainer;
    }

    public DelegatingHolderPending(SettingsLocation settingsLocation) {
        kind = 10;
        // Kind 10: the delegate is the settings file inside the given directory;
        // readCachedSettings reads it, and nothing here checks that it exists yet.
        delegate = new File((File) settingsLocation.directory, "com.crashlytics.settings.json");
    }

    public DelegatingHolderPending(ColorHolder2 ColorHolder2, Owner owner) {
        // Kind 2: only the owner is stored; the first argument is not kept.
        kind = 2;
        delegate = owner;
    }

    public DelegatingHolderPending(ContentInfo contentInfo) {
        kind = 13;
        // Kind 13: a null ContentInfo is rejected at construction, so getSource, getFlags, getClip
        // and toString can read the delegate without a check.
        delegate = (ContentInfo) Objects.requireNonNull(contentInfo);
    }

    @Override
    public Object mapRaw(DescriptorMapper descriptor, Object obj) {
        // Returns null for every input; callers get no mapping from this visitor.
        return null;
    }

    @Override
    public TypeBuilder withAnnotations(ReceiverParameter receiverParameter) {
        return this;
    }

    /**
     * Resets to the mark set in the stream constructor and hands back the same stream object, so
     * the caller reads again from the start; it only works on a kind 24 instance.
     */
    @Override
    public Object rewindStream() {
        ResettableStream f3 = (ResettableStream) delegate;
        f3.reset();
        return f3;
    }

    @Override
    public TypeBuilder withOwner(ClassNode classDescriptor) {
        Intrinsics.checkNotNullParameter(classDescriptor, "owner");
        return this;
    }

    @Override
    public TypeBuilder withName(Identifier name) {
        Intrinsics.checkNotNullParameter(name, "name");
        return this;
    }

    @Override
    public void bindTabStyle(TabHolder tabHolder, int i) {
        // Kind 19 styles file browser tabs, kind 4 styles artist info tabs, and every other kind
        // casts the delegate to MainViewpager and only sets tab titles.
        switch (kind) {
            case 19:
                Timber.Forest ll = Timber.Forest;
                ll.tag("Tablayput -- ");
                ll.d(String.valueOf(i));
                FileBrowserFragment2 fileBrowserFragment = (FileBrowserFragment2) delegate;
                BaseAdapter0 pagerAdapter = fileBrowserFragment.pagerAdapter;
                // Every position except the one equal to the adapter's tab count gets an inflated
                // custom view; with a null adapter every position does. Example: with 3 tabs,
                // positions 0 to 2 get styled views and position 3 takes the else branch.
                if (pagerAdapter == null || i != pagerAdapter.getTabCount()) {

                    View view = ((Fragment) fileBrowserFragment).getLayoutInflater().inflate(R.layout.tab_custom, null);
                    Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");

                    // The tab list must hold an entry at position i, otherwise get throws before
                    // the view is attached.
                    TabInfo vh = (TabInfo) fileBrowserFragment.getTabs().items.get(i);
                    Rect hitRect = new Rect();
                    ImageView closeTab = view.findViewById(R.id.close_tab);

                    closeTab.setEnabled(true);
                    closeTab.getHitRect(hitRect);
                    // The listener gets the fragment and this position, so it knows which tab to
                    // close when tapped.
                    closeTab.setOnClickListener(new CloseTabListener(fileBrowserFragment, i));

                    hitRect.right += 100; // Stretch by 100
                    hitRect.left -= 50;
                    hitRect.bottom += 200;
                    hitRect.top -= 200;
                    if (closeTab.getParent() instanceof View) {
                        View localV = (View) closeTab.getParent();
                        localV.setTouchDelegate(new TouchDelegate(hitRect, closeTab));
                    }
                    TextView tabTitle = view.findViewById(R.id.txt_tab_name);
                    Intrinsics.checkNotNullExpressionValue(tabTitle, "findViewById(...)");
                    tabTitle.setText(vh.title);
                    ImageView cloudImage = view.findViewById(R.id.cloud_image);
                    int CLOUD_DROPBOX = FileBrowserFragment.CLOUD_DROPBOX;
                    int CLOUD_WEBDAV = FileBrowserFragment.CLOUD_WEBDAV;
                    int CLOUD_GOOGLE = FileBrowserFragment.CLOUD_GOOGLE;
                    int CLOUD_DEVICE = FileBrowserFragment.CLOUD_DEVICE;
                    // A null cloud type shows the home icon, each known cloud constant shows its
                    // own icon, and any other non-null value hides the icon; cloudImage is checked
                    // each time because the layout may lack that view.
                    Integer cloudType = vh.cloudType;
                    if (cloudType != null && cloudType == CLOUD_DROPBOX) {
                        if (cloudImage != null)
                            cloudImage.setImageResource(R.drawable.ic_dropbox);
                    } else if (cloudType != null && cloudType == CLOUD_WEBDAV) {
                        if (cloudImage != null)
                            cloudImage.setImageResource(R.drawable.ic_cloud);
                    } else if (cloudType != null && cloudType == CLOUD_GOOGLE) {
                        if (cloudImage != null)
                            cloudImage.setImageResource(R.drawable.ic_google_drive);
                    } else if (cloudType != null && cloudType == CLOUD_DEVICE) {
                        if (cloudImage != null)
                            cloudImage.setImageResource(R.drawable.ic_database);
                    } else {
                        if (cloudType == null) {
                            if (cloudImage != null)
                                cloudImage.setImageResource(R.drawable.ic__home);
                        } else {
                            if (cloudImage != null)
                                cloudImage.setVisibility(View.GONE);
                        }
                    }

                    // The custom view is set before the background, which then goes on the tab's
                    // own view rather than on the inflated layout.
                    tabHolder.setCustomView(view);

                    GradientDrawable roundedRectangleShape1 = new GradientDrawable();
                    GradientDrawable roundedRectangleShape2 = new GradientDrawable();

                    TypedValue typedValue1 = new TypedValue();
                    // resolveAttribute with resolveRefs set to true leaves the final colour in
                    // data; the selected tab uses the backgroundColor attribute and the unselected
                    // tab uses metaColor.
                    fileBrowserFragment.requireContext().getTheme().resolveAttribute(R.attr.backgroundColor, typedValue1, true);
                    int whiteColor = typedValue1.data;
                    TypedValue typedValue2 = new TypedValue();
                    fileBrowserFragment.requireContext().getTheme().resolveAttribute(R.attr.metaColor, typedValue2, true);
                    int blackColor = typedValue2.data;

                    roundedRectangleShape1.setColor(whiteColor);
                    roundedRectangleShape2.setColor(blackColor);

                    // GradientDrawable reads radii as x and y pairs for top-left, top-right,
                    // bottom-right and bottom-left, so 20 in the first four values rounds only the
                    // two top corners.
                    roundedRectangleShape1.setCornerRadii(new float[]{20, 20, 20, 20, 0, 0, 0, 0});
                    roundedRectangleShape2.setCornerRadii(new float[]{20, 20, 20, 20, 0, 0, 0, 0});

                    StateListDrawable states = new StateListDrawable();

                    // A negated attribute id means not selected, so exactly one of the two shapes
                    // is drawn at any time.
                    states.addState(new int[]{android.R.attr.state_selected},
                            roundedRectangleShape1);
                    states.addState(new int[]{-android.R.attr.state_selected},
                            roundedRectangleShape2);
                    // bind the statelistdrawable to the views background
                    tabHolder.view.setBackground(states);

                } else {
                    // The last position shows the fragment's own view, and every background layer
                    // is cleared so no rounded shape is drawn behind it.
                    tabHolder.setCustomView(fileBrowserFragment.getCustomView());

                    tabHolder.view.setBackgroundColor(fileBrowserFragment.getResources().getColor(R.color.transparent));
                    tabHolder.view.setBackground(null);
                    tabHolder.view.setBackgroundTintMode(null);
                    tabHolder.view.setForeground(null);
                }
                break;
            case 4:
                // Only positions 0 and 1 are styled for kind 4; any other position is left as it
                // is.
                ArtistInfoFragment3 ArtistInfoFragment3 = (ArtistInfoFragment3) delegate;

                if (i == 0) {

                    GradientDrawable roundedRectangleShape1 = new GradientDrawable();
                    GradientDrawable roundedRectangleShape2 = new GradientDrawable();

                    TypedValue typedValue2 = new TypedValue();
                    ArtistInfoFragment3.requireContext().getTheme().resolveAttribute(R.attr.metaColor, typedValue2, true);

                    // The unselected colour starts as the muted swatch; when the dark muted swatch
                    // equals it, the dark muted colour with its HSV value raised by 30 percent is
                    // used instead. Example: a value of 0.5 becomes 0.65.
                    Number mutedColor = ArtistInfoFragment3.artist != null ? ArtistInfoFragment3.artist.getMuted() : null;
                    Integer muted2 = ArtistInfoFragment3.artist != null ? ArtistInfoFragment3.artist.getDarkMuted() : null;
                    if (Intrinsics.areEqual(muted2, ArtistInfoFragment3.artist != null ? ArtistInfoFragment3.artist.getMuted() : null)) {
                        // Both swatches match: use a brightened dark muted colour instead
                        Number brightened = null;
                        Artist artist = ArtistInfoFragment3.artist;
                        if (artist != null) {
                            Number darkMuted = artist.getDarkMuted();
                            if (darkMuted != null) {
                                float[] hsv = new float[3];
                                Color.colorToHSV(darkMuted.intValue(), hsv);
                                hsv[2] *= 1.3F;
                                brightened = Color.HSVToColor(hsv);
                            }
                        }
                        // With no artist or no dark muted swatch this sets mutedColor to null, so
                        // the unselected shape below gets no colour at position 0.
                        mutedColor = brightened;
                    }
                    Number backgroundColor = ArtistInfoFragment3.backgroundColor;
                    if (backgroundColor != null)
                        roundedRectangleShape1.setColor(backgroundColor.intValue());
                    if (mutedColor != null) {
                        roundedRectangleShape2.setColor(mutedColor.intValue());
                    }
                    // Radius 40 on the first four values rounds only the top corners, twice as
                    // round as the file browser tabs.
                    roundedRectangleShape1.setCornerRadii(new float[]{40, 40, 40, 40, 0, 0, 0, 0});
                    roundedRectangleShape2.setCornerRadii(new float[]{40, 40, 40, 40, 0, 0, 0, 0});

                    StateListDrawable states = new StateListDrawable();

                    states.addState(new int[]{android.R.attr.state_selected},
                            roundedRectangleShape1);
                    states.addState(new int[]{-android.R.attr.state_selected},
                            roundedRectangleShape2);
                    tabHolder.setText(ArtistInfoFragment3.getString(R.string.clouds));
                    // Position 0 also gets start gravity, which position 1 does not set.
                    tabHolder.view.setGravity(Gravity.START);
                    tabHolder.view.setBackground(states);

                } else if (i == 1) {

                    GradientDrawable roundedRectangleShape1 = new GradientDrawable();
                    GradientDrawable roundedRectangleShape2 = new GradientDrawable();

                    TypedValue typedValue2 = new TypedValue();
                    ArtistInfoFragment3.requireContext().getTheme().resolveAttribute(R.attr.metaColor, typedValue2, true);
                    int metaColor = typedValue2.data;
                    TypedValue typedValue3 = new TypedValue();
                    ArtistInfoFragment3.requireContext().getTheme().resolveAttribute(R.attr.metaColor, typedValue3, true);

                    Number mutedColor = ArtistInfoFragment3.artist != null ? ArtistInfoFragment3.artist.getMuted() : null;
                    Integer muted2 = ArtistInfoFragment3.artist != null ? ArtistInfoFragment3.artist.getDarkMuted() : null;
                    if (Intrinsics.areEqual(muted2, ArtistInfoFragment3.artist != null ? ArtistInfoFragment3.artist.getMuted() : null)) {
                        // Both swatches match: use a brightened dark muted colour instead
                        Number brightened = null;
                        Artist artist = ArtistInfoFragment3.artist;
                        if (artist != null) {
                            Number darkMuted = artist.getDarkMuted();
                            if (darkMuted != null) {
                                float[] hsv = new float[3];
                                Color.colorToHSV(darkMuted.intValue(), hsv);
                                hsv[2] *= 1.3F;
                                brightened = Color.HSVToColor(hsv);
                            }
                        }
                        mutedColor = brightened;
                    }
                    // Same colour choice as position 0, except that a null muted colour falls back
                    // to the theme's metaColor rather than leaving the shape unset.
                    Number backgroundColor = ArtistInfoFragment3.backgroundColor;
                    if (backgroundColor != null)
                        roundedRectangleShape1.setColor(backgroundColor.intValue());
                    if (mutedColor != null) {
                        roundedRectangleShape2.setColor(mutedColor.intValue());
                    } else {
                        roundedRectangleShape2.setColor(metaColor);
                    }
                    roundedRectangleShape1.setCornerRadii(new float[]{40, 40, 40, 40, 0, 0, 0, 0});
                    roundedRectangleShape2.setCornerRadii(new float[]{40, 40, 40, 40, 0, 0, 0, 0});

                    StateListDrawable states = new StateListDrawable();

                    states.addState(new int[]{android.R.attr.state_selected},
                            roundedRectangleShape1);
                    states.addState(new int[]{-android.R.attr.state_selected},
                            roundedRectangleShape2);
                    tabHolder.view.setBackground(states);
                    tabHolder.setText(ArtistInfoFragment3.getString(R.string.more));
                }
                break;
        }
    }

    @Override
    public TypeBuilder withNullableAnnotations() {
        return this;
    }

    @Override
    public Object visitTypeAlias(TypeAliasVisitor descriptor, Object data) {
        return null;
    }

    @Override
    public int getCollapsedSize() {
        // Valid only for instances whose delegate is an ExtendedFloatingActionButton;
        // getCollapsedSizeValue returns the same value.
        return ((ExtendedFloatingActionButton) delegate).getCollapsedSize();
    }

    @Override
    public ContentInfo getContentInfo() {
        return (ContentInfo) delegate;
    }

    @Override
    public Object visitDescriptor(ValueDescriptor descriptor, Object data) {
        // Goes through visitClassDescriptor, so the result is a FunctionStub bound to the scope
        // container.
        return visitClassDescriptor(descriptor, data);
    }

    @Override
    public boolean onSubMenuSelected(MenuBuilder menu) {
        // Kind 3 treats the delegate as a MenuPresenterHost; every other kind treats it as a
        // WindowHolder.
        switch (kind) {
            case 3:
                MenuPresenterHost p = (MenuPresenterHost) delegate;
                boolean handledHere = false;
                // The presenter's own root menu is not handled as a submenu and returns false
                // without reaching the parent; a submenu must be a MenuBuilderWrapper, and the id
                // of the item that opened it is stored before the parent callback is asked.
                if (menu != p.menu) {
                    MenuBuilderWrapper menuSelected = (MenuBuilderWrapper) menu;
                    p.openedItemId = menuSelected.item.getItemId();
                    MenuCallback c = p.parentCallback;
                    if (c != null) {
                        // The result is whatever the parent callback says; with no parent callback
                        // it stays false.
                        handledHere = c.onSubMenuSelected(menu);
                    }
                }
                return handledHere;
            default:
                // Forwards the menu to the window callback's onMenuOpened and reports the menu as
                // handled even when the window has no callback.
                Window.Callback callback = ((WindowHolder) delegate).window.getCallback();
                if (callback != null)
                    callback.onMenuOpened(108, menu);
                return true;
        }

    }

    @Override
    public ViewGroup.LayoutParams createLayoutParams() {
        // Both sides use the collapsed size, so the params are square; a collapsed size of 56 px
        // gives 56 by 56.
        ExtendedFloatingActionButton button = ((ExtendedFloatingActionButton) delegate);

        return new ViewGroup.LayoutParams(button.getCollapsedSize(), button.getCollapsedSize());
    }

    @Override
    public TypeBuilder withNullableType() {
        return this;
    }

    @Override
    public TypeBuilder withEmptyType() {
        return this;
    }

    @Override
    public TypeBuilder withAdditionalAnnotations(
            Annotations additionalAnnotations) {
        Intrinsics.checkNotNullParameter(additionalAnnotations, "additionalAnnotations");
        return this;
    }

    @Override
    public void applyTypeface(Typeface actionMenuView) {
        // Layout is recalculated only when setCollapsedTypeface returns true, which skips the work
        // when the typeface does not take effect.
        CollapsingTextState textState = (CollapsingTextState) delegate;

        if (textState.setCollapsedTypeface(actionMenuView)) textState.recalculate(false);
    }

    @Override
    public Object visitCall(Lookup2 descriptor, Object data) {
        return visitClassDescriptor(descriptor, data);
    }

    @Override
    public TypeBuilder withNoAnnotations() {
        return this;
    }

    @Override
    public Object visitTypeParam(TypeParamVisitor descriptor, Object data) {
        return null;
    }

    /**
     * Packs the parent id, the options and the item list into one Bundle and sends it as message 3
     * through sendMessage; the notify-children options key is always put with null.
     */
    public void sendMediaItemRequest(String parentId, List items, Bundle options) throws RemoteException {
        Bundle data = new Bundle();
        data.putString("data_media_item_id", parentId);
        data.putBundle("data_options", options);
        data.putBundle("data_notify_children_changed_options", null);
        // putParcelableArrayList needs an ArrayList, so any other List is copied into one first;
        // its items must be Parcelable at runtime. A null list leaves the key out entirely.
        if (items != null) {
            data.putParcelableArrayList("data_media_item_list", (ArrayList<? extends Parcelable>) (items instanceof ArrayList ? items : new ArrayList(items)));
        }
        sendMessage(3, data);
    }

    /**
     * Scans the input for ID3 tags, skipping up to {@code maxSearchBytes} bytes that do not start
     * a frame, and decodes the first tag found.
     */
    public TagMetadata peekTagData(PeekableInput input, FramePredicate framePredicate, int maxSearchBytes) {
        // metadata stays null until the first tag is decoded; peekedBytes adds up the length of
        // every tag walked, so the peek position can be put just past them on exit.
        TagMetadata metadata = null;
        int peekedBytes = 0;
        // The outer loop restarts the search after each tag, so tags that follow one another are
        // all walked; only the first is decoded and the rest are skipped.
        while (true) {
            int searched = 0;
            while (true) {
                // The scratch buffer acts as a sliding ten-byte window. Example: at searched 0,
                // ten bytes fill indices 0 to 9; at searched 1, one byte goes to index 10 and the
                // window is 1 to 10; at searched 10, indices 10 to 18 move to 0 to 8 and the new
                // byte lands at index 9.
                int offset = searched % 10;
                int end = offset + 10;
                ByteArrayHolder scratch = (ByteArrayHolder) delegate;
                // Shift the last nine bytes back once the ten byte window is used up
                if (offset == 0 && searched != 0) {
                    byte[] data = scratch.data;
                    System.arraycopy(data, 10, data, 0, 9);
                }
                int length;
                if (searched == 0) {
                    length = 10;
                } else {
                    length = 1;
                }
                try {
                    if (false) {
                        throw (EOFException) null;
                    }
                    // The false argument makes a short input raise EOFException, which ends the
                    // search and returns whatever was decoded so far.
                    input.peekFully(scratch.data, end - length, length, false);
                } catch (EOFException e) {
                    // The peek position is rewound and advanced by peekedBytes, so it ends just
                    // after the tags counted, however far the search peeked.
                    input.peekBufferPosition = 0;
                    input.advancePeekPosition(peekedBytes, false);
                    return metadata;
                }
                // Limits reads to the current ten-byte window, and the next check makes sure at
                // least three bytes remain for the tag id.
                scratch.setPosition(offset);
                scratch.setLimit(end);
                if (scratch.bytesLeft() < 3) {
                    throw new IndexOutOfBoundsException("position=" + scratch.position + ", limit=" + scratch.limit);
                }
                // Reads three bytes as one unsigned big-endian number, then steps back three so
                // tagStart is the tag's first byte and readInt below starts there too.
                int tagId = scratch.readUnsignedInt24();
                int tagStart = scratch.position -= 3;
                // "ID3"
                if (tagId == 4801587) {
                    // Skips the rest of the id plus the version and flag bytes, landing on the
                    // four-byte size, which is synch-safe with seven bits per byte. Example: bytes
                    // 00 00 02 01 give 2 * 128 + 1 = 257, so the tag is 267 bytes including its
                    // ten-byte header.
                    scratch.skipBytes(6);
                    int framesLength = scratch.readSynchSafeInt();
                    int tagLength = framesLength + 10;
                    // Only the first tag is decoded: its ten header bytes are copied from the
                    // window and its frames are peeked straight into the array after them.
                    if (metadata == null) {
                        byte[] tagData = new byte[tagLength];
                        System.arraycopy(scratch.data, tagStart, tagData, 0, 10);
                        input.peekFully(tagData, 10, framesLength, false);
                        metadata = new TagDecoder(framePredicate).decode(tagLength, tagData);
                    } else {
                        // Later tags are not read; their frames are only stepped over.
                        input.advancePeekPosition(framesLength, false);
                    }
                    peekedBytes += tagLength;
                    // Leaves the inner loop so the outer loop starts a new ten-byte read with
                    // searched reset to 0 at the new peek position.
                    break;
                }
                // A valid frame header at the window start ends the search; otherwise the window
                // slides by one byte.
                if (FrameHeaderUtil.getFrameSize(scratch.readInt()) == -1) {
                    if (searched == 0) {
                        // Grows the buffer before the first slide so the shift and the one-byte
                        // reads, which go up to index 18, fit.
                        scratch.ensureCapacity(20);
                    }
                    // maxSearchBytes caps the slides: with 0 the first miss returns at once, and
                    // with N up to N one-byte slides are tried.
                    if (++searched <= maxSearchBytes) {
                        continue;
                    }
                }
                input.peekBufferPosition = 0;
                input.advancePeekPosition(peekedBytes, false);
                return metadata;
            }
        }
    }

    /**
     * Returns the parsed settings, or null when the file is missing or any read or parse step
     * throws; the finally block closes the stream on every path, including the early return from
     * catch and the missing-file case where stream is still null.
     */
    public JSONObject readCachedSettings() {
        Log.isLoggable("FirebaseCrashlytics", 3);
        FileInputStream stream = null;
        JSONObject object;
        try {
            File settingsFile = (File) delegate;
            if (settingsFile.exists()) {
                stream = new FileInputStream(settingsFile);
                String text = StreamUtils.readFully(stream);
                object = new JSONObject(text);
            } else {
                Log.isLoggable("FirebaseCrashlytics", 2);
                object = null;
            }
        } catch (Exception e) {
            return null;
        } finally {
            StreamUtils.closeQuietly(stream);
        }
        return object;
    }

    @Override
    public DescriptorRef build() {
        // Valid only when the delegate is a DescriptorRefImpl; the object is returned as it is.
        return (DescriptorRefImpl) delegate;
    }

    /**
     * A nested class is found by recursing to its declaring class and looking the name up in that
     * class's member scope, so the depth of the recursion equals the depth of nesting; a top-level
     * class is found through the package fragments of its parent id.
     */
    public ClassNode findClassDescriptor(JavaClassRef javaClass) {
        Intrinsics.checkNotNullParameter(javaClass, "javaClass");
        QualifiedClassId classId = javaClass.getClassId();
        JavaClassRef outerClassJavaClass = null;
        Class<?> superClass = javaClass.clazz.getDeclaringClass();
        if (superClass != null) {
            outerClassJavaClass = new JavaClassRef(superClass);
        }
        if (outerClassJavaClass != null) {
            ClassNode outerClassDescriptor = findClassDescriptor(outerClassJavaClass);

            ClassMemberScope outerClassDescriptorMemberScope = outerClassDescriptor != null ? outerClassDescriptor.getMemberScope() : null;
            // Passes javaClass.getPackageFqName() as the lookup name; the result counts only if it
            // is a ClassNode, and anything else gives null.
            ClassifierRef descriptor = outerClassDescriptorMemberScope != null
                    ? outerClassDescriptorMemberScope.getContributedClassifier(javaClass.getPackageFqName(),
                            LookupOrigin.FROM_JAVA_LOADER) : null;
            return descriptor instanceof ClassNode ? (ClassNode) descriptor : null;
        } else {
            // Top level class
            QualifiedClassId outerId = classId.getParent();
            Intrinsics.checkNotNullExpressionValue(outerId, "parent(...)");
            ModuleResolver module = (ModuleResolver) delegate;
            // Only the first package fragment for the parent id is used; when there are none the
            // method returns null.
            PackageFragmentEntry packageParent = (PackageFragmentEntry) CollectionUtils.firstOrNull(SharedUtils.asList(module.getPackageFragments(outerId)));
            if (packageParent == null) return null;
            PackageClassResolver packages = packageParent.container.resolver;
            return packages.resolve(javaClass.getPackageFqName(), javaClass);
        }
    }

    /**
     * Unpacks a two-element array into the two arguments of the PairFunction delegate; any other
     * length throws, for example a length of 3 gives "Array of size 2 expected but got 3".
     */
    @Override
    public Object apply(Object argument) {
        Object[] args = (Object[]) argument;
        if (args.length != 2) {
            throw new IllegalArgumentException("Array of size 2 expected but got " + args.length);
        }
        Object first = args[0];
        Object second = args[1];
        return ((PairFunction) delegate).apply(first, second);
    }

    @Override
    public void onMenuClosed(MenuBuilder menuBuilder, boolean allMenusAreClosing) {
        // For kind 3 a closing submenu closes its whole root menu before the parent callback hears
        // of it; every other kind hands the menu to the WindowHolder.
        switch (kind) {
            case 3:
                if (menuBuilder instanceof MenuBuilderWrapper) {
                    MenuBuilder rootMenu = ((MenuBuilderWrapper) menuBuilder).menu.getRootMenu();
                    rootMenu.close(false);
                }
                MenuCallback callback = ((MenuPresenterHost) delegate).parentCallback;
                if (callback != null) {
                    callback.onMenuClosed(menuBuilder, allMenusAreClosing);
                }
                break;
            default:
                ((WindowHolder) delegate).dispatchMenu(menuBuilder);
        }
    }

    /**
     * Takes a Message from the shared pool with arg1 fixed at 2 and the bundle as data;
     * Messenger.send throws RemoteException when the receiving side no longer exists.
     */
    public void sendMessage(int what, Bundle bundle) throws RemoteException {
        Message message = Message.obtain();
        message.what = what;
        message.arg1 = 2;
        message.setData(bundle);
        ((Messenger) delegate).send(message);
    }

    @Override
    public void release() {
        ((ResettableStream) delegate).release();
    }

    /**
     * Connections that bindService registered are unbound through the stored value and then
     * removed in finally, so the registry entry goes even when unbinding throws;
     * ManagedServiceConnection instances and unregistered connections are unbound directly.
     */
    public void unbindService(Context context, ServiceConnection connection) {
        if (!(connection instanceof ManagedServiceConnection)) {
            ConcurrentHashMap connections = (ConcurrentHashMap) delegate;
            if (connections.containsKey(connection)) {
                try {
                    ServiceConnection tracked = (ServiceConnection) connections.get(connection);
                    try {
                        context.unbindService(tracked);
                    } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException e) {
                        // already unbound
                    }
                } finally {
                    connections.remove(connection);
                }
                return;
            }
        }
        try {
            context.unbindService(connection);
        } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException e) {
            // already unbound
        }
    }

    @Override
    public CodecAdapter createAdapter(CodecConfiguration configuration) throws IOException {
        // Below API 31 a synchronous adapter is used unless the device is on API 28 or higher and
        // reports the named system feature; API 31 and up always use the asynchronous adapter.
        // Example: API 30 without the feature is synchronous, API 29 with it is asynchronous, and
        // a null service is always synchronous below 31.
        int sdk = Build.VERSION.SDK_INT;
        if (sdk < 31) {
            Context service = (PlayerService) delegate;
            if (service == null || sdk < 28 || !service.getPackageManager().hasSystemFeature("com.amazon.hardware.tv_screen")) {
                return new SyncCodecAdapterFactory(4).createAdapter(configuration);
            }
        }
        // The track type from the sample MIME type goes into the log line and into two
        // CodecThreadSupplier instances that differ only in their second argument.
        int trackType = MimeTypeUtils.getTrackType(((MediaFormatInfo) configuration.format).sampleMimeType);
        SharedUtils.logInfo("Creating an asynchronous MediaCodec adapter for track type " + TrackTypes.toName(trackType));
        AsyncCodecAdapterFactory factory = new AsyncCodecAdapterFactory(new CodecThreadSupplier(trackType, 0), new CodecThreadSupplier(trackType, 1));
        // Set before createAdapter so the new adapter is built with synchronized queueing.
        factory.synchronizeQueueing = true;
        return factory.createAdapter(configuration);
    }

    /**
     * Refuses to bind when the target package is flagged as stopped, registers ordinary
     * connections in the delegate map, and prefers the executor overload when it is available.
     */
    public boolean bindService(Context context, String name, Intent intent, ServiceConnection connection, int flags, Executor executor) {
        ComponentName component = intent.getComponent();
        if (component != null) {
            String packageName = component.getPackageName();
            "com.google.android.gms".equals(packageName);
            try {
                // Do not bind to a stopped package
                if ((((Context) PackageWrappers.forContext(context).delegate).getPackageManager().getApplicationInfo(packageName, 0).flags
                        & 0x200000) != 0) {
                    return false;
                }
            } catch (PackageManager.NameNotFoundException e) {
                // not installed: try to bind anyway
            }
        }
        boolean bound;
        if (!(connection instanceof ManagedServiceConnection)) {
            ConcurrentHashMap connections = (ConcurrentHashMap) delegate;
            // putIfAbsent keys each connection to itself; a repeated binding with the same
            // connection keeps the first entry.
            ServiceConnection existing = (ServiceConnection) connections.putIfAbsent(connection, connection);
            if (existing != null && connection != existing) {
                String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", connection, name,
                        intent.getAction());
            }
            if (executor == null) {
                executor = null;
            }
            try {
                // The executor overload of Context.bindService exists only from API 29, so older
                // versions and a null executor use the classic overload.
                if (Build.VERSION.SDK_INT >= 29 && executor != null) {
                    bound = context.bindService(intent, flags, executor, connection);
                } else {
                    bound = context.bindService(intent, connection, flags);
                }
            } catch (Throwable e) {
                connections.remove(connection, connection);
                throw e;
            }
            if (!bound) {
                connections.remove(connection, connection);
                return false;
            }
        } else {
            // ManagedServiceConnection instances are never placed in the registry, so
            // unbindService also skips the registry for them.
            if (executor == null) {
                executor = null;
            }
            if (Build.VERSION.SDK_INT >= 29 && executor != null) {
                bound = context.bindService(intent, flags, executor, connection);
            } else {
                bound = context.bindService(intent, connection, flags);
            }
        }
        return bound;
    }

    @Override
    public Object visitPackage(PackageVisitor packageVisitor, Object data) {
        return null;
    }

    @Override
    public TypeBuilder withVisibility(
            Visibility visibility) {
        Intrinsics.checkNotNullParameter(visibility, "visibility");
        return this;
    }

    @Override
    public TypeBuilder withEmptyAnnotations() {
        return this;
    }

    @Override
    public int getSource() {
        // Source, flags and clip all read the kind 13 ContentInfo that the constructor checked for
        // null.
        return ((ContentInfo) delegate).getSource();
    }

    @Override
    public TypeBuilder withAnnotationList(List list) {
        return this;
    }

    @Override
    public TypeBuilder withTarget(TargetType target) {
        return this;
    }

    @Override
    public TypeBuilder withPreservedSource() {
        return this;
    }

    @Override
    public int getFlags() {
        return ((ContentInfo) delegate).getFlags();
    }

    @Override
    public ClipData getClip() {
        return ((ContentInfo) delegate).getClip();
    }

    @Override
    public int getCollapsedSizeValue() {
        // Same value as getCollapsedSize; both need an ExtendedFloatingActionButton delegate.
        return ((ExtendedFloatingActionButton) delegate).getCollapsedSize();
    }

    @Override
    public void onPopped(Object result) {
        // Takes the most recent back stack record, finds its fragment by the who key and hands it
        // the request code, result code and data; when there is no record or no such fragment the
        // result is dropped, but the record has already been removed.
        PopResult t = (PopResult) result;

        FragmentManagerRef fragmentManagerRef = (FragmentManagerRef) delegate;

        BackStackRecord engagedRecord = (BackStackRecord) fragmentManagerRef.backStack.pollLast();

        if (engagedRecord == null) {
            return;
        }

        String which = engagedRecord.who;
        Fragment fragment = fragmentManagerRef.fragmentStore.findFragment(which);
        if (fragment == null) {
            return;
        }

        int key = t.resultCode;

        fragment.onResult(engagedRecord.requestCode, key, t.data);
    }

    @Override
    public Object visitFunction(FunctionDeclaration descriptor, Object o) {
        return null;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // Logs the error and, only while the fragment is still added, hides the list, header,
        // footer and shimmer; each view is checked because any of them may be null.
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        Timber.Forest log = Timber.Forest;
        log.tag("Tracks: ");
        log.d(MiscUtils.join("error", t.getMessage()));
        OnlineTracksFragment fragment = (OnlineTracksFragment) delegate;
        if (fragment.isAdded()) {
            View tracksRecycler = fragment.tracksRecycler;
            if (tracksRecycler != null) {
                tracksRecycler.setVisibility(View.GONE);
            }
            View tracksHeader = fragment.tracksHeader;
            if (tracksHeader != null) {
                tracksHeader.setVisibility(View.GONE);
            }
            View tracksFooter = fragment.tracksFooter;
            if (tracksFooter != null) {
                tracksFooter.setVisibility(View.GONE);
            }
            ShimmerFrameLayout shimmerLayout = fragment.shimmerLayout;
            if (shimmerLayout != null) {
                shimmerLayout.stopShimmer();
            }
            // The same shimmerLayout field is read again as a plain View so it can be hidden after
            // b() is called on it.
            View shimmerView = fragment.shimmerLayout;
            if (shimmerView != null) {
                shimmerView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        // The response may arrive after the fragment has left; every UI step runs only while
        // isAdded() is true.
        OnlineTracksFragment fragment = (OnlineTracksFragment) delegate;
        if (fragment.isAdded()) {
            TrackData trackData = (TrackData) response.body();
            ArrayList list = new ArrayList<>();
            // A null body, null data or an empty list all fall through to the no-tracks path
            // below, which hides the same views onFailure hides.
            if ((trackData != null ? trackData.getData() : null) != null) {
                List<TrackDatum> tracks = trackData.getData();
                if ((tracks == null || tracks.size() != 0) && fragment.isAdded()) {
                    List<TrackDatum> countSource = trackData.getData();
                    Integer count;
                    if (countSource != null) {
                        count = countSource.size();
                    } else {
                        count = null;
                    }
                    // Data was seen as non-null above, so count is always set here and its size
                    // bounds the loop.
                    Intrinsics.checkNotNull(count);
                    int trackCount = count;
                    // Each field re-reads getData().get(i) and checks every step for null, so a
                    // null item or a missing artist or album leaves just that field null.
                    for (int i = 0; i < trackCount; i++) {
                        FileViewModel model = new FileViewModel();

                        List<TrackDatum> titleItems = trackData.getData();
                        TrackDatum titleDatum;
                        String title;
                        if (titleItems != null && (titleDatum = titleItems.get(i)) != null) {
                            title = titleDatum.getTitle();
                        } else {
                            title = null;
                        }
                        model.setFile_name(title);
                        model.setFile_kind("FILE");
                        // Marks the model as an online track rather than a file from a cloud or
                        // the device.
                        model.setMCloudId(FileBrowserFragment.CLOUD_ONLINE);

                        List<TrackDatum> artistItems = trackData.getData();
                        TrackDatum artistDatum;
                        app.beer.deezer.TrackInfo.Artist artist;
                        String artistName;
                        if (artistItems != null && (artistDatum = artistItems.get(i)) != null && (artist = artistDatum.getArtist()) != null) {
                            artistName = artist.getName();
                        } else {
                            artistName = null;
                        }
                        model.setMArtist(artistName);

                        List<TrackDatum> albumItems = trackData.getData();
                        TrackDatum albumDatum;
                        Album album;
                        String albumTitle;
                        if (albumItems != null && (albumDatum = albumItems.get(i)) != null && (album = albumDatum.getAlbum()) != null) {
                            albumTitle = album.getTitle();
                        } else {
                            albumTitle = null;
                        }
                        model.setMAlbum(albumTitle);

                        List<TrackDatum> albumArtistItems = trackData.getData();
                        TrackDatum albumArtistDatum;
                        app.beer.deezer.TrackInfo.Artist albumArtist;
                        String albumArtistName;
                        if (albumArtistItems != null && (albumArtistDatum = albumArtistItems.get(i)) != null && (albumArtist = albumArtistDatum.getArtist()) != null) {
                            albumArtistName = albumArtist.getName();
                        } else {
                            albumArtistName = null;
                        }
                        model.setMAlbumArtist(albumArtistName);
                        // The title copies the file name set above, so both hold the track title.
                        model.setMTitle(model.getFile_name());

                        List<TrackDatum> albumIdItems = trackData.getData();
                        TrackDatum albumIdDatum;
                        Album idAlbum;
                        Integer albumId;
                        if (albumIdItems != null && (albumIdDatum = albumIdItems.get(i)) != null && (idAlbum = albumIdDatum.getAlbum()) != null) {
                            albumId = idAlbum.getId();
                        } else {
                            albumId = null;
                        }
                        model.setAlbum_deezer_id(albumId);

                        List<TrackDatum> artistIdItems = trackData.getData();
                        TrackDatum artistIdDatum;
                        app.beer.deezer.TrackInfo.Artist idArtist;
                        Integer artistId;
                        if (artistIdItems != null && (artistIdDatum = artistIdItems.get(i)) != null && (idArtist = artistIdDatum.getArtist()) != null) {
                            artistId = idArtist.getId();
                        } else {
                            artistId = null;
                        }
                        model.setArtist_deezer_id(artistId);
                        model.setDrive_name("Online track");

                        List<TrackDatum> trackIdItems = trackData.getData();
                        TrackDatum trackIdDatum;
                        Long trackId;
                        if (trackIdItems != null && (trackIdDatum = trackIdItems.get(i)) != null) {
                            trackId = trackIdDatum.getId();
                        } else {
                            trackId = null;
                        }
                        model.setTrack_deezer_id(trackId);
                        // The link is the title followed directly by the artist name; Java string
                        // concatenation writes a null part as the text null.
                        model.setFile_link(model.getFile_name() + model.getMArtist());

                        List<TrackDatum> pictureItems = trackData.getData();
                        TrackDatum pictureDatum;
                        app.beer.deezer.TrackInfo.Artist pictureArtist;
                        String pictureBig;
                        if (pictureItems != null && (pictureDatum = pictureItems.get(i)) != null && (pictureArtist = pictureDatum.getArtist()) != null) {
                            pictureBig = pictureArtist.getPictureBig();
                        } else {
                            pictureBig = null;
                        }
                        // The artist's large picture address is kept in the composer field.
                        model.setMComposer(pictureBig);

                        List<TrackDatum> durationItems = trackData.getData();
                        TrackDatum durationDatum;
                        Integer duration;
                        if (durationItems != null && (durationDatum = durationItems.get(i)) != null) {
                            duration = durationDatum.getDuration();
                        } else {
                            duration = null;
                        }
                        // Seconds are turned into milliseconds after widening to long; for example
                        // 215 gives 215000. The formatted duration string is set only when a
                        // duration exists.
                        if (duration != null) {
                            model.setMDurationMs((long) duration.intValue() * 1000);
                            Long durationMs = model.getMDurationMs();
                            Intrinsics.checkNotNull(durationMs);
                            model.setMDurationString(TimeFormat.formatDuration(durationMs));
                        }
                        model.setMIsUpdated(Boolean.TRUE);

                        List<TrackDatum> coverItems = trackData.getData();
                        TrackDatum coverDatum;
                        Album coverAlbum;
                        String coverBig;
                        if (coverItems != null && (coverDatum = coverItems.get(i)) != null && (coverAlbum = coverDatum.getAlbum()) != null) {
                            coverBig = coverAlbum.getCoverBig();
                        } else {
                            coverBig = null;
                        }
                        model.setThumbnailimage_link(coverBig);
                        // Each model takes the current shared counter value and then increments
                        // it, giving consecutive ids across responses.
                        model.setFId(MainActivity.nextFileId++);
                        Timber.Forest log = Timber.Forest;
                        log.tag("Rilds: ");
                        log.d(TextJoin.concat(model.getMTitle(), "  ", model.getMDurationString()));
                        list.add(model);
                    }
                    // The adapter is created on the first response and reused afterwards; either
                    // way it is attached to the recycler and handed the full new list.
                    TopTracksAdapter adapter = fragment.tracksAdapter;
                    if (adapter == null) {
                        TopTracksAdapter created = fragment.tracksAdapter = new TopTracksAdapter(fragment);
                        RecyclerView recycler = fragment.tracksRecycler;
                        if (recycler != null) {
                            recycler.setAdapter(created);
                        }
                        ListAdapter current = fragment.tracksAdapter;
                        Intrinsics.checkNotNull(current);
                        current.setItems(list);
                    } else {
                        RecyclerView recycler = fragment.tracksRecycler;
                        if (recycler != null) {
                            recycler.setAdapter(adapter);
                        }
                        ListAdapter current = fragment.tracksAdapter;
                        Intrinsics.checkNotNull(current);
                        current.setItems(list);
                    }
                    // Once the list is filled it is shown with its header and footer, and the
                    // shimmer placeholder is stopped and hidden.
                    View tracksRecycler = fragment.tracksRecycler;
                    if (tracksRecycler != null) {
                        tracksRecycler.setVisibility(View.VISIBLE);
                    }
                    View tracksHeader = fragment.tracksHeader;
                    if (tracksHeader != null) {
                        tracksHeader.setVisibility(View.VISIBLE);
                    }
                    View tracksFooter = fragment.tracksFooter;
                    if (tracksFooter != null) {
                        tracksFooter.setVisibility(View.VISIBLE);
                    }
                    ShimmerFrameLayout shimmerLayout = fragment.shimmerLayout;
                    if (shimmerLayout != null) {
                        shimmerLayout.stopShimmer();
                    }
                    View shimmerView = fragment.shimmerLayout;
                    if (shimmerView != null) {
                        shimmerView.setVisibility(View.GONE);
                    }
                    Timber.Forest log = Timber.Forest;
                    log.tag("Top tracks adapter: ");
                    log.d("SETUP FINISHED");
                    return;
                }
            }
            // Reached for a null body, null data or an empty list; it logs and hides the list
            // views and the shimmer.
            if (fragment.isAdded()) {
                Timber.Forest log = Timber.Forest;
                log.tag("Playlists: ");
                log.d("no tracks");
                View tracksRecycler = fragment.tracksRecycler;
                if (tracksRecycler != null) {
                    tracksRecycler.setVisibility(View.GONE);
                }
                View tracksHeader = fragment.tracksHeader;
                if (tracksHeader != null) {
                    tracksHeader.setVisibility(View.GONE);
                }
                View tracksFooter = fragment.tracksFooter;
                if (tracksFooter != null) {
                    tracksFooter.setVisibility(View.GONE);
                }
                ShimmerFrameLayout shimmerLayout = fragment.shimmerLayout;
                if (shimmerLayout != null) {
                    shimmerLayout.stopShimmer();
                }
                View shimmerView = fragment.shimmerLayout;
                if (shimmerView != null) {
                    shimmerView.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public int getCollapsedPadding() {
        // Both padding getters read the FAB's collapsed padding, so leading padding always equals
        // collapsed padding.
        return ((ExtendedFloatingActionButton) delegate).getCollapsedPadding();
    }

    @Override
    public Object visitValueParameter(ValueParameterVisitor descriptor,
                                      Object data) {
        // Goes through visitClassDescriptor and returns a FunctionStub bound to the scope
        // container.
        return visitClassDescriptor(descriptor, data);
    }

    @Override
    public Object visitScript(ScriptVisitor descriptor, Object data) {
        return null;
    }

    @Override
    public void run() {
        // Pushes the default signal value to the ValueConsumer delegate every time it runs.
        SignalValue value = SignalValue.DEFAULT;
        ((ValueConsumer) delegate).accept(value);
    }

    @Override
    public Object visitKeyDescriptor(KeyDescriptor descriptor, Object data) {
        return null;
    }

    @Override
    public int getLeadingPadding() {
        return ((ExtendedFloatingActionButton) delegate).getCollapsedPadding();
    }

    @Override
    public String toString() {
        // Only kind 13 prints its ContentInfo; every other kind uses Object's default text.
        switch (kind) {
            case 13:
                return "ContentInfoCompat{" + delegate + "}";
        }
        return super.toString();
    }

    @Override
    public TypeBuilder withType(Type type) {
        Intrinsics.checkNotNullParameter(type, "type");
        return this;
    }

    @Override
    public Object visitProperty(PropertyDeclaration descriptor,
                                Object data) {
        // The number of receivers, from 0 to 2, picks the stub class, and isVar picks between the
        // two families. Example: a dispatch receiver with no extension receiver gives 1.
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");

        int receiverCount = (descriptor.dispatchReceiver != null ? 1 : 0) + (descriptor.extensionReceiver != null ? 1 : 0);

        if (!descriptor.isVar) {
            switch (receiverCount) {
                case 0: {
                    return new PropertyStub0((ScopeContainer) delegate, descriptor);
                }
                case 1: {
                    return new PropertyStub1((ScopeContainer) delegate, descriptor);
                }
                case 2: {
                    return new PropertyStub2((ScopeContainer) delegate, descriptor);
                }
            }
        } else
            switch (receiverCount) {
                case 0: {
                    return new MutablePropertyStub0((ScopeContainer) delegate, descriptor);
                }
                case 1: {
                    return new MutablePropertyStub1((ScopeContainer) delegate, descriptor);
                }
                case 2: {
                    return new MutablePropertyStub2((ScopeContainer) delegate, descriptor);
                }
            }
        throw new UnsupportedPropertyException("Unsupported property: " + descriptor);
    }

    @Override
    public Object visitReceiverParameter(ReceiverParameter descriptor, Object data) {
        return null;
    }

    @Override
    public Object visitClassDescriptor(DescriptorRef descriptor, Object data) {
        // Shared by the descriptor, call and value parameter visits; each call creates a new
        // FunctionStub over the kind 14 scope container.
        ScopeContainer scopeContainer = (ScopeContainer) delegate;
        return new FunctionStub(scopeContainer, descriptor);
    }

    @Override
    public TypeBuilder withHiddenOriginal() {
        return this;
    }

    @Override
    public CachedResource transcode(CachedResource resource, TranscodeOptions options) {
        // A null resource passes through as null; any other resource is wrapped together with the
        // Resources delegate.
        if (resource == null) {
            return null;
        }
        return new LazyDrawableResource((Resources) delegate, resource);
    }
}

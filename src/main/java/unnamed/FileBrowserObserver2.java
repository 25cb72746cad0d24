/*
 * Serves four different observers of a FileBrowserFragment, picked by the kind fixed at
 * construction. Kind 0 maps a DirectoryEntry to the item source to observe: the drive view model's
 * rootItems (passed through ij1.e) for the "rootdrive" id, and the fragment's own view model items
 * for every other id. Kind 1 takes the emitted file list and, in this order, sorts it, adds a Back
 * row, hides the progress bar, rebuilds the breadcrumb bar, submits the list to the adapter,
 * scrolls to a pending focused file and toggles the root-only views. Kind 2 moves the adapter's
 * playing marker, and every other kind serves a pending scroll request.
 */
package unnamed;

import androidx.recyclerview.widget.ListAdapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.beer.MainActivity;
import app.beer.R;
import app.beer.model.FileViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import timber.log.Timber;
import kotlin.jvm.functions.Function1;

public final class FileBrowserObserver2 implements Function1 {
    /**
     * Selects the branch of invoke; 0, 1 and 2 have their own cases and every other value falls to
     * the scroll-request case.
     */
    public final int kind;
    public final FileBrowserFragment fragment;

    public FileBrowserObserver2(FileBrowserFragment fileBrowserFragment, int i) {
        this.kind = i;
        this.fragment = fileBrowserFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Every case except 0 returns this unit; case 0 returns the source object to observe
        // instead.
        Unit unit = Unit.INSTANCE;
        // Shared scratch index: in case 1 it is first the breadcrumb counter and then the
        // focused-file position, and in case 2 it is the old playing row.
        int i = 0;
        FileBrowserFragment fileBrowserFragment = this.fragment;
        Integer items = null;
        switch (this.kind) {
            case 0:
                DirectoryEntry directoryEntry = (DirectoryEntry) obj;
                ArrayList arrayList = FileBrowserFragment.cachedFiles;
                Intrinsics.checkNotNullParameter(fileBrowserFragment, "this$0");
                Timber.Forest logger2 = Timber.Forest;
                logger2.tag("FileBrowserChild_State");
                logger2.d("switchMap triggered with DirID: " + directoryEntry);
                // Only the "rootdrive" id is routed to the shared drive view model; every other
                // directory uses the fragment's local view model.
                if (Intrinsics.areEqual(directoryEntry.id, "rootdrive")) {
                    Timber.Forest logger22 = Timber.Forest;
                    logger22.tag("FileBrowserChild");
                    logger22.d("Switching to SHARED ViewModel for rootdrive");
                    return ij1.e(fileBrowserFragment.getDriveViewModel().rootItems);
                }
                Timber.Forest logger23 = Timber.Forest;
                logger23.tag("FileBrowserChild");
                logger23.d("Switching to LOCAL ViewModel for directory: " + directoryEntry);
                return fileBrowserFragment.getViewModel().items;
            case 1:
                List list = (List) obj;
                ArrayList arrayList2 = FileBrowserFragment.cachedFiles;
                Intrinsics.checkNotNullParameter(fileBrowserFragment, "this$0");
                // The current directory is read from the view model, not from the emission, so str
                // is the id of whatever directory is current when the list arrives; a null entry
                // leaves str null.
                DirectoryEntry currentEntry = (DirectoryEntry) fileBrowserFragment.getViewModel().currentDirectory.d();
                String str = currentEntry != null ? currentEntry.id : null;
                Timber.Forest logger24 = Timber.Forest;
                logger24.tag("FileBrowserChild");
                StringBuilder sb = new StringBuilder("listToShowSource observed. Dir: ");
                sb.append(str);
                sb.append(", Raw items count: ");
                if (list != null) {
                    items = Integer.valueOf(list.size());
                }
                sb.append(items);
                logger24.d(sb.toString());
                // A null emission becomes an empty ArrayList, so sorting, the Back check and the
                // size log below never see null.
                ArrayList arrayList3 = list != null ? (ArrayList) CollectionsKt.toMutableList(list) : new ArrayList();
                // The root listing keeps its given order; every other directory is sorted with the
                // drive view model's sortMode, falling back to SortMode.none when it is unset,
                // together with the current MainActivity.showFilenames flag.
                if (!Intrinsics.areEqual(str, "rootdrive")) {
                    SortMode sortMode = fileBrowserFragment.getDriveViewModel().sortMode;
                    if (sortMode == null) {
                        sortMode = SortMode.none;
                    }
                    boolean showFilenames = MainActivity.showFilenames;
                    Timber.Forest logger25 = Timber.Forest;
                    logger25.tag("FileBrowserChild");
                    logger25.d("Sorting list for Dir: " + str + ", Mode: " + sortMode + ", ShowFilenames: " + showFilenames);
                    // The return value is ignored, so the sort reaches the adapter only through
                    // changes sortFiles makes to arrayList3 itself.
                    fileBrowserFragment.sortFiles(arrayList3, sortMode, showFilenames);
                }
                // Outside the root, a Back row is put at index 0 only if the scan finds no item
                // whose mime type is "BACK", so a list that already holds such a row is left as it
                // is.
                if (!Intrinsics.areEqual(str, "rootdrive")) {
                    List arrayList4 = CollectionsKt.toMutableList(arrayList3);
                    Iterator it = arrayList4.iterator();
                    while (true) {
                        if (it.hasNext()) {
                            if (Intrinsics.areEqual(((FileItem) it.next()).file.getFile_mimeType(), "BACK")) {
                                break;
                            }
                        } else {
                            // The Back row is built from the view model's folderId as it is at
                            // this emission, and it is created fresh each time a list lacks one.
                            Integer num = fileBrowserFragment.getViewModel().folderId;
                            FileViewModel fileViewModel = new FileViewModel(-1, null, null, null, "DIR", null, null, null, null,
                                    null, null, "BACK", null, null, null, null, null, null, null, null, null, null,
                                    null, null, null, null, null, null, null, null, null, null, null, num, null, null,
                                    null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                    null, null, null, null, null, null, null, null, null, null, null, null, 0L, null,
                                    null, null, null, null, 0, -2066, -3, 31, null);
                            arrayList4.add(0, new FileItem(fileViewModel));
                            Timber.Forest logger26 = Timber.Forest;
                            logger26.tag("FileBrowserChild");
                            logger26.d("Added 'Back' item.");
                            break;
                        }
                    }
                    // arrayList3 is replaced by the list that holds the Back row, and that list is
                    // what the size log, the adapter and the focus search use.
                    arrayList3 = (ArrayList) CollectionsKt.toMutableList(arrayList4);
                }
                // Any list that arrives, empty or not, hides the progress bar (visibility 8 is
                // View.GONE).
                View view = fileBrowserFragment.progressBar;
                if (view != null) {
                    view.setVisibility(8);
                }
                Iterable<DirectoryEntry> iterable = fileBrowserFragment.getViewModel().history;
                ArrayList arrayList5 = new ArrayList();
                for (DirectoryEntry historyEntry : iterable) {
                    String str3 = historyEntry.name;
                    if (str3 != null && !StringsKt.isBlank(str3)) {
                        String lowerCase = str3.toLowerCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                        if (lowerCase.equals("rootdrive")) {
                            str3 = null;
                        }
                    } else {
                        str3 = null;
                    }
                    if (str3 != null) {
                        arrayList5.add(str3);
                    }
                }
                // Crumbs are built from a new list filled from the history, so appending the
                // current directory here never changes the view model's history.
                ArrayList arrayList6 = new ArrayList();
                arrayList6.addAll(fileBrowserFragment.getViewModel().history);
                DirectoryEntry current = (DirectoryEntry) fileBrowserFragment.getViewModel().currentDirectory.d();
                if (current != null) {
                    String str4 = current.id;
                    // The current directory is appended unless it is the root or its id already
                    // matches the entry CollectionsKt.lastOrNull returns from that list, so it is not shown twice.
                    if (!Intrinsics.areEqual(str4, "rootdrive")) {
                        DirectoryEntry last = (DirectoryEntry) CollectionsKt.lastOrNull(arrayList6);
                        if (!Intrinsics.areEqual(last != null ? last.id : null, str4)) {
                            arrayList6.add(current);
                        }
                    }
                }
                // When n() gives no Context, the whole breadcrumb bar is left untouched for this
                // emission.
                Context context = fileBrowserFragment.n();
                if (context != null) {
                    // This root check ignores case, unlike the other checks on str; at the root
                    // the bar is hidden and emptied.
                    String str5 = str != null ? str.toLowerCase(Locale.ROOT) : null;
                    if (Intrinsics.areEqual(str5, "rootdrive")) {
                        View view2 = fileBrowserFragment.addressScroller;
                        if (view2 != null) {
                            view2.setVisibility(8);
                        }
                        ViewGroup viewGroup = fileBrowserFragment.addressLayout;
                        if (viewGroup != null) {
                            viewGroup.removeAllViews();
                        }
                    } else {
                        SearchView searchView = fileBrowserFragment.searchView;
                        // The bar is rebuilt only when there is no searchView or its i0 flag is
                        // set; otherwise it is hidden and emptied, as at the root.
                        if (searchView == null || searchView.isIconified()) {
                            View view3 = fileBrowserFragment.addressScroller;
                            if (view3 != null) {
                                view3.setVisibility(0);
                            }
                            ViewGroup viewGroup2 = fileBrowserFragment.addressLayout;
                            if (viewGroup2 != null) {
                                // Clearing first stops each emission from appending a second set
                                // of crumbs after the existing ones.
                                viewGroup2.removeAllViews();
                            }
                            // Only the left padding changes, to 8 dp; the other three sides keep
                            // their current values.
                            int dpToPx = FileBrowserFragment.dpToPx(8);
                            View view4 = fileBrowserFragment.addressLayout;
                            if (view4 != null) {
                                view4.setPadding(dpToPx, view4.getPaddingTop(), view4.getPaddingRight(), view4.getPaddingBottom());
                            }
                            TypedValue typedValue = new TypedValue();
                            // The resolved theme attribute gives the neutral color used for
                            // separators and the clickable crumbs, while R.color.blue marks the
                            // current crumb.
                            context.getTheme().resolveAttribute(16842808, typedValue, true);
                            int color = context.getColor(typedValue.resourceId);
                            int color2 = context.getColor(R.color.blue);
                            // A leading separator is added before any crumb, so even an empty
                            // crumb list shows it.
                            TextView textView = new TextView(context);
                            textView.setText("❯");
                            textView.setTextSize(16.0f);
                            int dpToPx2 = FileBrowserFragment.dpToPx(1);
                            textView.setPadding(dpToPx2, dpToPx2, dpToPx2, dpToPx2);
                            textView.setTextColor(color);
                            ViewGroup viewGroup3 = fileBrowserFragment.addressLayout;
                            if (viewGroup3 != null) {
                                viewGroup3.addView(textView);
                            }
                            // With no crumbs only ClickHandler4 kind 2 is posted; otherwise kind 3
                            // is posted after every crumb is added. post defers the handler to a
                            // later turn of the UI thread, when the views added here are already
                            // attached.
                            List crumbs = CollectionsKt.distinct(arrayList6);
                            if (crumbs.isEmpty()) {
                                View view5 = fileBrowserFragment.addressScroller;
                                if (view5 != null) {
                                    view5.post(new ClickHandler4(fileBrowserFragment, 2));
                                }
                            } else {
                                for (Object obj2 : crumbs) {
                                    int i2 = i + 1;
                                    // Guards against the counter wrapping past Integer.MAX_VALUE:
                                    // Xr.Z() is called and throw null then raises a
                                    // NullPointerException.
                                    if (i < 0) {
                                        Xr.Z();
                                        throw null;
                                    }
                                    DirectoryEntry crumb = (DirectoryEntry) obj2;
                                    TextView textView2 = new TextView(context);
                                    textView2.setText(crumb.name);
                                    textView2.setTextSize(16.0f);
                                    int dpToPx3 = FileBrowserFragment.dpToPx(4);
                                    int dpToPx4 = FileBrowserFragment.dpToPx(1);
                                    textView2.setPadding(dpToPx3, dpToPx4, dpToPx3, dpToPx4);
                                    // Long folder names are cut to one line and ellipsized at the
                                    // end, so each crumb stays one row high.
                                    textView2.setMaxLines(1);
                                    textView2.setEllipsize(TextUtils.TruncateAt.END);
                                    // The crumb at index Xr.U(crumbs) is styled as current: blue,
                                    // bold (style 1 is Typeface.BOLD) and not clickable. For three
                                    // crumbs A, B and C with Xr.U(crumbs) equal to 2, the bar
                                    // reads ❯ A ❯ B ❯ C and only C is unclickable.
                                    if (i == Xr.U(crumbs)) {
                                        textView2.setTextColor(color2);
                                        textView2.setTypeface(null, 1);
                                        textView2.setClickable(false);
                                    } else {
                                        textView2.setTextColor(color);
                                        textView2.setClickable(true);
                                        // Every other crumb gets a background from another theme
                                        // attribute and a ClickAction of kind 9 that carries the
                                        // crumb's DirectoryEntry.
                                        TypedValue typedValue2 = new TypedValue();
                                        context.getTheme().resolveAttribute(16843868, typedValue2, true);
                                        textView2.setBackgroundResource(typedValue2.resourceId);
                                        textView2.setOnClickListener(new ClickAction(fileBrowserFragment, 9, crumb));
                                    }
                                    ViewGroup viewGroup4 = fileBrowserFragment.addressLayout;
                                    if (viewGroup4 != null) {
                                        viewGroup4.addView(textView2);
                                    }
                                    // A separator follows each crumb whose index is below
                                    // Xr.U(crumbs), so none trails the current crumb.
                                    if (i < Xr.U(crumbs)) {
                                        TextView textView3 = new TextView(context);
                                        textView3.setText("❯");
                                        textView3.setTextSize(16.0f);
                                        int dpToPx5 = FileBrowserFragment.dpToPx(1);
                                        textView3.setPadding(dpToPx5, dpToPx5, dpToPx5, dpToPx5);
                                        textView3.setTextColor(color);
                                        ViewGroup viewGroup5 = fileBrowserFragment.addressLayout;
                                        if (viewGroup5 != null) {
                                            viewGroup5.addView(textView3);
                                        }
                                    }
                                    i = i2;
                                }
                                View view6 = fileBrowserFragment.addressScroller;
                                if (view6 != null) {
                                    view6.post(new ClickHandler4(fileBrowserFragment, 3));
                                }
                            }
                        } else {
                            View view7 = fileBrowserFragment.addressScroller;
                            if (view7 != null) {
                                view7.setVisibility(8);
                            }
                            ViewGroup viewGroup6 = fileBrowserFragment.addressLayout;
                            if (viewGroup6 != null) {
                                viewGroup6.removeAllViews();
                            }
                        }
                    }
                }
                Timber.Forest logger27 = Timber.Forest;
                logger27.tag("FileBrowserChild");
                logger27.d("Submitting processed list. Size: " + arrayList3.size());
                // The adapter receives the final list together with ClickHandler4 kind 0; when
                // there is no adapter, the list is dropped for this emission.
                ListAdapter diffListAdapter3 = fileBrowserFragment.adapter;
                if (diffListAdapter3 != null) {
                    diffListAdapter3.u(arrayList3, new ClickHandler4(fileBrowserFragment, 0));
                }
                // The focused id is searched in the submitted list, whose indices include the Back
                // row at 0, so a file third in the sorted list is found at position 3. On a hit j1
                // is called with that position and 200, and focusedFileId is cleared so the focus
                // applies once. On a miss i becomes -1, nothing scrolls, and the id is kept for a
                // later emission.
                String str6 = fileBrowserFragment.getViewModel().focusedFileId;
                if (str6 != null) {
                    Iterator it2 = arrayList3.iterator();
                    int i4 = 0;
                    while (true) {
                        if (it2.hasNext()) {
                            if (Intrinsics.areEqual(((FileItem) it2.next()).file.getFile_id(), str6)) {
                                i = i4;
                                break;
                            } else {
                                i4++;
                            }
                        } else {
                            i = -1;
                            break;
                        }
                    }
                    if (i != -1) {
                        Timber.Forest logger29 = Timber.Forest;
                        logger29.tag("FileBrowserChild");
                        logger29.d("Scrolling to focused file at position: " + i);
                        RecyclerView recyclerView = fileBrowserFragment.recyclerView;
                        RecyclerView.LayoutManager layoutManager = recyclerView != null ? recyclerView.getLayoutManager() : null;
                        // Only a LinearLayoutManager receives the scroll call; with any other
                        // layout manager the call is skipped, but focusedFileId is still cleared.
                        LinearLayoutManager linearLayoutManager = layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager : null;
                        if (linearLayoutManager != null) {
                            linearLayoutManager.scrollToPositionWithOffset(i, 200);
                        }
                        fileBrowserFragment.getViewModel().focusedFileId = null;
                    }
                }
                // At the root, addCloudFrame is shown and searchView is made invisible (4 keeps
                // its space, unlike 8); in every other directory the reverse holds.
                boolean b = Intrinsics.areEqual(str, "rootdrive");
                View view8 = fileBrowserFragment.addCloudFrame;
                if (view8 != null) {
                    view8.setVisibility(b ? 0 : 8);
                }
                View view9 = fileBrowserFragment.searchView;
                if (view9 != null) {
                    view9.setVisibility(b ? 4 : 0);
                }
                Timber.Forest logger210 = Timber.Forest;
                logger210.tag("FileBrowserChild");
                logger210.d("Updating UI visibility: isRoot=" + b);
                return unit;
            case 2:
                // Case 2 receives the new playing id, which may be null.
                Integer num2 = (Integer) obj;
                ArrayList arrayList7 = FileBrowserFragment.cachedFiles;
                Intrinsics.checkNotNullParameter(fileBrowserFragment, "this$0");
                FileListAdapter diffListAdapter4 = (FileListAdapter) fileBrowserFragment.adapter;
                if (diffListAdapter4 != null) {
                    Integer num3 = diffListAdapter4.playingFileId;
                    // Nothing is refreshed when the id is unchanged, so repeated emissions of the
                    // same id cause no rebinds.
                    if (!Intrinsics.areEqual(num3, num2)) {
                        diffListAdapter4.playingFileId = num2;
                        cd differ = diffListAdapter4.t;
                        List currentList = differ.f;
                        Intrinsics.checkNotNullExpressionValue(currentList, "getCurrentList(...)");
                        // Finds the row of the previous playing id by fId in the differ's list f;
                        // a null previous id matches no row and yields -1.
                        Iterator it3 = currentList.iterator();
                        int i5 = 0;
                        while (true) {
                            if (it3.hasNext()) {
                                int fId = ((FileItem) it3.next()).file.getFId();
                                if (num3 != null && fId == num3.intValue()) {
                                    i = i5;
                                    break;
                                }
                                i5++;
                            } else {
                                i = -1;
                                break;
                            }
                        }
                        List currentList2 = differ.f;
                        Intrinsics.checkNotNullExpressionValue(currentList2, "getCurrentList(...)");
                        // The same search for the new id gives i6, or -1 when the id is null or
                        // not in the list.
                        Iterator it4 = currentList2.iterator();
                        int i6 = 0;
                        while (true) {
                            if (it4.hasNext()) {
                                int fId = ((FileItem) it4.next()).file.getFId();
                                if (num2 != null && fId == num2.intValue()) {
                                    break;
                                }
                                i6++;
                            } else {
                                i6 = -1;
                                break;
                            }
                        }
                        oH0 oh0 = diffListAdapter4.n;
                        // Each found row is notified once through oh0.d with the
                        // "payload_play_state" payload, and the new row is skipped when it is the
                        // same as the old one, so no row is notified twice.
                        if (i != -1) {
                            oh0.d(i, 1, "payload_play_state");
                        }
                        if (i6 != -1 && i6 != i) {
                            oh0.d(i6, 1, "payload_play_state");
                        }
                    }
                }
                return unit;
            default:
                // Any other kind handles a scroll request; a null request does nothing.
                Integer num4 = (Integer) obj;
                ArrayList arrayList8 = FileBrowserFragment.cachedFiles;
                Intrinsics.checkNotNullParameter(fileBrowserFragment, "this$0");
                if (num4 != null) {
                    View view10 = fileBrowserFragment.recyclerView;
                    if (view10 != null) {
                        // The PostedTask of kind 21 that carries the request runs 200 ms later on
                        // the recyclerView, and it is skipped when that view is null.
                        view10.postDelayed(new PostedTask(fileBrowserFragment, 21, num4), 200L);
                    }
                    // scrollRequest.k(null) runs even when the view is null; if that null reaches
                    // this observer, the null guard above turns it into a no-op.
                    fileBrowserFragment.getDriveViewModel().scrollRequest.k(null);
                }
                return unit;
        }
    }
}

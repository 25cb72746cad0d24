/*
 * Supplies six lazily computed values or side effects for a playlist-tracks fragment, with `kind`
 * choosing which one `invoke` produces. The cases obtain an activity-scoped MenuActivityViewModel,
 * read the player service from the fragment's shared view model, build a DropboxApi client, create
 * a provider from the fragment's context, toggle selection-action layouts on MainActivity, or
 * close search. Value cases return the built object; the action cases (4 and any other number)
 * return Unit. Cases 0 to 3 need the fragment attached, because they call requireActivity or
 * requireContext.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.beer.MainActivity;
import app.beer.MyApplication;
import app.beer.service.PlayerService;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class DeferredProvider implements Function0 {
    public final int kind;
    public final PlayListTracksFragment fragment;

    /**
     * `kind` is fixed per instance, so one object always runs the same branch of invoke.
     */
    public DeferredProvider(PlayListTracksFragment playListTracksFragment, int kind) {
        this.kind = kind;
        this.fragment = playListTracksFragment;
    }

    @Override
    public final Object invoke() {
        Object unit = Unit.INSTANCE;
        final PlayListTracksFragment playListTracksFragment = this.fragment;
        switch (this.kind) {
            case 0:
                // The view model is taken from the host activity's store rather than the
                // fragment's, so every fragment asking for it gets the same instance.
                FragmentActivity hostActivity = playListTracksFragment.requireActivity();
                ViewModelStore store = hostActivity.getViewModelStore();
                ViewModelProvider.Factory factory = hostActivity.getDefaultViewModelProviderFactory();
                CreationExtras extras = hostActivity.getDefaultViewModelCreationExtras();
                ViewModelProvider refreshable = new ViewModelProvider(store, factory, extras);
                KClass kClass = Reflection.getOrCreateKotlinClass(MenuActivityViewModel.class);
                String qualifiedName = kClass.getQualifiedName();
                // A qualified name is needed to build the store key; local or anonymous classes
                // have none and are rejected before any lookup.
                if (qualifiedName == null) {
                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                }
                // The key is the fixed prefix followed by the class's qualified name, so repeated
                // calls for MenuActivityViewModel get back the instance already held in the store.
                unit = (MenuActivityViewModel) refreshable.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), kClass);
                break;
            case 1:
                PlayerService playerService = ((MenuActivityViewModel) playListTracksFragment.getSharedViewModelLazy().getValue()).playerService;
                // Fails right away if the shared view model has no player service yet, rather than
                // returning null to the caller.
                Intrinsics.checkNotNull(playerService);
                unit = playerService;
                break;
            case 2:
                // The returned activity is discarded; the call only makes the branch depend on the
                // fragment being attached.
                playListTracksFragment.requireActivity();
                unit = RetrofitClients.dropboxApi(playListTracksFragment.requireContext());
                break;
            case 3:
                unit = RepositoryProvider.INSTANCE.get(playListTracksFragment.requireContext());
                break;
            case 4:
                Intrinsics.checkNotNullParameter(playListTracksFragment, "this$0");
                // Each of the three layout changes re-reads the activity and checks it for null,
                // so a detached fragment or a missing layout view is simply skipped.
                MainActivity mainActivity = (MainActivity) playListTracksFragment.getActivity();
                if (mainActivity != null) {
                    View layout = mainActivity.getDeleteSelectionLayout();
                    if (layout != null) {
                        // 0 is View.VISIBLE: the delete and edit-tags selection actions are shown.
                        layout.setVisibility(View.VISIBLE);
                    }
                }
                MainActivity mainActivity2 = (MainActivity) playListTracksFragment.getActivity();
                if (mainActivity2 != null) {
                    View layout2 = mainActivity2.getEditSelectionTagsLayout();
                    if (layout2 != null) {
                        layout2.setVisibility(View.VISIBLE);
                    }
                }
                MainActivity mainActivity3 = (MainActivity) playListTracksFragment.getActivity();
                if (mainActivity3 != null) {
                    View layout3 = mainActivity3.getRemoveFromPlaylistLayout();
                    if (layout3 != null) {
                        // 8 is View.GONE: the remove-from-playlist action is hidden while the
                        // other two are shown.
                        layout3.setVisibility(View.GONE);
                    }
                }
                break;
            default:
                // Any kind other than 0 to 4 falls through to closing search.
                Intrinsics.checkNotNullParameter(playListTracksFragment, "this$0");
                playListTracksFragment.closeSearchView();
                break;
        }
        return unit;
    }
}

/*
 * Routes one observed value to one of six handlers acting on a QueueDialogFragment, chosen by the
 * caseIndex fixed at construction. Each handler casts the value to the type it expects, updates
 * the owner's adapter, views or view model, and returns Unit. Handlers 2 and 3 start coroutines in
 * the view model's scope instead of doing the work inline. Handlers 0, 1, 4 and 5 end by calling
 * updateTimeText on the owner.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import app.beer.R;
import app.beer.model.FileViewModel;

import java.util.List;
import kotlin.Pair;

public final class QueueObserver implements GT {
    /**
     * Values 0 to 4 pick a specific handler, and any other value falls to updateQueueSlots.
     */
    public final int caseIndex;
    public final QueueDialogFragment owner;

    public QueueObserver(final QueueDialogFragment owner, final int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
    }

    @Override
    public final Object invoke(final Object value) {
        Unit result = Unit.INSTANCE;
        switch (caseIndex) {
            case 0:
                return updateRemoteUrl((Integer) value, result);
            case 1:
                return dispatchRecipeDetails((Pair) value, result);
            case 2:
                return selectQueue((Long) value, result);
            case 3:
                return cacheQueueTrack((Long) value, result);
            case 4:
                return updateSelectedTracks((List) value, result);
            default:
                return updateQueueSlots((Long) value, result);
        }
    }

    /**
     * Finds the adapter position whose internalId equals num, or whose nonzero trackDeezerId cast
     * to int equals num, and stores it as the playing index. It stores -1 when nothing matches. It
     * then refreshes both the old and new rows.
     */
    private Unit updateRemoteUrl(Integer num, final Unit result) {
        final QueueDialogFragment owner = this.owner;
        Intrinsics.i(owner, "this$0");
        // The old index is saved before it is overwritten, so the previously highlighted row can
        // be refreshed too.
        final int currentPlayingIndex = owner.currentPlayingIndex;
        int currentPlayingIndex2;

        final n90 queueAdapter = owner.queueAdapter;
        found: {
            if (queueAdapter != null) {

                final List<FileViewModel> elements = (List<FileViewModel>) queueAdapter.w.f;
                if (elements != null) {
                    currentPlayingIndex2 = 0;
                    for (final FileViewModel fileViewModel : elements) {
                        final int internalId = fileViewModel.internalId;

                        // A null num never matches: this check is skipped, and the second check
                        // requires num != null, so the result is -1.
                        if (num == null || internalId != num.intValue()) {
                            final Long trackDeezerId2 = fileViewModel.trackDeezerId;
                            // The long id is narrowed with an int cast, so 4294967301L (2^32 + 5)
                            // becomes 5 and would match num 5.
                            if (Intrinsics.areEqual((trackDeezerId2 != null) ? Integer.valueOf((int) trackDeezerId2.longValue()) : null, num)
                                    && num != null) {
                                final Long trackDeezerId = fileViewModel.trackDeezerId;
                                // A trackDeezerId of 0 is not a match here even when num is 0;
                                // only an internalId of 0 can match 0.
                                if (trackDeezerId == null || trackDeezerId.longValue() != 0L) {
                                    break found;
                                }
                            }
                            ++currentPlayingIndex2;
                            continue;
                        }

                        break found;
                    }
                }
            }
            // Reached when the adapter or its list is null, or the loop ends without a match.
            currentPlayingIndex2 = -1;
        }

        owner.currentPlayingIndex = currentPlayingIndex2;
        // only notify positions inside the adapter's current item range
        if (currentPlayingIndex != -1) {
            final n90 queueAdapter2 = this.owner.queueAdapter;
            int itemCount;
            if (queueAdapter2 != null) {
                itemCount = queueAdapter2.b();
            } else {
                itemCount = 0;
            }
            // For example, a stale index 7 with only 5 items is skipped, so the adapter is never
            // notified out of range.
            if (currentPlayingIndex < itemCount) {
                final yH0 queueAdapter3 = this.owner.queueAdapter;
                if (queueAdapter3 != null) {
                    queueAdapter3.f(currentPlayingIndex);
                }
            }
        }
        if (currentPlayingIndex2 != -1) {
            final n90 queueAdapter4 = this.owner.queueAdapter;
            int itemCount2;
            if (queueAdapter4 != null) {
                itemCount2 = queueAdapter4.b();
            } else {
                itemCount2 = 0;
            }
            if (currentPlayingIndex2 < itemCount2) {
                final yH0 queueAdapter5 = this.owner.queueAdapter;
                if (queueAdapter5 != null) {
                    queueAdapter5.f(currentPlayingIndex2);
                }
                final View queueView = this.owner.queueView;
                if (queueView != null) {
                    // Queued on the view's message queue with the new index, so it runs after the
                    // current row updates.
                    queueView.post((Runnable) new IntTask(currentPlayingIndex2, 3, this.owner));
                }
            }
        }
        this.owner.updateTimeText();

        return result;
    }

    /**
     * The pair's contents are ignored; the only effect is refreshing the time text.
     */
    private Unit dispatchRecipeDetails(final Pair keyValuePair, final Unit result) {
        final QueueDialogFragment owner = this.owner;
        Intrinsics.i(owner, "this$0");
        owner.updateTimeText();

        return result;
    }

    private Unit selectQueue(final Long id, final Unit result) {
        final long longValue = id;
        final QueueDialogFragment owner = this.owner;
        Intrinsics.i(owner, "this$0");

        final QueueViewModel playerViewModel = owner.getPlayerViewModel();
        final Ea0 selectedQueueId = playerViewModel.selectedQueueId;
        final Long currentQueueId = (Long) selectedQueueId.d();
        final Ea0 queueTracks = playerViewModel.queueTracks;
        // Reloads when a different queue is chosen, or the same one whose tracks are still null;
        // otherwise it only logs.
        if (currentQueueId == null || currentQueueId != longValue || queueTracks.d() == null) {

            selectedQueueId.k(id);
            // Clearing queueTracks means a repeated call for the same id loads again until a
            // non-null value is set.
            queueTracks.k(null);

            final QueueViewModel queueViewModel = playerViewModel;
            final Ir scope = r81.a(queueViewModel);
            final jB dispatcher = eF.a;
            // The coroutine is started through Dh.D with the scope from r81.a, and the handler
            // returns without waiting for it.
            Dh.D(scope, JA.v, null, new SelectQueueCoroutine(playerViewModel, longValue, null), 2);
        } else {
            final Ml0 log = c01.a;
            log.h("QueueViewModel");
            log.a("Queue " + longValue + " already selected." );
        }

        return result;
    }

    private Unit cacheQueueTrack(final Long id, final Unit result) {
        final long longValue = id;
        final QueueDialogFragment owner = this.owner;
        Intrinsics.i(owner, "this$0");
        final QueueViewModel playerViewModel = owner.getPlayerViewModel();
        final Ir scope = r81.a(playerViewModel);
        final jB dispatcher = eF.a;
        // Starts CacheCleanupCoroutine the same way, with no check against the current selection.
        Dh.D(scope, JA.v, null, new CacheCleanupCoroutine(playerViewModel, longValue, null), 2);

        return result;
    }

    private Unit updateSelectedTracks(final List list, final Unit result) {
        final List list2 = list;
        final QueueDialogFragment owner = this.owner;
        Intrinsics.i(owner, "this$0");

        final Ml0 log = c01.a;
        log.h("QueueBottomDialog");
        int size;
        // A null list is logged as 0 items.
        if (list2 != null) {
            size = list2.size();
        } else {
            size = 0;
        }
        log.a(StringUtils.concat(size, "Observed selected tracks update from QueueViewModel: ", " items"));
        final QueueAdapter queueAdapter = owner.queueAdapter;
        if (queueAdapter != null) {
            List tracks;
            if (list2 != null) {
                tracks = list2;
            } else {
                // A null list reaches the adapter as gI.n instead of null.
                tracks = gI.n;
            }
            queueAdapter.setTracks(tracks);
        }
        owner.updateTimeText();

        return result;
    }

    /**
     * Sets the title to the matching queue record's title, or clears it when the id is null, the
     * queues list is missing or no id matches.
     */
    private Unit updateQueueSlots(final Long l, final Unit result) {
        final Long queueId = l;
        final QueueDialogFragment owner = this.owner;
        Intrinsics.i(owner, "this$0");

        final View b0 = owner.b0;
        TextView textView;
        if (b0 != null) {
            // With no root view, textView stays null, and every setText below is guarded.
            textView = (TextView)b0.findViewById(R.id.queue_title_text);
        } else {
            textView = null;
        }
        if (queueId == null) {
            if (textView != null) {
                textView.setText((CharSequence)"");
            }
        } else {
            final Ea0 tracksLiveData = this.owner.getPlayerViewModel().queues;
            if (tracksLiveData != null) {

                final List list = (List) tracksLiveData.d();
                if (list != null) {

                    ItemRecord match = null;
                    for (final Object next : list) {
                        // The first record with an equal id wins.
                        if (((ItemRecord) next).id == queueId.longValue()) {
                            match = (ItemRecord) next;
                            break;
                        }
                    }
                    final ItemRecord queue = match;
                    if (queue != null) {
                        if (textView != null) {
                            textView.setText((CharSequence) queue.title);
                        }
                        // Returns early on a match; every other path falls through to clear the
                        // title.
                        owner.updateTimeText();

                        return result;
                    }
                }
            }
            // An id with no matching record leaves the title blank rather than stale.
            if (textView != null) {
                textView.setText((CharSequence) "");
            }
        }
        owner.updateTimeText();

        return result;
    }
}

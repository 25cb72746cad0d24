/*
 * Holds one payload of several unrelated kinds. The final kind tag, set by each constructor, fixes
 * what data is, and every method casts data to the type it needs, so calling a method meant for
 * another kind fails with ClassCastException. Kinds built from a ComponentHost serve the host
 * getters, and kinds backed by a LinkedHashMap of key to TagField lists serve grouping,
 * replacement, iteration and tag printing. A StyleState payload is filled by readAttributes and
 * the setters and turned into colour stops by computeGradient. Methods such as resetPlayback and
 * the window-index lookups cast this itself to PlayerImpl, so they work only on that subclass.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.Pair;
import android.view.View;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseNode implements
     Sink, Source2, Annotated, Cacheable,
    Resolvable, Visitable {

    /**
     * Fixed at construction. toString switches on it (2 prints tag fields, 4 prints a list), and
     * the int-only constructor picks the payload type from it.
     */
    public final int kind;
    /**
     * Payload whose runtime type follows kind. It is public and non-final, so it can be replaced,
     * but every method still casts it to the type its kind implies.
     */
    public Object data;

    /**
     * Stores kind and payload as given, with no check that they match each other.
     */
    public BaseNode(int kind, Object data) {
        this.kind = kind;
        this.data = data;
    }

    /**
     * Kind 13 wraps a ComponentHost, which the getContext, getAccess, getEngine, getStorage,
     * getTimer and releaseResources methods read from.
     */
    public BaseNode(ComponentHost host) {
        this.kind = 13;
        Guards.notNull(host);
        this.data = host;
    }

    public BaseNode(AnnotationSet annotations) {
        this.kind = 3;
        // throwNullViolationAnnotations always throws, so a null set never reaches the assignment
        // below.
        if (annotations == null) {
            throwNullViolationAnnotations(0);
        }
        this.data = annotations;
    }

    public BaseNode(TypeBase receiverType) {
        this.kind = 1;
        // throwNullViolation(0) always throws IllegalArgumentException, so data is never set to a
        // null receiver type here.
        if (receiverType == null) {
            throwNullViolation(0);
        }
        this.data = receiverType;
    }

    /**
     * Creates an empty payload chosen by kind: 5 gets a deque sized for the 20-entry cap in offer,
     * 9 a string list, 12 a type set, 6 a TimelineWindow and 10 a StyleState. Kind 8 leaves data
     * null, and every other kind, including 2, gets a LinkedHashMap.
     */
    public BaseNode(int kind) {
        this.kind = kind;
        switch (kind) {
            case 5: {
                // reads CharUtil.CHARS, which initialises that class
                char[] chars = CharUtil.CHARS;
                data = new ArrayDeque<>(20);
                return;
            }
            case 6:
                data = new TimelineWindow();
                return;
            case 8:
                return;
            case 9:
                data = new ArrayList<>();
                return;
            case 10:
                data = new StyleState();
                return;
            case 12:
                data = new HashSet<>();
                return;
            default:
                data = new LinkedHashMap<>();
                return;
        }
    }

    /**
     * Kind 7 wraps an Operation, which isVisibilityMatching later reads.
     */
    public BaseNode(Operation operation) {
        this.kind = 7;
        Intrinsics.checkNotNullParameter(operation, "operation");
        this.data = operation;
    }

    @Override
    public Context getContext() {
        return ((ComponentHost)data).context;
    }

    @Override
    public void addIfString(Object data) {
        if (data instanceof String) {
            ((ArrayList<String>)this.data).add((String)data);
        }
    }

    @Override
    public void onReceive(Event event) {
    }

    @Override
    public List getList() {
        return (List)data;
    }

    @Override
    public Access getAccess() {
        // Unlike getContext and getCallback, the access and engine fields pass through
        // ComponentHost.checkNotNull before being returned.
        Access a = ((ComponentHost)data).access;
        ComponentHost.checkNotNull(a);
        return a;
    }

    @Override
    public Callback getCallback() {
        return ((ComponentHost)data).callback;
    }

    @Override
    public Engine getEngine() {
        Engine result = ((ComponentHost)data).engine;
        ComponentHost.checkNotNull(result);
        return result;
    }

    @Override
    public Logger3 getDispatcher() {
        return ((ComponentHost)data).logger;
    }

    @Override
    public boolean isTrivial() {
        List<Candidate> list = (List)data;
        if (list.isEmpty()) {
            return true;
        }
        final int count = list.size();
        return count == 1 && list.get(0).isStub();
    }

    @Override
    public void addResolved(final ScopeRef ref, final String name) throws ResolutionException {
        TagField value = resolve(ref, name);
        replaceFirst(value);
    }

    /**
     * Appends to the list for value.key(), creating the list on first use. onAdded fires only when
     * a key is first seen, not for later values under the same key, and a null value is ignored.
     */
    public void addToGroup(TagField value) {
        if (value == null) {
            return;
        }
        LinkedHashMap<String, List<TagField>> storage
                = (LinkedHashMap)data;
        List<TagField> aspects
                = storage.get(value.key());
        if (aspects == null) {
            aspects = new ArrayList<>();
            aspects.add(value);
            storage.put(value.key(), aspects);
            value.onAdded();
        } else {
            aspects.add(value);
        }
    }

    public abstract void apply(Visitor visitor);

    public StyleState computeGradient() {
        StyleState state = (StyleState)this.data;
        int direction = state.direction;
        int[] colors = state.colors;
        // For direction 0 the stops run start, end, end, start, a band of endColor between
        // startColor edges. For direction 1 they run end, end, start, start.
        if (direction != 1) {
            int startColor = colors[0] = state.startColor;
            colors[2] = colors[1] = state.endColor;
            colors[3] = startColor;
        } else {
            colors[1] = colors[0] = state.endColor;
            colors[3] = colors[2] = state.startColor;
        }
        float[] positions = state.positions;
        if (direction != 1) {
            // Example for direction 0 with intensity 0.5 and dropoff 0.2: the stops come out as
            // 0.15, 0.2495, 0.7505 and 0.85, centred on 0.5. The 0.001 keeps the two inner stops
            // apart, and the max and min clamp all stops into 0..1.
            positions[0] = Math.max((1.0F - state.intensity - state.dropoff) / 2.0F, 0.0F);
            positions[1] = Math.max((1.0F - state.intensity - 0.001F) / 2.0F, 0.0F);
            positions[2] = Math.min((state.intensity + 1.0F + 0.001F) / 2.0F, 1.0F);
            positions[3] = Math.min((state.intensity + 1.0F + state.dropoff) / 2.0F, 1.0F);
            return state;
        }
        // Example for direction 1 with intensity 0.5 and dropoff 0.2: the stops are 0, 0.5, 0.7
        // and 1. Intensity and dropoff are measured from the start instead of from the centre.
        positions[0] = 0.0F;
        positions[1] = Math.min(state.intensity, 1.0F);
        positions[2] = Math.min(state.intensity + state.dropoff, 1.0F);
        positions[3] = 1.0F;
        return state;
    }

    /**
     * Removes every media source holder, since count always equals size because Math.min with
     * Integer.MAX_VALUE cannot lower it. It then masks the timeline and position so the player's
     * state reflects the removal before the internal handler receives message 20 with range
     * 0..count and the new shuffle order.
     */
    public void resetPlayback() {
        PlayerImpl player = (PlayerImpl)this;
        player.verifyApplicationThread();
        ArrayList holders = player.mediaSourceHolders;
        int size = holders.size();
        int count = Math.min(Integer.MAX_VALUE, size);
        if (size > 0 && count != 0) {
            PlaybackInfo playbackInfo = player.playbackInfo;
            // Window index and content position are captured before any holder is removed, because
            // they are computed from the old playback info.
            int windowIndex = player.getWindowIndexInternal(playbackInfo);
            long positionMs = player.getContentPositionInternal(playbackInfo);
            player.pendingOperationAcks++;
            // Removal runs from the end so earlier indices stay valid while elements shift.
            for (int index = count - 1; index >= 0; index--) {
                holders.remove(index);
            }
            player.shuffleOrder = player.shuffleOrder.cloneAndRemove(0, count);
            PlaylistTimeline timeline = new PlaylistTimeline(holders, player.shuffleOrder);
            Timeline oldTimeline = playbackInfo.timeline;
            Pair pair;
            // When both timelines have content, the old period position is looked up. If its
            // period is missing from the new timeline, resolveSubsequentPeriod picks a following
            // window, which starts at that window's default position, or index -1 when none is
            // found.
            if (!oldTimeline.isEmpty() && !timeline.isEmpty()) {
                long positionUs = TimeUnits.msToUs(positionMs);
                pair = oldTimeline.getPeriodPosition((TimelineWindow)player.data, player.period, windowIndex, positionUs);
                Object periodUid = pair.first;
                if (timeline.getIndexOfPeriod(periodUid) == -1) {
                    int repeatMode = player.repeatMode;
                    boolean shuffleModeEnabled = player.shuffleModeEnabled;
                    int newWindowIndex = PlayerInternal.resolveSubsequentPeriod((TimelineWindow)player.data, player.period,
                            repeatMode, shuffleModeEnabled, periodUid, oldTimeline, timeline);
                    if (newWindowIndex != -1) {
                        TimelineWindow window = (TimelineWindow)player.data;
                        timeline.getWindow(newWindowIndex, window, 0L);
                        pair = player.maskWindowPosition(timeline, newWindowIndex, TimeUnits.usToMs(window.defaultPositionUs));
                    } else {
                        // -9223372036854775807L is Long.MIN_VALUE + 1, passed together with index
                        // -1 when no subsequent window exists.
                        pair = player.maskWindowPosition(timeline, -1, -9223372036854775807L);
                    }
                }
            } else {
                // If the timeline has just become empty, the position is masked to index -1.
                // Otherwise, including when the old timeline was already empty, the captured index
                // and position are reused.
                boolean becameEmpty = !oldTimeline.isEmpty() && timeline.isEmpty();
                pair = player.maskWindowPosition(timeline, becameEmpty ? -1 : windowIndex,
                        becameEmpty ? -9223372036854775807L : positionMs);
            }
            PlaybackInfo newInfo = player.maskTimelineAndPosition(playbackInfo, timeline, pair);
            int playbackState = newInfo.playbackState;
            // For a state other than 1 or 4 whose old window index fell inside the removed range,
            // state 4 is forced when no subsequent period can be resolved.
            if (playbackState != 1 && playbackState != 4 && windowIndex >= 0 && windowIndex < count) {
                Object periodUid = playbackInfo.periodId.periodUid;
                int repeatMode = player.repeatMode;
                boolean shuffleModeEnabled = player.shuffleModeEnabled;
                if (PlayerInternal.resolveSubsequentPeriod((TimelineWindow)player.data, player.period,
                        repeatMode, shuffleModeEnabled, periodUid, oldTimeline, timeline) == -1) {
                    newInfo = PlayerImpl.withPlaybackState(newInfo, 4);
                }
            }
            ShuffleOrder shuffleOrder = player.shuffleOrder;
            HandlerWrapper handler = player.internalPlayer.handler;
            HandlerMessage message = HandlerWrapper.obtainMessage();
            message.message = handler.androidHandler.obtainMessage(20, 0, count, shuffleOrder);
            message.sendToTarget();
            // The third argument is true when the new period uid differs from the one in the
            // current playback info.
            player.updatePlaybackInfo(newInfo, 0, !newInfo.periodId.periodUid.equals(player.playbackInfo.periodId.periodUid),
                    4, player.getCurrentPositionUsInternal(newInfo), -1, false);
        }
    }

    /**
     * Each attribute is read only when present, with the current value as fallback, so absent
     * attributes leave the StyleState untouched. A negative duration, repeat delay, dropoff, size,
     * intensity or ratio throws IllegalArgumentException partway, and attributes already read stay
     * applied.
     */
    public BaseNode readAttributes(final TypedArray array) {
        StyleState node = (StyleState)this.data;
        /* Boolean attributes */
        if (array.hasValue(3)) {
            node.fadeIn = array.getBoolean(
                3,
                node.fadeIn);
        }
        if (array.hasValue(0)) {
            node.fadeOut = array.getBoolean(
                0,
                node.fadeOut);
        }

        // Alphas go through the setters, which clamp to 0..1 and rewrite only the top byte of the
        // colour.
        if (array.hasValue(1)) {
            final float value = array.getFloat(
                1, 0.3f);
            setStartAlpha(value);
        }
        if (array.hasValue(11)) {
            final float value = array.getFloat(
                11, 1.0F);
            setEndAlpha(value);
        }
        if (array.hasValue(7)) {
            final int value = array.getInt(
                7,
                (int)node.duration);
            setDuration(value);
        }

        if (array.hasValue(14)) {
            node.repeatCount = array.getInt(
                14,
                node.repeatCount);
        }
        if (array.hasValue(15)) {
            final long value = array.getInt(
                15,
                (int)node.repeatDelay);

            if (value < 0)
                throw new IllegalArgumentException(
                    TextJoin.concat("Given a negative repeat delay: ", value));

            node.repeatDelay = value;
        }
        if (array.hasValue(16)) {
            node.repeatMode = array.getInt(
                16,
                node.repeatMode);
        }

        if (array.hasValue(5)) {
            final int value = array.getInt(
                5,
                node.type);

            // Values 1 to 3 are kept, and any other integer, negative ones included, falls back to
            // fill mode 0.
            switch (value) {
                case 1: {
                    setFillMode(1);
                    break;
                }
                case 2: {
                    setFillMode(2);
                    break;
                }
                case 3: {
                    setFillMode(3);
                    break;
                }
                default: {
                    setFillMode(0);
                }
            }
        }
        if (array.hasValue(17)) {
            final int value = array.getInt(
                17,
                node.direction);

            // Only 1 is kept and every other value becomes 0, matching the two branches
            // computeGradient handles.
            if (value == 1) {
                node.direction = 1;
            } else {
                node.direction = 0;
            }
        }

        if (array.hasValue(
                6)) {
            final float value = array.getFloat(
                6,
                node.dropoff);
            if (value < 0) {
                throw new IllegalArgumentException(
                    "Given invalid "
                    + "dropoff value: " + value);
            }
            node.dropoff = value;
        }

        /* Dimensions */
        if (array.hasValue(9)) {
            // The negative check runs on the pixel value returned by getDimensionPixelSize.
            final int dimension = array.getDimensionPixelSize(
                9, node.width);

            if (dimension < 0) {
                throw new IllegalArgumentException(
                    StringFormat.format(dimension,
                        "Given invalid width: "));
            }
            node.width = dimension;
        }
        if (array.hasValue(8)) {
            final int dimension = array.getDimensionPixelSize(
                8, node.height);

            if (dimension < 0) {
                throw new IllegalArgumentException(
                    StringFormat.format(dimension,
                        "Given invalid height: "));
            }
            node.height = dimension;
        }

        if (array.hasValue(
            13)) {
            final float value = array.getFloat(
                13,
                node.intensity);
            if (value < 0) {
                throw new IllegalArgumentException(
                    "Given invalid "
                    + "intensity value: " + value);
            }
            node.intensity = value;
        }
        if (array.hasValue(
                19)) {
            final float value = array.getFloat(
                19,
                node.widthRatio);
            if (value < 0) {
                throw new IllegalArgumentException(
                    "Given invalid "
                    + "width ratio: " + value);
            }
            node.widthRatio = value;
        }
        if (array.hasValue(10)) {
            final float value = array.getFloat(
                10,
                node.heightRatio);
            if (value < 0) {
                throw new IllegalArgumentException(
                    "Given invalid "
                    + "height ratio: " + value);
            }
            node.heightRatio = value;
        }
        if (array.hasValue(18)) {
            final float value = array.getFloat(
                18,
                node.offset);
            // offset is stored with no range check, unlike the other float attributes.
            node.offset = value;
        }
        // Returns getSelf so calls can be chained on the subclass type.
        return getSelf();
    }

    public abstract TagField resolve(ScopeRef ref, String name) throws ResolutionException;

    public String getName() {
        return null;
    }

    public List getListFor(String name) {
        // For a missing name, a fresh ArrayList is returned that is never stored, so adding to it
        // does not change the map. An existing list is returned live.
        List values = (List)((LinkedHashMap)data).get(name);
        if (values == null) {
            return new ArrayList();
        }
        return values;
    }

    public int getNextWindowIndex() {
        PlayerImpl player = (PlayerImpl) this;

        Timeline timeline = player.getCurrentTimeline();

        // An empty timeline gives -1 before any repeat or shuffle state is read.
        if (timeline.isEmpty())
            return -1;

        int mode;
        int currentWindowIndex
                = player.getCurrentWindowIndex();

        // verifyApplicationThread is called before each read of player state, here and in
        // getPreviousWindowIndex.
        player.verifyApplicationThread();
        final int repeatMode = player.repeatMode;

        // Repeat mode 1 is passed to the timeline as 0, and every other mode passes through
        // unchanged.
        if (repeatMode == 1) {
            mode = 0;
        } else {
            mode = repeatMode;
        }

        player.verifyApplicationThread();
        boolean shuffleModeEnabled
                = player.shuffleModeEnabled;

        return timeline.getNextIndex(currentWindowIndex,
                mode, shuffleModeEnabled);
    }

    /**
     * Mirrors getNextWindowIndex, with getPreviousIndex in place of getNextIndex.
     */
    public int getPreviousWindowIndex() {
        final PlayerImpl player
                = (PlayerImpl) this;

        final Timeline timeline
                = player.getCurrentTimeline();
        if (timeline.isEmpty()) {
            return -1;
        }

        final int currentWindowIndex		    = player.getCurrentWindowIndex();
        player.verifyApplicationThread();
        final int repeatMode				    = player.repeatMode;
        final int mode							= repeatMode == 1 ?
                0 : repeatMode; // repeat mode 1 is looked up as mode 0

        player.verifyApplicationThread();
        final boolean shuffleModeEnabled		= player.shuffleModeEnabled;

        return timeline.getPreviousIndex(currentWindowIndex, mode, shuffleModeEnabled);
    }

    public abstract BaseNode getSelf();

    public boolean isPlayingNow() {
        PlayerImpl impl = (PlayerImpl)
                this;
        // Returns true only when the playback state is 3, play-when-ready is set and the
        // suppression reason is 0. The thread check runs only after the first two conditions hold.
        if (impl.getPlaybackState() == 3 && impl.getPlayWhenReady()) {
            impl.verifyApplicationThread();
            if (impl.playbackInfo.suppressionReason == 0) {
                return true;
            }
        }
        return false;
    }

    public boolean isVisibilityMatching() {
        Operation operation = (Operation) data;
        int visibility;
        View view = operation.target.view;
        if (view != null) {
            // A VISIBLE view whose alpha is 0 skips the switch and stays at 4, the same value an
            // INVISIBLE view gets.
            visibility = 4;
            if (view.getAlpha() != 0 || view.getVisibility() != View.VISIBLE) {
                final int viewVisibility = view.getVisibility();
                switch (viewVisibility) {
                    case View.VISIBLE: {
                        visibility = 2;
                        break;
                    }
                    case View.INVISIBLE: {
                        break;
                    }
                    case View.GONE: {
                        visibility = 3;
                        break;
                    }
                    default: {
                        throw new IllegalArgumentException(StringFormat.format(viewVisibility, "Unknown visibility "));
                    }
                }
            }
        } else {
            visibility = 0;
        }
        final int originState = operation.state;
        // Matches when both values are equal or when neither is 2. For example, a GONE view (3)
        // against state 4 matches, but a visible view with nonzero alpha (2) against state 4 does
        // not.
        return visibility == originState
                || visibility != 2 && originState != 2;
    }

    /**
     * Caps the deque at 20 entries, and later offers are dropped silently instead of growing it.
     */
    public void offer(PoolKey key) {
        ArrayDeque queue = (ArrayDeque)this.data;
        if (queue.size() < 20) {
            queue.offer(key);
        }
    }

    public abstract void seekInternal(int windowIndex, long positionMs, boolean isRepeatingCurrentItem);

    public BaseNode setStartAlpha(float alpha) {
        if (alpha < 0.0F) {
            alpha = 0.0F;
        }

        if (alpha > 1.0F) {
            alpha = 1.0F;
        }

        // Example: alpha 0.5 gives 127.5, truncated to 127, shifted to 0x7F000000. Alpha 1 gives
        // 0xFF000000, a negative int.
        int start = (int)(255.0F * alpha) << 24;

        final StyleState state = (StyleState)this.data;

        // & binds tighter than |, so the old RGB bits are masked first and then combined with the
        // new alpha byte.
        state.startColor = start | state.startColor & 0x00FFFFFF;
        return getSelf();
    }

    /**
     * Stores the value with no range check, while readAttributes only ever passes 0 to 3.
     */
    public BaseNode setFillMode(final int type) {
        ((StyleState)data).type = type;
        return getSelf();
    }

    public BaseNode setDuration(long duration) {
        // Zero is accepted, and a negative value throws before the state changes.
        if (duration < 0L)
            throw new IllegalArgumentException(
                TextJoin.concat("Given a negative duration: ", duration));
        ((StyleState)data).duration = duration;
        return getSelf();
    }

    /**
     * Overwrites index 0 of the existing list and keeps any other values under that key. A new key
     * gets a one-element list and fires onAdded. Lists created here and in addToGroup always start
     * with one element, so set(0) has a slot to overwrite.
     */
    public void replaceFirst(TagField candidate) {
        if (candidate == null) {
            return;
        }
        LinkedHashMap<String, List<TagField>> storage = (LinkedHashMap) data;
        List<TagField> list = storage.get(candidate.key());
        if (list != null) {
            list.set(0, candidate);
        } else {
            list = new ArrayList<>();
            list.add(candidate);
            storage.put(candidate.key(), list);
            candidate.onAdded();
        }
    }

    /**
     * Same clamping and packing as setStartAlpha, applied to endColor.
     */
    public BaseNode setEndAlpha(float alpha) {
        if (alpha < 0.0F) {
            alpha = 0.0F;
        }

        if (alpha > 1.0F) {
            alpha = 1.0F;
        }

        int end = (int)(255.0F * alpha) << 24;

        final StyleState state = (StyleState)this.data;

        state.endColor = end | state.endColor & 0x00FFFFFF;
        return getSelf();
    }

    @Override
    public AnnotationSet getAnnotations() {
        // Null data makes throwNullViolationAnnotations(1) throw IllegalStateException, so this
        // getter never returns null.
        if (data == null) {
            throwNullViolationAnnotations(1);
        }

        return (AnnotationSet)data;
    }

    @Override
    public Iterator getFields() {
        // The entry iterator keeps the map's insertion order and is handed to FieldIterator with a
        // first argument of 0.
        LinkedHashMap storage = (LinkedHashMap) data;

        Iterator targetIterator
                = storage.entrySet().iterator();

        return new FieldIterator(0, targetIterator);
    }

    /**
     * Never returns normally. Argument 1 builds the two-placeholder return-value message and
     * throws IllegalStateException. Any other argument builds the three-placeholder parameter
     * message, naming annotations, the class path and <init>, and throws IllegalArgumentException.
     */
    public static void throwNullViolationAnnotations(int arg) {
        String format = (arg != 1) ?
             "Argument for @NotNull parameter '%s' of %s.%s must not be null" :
             "@NotNull method %s.%s must not return null";

        // The array length matches the placeholders in the chosen format: 2 for the method message
        // and 3 for the parameter message.
        Object[] arr = new Object[arg != 1 ? 3 : 2];
        switch (arg) {
            case 1:  arr[0] = "kotlin/reflect/jvm/internal/impl/descriptors/annotations/AnnotatedImpl"; break;
            default: arr[0] = "annotations";
        }
        switch (arg) {
            case 1:  arr[1] = "getAnnotations"; break;
            default: arr[1] = "kotlin/reflect/jvm/internal/impl/descriptors/annotations/AnnotatedImpl";
        }
        if (arg != 1) {
            arr[2] = "<init>";
        }

        String msg = String.format(format, arr);
        if (arg != 1) {
            throw new IllegalArgumentException(msg);
        }
        throw new IllegalStateException(msg);
    }

    @Override
    public TypeBase getType() {
        if (data == null) {
            throwNullViolation(1);
        }

        return (TypeBase)data;
    }

    /**
     * Works like throwNullViolationAnnotations, but arguments 1 and 2 both take the return-value
     * path, naming getType and getOriginal respectively.
     */
    public static void throwNullViolation(int arg) {
        String format = (arg != 1 && arg != 2) ?
                "Argument for @NotNull parameter '%s' of %s.%s must not be null" :
                "@NotNull method %s.%s must not return null";

        Object[] arr = new Object[arg != 1 && arg != 2 ? 3 : 2];
        switch (arg) {
            case 1:
            case 2: arr[0] = "kotlin/reflect/jvm/internal/impl/resolve/scopes/receivers/AbstractReceiverValue"; break;
            default: arr[0] = "receiverType";
        }
        switch (arg) {
            case 1:  arr[1] = "getType"; break;
            case 2:  arr[1] = "getOriginal"; break;
            default: arr[1] = "kotlin/reflect/jvm/internal/impl/resolve/scopes/receivers/AbstractReceiverValue";
        }
        if (arg != 1 && arg != 2) {
            arr[2] = "<init>";
        }

        String msg = String.format(format, arr);
        if (arg != 1 && arg != 2) {
            throw new IllegalArgumentException(msg);
        }
        throw new IllegalStateException(msg);
    }

    /**
     * Null entries are skipped, and a type already in the set is not visited again. A visit hook
     * that calls back in with a type still in progress therefore stops instead of recursing.
     */
    public void collectTypes(Type... types) {
        for (Type type : types) {
            if (type == null) {
                continue;
            }

            HashSet<Type> set = (HashSet<Type>)data;
            if (set.add(type)) {
                try {
                    if (type instanceof TypeVariable) {
                        visitTypeVariable((TypeVariable)type);
                    } else if (type instanceof WildcardType) {
                        visitWildcard((WildcardType)type);
                    } else if (type instanceof ParameterizedType) {
                        visitParameterized((ParameterizedType)type);
                    } else if (type instanceof Class) {
                        visitClass((Class)type);
                    } else if (type instanceof GenericArrayType) {
                        visitGenericArray((GenericArrayType)type);
                    } else {
                        // Only the five standard Type subtypes are dispatched, and any other
                        // implementation raises AssertionError.
                        throw new AssertionError("Unknown type: " + type);
                    }
                } catch (Throwable e) {
                    // On any failure, including that AssertionError, the type is removed before
                    // rethrowing, so a later call can visit it again instead of treating it as
                    // done.
                    set.remove(type);
                    throw e;
                }
            }
        }
    }

    @Override
    public void flushStrings() {
        // Passes a copy of the collected strings to handleStrings, and the list itself is not
        // cleared.
        String[] strings = ((ArrayList<String>)data).toArray(new String[0]);
        handleStrings(strings);
    }

    public void visitClass(Class t) {
        /* NOP */
    }

    @Override
    public boolean isEmpty() {
        // Counts keys in the map, not the values stored under them.
        return ((LinkedHashMap)data).size() == 0;
    }

    public abstract void handleStrings(String[] strings);

    public void visitGenericArray(GenericArrayType t) {
        /* NOP */
    }

    public void visitParameterized(ParameterizedType t) {
        /* NOP */
    }

    public abstract void visitTypeVariable(TypeVariable t);

    public abstract void visitWildcard(WildcardType t);

    public abstract double getDouble(long offset, Object object);

    public abstract float getFloat(long offset, Object object);

    public abstract void putBoolean(Object object, long offset, boolean value);

    public abstract void putByte(Object object, long offset, byte value);

    public abstract void putDouble(Object object, long offset, double value);

    public abstract void putFloat(Object object, long offset, float value);

    @Override
    public String toString() {
        switch (kind) {
            case 2: {
                StringBuffer buffer = new StringBuffer();
                buffer.append("Tag content:\n");
                Iterator fields = getFields();
                while (fields.hasNext()) {
                    TagField field = (TagField) fields.next();
                    buffer.append("\t");
                    buffer.append(field.key());
                    buffer.append(":");
                    buffer.append(field.toString());
                    buffer.append("\n");
                }
                // Drops the final newline. With no fields the result is just "Tag content:".
                return buffer.toString().substring(0, buffer.length() - 1);
            }
            case 4: {
                StringBuilder builder = new StringBuilder();
                List values = (List) this.data;
                // An empty list prints as an empty string instead of "values=[]".
                if (!values.isEmpty()) {
                    builder.append("values=");
                    builder.append(Arrays.toString(values.toArray()));
                }
                return builder.toString();
            }
            default:
                return super.toString();
        }
    }

    @Override
    public void visit(Target context, Listener visitor) {
    }

    public abstract boolean getBoolean(long offset, Object object);

    public Storage getStorage() {
        Storage result = ((ComponentHost)data).storage;
        ComponentHost.checkReady(result);
        return result;
    }

    public Timer getTimer() {
        Timer result = ((ComponentHost)data).timer;
        ComponentHost.checkReady(result);
        return result;
    }

    @Override
    public Resolved resolveTarget(final Target parent) {
        return null;
    }

    /**
     * Fetches access with the same null check as getAccess and delegates the release to it.
     */
    public void releaseResources() {
        Access access = ((ComponentHost)data).access;
        ComponentHost.checkNotNull(access);
        access.releaseResources();
    }

    @Override
    public int countFields() {
        // Walks a fresh iterator from getFields, so the cost grows with the number of items it
        // yields.
        int size = 0;
        for (Iterator
            iterator = getFields();
            iterator.hasNext(); )
        {
            ++size;
            iterator.next();
        }
        return size;
    }
}

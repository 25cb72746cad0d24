/*
 * Coordinates pending tasks for a Group. The constructor resolves the two node paths held by a
 * TaskBridge against an empty root and keeps the rebuilt pair as state. collectActions turns a
 * batch of pending actions into transforms, applied in order through the dispatcher. takeActions
 * removes and disposes pending tasks, after optionally wrapping every one in a TaskHandle; pending
 * is the list both methods work on.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class ScheduleCoordinator {

    public final Group context;
    public final ActionResolver resolver;
    public TaskBridge state;
    public final ArrayList pending;
    public final ObjectPairHolder dispatcher;

    public ScheduleCoordinator(Group context, TaskBridge taskBridge) {
        this.context = context;
        GroupSource source;
        ContentResolverOperation ol = new ContentResolverOperation(21, (source = context.source).comparator);
        ActionEngine engine;
        // The resolving engine depends on the source: a default source gets another
        // ContentResolverOperation with the same comparator, and any other source gets
        // DownloadLinksBinding.
        if (source.isDefault()) {
            engine = new ContentResolverOperation(21, source.comparator);
        } else {
            engine = new DownloadLinksBinding(source);
        }
        this.resolver = new ActionResolver(engine);

        NodeInfo v = (NodeInfo) taskBridge.second;
        EmptyNode empty = EmptyNode.INSTANCE;
        NodeComparator comparator = context.source.comparator;
        NodePath rootPath = new NodePath(empty, comparator);
        // The second node's path is resolved by ol; only the first node's path is replaced by the
        // engine's result.
        NodePath cPath = ol.resolve(rootPath, (NodePath) v.path, null);

        NodeInfo u = (NodeInfo) taskBridge.first;
        NodePath k2 = engine.resolve(rootPath, (NodePath) u.path, null);

        // The rebuilt second node keeps its complete flag and gets false as its third flag, while
        // the first takes engine.isFlagged(); the pair is stored with 1 between them.
        boolean a1 = v.complete;
        NodeInfo bl = new NodeInfo(cPath, a1, false);
        boolean k3 = engine.isFlagged();
        boolean a2 = u.complete;
        NodeInfo bl1 = new NodeInfo(k2, a2, k3);

        this.state = new TaskBridge(bl1, 1, bl);

        pending = new ArrayList<>();
        this.dispatcher = new ObjectPairHolder(context);
    }

    public final ArrayList collectActions(ArrayList list, NodePath k, PendingTask task) {
        Object targets;
        // A null task makes all pending tasks the targets; otherwise only the given task is,
        // wrapped in a one-element list.
        if (task == null) {
            targets = this.pending;
        } else {
            PendingTask[] tasks = new PendingTask[]{task};
            targets = Arrays.asList(tasks);
        }

        ObjectPairHolder dispatcher = this.dispatcher;
        dispatcher.getClass();

        ArrayList list2 = new ArrayList<>();
        ArrayList list3 = new ArrayList<>();
        for (PendingAction fn : (ArrayList<PendingAction>) list) {
            // For actions flagged with 4 whose current and new nodes compare unequal as ROOT-side
            // keys, a kind-3 action for the new node with the same argument is queued in list3.
            if (StringUtils.hasFlag(fn.kind, 4)) {
                TreeNode n = fn.location.node;
                NodePath b = fn.node;
                TreeNode n1 = b.node;
                Side u;
                if (((NodeComparator) dispatcher.second).compare(new NodeKey(u = Side.ROOT, n), new NodeKey(u, n1)) != 0) {
                    list3.add(new PendingAction(3, b, fn.arg, null));
                }
            }
        }

        // Passes 1 to 5 append to list2 in order, so the result is grouped by pass; pass 3 works
        // on the derived kind-3 actions, and every other pass on the input list.
        dispatcher.applyTransforms(list2, 1, list, (List) targets, k);
        dispatcher.applyTransforms(list2, 2, list, (List) targets, k);
        dispatcher.applyTransforms(list2, 3, list3, (List) targets, k);
        dispatcher.applyTransforms(list2, 4, list, (List) targets, k);
        dispatcher.applyTransforms(list2, 5, list, (List) targets, k);

        return list2;
    }

    public final List takeActions(Selector selector, Filter filter) {
        ArrayList pending = this.pending;
        List result;
        // Handles are built from pending before anything is removed below, so with a filter the
        // result also covers the tasks about to be taken or cleared; without one the result is an
        // empty immutable list.
        if (filter != null) {
            ArrayList list1 = new ArrayList<>();
            result = list1;
            char[] chars = EmptyArrays.EMPTY_CHARS;
            Settings settings = this.context.settings;
            for (PendingTask task : (ArrayList<PendingTask>) pending) {
                list1.add(new TaskHandle(task, filter, settings));
            }
        } else {
            result = Collections.emptyList();
        }

        if (selector != null) {
            // Take the first matching task whose flag is set, otherwise the last matching one.
            int i = 0;
            int i1 = -1;
            while (true) {
                // Example: with A and C matching and neither flagged, the loop ends with i1 at C's
                // index, so C is taken; if a flagged matching B lies between them, the break
                // leaves i at B.
                if (i >= pending.size()) {
                    i = i1;
                    break;
                }
                PendingTask task = (PendingTask) pending.get(i);
                if (task.matches(selector)) {
                    if (task.removed.get()) {
                        break;
                    }
                    i1 = i;
                }
                i++;
            }

            // -1 means no task matched, and pending is left unchanged.
            if (i != -1) {
                PendingTask task = (PendingTask) pending.get(i);
                pending.remove(i);
                task.dispose();
            }
        } else {
            // With no selector, every pending task is disposed and the list is emptied.
            for (PendingTask task: (ArrayList<PendingTask>) pending) {
                task.dispose();
            }

            pending.clear();
        }

        return result;
    }
}

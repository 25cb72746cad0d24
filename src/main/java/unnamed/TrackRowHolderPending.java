/*
 * Not built: the parts of TrackRowHolder that R8 had merged with the track row's binding, moved
 * here word for word: an annotation-argument visitor (kotlin metadata reading) and a crash-report
 * file store (sessions and reports directories), used by SwitchDelegate and TaskCallable, which
 * are not built either. The binding (first constructor, inflate) is TrackRowHolder.java; these
 * stand as a class of their own, with the same seven fields, named TrackRowHolderPending where the
 * code means this class.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.beer.R;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;
import androidx.viewbinding.ViewBindings;

/**
 * Seven untyped fields whose meaning depends on the constructor: crash file
 * directories, worker state, or annotation-visitor state. Each method casts fields to what one
 * constructor stored, so using a method on an instance built by another constructor throws
 * ClassCastException.
 */
public final class TrackRowHolderPending implements ArgumentVisitor {

    /**
     * Not final, unlike the others. It holds the app id string in the first constructor, the owner
     * string in the second, and the ReportWriter in the third, which is the one visitAnnotation,
     * visitArray and visit cast it to.
     */
    public Object owner;
    public final Object rootDir;
    public final Object openSessionsDir;
    public final Object reportsDir;
    public final Object priorityReportsDir;
    public final Object nativeReportsDir;
    /**
     * Holds the files directory in the first constructor, a FileStoreHandle in the second, and the
     * argument map in the third. The visit methods cast it to HashMap.
     */
    public final Object store;

    /**
     * Builds a child visitor for a nested annotation argument. The owner ReportWriter creates a
     * visitor that collects into a fresh list, and NestedAnnotationVisitor links that visitor to
     * this one under the argument name.
     */
    @Override
    public ArgumentVisitor visitAnnotation(MutabilityType kclass, ArgumentName obtainBuilderComponentType) {
        final ArrayList list = new ArrayList();
        final EmptySource source = SourceInfo.NONE;
        ReportWriter ReportWriterVar = (ReportWriter) owner;
        TrackRowHolderPending TrackRowHolderVar = ReportWriterVar.createArgumentVisitor(
            kclass, source, list
        );

        return new NestedAnnotationVisitor(TrackRowHolderVar, this, obtainBuilderComponentType, list);
    }

    /**
     * Runs after all arguments have been visited and turns the collected map into one
     * ResolvedAnnotation appended to the result list. It reads fields as the third constructor
     * stored them: the loader in rootDir, the annotation class in openSessionsDir, the kind in
     * reportsDir, the list in priorityReportsDir and the source in nativeReportsDir.
     */
    @Override
    public void visitEnd() {
        final HashMap hashMap;
        final ReportWriter ReportWriterVar;
        final MutabilityType kclass;
        boolean bl = false;
        hashMap = (HashMap) store;
        ReportWriterVar = (ReportWriter) rootDir;
        kclass = (MutabilityType) reportsDir;
        // For the repeatable marker, the annotation is dropped when its "value" argument is a
        // class literal whose class id the writer skips. A value of any other kind leaves bl
        // false.
        if (kclass.equals(SpecialAnnotations.REPEATABLE)) {
            Object value = hashMap.get(ArgumentName.of("value"));
            ConstantValue v;
            if (value instanceof ClassRefValue) {
                v = (ClassRefValue) value;
            } else {
                v = null;
            }
            if (v != null) {
                Object literal = v.value;
                if (literal instanceof ClassLiteralRef) {
                    bl = ReportWriterVar.isSkippedAnnotation(((ClassLiteralRef) literal).literal.classId);
                }
            }
        }
        if (bl) {
            return;
        }
        // Independently of the repeatable check, annotations whose own kind is skipped are not
        // recorded.
        if (ReportWriterVar.isSkippedAnnotation(kclass)) {
            return;
        }
        final AnnotationClass annotationClass = (AnnotationClass) openSessionsDir;
        ResolvedAnnotation sc = new ResolvedAnnotation(annotationClass.getType(), hashMap, (SourceInfo) nativeReportsDir);
        ((List) priorityReportsDir).add(sc);
    }

    /**
     * Array arguments get their own visitor, built from the owner writer, the argument name and
     * this visitor as parent.
     */
    @Override
    public ArrayVisitor visitArray(ArgumentName obtainBuilderComponentType) {
        return new JsScope((ReportWriter) owner, obtainBuilderComponentType, this);
    }

    /**
     * Class literals are stored wrapped twice, as ClassRefValue around ClassLiteralRef. That is
     * the shape visitEnd unwraps when it checks a repeatable "value".
     */
    @Override
    public void visitClassLiteral(ArgumentName obtainBuilderComponentType, ClassLiteral kclass) {
        ClassRefValue classValue;
        classValue = new ClassRefValue(new ClassLiteralRef(kclass));
        HashMap hashMap = (HashMap) store;
        hashMap.put(obtainBuilderComponentType, classValue);
    }

    @Override
    public void visitEnum(ArgumentName obtainBuilderComponentType, MutabilityType CodedField, ArgumentName ClassDocField) {
        final EnumValue Permit;
        // As in the other visit methods, HashMap.put replaces any earlier value stored under the
        // same argument name.
        Permit = new EnumValue(CodedField, ClassDocField);
        ((HashMap) store).put(obtainBuilderComponentType, Permit);
    }

    @Override
    public void visit(ArgumentName obtainBuilderComponentType, Object value) {
        final ConstantValue returnAtatement;
        // The owner writer converts the raw value into a ConstantValue before it is stored under
        // the argument name.
        returnAtatement = ReportWriter.createConstant((ReportWriter) owner, obtainBuilderComponentType, value);
        ((HashMap) store).put(obtainBuilderComponentType, returnAtatement);
    }

    /**
     * Crash-file store constructor. It resolves the app id, roots everything in the context's
     * files directory, and creates one base directory with four subdirectories under it.
     */
    public TrackRowHolderPending(Context context) {
        AppInfo settable = (AppInfo) AppInfoProvider.INSTANCE.get(context);
        String appId = settable.id;
        owner = appId;
        File unchecked = context.getFilesDir();
        store = unchecked;
        String recordName = appId;
        String statement;
        // A non-empty id of up to 40 characters is sanitized: every character other than letters,
        // digits and dots becomes an underscore, so "my.app-id" gives ".crashlytics.v3/my.app_id".
        // Ids longer than 40 characters are hashed instead.
        if (!(recordName.length() == 0)) {
            statement = new StringBuilder().append(".crashlytics.v3").append(File.separator)
                    .append((recordName.length() > 40 ? StringHasher.hash(recordName) : recordName.replaceAll("[^a-zA-Z0-9.]", "_")))
                    .toString();
        } else {
            // An empty app id falls back to a fixed directory name.
            statement = ".com.google.firebase.crashlytics.files.v1";
        }
        File forSuper = new File((File) store, statement);
        // Each directory is ensured before it is stored, so the fields refer to directories that
        // ensureDirectory has attempted to create.
        ensureDirectory(forSuper);
        rootDir = forSuper;
        File stringFlavor = new File((File) rootDir, "open-sessions");
        ensureDirectory(stringFlavor);
        openSessionsDir = stringFlavor;
        File repeater = new File((File) rootDir, "reports");
        ensureDirectory(repeater);
        reportsDir = repeater;
        File stringFlavor2 = new File((File) rootDir, "priority-reports");
        ensureDirectory(stringFlavor2);
        priorityReportsDir = stringFlavor2;
        File notNull = new File((File) rootDir, "native-reports");
        ensureDirectory(notNull);
        nativeReportsDir = notNull;
    }

    /**
     * Worker constructor. It sets up two WorkRequestBuilder instances (false and true flags), a
     * bounded list, an unmarked empty reference, the wrapped file store and the executor in
     * rootDir.
     */
    public TrackRowHolderPending(String owner, TrackRowHolderPending fileStore, JsScope executor) {
        openSessionsDir = new WorkRequestBuilder(this, false);
        reportsDir = new WorkRequestBuilder(this, true);
        BoundedList boundedList = new BoundedList();
        boundedList.items = new ArrayList<>();
        // Caps the bounded list at 128 entries.
        boundedList.maxSize = 128;
        priorityReportsDir = boundedList;
        nativeReportsDir = new AtomicMarkableReference<>(null, false);
        this.owner = owner;
        store = new FileStoreHandle(fileStore);
        rootDir = executor;
    }

    /**
     * Annotation-visitor constructor. owner and rootDir both hold the loader, and store starts as
     * an empty argument map that the visit methods fill.
     */
    public TrackRowHolderPending(ReportWriter loader, AnnotationClass annotationClass, MutabilityType kclass, List result, SourceInfo source) {
        rootDir = loader;
        openSessionsDir = annotationClass;
        reportsDir = kclass;
        priorityReportsDir = result;
        nativeReportsDir = source;
        owner = loader;
        store = new HashMap<>();
    }

    /**
     * Synchronized on the class, so concurrent calls from any instance run one at a time.
     */
    public static synchronized void ensureDirectory(File target) {
        String dsl = "FirebaseCrashlytics";
        if (target.exists()) {
            if (target.isDirectory()) {
                return;
            }
            target.toString();
            Log.isLoggable(dsl, 3);
            // A plain file occupying the path is deleted so that the directory can be created in
            // its place.
            target.delete();
        }
        // A failed mkdirs is not reported to the caller, who may therefore receive a path that
        // does not exist.
        if (!target.mkdirs()) {
            target.toString();
        }
    }

    /**
     * Depth first: children are deleted before their parent. listFiles returns null for a plain
     * file, so files skip the loop.
     */
    public static boolean deleteRecursively(File target) {
        File[] items = target.listFiles();
        if (items != null) {
            File[] unchecked = items;
            int length = unchecked.length;
            int toInsert = 0;
            for (; toInsert < length; toInsert++) {
                File s = unchecked[toInsert];
                boolean bl = deleteRecursively(s);
            }
        }
        // The result reflects only whether this entry was deleted, whatever happened to its
        // children.
        return target.delete();
    }

    public void deleteSessionDir(String sessionId) {
        // The session id is resolved under the store directory.
        File s = new File((File) store, sessionId);
        if (s.exists()) {
            boolean bl = deleteRecursively(s);
            if (bl) {
                s.getPath();
                Log.isLoggable((String) "FirebaseCrashlytics", 3);
            }
        }
    }

    /**
     * A null array gives an immutable empty list. Otherwise Arrays.asList returns a fixed-size
     * view backed by the array itself.
     */
    public static List asListOrEmpty(Object[] a1) {
        List v0;
        if (a1 == null) {
            v0 = Collections.emptyList();
        } else {
            v0 = Arrays.asList(a1);
        }
        return v0;
    }

    /**
     * Builds the path for one file of a session under open-sessions. Only the session directory is
     * created, not the file.
     */
    public File getOrCreateFile(String sessionId, String fileType) {
        File s = (File) openSessionsDir;
        File dir = new File(s, sessionId);
        // mkdirs returns false when the directory already exists, and that result is ignored.
        dir.mkdirs();
        return new File(dir, fileType);
    }

    /**
     * Uses the second constructor's state. It records str once on the flagged builder and
     * schedules at most one pending KeyedTask on the owner's executor.
     */
    public void submitOnce(String str) {
        final WorkRequestBuilder builder = (WorkRequestBuilder) reportsDir;
        synchronized (builder) {
            // If setVersionControlInfo reports no change, nothing is marked and no task is
            // submitted.
            if (!((AttributeStore) ((AtomicMarkableReference) builder.current).getReference()).setVersionControlInfo(str)) {
                return;
            }
            AtomicMarkableReference current = (AtomicMarkableReference) builder.current;
            // Keeps the same reference but sets the mark, flagging the state as changed. This
            // happens inside the builder lock, so concurrent callers cannot interleave here.
            current.set((AttributeStore) current.getReference(), true);
        }

        KeyedTask jobVar = new KeyedTask(2, builder);
        AtomicReference pending = (AtomicReference) builder.pending;
        // The compareAndSet loop repeats only while the slot is still null. Once another task is
        // pending, the loop exits without submitting a second one.
        do {
            if (pending.compareAndSet(null, jobVar)) {
                ((JsScope) ((TrackRowHolderPending) builder.owner).rootDir).submit(jobVar);
                break;
            }
        } while (pending.get() == null);
    }
}

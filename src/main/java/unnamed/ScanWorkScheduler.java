/*
 * Coroutine body that queues the scan work for one drive. It builds a metadata-fetch request and a
 * directory-classify request. The metadata request gets the drive id, the drive name and a count
 * of files not yet known, plus network constraints. The classify request gets only the drive id
 * and a tag. Both go into one unique chain named by the drive id, metadata first, then classify.
 * `create` and `invokeWith` copy the captured state into a new instance and run `invokeSuspend`
 * straight away, which finishes without suspending and returns `Unit`.
 */
package unnamed;

import androidx.work.impl.model.WorkSpec;

import app.beer.model.FileViewModel;
import app.beer.service.ClassifyDirectoriesWorker;
import app.beer.service.MetadataFetchWorker;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public final class ScanWorkScheduler extends SuspendLambda
        implements AsyncInvokeFunction {

    public final int driveId;
    public final String driveName;
    public final FileViewModel[] models;
    public final HashMap knownFiles;
    public final FileBrowserFragment workManagerHolder;

    /**
     * The arity passed to super is 2, matching the scope and continuation that `invokeWith`
     * receives.
     */
    public ScanWorkScheduler(int driveId, String driveName, FileViewModel[] models, HashMap knownFiles, FileBrowserFragment workManagerHolder, Continuation completion) {
        super(2, completion);
        this.driveId = driveId;
        this.driveName = driveName;
        this.models = models;
        this.knownFiles = knownFiles;
        this.workManagerHolder = workManagerHolder;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        HashMap knownFiles = this.knownFiles;
        FileBrowserFragment workManagerHolder = this.workManagerHolder;
        // Each run gets a new instance carrying the same drive, models, known-file map and holder,
        // bound to the given completion.
        Continuation scheduler = new ScanWorkScheduler(driveId, driveName, models, knownFiles, workManagerHolder, completion);
        return scheduler;
    }

    @Override
    public final Object invokeWith(Object p1, Object p2) {
        ScanWorkScheduler scheduler = (ScanWorkScheduler)this.create((CoroutineScope2)p1, (Continuation)p2);
        Unit unit = Unit.INSTANCE;
        // Called directly with `Unit` as the prior result, so `throwOnFailure` has nothing to
        // rethrow on this path.
        scheduler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        MediaCompatUtils.throwOnFailure($result);
        LinkedHashMap inputValues = new LinkedHashMap();
        AlbumKey[] classifyPairs = new AlbumKey[1];
        int driveId = this.driveId;
        inputValues.put("DRIVEID", driveId);
        inputValues.put("DRIVENAME", driveName);
        // Counts only new files. For example, 120 models with 20 entries already in `knownFiles`
        // gives total_files = 100. The value goes negative if `knownFiles` is larger than
        // `models`.
        inputValues.put("total_files", models.length - knownFiles.size());
        Data metadataInput = new Data(inputValues);
        BuildersKt.validate(metadataInput);
        int defaultValue = NetworkRequest2.defaultValue;
        NetworkType notRequired = NetworkType.NOT_REQUIRED;
        LinkedHashSet triggers = new LinkedHashSet();
        NetworkType connected = NetworkType.CONNECTED;
        NetworkRequest2 networkRequest = new NetworkRequest2(null);
        Set triggerSet = CollectionCopier.toSet(triggers);
        // These constraints require the CONNECTED network type and are attached only to the
        // metadata request below; the classify request is built without them.
        Constraints constraints = new Constraints(networkRequest, connected, false, false, false, false, -1L, -1L, triggerSet);
        WorkRequestBuilder classifyBuilder = new WorkRequestBuilder(ClassifyDirectoriesWorker.class);
        Integer boxedDriveId = new Integer(driveId);
        // The classify input is built through a one-element pair array holding the "DRIVEID" key
        // and the boxed drive id.
        classifyPairs[0] = new AlbumKey("DRIVEID", boxedDriveId);
        DataBuilder dataBuilder = new DataBuilder(0);
        AlbumKey pair = classifyPairs[0];
        String key = (String) pair.first;
        dataBuilder.put(pair.second, key);
        Data classifyInput = dataBuilder.build();
        ((WorkSpec) classifyBuilder.workSpec).input = classifyInput;
        // Tags differ between the two requests: drive 7 gives "CLASSIFY_7" on the classify work
        // and plain "7" on the metadata work.
        classifyBuilder.addTag("CLASSIFY_" + driveId);
        OneTimeWorkRequest classifyWork = classifyBuilder.build();
        WorkRequestBuilder metadataBuilder = new WorkRequestBuilder(MetadataFetchWorker.class);
        metadataBuilder.addTag(String.valueOf(driveId));
        WorkSpec metadataSpec = (WorkSpec) metadataBuilder.workSpec;
        metadataSpec.input = metadataInput;
        metadataSpec.constraints = constraints;
        OneTimeWorkRequest metadataWork = metadataBuilder.build();
        // The unique work name is the drive id as text, with the REPLACE policy. `then` places the
        // classify request after the metadata request in the same chain, and `enqueue` submits
        // both together.
        WorkManagerProvider.getInstance(workManagerHolder.getWorkManager())
                .beginUniqueWork(String.valueOf(driveId), ExistingWorkPolicy.REPLACE, metadataWork)
                .then(classifyWork)
                .enqueue();
        return Unit.INSTANCE;
    }
}

/*
 * Queues background work for one drive as a coroutine step: invokeSuspend builds a metadata-fetch
 * request and a directory-classify request and enqueues them as one WorkManager chain named after
 * the drive id. invoke copies the captured drive id, name, file arrays and fragment into a new
 * instance through create, then runs its body once; the body does not suspend and returns Unit.
 */
package unnamed;

import app.beer.MyApplication;
import app.beer.model.FileViewModel;
import app.beer.service.ClassifyDirectoriesWorker;
import app.beer.service.MetadataFetchWorker;

import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import java.util.HashMap;
import java.util.LinkedHashMap;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class DriveSyncCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int driveId;
    public final String driveName;
    public final HashMap fileTree;
    public final FileViewModel[] modelViews;
    public final FileBrowserFragment fragment;


    public DriveSyncCoroutine(int driveID, String driveName, FileViewModel[] modelViews, HashMap fileTree, FileBrowserFragment fileBrowserFragment, Continuation continuation) {
        super(2, continuation);
        this.driveId = driveID;
        this.driveName = driveName;
        this.modelViews = modelViews;
        this.fileTree = fileTree;
        this.fragment = fileBrowserFragment;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        LinkedHashMap map = new LinkedHashMap();
        int driveID = this.driveId;
        map.put("DRIVEID", driveID);
        map.put("DRIVENAME", this.driveName);
        // The file count is the number of view models minus the entries already in the file tree,
        // for example 120 models and 20 tree entries give total_files 100.
        map.put("total_files", this.modelViews.length - this.fileTree.size());
        Data dataBuiltData = new Data(map);
        // Only the metadata request gets this unmetered-network constraint; the classify request
        // is built without constraints.
        Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.UNMETERED).build();
        OneTimeWorkRequest.Builder classifyBuilder = new OneTimeWorkRequest.Builder(ClassifyDirectoriesWorker.class);
        // The classify input carries only DRIVEID.
        Data classifyData = new Data.Builder().putInt("DRIVEID", driveID).build();
        classifyBuilder.setInputData(classifyData);
        // Classify is tagged CLASSIFY_ plus the id, while the metadata request is tagged with the
        // bare id, so the two can be looked up apart.
        classifyBuilder.addTag("CLASSIFY_" + driveID);
        final OneTimeWorkRequest classifyWorkRequest = classifyBuilder.build();
        OneTimeWorkRequest.Builder metadataBuilder = new OneTimeWorkRequest.Builder(MetadataFetchWorker.class);
        metadataBuilder.addTag(String.valueOf(driveID));
        metadataBuilder.setInputData(dataBuiltData).setConstraints(constraints);
        OneTimeWorkRequest request = metadataBuilder.build();
        // The chain name is the drive id, and KEEP means that if unfinished work with that name
        // exists this new chain is dropped; classify runs only after the metadata request
        // succeeds.
        WorkManager.getInstance(MyApplication.appContext).beginUniqueWork(String.valueOf(driveID), ExistingWorkPolicy.KEEP, request).then(classifyWorkRequest).enqueue();
        return Unit.INSTANCE;
    }


    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new DriveSyncCoroutine(this.driveId, this.driveName, this.modelViews, this.fileTree, this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((DriveSyncCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}

/*
 * Builds and enqueues a three-step WorkManager chain for one drive: WebDavBuildStructure runs
 * first, then MetadataFetchWorker, then ClassifyDirectoriesWorker, and each step starts only after
 * the previous one succeeds. The constructor captures the drive identifiers and the fragment.
 * invokeSuspend packs those identifiers into the input data of the first two workers, together
 * with the username and password looked up by account name in the application's handler map. The
 * first two requests share that input, an unmetered-network constraint and a tag equal to the
 * drive id, while the last gets only the drive id and a tag of its own.
 */
package unnamed;

import app.beer.MyApplication;
import app.beer.service.ClassifyDirectoriesWorker;
import app.beer.service.MetadataFetchWorker;
import app.beer.service.WebDavBuildStructure;

import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Operation;
import androidx.work.WorkManager;

import java.util.HashMap;

/** Enqueues a new WebDAV drive's scan: structure, then metadata, then folder kinds. */
public final class EnqueueDriveWorkCoroutine {
    public final String accountName;
    public final FileBrowserFragment db;
    public final String driveName;
    public final String dirId;
    public final String parentId;
    public final int driveId;
    public final int fileId;
    public final String fileLink;

    public EnqueueDriveWorkCoroutine(String driveName, String dirId, String parentId, int driveId, int fileId, String fileLink, String accountName, FileBrowserFragment fileBrowserFragment) {
        this.driveName = driveName;
        this.dirId = dirId;
        this.parentId = parentId;
        this.driveId = driveId;
        this.fileId = fileId;
        this.fileLink = fileLink;
        this.accountName = accountName;
        this.db = fileBrowserFragment;
    }

    public final Operation invokeSuspend() {
        String userName;
        DriveCredentials credentials;
        Data.Builder builder = new Data.Builder();
        builder.putString("drive_name", this.driveName);
        builder.putString("DirId", this.dirId);
        builder.putString("ParentId", parentId);
        builder.putInt("DRIVEID", this.driveId);
        builder.putInt("fId", this.fileId);
        builder.putString("file_link", this.fileLink);
        HashMap hashMap = MyApplication.Companion.getHandlers();
        String account = this.accountName;
        // When the handler map is null or has no entry for the account, the username is stored as
        // null. The map is looked up again below for the password, with the same null fallback.
        if (hashMap == null || (credentials = (DriveCredentials) hashMap.get(account)) == null) {
            userName = null;
        } else {
            userName = credentials.getUsername();
        }
        builder.putString("username", userName);
        String password = null;
        if (hashMap != null && (credentials = (DriveCredentials) hashMap.get(account)) != null) {
            password = credentials.getPassword();
        }
        builder.putString("pass", password);
        Data data = builder.build();
        // The same constraint object goes to the structure and metadata requests. The classify
        // request has no constraints set.
        Constraints connectivityWrapper = new Constraints.Builder().setRequiredNetworkType(NetworkType.UNMETERED).build();
        // The drive id as text becomes the shared tag; for example, drive 7 tags both requests
        // "7", so WorkManager can query or cancel them together by that tag.
        String valueOf = String.valueOf(this.driveId);

        OneTimeWorkRequest.Builder structureBuilder = new OneTimeWorkRequest.Builder(WebDavBuildStructure.class);
        structureBuilder.addTag(valueOf);
        structureBuilder.setInputData(data);
        structureBuilder.setConstraints(connectivityWrapper);
        OneTimeWorkRequest structureRequest = structureBuilder.build();

        OneTimeWorkRequest.Builder metadataBuilder = new OneTimeWorkRequest.Builder(MetadataFetchWorker.class);
        metadataBuilder.addTag(valueOf);
        metadataBuilder.setInputData(data);
        metadataBuilder.setConstraints(connectivityWrapper);
        OneTimeWorkRequest metadataRequest = metadataBuilder.build();

        OneTimeWorkRequest.Builder classifyBuilder = new OneTimeWorkRequest.Builder(ClassifyDirectoriesWorker.class);
        // Classification receives only DRIVEID. For driveId 7 its tag is CLASSIFY_7, which differs
        // from the plain "7" tag on the other two requests.
        Data classifyData = new Data.Builder().putInt("DRIVEID", this.driveId).build();
        classifyBuilder.setInputData(classifyData);
        classifyBuilder.addTag("CLASSIFY_" + this.driveId);
        OneTimeWorkRequest classifyRequest = classifyBuilder.build();
        // The fragment supplies the context through requireContext. The chain is begun without a
        // unique name, so each call enqueues a separate, independent chain, and the returned
        // Operation tracks the enqueue.
        return WorkManager.getInstance(db.requireContext()).beginWith(structureRequest).then(metadataRequest).then(classifyRequest).enqueue();
    }
}

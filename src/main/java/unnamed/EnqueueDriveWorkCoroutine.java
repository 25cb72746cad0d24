package unnamed;

import app.beer.MyApplication;
import app.beer.service.ClassifyDirectoriesWorker;
import app.beer.service.MetadataFetchWorker;
import app.beer.service.WebDavBuildStructure;

import java.util.HashMap;
import java.util.LinkedHashSet;

public final class EnqueueDriveWorkCoroutine extends SuspendBlock implements BinaryFunction {
    public final String accountName;
    public final FileBrowserFragment db;
    public final String driveName;
    public final String dirId;
    public final String parentId;
    public final int driveId;
    public final int fileId;
    public final String fileLink;

    public EnqueueDriveWorkCoroutine(String driveName, String dirId, String parentId, int driveId, int fileId, String fileLink, String accountName, FileBrowserFragment fileBrowserFragment, CoroutineContinuation continuation) {
        super(2, continuation);
        this.driveName = driveName;
        this.dirId = dirId;
        this.parentId = parentId;
        this.driveId = driveId;
        this.fileId = fileId;
        this.fileLink = fileLink;
        this.accountName = accountName;
        this.db = fileBrowserFragment;
    }

    @Override
    public final CoroutineContinuation create(Object obj, CoroutineContinuation continuation) {
        return new EnqueueDriveWorkCoroutine(this.driveName, this.dirId, parentId, this.driveId, this.fileId, this.fileLink, accountName, this.db, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unlike DeleteLinksCoroutine, this returns whatever invokeSuspend returns, which is the
        // result of enqueue.
        return ((EnqueueDriveWorkCoroutine) create((TaskScope) obj, (CoroutineContinuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String userName;
        AccountCredentials credentials;
        AppRuntime.checkResult(obj);
        DataBuilder builder = new DataBuilder(0);
        builder.putString("drive_name", this.driveName);
        builder.putString("DirId", this.dirId);
        builder.putString("ParentId", parentId);
        // putInt takes the value before the key, the reverse of putString.
        builder.putInt(this.driveId, "DRIVEID");
        builder.putInt(this.fileId, "fId");
        builder.putString("file_link", this.fileLink);
        HashMap hashMap = MyApplication.registry;
        String account = this.accountName;
        // If the registry or the account entry is missing, username is stored as null.
        if (hashMap == null || (credentials = (AccountCredentials) hashMap.get(account)) == null) {
            userName = null;
        } else {
            userName = credentials.userName;
        }
        builder.putString("username", userName);
        String password = null;
        // The password is looked up a second time under the same rules, so a missing entry stores
        // a null pass.
        if (hashMap != null && (credentials = (AccountCredentials) hashMap.get(account)) != null) {
            password = credentials.password;
        }
        builder.putString("pass", password);
        WorkData data = builder.build();
        int defaultValue = ConstraintsBuilder.DEFAULT;
        LinkedHashSet triggers = new LinkedHashSet<>();
        ConstraintsBuilder constraintsBuilder = new ConstraintsBuilder(null);
        // This one constraint object is shared by the structure and metadata requests.
        ConnectivityWrapper connectivityWrapper = new ConnectivityWrapper(constraintsBuilder, 2, false, false, false, false, -1L, -1L, CollectionHelpers.toSet(triggers));
        String valueOf = String.valueOf(this.driveId);

        RequestBuilder structureBuilder = new RequestBuilder(WebDavBuildStructure.class);
        // Both of the first two requests get the drive id as plain text, so driveId 7 gives tag
        // "7" and one tag matches both.
        structureBuilder.addTag(valueOf);
        JobSpec structureSpec = (JobSpec) structureBuilder.spec;
        structureSpec.input = data;
        structureSpec.constraints = connectivityWrapper;
        JobRequest structureRequest = structureBuilder.build();

        RequestBuilder metadataBuilder = new RequestBuilder(MetadataFetchWorker.class);
        metadataBuilder.addTag(valueOf);
        JobSpec metadataSpec = (JobSpec) metadataBuilder.spec;
        metadataSpec.input = data;
        metadataSpec.constraints = connectivityWrapper;
        JobRequest metadataRequest = metadataBuilder.build();

        // The classify request gets only DRIVEID as input and no constraints set here.
        RequestBuilder classifyBuilder = new RequestBuilder(ClassifyDirectoriesWorker.class);
        KeyValue[] pairArr = new KeyValue[1];

        pairArr[0] = new KeyValue("DRIVEID", new Integer(this.driveId));
        DataBuilder builder2 = new DataBuilder(0);
        KeyValue pair = pairArr[0];
        // The pair holds the key first and the value second, but put takes the value first.
        builder2.put(pair.second, (String) pair.first);
        WorkData data2 = builder2.build();
        ((JobSpec) classifyBuilder.spec).input = data2;
        // For driveId 7 this tag is "CLASSIFY_7", distinct from the plain tag on the other two
        // requests.
        classifyBuilder.addTag("CLASSIFY_" + this.driveId);
        JobRequest classifyRequest = classifyBuilder.build();
        // The three requests go into one chain in the order structure, metadata, classify.
        return JobCleanupTask.getInstance(db.getAppContext()).beginWith(structureRequest).then(metadataRequest).then(classifyRequest).enqueue();
    }
}

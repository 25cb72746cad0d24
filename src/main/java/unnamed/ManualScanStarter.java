/*
 * A coroutine body that starts a manual device scan through WorkManager for the owning view model.
 * It finds the device file through the view model's database. When one exists, it enqueues a
 * DeviceScanWorker request followed by a LocalMetadataEnricherWorker request as one unique work
 * chain. With no device file it logs an error and enqueues nothing. invoke builds a fresh copy
 * through create and runs its body straight away.
 */
package unnamed;

import android.app.Application;

import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import app.beer.dao.AppDatabase;
import app.beer.model.FileViewModel;
import app.beer.service.DeviceScanWorker;
import app.beer.service.LocalMetadataEnricherWorker;

import java.util.LinkedHashMap;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import timber.log.Timber;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ManualScanStarter extends SuspendLambda implements Function2<Object, Object, Object> {
   public final MenuActivityViewModel owner;

   public ManualScanStarter(MenuActivityViewModel owner, Continuation completion) {
      super(2, completion);
      this.owner = owner;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new ManualScanStarter(this.owner, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // Each call gets a new instance bound to the same owner, so every run has its own
      // continuation.
      ManualScanStarter starter = (ManualScanStarter)this.create((CoroutineScope)scope, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      // invokeSuspend contains no suspension point and always returns Unit, so its result is not
      // inspected.
      starter.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows when the result passed in carries a failure, before any work is queued.
      ResultKt.throwOnFailure(result);
      MenuActivityViewModel viewModel = this.owner;
      Application application = viewModel.getApplication();
      Timber.tag("MainActivity");
      Timber.d("Enqueueing DeviceScanWorker: checkNullLinks=false, manualscan=true");
      WorkManager workManager = WorkManager.getInstance(application);
      LinkedHashMap scanInput = new LinkedHashMap();
      scanInput.put("checkNullLinks", Boolean.FALSE);
      scanInput.put("manualScan", Boolean.valueOf(true));
      Data scanData = new Data(scanInput);
      Data.toByteArrayInternalV1(scanData);
      AppDatabase database = viewModel.database;
      FileViewModel deviceFile;
      // A missing database or a missing DAO leaves deviceFile null, which takes the abort branch
      // below.
      if(database != null) {
         FileDao fileDao = database.getAlbumDao();
         if(fileDao != null) {
            deviceFile = fileDao.getDeviceFile();
         } else {
            deviceFile = null;
         }
      } else {
         deviceFile = null;
      }

      // This is computed before the null check, so driveTag is the text "null" when no device file
      // exists. It is only read in the else branch.
      String driveTag = String.valueOf(deviceFile != null ? deviceFile.getDriveId() : null);
      if(deviceFile == null) {
         Timber.tag("MainActivity");
         Timber.e("Cannot start scan chain, device drive ID is null. Aborting.");
      } else {
         // The device scan runs first, then the local metadata enricher for the same drive.
         OneTimeWorkRequest.Builder scanBuilder = new OneTimeWorkRequest.Builder(DeviceScanWorker.class);
         scanBuilder.setInputData(scanData);
         scanBuilder.addTag(driveTag);
         OneTimeWorkRequest scanRequest = scanBuilder.build();
         LinkedHashMap enrichInput = new LinkedHashMap();
         // checkNotNull throws when the device file has no drive ID. The scan request is already
         // built by then, but nothing has been enqueued yet.
         Integer driveId = deviceFile.getDriveId();
         Intrinsics.checkNotNull(driveId);
         enrichInput.put("driveId", driveId);
         Data enrichData = new Data(enrichInput);
         Data.toByteArrayInternalV1(enrichData);
         OneTimeWorkRequest.Builder enrichBuilder = new OneTimeWorkRequest.Builder(LocalMetadataEnricherWorker.class);
         enrichBuilder.setInputData(enrichData);
         OneTimeWorkRequest enrichRequest = enrichBuilder.build();
         // The unique-work name is built from deviceFile, and REPLACE is passed as the policy. The
         // enricher request is chained after the scan, and both are enqueued together.
         workManager.beginUniqueWork("DEVICE_LOCAL_PROCESSING_" + deviceFile, ExistingWorkPolicy.REPLACE, scanRequest).then(enrichRequest).enqueue();
      }

      return Unit.INSTANCE;
   }
}

package unnamed;

import android.app.Application;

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

/**
 * Coroutine body that enqueues a manual device scan, followed by metadata enrichment, for the
 * owner's device drive.
 */
public final class ManualScanStarter extends SuspendLambda implements Function2 {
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
      // Runs a fresh instance for this scope and always returns the unit value.
      ManualScanStarter starter = (ManualScanStarter)this.create((CoroutineScope)scope, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      starter.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      MenuActivityViewModel viewModel = this.owner;
      Application application = viewModel.e();
      Timber.tag("MainActivity");
      Timber.d("Enqueueing DeviceScanWorker: checkNullLinks=false, manualscan=true");
      jc1 workManager = nc1.g(application);
      // The scan is told not to check null links and that it was started manually.
      LinkedHashMap scanInput = new LinkedHashMap();
      scanInput.put("checkNullLinks", Boolean.FALSE);
      scanInput.put("manualScan", Boolean.valueOf(true));
      Dy scanData = new Dy(scanInput);
      G41.S(scanData);
      AppDatabase database = viewModel.database;
      FileViewModel deviceFile;
      // A missing database or DAO is treated like a missing device file, so the chain is aborted.
      if(database != null) {
         FileDao fileDao = database.getAlbumDao();
         if(fileDao != null) {
            deviceFile = fileDao.loadDeviceFile();
         } else {
            deviceFile = null;
         }
      } else {
         deviceFile = null;
      }

      // This text is only used when deviceFile is non-null.
      String driveTag = String.valueOf(deviceFile != null ? deviceFile.driveId : null);
      if(deviceFile == null) {
         Timber.tag("MainActivity");
         Timber.e("Cannot start scan chain, device drive ID is null. Aborting.");
      } else {
         // The device scan runs first, then the local metadata enricher for the same drive.
         Md scanBuilder = new Md(DeviceScanWorker.class);
         ((Cc1)scanBuilder.v).e = scanData;
         // The scan request is tagged with the drive id as text.
         scanBuilder.b(driveTag);
         bu0 scanRequest = scanBuilder.c();
         LinkedHashMap enrichInput = new LinkedHashMap();
         Integer driveId = deviceFile.driveId;
         Intrinsics.checkNotNull(driveId);
         enrichInput.put("driveId", driveId);
         Dy enrichData = new Dy(enrichInput);
         G41.S(enrichData);
         Md enrichBuilder = new Md(LocalMetadataEnricherWorker.class);
         ((Cc1)enrichBuilder.v).e = enrichData;
         bu0 enrichRequest = enrichBuilder.c();
         // The unique-work name is built from deviceFile, and 1 is passed as the policy. The
         // enricher request is chained after the scan, and both are enqueued together.
         workManager.a("DEVICE_LOCAL_PROCESSING_" + deviceFile, 1, scanRequest).z(enrichRequest).N();
      }

      return Unit.INSTANCE;
   }
}

/*
 * Turns a list of work records into a progress state for one work key and stores it in the view
 * model. Only the first RUNNING record is read, for its stage text and its current and total
 * counts. A new state is logged and posted as a copied map only when it differs from the one
 * stored for that key.
 */
package unnamed;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public final class ProgressStateMapper implements Function1 {
   public final MenuActivityViewModel viewModel;
   public final int workKey;

   public ProgressStateMapper(MenuActivityViewModel viewModel, int workKey) {
      this.viewModel = viewModel;
      this.workKey = workKey;
   }

   @Override
   public final Object invoke(Object infos) {
      List infosList = (List) infos;
      MenuActivityViewModel viewModel = this.viewModel;
      // Throws if the view model is null, before any work is read.
      Intrinsics.checkNotNullParameter(viewModel, "");
      Integer total = null;
      String stage = null;

      // First work item that is currently running, if any
      WorkInfoRecord runningInfo = null;
      // A null or empty list, or one with no RUNNING record, leaves runningInfo null, which yields
      // a not-running state with null stage and counts.
      if (infosList != null) {
         for (Object info : (Iterable) infosList) {
            if (((WorkInfoRecord) info).state == WorkState.RUNNING) {
               runningInfo = (WorkInfoRecord) info;
               break;
            }
         }
      }

      Integer current;
      if (runningInfo != null) {
         Data progressData = runningInfo.progressData;
         stage = progressData.getString("stage");
         if (stage == null) {
            stage = progressData.getString("stage");
         }

         // Missing counts come back as -1 and are stored as null. For example, current 3 and total
         // 10 give ProgressState(true, stage, 3, 10), and a missing total gives
         // ProgressState(true, stage, 3, null).
         int currentValue = progressData.getInt(-1, "current");
         if (currentValue == -1) {
            currentValue = progressData.getInt(-1, "current");
         }
         current = currentValue;
         if (currentValue == -1) {
            current = null;
         }

         int totalValue = progressData.getInt(-1, "total");
         if (totalValue == -1) {
            totalValue = progressData.getInt(-1, "total");
         }
         if (totalValue != -1) {
            total = totalValue;
         }

         Logger2 logger = LogHolder.logger;
         logger.log(ErrorLogs.buildMessage(logger, "MenuActivityVM", "Extracted progress: Status='", stage, "', Current='")
               .append(current).append("', Total='").append(total).append("'").toString());
      } else {
         total = null;
         current = null;
      }

      boolean running = runningInfo != null;
      ProgressState newState = new ProgressState(running, stage, current, total);
      // Holds the last state for each work key; insertion order is kept.
      LinkedHashMap states = viewModel.orderedFilesMap;
      int workKey = this.workKey;
      ProgressState previousState = (ProgressState) states.get(workKey);
      boolean unchanged = Intrinsics.areEqual(previousState, newState);
      ChartLiveData refreshTrigger = viewModel.refreshTrigger;
      if (!unchanged) {
         states.put(workKey, newState);
         // Observers receive a HashMap copy, so later writes to the live map do not alter a value
         // already posted.
         refreshTrigger.postValue(new HashMap(states));
         Logger2 logger = LogHolder.logger;
         logger.setTag("MenuActivityVM");
         logger.log("WM state change for " + workKey + ": Running=" + running + ", Status='" + stage + "', Prog=" + current + "/" + total);
      } else if (runningInfo == null && previousState != null && previousState.running) {
         states.put(workKey, newState);
         refreshTrigger.postValue(new HashMap(states));
         Logger2 logger = LogHolder.logger;
         logger.setTag("MenuActivityVM");
         logger.log("WM work finished for " + workKey);
      }

      return Unit.INSTANCE;
   }
}

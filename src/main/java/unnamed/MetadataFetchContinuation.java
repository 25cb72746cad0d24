/*
 * Holds the saved state of a suspended MetadataFetchWorker.findCoverImageUrl call. The L$ fields
 * keep locals across suspensions, and label records where to resume.
 */
package unnamed;

import app.beer.service.MetadataFetchWorker;

import java.util.ArrayList;
import java.util.HashMap;

// Resumes MetadataFetchWorker.findCoverImageUrl after a suspension.
public final class MetadataFetchContinuation extends Iv {
   public ArrayList L$5;
   public Object L$0;
   public Object L$1;
   public Object L$2;
   public Object L$3;
   public Object result;
   public Object L$4;
   public int label;
   public final MetadataFetchWorker this$0;

   public MetadataFetchContinuation(MetadataFetchWorker worker, Iv completion) {
      super(completion);
      this.this$0 = worker;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting label's sign bit marks this object as a resumption, so findCoverImageUrl continues
      // from saved state rather than starting fresh.
      this.label |= Integer.MIN_VALUE;
      HashMap cache = MetadataFetchWorker.notificationCache;
      return this.this$0.findCoverImageUrl(null, this);
   }
}

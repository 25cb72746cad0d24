/*
 * Runs a critically damped spring whose starting velocity is estimated from recent position
 * samples. The constructor prepares a 20-slot ring buffer of timestamps and positions. resume
 * either records a pending state before start, or builds the spring through startSpring and then
 * starts it. startSpring records startValue as a sample, builds the spring once with stiffness
 * 200, derives a velocity in units per second from the recent samples, and registers this handler
 * as an update listener along with an end listener.
 */
package unnamed;

import android.view.animation.AnimationUtils;

import java.util.ArrayList;
import java.util.Arrays;

public final class VelocityAnimationHandler extends AnimationHandler {
   public SpringAnimation springAnimation;
   public long startValue = -1L;
   public int state = 0;
   public boolean started;
   public boolean needsUpdate;
   public MultiTaskRunnable pendingCallback;
   public final AnimationHost host;
   public final VolumeProviderWrapper positionHistory;

   public VelocityAnimationHandler(AnimationHost host) {
      this.host = host;
      // ring buffer of the last 20 (time, position) samples
      VolumeProviderWrapper history = new VolumeProviderWrapper(15, '\0');
      // Long.MIN_VALUE marks an empty slot; the velocity walk stops at the first one it meets.
      long[] timestamps = new long[20];
      history.timestamps = timestamps;
      history.positions = new float[20];
      history.index = 0;
      Arrays.fill(timestamps, Long.MIN_VALUE);
      this.positionHistory = history;
   }

   public final void onFrame(Frame frame) {
      this.needsUpdate = true;
   }

   public final void resume() {
      // Before start only state and pendingCallback change; after start the spring is built if
      // missing and started at the host's frame time plus one.
      if (!this.started) {
         this.state = 1;
         this.pendingCallback = null;
      } else {
         this.startSpring();
         this.springAnimation.start(this.host.frameTime + 1L);
      }

   }

   public final void startSpring() {
      // Only the first call builds a spring; later calls keep the existing animation and its
      // velocity.
      if (this.springAnimation != null) {
         return;
      }

      long now = AnimationUtils.currentAnimationTimeMillis();
      float position = this.startValue;
      VolumeProviderWrapper history = this.positionHistory;
      // Records startValue as the newest sample in the next slot, overwriting the oldest once all
      // 20 slots are filled.
      int index = (history.index + 1) % 20;
      history.index = index;
      ((long[]) history.timestamps)[index] = now;
      ((float[]) history.positions)[index] = position;
      Object property = SpringAnimation.DEFAULT_PROPERTY;
      MassState massState = new MassState();
      float velocity = 0.0F;
      massState.value = 0.0F;
      this.springAnimation = new SpringAnimation(massState);
      SpringForce spring = new SpringForce();
      spring.setDampingRatio(1.0F);
      spring.setStiffness(200.0F);
      SpringAnimation animation = this.springAnimation;
      animation.spring = spring;
      animation.startValue = this.startValue;
      animation.startValueIsSet = true;
      if (animation.running) {
         throw new UnsupportedOperationException("Error: Update listeners must be added beforethe animation.");
      }

      ArrayList updateListeners = animation.updateListeners;
      if (!updateListeners.contains(this)) {
         updateListeners.add(this);
      }

      SpringAnimation target = this.springAnimation;
      // estimate the release velocity from the recent samples
      int sampleIndex = history.index;
      long[] timestamps = (long[]) history.timestamps;
      if (sampleIndex != 0 || timestamps[sampleIndex] != Long.MIN_VALUE) {
         long newest = timestamps[sampleIndex];
         int sampleCount = 0;
         long previous = newest;
         while (true) {
            long time = timestamps[sampleIndex];
            if (time == Long.MIN_VALUE) {
               break;
            }

            float gap = Math.abs(time - previous);
            // Stops at a sample more than 100 ms older than the newest or more than 40 ms from the
            // sample after it; the newest sample itself has a gap of 0.
            if (newest - time > 100.0F || gap > 40.0F) {
               break;
            }

            if (sampleIndex == 0) {
               sampleIndex = 20;
            }

            sampleIndex--;
            if (++sampleCount >= 20) {
               break;
            }

            previous = time;
         }

         if (sampleCount >= 2) {
            float[] positions = (float[]) history.positions;
            // Two samples use a plain slope. Example: positions 10 then 30, taken 20 ms apart,
            // give 1 per ms, so the velocity is 1000 per second.
            if (sampleCount == 2) {
               int last = history.index;
               int before;
               if (last == 0) {
                  before = 19;
               } else {
                  before = last - 1;
               }

               float duration = timestamps[last] - timestamps[before];
               if (duration != 0.0F) {
                  float perMillisecond = (positions[last] - positions[before]) / duration;
                  velocity = perMillisecond * 1000.0F;
               }
            } else {
               int last = history.index;
               // Example: with index 5 and 3 samples, start is 3 and end is 6, so the segments 3
               // to 4 and 4 to 5 are used.
               int start = (last - sampleCount + 21) % 20;
               int end = (last + 21) % 20;
               long previousTime = timestamps[start];
               float previousPosition = positions[start];
               int second = start + 1;
               float work = 0.0F;
               for (int i = second % 20; i != end; i++, i %= 20) {
                  long time = timestamps[i];
                  float duration = time - previousTime;
                  if (duration != 0.0F) {
                     float samplePosition = positions[i];
                     double sign = Math.signum(work);
                     // Treats work as the kinetic energy of a unit mass, so the velocity so far is
                     // sign(work) times sqrt(2 times the absolute value of work).
                     float currentVelocity = (float) (Math.sqrt(2.0F * Math.abs(work)) * sign);
                     float segmentVelocity = (samplePosition - previousPosition) / duration;
                     // Example: samples at 0, 10 and 20 ms with positions 0, 10 and 20. The first
                     // segment gives work 1, which is halved to 0.5. The second segment adds 1 *
                     // (1 - 1). The result is sqrt(1) = 1 per ms, or 1000 per second.
                     work = Math.abs(segmentVelocity) * (segmentVelocity - currentVelocity) + work;
                     if (i == second) {
                        work *= 0.5F;
                     }

                     previousPosition = samplePosition;
                     previousTime = time;
                  }
               }

               double sign = Math.signum(work);
               float perMillisecond = (float) (Math.sqrt(Math.abs(work) * 2.0F) * sign);
               velocity = perMillisecond * 1000.0F;
            }
         }
      }

      // Velocity stays 0 when fewer than 2 samples qualify or when the two-sample duration is
      // zero.
      target.velocity = velocity;
      SpringAnimation current = this.springAnimation;
      current.startTime = this.host.frameTime + 1L;
      current.endTime = -1.0F;
      current.minimumVisibleChange = 4.0F;
      EndListener endListener = new EndListener(this);
      ArrayList endListeners = current.endListeners;
      if (!endListeners.contains(endListener)) {
         endListeners.add(endListener);
      }
   }
}

/*
 * Sink adapter with two modes chosen by kind. In kind 0, target is a TimeoutGuard and delegate is
 * another sink; each write, flush and close is wrapped in enter and exit, and an expired guard
 * becomes a timeout exception. In any other kind, target is an OutputStream and delegate a
 * TimeoutControl; writes copy buffer segments straight into the stream, checking the deadline
 * before each one. All methods rethrow checked exceptions through sneakyThrow.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import kotlin.jvm.internal.Intrinsics;

public final class WrappingSink implements StreamSink {
   public final int kind;
   public final Object target;
   public final Object delegate;

   /**
    * The roles of target and delegate swap between kinds, so the argument types must match kind,
    * or the casts throw ClassCastException.
    */
   public WrappingSink(Object target, int kind, Object delegate) {
      this.kind = kind;
      this.target = target;
      this.delegate = delegate;
   }

   @Override
   public final void close() {
      try {
         switch (this.kind) {
         case 0: {
            StreamSink sink = (StreamSink) this.delegate;
            TimeoutGuard guard = (TimeoutGuard) this.target;
            // enter must come before the wrapped call so the guard times exactly that call.
            guard.enter();
            try {
               try {
                  // Lets the IOException handler compile when the sink declares no checked exceptions
                  if (false) {
                     throw (IOException) null;
                  }
                  sink.close();
               } catch (IOException e) {
                  // An IOException becomes a timeout exception, with the original as cause, when
                  // exit reports the deadline passed; otherwise it is rethrown unchanged.
                  throw guard.exit() ? guard.newTimeoutException(e) : e;
               }
            } catch (Throwable e) {
               guard.exit();
               throw e;
            }
            // A call that succeeded but ran past the deadline still fails, with a timeout
            // exception that has no cause.
            if (guard.exit()) {
               throw guard.newTimeoutException((IOException) null);
            }
            return;
         }
         default:
            ((OutputStream) this.target).close();
            return;
         }
      } catch (Throwable thrown) {
         // sneakyThrow always throws; the throw keyword only tells the compiler this path ends.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final void flush() {
      try {
         switch (this.kind) {
         case 0: {
            StreamSink sink = (StreamSink) this.delegate;
            TimeoutGuard guard = (TimeoutGuard) this.target;
            guard.enter();
            try {
               try {
                  if (false) {
                     throw (IOException) null;
                  }
                  sink.flush();
               } catch (IOException e) {
                  throw guard.exit() ? guard.newTimeoutException(e) : e;
               }
            } catch (Throwable e) {
               guard.exit();
               throw e;
            }
            if (guard.exit()) {
               throw guard.newTimeoutException((IOException) null);
            }
            return;
         }
         default:
            ((OutputStream) this.target).flush();
            return;
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final TimeoutControl timeout() {
      switch (this.kind) {
      case 0:
         // Kind 0 reports the guard as its timeout; other kinds report the delegate
         // TimeoutControl.
         return (TimeoutControl) this.target;
      default:
         return (TimeoutControl) this.delegate;
      }
   }

   @Override
   public final String toString() {
      StringBuilder builder;
      switch (this.kind) {
      case 0:
         builder = new StringBuilder("AsyncTimeout.sink(");
         builder.append((StreamSink) this.delegate);
         builder.append(')');
         return builder.toString();
      default:
         builder = new StringBuilder("sink(");
         builder.append((OutputStream) this.target);
         builder.append(')');
         return builder.toString();
      }
   }

   @Override
   public final void write(Buffer source, long byteCount) {
      try {
         switch (this.kind) {
         case 0: {
            Intrinsics.checkNotNullParameter(source, "source");
            // Rejects a byteCount that is negative or larger than what source holds.
            DbUtils.checkOffsetAndCount(source.size, 0L, byteCount);

            // In kind 0, source is not advanced here. Head is read again each round, so the
            // delegate's write must consume the bytes it is given.
            while (true) {
               long toWrite = 0L;
               if (byteCount <= 0L) {
                  return;
               }

               Segment segment = source.head;
               Intrinsics.checkNotNull(segment);

               // Gather whole segments until at least 64 KiB or the requested count is reached
               while (toWrite < 65536L) {
                  toWrite += (long) (segment.limit - segment.pos);
                  if (toWrite >= byteCount) {
                     toWrite = byteCount;
                     break;
                  }

                  segment = segment.next;
                  Intrinsics.checkNotNull(segment);
               }

               StreamSink sink = (StreamSink) this.delegate;
               TimeoutGuard guard = (TimeoutGuard) this.target;
               // Each chunk gets its own enter and exit, so the timeout applies per chunk, not to
               // the whole write.
               guard.enter();
               try {
                  try {
                     if (false) {
                        throw (IOException) null;
                     }
                     sink.write(source, toWrite);
                  } catch (IOException e) {
                     throw guard.exit() ? guard.newTimeoutException(e) : e;
                  }
               } catch (Throwable e) {
                  guard.exit();
                  throw e;
               }
               if (guard.exit()) {
                  throw guard.newTimeoutException((IOException) null);
               }

               // The loop leaves only by return or throw, so kind 0 never falls into the default
               // branch.
               byteCount -= toWrite;
            }
         }
         default:
            Intrinsics.checkNotNullParameter(source, "source");
            DbUtils.checkOffsetAndCount(source.size, 0L, byteCount);

            while (true) {
               if (byteCount <= 0L) {
                  return;
               }

               ((TimeoutControl) this.delegate).throwIfReached();
               Segment head = source.head;
               Intrinsics.checkNotNull(head);
               // Copies at most one segment per round. For example, 100 readable bytes with
               // byteCount 250 copies 100, then moves on to the next segment.
               int toCopy = (int) Math.min(byteCount, (long) (head.limit - head.pos));
               ((OutputStream) this.target).write(head.data, head.pos, toCopy);
               head.pos += toCopy;
               long copied = (long) toCopy;
               byteCount -= copied;
               // Source size shrinks together with the segment position so the buffer's count
               // stays accurate.
               source.size -= copied;
               // A fully read segment is removed from the buffer and returned to the pool.
               if (head.pos == head.limit) {
                  source.head = head.pop();
                  SegmentPool.recycle(head);
               }
            }
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}

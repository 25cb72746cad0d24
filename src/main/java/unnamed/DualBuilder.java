/*
 * Builds either a LeftValue (kind 0) or a RightValue (any other kind) from two int fields, first
 * and second, whose presence is tracked in bits, 1 for first and 2 for second. Parsing from a
 * stream and merging from a message both end in mergeLeft or mergeRight, which copy only the
 * fields present in the source. buildLeft and buildRight copy the fields back into a new value,
 * and build rejects a result that is not initialized. clone builds a value and merges it into a
 * new builder of the same kind.
 */
package unnamed;

public final class DualBuilder extends AbstractBuilder implements Buildable {
   public int bits;
   public int first;
   public int second;
   public final int kind;

   public DualBuilder(int kind) {
      this.kind = kind;
   }

   public final MessageLite build() {
      switch (this.kind) {
         case 0: {
            LeftValue left = this.buildLeft();
            if (!left.isInitialized()) {
               throw new UninitializedException(13, false);
            }
            return left;
         }
         default: {
            RightValue right = this.buildRight();
            if (!right.isInitialized()) {
               throw new UninitializedException(13, false);
            }
            return right;
         }
      }
   }

   public final Object clone() {
      DualBuilder copy;
      switch (this.kind) {
         case 0:
            copy = new DualBuilder(0);
            // Building and then merging carries over the present fields with their bits; unset
            // fields keep the new builder's defaults.
            copy.mergeLeft(this.buildLeft());
            break;
         default:
            copy = new DualBuilder(1);
            copy.mergeRight(this.buildRight());
      }

      return copy;
   }

   public final AbstractBuilder mergeFrom(CodedInputStream input, ExtensionRegistry registry) throws InvalidProtocolException {
      switch (this.kind) {
         case 0: {
            LeftValue partial = null;
            LeftValue parsed;
            try {
               try {
                  LeftValue.PARSER.getClass();
                  parsed = new LeftValue(input);
               } catch (InvalidProtocolException exception) {
                  // The exception carries the message read before the failure; it is merged below
                  // so those fields are kept, then the error is rethrown.
                  partial = (LeftValue) exception.partial;
                  throw exception;
               }
            } catch (Throwable error) {
               // keep whatever was read before the failure
               if (partial != null) {
                  this.mergeLeft(partial);
               }
               // Any other throwable leaves partial null, so the builder stays unchanged.
               throw error;
            }
            this.mergeLeft(parsed);
            return this;
         }
         default: {
            RightValue partial = null;
            RightValue parsed;
            try {
               try {
                  RightValue.PARSER.getClass();
                  parsed = new RightValue(input);
               } catch (InvalidProtocolException exception) {
                  partial = (RightValue) exception.partial;
                  throw exception;
               }
            } catch (Throwable error) {
               if (partial != null) {
                  this.mergeRight(partial);
               }
               throw error;
            }
            this.mergeRight(parsed);
            return this;
         }
      }
   }

   public final AbstractBuilder mergeFrom(Message message) {
      switch (this.kind) {
         case 0:
            // A message of the other type fails this cast with ClassCastException.
            this.mergeLeft((LeftValue) message);
            break;
         default:
            this.mergeRight((RightValue) message);
      }

      return this;
   }

   public LeftValue buildLeft() {
      LeftValue value = new LeftValue(this);
      int bits = this.bits;
      int resultBits;
      // Only bits 1 and 2 are carried over, while first and second are copied even when absent.
      // Example: bits 3 gives resultBits 3, bits 2 gives resultBits 2.
      if ((bits & 1) == 1) {
         resultBits = 1;
      } else {
         resultBits = 0;
      }

      value.first = this.first;
      if ((bits & 2) == 2) {
         resultBits |= 2;
      }

      value.second = this.second;
      value.bits = resultBits;
      return value;
   }

   public RightValue buildRight() {
      RightValue value = new RightValue(this);
      int bits = this.bits;
      int resultBits;
      if ((bits & 1) == 1) {
         resultBits = 1;
      } else {
         resultBits = 0;
      }

      value.first = this.first;
      if ((bits & 2) == 2) {
         resultBits |= 2;
      }

      value.second = this.second;
      value.bits = resultBits;
      return value;
   }

   public void mergeLeft(LeftValue other) {
      // Merging the default instance is skipped entirely, unknown fields included. Example: other
      // with bits 2 and second 7 sets bit 2 and second to 7 here and leaves first as it was.
      if (other != LeftValue.DEFAULT_INSTANCE) {
         int otherBits = other.bits;
         if ((otherBits & 1) == 1) {
            int value = other.first;
            this.bits |= 1;
            this.first = value;
         }

         if ((otherBits & 2) == 2) {
            int value = other.second;
            this.bits |= 2;
            this.second = value;
         }

         this.unknownFields = this.unknownFields.concat(other.unknownFields);
      }
   }

   public void mergeRight(RightValue other) {
      if (other != RightValue.DEFAULT_INSTANCE) {
         int otherBits = other.bits;
         if ((otherBits & 1) == 1) {
            int value = other.first;
            this.bits |= 1;
            this.first = value;
         }

         if ((otherBits & 2) == 2) {
            int value = other.second;
            this.bits |= 2;
            this.second = value;
         }

         this.unknownFields = this.unknownFields.concat(other.unknownFields);
      }
   }
}

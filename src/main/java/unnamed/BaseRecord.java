/*
 * Abstract record with a fixed type code and a mutable int of flags, plus abstract visitor
 * callbacks and accessors for subclasses to fill in. Most helpers read flags: the isTypeN checks
 * test it for an exact value, while hasFlag and addFlags treat it as a bit set. When type is 3,
 * toString prints flags as four characters.
 */
package unnamed;

public abstract class BaseRecord {
   /**
    * Fixed for the record's lifetime. The no-argument constructor sets 0, the one-argument
    * constructor sets 2, and the two-argument constructor sets whatever it is given.
    */
   public final int type;
   public int flags;

   public BaseRecord() {
      this.type = 0;
   }

   public BaseRecord(int flags, int type) {
      this.type = type;
      this.flags = flags;
   }

   /**
    * Records built this way get type 2; the flags must be 0 or 1, a condition handed to
    * ViewFinder.require.
    */
   public BaseRecord(int flags) {
      this.type = 2;
      ViewFinder.require(flags == 0 || flags == 1);
      this.flags = flags;
   }

   public static void clearBuilder(StringBuilder builder) {
      if(builder != null) {
         builder.delete(0, builder.length());
      }

   }

   /**
    * Each byte of value becomes one char, highest byte first. For example, 0x41424344 gives
    * "ABCD".
    */
   public static String intToFourCC(int value) {
      StringBuilder builder = new StringBuilder();
      builder.append((char)(value >> 24 & 255));
      builder.append((char)(value >> 16 & 255));
      builder.append((char)(value >> 8 & 255));
      builder.append((char)(value & 255));
      return builder.toString();
   }

   public abstract void visitStart(Visitor visitor);

   public abstract void visitEnd(Visitor visitor);

   public abstract void visitValue(Visitor visitor);

   public abstract ChildResult visitChild(Visitor visitor);

   public abstract void reset();

   public void addFlags(int flag) {
      this.flags |= flag;
   }

   public abstract void visitLabel(Visitor visitor);

   public abstract void visitJump(Visitor visitor);

   /**
    * The isTypeN checks compare flags for equality, not bits. So flags 5 passes isType5 but fails
    * isType1 and isType4, even though those bits are set.
    */
   public boolean isType5() {
      boolean result;
      if(this.flags == 5) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public boolean isType6() {
      boolean result;
      if(this.flags == 6) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public boolean isType3() {
      boolean result;
      if(this.flags == 3) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public boolean isType4() {
      boolean result;
      if(this.flags == 4) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public boolean isType1() {
      boolean result;
      if(this.flags == 1) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public boolean isType2() {
      boolean result;
      if(this.flags == 2) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   /**
    * True only when every bit of flag is set. With flags 5 (binary 101), hasFlag(4) is true and
    * hasFlag(6) is false; hasFlag(0) is always true.
    */
   public boolean hasFlag(int flag) {
      boolean result;
      if((this.flags & flag) == flag) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public abstract Long getLong(int index);

   public abstract int getInt();

   public abstract int getShort();

   public abstract int getByte();

   public abstract int getChar();

   public abstract int getSize();

   @Override
   public String toString() {
      String text;
      // Only type 3 records print flags as a four-character code; all other types use
      // Object.toString.
      if(this.type != 3) {
         text = super.toString();
      } else {
         text = intToFourCC(this.flags);
      }

      return text;
   }

   public abstract int indexOf(Object item);
}

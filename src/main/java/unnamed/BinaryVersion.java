/*
 * Holds a version made of integer components, with the first three exposed as major, minor and
 * patch and any further ones as a trailing list. A component that dc.v0 returns as null becomes
 * -1. isAtLeast compares major, then minor, then patch. Equality requires the same runtime class
 * and compares those three fields plus trailing. toString prints the components up to the first
 * -1, or "unknown" when none are printed.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class BinaryVersion {
   public final int major;
   public final int minor;
   public final int patch;
   public final int[] numbers;
   // Components after major.minor.patch.
   public final List trailing;

   public BinaryVersion(int... numbers) {
      E10.i(numbers, "numbers");
      this.numbers = numbers;
      Integer first = dc.v0(this.numbers, 0);
      int missing = -1;
      int majorValue;
      if(first != null) {
         majorValue = first.intValue();
      } else {
         majorValue = missing;
      }

      this.major = majorValue;
      Integer second = dc.v0(this.numbers, 1);
      int minorValue;
      if(second != null) {
         minorValue = second.intValue();
      } else {
         minorValue = missing;
      }

      this.minor = minorValue;
      Integer third = dc.v0(this.numbers, 2);
      int patchValue = missing;
      if(third != null) {
         patchValue = third.intValue();
      }

      this.patch = patchValue;
      List rest;
      // With three or fewer numbers, trailing is gI.n. Arrays longer than 1024 are rejected.
      // Anything in between builds trailing from index 3 onward.
      if(this.numbers.length <= 3) {
         rest = gI.n;
      } else {
         if(this.numbers.length > 1024) {
            int length = this.numbers.length;
            StringBuilder message = new StringBuilder("BinaryVersion with length more than 1024 are not supported. Provided length ");
            message.append(length);
            message.append('.');
            throw new IllegalArgumentException(message.toString());
         }

         ec view = new ec(numbers);
         int length = this.numbers.length;
         rest = Zr.E0(new O0(view, 3, length));
      }

      this.trailing = rest;
   }

   /**
    * The first of major, minor and patch that differs decides the result, and a full tie returns
    * true. Example: 1.4.0 checked against (1, 3, 9) returns true at the minor step.
    */
   public final boolean isAtLeast(int otherMajor, int otherMinor, int otherPatch) {
      boolean atLeast = true;
      int current = this.major;
      if(current > otherMajor) {
         return true;
      } else if(current < otherMajor) {
         return false;
      } else {
         current = this.minor;
         if(current > otherMinor) {
            return true;
         } else if(current < otherMinor) {
            return false;
         } else {
            if(this.patch < otherPatch) {
               atLeast = false;
            }

            return atLeast;
         }
      }
   }

   @Override
   public final boolean equals(Object other) {
      boolean same = true;
      // getClass() equality rather than instanceof means two different subclasses holding the same
      // numbers are never equal.
      if(other != null && this.getClass().equals(other.getClass())) {
         BinaryVersion version = (BinaryVersion)other;
         if(this.major != version.major || this.minor != version.minor || this.patch != version.patch || !E10.b(this.trailing, version.trailing)) {
            same = false;
         }
      } else {
         same = false;
      }

      return same;
   }

   @Override
   public final int hashCode() {
      int first = this.major * 31 + this.minor + this.major;
      int second = first + first * 31 + this.patch;
      return second + second * 31 + this.trailing.hashCode();
   }

   @Override
   public final String toString() {
      ArrayList parts = new ArrayList();
      int[] values = this.numbers;
      int count = values.length;
      int index = 0;

      // Printing stops at the first -1 even if later components are set. Example: numbers (2, -1,
      // 5) print just "2".
      while(index < count) {
         int value = values[index];
         if(value == -1) {
            break;
         }

         Integer boxed = Integer.valueOf(value);
         parts.add(boxed);
         ++index;
      }

      String text;
      if(parts.isEmpty()) {
         text = "unknown";
      } else {
         text = Zr.n0(parts, ".", null, null, null, 62);
      }

      return text;
   }
}

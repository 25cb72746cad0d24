/*
 * Immutable pair of a license name and its text, with value equality on both fields. APACHE2 is
 * the one predefined instance.
 */
package unnamed;

public final class License {
  public final String name;
  public final String text;

  @Override
  public String toString(){
    return name; }

  @Override
  public boolean equals(final Object inputObject){
    // The same reference returns true at once. A non-License argument, null included, returns
    // false.
    if (this != inputObject) {
      if (inputObject instanceof License) {
        final License sourceName = (License)inputObject;
        return java.util.Objects.equals(this.name, sourceName.name) && java.util.Objects.equals(this.text, sourceName.text);
      }
      return false;
    } else {
      return true;
    }
  }

  @Override
  public int hashCode() {
    final String name = this.name;
    // A null field hashes as 0 and the result is 31 * hash(name) + hash(text), so two null fields
    // give 0.
    int result = (name != null) ? name.hashCode() : 0;
    result *= 31;
    final String text = this.text;
    result += ((text != null) ? text.hashCode() : 0);
    return result;
  }
  /**
   * The second argument, nameLength, is stored as the text.
   */
  public License(final String name, final String nameLength) {
    this.name = name;
    this.text = nameLength;
  }

  public static final License APACHE2 = new License("APACHE2", "Licensed under the Apache License, Version 2.0 (the \"License\").<br><br>You may not use this file except in compliance with the License. You may obtain a copy of the License at<br><br>http://www.apache.org/licenses/LICENSE-2.0<br><br>Unless required by applicable law or agreed to in writing, software distributed under the License is distributed on an \"AS IS\" BASIS, WITHOUT WARRANTIES OR CONDITIONS OF ANY KIND, either express or implied.<br><br>See the License for the specific language governing permissions and limitations under the License.");
}

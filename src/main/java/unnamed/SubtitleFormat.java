/*
 * Parses a "Format:" header line into the positions of its layer, start, end, style and text
 * fields, plus the total number of comma-separated fields. Each field name is trimmed and passed
 * through HtmlConnector.normalize before matching. parse returns null unless start, end and text
 * are all found.
 */
package unnamed;

import android.text.TextUtils;

public final class SubtitleFormat {
    public final int endIndex;
    /**
     * Counts every comma-separated entry, including ones that match no known name.
     */
    public final int fieldCount;
    public final int layerIndex;
    public final int startIndex;
    public final int styleIndex;
    public final int textIndex;

    public SubtitleFormat(int layerIndex, int startIndex, int endIndex, int styleIndex, int textIndex, int fieldCount) {
        this.layerIndex = layerIndex;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.styleIndex = styleIndex;
        this.textIndex = textIndex;
        this.fieldCount = fieldCount;
    }

    public static SubtitleFormat parse(String input) {
        // The input must begin with exactly "Format:"; any other input makes checkArgument throw.
        Preconditions.checkArgument(input.startsWith("Format:"));
        String[] header = TextUtils.split(input.substring("Format:".length()), ",");
        // A value of -1 means "not present". Layer and style may remain -1 in a successful result.
        int layer = -1;
        int start = -1;
        int end = -1;
        int style = -1;
        int text = -1;
        // If a name appears twice, the later position overwrites the earlier one. For example,
        // with normalized entries layer, start, end, style, name, text, the result is layer 0,
        // start 1, end 2, style 3, text 5 and fieldCount 6.
        for (int i = 0; i < header.length; i++) {
            String name = HtmlConnector.normalize(header[i].trim());
            char c = 65535;
            // The case constants are String.hashCode values of the names that equals then
            // confirms, so a hash collision cannot match the wrong name. c stays 65535 when
            // nothing matches, and the second switch then ignores the field.
            switch (name.hashCode()) {
                case 100571:
                    if (name.equals("end")) {
                        c = 0;
                        break;
                    }
                    break;
                case 3556653:
                    if (name.equals("text")) {
                        c = 1;
                        break;
                    }
                    break;
                case 102865796:
                    if (name.equals("layer")) {
                        c = 2;
                        break;
                    }
                    break;
                case 109757538:
                    if (name.equals("start")) {
                        c = 3;
                        break;
                    }
                    break;
                case 109780401:
                    if (name.equals("style")) {
                        c = 4;
                        break;
                    }
                    break;
            }
            switch (c) {
                case 0:
                    end = i;
                    break;
                case 1:
                    text = i;
                    break;
                case 2:
                    layer = i;
                    break;
                case 3:
                    start = i;
                    break;
                case 4:
                    style = i;
                    break;
            }
        }
        if (start == -1 || end == -1 || text == -1) {
            return null;
        }
        return new SubtitleFormat(layer, start, end, style, text, header.length);
    }
}

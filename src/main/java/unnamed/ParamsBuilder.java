/*
 * A mutable holder of many layout, paging and text settings, which build() passes to a
 * ParamsSnapshot. The no-argument constructor fills most numeric fields with fixed defaults, while
 * the int constructor leaves every field at its Java default. The two path setters run their input
 * through AsciiDecoder.normalize before storing it.
 */
package unnamed;

import java.util.List;

public final class ParamsBuilder {
    public byte[] bytes;
    public DefaultColor color;
    public boolean ascending;
    public SortSpec sortSpec;
    public FilterSpec filterSpec;
    public String title;
    public String subtitle;
    public String note;
    public TextStyle style;
    public int gravity;
    public String nameFilter;
    public String displayPath;
    public int priority;
    public int rank;
    public int mode;
    public int order;
    public int maxHeight;
    public int bucket;
    public int shift;
    public int startIndex;
    public int limitCount;
    public int padding;
    public int limit;
    public int columns;
    public int level;
    public int group;
    public int minWidth;
    public int maxLines;
    public int minHeight;
    public int repeat;
    public int lineCount;
    public List items;
    public long timeout;
    public int pageSize;
    public int offset;
    public String format;
    public int height;
    public int iconSize;
    public float scale;
    public float threshold;

    public ParamsBuilder() {
        Companion companion = DefaultColor.companion;
        this.color = ArrayImmutableList.EMPTY;
        // Most integer fields and threshold start at -1, scale and repeat at 1, and timeout at
        // Long.MAX_VALUE. padding and gravity are set to 0 explicitly.
        this.minWidth = -1;
        this.minHeight = -1;
        this.maxLines = -1;
        this.maxHeight = -1;
        this.timeout = Long.MAX_VALUE;
        this.startIndex = -1;
        this.limit = -1;
        this.offset = -1;
        this.pageSize = -1;
        this.threshold = -1.0f;
        this.scale = 1.0f;
        this.priority = -1;
        this.rank = -1;
        this.level = -1;
        this.order = -1;
        this.group = -1;
        this.limitCount = -1;
        this.repeat = 1;
        this.bucket = -1;
        this.shift = -1;
        this.padding = 0;
        this.gravity = 0;
    }

    public final ParamsSnapshot build() {
        // Hands over the builder itself rather than a copy of its fields; what the snapshot keeps
        // is decided by ParamsSnapshot.
        return new ParamsSnapshot(this);
    }

    public final void setDisplayPath(String str) {
        // Stores the normalized form, not the raw argument, so reading the field back may differ
        // from what was passed in.
        this.displayPath = AsciiDecoder.normalize(str);
    }

    public final void setNameFilter(String str) {
        this.nameFilter = AsciiDecoder.normalize(str);
    }

    /**
     * Leaves every field at zero, false or null, including color and the -1 defaults set by the
     * other constructor. The int argument is ignored.
     */
    public ParamsBuilder(int i) {}
}

/*
 * Tracks the colors in the inclusive slice start to end of the packed color array in table.first.
 * It keeps each channel's minimum and maximum and the total count, reading each color's count from
 * table.second, which is indexed by color value.
 */
package unnamed;

public final class ColorBox {
    public final ValuePair table;
    public final int start;
    public int end;
    public int sum;
    public int minR;
    public int maxR;
    public int minG;
    public int maxG;
    public int minB;
    public int maxB;

    public ColorBox(final ValuePair table, final int start, final int end) {
        this.table = table;
        this.start = start;
        this.end = end;
        this.updateBounds();
    }

    /**
     * Recomputes the bounds and the sum from scratch, so it must be called again after end
     * changes.
     */
    public final void updateBounds() {
        final int[] colors = (int[]) this.table.first;
        final int[] counts = (int[]) this.table.second;
        int minR = Integer.MAX_VALUE;
        int maxR = Integer.MIN_VALUE;
        int maxG = Integer.MIN_VALUE;
        int maxB = Integer.MIN_VALUE;
        int sum = 0;
        int minG = Integer.MAX_VALUE;
        int minB = Integer.MAX_VALUE;
        for (int i = this.start; i <= this.end; i++) {
            final int color = colors[i];
            sum += counts[color];
            // 5 bits per channel
            final int r = color >> 10 & 0x1F;
            // For color 0x1234 these shifts give red 4, green 17 and blue 20.
            final int g = color >> 5 & 0x1F;
            final int b = color & 0x1F;
            if (r > maxR) {
                maxR = r;
            }
            if (r < minR) {
                minR = r;
            }
            if (g > maxG) {
                maxG = g;
            }
            if (g < minG) {
                minG = g;
            }
            if (b > maxB) {
                maxB = b;
            }
            if (b < minB) {
                minB = b;
            }
        }
        this.minR = minR;
        this.maxR = maxR;
        this.minG = minG;
        this.maxG = maxG;
        this.minB = minB;
        this.maxB = maxB;
        this.sum = sum;
    }

    public final int volume() {
        // Counts each channel's extent inclusively, so red 2 to 5, green 0 to 0 and blue 1 to 3
        // give 4 * 1 * 3 = 12.
        return (this.maxB - this.minB + 1) * (this.maxG - this.minG + 1) * (this.maxR - this.minR + 1);
    }
}

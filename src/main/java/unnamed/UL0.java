/*
 * Corner shape that appends a quarter arc, sized by angle times sweepRatio, to a path builder and
 * records the arc and its path segment in the builder's lists.
 */
package unnamed;

import java.util.ArrayList;

public final class UL0 extends Bk1 {
    // Adds a quarter arc from 180 to 270 degrees and moves the path end point onto it.
    @Override
    public final void D(rc0 pathBuilder, float angle, float sweepRatio) {
        // The product is the arc radius, and the arc's box is a square twice that size, e.g. 10
        // and 0.5 give radius 5 in a 10-by-10 box.
        float sweep = sweepRatio * angle;
        pathBuilder.d(sweep, 180.0F, 90.0F);
        float diameter = sweep * 2.0F;
        sR0 floatRef = new sR0(0.0F, 0.0F, diameter, diameter);
        floatRef.f = 180.0F;
        floatRef.g = 90.0F;
        ((ArrayList) pathBuilder.f).add(floatRef);
        qR0 arcPath = new qR0(floatRef);
        pathBuilder.a(180.0F);
        ((ArrayList) pathBuilder.g).add(arcPath);
        pathBuilder.d = 270.0F;
        float centerX = (0.0F + diameter) * 0.5F;
        float centerY = (diameter - 0.0F) / 2.0F;
        // The end point is the box center moved by the radius at 270 degrees; with radius 5, cos
        // is about 0 and sin is -1, giving (5, 0).
        pathBuilder.b = (float) Math.cos(Math.toRadians(270.0D)) * centerY + centerX;
        pathBuilder.c = centerY * (float) Math.sin(Math.toRadians(270.0D)) + centerX;
    }
}

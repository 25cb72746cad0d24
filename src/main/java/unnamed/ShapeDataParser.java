/*
 * Parses a shape path from JSON into ShapeData. The object holds a boolean under "c" and point
 * lists under "v", "i" and "o", and it may be wrapped in an array. Each curve between consecutive
 * "v" points takes its first control point from the previous "v" plus its "o" point. The second
 * control point is the current "v" plus its "i" point.
 */
package unnamed;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ShapeDataParser implements PointFactory {
    public static final ShapeDataParser INSTANCE = new ShapeDataParser();
    public static final AnimationInfo JSON_NAMES = AnimationInfo.of("c", "v", "i", "o");

    @Override
    public final Object create(JsonReader jsonReader, float f) {
        // If the reader is on an array, it is opened here and closed after the object, so both
        // wrapped and bare objects parse.
        if (jsonReader.peek() == 1) {
            jsonReader.beginArray();
        }
        jsonReader.beginObject();
        List list = null;
        List list2 = null;
        List list3 = null;
        boolean z = false;
        while (jsonReader.hasNext()) {
            int selectName = jsonReader.selectName(JSON_NAMES);
            if (selectName == 0) {
                z = jsonReader.nextBoolean();
            } else if (selectName != 1) {
                if (selectName != 2) {
                    if (selectName != 3) {
                        // Unknown names are skipped along with their values.
                        jsonReader.skipName();
                        jsonReader.skipValue();
                    } else {
                        list = JsonPointParser.parsePoints(jsonReader, f);
                    }
                } else {
                    list2 = JsonPointParser.parsePoints(jsonReader, f);
                }
            } else {
                list3 = JsonPointParser.parsePoints(jsonReader, f);
            }
        }
        jsonReader.endObject();
        if (jsonReader.peek() == 2) {
            jsonReader.endArray();
        }
        // All three point lists must be present. A missing "c" just leaves the shape open.
        if (list3 == null || list2 == null || list == null) {
            throw new IllegalArgumentException("Shape data was missing information.");
        }
        ShapeData shapeData;
        // With no "v" points, the result is an open shape at the origin with no curves, whatever
        // "c" says.
        if (list3.isEmpty()) {
            shapeData = new ShapeData(new PointF(), false, Collections.emptyList());
        } else {
            int size = list3.size();
            PointF pointF2 = (PointF) list3.get(0);
            ArrayList arrayList3 = new ArrayList(size);
            // For three vertices this adds the curves 0→1 and 1→2. "o" and "i" need at least as
            // many entries as "v", or get throws.
            for (int i = 1; i < size; i++) {
                PointF pointF3 = (PointF) list3.get(i);
                int i2 = i - 1;
                PointF pointF4 = (PointF) list3.get(i2);
                PointF pointF5 = (PointF) list.get(i2);
                PointF pointF6 = (PointF) list2.get(i);
                arrayList3.add(new CubicCurveData(MathUtils.add(pointF4, pointF5), MathUtils.add(pointF3, pointF6), pointF3));
            }
            // A closed shape adds a last curve from the final vertex back to the first, using the
            // last "o" point and the first "i" point.
            if (z) {
                PointF pointF7 = (PointF) list3.get(0);
                int size2 = size - 1;
                PointF pointF8 = (PointF) list3.get(size2);
                PointF pointF9 = (PointF) list.get(size2);
                PointF pointF10 = (PointF) list2.get(0);
                arrayList3.add(new CubicCurveData(MathUtils.add(pointF8, pointF9), MathUtils.add(pointF7, pointF10), pointF7));
            }
            // The first vertex is the start point.
            shapeData = new ShapeData(pointF2, z, arrayList3);
        }
        return shapeData;
    }
}

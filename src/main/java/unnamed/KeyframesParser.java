/*
 * Reads the keyframe list of one animated property from JSON and then links neighbouring
 * keyframes. parseKeyframes walks an object and reads only the "k" key, skipping every other key.
 * The "k" value may be a single value, an array read as one keyframe, or an array of keyframes.
 * setEndFrames then copies each keyframe's end frame, and any missing end value, from the keyframe
 * that follows it.
 */
package unnamed;

import java.util.ArrayList;

public abstract class KeyframesParser {

    /**
     * The name list used by selectName; index 0 is "k".
     */
    public static final AnimationInfo KEY_NAMES = AnimationInfo.of("k");

    /**
     * When the first token has code 6, nothing is read, a warning is added to response2 and an
     * empty list is returned.
     */
    public static ArrayList parseKeyframes(JsonReader jsonReader, Response2 response2, float f, PointFactory pointFactory, boolean z) {
        ArrayList arrayList = new ArrayList();
        if (jsonReader.peek() != 6) {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                // selectName returns 0 only for "k", so every other key is skipped.
                if (jsonReader.selectName(KEY_NAMES) != 0) {
                    jsonReader.skipValue();
                } else if (jsonReader.peek() == 1) {
                    // If the array's first element has token code 7, the whole array is parsed as
                    // one keyframe with the multi flag false; otherwise each element is parsed as
                    // its own keyframe with the flag true.
                    jsonReader.beginArray();
                    if (jsonReader.peek() == 7) {
                        arrayList.add(KeyframeFactory.parse(jsonReader, response2, f, pointFactory, false, z));
                    } else {
                        while (jsonReader.hasNext()) {
                            arrayList.add(KeyframeFactory.parse(jsonReader, response2, f, pointFactory, true, z));
                        }
                    }
                    jsonReader.endArray();
                } else {
                    // A value that is not an array is one keyframe.
                    arrayList.add(KeyframeFactory.parse(jsonReader, response2, f, pointFactory, false, z));
                }
            }
            jsonReader.endObject();
            // Linking waits until the whole object is read, because each keyframe needs its
            // successor.
            setEndFrames(arrayList);
        } else {
            response2.addWarning("Lottie doesn't support expressions.");
        }
        return arrayList;
    }

    /**
     * For [a, b, c], a.endFrame = b.startFrame and b.endFrame = c.startFrame, and a or b takes the
     * next start value as its end value only when its own end value is null. An empty list makes
     * get(-1) throw IndexOutOfBoundsException, so at least one keyframe is required.
     */
    public static void setEndFrames(ArrayList arrayList) {
        int i;
        int size = arrayList.size();
        int i2 = 0;
        while (true) {
            i = size - 1;
            if (i2 >= i) {
                break;
            }
            Keyframe keyframe = (Keyframe) arrayList.get(i2);
            i2++;
            Keyframe keyframe2 = (Keyframe) arrayList.get(i2);
            keyframe.endFrame = keyframe2.startFrame;
            if (keyframe.endValue == null) {
                Object startValue = keyframe2.startValue;
                if (startValue != null) {
                    keyframe.endValue = startValue;
                    // A path keyframe rebuilds its path once its end value has been filled in.
                    if (keyframe instanceof PathKeyframe) {
                        ((PathKeyframe) keyframe).createPath();
                    }
                }
            }
        }
        Keyframe keyframe3 = (Keyframe) arrayList.get(i);
        // The last keyframe is dropped when it lacks a start or end value, unless it is the only
        // keyframe. For example, [a, b] with b.endValue null becomes [a].
        if ((keyframe3.startValue == null || keyframe3.endValue == null) && arrayList.size() > 1) {
            arrayList.remove(keyframe3);
        }
    }
}

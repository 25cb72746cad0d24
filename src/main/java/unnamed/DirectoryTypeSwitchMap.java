/*
 * Holds a lookup table filled once at class load that maps each DirectoryType ordinal to a case
 * number from 1 to 6. The table is sized from the enum's runtime values. Each entry is set inside
 * its own try, so a constant missing at runtime only leaves its slot at 0 and does not stop
 * initialization. An ordinal with no mapping reads 0, which matches none of the numbered cases.
 */
package unnamed;

import app.beer.model.DirectoryType;

public abstract class DirectoryTypeSwitchMap {
    public static final int[] $SwitchMap$app$beer$model$DirectoryType;

    static {
        int[] mapping = new int[DirectoryType.values().length];
        try {
            mapping[DirectoryType.UNKNOWN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DirectoryType.ALBUM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DirectoryType.YEAR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DirectoryType.FOLDER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DirectoryType.MIXED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DirectoryType.EMPTY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$beer$model$DirectoryType = mapping;
    }
}

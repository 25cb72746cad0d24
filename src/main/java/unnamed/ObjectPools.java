/*
 * Creates four static objects once at class load: two CueLoaderUtils and two Kind instances, built
 * with 14 or 15.
 */
package unnamed;

public abstract class ObjectPools {
    public static final CueLoaderUtils intPoolSmall = new CueLoaderUtils(14);
    public static final Kind objectPoolSmall = new Kind( 14);
    public static final Kind objectPoolLarge = new Kind( 15);
    public static final CueLoaderUtils intPoolLarge = new CueLoaderUtils(15);
}

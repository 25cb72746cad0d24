/*
 * Static instances built once when the class loads and shared by every caller.
 */
package unnamed;

public abstract class Defaults {
    public static final SignatureFetcherBase defaultEasing = new SignatureFetcherBase();
    public static final in1 linearEasing=new in1();
    public static final cn1 fastEasing = new cn1();
    public static final tL zeroDelay=new tL(0);
}

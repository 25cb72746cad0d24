/*
 * Declares checks and callbacks on RJ0 requests plus access to a root UJ0.
 */
package unnamed;

public interface UJ0 {
    boolean a();

    boolean b(RJ0 request);

    void c(RJ0 request);

    boolean d(RJ0 request);

    void e(RJ0 request);

    boolean f(RJ0 request);

    UJ0 getRoot();
}

/*
 * Combines BaseCallback and OneArgFunction into one type, adding no members.
 */
package unnamed;

public interface CompositeCallback extends BaseCallback, OneArgFunction {

}

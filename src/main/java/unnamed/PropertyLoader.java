/*
 * Combines J50 and IT into one type without adding members.
 */
package unnamed;

public interface PropertyLoader extends J50, IT {
}

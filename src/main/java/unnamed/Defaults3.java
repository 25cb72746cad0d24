/*
 * Holds one shared SettingsParserStub, built with 21, as a static default.
 */
package unnamed;

public abstract class Defaults3 {
    public static final SettingsParserStub DEFAULT_HOLDER = new SettingsParserStub(21);
}

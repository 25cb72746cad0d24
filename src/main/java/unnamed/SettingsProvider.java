/*
 * Joins Candidate and ResourceProvider and exposes three items plus a settings holder.
 */
package unnamed;

public interface SettingsProvider extends Candidate, ResourceProvider {
    PrimaryItem getPrimary();
    SecondaryItem getSecondary();
    TertiaryItem getTertiary();
    SettingsHolder getSettings();
}

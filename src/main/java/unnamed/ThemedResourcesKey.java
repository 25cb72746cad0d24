/*
 * Pairs a Resources with an optional Theme so the pair can serve as a map key.
 */
package unnamed;

import android.content.res.Resources;

import java.util.Objects;

public final class ThemedResourcesKey {
    public final Resources resources;
    public final Resources.Theme theme;

    public ThemedResourcesKey(Resources resources, Resources.Theme theme) {
        this.resources = resources;
        this.theme = theme;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ThemedResourcesKey that = (ThemedResourcesKey) o;

        // resources must be non-null since equals calls it directly, while a null theme matches
        // only another null theme.
        if (!resources.equals(that.resources)) return false;
        return Objects.equals(theme, that.theme);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(resources, theme);
    }
}

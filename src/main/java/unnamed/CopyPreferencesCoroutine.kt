/*
 * Gives the suspend delegate a new PreferencesHolder over an insertion-ordered copy of the given
 * holder's map, then returns that new holder.
 */
package unnamed

import java.util.Collections
import java.util.LinkedHashMap

suspend fun copyPreferences(holder: PreferencesHolder, delegate: suspend (PreferencesHolder) -> Any): PreferencesHolder {
    val unmodifiable = Collections.unmodifiableMap(holder.map)
    val copy = LinkedHashMap(unmodifiable)
    val newHolder = PreferencesHolder(copy, false)
    delegate(newHolder)
    return newHolder
}

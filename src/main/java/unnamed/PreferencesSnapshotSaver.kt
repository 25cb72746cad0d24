/*
 * Reads the current preferences once, copies the map, and saves it back with the flag set to true.
 */
package unnamed

import kotlinx.coroutines.flow.first

class PreferencesSnapshotSaver(private val dataStore: aR0) {

    suspend fun save() {
        val holder = dataStore.store.data().first()
        val snapshot = holder.map.toMutableMap()
        dataStore.save(PreferencesHolder(snapshot, true))
    }
}

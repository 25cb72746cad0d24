/*
 * DataMap's build check under the name it calls: WorkManager's own size check of Data
 * (Data.Builder.build runs toByteArrayInternalV1), applied to the map's values.
 */
package unnamed

import androidx.work.Data

object DataMapChecks {
    @JvmStatic fun validate(map: DataMap) {
        Data.Builder().putAll(map.values).build()
    }
}

package unnamed

/** One mounted storage volume: capacity and free bytes, its root path and its label. */
data class StorageEntity(
    val storage_size_total: Long,
    val storage_size_left: Long,
    val storage_link: String,
    val storage_label: String
)

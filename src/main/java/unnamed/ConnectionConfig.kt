package unnamed

import androidx.media3.datasource.HttpDataSource

/** The timeouts and default headers of TokenRefreshDataSource's HTTP connections (media3's defaults). */
class ConnectionConfig(
    @JvmField val connectTimeoutMs: Int = 8000,
    @JvmField val readTimeoutMs: Int = 8000,
    @JvmField val defaultHeaders: HttpDataSource.RequestProperties = HttpDataSource.RequestProperties()
)

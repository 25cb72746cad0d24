package unnamed

    suspend fun RecentFilesQuery(days: Long?, viewModel: TrackChartViewModel, id: Int) {
        val duration = if (days == null) {
            0L
        } else {
            System.currentTimeMillis() - days
        }
        // Updated files newer than the given time, ordered by title
        val files = viewModel.database?.getAlbumDao()?.getRecentFiles(duration)
        // Results from a superseded request, whose id differs from requestCount, are dropped.
        if (id == viewModel.requestCount) {
            files?.let {
                viewModel.tracks?.update(it)
            }
        }
    }

/*
 * The kinds of ArgumentedTask that nothing built creates, moved out word for word: screens not built
 * and copies of library code (WorkManager's job cleanup). Kinds 10 (the Folders pager's view model),
 * 23 (the search pager's view model) and 26 stand in ArgumentedTask.kt. It stays out of the build (not-yet-built.txt).
 */
package unnamed

import android.app.job.JobScheduler
import android.os.Build
import app.beer.R
import app.beer.fragments.playlists.PlayListFrag
import app.beer.service.NewFetchAlbumArt
import java.util.ArrayList

/**
 * Runs one of many small actions against target, picked by kind, and returns its value, Unit or
 * null. Each branch casts target to the type its kind expects, so a mismatched pair throws
 * ClassCastException. Kinds 4, 5 and 6 build a ChartPagingSource once and store it on the target,
 * so later calls return the stored object. Any kind without its own branch, 10, 23 and 26 among
 * them, reaches the else branch, which treats target as a JobCleanupTask.
 */
class ArgumentedTaskPending(
    val kind: Int,
    val target: Any?,
) : (() -> Any?) {
    override fun invoke(): Any? = when (kind) {
        0 -> (target as CloudInfoDialog).let { ff ->
            ff.requireActivity()
            RetrofitUtils.createService(
                RetrofitUtils.createRetrofit(NetworkModule.getInstance().getHttpClient(), "https://www.googleapis.com/"),
                GoogleDriveApi::class.java
            )
        }

        1 -> (target as AlbumArtistInfoFragment).run {
            resources.getDimension(R.dimen.bottom_offset_dp)
        }

        2 -> (target as AlbumSearchViewModel).let {
            // A new AlbumPagingSource is made only when currentState is null and timestamp is set.
            // If both are null, the !! below throws.
            it.currentState ?: it.timestamp?.also { timestamp ->
                it.currentState = AlbumPagingSource(it.api, timestamp)
            }
            it.currentState!!
        }

        3 -> FileWaiterService.toList(target as Array<Any?>)
        4 -> (target as ChartAlbumsProvider).let {
            // Built only when the field is null. The third argument is 0 here, 1 in kind 5 and 2
            // in kind 6.
            it.mChartAlbumsDataSource ?: run {
                val result = ChartPagingSource(it.apiService, it.type, 0)
                it.mChartAlbumsDataSource = result
                result
            }
        }

        5 -> (target as RepositoryViewModel).let {
            it.mChartAlbumsDataSource ?: run {
                val result = ChartPagingSource(it.repository, it.type, 1)
                it.mChartAlbumsDataSource = result
                result
            }
        }

        6 -> (target as PlaylistPagingViewModel).let {
            it.pagingSource ?: run {
                val result = ChartPagingSource(it.repository, it.databaseManager, 2)
                it.pagingSource = result
                result
            }
        }

        7 -> (target as Iterable<*>).iterator()
        // Returns null, unlike kinds 19 and 27, which return Unit.
        8 -> (target as ReportingActivity).run {
            reportFullyDrawn()
            null
        }

        9 -> (target as CancellableCallHandler).run {
            // The assignment is the last statement in the lambda, so this kind returns Unit.
            resultHandler = null
        }

        // Kinds 11, 12, 15, 17, 20, 21, 22, 24 and 25 all look up SharedViewModel through the
        // hosting activity, not the fragment.
        11 -> (target as ChartAlbumsFragment).run {
            ViewModelLookup.of(requireActivity()).get(SharedViewModel::class.java)
        }

        12 -> (target as ChartArtistsFragment).run {
            ViewModelLookup.of(requireActivity()).get(SharedViewModel::class.java)
        }

        13 -> (target as NewFetchAlbumArt).let {
            ArtworkLoader.from(it.context)
        }

        14 -> (target as OnlineSearchFragment).run {
            // Kinds 14 and 16 copy genres_colors into a new mutable list, so callers can change it
            // without touching the resource.
            ArrayList(resources.getIntArray(R.array.genres_colors).toList())
        }

        15 -> (target as PagingPlaylistsFragment).run {
            ViewModelLookup.of(requireActivity()).get(SharedViewModel::class.java)
        }

        16 -> (target as PlayListFrag).run {
            ArrayList(resources.getIntArray(R.array.genres_colors).toList())
        }

        17 -> (target as PlaylistPagerFragment).run {
            ViewModelLookup.of(requireActivity()).get(SharedViewModel::class.java)
        }

        18 -> RequestHelper.build(target as RequestBuilder<*>)
        19 -> (target as LifecycleComponent).run {
            // Each call adds one more observer, so running this kind twice registers two.
            lifecycle.addObserver(Listener2(0, this))
            Unit
        }

        20 -> (target as ArtistPagingFragment).run {
            ViewModelLookup.of(requireActivity()).get(SharedViewModel::class.java)
        }

        21 -> (target as ArtistPagingFragment2).run {
            ViewModelLookup.of(requireActivity()).get(SharedViewModel::class.java)
        }

        22 -> (target as SearchFragment).run {
            ViewModelLookup.of(requireActivity()).get(SharedViewModel::class.java)
        }

        24 -> (target as SearchPagingFragment).run {
            ViewModelLookup.of(requireActivity()).get(SharedViewModel::class.java)
        }

        25 -> (target as ArtistPagingFragment5).run {
            ViewModelLookup.of(requireActivity()).get(SharedViewModel::class.java)
        }

        27 -> (target as CloseableResource).run {
            ResourceReleaser.release(this)
            Unit
        }

        else -> (target as JobCleanupTask).run {
            // Notifications are cancelled only on API 34 and above. Older devices go straight to
            // the job cleanup.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                NotificationCanceller.from(
                    context
                ).cancelAll()
            }
            val jobScheduler =
                (context.getSystemService("jobscheduler") as JobScheduler).apply {
                    // A null job list counts as empty, so nothing is cancelled.
                    for (it in JobSchedulerUtil.getScheduledJobs(context, this) ?: emptyList()) {
                        JobSchedulerUtil.cancelJob(this, it.id)
                    }
                }
            val workSpecDao = workDatabase.workSpecDao()
            workSpecDao.database.assertNotSuspendingTransaction()
            // The statement is released in the outer finally even when the transaction fails. The
            // inner finally ends the transaction, and because setTransactionSuccessful is skipped
            // when the update throws, the update is rolled back.
            val statement = workSpecDao.resetStatement.acquire()
            try {
                workSpecDao.database.beginTransaction()
                try {
                    statement.executeUpdateDelete()
                    workSpecDao.database.setTransactionSuccessful()
                } finally {
                    workSpecDao.database.endTransaction()
                }
            } finally {
                workSpecDao.resetStatement.release(statement)
            }
            // This line is reached only after the reset has committed. If the update throws, the
            // exception skips rescheduling.
            SchedulerUtils.scheduleEligibleWork(configuration, workDatabase, workSpecIds)
            Unit
        }
    }
}

/*
 * The queue dialog's saved queues (tables queues and queue_tracks): their list, the one shown, and
 * saving the playing queue as a new one.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.util.performBlocking
import app.beer.MyApplication
import app.beer.model.QueueEntity
import app.beer.service.PlayerService
import java.text.DateFormat
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class QueueViewModel : ViewModel() {

    /** The saved queues, newest first; posted again after each save. */
    val queueUpdates = MutableLiveData<List<QueueEntity>>()
    val queues: LiveData<List<QueueEntity>>? = queueUpdates
    val currentQueueId = MutableLiveData<Long?>()
    /** The shown saved queue's tracks, in saved order, as QueueTracksLoader reads them (selectQueue). */
    val queueTracks = MutableLiveData<List<*>>()
    val trackQueueDao: TrackQueueDao? get() = MyApplication.database.getTrackDao()

    fun selectQueue(id: Long) = viewModelScope.launch(Dispatchers.IO) { QueueTracksLoader(this@QueueViewModel, id).load() }

    init {
        loadQueues()
    }

    fun loadQueues() = viewModelScope.launch(Dispatchers.IO) {
        @Suppress("UNCHECKED_CAST")
        queueUpdates.postValue(performBlocking(MyApplication.database, true, false) { MusicQueryFunction(9).invoke(it) } as List<QueueEntity>)
    }

    /** Saves PlayerService's queue under the current date and time, and shows it. */
    fun saveCurrentQueue() {
        val tracks = ArrayList(PlayerService.queueTracks)
        val name = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(Date())
        viewModelScope.launch(Dispatchers.IO) {
            val dao = MyApplication.database.getTrackDao()
            val id = performBlocking(MyApplication.database, false, true) { connection ->
                dao.queueInsertionAdapter.insertAndReturnId(connection, QueueEntity(queueName = name))
            }
            trackListSave(dao, id, tracks)
            loadQueues().join()
            currentQueueId.postValue(id)
        }
    }
}

/*
 * Connects a UI to a BaseNodeRepository. Each operation starts a coroutine in viewModelScope, so
 * the work is cancelled when the model is cleared, and returns results through LiveData or caller
 * callbacks. Node info comes instead from an RxJava chain whose subscription sits in a
 * CompositeDisposable that onCleared disposes. Lookup, update and delete each fetch the stored
 * node first and then act on what was found.
 */
package app.baseadmin

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.basenode.BaseNode2
import app.basenode2.BaseNodeRepository
import app.ui.gnss.GnssResultCallback
import timber.log.Timber
import com.brivano.loadsensing.wsapp.App
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.launch

class BaseNodeViewModel(private val repository: BaseNodeRepository) : ViewModel() {

    private val _baseNodes = MutableLiveData<List<BaseNode2>>()
    private val _nodeInfo = MutableLiveData<Any?>()
    /**
     * Collects the Rx subscriptions made by requestNodeInfo so that onCleared can cancel them
     * together.
     */
    private val disposables = CompositeDisposable()

    fun getAllBaseNodes() {
        viewModelScope.launch {
            // postValue can be called from any thread, and observers receive the list on the main
            // thread.
            _baseNodes.postValue(repository.getAllBaseNodes())
        }
    }

    /**
     * When no node matches, onResult is never called and the miss is only logged, so a caller must
     * not wait for it.
     */
    fun getBaseNodeById(id: Int, onResult: (BaseNode2) -> Unit) {
        viewModelScope.launch {
            val baseNode = repository.getBaseNodeById(id)
            baseNode?.let {
                onResult.invoke(it)
            } ?: run {
                Timber.e("Couldn't retrieve base node with id %s", id)
            }
        }
    }

    /**
     * Reads the node's info on the io scheduler and posts it to nodeInfo on the main thread; an
     * error is only logged.
     */
    fun requestNodeInfo() {
        viewModelScope.launch {
            disposables.add(App.getAppNodeInstance().map(NodeInfoMapper.INSTANCE).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(NodeInfoConsumer(this@BaseNodeViewModel), ErrorLogger.INSTANCE))
        }
    }

    override fun onCleared() {
        // Runs before super so the Rx chain stops delivering once the model is cleared.
        disposables.dispose()
        super.onCleared()
    }

    fun updateBaseNode(baseNode: BaseNode2, onComplete: (Boolean) -> Unit) {
        viewModelScope.launch {
            val existingBaseNode = baseNode.baseNodeId?.let {
                repository.getBaseNodeById(it.toInt())
            }

            // A null baseNodeId skips the lookup and counts as a new node. onComplete gets false
            // after an insert and true after an update.
            if (existingBaseNode == null) {
                // Insert new base node if it does not exist
                repository.insert(baseNode)
                onComplete.invoke(false)
            } else {
                // Update existing base node
                val updatedBaseNode = baseNode.copy(existingBaseNode.id)
                repository.update(updatedBaseNode)
                onComplete.invoke(true)
            }
        }
    }

    fun deleteBaseNode(id: Int, onResult: (BaseNode2?) -> Unit) {
        viewModelScope.launch {
            val baseNodeToDelete = repository.getBaseNodeById(id)
            baseNodeToDelete?.let {
                // The delete uses the found node's baseNodeId, not the id argument. If that is
                // null, nothing is deleted, yet onResult still receives the node.
                it.baseNodeId?.let { it1 -> repository.delete(it1.toInt()) }
                onResult.invoke(it)
            } ?: run {
                onResult.invoke(null)
            }
        }
    }

    fun setPswGnss(psw: String){


    }

    fun getBaseNodeByIdJava(id: Int, onResult: ResultCallback){
        viewModelScope.launch {
            val baseNode = repository.getBaseNodeById(id)
            baseNode?.let {
                (onResult as GnssResultCallback).onResult(baseNode)
            } ?: run {
                Timber.e("Couldn't retrieve base node with id %s", id)
            }
        }
    }

    // Expose LiveData to observe in the UI
    val baseNodes: LiveData<List<BaseNode2>> get() = _baseNodes
    val nodeInfo: LiveData<Any?> get() = _nodeInfo
}

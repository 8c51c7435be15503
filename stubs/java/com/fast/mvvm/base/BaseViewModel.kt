// Stand-in for com.fast.mvvm.base.BaseViewModel of the small MVVM base library com.fast.mvvm
// (not served by any registry): runs requests on viewModelScope, keeps the loading state and
// sends failures to the screen as messages.
package com.fast.mvvm.base

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fast.mvvm.event.Message
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

open class BaseViewModel : ViewModel() {

    /** The loading text while a bound request runs, null when none does. */
    internal val loading = MutableLiveData<String?>()

    /** Messages for the screen, kept until it takes them. */
    internal val messages = Channel<Message>(Channel.UNLIMITED)

    private val running = AtomicInteger()

    fun launch(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launch {
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            sendMessage(Message(e.message))
        }
    }

    internal fun sendMessage(msg: Message) {
        messages.trySend(msg)
    }

    internal fun showLoading(text: String) {
        running.incrementAndGet()
        setLoading(text)
    }

    internal fun dismissLoading() {
        if (running.decrementAndGet() <= 0) {
            running.set(0)
            setLoading(null)
        }
    }

    private fun setLoading(text: String?) {
        if (Looper.myLooper() == Looper.getMainLooper()) loading.value = text else loading.postValue(text)
    }
}

// Stand-in for the Flow extensions (com.fast.mvvm.ext) of the small MVVM base library com.fast.mvvm
// (not served by any registry): unwrapping server answers and binding a loading dialog.
package com.fast.mvvm.ext

import com.fast.mvvm.base.BaseViewModel
import com.fast.mvvm.base.IBaseResponse
import com.fast.mvvm.event.Message
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/** The data of each successful answer; a failed answer throws an exception carrying its msg. */
fun <T> Flow<IBaseResponse<T>>.asResponse(): Flow<T> = map {
    @Suppress("UNCHECKED_CAST")
    if (it.isSuccess()) it.data as T else throw Exception(it.msg)
}

/** Like [asResponse], but a failure goes to [vm] as a Message instead of being thrown. */
fun <T> Flow<IBaseResponse<T>>.asResponse(vm: BaseViewModel): Flow<T> =
    asResponse().catch { vm.sendMessage(Message(it.message)) }

/** Shows the loading text of [vm] while this flow runs. */
fun <T> Flow<T>.bindLoading(vm: BaseViewModel, text: String = ""): Flow<T> =
    onStart { vm.showLoading(text) }.onCompletion { vm.dismissLoading() }

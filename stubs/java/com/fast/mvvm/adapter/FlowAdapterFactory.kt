// Stand-in for com.fast.mvvm.adapter.FlowAdapterFactory of the small MVVM base library com.fast.mvvm
// (not served by any registry): lets Retrofit service methods return kotlinx.coroutines Flow.
package com.fast.mvvm.adapter

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Adapts `Flow<T>`: each collection runs the call once and emits the body (an HTTP error or a
 * missing body is thrown), or for `Flow<Response<T>>` the whole response. With [async] the call
 * is enqueued on OkHttp's threads, otherwise it is executed on the collecting thread.
 */
class FlowAdapterFactory private constructor(private val async: Boolean) : CallAdapter.Factory() {

    companion object {
        @JvmStatic
        @JvmOverloads
        fun create(async: Boolean = false): FlowAdapterFactory = FlowAdapterFactory(async)
    }

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Flow::class.java) return null
        check(returnType is ParameterizedType) { "Flow return type must be parameterized as Flow<T>" }
        val flowType = getParameterUpperBound(0, returnType)
        if (getRawType(flowType) == Response::class.java) {
            check(flowType is ParameterizedType) { "Response must be parameterized as Response<T>" }
            return FlowCallAdapter(getParameterUpperBound(0, flowType), async, wholeResponse = true)
        }
        return FlowCallAdapter(flowType, async, wholeResponse = false)
    }

    private class FlowCallAdapter(
        private val type: Type,
        private val async: Boolean,
        private val wholeResponse: Boolean
    ) : CallAdapter<Any, Flow<Any?>> {

        override fun responseType(): Type = type

        override fun adapt(call: Call<Any>): Flow<Any?> = flow {
            val response = if (async) call.clone().await() else call.clone().execute()
            if (wholeResponse) {
                emit(response)
            } else {
                if (!response.isSuccessful) throw HttpException(response)
                emit(response.body() ?: throw NullPointerException("Response body is null: $response"))
            }
        }
    }
}

private suspend fun <T> Call<T>.await(): Response<T> = suspendCancellableCoroutine { cont ->
    cont.invokeOnCancellation { cancel() }
    enqueue(object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            cont.resume(response)
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            cont.resumeWithException(t)
        }
    })
}

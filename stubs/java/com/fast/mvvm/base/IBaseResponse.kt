// Stand-in for com.fast.mvvm.base.IBaseResponse of the small MVVM base library com.fast.mvvm
// (not served by any registry): the shape of a server answer that asResponse unwraps.
package com.fast.mvvm.base

interface IBaseResponse<T> {
    val code: Int
    val msg: String?
    val data: T?
    fun isSuccess(): Boolean
}

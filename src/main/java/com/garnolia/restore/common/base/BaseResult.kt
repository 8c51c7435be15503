package com.garnolia.restore.common.base

import com.fast.mvvm.base.IBaseResponse
import com.garnolia.restore.common.Constants

/**
 * Envelope of every server answer: {"code":0,"msg":"...","data":...}. Code 0 means success.
 */
data class BaseResult<T>(
    override val code: Int,
    override val msg: String?,
    override val data: T?
) : IBaseResponse<T> {

    override fun isSuccess() = code == Constants.HTTP_CODE_0
}

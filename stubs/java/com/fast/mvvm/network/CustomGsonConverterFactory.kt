// Stand-in for com.fast.mvvm.network.CustomGsonConverterFactory of the small MVVM base library
// com.fast.mvvm (not served by any registry): hands on to Retrofit's Gson converter.
package com.fast.mvvm.network

import retrofit2.Converter
import retrofit2.converter.gson.GsonConverterFactory

object CustomGsonConverterFactory {
    @JvmStatic
    fun create(): Converter.Factory = GsonConverterFactory.create()
}

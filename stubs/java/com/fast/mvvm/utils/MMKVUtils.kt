// Stand-in for com.fast.mvvm.utils.MMKVUtils of the small MVVM base library com.fast.mvvm
// (not served by any registry): a key-value store, here over the app's SharedPreferences.
package com.fast.mvvm.utils

import android.content.Context
import android.content.SharedPreferences
import android.os.Parcel
import android.os.Parcelable
import android.util.Base64
import com.blankj.utilcode.util.Utils

class MMKVUtils private constructor() {

    companion object {
        @JvmField
        val INSTANCE = MMKVUtils()
    }

    private val prefs: SharedPreferences
        get() = Utils.getApp().getSharedPreferences("mmkv", Context.MODE_PRIVATE)

    fun encodeString(key: String, value: String?) {
        prefs.edit().putString(key, value).apply()
    }

    fun decodeString(key: String): String? = prefs.getString(key, null)

    fun encodeBoolean(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }

    fun decodeBoolean(key: String): Boolean = prefs.getBoolean(key, false)

    /** Stores the parcelled bytes of [value], Base64-encoded. */
    fun encodeParcelable(key: String, value: Parcelable) {
        val parcel = Parcel.obtain()
        try {
            value.writeToParcel(parcel, 0)
            prefs.edit().putString(key, Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP)).apply()
        } finally {
            parcel.recycle()
        }
    }

    fun <T : Parcelable> decodeParcelable(key: String, clazz: Class<T>): T? {
        val bytes = Base64.decode(prefs.getString(key, null) ?: return null, Base64.NO_WRAP)
        val parcel = Parcel.obtain()
        try {
            parcel.unmarshall(bytes, 0, bytes.size)
            parcel.setDataPosition(0)
            @Suppress("UNCHECKED_CAST")
            val creator = clazz.getField("CREATOR").get(null) as Parcelable.Creator<T>
            return creator.createFromParcel(parcel)
        } finally {
            parcel.recycle()
        }
    }

    fun removeValuesForKeys(vararg keys: String) {
        val editor = prefs.edit()
        keys.forEach { editor.remove(it) }
        editor.apply()
    }
}

// Stand-in for com.fast.mvvm.utils.DoubleClickUtils of the small MVVM base library com.fast.mvvm
// (not served by any registry): tells a repeated tap from a new one.
package com.fast.mvvm.utils

import android.os.SystemClock

object DoubleClickUtils {

    private const val INTERVAL_MS = 500L
    private var lastClick = -1L

    /** True when the previous accepted tap was less than half a second ago. */
    @JvmStatic
    fun isFastDoubleClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (lastClick >= 0 && now - lastClick in 0 until INTERVAL_MS) return true
        lastClick = now
        return false
    }
}

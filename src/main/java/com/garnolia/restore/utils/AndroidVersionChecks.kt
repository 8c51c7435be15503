package com.garnolia.restore.utils

import android.os.Build

/**
 * Version splits for storage access: from Android 11 the Android/data tree is reached through a
 * granted document tree, and from Android 13 each app folder under it needs its own grant.
 */
object AndroidVersionChecks {

    /** Android 13 and above: only per-folder tree grants reach Android/data. */
    fun isScopedStorage(): Boolean = isAndroid13OrHigher()

    fun isAndroid11OrHigher(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

    /** The same split seen from below: above Android 10. */
    fun isAboveAndroid10(): Boolean = Build.VERSION.SDK_INT > Build.VERSION_CODES.Q

    fun isBelowAndroid11(): Boolean = !isAndroid11OrHigher() && !isAboveAndroid10()

    fun isAndroid13OrHigher(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
}

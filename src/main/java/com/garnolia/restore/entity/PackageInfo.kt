/*
 * Pairs a package name and Uri with a mutable grant flag and optional icon.
 */
package com.garnolia.restore.entity

import android.graphics.drawable.Drawable
import android.net.Uri

data class PackageInfo(

    val pkgName: String, val uri: Uri, var isGranted: Boolean = false,

    val loadIcon: Drawable? = null

)

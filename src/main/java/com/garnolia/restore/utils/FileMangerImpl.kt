/*
 * Declares the shared scanning call, which takes folder paths, a tree URI string, persisted grants
 * and category types.
 */
package com.garnolia.restore.utils

import android.content.Context
import android.content.UriPermission

interface FileMangerImpl {
    fun getListFile(
        paths: List<String>? = null,
        uri: String? = null,
        childType: String,
        parentType: String,
        destPath: String? = null,
        uris: List<UriPermission>? = null,
        context: Context
    )
}

package com.garnolia.restore.utils

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.documentfile.provider.DocumentFile
import com.blankj.utilcode.util.FileIOUtils
import com.garnolia.restore.App
import java.io.File

/**
 * Reads folders that File cannot list (Android/data from Android 11) through the granted
 * Android/data document tree.
 */
object DocumentFileUtils {

    private const val STORAGE_ROOT = "/storage/emulated/0/"

    /**
     * The document-under-tree uri of path, with the tree at its first two folders (Android/data
     * for the app folders). Null when path is not at least two folders below the storage root.
     */
    fun toUriPath(path: String): String? {
        if (!path.startsWith(STORAGE_ROOT)) return null
        if (path.removePrefix(STORAGE_ROOT).split("/").count { it.isNotEmpty() } < 2) return null
        return with(UriTools) { path.pathToDocumentUriUsingTree().toString() }
    }

    fun toDocumentFile(uriPath: String): DocumentFile? =
        DocumentFile.fromTreeUri(App.INSTANCE, Uri.parse(uriPath))

    /** Copies the document at src into dst; false when it cannot be read or written. */
    fun copyFile(src: Uri, dst: File): Boolean = try {
        FileIOUtils.writeFileFromIS(dst, App.INSTANCE.contentResolver.openInputStream(src))
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }

    /** Whether the Android/data tree is granted. */
    fun isPermission(): Boolean = PermissionsTools.isGrantedUriPermission(getTreeUri(), App.INSTANCE)

    /** All-files access; storage needs no such grant below Android 11. */
    fun isAllFilePermission(): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) Environment.isExternalStorageManager() else true

    /** Launcher for the all-files access settings page; the caller checks again afterwards. */
    fun requestAllFilePermission(activity: AppCompatActivity): ActivityResultLauncher<Intent> =
        activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    /** Launcher for the folder picker; callback gets the picker's result. */
    fun requestPermission(
        activity: AppCompatActivity,
        callback: (ActivityResult) -> Unit
    ): ActivityResultLauncher<Intent>? =
        activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            callback(it)
        }

    /** Persists the grant of the tree the picker returned, so it outlives the process. */
    fun savePermission(intent: Intent) {
        with(UriTools) { intent.saveTreeUri(App.INSTANCE) }
    }

    /** The Android/data tree, where the picker opens. */
    fun getTreeUri(): Uri = UriTools.getAndroidDataTreeUri()
}

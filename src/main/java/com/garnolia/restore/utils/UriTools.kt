/*
 * Converts between /storage/emulated/0 file paths and external-storage document-provider URIs in
 * tree and document form, and wraps Storage Access Framework calls that persist, check and list
 * URI grants. The path-to-URI functions strip the storage root and encode slashes as %2F.
 * treeUriToPath and documentUriToPath undo this by plain string replacement. The functions keep no
 * state and read only their receivers, the constants here and system services.
 */
package com.garnolia.restore.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.UriPermission
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import androidx.documentfile.provider.DocumentFile
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.garnolia.restore.App

object UriTools {

    /**
     * Encoded slash, used both to build URI strings and, through toRegex, to split them.
     */
    const val URI_SEPARATOR = "%2F"
    const val URI_PERMISSION_REQUEST_PREFIX = "com.android.externalstorage.documents"
    const val URI_PERMISSION_REQUEST_COMPLETE_PREFIX =
        "content://${URI_PERMISSION_REQUEST_PREFIX}"
    const val URI_PERMISSION_REQUEST_SUFFIX_SPECIAL_SYMBOL = "primary:"

    val URI_STORAGE_SAVED_ANRROID_DATA =
        "${URI_PERMISSION_REQUEST_COMPLETE_PREFIX}/tree/primary%3AAndroid%2Fdata"
    @Deprecated("")
    val URI_STORAGE_SAVED_ANRROID_OBB =
        "${URI_PERMISSION_REQUEST_COMPLETE_PREFIX}/tree/primary%3AAndroid%2Fobb"
    val URI_STORAGE_JUMP_ANRROID_DATA =
        "${URI_PERMISSION_REQUEST_COMPLETE_PREFIX}/tree/primary%3AAndroid%2Fdata/document/primary%3AAndroid%2Fdata"
    @Deprecated("")
    val URI_STORAGE_JUMP_ANRROID_OBB =
        "${URI_PERMISSION_REQUEST_COMPLETE_PREFIX}/tree/primary%3AAndroid%2Fdata/document/primary%3AAndroid%2Fobb"

    /**
     * Path to URI
     */
    fun String.pathToUri(tree: Boolean = false): Uri {
        // Only the first occurrence of the storage root is removed, so
        // "/storage/emulated/0/Android/data/" gives the document id "primary:Android/data/" with
        // its trailing slash kept. A path outside that root keeps its leading slash.
        val documentId =
            "$URI_PERMISSION_REQUEST_SUFFIX_SPECIAL_SYMBOL${replaceFirst("/storage/emulated/0/", "")}"
        return if (tree) {
            DocumentsContract.buildTreeDocumentUri(
                URI_PERMISSION_REQUEST_PREFIX,
                documentId
            )
        } else {
            DocumentsContract.buildDocumentUri(
                URI_PERMISSION_REQUEST_PREFIX,
                documentId
            )
        }
    }

    /**
     * Path to URI
     */
    fun String.pathToTreeUri(): Uri {
        var srcPath = Environment.getExternalStorageDirectory().path
        // One trailing slash is dropped, so "/storage/emulated/0/Android/data/" becomes
        // ".../tree/primary%3AAndroid%2Fdata". The storage root itself maps to
        // ".../tree/primary%3A" with an empty path.
        var uri = if (this.endsWith("/")) this.substring(0, this.length - 1) else this
        uri = if (uri == srcPath) {
            "$URI_PERMISSION_REQUEST_COMPLETE_PREFIX/tree/primary%3A"
        } else {
            "$URI_PERMISSION_REQUEST_COMPLETE_PREFIX/tree/primary%3A${
                uri.replace("${srcPath}/", "")
                    .replace("/", URI_SEPARATOR)
            }"
        }
        return Uri.parse(uri)
    }

    /**
     * Path to URI
     */
    fun String.pathToDocumentUriUsingTree(): Uri {
        // Example: "/storage/emulated/0/Android/data/com.x/files" gives the tree
        // "primary%3AAndroid%2Fdata" and the document "primary%3AAndroid%2Fdata%2Fcom.x%2Ffiles".
        // The path needs at least two segments after the root, or split[1] throws.
        val scopedPath = this
            .replace("/storage/emulated/0/", "")
            .replace("/", URI_SEPARATOR)
        // 树取路径的前两级，文档为完整路径
        val split = scopedPath
            .split(URI_SEPARATOR.toRegex())
            .dropLastWhile { it.isEmpty() }
            .toTypedArray()
        return Uri.parse(
            "$URI_PERMISSION_REQUEST_COMPLETE_PREFIX/tree/primary%3A${split[0]}$URI_SEPARATOR${split[1]}" +
                    "/document/primary%3A$scopedPath"
        )
    }

    @SuppressLint("WrongConstant")
    fun Intent.saveTreeUri(context: Context) {
        // A result intent with no data does nothing. Otherwise the flags are masked to the read
        // and write grant bits, the only modes the persist call accepts.
        this.data?.let {
            context.contentResolver
                .takePersistableUriPermission(
                    it, this.flags and (Intent.FLAG_GRANT_READ_URI_PERMISSION
                            or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                )
        }
    }

    /**
     * URI to Path
     */
    fun Uri.treeUriToPath(): String {
        // Reverses pathToTreeUri by string replacement, so ".../tree/primary%3AAndroid%2Fdata"
        // gives "/storage/emulated/0/Android/data". Only %2F is decoded, and other escapes stay as
        // they are.
        val uri = this.toString()
        return "/storage/emulated/0/" +
                uri.replace("$URI_PERMISSION_REQUEST_COMPLETE_PREFIX/tree/primary%3A", "")
                    .replace(URI_SEPARATOR, "/")
    }

    fun Uri.documentUriToPath(): String {
        // The marker "document/primary%3A" is 19 characters long, so the path starts right after
        // its first occurrence. The URI must contain the marker, because a missing marker makes
        // indexOf return -1 and the cut start at index 18.
        val lastIndex = this.toString().indexOf("document/primary%3A") + "document/primary%3A".length
        val uri = this.toString().substring(lastIndex)
        return "/storage/emulated/0/${uri.replace(URI_SEPARATOR, "/")}"
    }

    /**
     * Uri查找Uri
     */
    fun Uri.getUriUsingTree(context: Context): Uri {
        // A document URI keeps its own document id, and a bare tree URI uses the tree's root id.
        // Either way the result is a document URI under this tree.
        var documentId = if (DocumentsContract.isDocumentUri(context, this)) {
            DocumentsContract.getDocumentId(this)
        } else {
            DocumentsContract.getTreeDocumentId(this)
        }
        return DocumentsContract.buildDocumentUriUsingTree(
            this,
            documentId
        )
    }

    /**
     * 判断是否可读
     */
    fun Uri.canRead(context: Context): Boolean {
        // A null DocumentFile counts as not readable.
        return DocumentFile.fromTreeUri(context, this)?.canRead() ?: false
    }

    /**
     * 获取当前应用持久化的Uri权限列表
     */
    fun Context.getUriPermissions(): MutableList<UriPermission> {
        // Only grants taken with takePersistableUriPermission, as in saveTreeUri, appear in this
        // list.
        return contentResolver.persistedUriPermissions
    }

    // /storage/emulated/0/Android/data
    fun getAndroidDataTreeUri(): Uri {
        // Goes through the document-id builder, so the id keeps its trailing slash
        // ("primary:Android/data/"). The resulting string ends in an extra %2F compared with
        // URI_STORAGE_SAVED_ANRROID_DATA.
        return "/storage/emulated/0/Android/data/".pathToUri(true)
    }

    //获取在Android/data下有目录的其他应用信息列表
    fun getAppInfoPackages(): MutableList<PackageInfo> {
        // Keeps the packages whose Android/data directory exists, excluding this app's own package.
        return App.INSTANCE.packageManager
            .getInstalledPackages(0)
            .mapNotNull { packageInfo ->
                packageInfo.applicationInfo.packageName
                    .takeIf { packageName ->
                        FileUtils.isFileExists("${PathUtils.getExternalStoragePath()}/Android/data/$packageName") && packageName != AppUtils.getAppPackageName()
                    }?.run { packageInfo }
            }.toMutableList()
    }
}

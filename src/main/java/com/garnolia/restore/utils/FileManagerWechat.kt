/*
 * Lists WeChat files of one category and keeps those whose extension maps to a MIME type in the
 * matching Constants set. getListFile picks a category folder from childType. It then passes the
 * seven-parameter getListFile a persisted tree grant, a tree document URI string or the plain data
 * path, depending on the Android version. updateFileData gives each kept file to the implementer's
 * updateData.
 */
package com.garnolia.restore.utils

import android.content.Context
import android.os.Build
import android.webkit.MimeTypeMap
import com.blankj.utilcode.util.FileUtils
import com.garnolia.restore.common.Constants
import com.garnolia.restore.entity.FileBean

interface FileManagerWechat : BaseFileManager {

    fun updateData(fileBean: FileBean)

    override fun getListFile(childType: String, parentType: String?, context: Context) {
        // A null parentType returns before any folder is chosen or scanned.
        if (parentType == null) return
        // Audio and documents share the Download folder, while video and images share Pictures. An
        // unknown childType puts an empty string in the path list.
        val path = when (childType) {
            "WECHAT_AUDIO" -> {
                "/storage/emulated/0/Download/WeiXin/"
            }

            "WECHAT_VIDEO" -> {
                "/storage/emulated/0/Pictures/WeiXin/"
            }

            "WECHAT_DOC" -> {
                "/storage/emulated/0/Download/WeiXin/"
            }

            "WECHAT_IMG" -> {
                "/storage/emulated/0/Pictures/WeiXin/"
            }

            else -> ""
        }
        when {
            // Android 13+: read the WeChat data directory through its persisted tree URI permission
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                val treeUri = with(UriTools) {
                    "/storage/emulated/0/Android/data/com.tencent.mm".pathToTreeUri()
                        .toString()
                }
                // URI strings must match exactly. Without a persisted grant for this tree,
                // indexOfFirst gives -1 and only the category folder is walked.
                val persistedUris = with(UriTools) { context.getUriPermissions() }
                // With no match, index is -1 and getOrNull(-1) gives null, so listOfNotNull passes
                // an empty list instead of throwing.
                val index = persistedUris.indexOfFirst {
                    it.uri.toString() == treeUri
                }
                // destPath comes from getFilePath(parentType) on Android 11 and later, while the
                // pre-11 branch passes null.
                getListFile(
                    mutableListOf(path),
                    null,
                    childType,
                    parentType,
                    getFilePath(parentType),
                    listOfNotNull(persistedUris.getOrNull(index)),
                    context
                )
            }

            // Android 11-12: access the WeChat data directory through its tree URI string
            Build.VERSION.SDK_INT in Build.VERSION_CODES.R..Build.VERSION_CODES.S_V2 -> {

                // Here the data directory goes in uri as a document URI string and uris stays
                // null, unlike the Android 13 branch.
                getListFile(
                    mutableListOf(path),
                    with(UriTools) { "/storage/emulated/0/Android/data/com.tencent.mm".pathToDocumentUriUsingTree() }
                        .toString(),
                    childType,
                    parentType,
                    getFilePath(parentType),
                    null,
                    context
                )
            }

            // Older versions: the data directory can be read as a plain path
            else -> {
                // Both folders are walked as file paths, with no destination path or URI given.
                getListFile(
                    mutableListOf(
                        path,
                        "/storage/emulated/0/Android/data/com.tencent.mm"
                    ),
                    null,
                    childType,
                    parentType,
                    null,
                    null,
                    context
                )
            }
        }
    }

    override fun updateFileData(fileBean: FileBean) {
        val extension = FileUtils.getFileExtension(fileBean.filePath)
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        // Each fileType is tested only against its own MIME set, so a file tagged WECHAT_IMG whose
        // type is not in MIMETYPES_IMAGE is dropped without any notice.
        if (fileBean.fileType == "WECHAT_IMG" && Constants.MIMETYPES_IMAGE.contains(mimeType)) {
            updateData(fileBean)
        } else if (fileBean.fileType == "WECHAT_VIDEO" && Constants.MIMETYPES_VIDEO.contains(mimeType)) {
            updateData(fileBean)
        } else if (fileBean.fileType == "WECHAT_AUDIO" && Constants.MIMETYPES_AUDIO.contains(mimeType)) {
            updateData(fileBean)
        } else if (fileBean.fileType == "WECHAT_DOC" && Constants.MIMETYPES_DOCUMENT.contains(mimeType)) {
            updateData(fileBean)
        }
    }
}

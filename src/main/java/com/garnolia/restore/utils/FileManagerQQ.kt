package com.garnolia.restore.utils

import android.content.Context
import android.os.Build
import android.webkit.MimeTypeMap
import com.blankj.utilcode.util.FileUtils
import com.garnolia.restore.common.Constants
import com.garnolia.restore.entity.FileBean

/**
 * Lists QQ files by category and hands on only those whose MIME type fits the category.
 */
interface FileManagerQQ : BaseFileManager {

    fun updateData(fileBean: FileBean)

    override fun getListFile(childType: String, parentType: String?, context: Context) {
        // getFilePath needs the parent type, so without one nothing is scanned.
        if (parentType == null) return
        when {
            // Android 13+: read the QQ data directory through its persisted tree URI permission
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                val treeUri = with(UriTools) {
                    "/storage/emulated/0/Android/data/com.tencent.mobileqq".pathToTreeUri()
                        .toString()
                }
                // The match compares URI strings, so pathToTreeUri must give exactly the string
                // stored with the grant. Without a persisted grant for this tree, indexOfFirst
                // gives -1 and only the image folder is walked.
                val persistedUris = with(UriTools) { context.getUriPermissions() }
                val index = persistedUris.indexOfFirst {
                    it.uri.toString() == treeUri
                }
                getListFile(
                    mutableListOf("/storage/emulated/0/Tencent/QQ_Images/"),
                    null,
                    childType,
                    parentType,
                    getFilePath(parentType),
                    listOfNotNull(persistedUris.getOrNull(index)),
                    context
                )
            }

            // Android 11-12: access the QQ data directory through its tree URI string
            Build.VERSION.SDK_INT in Build.VERSION_CODES.R..Build.VERSION_CODES.S_V2 -> {

                getListFile(
                    mutableListOf("/storage/emulated/0/Tencent/QQ_Images/"),
                    with(UriTools) { "/storage/emulated/0/Android/data/com.tencent.mobileqq".pathToDocumentUriUsingTree() }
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
                // Here the data directory is just another path to walk, and no destination path is
                // given.
                getListFile(
                    mutableListOf(
                        "/storage/emulated/0/Tencent/QQ_Images/",
                        "/storage/emulated/0/Android/data/com.tencent.mobileqq"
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

    /**
     * A file reaches updateData only when its tag and MIME type agree. For example, a QQ_IMG whose
     * extension maps to a video type is dropped, and other tags are ignored.
     */
    override fun updateFileData(fileBean: FileBean) {
        val extension = FileUtils.getFileExtension(fileBean.filePath)
        // Gives null for an extension the platform does not know.
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        if (fileBean.fileType == "QQ_IMG" && Constants.MIMETYPES_IMAGE.contains(mimeType)) {
            updateData(fileBean)
        } else if (fileBean.fileType == "QQ_VIDEO" && Constants.MIMETYPES_VIDEO.contains(mimeType)) {
            updateData(fileBean)
        } else if (fileBean.fileType == "QQ_AUDIO" && Constants.MIMETYPES_AUDIO.contains(mimeType)) {
            updateData(fileBean)
        } else if (fileBean.fileType == "QQ_DOC" && Constants.MIMETYPES_DOCUMENT.contains(mimeType)) {
            updateData(fileBean)
        }
    }
}

/*
 * Gathers files for a restore listing from two kinds of source: plain directories read with
 * java.io.File, and Storage Access Framework trees whose documents are copied into a local folder
 * before being reported. getListFile queues every scan as a task on one background thread. It
 * calls onLoadStart on the caller's thread, hands each FileBean to updateFileData from the worker,
 * and calls onLoadEnd after the last scan. Implementers supply those three callbacks and must
 * expect the last two off the calling thread. getFilePath builds a backup folder path under a
 * public directory that matches a type key.
 */
package com.garnolia.restore.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.UriPermission
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.provider.DocumentsContract
import com.blankj.utilcode.util.PathUtils
import com.garnolia.restore.entity.FileBean
import com.garnolia.restore.utils.UriTools.getUriUsingTree
import java.io.File
import java.util.concurrent.Executors

@SuppressLint("NewApi")
interface BaseFileManager : FileMangerImpl {

    companion object {
        /**
         * Columns asked of the provider; the loop looks each one up by name, so their order here
         * does not matter.
         */
        private val projections = arrayOf(
            DocumentsContract.Document.COLUMN_DOCUMENT_ID,
            DocumentsContract.Document.COLUMN_MIME_TYPE,
            DocumentsContract.Document.COLUMN_DISPLAY_NAME,
            DocumentsContract.Document.COLUMN_LAST_MODIFIED,
            DocumentsContract.Document.COLUMN_SIZE,
        )

        /**
         * 读取指定文件夹（含子目录）下所有文件
         * @param path 文件所在路径
         * @param childType 父目录类型
         */
        fun getFileList(path: String, childType: String): ArrayList<FileBean> {
            // Walks the tree depth first and flattens every qualifying file into one list, tagging
            // all of them with the same childType.
            val fileBeans = ArrayList<FileBean>()
            val dir = File(path)
            // list() gives null when path is not a readable directory, so a missing folder yields
            // an empty list rather than an error.
            dir.list()?.apply {
                // return@apply leaves only this block; the method still returns the empty list.
                if (this.isEmpty()) return@apply
                forEach {
                    val file = File(dir.absolutePath + File.separator + it)
                    // 判断是否存在子目录，读取所有子目录文件
                    if (file.isDirectory && file.canRead()) {
                        // Hidden directories are still descended into, because isHidden is tested
                        // only for files; unreadable directories are passed over.
                        fileBeans.addAll(getFileList(file.absolutePath, childType))
                    } else if (file.isFile && !file.isHidden && file.length() > 0L) {
                        // Zero-length and hidden files never reach this point.
                        fileBeans.add(
                            FileBean(
                                fileName = file.name,
                                filePath = file.absolutePath,
                                fileType = childType,
                                modifiedTime = file.lastModified()
                            )
                        )
                    }
                }
            }
            return fileBeans
        }

        // 读取指定 Uri 目录下所有文件，并复制到 destPath 文件夹
        fun getDocumentFileList(
            path: String,
            destPath: String,
            childType: String,
            context: Context
        ): ArrayList<FileBean> {
            // Lists one SAF folder, recursing into subfolders, and copies each visible non-empty
            // document to local storage; only documents whose copy succeeds are returned.
            val fileBeans = ArrayList<FileBean>()
            val uri = Uri.parse(path)
            // This runs before the try, so a malformed or non-document URI throws to the caller
            // instead of being caught below.
            val fileUri = DocumentsContract.buildChildDocumentsUriUsingTree(
                uri, DocumentsContract.getDocumentId(uri)
            )
            //查询 指定的 childrenUri
            var cursor: Cursor? = null
            try {
                cursor = context.contentResolver.query(
                    fileUri, projections, null, null, null
                )
                // A null cursor or zero rows leaves the result empty.
                if (cursor != null && cursor.count > 0) {
                    val idIndex = cursor.getColumnIndex(DocumentsContract.Document.COLUMN_DOCUMENT_ID)
                    val typeIndex = cursor.getColumnIndex(DocumentsContract.Document.COLUMN_MIME_TYPE)
                    val nameIndex = cursor.getColumnIndex(DocumentsContract.Document.COLUMN_DISPLAY_NAME)
                    val dateIndex = cursor.getColumnIndex(DocumentsContract.Document.COLUMN_LAST_MODIFIED)
                    val sizeIndex = cursor.getColumnIndex(DocumentsContract.Document.COLUMN_SIZE)
                    while (cursor.moveToNext()) {
                        // 当前文件Uri
                        val childUri =
                            DocumentsContract.buildDocumentUriUsingTree(uri, cursor.getString(idIndex))
                        // 当前文件名
                        val displayName = cursor.getString(nameIndex)
                        // 当前文件MimeType
                        val mimeType = cursor.getString(typeIndex)
                        // 当前文件最后修改时间
                        val lastModify = cursor.getLong(dateIndex)
                        // 当前文件大小
                        val size = cursor.getLong(sizeIndex)
                        // Subfolders recurse with the same destPath; each folder's files are
                        // copied into a subfolder keyed by that folder's document id, so equal
                        // display names in two folders map to two destination files.
                        if (DocumentsContract.Document.MIME_TYPE_DIR == mimeType) {
                            fileBeans.addAll(
                                getDocumentFileList(
                                    childUri.toString(),
                                    destPath,
                                    childType,
                                    context
                                )
                            )
                            // Folder rows are never reported themselves, only the files found
                            // beneath them.
                            continue
                        }
                        // Dot-prefixed names and rows reporting size 0 or less are skipped without
                        // copying.
                        if (displayName.startsWith(".") || size <= 0L) continue
                        // For destPath /x, a parent id whose hashCode is h and a document named
                        // a.jpg, the target is /x/h/a.jpg; a negative hash simply gives a folder
                        // name starting with a minus sign.
                        val newFile = File(destPath + File.separator + DocumentsContract.getDocumentId(uri).hashCode() + File.separator + displayName)
                        // Canonical paths resolve any .. in the display name, so a name that
                        // climbs out of destPath fails the check below and is skipped.
                        val destDir = File(destPath).canonicalPath
                        // The trailing separator keeps a sibling such as /x2 from passing as
                        // inside /x.
                        val destPrefix =
                            if (destDir.endsWith(File.separator)) destDir else destDir + File.separator
                        if (!newFile.canonicalPath.startsWith(destPrefix)) continue
                        val parentFile = newFile.parentFile
                        if (!parentFile?.exists()!!) newFile.parentFile?.mkdirs()
                        // A file already at this path is reused as is and handed to copyFile.
                        if (!newFile.exists()) {
                            newFile.createNewFile()
                        }
                        // filePath points at the local copy, while modifiedTime is the provider's
                        // timestamp, not the copy's.
                        if (DocumentFileUtils.copyFile(childUri, newFile)) {
                            fileBeans.add(
                                FileBean(
                                    fileName = newFile.name,
                                    filePath = newFile.absolutePath,
                                    fileType = childType,
                                    modifiedTime = lastModify
                                )
                            )
                        }
                    }
                }
            } catch (ex: Exception) {
                // A failure stops this folder's loop but keeps the beans already gathered; a
                // failure in a nested call is caught there, so the parent carries on with its next
                // row.
                ex.printStackTrace()
            } finally {
                cursor?.close()
            }
            return fileBeans
        }
    }

    /**
     * Both ALL_ and plain keys share one directory per media kind, so ALL_FILE and FILE give the
     * same path. The result is never null, whatever the key.
     */
    fun getFilePath(type: String): String? {
        val buffer = StringBuilder()
        buffer.append(
            when (type) {
                "ALL_FILE" -> {
                    PathUtils.getExternalDocumentsPath()
                }
                "ALL_VIDEO" -> {
                    PathUtils.getExternalMoviesPath()
                }
                "ALL_PICTURE" -> {
                    PathUtils.getExternalDcimPath()
                }
                "FILE" -> {
                    PathUtils.getExternalDocumentsPath()
                }
                "AUDIO" -> {
                    PathUtils.getExternalMusicPath()
                }
                "VIDEO" -> {
                    PathUtils.getExternalMoviesPath()
                }
                "PICTURE" -> {
                    PathUtils.getExternalDcimPath()
                }
                else -> {
                    null
                }
            }
        )
        buffer.append("/.hcwh_backup/")
                                        return buffer.toString()
    }

    fun getListFile(childType: String, parentType: String?, context: Context)

    override fun getListFile(
        paths: List<String>?,
        uri: String?,
        childType: String,
        parentType: String,
        destPath: String?,
        uris: List<UriPermission>?,
        context: Context
    ) {
        // A new single-thread executor per call makes the queued scans run one after another in
        // the order they are queued.
        val executorService = Executors.newSingleThreadExecutor()
        onLoadStart()
        // 获取 内部存储信息
        executorService.execute {
            // A null paths list skips the internal scan, though the other tasks still run.
            paths?.forEach {
                for (fileBean in getFileList(it, childType)) {
                    updateFileData(fileBean)
                }
            }
        }
        // RECORDER 和 VIDEO 与Android版本无关 作为统一处理
        if (parentType != "SYS_ALBUM_VIDEO" && parentType != "SYS_RECORDER_AUDIO") {
            // For SYS_ALBUM_VIDEO and SYS_RECORDER_AUDIO only the internal paths are scanned.
            when {
                // 获取 Android13 及以上 外置存储信息
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !uris.isNullOrEmpty() -> {
                    executorService.execute {
                        uris.forEach {
                            // Each granted permission URI is turned into a tree document URI
                            // through getUriUsingTree before being listed.
                            val uriPath =
                                it.uri.getUriUsingTree(context).toString()
                            val data =
                                getDocumentFileList(uriPath, destPath!!, childType, context)
                            data.forEach { fileBean ->
                                updateFileData(fileBean)
                            }
                        }
                    }
                }
                // 获取 Android12、Android11 外置存储信息
                Build.VERSION.SDK_INT in Build.VERSION_CODES.R..Build.VERSION_CODES.S_V2 -> {
                    executorService.execute {
                        // A null uri makes this task a no-op, so onLoadEnd still follows.
                        uri?.let { url ->
                            val data = getDocumentFileList(url, destPath!!, childType, context)
                            data.forEach { fileBean ->
                                updateFileData(fileBean)
                            }
                        }
                    }
                }
                else -> {}
            }
        }
        // Queued last, so it runs once every listing above has been handed on.
        executorService.execute { onLoadEnd() }
        // Already queued tasks still run; the method returns at once without waiting for them.
        executorService.shutdown()
    }

    /**
     * Called synchronously on the caller's thread before any scan is queued.
     */
    fun onLoadStart()

    /**
     * Called on the worker thread after every scan task has finished.
     */
    fun onLoadEnd()

    /**
     * Called on the worker thread once per file, in scan order; internal-storage files come before
     * any from SAF trees.
     */
    fun updateFileData(fileBean: FileBean)

}

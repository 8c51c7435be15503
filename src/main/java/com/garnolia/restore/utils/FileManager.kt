/*
 * Finds user files of one category (pictures, video, audio or documents) under a fixed set of
 * storage folders and reports each match as a FileBean through callbacks. findFilesByType picks a
 * per-category method. That method turns the find type into a list of start paths plus two mode
 * flags, then hands each path to getListFile. getListFile chooses between a java.io.File walk and
 * a DocumentsContract walk, depending on SDK level, scoped storage and whether the start folder
 * can be read. The File walk hands unreadable Android/data folders to the document walk. Every
 * loop checks Constants.sIsScanning, so clearing that flag stops the scan, and the whole scan runs
 * synchronously on the caller's thread between onStart and onFinish.
 */
package com.garnolia.restore.utils

import android.net.Uri
import android.os.Build
import android.provider.DocumentsContract
import android.text.TextUtils
import android.webkit.MimeTypeMap
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.garnolia.restore.App
import com.garnolia.restore.common.Constants
import com.garnolia.restore.entity.FileBean
import logging.DebugLog
import java.io.File

object FileManager {
    /**
     * 查找文件
     */
    fun findFilesByType(groupType: String, findType: String, onStart: () -> Unit,onLoading: (FileBean) -> Unit,onFinish:()->Unit) {
        // Any group type other than the four named here, including an unknown one, falls through
        // to the document scan.
        if ("PICTURE" == groupType || "ALL_PICTURE" == groupType) {//图片
            getPictureFile(groupType,findType,onStart, onLoading,onFinish)
        } else if ("VIDEO" == groupType) {//视频
            getVideoFile(groupType,findType,onStart, onLoading,onFinish)
        } else if ("AUDIO" == groupType) {//音频
            getAudioFile(groupType,findType,onStart, onLoading,onFinish)
        } else {//文档 DOCUMENT
            getDocumentFile(groupType,findType,onStart, onLoading,onFinish)
        }
    }

    private fun getPictureFile(groupType: String,findType: String,onStart: () -> Unit,onLoading: (FileBean) -> Unit,onFinish:()->Unit) {
        // One list collects the whole scan; each onLoading call receives only the new file.
        val mediaBeanList: MutableList<FileBean> = mutableListOf()
        // onStart fires before any path is examined. onFinish fires after every path has returned,
        // even when sIsScanning was cleared and the walks broke off early.
        onStart.invoke()
        var isAllScanFile = false
        // Each branch yields the start folders. Only the last branch sets isAllScanFile, which
        // walks the external storage root with no name filtering. The first two walk just their
        // listed folders, with each folder's own name as the filter.
        val paths = when {
            "WECHAT_IMG" == findType -> {//微信
                arrayListOf(
                    "/storage/emulated/0/Pictures/WeiXin/",
                    "/storage/emulated/0/Android/data/com.tencent.mm"
                )
            }

            "QQ_IMG" == findType -> {//QQ
                arrayListOf(
                    "/storage/emulated/0/Tencent/QQ_Images/",
                    "/storage/emulated/0/Android/data/com.tencent.mobileqq",
                )
            }

            else -> {//其他
                isAllScanFile = true
                arrayListOf(
                    PathUtils.getExternalStoragePath(),
                )
            }
        }
        paths.forEach { path ->
            val file = File(path)
            getListFile(
                file,
                if (!file.canRead() && file.exists()) {
                    if (AndroidVersionChecks.isScopedStorage()) {
                        with(UriTools) { file.absolutePath.pathToTreeUri() }
                    } else {
                        file.parent?.let {
                            with(UriTools) { it.pathToDocumentUriUsingTree() }
                        }
                    }
                } else null,
                isAllScanFile = isAllScanFile,
                isOtherFile = false,
                followedNames = arrayListOf(file.name),
                mimes = Constants.MIMETYPES_IMAGE
            ) { fileBean ->
                if(Constants.sIsScanning) {
                    // Results are dropped once scanning has stopped, even if the walk delivers one
                    // more. Each kept bean is stamped with the group type exactly as passed in,
                    // e.g. "ALL_PICTURE" rather than "PICTURE".
                    fileBean.groupType = groupType
                    mediaBeanList.add(fileBean)
                    onLoading.invoke(fileBean)
                }
            }
        }
        onFinish.invoke()
    }

    private fun getVideoFile(groupType: String,findType: String,onStart: () -> Unit,onLoading: (FileBean) -> Unit,onFinish:()->Unit) {
        val mediaBeanList: MutableList<FileBean> = mutableListOf()
        onStart.invoke()
        var isScanOtherFile = false
        var isAllScanFile = false
        // Three modes come out of this. The first two branches use selective mode (both flags
        // false), the "ALBUM_VIDEO"/"VIDEO_OTHER" branch uses exclusion mode, and the last branch
        // uses full mode over external storage.
        val paths = when {
            "WECHAT_VIDEO" == findType -> {//微信
                arrayListOf(
                    "/storage/emulated/0/Pictures/WeiXin/",
                    "/storage/emulated/0/Android/data/com.tencent.mm"
                )
            }

            "QQ_VIDEO" == findType -> {//QQ
                arrayListOf(
                    "/storage/emulated/0/Tencent/QQ_Images/",
                    "/storage/emulated/0/Android/data/com.tencent.mobileqq",
                )
            }

            "ALBUM_VIDEO" == findType || "VIDEO_OTHER" == findType -> {//全部
                // In exclusion mode only the final path is walked; the ones before it only supply
                // folder names to leave out. For "VIDEO_OTHER" the DCIM folder's name is excluded
                // as well.
                isScanOtherFile = true
                val paths = arrayListOf(
                    "/storage/emulated/0/Tencent/QQ_Images/",
                    "/storage/emulated/0/Android/data/com.tencent.mobileqq",
                    "/storage/emulated/0/Pictures/WeiXin/",
                    "/storage/emulated/0/Android/data/com.tencent.mm"
                )
                if ("VIDEO_OTHER" == findType) {
                    paths.add(PathUtils.getExternalDcimPath())
                }
                // Appended last because the loop below walks only the final entry in exclusion
                // mode.
                paths.add(PathUtils.getExternalStoragePath())
                paths
            }

            else -> {//其他
                isAllScanFile = true
                arrayListOf(
                    PathUtils.getExternalStoragePath(),
                )
            }
        }
        val followedNames: ArrayList<String> = arrayListOf()
        paths.forEachIndexed { index, path ->
            val file = File(path)
            // followedNames accumulates across iterations, so a later path is filtered by its
            // own name plus every earlier one.
            if (isScanOtherFile && index != paths.size - 1) {
                // Example for "VIDEO_OTHER": indices 0 to 4 only add their five folder names, and
                // index 5, the storage root, is walked with all five excluded. The root's own name
                // is never added.
                followedNames.add(file.name)
                return@forEachIndexed
            }
            if (!isScanOtherFile) {
                // Outside exclusion mode a path's own name is added before its walk. File drops
                // the trailing slash, so the name is the last path segment; every child path then
                // contains that segment, and in selective mode every subfolder is entered and
                // scanned fully.
                followedNames.add(file.name)
            }
            getListFile(
                file,
                if (!file.canRead() && file.exists()) {
                    if (AndroidVersionChecks.isScopedStorage()) {
                        with(UriTools) { file.absolutePath.pathToTreeUri() }
                    } else {
                        file.parent?.let {
                            with(UriTools) { it.pathToDocumentUriUsingTree() }
                        }
                    }
                } else null,
                isAllScanFile = isAllScanFile,
                isOtherFile = isScanOtherFile,
                followedNames = followedNames,
                mimes = Constants.MIMETYPES_VIDEO
            ) { fileBean ->
                if(Constants.sIsScanning) {
                    fileBean.groupType = groupType
                    mediaBeanList.add(fileBean)
                    onLoading.invoke(fileBean)
                }
            }
        }
        onFinish.invoke()
    }

    private fun getAudioFile(groupType: String,findType: String,onStart: () -> Unit,onLoading: (FileBean) -> Unit,onFinish:()->Unit) {
        val mediaBeanList: MutableList<FileBean> = mutableListOf()
        onStart.invoke()
        // Declared without initial values; each when branch assigns both, so they are set before
        // the loop reads them.
        var isAllScanFile: Boolean
        var isScanOtherFile: Boolean
        // As in the video and document scans, isScanOtherFile is passed as isOtherFile.
        // "RECORDER_AUDIO" walks all four paths fully. "AUDIO_OTHER" walks only the last one,
        // excluding the first three.
        val paths: MutableList<String> = when {
            "WECHAT_AUDIO" == findType -> {//微信
                isScanOtherFile = false
                isAllScanFile = false
                arrayListOf(
                    "/storage/emulated/0/Download/WeiXin/",
                    "/storage/emulated/0/Android/data/com.tencent.mm"
                )
            }

            "QQ_AUDIO" == findType -> {//QQ
                isScanOtherFile = false
                isAllScanFile = false
                arrayListOf(
                    "/storage/emulated/0/Android/data/com.tencent.mobileqq",
                )
            }

            "RECORDER_AUDIO" == findType || "AUDIO_OTHER" == findType -> {//全部
                isScanOtherFile = "AUDIO_OTHER" == findType
                isAllScanFile ="RECORDER_AUDIO" == findType
                arrayListOf(
                    "/storage/emulated/0/Android/data/com.tencent.mobileqq",
                    "/storage/emulated/0/Android/data/com.tencent.mm",
                    "/storage/emulated/0/Download/WeiXin/",
                    PathUtils.getExternalStoragePath()
                )
            }

            else -> {//其他
                isScanOtherFile = false
                isAllScanFile = false
                // An unknown find type yields no paths, so onStart and onFinish still fire with
                // nothing reported in between.
                arrayListOf()
            }
        }
        val followedNames: ArrayList<String> = arrayListOf()
        paths.forEachIndexed { index, path ->
            val file = File(path)
            if (isScanOtherFile && index != paths.size - 1) {
                followedNames.add(file.name)
                return@forEachIndexed
            }
            if (!isScanOtherFile) {
                followedNames.add(file.name)
            }
            getListFile(
                file,
                if (!file.canRead() && file.exists()) {
                    if (AndroidVersionChecks.isScopedStorage()) {
                        with(UriTools) { file.absolutePath.pathToTreeUri() }
                    } else {
                        file.parent?.let {
                            with(UriTools) { it.pathToDocumentUriUsingTree() }
                        }
                    }
                } else null,
                isAllScanFile = isAllScanFile,
                isOtherFile = isScanOtherFile,
                followedNames = followedNames,
                mimes = Constants.MIMETYPES_AUDIO
            ) { fileBean ->
                if(Constants.sIsScanning) {
                    fileBean.groupType = groupType
                    mediaBeanList.add(fileBean)
                    onLoading.invoke(fileBean)
                }
            }
        }
        onFinish.invoke()
    }

    private fun getDocumentFile(groupType: String,findType: String,onStart: () -> Unit,onLoading: (FileBean) -> Unit,onFinish:()->Unit) {
        val mediaBeanList: MutableList<FileBean> = mutableListOf()
        onStart.invoke()
        var isScanOtherFile = false
        var isAllScanFile = false
        // The first two branches leave both flags false, giving selective mode; assigning false in
        // the second changes nothing.
        val paths = when {
            "QQ_DOC" == findType -> {//QQ
                arrayListOf(
                    "/storage/emulated/0/Android/data/com.tencent.mobileqq",
                )
            }

            "WECHAT_DOC" == findType -> {//微信
                isAllScanFile = false
                arrayListOf(
                    "/storage/emulated/0/Download/WeiXin/",
                    "/storage/emulated/0/Android/data/com.tencent.mm"
                )
            }

            "DOC_OTHER" == findType -> {//全部
                // The storage root is listed last because exclusion mode walks only the final
                // path.
                isScanOtherFile = true
                arrayListOf(
                    "/storage/emulated/0/Android/data/com.tencent.mobileqq",
                    "/storage/emulated/0/Download/WeiXin/",
                    "/storage/emulated/0/Android/data/com.tencent.mm",
                    PathUtils.getExternalStoragePath()
                )
            }

            else -> {//其他
                // Full mode: the whole external storage root is walked with no name filtering.
                isAllScanFile = true
                arrayListOf(
                    PathUtils.getExternalStoragePath(),
                )
            }
        }
        val followedNames: ArrayList<String> = arrayListOf()
        paths.forEachIndexed { index, path ->
            val file = File(path)
            // As in the video and audio loops, in exclusion mode the paths before the last are
            // only added to the names, and only the last one is walked, with them excluded.
            if (isScanOtherFile && index != paths.size - 1) {
                followedNames.add(file.name)
                return@forEachIndexed
            } else if (!isScanOtherFile) {
                followedNames.add(file.name)
            }
            getListFile(
                file,
                if (!file.canRead() && file.exists()) {
                    if (AndroidVersionChecks.isScopedStorage()) {
                        with(UriTools) { file.absolutePath.pathToTreeUri() }
                    } else {
                        file.parent?.let {
                            with(UriTools) { it.pathToDocumentUriUsingTree() }
                        }
                    }
                } else null,
                isAllScanFile = isAllScanFile,
                isOtherFile = isScanOtherFile,
                followedNames = followedNames,
                mimes = Constants.MIMETYPES_DOCUMENT
            ) { fileBean ->
                if(Constants.sIsScanning) {
                    fileBean.groupType = groupType
                    mediaBeanList.add(fileBean)
                    onLoading.invoke(fileBean)
                }
            }
        }
        onFinish.invoke()
    }

    /**
     * Chooses the walker for one start folder. On API 30 and above, a non-null uri selects the
     * DocumentsContract walk. A null uri, or any older release, uses the File walk, so a uri
     * passed below API 30 is ignored.
     */
    private fun getListFile(
        file: File? = null,
        uri: Uri? = null,
        isAllScanFile: Boolean,
        isOtherFile: Boolean,
        followedNames: ArrayList<String>,
        mimes: ArrayList<String>,
        onLoading: (FileBean) -> Unit,
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (uri != null) {
                // With scoped storage the uri must equal, as a string, one of the granted uri
                // permissions. If none matches, this start folder is skipped silently and nothing
                // is reported for it.
                if (AndroidVersionChecks.isScopedStorage()) {
                    val uriPermissions = with(UriTools) { App.INSTANCE.getUriPermissions() }
                    val position = uriPermissions.indexOfFirst {
                        it.uri.toString() == uri.toString()
                    }
                    if (position != -1) {
                        // The walk needs a document uri inside the granted tree. A plain tree
                        // grant starts at the tree's root document. If the granted uri also names
                        // a document, that document's id is used instead, so the walk starts
                        // there.
                        var docId = DocumentsContract.getTreeDocumentId(uriPermissions[position].uri)
                        if (DocumentsContract.isDocumentUri(App.INSTANCE, uriPermissions[position].uri)) {
                            docId = DocumentsContract.getDocumentId(uriPermissions[position].uri)
                        }
                        val documentUri = DocumentsContract.buildDocumentUriUsingTree(
                            uriPermissions[position].uri,
                            docId
                        )
                        getDocFileApiListFile(
                            documentUri,
                            isAllScanFile,
                            isOtherFile,
                            followedNames,
                            mimes,
                            onLoading,
                        )
                    }
                } else {
                    // Without scoped storage the caller's uri is listed as given.
                    getDocFileApiListFile(
                        uri,
                        isAllScanFile,
                        isOtherFile,
                        followedNames,
                        mimes,
                        onLoading,
                    )
                }
            } else getFileApiListFile(
                file,
                isAllScanFile,
                isOtherFile,
                followedNames,
                mimes,
                onLoading,
            )
        } else {
            getFileApiListFile(
                file,
                isAllScanFile,
                isOtherFile,
                followedNames,
                mimes,
                onLoading,
            )
        }
    }

    /**
     * Lists the children of one document through a content-resolver query and recurses into
     * subfolders. Each matching file is copied out before it is reported. The mode flags for each
     * subfolder follow the same rule as the File walk.
     */
    private fun getDocFileApiListFile(
        uri: Uri? = null,
        isAllScanFile: Boolean,
        isOtherFile: Boolean,
        followedNames: ArrayList<String>,
        mimes: ArrayList<String>,
        onLoading: (FileBean) -> Unit,
    ) {
        // A null uri means the caller could not build a document uri, so nothing is listed.
        uri ?: return
        val appPackageName = AppUtils.getAppPackageName()
        val dcimPath = PathUtils.getExternalDcimPath()
        // Any exception, from the query or from a copy, is printed and ends the listing of this
        // folder only. A failure in a subfolder is caught inside that recursive call, so the
        // parent keeps going.
        try {
            App.INSTANCE.contentResolver.query(
                DocumentsContract.buildChildDocumentsUriUsingTree(
                    uri,
                    DocumentsContract.getDocumentId(uri)
                ),
                arrayOf(
                    DocumentsContract.Document.COLUMN_DOCUMENT_ID,
                    DocumentsContract.Document.COLUMN_MIME_TYPE,
                    DocumentsContract.Document.COLUMN_DISPLAY_NAME,
                    DocumentsContract.Document.COLUMN_LAST_MODIFIED,
                    DocumentsContract.Document.COLUMN_SIZE
                ),
                null,
                null,
                null
            )?.use {
                // Column indexes are looked up once per cursor, not once per row.
                val iDocId = it.getColumnIndex(DocumentsContract.Document.COLUMN_DOCUMENT_ID)
                val iMime = it.getColumnIndex(DocumentsContract.Document.COLUMN_MIME_TYPE)
                val iName = it.getColumnIndex(DocumentsContract.Document.COLUMN_DISPLAY_NAME)
                val iDateModified =
                    it.getColumnIndex(DocumentsContract.Document.COLUMN_LAST_MODIFIED)
                val iSize = it.getColumnIndex(DocumentsContract.Document.COLUMN_SIZE)
                // The flag is checked on every row. Clearing it stops this level, and each level
                // above stops on its next row once the call returns.
                while (it.moveToNext()) {
                    if(!Constants.sIsScanning) break
                    val mimeType = it.getString(iMime)
                    val displayname = it.getString(iName)
                    val modifiedDate = it.getLong(iDateModified)
                    val size = it.getLong(iSize)
                    val childDocUri =
                        DocumentsContract.buildDocumentUriUsingTree(
                            uri,
                            it.getString(iDocId)
                        ) //获取信息对应的Uri
                    // A row is a folder when its MIME type is the directory type, and a file when
                    // it has any other non-empty type. Rows with no type are neither and are
                    // skipped.
                    val isDir = DocumentsContract.Document.MIME_TYPE_DIR == mimeType
                    val isFile = !isDir && !TextUtils.isEmpty(mimeType)
                    // Logging only; it has no effect on the walk.
                    if(displayname.equals("MobileQQ",ignoreCase = true)){
                        DebugLog.d("当前路径")
                    }
                    // Folders named like this app's package, and folders reporting a size of 0,
                    // are not entered.
                    if (isDir && displayname != appPackageName && size > 0) {
                        // The tree uri encodes path separators as "%2F", so splitting on it gives
                        // the path segments, with the first one carrying the uri prefix.
                        // followedIndex is the first segment equal to a followed name, or -1.
                        val followedIndex = childDocUri.toString().split("%2F").indexOfFirst { segment ->
                            followedNames.contains(segment)
                        }
                        // This reads as (!isAllScanFile && followedIndex == -1) || isOtherFile.
                        // Exclusion mode enters only folders with no followed name and stays
                        // exclusive. Full mode enters every folder. Selective mode enters only
                        // folders whose path holds a followed name, and switches to full mode for
                        // them, so their whole subtree is reported.
                        if (!isAllScanFile && followedIndex == -1 || isOtherFile) {
                            if (isOtherFile && followedIndex == -1) {
                                getDocFileApiListFile(
                                    childDocUri,
                                    false,
                                    true,
                                    followedNames,
                                    mimes,
                                    onLoading
                                )
                            }
                        } else {
                            getDocFileApiListFile(
                                childDocUri,
                                true,
                                false,
                                followedNames,
                                mimes,
                                onLoading
                            )
                        }
                    }
                    else if (isFile && mimes.contains(
                            mimeType
                        ) && displayname != appPackageName && size > 0
                    ) {
                        // Hidden files with a leading dot are skipped even when their type
                        // matches.
                        if (displayname.startsWith(".")) continue
                        // Every match is copied under its display name into a backup subfolder
                        // keyed by the source folder's document id, so files with the same name
                        // from different folders keep their own copies. The backup folder is
                        // skipped by the File API walk, so copies are not picked up again.
                        var absolutePath = "$dcimPath/hcwh_backup/${DocumentsContract.getDocumentId(uri).hashCode()}/$displayname"
                        var newFile = File(absolutePath)
                        // parentFile cannot be null because the backup folders always sit above
                        // the name; they are created the first time they are needed.
                        if (!newFile.parentFile!!.isDirectory) {
                            newFile.parentFile?.mkdirs()
                        }
                        // A copy left by an earlier scan is reused as the target file.
                        if (!newFile.exists()) {
                            newFile.createNewFile()
                        }
                        // A result is reported only when the copy succeeds. filePath points at
                        // the copy, while documentUri points at the source document.
                        if(DocumentFileUtils.copyFile(childDocUri,newFile)){
                            // suffix is the text after the last dot: "clip.final.mp4" gives "mp4".
                            // A name with no dot gives the whole name, because lastIndexOf returns
                            // -1 and adding 1 gives 0. fileName is the display name, since the
                            // copy is named after it.
                            onLoading(
                                FileBean(
                                    fileName = newFile.name,
                                    filePath = newFile.absolutePath,
                                    documentUri = childDocUri.toString(),
                                    modifiedTime = modifiedDate,
                                    suffix = newFile.name.substring(newFile.name.lastIndexOf(".") + 1)
                                )
                            )
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Walks a readable folder with java.io.File and recurses into subfolders. Matching files are
     * reported at their own path, without copying. Unreadable Android/data folders are passed to
     * the document walk.
     */
    private fun getFileApiListFile(
        file: File? = null,
        isAllScanFile: Boolean,
        isOtherFile: Boolean,
        followedNames: ArrayList<String>,
        mimes: ArrayList<String>,
        onLoading: (FileBean) -> Unit,
    ) {
        file ?: return
        val dcimPath = PathUtils.getExternalDcimPath()
        val appPackageName = AppUtils.getAppPackageName()
        // list() returns null for a missing or unreadable folder. Both that case and an empty
        // folder end the call with nothing reported.
        val files = file.list()
        if (!files.isNullOrEmpty()) for (index in files.indices) {
            // Checked per entry, so a stop request ends this folder and, in turn, every caller's
            // loop.
            if(!Constants.sIsScanning) break
            val innerFile = File(file.absolutePath, files[index])
            // Subfolders named like this app's package are never entered.
            if (innerFile.isDirectory && innerFile.name != appPackageName) {
                // Splitting on "/" gives the path segments. For example,
                // "/storage/emulated/0/DCIM/x" gives "", "storage", "emulated", "0", "DCIM", "x";
                // with "DCIM" followed, the index is 4.
                val followedIndex = innerFile.absolutePath.split("/").indexOfFirst { segment ->
                    followedNames.contains(segment)
                }
                // innerFile is already known to be a directory here, so this only skips the backup
                // folder the document walk writes its copies into, compared case-insensitively.
                if (!innerFile.isDirectory || !innerFile.absolutePath.equals(
                        "$dcimPath/hcwh_backup",
                        ignoreCase = true
                    )
                ) {
                    // Matches a folder named data directly inside a folder named Android, on any
                    // volume, when the File API cannot read it.
                    if (!innerFile.canRead() && innerFile.parentFile!!.name.equals(
                            "Android",
                            ignoreCase = true
                        ) && innerFile.name.equals("data", ignoreCase = true)
                    ) {
                        // With scoped storage the folder cannot be opened, so every granted uri
                        // permission is walked in its place with the current flags. Each walk
                        // starts at its tree root or at the granted document. With no grants,
                        // nothing under the folder is reported.
                        if (AndroidVersionChecks.isScopedStorage()) {
                            val result = with(UriTools) { App.INSTANCE.getUriPermissions() }
                            if (result.isNotEmpty()) result.forEachIndexed { index, uriPermission ->
                                var docId =
                                    DocumentsContract.getTreeDocumentId(result[index].uri)
                                if (DocumentsContract.isDocumentUri(App.INSTANCE, uriPermission.uri)) {
                                    docId = DocumentsContract.getDocumentId(uriPermission.uri)
                                }
                                val uri = DocumentsContract.buildDocumentUriUsingTree(
                                    result[index].uri,
                                    docId
                                )
                                getDocFileApiListFile(
                                    uri,
                                    isAllScanFile,
                                    isOtherFile,
                                    followedNames,
                                    mimes,
                                    onLoading
                                )
                            }
                        } else {
                            // Otherwise the path is converted to a DocumentFile uri; if either
                            // conversion gives null, the document walk returns at once.
                            val uriPath = DocumentFileUtils.toUriPath(innerFile.absolutePath)
                            getDocFileApiListFile(
                                uriPath?.let { DocumentFileUtils.toDocumentFile(it) }?.uri,
                                isAllScanFile,
                                isOtherFile,
                                followedNames,
                                mimes,
                                onLoading
                            )
                        }
                    } else {
                        // Same three-way rule as in getDocFileApiListFile. For example, with
                        // followedNames ["Download"] and neither flag set,
                        // /storage/emulated/0/Music is skipped and /storage/emulated/0/Download is
                        // entered in full mode.
                        if (!isAllScanFile && followedIndex == -1 || isOtherFile) {
                            if (isOtherFile && followedIndex == -1) {
                                getFileApiListFile(
                                    innerFile,
                                    false,
                                    true,
                                    followedNames,
                                    mimes,
                                    onLoading
                                )
                            }
                        } else {
                            getFileApiListFile(
                                innerFile,
                                true,
                                false,
                                followedNames,
                                mimes,
                                onLoading
                            )
                        }
                    }
                }
            } else if (innerFile.isFile && mimes.contains(getMimeType(innerFile.absolutePath)) && innerFile.name != appPackageName && innerFile.length() > 0) {
                // Files are matched by the MIME type guessed from their extension and must be
                // non-empty and not hidden. Unlike in the document walk, they are reported at
                // their own path with no copy.
                if (innerFile.name.startsWith(".")) continue
                onLoading(
                    FileBean(
                        fileName = innerFile.name,
                        filePath = innerFile.absolutePath,
                        modifiedTime = innerFile.lastModified(),
                        suffix = innerFile.name.substring(innerFile.name.lastIndexOf(".") + 1)
                    )
                )
            }
        }
    }

    /**
     * Returns null for a missing or unknown extension. No mimes list contains null, so such files
     * are never reported.
     */
    private fun getMimeType(path: String): String? {
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(FileUtils.getFileExtension(path))
    }
}

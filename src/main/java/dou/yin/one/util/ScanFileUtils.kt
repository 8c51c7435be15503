/*
 * Scans device storage for files of one category (images, videos, audio or documents) chosen by
 * MIME type, and reports each match to the caller one at a time. findFilesByType picks a
 * per-category routine from groupType. That routine turns the finer type into a list of start
 * paths and two flags, then calls getListFile once for each path. getListFile walks the tree
 * either through the Documents provider or through plain File listing; both walkers recurse, pick
 * the subdirectories to enter by matching path segments against followedNames, and stop once
 * Constants.sIsScanning turns false. onStart fires before any walking and onFinish after the last
 * path, once the walker calls for all paths have returned.
 */
package dou.yin.one.util

import android.net.Uri
import android.os.Build
import android.provider.DocumentsContract
import android.text.TextUtils
import android.webkit.MimeTypeMap

import androidx.documentfile.provider.DocumentFile

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils

import com.garnolia.restore.App
import com.garnolia.restore.utils.DocumentFileUtils
import dou.yin.one.common.Constants
import dou.yin.one.entity.FileBean

import java.io.File
import java.util.Locale

import logging.DebugLog

/**
 * Holds no state of its own; the only shared state it reads is Constants.sIsScanning, so a running
 * scan is cancelled from elsewhere by clearing that flag.
 */
object ScanFileUtils {

    /**
     * 获取图片路径
     */
    private fun getPictureFile(
        groupType: String, type: String,
        onStart: () -> Unit,
        onLoading: (List<FileBean>) -> Unit,
        onFinish: () -> Unit
    ) {
        // Replaced outright in the fixed-type branches; only the default branch appends to this
        // starting empty list.
        var paths: ArrayList<String> = arrayListOf()

        var isAllScanFile = false
        // Fires before any path is chosen, so callers can reset their lists even if the scan then
        // finds nothing.
        onStart()
        if ("QQ_IMG" == type) {
            paths = arrayListOf(
                "/storage/emulated/0/Tencent/QQ_Images/",
                "/storage/emulated/0/Android/data/com.tencent.mobileqq"
            )
        } else if ("WECHAT_IMG" == type) {
            paths = arrayListOf(
                "/storage/emulated/0/Pictures/WeiXin/",
                "/storage/emulated/0/Android/data/com.tencent.mm"
            )
        } else {
            // The default branch scans the whole external storage root with every subdirectory
            // entered.
            paths.add(PathUtils.getExternalStoragePath())
            isAllScanFile = true
        }
        // Each path gets a fresh single-name follow list, so the two paths of a fixed type are
        // scanned independently of each other.
        for (i in paths.indices) {
            val path = paths[i]
            val sdcardFile = File(path)
            var docFile: DocumentFile? = null
            // When File cannot read the folder, a Documents tree is built from its parent instead;
            // if either conversion yields null, docFile stays null and getListFile falls back to
            // the File walker.
            val canRead = sdcardFile.canRead()
            if (!canRead) {
                // Example: for a folder under Android/data, the tree starts at Android/data
                // itself, and the follow list of this folder's name limits descent to the child
                // whose document id has that name as a segment.
                val parent = sdcardFile.parent
                parent?.let {
                    val uriPath = DocumentFileUtils.toUriPath(parent)
                    uriPath?.let {
                        docFile = DocumentFileUtils.toDocumentFile(uriPath)
                    }
                }
            }
            // The local isAllScanFile goes into the isAllScanFile slot. Only the default type
            // scans every subdirectory; the fixed paths descend only into directories named like
            // the path itself.
            getListFile(
                sdcardFile,
                docFile,
                false,
                isAllScanFile,
                false,
                arrayListOf(sdcardFile.name),
                Constants.MIMETYPES_IMAGE
            ) {
                // Hits arriving after sIsScanning turns false are dropped, but onFinish still runs.
                if (Constants.sIsScanning) {
                    it.groupType = groupType
                    // Each hit is handed on alone, as the batch that the caller appends.
                    onLoading(listOf(it))
                }
                Unit
            }
        }
        // Runs once after every path, whether the paths finished or the scan was stopped early.
        onFinish()
    }

    /**
     * 获取文档路径
     */
    private fun getDocumentFile(
        groupType: String, type: String,
        onStart: () -> Unit,
        onLoading: (List<FileBean>) -> Unit,
        onFinish: () -> Unit
    ) {
        // Every branch below reassigns this list, so the initial empty value is never scanned.
        var paths: ArrayList<String> = arrayListOf()
        var isAllScanFile = false
        var isOtherFile = false
        onStart()

        // The two fixed types scan one app-data folder, following its own name; the default scans
        // the storage root with every subdirectory entered.
        if ("QQ_DOC" == type) {
            paths = arrayListOf(
                "/storage/emulated/0/Android/data/com.tencent.mobileqq"
            )
        } else if ("WECHAT_DOC" == type) {
            paths = arrayListOf(
                "/storage/emulated/0/Android/data/com.tencent.mm"
            )
        } else if ("DOC_OTHER" == type) {
            paths = arrayListOf(
                "/storage/emulated/0/Android/data/com.tencent.mobileqq",
                "/storage/emulated/0/Android/data/com.tencent.mm",
                PathUtils.getExternalStoragePath()
            )
            // The two app-data folder names become exclusions, and only the storage root, as the
            // last entry, is scanned.
            isOtherFile = true
        } else {
            paths = arrayListOf(
                PathUtils.getExternalStoragePath()
            )
            isAllScanFile = true
        }

        // Shared by all loop passes, so names keep accumulating from one path to the next.
        val filters: ArrayList<String> = arrayListOf()
        for (i in paths.indices) {
            val path = paths[i]
            val sdcardFile = File(path)

            // With isOtherFile set, the paths before the last are only added to filters, as in
            // the video and audio scans, and the last path is scanned with them excluded.
            if (isOtherFile && i != paths.size - 1) {
                filters.add(sdcardFile.name)
                continue
            } else if (!isOtherFile) {
                // Outside the exclusion mode the folder's own name is added before its scan, so
                // the walker enters every directory below it.
                filters.add(sdcardFile.name)
            }
            var docFile: DocumentFile? = null
            val canRead = sdcardFile.canRead()
            if (!canRead) {
                val parent = sdcardFile.parent
                parent?.let {
                    val uriPath = DocumentFileUtils.toUriPath(parent)
                    uriPath?.let {
                        docFile = DocumentFileUtils.toDocumentFile(uriPath)
                    }
                }
            }
            getListFile(
                sdcardFile,
                docFile,
                false,
                isAllScanFile,
                isOtherFile,
                filters,
                Constants.MIMETYPES_DOCUMENT
            ) {
                if (Constants.sIsScanning) {
                    it.groupType = groupType
                    onLoading(listOf(it))
                }
                Unit
            }
        }
        // Called once, after the loop, whatever the loop found.
        onFinish()
    }


    /**
     * 获取视频路径
     */
    private fun getVideoFile(
        groupType: String,
        type: String,
        onStart: () -> Unit,
        onLoading: (List<FileBean>) -> Unit,
        onFinish: () -> Unit
    ) {
        // Declared without a value; each branch below assigns it before the loop reads it.
        var paths: ArrayList<String>
        var isAllScanFile = false
        var isOtherFile = false
        onStart()
        if ("QQ_VIDEO" == type) {
            paths = arrayListOf(
                "/storage/emulated/0/Tencent/QQ_Images/",
                "/storage/emulated/0/Android/data/com.tencent.mobileqq"
            )
        } else if ("WECHAT_VIDEO" == type) {
            paths = arrayListOf(
                "/storage/emulated/0/Pictures/WeiXin/",
                "/storage/emulated/0/Android/data/com.tencent.mm"
            )
        } else if ("ALBUM_VIDEO" == type || "VIDEO_OTHER" == type) {
            // ALBUM_VIDEO and VIDEO_OTHER both use exclusion mode: the four fixed folders, with
            // the DCIM path as well for VIDEO_OTHER, become filter names.
            paths = arrayListOf(
                "/storage/emulated/0/Tencent/QQ_Images/",
                "/storage/emulated/0/Android/data/com.tencent.mobileqq",
                "/storage/emulated/0/Pictures/WeiXin/",
                "/storage/emulated/0/Android/data/com.tencent.mm"
            )
            // The order matters: PathUtils.getExternalStoragePath() must stay last, because the loop below scans only the
            // last entry and turns the others into exclusions.
            if ("VIDEO_OTHER" == type) {
                // Only the final segment of this path is kept, so any directory named like it
                // anywhere under the root is skipped too.
                paths.add(PathUtils.getExternalDcimPath())
            }
            paths.add(PathUtils.getExternalStoragePath())
            isOtherFile = true
        } else {
            paths = arrayListOf(
                PathUtils.getExternalStoragePath()
            )
            // Types not listed above scan the whole storage root and enter every subdirectory.
            isAllScanFile = true
        }

        val filters: ArrayList<String> = arrayListOf()
        for (i in paths.indices) {
            val path = paths[i]
            // Only the last path is scanned when isOtherFile is set; every earlier path only adds
            // its name to filters. For VIDEO_OTHER that is five filter names, then PathUtils.getExternalStoragePath() is
            // scanned while skipping any directory whose path has one of those names as a segment.
            val sdcardFile = File(path)

            // 除最后一个目录外只作为过滤目录，不单独扫描
            if (isOtherFile && i != paths.size - 1) {
                // File drops a trailing slash, so a path ending in "/Pictures/X/" contributes the
                // name "X".
                filters.add(sdcardFile.name)
                continue
            } else if (!isOtherFile) {
                filters.add(sdcardFile.name)
            }
            var docFile: DocumentFile? = null
            val canRead = sdcardFile.canRead()
            if (!canRead) {
                val parent = sdcardFile.parent
                parent?.let {
                    val uriPath = DocumentFileUtils.toUriPath(parent)
                    uriPath?.let {
                        docFile = DocumentFileUtils.toDocumentFile(uriPath)
                    }
                }
            }
            getListFile(
                sdcardFile,
                docFile,
                false,
                isAllScanFile,
                isOtherFile,
                filters,
                Constants.MIMETYPES_VIDEO
            ) {
                if (Constants.sIsScanning) {
                    it.groupType = groupType
                    onLoading(listOf(it))
                }
                Unit
            }
        }
        // Reached after all paths, including when sIsScanning stopped the walk partway.
        onFinish()
    }

    /**
     * 获取音频路径
     */
    private fun getAudioFile(
        groupType: String,
        type: String,
        onStart: () -> Unit,
        onLoading: (List<FileBean>) -> Unit,
        onFinish: () -> Unit
    ) {
        var paths: ArrayList<String>
        // Unlike the other routines, onStart fires here before the flags are set; the order has no
        // effect because nothing reads them in between.
        onStart()
        var isAllScanFile = false
        var isOtherFile = false

        if ("QQ_AUDIO" == type) {
            paths = arrayListOf(
                "/storage/emulated/0/Android/data/com.tencent.mobileqq"
            )
        } else if ("WECHAT_AUDIO" == type) {
            paths = arrayListOf(
                "/storage/emulated/0/Android/data/com.tencent.mm"
            )
        } else if ("RECORDER_AUDIO" == type || "AUDIO_OTHER" == type) {
            paths = arrayListOf(
                "/storage/emulated/0/Android/data/com.tencent.mobileqq",
                "/storage/emulated/0/Android/data/com.tencent.mm",
                PathUtils.getExternalStoragePath()
            )
            // RECORDER_AUDIO scans all three paths fully. AUDIO_OTHER only scans PathUtils.getExternalStoragePath(), skipping
            // the first two by name.
            isOtherFile = "AUDIO_OTHER" == type
            isAllScanFile = "RECORDER_AUDIO" == type
        } else {
            // Any other audio type gets no paths, so the loop is skipped and only onStart and
            // onFinish fire.
            paths = arrayListOf()
        }

        val filters: ArrayList<String> = arrayListOf()
        for (i in paths.indices) {
            val path = paths[i]
            val sdcardFile = File(path)

            // 除最后一个目录外只作为过滤目录，不单独扫描
            if (isOtherFile && i != paths.size - 1) {
                filters.add(sdcardFile.name)
                continue
            } else if (!isOtherFile) {
                // For RECORDER_AUDIO the list grows pass by pass: the first scan follows one name,
                // the second two, the third three; with isAllScanFile set every subdirectory is
                // entered regardless.
                filters.add(sdcardFile.name)
            }
            var docFile: DocumentFile? = null
            val canRead = sdcardFile.canRead()
            if (!canRead) {
                val parent = sdcardFile.parent
                parent?.let {
                    val uriPath = DocumentFileUtils.toUriPath(parent)
                    uriPath?.let {
                        docFile = DocumentFileUtils.toDocumentFile(uriPath)
                    }
                }
            }
            getListFile(
                sdcardFile,
                docFile,
                false,
                isAllScanFile,
                isOtherFile,
                filters,
                Constants.MIMETYPES_AUDIO
            ) {
                if (Constants.sIsScanning) {
                    it.groupType = groupType
                    onLoading(listOf(it))
                }
                Unit
            }
        }
        onFinish()
    }

    /**
     * 获取录音文件路径
     */
    private fun getBrandRecordingPath(externalStorageDirectory: String): String {
        // The brand is upper-cased with the default locale before matching, so lower- or
        // mixed-case brand strings match the uppercase keys below.
        val id_manufacturer = Build.BRAND.uppercase(Locale.getDefault())
        val id_android_version = Build.VERSION.RELEASE
        // Returns an absolute path under the given directory for each listed brand; any unlisted
        // brand yields an empty string.
        return when (id_manufacturer) {
            "HUAWEI" -> File(externalStorageDirectory, "Sounds/CallRecord").absolutePath
            "MEIZU" -> File(externalStorageDirectory, "Recorder/call").absolutePath
            "HONOR" -> if (!TextUtils.equals(id_android_version, "6")) {
                // Applies unless the release string is exactly "6"; a release of "6.0" does not
                // equal it and so also gets this folder.
                File(externalStorageDirectory, "Sounds/CallRecord").absolutePath
            } else {
                File(externalStorageDirectory, "record").absolutePath
            }

            "VIVO" -> File(externalStorageDirectory, "Record/Call").absolutePath
            "OPPO" -> File(externalStorageDirectory, "Music/Recordings/CallRecordings").absolutePath
            "XIAOMI" -> File(externalStorageDirectory, "MIUI/sound_recorder/call_rec").absolutePath
            "SAMSUNG" -> File(externalStorageDirectory, "Sounds").absolutePath
            else -> ""
        }
    }

    /**
     * 使用传统File api获取文件
     * @param sdcardFile 文件路径
     * @param isAllScanFile 是否扫描所有子目录
     * @param isOtherFile 是否只扫描不在 followedNames 中的其他目录
     * @param followedNames 过滤目录名
     * @param filterMimeTypes 筛选mimeTypes防止录入系统文件
     * @param callbackSuccess 扫描结果
     */
    private fun getFileApiListFile(
        sdcardFile: File? = null,
        isDocumentFile: Boolean,
        isAllScanFile: Boolean, isOtherFile: Boolean,
        followedNames: ArrayList<String>,
        filterMimeTypes: ArrayList<String>,
        callbackSuccess: (file: FileBean) -> Unit
    ) {
        // A null start folder produces no results and no callbacks.
        if (sdcardFile == null) return
        // A directory named exactly like this package is never entered, and a file with that exact
        // name is never reported.
        val appPackageName = AppUtils.getAppPackageName()
        val fileNames: Array<String>? =
            File(sdcardFile.absolutePath).list()
        if (fileNames != null && fileNames.isNotEmpty()) {
            for (fileName in fileNames) {
                // sIsScanning 为 false 时停止扫描
                if (!Constants.sIsScanning) {
                    // Returns from this level only; each enclosing level checks the same flag on
                    // its next entry and returns too, so the whole recursion unwinds.
                    return
                }
                val innerFile = File(sdcardFile.absolutePath, fileName)
                if (innerFile.isDirectory && innerFile.name != appPackageName) {
                    // The whole absolute path is split, so a match on any ancestor segment also
                    // marks every directory below it. Example: with "Music" followed,
                    // ".../Music/a/b" counts as followed.
                    val strings = innerFile.absolutePath.split("/")
                    var isFollowed = false
                    strings.forEachIndexed { index, s ->
                        val followed = followedNames.contains(s)
                        if (followed) {
                            isFollowed = followed
                        }
                    }
                    // An unreadable Android/data folder (matched case-insensitively) is handed to
                    // the Documents walker with the same flags; a null uri makes that call return
                    // at once. Other unreadable folders fall through, and their list() yields
                    // nothing.
                    if (!innerFile.canRead()) {
                        // innerFile is a child of sdcardFile, so its parent is never null here.
                        val parent = innerFile.parentFile!!
                        if (parent.name.equals("Android", true)
                            && innerFile.name.equals("data", true)
                        ) {
                            val uriPath = DocumentFileUtils.toUriPath(innerFile.absolutePath)
                            val uri = uriPath?.let { uriPath ->
                                DocumentFileUtils.toDocumentFile(uriPath)?.uri
                            }
                            getDocFileApiListFile(
                                uri,
                                isDocumentFile,
                                isAllScanFile,
                                isOtherFile,
                                followedNames,
                                filterMimeTypes,
                                callbackSuccess
                            )
                            // Skips the File recursion below, so the Android/data subtree is not
                            // walked twice.
                            continue
                        }
                    }
                    // A followed or all-scan directory is walked with all-scan on and exclusion
                    // off, so its entire subtree is entered.
                    if ((isAllScanFile || isFollowed) && !isOtherFile) {
                        getFileApiListFile(
                            innerFile,
                            true,
                            true,
                            false,
                            followedNames,
                            filterMimeTypes,
                            callbackSuccess
                        )
                    } else if (isOtherFile && !isFollowed) {
                        // In exclusion mode only directories with no followed segment are entered,
                        // and the mode carries down. Example: with filters holding "DCIM",
                        // ".../DCIM" is skipped and ".../Music" is walked. A directory matching
                        // neither branch is skipped.
                        getFileApiListFile(
                            innerFile,
                            false,
                            false,
                            true,
                            followedNames,
                            filterMimeTypes,
                            callbackSuccess
                        )
                    }
                } else if (innerFile.isFile) {
                    // A null MIME type (unknown extension) never matches the filter list, so such
                    // files are not reported.
                    val mimeType = getMimeType(innerFile.absolutePath)
                    if (filterMimeTypes.contains(mimeType) && innerFile.name != appPackageName) {
                        DebugLog.d("${innerFile.absolutePath}  mimeType:$mimeType")
                        // The extension is the text after the last dot; for "a.b.jpg" it is "jpg",
                        // and a name with no dot gives the whole name, since lastIndexOf returns
                        // -1 and the substring starts at 0.
                        val fileBean = FileBean(
                            innerFile.name,
                            innerFile.absolutePath,
                            "",
                            false,
                            innerFile.lastModified(),
                            "",
                            0,
                            "",
                            innerFile.name.substring(innerFile.name.lastIndexOf(".") + 1),
                            "",
                            false,
                            false,
                            0
                        )
                        // Each match is reported at once, while the walk goes on.
                        callbackSuccess(fileBean)
                    }
                }
            }
        }
    }

    /**
     * 使用 Documents 文件接口扫描目录，匹配的文件复制到本地后回调
     */
    private fun getDocFileApiListFile(
        treeUri: Uri? = null,
        isDocumentFile: Boolean,
        isAllScanFile: Boolean,
        isOtherFile: Boolean,
        followedNames: ArrayList<String>,
        filterMimeTypes: ArrayList<String>,
        callbackSuccess: (file: FileBean) -> Unit
    ) {
        // A null tree URI produces no results.
        if (treeUri == null) return
        val appPackageName = AppUtils.getAppPackageName()

        try {
            // All provider queries go through the application's resolver held in App.INSTANCE.
            val contentResolver = App.INSTANCE.contentResolver

            // Lists the direct children of the document the tree URI points at; each level queries
            // only one folder.
            val docUri = DocumentsContract.buildChildDocumentsUriUsingTree(
                treeUri,
                DocumentsContract.getDocumentId(treeUri)
            )

            // A null cursor skips this level; use closes the cursor even when the loop breaks or
            // throws.
            contentResolver.query(
                docUri,
                arrayOf(
                    DocumentsContract.Document.COLUMN_DOCUMENT_ID,

                    DocumentsContract.Document.COLUMN_MIME_TYPE,
                    DocumentsContract.Document.COLUMN_DISPLAY_NAME,
                    DocumentsContract.Document.COLUMN_LAST_MODIFIED
                ), null, null, null
            )?.use {
                val documentIdIndex =
                    it.getColumnIndex(DocumentsContract.Document.COLUMN_DOCUMENT_ID)
                val mimetypeIndex = it.getColumnIndex(DocumentsContract.Document.COLUMN_MIME_TYPE)
                val nameIndex = it.getColumnIndex(DocumentsContract.Document.COLUMN_DISPLAY_NAME)
                val lastModifyIndex =
                    it.getColumnIndex(DocumentsContract.Document.COLUMN_LAST_MODIFIED)

                // Rows are visited in provider order; every row is a direct child of treeUri.
                while (it.moveToNext()) {

                    // sIsScanning 为 false 时停止扫描
                    if (!Constants.sIsScanning) {
                        // Ends this level only; enclosing levels see the same flag on their next
                        // row.
                        break
                    }

                    // The child URI is built under the same tree, so the tree's grant also covers
                    // it for the recursive query and the copy.
                    val documentUri = DocumentsContract.buildDocumentUriUsingTree(
                        treeUri, it.getString(
                            documentIdIndex
                        )
                    )

                    val name = it.getString(nameIndex)
                    val mimeType = it.getString(mimetypeIndex)
                    val lastModify = it.getLong(lastModifyIndex)
                    var isFile = false
                    val isDirectory = DocumentsContract.Document.MIME_TYPE_DIR == mimeType
                    // A non-directory row with an empty or null MIME type is treated as neither
                    // file nor directory and skipped.
                    isFile = if (!isDirectory) {
                        !TextUtils.isEmpty(mimeType)
                    } else {
                        false
                    }
                    if (isDirectory && name != appPackageName) {
                        // The match is done on the "/"-separated pieces of the decoded document
                        // id, the folder's path. followedIndex only signals whether a match happened,
                        // because return@forEachIndexed just moves on to the next piece.
                        val strings = DocumentsContract.getDocumentId(documentUri).split("/")
                        var followedIndex = -1
                        strings.forEachIndexed { index, s ->
                            val followed = followedNames.contains(s)
                            if (followed) {
                                followedIndex = index
                                return@forEachIndexed
                            }
                        }
                        // Same descent rules as the File walker: followed or all-scan directories
                        // get a full subtree walk, and exclusion mode enters only unmatched
                        // directories.
                        if ((isAllScanFile || followedIndex != -1) && !isOtherFile) {
                            getDocFileApiListFile(
                                documentUri,
                                true,
                                true,
                                false,
                                followedNames,
                                filterMimeTypes,
                                callbackSuccess
                            )
                        } else if (isOtherFile && followedIndex == -1) {
                            DebugLog.d("documentUri :$documentUri mimeType :$mimeType  name :$name")
                            getDocFileApiListFile(
                                documentUri,
                                false,
                                false,
                                true,
                                followedNames,
                                filterMimeTypes,
                                callbackSuccess
                            )
                        }
                    } else if (isFile) {
                        if (filterMimeTypes.contains(mimeType) && name != appPackageName) {
                            // Copies keep the display name, in a subfolder keyed by the source
                            // folder's document id, so equal names from two folders don't share one.
                            val copyPath = "${PathUtils.getExternalAppCachePath()}${File.separator}${DocumentsContract.getDocumentId(treeUri).hashCode()}${File.separator}${name}"
                            var file = File(copyPath)
                            if (!file.parentFile!!.isDirectory) {
                                file.mkdirs()
                            }
                            // Any earlier copy at this path is removed first, so the new copy
                            // starts from an empty file.
                            if (file.exists()) {
                                file.delete()
                            }
                            file.createNewFile()
                            // Only a successful copy is reported; the result points at the local
                            // copy, not at the provider document.
                            val copySuccess = DocumentFileUtils.copyFile(documentUri, file)
                            if (copySuccess) {
                                DebugLog.d("documentUri :$documentUri mimeType :$mimeType  name :$name")
                                // The third field keeps the source document URI as a string, and
                                // the time is the provider's last-modified value rather than the
                                // copy's.
                                val fileBean = FileBean(
                                    file.name,
                                    file.absolutePath,
                                    documentUri.toString(),
                                    false,
                                    lastModify,
                                    "",
                                    0,
                                    "",
                                    file.name.substring(file.name.lastIndexOf(".") + 1),
                                    "",
                                    false,
                                    false,
                                    0
                                )
                                callbackSuccess(fileBean)
                            }
                        }
                    }

                }
            }
        } catch (e: Exception) {
            // An exception ends only this level's listing; each recursive call has its own try, so
            // a failing child folder does not stop its siblings.
            e.printStackTrace()
        }
    }

    /**
     * 获取扫描文件的信息，优先使用 Documents 文件接口，如果没取得权限则使用传统File API
     */
    private fun getListFile(
        sdcardFile: File? = null,
        docFile: DocumentFile? = null,
        isDocumentFile: Boolean,
        isAllScanFile: Boolean,
        isOtherFile: Boolean,
        followedNames: ArrayList<String>,
        filterMimeTypes: ArrayList<String>,
        callbackSuccess: (file: FileBean) -> Unit
    ) {
        // The provider walk needs all three: API level 30 or higher, a non-null tree, and
        // DocumentFileUtils.isPermission() returning true. Otherwise the File walker runs, and it
        // can still switch to the provider at Android/data.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && docFile != null && DocumentFileUtils.isPermission()) {
            getDocFileApiListFile(
                docFile.uri,
                isDocumentFile,
                isAllScanFile,
                isOtherFile,
                followedNames,
                filterMimeTypes,
                callbackSuccess
            )
        } else {
            getFileApiListFile(
                sdcardFile,
                isDocumentFile,
                isAllScanFile,
                isOtherFile,
                followedNames,
                filterMimeTypes,
                callbackSuccess
            )
        }
    }

    /**
     * 根据扩展名得到 mimeType
     */
    private fun getMimeType(filePath: String): String? {
        // The extension is taken from the file name as it is, so names with spaces or Chinese
        // characters keep theirs.
        val extension = FileUtils.getFileExtension(filePath)
        // Gives null for an extension the platform map does not know, which later filtering treats
        // as no match.
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
    }

    /**
     * 根据文件分类进行扫描
     * groupType 顶级分类文件类型
     * type 后续分类文件类型
     */
    fun findFilesByType(
        groupType: String,
        findType: String,
        onStart: () -> Unit,
        onLoading: (List<FileBean>) -> Unit,
        onFinish: () -> Unit
    ) {
        // Both picture group values go to the same routine; findType then picks the start paths
        // inside it.
        if ("PICTURE" == groupType || "ALL_PICTURE" == groupType) {
            getPictureFile(groupType, findType, onStart, onLoading, onFinish)
        } else if ("VIDEO" == groupType) {
            getVideoFile(groupType, findType, onStart, onLoading, onFinish)
        } else if ("AUDIO" == groupType) {
            getAudioFile(groupType, findType, onStart, onLoading, onFinish)
        } else {
            // Any group value not matched above, including unknown ones, is scanned as documents.
            getDocumentFile(groupType, findType, onStart, onLoading, onFinish)
        }
    }

}

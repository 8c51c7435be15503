/*
 * Scans the shared storage root and its DCIM folder, then keeps only album videos under DCIM and
 * recorder audio outside the Android folder. Each kept file is handed to the implementer's
 * updateData. getListFile supplies the folders, and updateFileData filters each file found.
 */
package com.garnolia.restore.utils

import android.content.Context
import android.webkit.MimeTypeMap
import com.blankj.utilcode.util.FileUtils
import com.garnolia.restore.common.Constants
import com.garnolia.restore.entity.FileBean
import kotlin.text.startsWith

interface FileManagerSystem : BaseFileManager {
    fun updateData(fileBean: FileBean)

    override fun getListFile(childType: String, parentType: String?, context: Context) {
        // A null parentType ends the call before any folder is scanned.
        if (parentType == null) return
        getListFile(
            mutableListOf(
                "/storage/emulated/0/DCIM/", "/storage/emulated/0"
            ),
            null,
            childType, parentType,
            null, null, context
        )
    }

    override fun updateFileData(fileBean: FileBean) {
        val dcimPath = "/storage/emulated/0/DCIM/"
        val extension = FileUtils.getFileExtension(fileBean.filePath)

        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        // startsWith ignores case, so a path that begins with /storage/emulated/0/dcim/ also
        // counts as DCIM.
        if (fileBean.fileType == "SYS_ALBUM_VIDEO" && Constants.MIMETYPES_VIDEO.contains(mimeType) &&
            fileBean.filePath.startsWith(dcimPath, true)
        ) {
            updateData(fileBean)
        } else if (fileBean.fileType == "SYS_RECORDER_AUDIO" && Constants.MIMETYPES_AUDIO.contains(
                mimeType
            ) && !fileBean.filePath.startsWith(
                "/storage/emulated/0/Android/", true
            )
        ) {
            // Audio qualifies from any folder except /storage/emulated/0/Android/, in any letter
            // case.
            updateData(fileBean)
        }
    }
}

/*
 * Lets an implementer receive only files whose type tag and extension agree. updateFileData checks
 * the file's extension against the set for its tag and forwards matches to updateData.
 */
package com.garnolia.restore.utils

import android.content.Context
import com.blankj.utilcode.util.FileUtils
import com.garnolia.restore.common.Constants
import com.garnolia.restore.entity.FileBean

interface FileManagerOther : BaseFileManager {

    /**
     * Supplied by the implementer; called at most once per updateFileData call, and only for files
     * that passed the check.
     */
    fun updateData(fileBean: FileBean)

    // Passes the file on only when its MIME type matches the requested category
    override fun updateFileData(fileBean: FileBean) {
        // A null extension, or a fileType outside the three tags, matches no branch, so the file
        // is dropped.
        val extension: String? = FileUtils.getFileExtension(fileBean.filePath)
        if ("FIND_OTHER_VIDEO" == fileBean.fileType && Constants.MIMETYPES_VIDEO.contains(extension)) {
            updateData(fileBean)
        } else if ("FIND_OTHER_AUDIO" == fileBean.fileType && Constants.MIMETYPES_AUDIO.contains(extension)) {
            updateData(fileBean)
        } else if ("FIND_OTHER_DOC" == fileBean.fileType && Constants.MIMETYPES_DOCUMENT.contains(extension)) {
            updateData(fileBean)
        }
    }

    override fun getListFile(childType: String, parentType: String?, context: Context) {

    }
}

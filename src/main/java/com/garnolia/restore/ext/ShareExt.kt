/*
 * Hands local files to other apps: openFile launches a viewer for one path, and shareFile opens a
 * share chooser for a list of FileBean entries. Both turn paths into content URIs through
 * FileProvider with the same authority and derive the MIME type from the file extension. Each
 * starts its activity through ActivityUtils with a read-URI grant and FLAG_ACTIVITY_NEW_TASK.
 */
package com.garnolia.restore.ext

import android.content.Intent
import android.net.Uri
import android.webkit.MimeTypeMap

import androidx.core.content.FileProvider

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ActivityUtils
import com.garnolia.restore.App
import com.garnolia.restore.entity.FileBean

import java.io.File

/**
 * 功能: 扩展写在这里
 */

fun String.openFile() {
    val file = File(this)
    // getUriForFile runs outside the try, so a path that the provider does not cover throws to the
    // caller instead of showing the toast.
    val uri = FileProvider.getUriForFile(
        App.INSTANCE,
        "dou.yin.one.fileprovider",
        file
    )
    // Yields null for an unknown extension, which leaves the intent without a type.
    val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
        MimeTypeMap.getFileExtensionFromUrl(file.canonicalPath)
    )
    // A failure to start the activity, such as no app handling the type, is caught and reported
    // with a toast.
    try {
        ActivityUtils.startActivity(Intent().apply {
            action = Intent.ACTION_VIEW
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            setDataAndType(uri, mimeType)
        })
    } catch (exception: Exception) {
        exception.printStackTrace()
        ToastUtils.showShort("没有可打开文件的应用,请先下载应用")
    }
}

/**
 * Requires a non-empty list, because both the single-file branch and the MIME lookup read this[0].
 * A null filePath becomes File("").
 */
fun List<FileBean>.shareFile() {
    val shareIntent = Intent()
    // One file uses ACTION_SEND with a single EXTRA_STREAM Uri; two or more use
    // ACTION_SEND_MULTIPLE with an ArrayList of Uris.
    if (this.size <= 1) {
        shareIntent.action = Intent.ACTION_SEND
    } else {
        shareIntent.action = Intent.ACTION_SEND_MULTIPLE
    }
    if (this.size > 1) {
        val files: ArrayList<Uri> = ArrayList()
        this.forEach {
            val uri = FileProvider.getUriForFile(
                App.INSTANCE,
                "dou.yin.one.fileprovider",
                File(it.filePath ?: "")
            )
            files.add(uri)
        }
        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files)
    } else {
        val uri = FileProvider.getUriForFile(
            App.INSTANCE,
            "dou.yin.one.fileprovider",
            File(this[0].filePath ?: "")
        )
        shareIntent.putExtra(
            Intent.EXTRA_STREAM,
            uri
        )
    }
    // The type comes from the first file only, so a list mixing images and videos is labelled with
    // the first file's type.
    shareIntent.type =
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(
            MimeTypeMap.getFileExtensionFromUrl(
                File(
                    this[0].filePath ?: ""
                ).canonicalPath
            )
        )
    // setFlags replaces any earlier flags, so it must run before the addFlags call that adds the
    // read grant.
    shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    ActivityUtils.startActivity(Intent.createChooser(shareIntent, "分享文件"))
}

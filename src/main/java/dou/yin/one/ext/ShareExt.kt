/*
 * Opens or shares local files through content URIs from the dou.yin.one.fileprovider authority.
 * Read access is granted to the receiving app, and the MIME type is guessed from the file
 * extension.
 */
package dou.yin.one.ext

import android.content.Intent
import android.net.Uri
import android.webkit.MimeTypeMap

import androidx.core.content.FileProvider

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ActivityUtils

import com.garnolia.restore.App
import dou.yin.one.entity.FileBean

import java.io.File

fun String.openFile() {
    val file = File(this)
    val uri = FileProvider.getUriForFile(
        App.INSTANCE,
        "dou.yin.one.fileprovider",
        file
    )
    val mimeTypeMap = MimeTypeMap.getSingleton()
    val extension: String =
        MimeTypeMap.getFileExtensionFromUrl(file.canonicalPath)
    val type = mimeTypeMap.getMimeTypeFromExtension(extension)
    // Only failures inside this block are caught, so when no app can handle the intent the user
    // sees a toast instead of a crash.
    try {
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.setDataAndType(uri, type)
        ActivityUtils.startActivity(intent)
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
        ToastUtils.showShort("没有可打开文件的应用,请先下载应用")
    }
}

fun List<FileBean>.shareFile() {

    // More than one file uses SEND_MULTIPLE with a URI list, and a single file uses SEND with one
    // URI. The list must not be empty, since element 0 is read below.
    val intent = Intent(
        if (this.size > 1) {
            Intent.ACTION_SEND_MULTIPLE
        } else {
            Intent.ACTION_SEND
        }
    )
    if (this.size > 1) {
        val uris = ArrayList<Uri>()
        this.forEach{
            // A null path becomes an empty path.
            val uri = FileProvider.getUriForFile(
                App.INSTANCE,
                "dou.yin.one.fileprovider",
                File(it.filePath?:"")
            )
            uris.add(uri)
        }
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
    } else {
        val uri = FileProvider.getUriForFile(
            App.INSTANCE,
            "dou.yin.one.fileprovider",
            File(this[0].filePath?:"")
        )
        intent.putExtra(Intent.EXTRA_STREAM, uri)
    }

    val mimeTypeMap = MimeTypeMap.getSingleton()
    // The MIME type comes from the first file only, so a mixed selection is labeled with that
    // file's type.
    val extension: String =
        MimeTypeMap.getFileExtensionFromUrl(File(this[0].filePath ?: "").canonicalPath)
    val type = mimeTypeMap.getMimeTypeFromExtension(extension)

    intent.type = type
    // Assigning flags replaces any earlier ones, so the read grant must be added after this line.
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

    ActivityUtils.startActivity(Intent.createChooser(intent, "分享文件"))
}

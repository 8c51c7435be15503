/*
 * Reads the CHANNEL_NAME meta-data of the installed package named by the receiver string, or an
 * empty string when that key is missing.
 */
package dou.yin.one.ext

import android.content.pm.PackageManager

import com.garnolia.restore.App

fun String.accessChannelType(): String {
    val mainInfo = App.INSTANCE.packageManager
        .getApplicationInfo(this, PackageManager.GET_META_DATA)
    return mainInfo.metaData.getString("CHANNEL_NAME").orEmpty()
}

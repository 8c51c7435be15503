/*
 * Puts one picture in a QQ folder and one in a WeChat folder, then runs both managers' picture
 * loads. Each manager's callbacks are collected into its own synchronized list. The test waits
 * until both lists contain the end marker, idles briefly, and then compares the exact sequences.
 */
package com.garnolia.restore.utils

import android.webkit.MimeTypeMap
import com.garnolia.restore.entity.FileBean
import host.AppTest
import java.util.Collections
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The QQ and WeChat file managers on Android 13+, before any folder under Android/data is granted. */
class BaseFileManagerTest : AppTest() {

    @Test
    fun withoutAGrantEachPictureFolderIsListedOnceAndThenTheLoadEnds() {
        // Robolectric's MIME map needs this mapping added before the jpg extension resolves to a
        // type during the loads.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("jpg", "image/jpeg")
        val qq = "/storage/emulated/0/Tencent/QQ_Images/q.jpg"
        val wechat = "/storage/emulated/0/Pictures/WeiXin/w.jpg"
        withPhoneFiles(arrayOf(qq, wechat)) {
            val app = RuntimeEnvironment.getApplication()
            // The list is synchronized because the callbacks may arrive on threads other than the
            // test thread.
            val seenByQQ = Collections.synchronizedList(mutableListOf<String>())
            object : FileManagerQQ {
                override fun updateData(fileBean: FileBean) { seenByQQ += fileBean.filePath }
                override fun onLoadStart() {}
                override fun onLoadEnd() { seenByQQ += "end" }
            }.getListFile("QQ_IMG", "PICTURE", app)
            val seenByWechat = Collections.synchronizedList(mutableListOf<String>())
            object : FileManagerWechat {
                override fun updateData(fileBean: FileBean) { seenByWechat += fileBean.filePath }
                override fun onLoadStart() {}
                override fun onLoadEnd() { seenByWechat += "end" }
            }.getListFile("WECHAT_IMG", "PICTURE", app)
            waitFor("both loads end") { "end" in seenByQQ && "end" in seenByWechat }
            // Idling after both ends gives any late or duplicate callback time to land, so the
            // exact-list checks below would catch it.
            idle(200)
            // Each manager must report only its own folder's file, exactly once, followed by the
            // end marker.
            assertEquals(listOf(qq, "end"), seenByQQ.toList())
            assertEquals(listOf(wechat, "end"), seenByWechat.toList())
        }
    }
}

/*
 * Checks the list of Android/data folders and the recording of a folder grant. Two packages are
 * installed and two folders made, and only the package that is installed, has a folder and is not
 * the app itself is expected as a row. Tapping that row asks for a document tree. Answering with
 * that folder's tree uri and grant flags marks the row as granted, through its selected state and
 * a different fill colour.
 */
package com.garnolia.restore.view.activity

import android.app.Activity
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Environment
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import dou.yin.one.R
import host.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

class PackagerManagerActivityTest : AppTest() {

    @Test
    fun listsAppFoldersUnderAndroidDataAndRecordsAGrant() {
        val app = RuntimeEnvironment.getApplication()
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // The second package is installed without a folder, so it is expected to be left out.
        for (name in listOf("com.tencent.mm", "org.example.nofolder")) {
            shadowOf(app.packageManager).installPackage(PackageInfo().apply {
                packageName = name; applicationInfo = ApplicationInfo().also { it.packageName = name }
            })
        }
        // The app's own folder exists but is expected to be left out too.
        for (name in listOf("com.tencent.mm", app.packageName)) {
            File(Environment.getExternalStorageDirectory(), "Android/data/$name").mkdirs()
        }
        val screen = Robolectric.buildActivity(PackagerManagerActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor("folders") { list.adapter!!.itemCount > 0 }
        idle(100)
        // Checking the count after an idle shows that no second row arrives late.
        assertEquals(1, list.adapter!!.itemCount)
        fun row() = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("com.tencent.mm", row().findViewById<TextView>(R.id.tv_pkg_name).text.toString())
        assertFalse(row().findViewById<View>(R.id.iv_state).isSelected)
        // Granted and not granted rows show their state in different colours.
        fun stateColour() = (row().findViewById<ImageView>(R.id.iv_state).drawable.current as GradientDrawable).color!!.defaultColor
        val notGranted = stateColour()

        row().performClick()
        val request = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, request.intent.action)
        // The uri's last segment is the encoded form of primary:Android/data/com.tencent.mm, the
        // folder listed in the row.
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, Intent()
            .setData(Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata%2Fcom.tencent.mm"))
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION))
        idle(200)
        assertTrue(row().findViewById<View>(R.id.iv_state).isSelected)
        assertNotEquals(notGranted, stateColour())
    }
}

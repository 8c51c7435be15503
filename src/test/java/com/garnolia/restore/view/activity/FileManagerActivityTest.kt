/*
 * Tests the file screen end to end on Robolectric's shadow external storage. Files are written
 * under the shadow root, and the user becomes VIP through a pay order that the stub server marks
 * paid. Home's scan button then leads through the all-files access and folder-grant dialogs into
 * the file list. The texts, windowShows and tap helpers find shown TextViews anywhere under the
 * window's decor view, so dialog buttons can be clicked by their label. Started activities are
 * taken one at a time from the application shadow's queue, so the tests drain that queue before
 * looking for the intent they expect.
 */
package com.garnolia.restore.view.activity

import android.app.Activity
import android.app.AppOpsManager
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Environment
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import androidx.lifecycle.ViewModelProvider
import com.garnolia.restore.common.Constants
import com.garnolia.restore.common.GlobalCache
import com.garnolia.restore.entity.H5Pay
import com.garnolia.restore.viewmodel.UserInfoViewModel
import com.garnolia.restore.entity.FileBean
import dou.yin.one.entity.HomeFileListBean
import dou.yin.one.R
import host.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

/** Texts shown in an activity's window, dialogs and tips included. */
private fun Activity.texts(): List<TextView> = mutableListOf<TextView>().also { found ->
    fun walk(v: View) {
        // Only shown views count, so hidden layouts do not match a label.
        if (v is TextView && v.isShown) found.add(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    walk(window.decorView)
}

internal fun Activity.windowShows(text: String) = texts().any { it.text.toString() == text }
/**
 * When several shown views carry the text, the last one in walk order is clicked. last() throws if
 * none matches exactly.
 */
private fun Activity.tap(text: String) = texts().last { it.text.toString() == text }.performClick()

class FileManagerActivityTest : AppTest() {
    private val app = RuntimeEnvironment.getApplication()
    // root is a getter, so it reads the directory each time, after the @Before step has set up
    // storage.
    private val root get() = Environment.getExternalStorageDirectory()

    @Before
    fun deviceStorage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        ShadowEnvironment.addExternalDir("storage")
        val mimes = shadowOf(MimeTypeMap.getSingleton())
        // Only these five extensions get MIME types here. The one test that plants a text file
        // adds the txt mapping itself.
        mapOf("jpg" to "image/jpeg", "png" to "image/png", "mp4" to "video/mp4", "mp3" to "audio/mpeg", "pdf" to "application/pdf")
            .forEach { (ext, mime) -> mimes.addExtensionMimeTypeMapping(ext, mime) }
    }

    // Three bytes are written so that no file is empty, and missing parent folders are created
    // first. The File is returned so the test can later check or delete it.
    private fun put(path: String) = File(root, path).apply { parentFile!!.mkdirs(); writeBytes(byteArrayOf(1, 2, 3)) }

    // Takes the next intent off the app's queue of started activities, or returns null once the
    // queue is empty.
    private fun started(): Intent? = shadowOf(app).nextStartedActivity

    // Sets the all-files access app-op for this app's uid and package to the given mode.
    private fun allFilesAccess(mode: Int) = shadowOf(app.getSystemService(AppOpsManager::class.java))
        .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, mode)

    /**
     * Made VIP the system's way: the app signs in, makes a WeChat H5 pay order as the VIP centre does,
     * the order is paid, and the app learns it when it signs in again.
     */
    private fun becomeVip(): ActivityController<MainActivity> {
        // The first Main signs in as a visitor.
        val first = Robolectric.buildActivity(MainActivity::class.java).setup()
        waitFor("visitor sign-in") { GlobalCache.userInfo != null }
        val userId = GlobalCache.userInfo!!.info!!.id
        // The order is for product 1.
        ViewModelProvider(first.get()).get(UserInfoViewModel::class.java).getWechatH5PayInfo(H5Pay(1))
        waitFor("pay order") { server.payOrders().any { it.userId == userId } }
        // The newest order for this user is marked paid on the server.
        server.markPaid(server.payOrders().last { it.userId == userId }.id)
        first.pause().stop().destroy()
        // The first Main is destroyed and the cache cleared, so the second Main signs in anew and
        // reads the paid state.
        GlobalCache.clearAllUserInfo()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        waitFor("VIP user") { GlobalCache.userInfo?.info?.isVip == true }
        // Drains every intent queued so far, so the caller's next started() sees only what its own
        // clicks start.
        while (started() != null) Unit
        return main
    }

    @Test
    fun scanFromHomeListsPicturesOnceThenOpensSharesExportsDeletesAndRescans() {
        // Only the three pictures are expected in the list; the video, audio and pdf files must
        // stay out of it.
        val pictures = listOf("DCIM/Camera/a.jpg", "Pictures/b.png", "Pictures/Screenshots/c.jpg").map { put(it) }
        listOf("Movies/v.mp4", "Music/s.mp3", "Documents/d.pdf").forEach { put(it) }
        val main = becomeVip().get()

        // Home's scan button: all-files access first, then the Android/data grant offer (Android 13+).
        allFilesAccess(AppOpsManager.MODE_IGNORED)
        // With access denied, the first click shows the access dialog, and confirming it queues
        // the system settings intent.
        main.findViewById<View>(R.id.btnScan).performClick()
        waitFor("all-files access dialog") { main.windowShows("申请权限") }
        main.tap("申请权限")
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, started()!!.action)
        allFilesAccess(AppOpsManager.MODE_ALLOWED)
        idle(600)
        // With access now allowed, the second click shows the grant offer, and declining it queues
        // the file screen.
        main.findViewById<View>(R.id.btnScan).performClick()
        waitFor("batch grant dialog") { main.windowShows("以后再说") }
        main.tap("以后再说")
        val open = started()!!
        assertEquals(FileManagerActivity::class.java.name, open.component!!.className)

        val screen = Robolectric.buildActivity(FileManagerActivity::class.java, open).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        @Suppress("UNCHECKED_CAST") val adapter = list.adapter as BaseQuickAdapter<FileBean, *>
        val count = screen.findViewById<TextView>(R.id.tvFileCount)
        val scan = screen.findViewById<View>(R.id.tvScanFile)
        // The scan counts as over when at least three rows are present and the scan button is no
        // longer selected. The extra idle lets any late rows land before the exact comparison.
        waitFor("scan end") { adapter.data.size >= 3 && !scan.isSelected }
        idle(200)
        // Both lists are sorted, because this check does not cover list order.
        assertEquals(pictures.map { it.absolutePath }.sorted(), adapter.data.map { it.filePath }.sorted())
        assertEquals("3", count.text.toString())

        fun row(i: Int) = list.findViewHolderForAdapterPosition(i)!!.itemView
        // Tapping a row opens it with ACTION_VIEW on a content: uri rather than a file path.
        row(0).performClick()
        val view = started()!!
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("content", view.data!!.scheme)

        // Ticking rows 0 and 1 gives the count of 2 that the export and delete questions show.
        row(0).findViewById<View>(R.id.checkbox).performClick()
        row(1).findViewById<View>(R.id.checkbox).performClick()
        idle(100)
        val chosen = adapter.data.filter { it.isChecked }.map { File(it.filePath) }
        assertEquals(2, chosen.size)

        screen.findViewById<View>(R.id.ivOpt).performClick()
        waitFor("export question") { screen.windowShows("确定导出选中的2个文件吗？") }
        screen.tap("确定")
        // Export is expected to copy each chosen file, under its own name, into the app-specific
        // external files dir and to leave the original in place.
        val exported = chosen.map { File(screen.getExternalFilesDir(null), it.name) }
        waitFor("export") { exported.all { it.isFile } }
        assertTrue(chosen.all { it.isFile })

        screen.findViewById<View>(R.id.tvShare).performClick()
        val chooser = started()!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps a SEND_MULTIPLE intent whose stream list holds one uri for each chosen
        // file.
        @Suppress("DEPRECATION") val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.action)
        @Suppress("DEPRECATION") assertEquals(2, share.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!.size)

        idle(600)
        screen.findViewById<View>(R.id.tv_delete_file).performClick()
        waitFor("delete question") { screen.windowShows("确定删除选中的2个文件吗？") }
        screen.tap("确定")
        // After the delete, both files are gone from disk and the list keeps only the third
        // picture.
        waitFor("delete") { chosen.none { it.exists() } && adapter.data.size == 1 }

        // With nothing ticked, delete shows the choose-first tip instead of a question.
        screen.findViewById<View>(R.id.tv_delete_file).performClick()
        waitFor("choose-first tip") { screen.windowShows("请选择要删除的文件") }

        idle(600)
        scan.performClick()
        waitFor("rescan end") { adapter.data.isNotEmpty() && !scan.isSelected }
        idle(200)
        // The rescan lists just the remaining picture; with a single item, order does not matter.
        assertEquals(pictures.filter { it.exists() }.map { it.absolutePath }, adapter.data.map { it.filePath })

        // A rescan that finds nothing leaves no rows of the last scan on screen.
        pictures.forEach { it.delete() }
        idle(600)
        scan.performClick()
        // The empty rescan is over once the static scanning flag clears. Both the adapter's data
        // and the RecyclerView's children must then be zero.
        waitFor("empty rescan end") { !Constants.sIsScanning }
        idle(200)
        assertEquals(0, adapter.data.size + list.childCount)
    }

    @Test
    fun otherDocumentsLeaveOutTheMessengersFolders() {
        // The txt mapping makes the planted text file a known document type. Its absence from the
        // list then shows that its folder was left out, not that its type was unknown.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("txt", "text/plain")
        withPhoneFiles(arrayOf("/storage/emulated/0/Download/WeiXin/w.txt")) {
            val doc = put("Documents/d.pdf")
            // The file screen is started directly with a DOC_OTHER / FILE find_type item rather
            // than from home.
            val screen = Robolectric.buildActivity(FileManagerActivity::class.java, Intent().putExtra(
                "find_type", HomeFileListBean.ItemHomeDataList("", 0, "DOC_OTHER", "FILE"))).setup().get()
            @Suppress("UNCHECKED_CAST") val adapter = screen.findViewById<RecyclerView>(R.id.recyclerView).adapter as BaseQuickAdapter<FileBean, *>
            waitFor("scan end") { !Constants.sIsScanning }
            assertEquals(listOf(doc.absolutePath), adapter.data.map { it.filePath })
        }
    }

    @Test
    fun wechatTileOpensTheFileScreenOnceAFolderUnderAndroidDataIsGranted() {
        // The app looks for WeChat pictures at the phone's fixed path, so they are put there.
        val wechat = File("/storage/emulated/0/Pictures/WeiXin/w.jpg")
        withPhoneFiles(arrayOf(wechat.path)) {
            // Installing the package and creating its Android/data folder gives the grant page a
            // folder to list.
            shadowOf(app.packageManager).installPackage(PackageInfo().apply {
                packageName = "com.tencent.mm"; applicationInfo = ApplicationInfo().also { it.packageName = packageName }
            })
            File(root, "Android/data/com.tencent.mm").mkdirs()
            allFilesAccess(AppOpsManager.MODE_ALLOWED)
            val home = becomeVip()
            idle(600)
            // The test takes the grid's second item as the WeChat tile.
            fun tapWechatTile() = home.get().findViewById<RecyclerView>(R.id.rvGridList).findViewHolderForAdapterPosition(1)!!.itemView.performClick()

            // No folder granted yet: the tile offers the batch grant page, where WeChat's folder is granted.
            tapWechatTile()
            waitFor("batch grant dialog") { home.get().windowShows("批量授权") }
            home.get().tap("批量授权")
            val pkgs = Robolectric.buildActivity(PackagerManagerActivity::class.java, started()).setup().get()
            val folders = pkgs.findViewById<RecyclerView>(R.id.recyclerView)
            waitFor("folders") { folders.adapter!!.itemCount > 0 }
            folders.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            // The folder click asks for a document tree. It is answered the way the system picker
            // would: with a tree uri for that folder and read and write grant flags.
            val request = shadowOf(pkgs).nextStartedActivityForResult
            shadowOf(pkgs).receiveResult(request.intent, Activity.RESULT_OK, Intent()
                .setData(Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata%2Fcom.tencent.mm"))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION))

            // Back on home, the same tile opens the file screen with the WeChat pictures.
            home.pause().resume()
            idle(600)
            while (started() != null) Unit
            tapWechatTile()
            var open: Intent? = null
            // The intent is read inside the wait, because it may be queued only after work that
            // follows the click.
            waitFor("file screen") { open = started(); open != null }
            assertEquals(FileManagerActivity::class.java.name, open!!.component!!.className)
            val screen = Robolectric.buildActivity(FileManagerActivity::class.java, open).setup().get()
            @Suppress("UNCHECKED_CAST") val adapter = screen.findViewById<RecyclerView>(R.id.recyclerView).adapter as BaseQuickAdapter<FileBean, *>
            waitFor("scan end") { !Constants.sIsScanning }
            assertEquals(listOf(wechat.absolutePath), adapter.data.map { it.filePath })
        }
    }
}

/*
 * Drives the home screen inside MainActivity under Robolectric against the server that AppTest
 * provides. One test checks that VIP-only entries send a non-VIP user to VipCenterActivity, and
 * the other checks that PermissionsTools records a tree grant returned from the document picker.
 * Each test builds its own MainActivity and reads started activities from the shadow's queue. The
 * first test edits the shared GlobalCache.userInfo directly to turn VIP on and off between clicks.
 */
package com.garnolia.restore.view.fragment

import android.app.Activity
import android.app.AppOpsManager
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.DeviceUtils
import com.garnolia.restore.common.GlobalCache
import com.garnolia.restore.utils.PermissionsTools
import com.garnolia.restore.utils.UriTools
import com.garnolia.restore.view.activity.FileManagerActivity
import com.garnolia.restore.view.activity.MainActivity
import com.garnolia.restore.view.activity.VipCenterActivity
import com.garnolia.restore.view.activity.windowShows
import dou.yin.one.R
import dou.yin.one.entity.HomeFileListBean
import host.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment

class HomeFragmentTest : AppTest() {

    @Test
    fun vipCheckSendsANonVipUserToTheVipCentre() {
        // An earlier test of the run may have made this device's visitor VIP: the server forgets it.
        server.users().filter { it.uuid == DeviceUtils.getUniqueDeviceId() }.forEach { it.vip = false }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor("visitor sign-in") { GlobalCache.userInfo != null }
        assertFalse(GlobalCache.userInfo!!.info!!.isVip)
        // Drains every start queued during setup, so the next nextStartedActivity read in
        // landsInVipCentre is the one the click caused.
        while (shadowOf(main).nextStartedActivity != null) Unit
        // A tile with the visitor (not VIP) cached; then the scan button with no user cached.
        fun landsInVipCentre() {
            var next: Intent? = null
            // Polls because the route may be posted after the click; the lambda keeps the intent
            // it read so the assertion checks that same intent.
            waitFor("VIP centre") { next = shadowOf(main).nextStartedActivity; next != null }
            assertEquals(VipCenterActivity::class.java.name, next!!.component!!.className)
        }
        // findViewHolderForAdapterPosition gives null for a row that isn't laid out, and the !!
        // turns that into an immediate failure.
        main.findViewById<RecyclerView>(R.id.rvGridList).findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        landsInVipCentre()
        // A photo tile sends the visitor to the VIP centre too; once VIP, the scan button asks for file access.
        val photoTiles = main.findViewById<RecyclerView>(R.id.rvLinearList).findViewHolderForAdapterPosition(0)!!.itemView
        photoTiles.findViewById<RecyclerView>(R.id.rvChildGridList).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        landsInVipCentre()
        // Flips isVip on the cached user and then writes the same object back through the setter,
        // rather than only changing it in place.
        GlobalCache.userInfo = GlobalCache.userInfo!!.also { it.info!!.isVip = true }
        idle(600)
        // Gives the device an external folder but sets all-files access to ignored, so the VIP
        // scan tap meets the permission request instead of a scan.
        ShadowEnvironment.addExternalDir("storage")
        shadowOf(main.getSystemService(AppOpsManager::class.java)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
            main.applicationInfo.uid, main.packageName, AppOpsManager.MODE_IGNORED)
        main.findViewById<View>(R.id.btnScan).performClick()
        waitFor("file access dialog") { main.windowShows("申请权限") }
        // With no cached user, the same button now takes the no-user path named above.
        GlobalCache.clearAllUserInfo()
        main.findViewById<View>(R.id.btnScan).performClick()
        landsInVipCentre()
        // Started directly, the file screen keeps share, delete and export closed to a non-VIP user.
        val files = Robolectric.buildActivity(FileManagerActivity::class.java, Intent().putExtra(
            "find_type", HomeFileListBean.ItemHomeDataList("", 0, "ALL_PICTURE", "ALL_PICTURE"))).setup().get()
        files.findViewById<View>(R.id.tvShare).performClick()
        waitFor("VIP tip") { files.windowShows("该功能是VIP功能,开通VIP解锁") }
    }

    @Test
    fun androidDataTreeGrantIsStoredFromTheGrantPageResult() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        // Checked first so the later assertTrue shows the grant came from this result.
        assertFalse(PermissionsTools.isGrantedUriPermission(UriTools.URI_STORAGE_SAVED_ANRROID_DATA, main))
        // What the Android 11-12 dialog's "授权" button does.
        PermissionsTools.goApplyUriPermissionPage(UriTools.URI_STORAGE_JUMP_ANRROID_DATA, fragment = home)
        val request = shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, request.intent.action)
        // Answers the picker request with the data-tree URI and read/write grant flags; the
        // assertion below checks that the fragment's result handling stored it.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, Intent()
            .setData(Uri.parse(UriTools.URI_STORAGE_SAVED_ANRROID_DATA))
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION))
        assertTrue(PermissionsTools.isGrantedUriPermission(UriTools.URI_STORAGE_SAVED_ANRROID_DATA, main))
    }
}

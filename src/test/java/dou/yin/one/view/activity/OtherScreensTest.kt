/*
 * Checks one behaviour on each of several screens: refusing consent on the splash, the
 * 200-character cap and counter on feedback, a pay tap on VipCenterActivity before its products
 * arrive, and MineFragment's list and grid spans over files the test writes. Views are found by
 * text with PreviewPhotoActivityTest.find. Asynchronous results are awaited with AppTest's waitFor
 * and idle.
 */
package dou.yin.one.view.activity

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.PathUtils
import dou.yin.one.R
import dou.yin.one.view.activity.PreviewPhotoActivityTest.find
import dou.yin.one.view.fragment.MineFragment
import host.AppTest
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource

/** The other version's consent, feedback, VIP centre and Mine screens. */
class OtherScreensTest : AppTest() {

    @Test
    fun decliningTheAgreementClosesTheSplash() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        waitFor("consent dialog") { find(splash.window.decorView, "不同意") != null }
        find(splash.window.decorView, "不同意").performClick()
        assertTrue(splash.isFinishing)
    }

    @Test
    fun typingPast200KeepsTheFirst200() {
        val feedback = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        // The letters cycle from a to z; the last one is 'a' + 199 % 26 = 'a' + 17 = 'r'.
        val first200 = (0 until 200).joinToString("") { ('a' + it % 26).toString() }
        feedback.mBinding.editFeedback.setText(first200)
        // Appending through the Editable goes one character past the cap, and the assertions
        // expect that character dropped with the counter at 200/200.
        feedback.mBinding.editFeedback.text!!.append("Z")
        assertEquals(first200, feedback.mBinding.editFeedback.text.toString())
        assertEquals("200/200", feedback.mBinding.tvStrCount.text.toString())
    }

    @Test
    fun payingBeforeTheProductsArriveAsksForNothing() {
        // Makes a payment app's package appear installed to the package manager.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply {
            packageName = "com.eg.android.AlipayGphone"
            applicationInfo = ApplicationInfo().apply { packageName = "com.eg.android.AlipayGphone"; enabled = true }
        })
        // Server order count before the tap; the same count afterwards means no order was
        // requested.
        val orders = server.payOrders().size
        // Tapped straight after the screen is made, before the main looper hands it the products.
        Robolectric.buildActivity(VipCenterActivity::class.java).create().get().mBinding.openMembershipButton.performClick()
        idle(300)
        assertEquals(orders, server.payOrders().size)
    }

    @Test
    fun mineGivesHeadersTheWholeRowAndListsAnUnreadableRecording() {
        // Puts a valid 8×8 PNG in the app's camera PICTURE folder and a three-byte mp3 in its
        // AUDIO downloads folder.
        val camera = PathUtils.getExternalDcimPath() + "/Camera/" + AppUtils.getAppPackageName()
        val picture = File("$camera/PICTURE/saved.png").apply { parentFile!!.mkdirs() }
        picture.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val audio = File(PathUtils.getExternalDownloadsPath() + "/" + AppUtils.getAppPackageName() + "/AUDIO/bad.mp3")
        audio.parentFile!!.mkdirs()
        audio.writeBytes(byteArrayOf(1, 2, 3))
        // Makes the metadata retriever throw for this path, so the list has to keep a recording
        // whose metadata can't be read.
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource(audio.canonicalPath), IllegalArgumentException("unreadable"))

        try {
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            main.mBinding.bottomNavigation.selectedItemId = R.id.myFragment
            idle(100)
            val mine = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().first()
            // Four entries: positions 1 and 3 are the two files, and the assertion below gives 0
            // and 2 the full 4 spans while the files take 1.
            waitFor("Mine's list") { mine.mAdapter.data.size == 4 }
            assertEquals(listOf(picture.canonicalPath, audio.canonicalPath), listOf(1, 3).map { mine.mAdapter.data[it].filePath })
            val grid = mine.mBinding.recyclerView.layoutManager as GridLayoutManager
            assertEquals(listOf(4, 1, 4, 1), (0..3).map { grid.spanSizeLookup.getSpanSize(it) })
        } finally {
            // Deleted in finally so later tests find empty folders even when an assertion fails.
            picture.delete()
            audio.delete()
        }
    }
}

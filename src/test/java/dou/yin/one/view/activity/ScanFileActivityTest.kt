/*
 * Robolectric tests of the picture scan screen and of ScanFileUtils.findFilesByType, both run over
 * three-byte files written under the shadowed external storage. Before each test, the MIME map
 * learns the extensions used here. The screen test waits on the main looper until the adapter
 * fills, then taps the scan button; the document test calls the scan directly.
 */
package dou.yin.one.view.activity

import android.content.Intent
import android.os.Environment
import android.webkit.MimeTypeMap
import com.chad.library.adapter.base.BaseQuickAdapter
import dou.yin.one.common.Constants
import dou.yin.one.entity.FileBean
import dou.yin.one.entity.HomeFileListBean
import dou.yin.one.util.ScanFileUtils
import host.AppTest
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The scan screen of the other version and the scan it runs. */
class ScanFileActivityTest : AppTest() {
    private val root get() = Environment.getExternalStorageDirectory()

    private fun put(path: String) = File(root, path).apply { parentFile!!.mkdirs(); writeBytes(byteArrayOf(1, 2, 3)) }

    @Before
    fun mimeTypes() {
        mapOf("jpg" to "image/jpeg", "pdf" to "application/pdf", "txt" to "text/plain")
            .forEach { (ext, mime) -> shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping(ext, mime) }
    }

    @Test
    fun picturesAreListedOnceWhateverTheirNamesAndATapOnTheTypeClearsTheList() {
        val pictures = listOf("DCIM/a.jpg", "Pictures/my photo.jpg", "Pictures/照片.jpg").map { put(it).absolutePath }
        val screen = Robolectric.buildActivity(ScanFileActivity::class.java, Intent().putExtra(
            "find_type", HomeFileListBean.ItemHomeDataList("", 0, "ALL_PICTURE", "ALL_PICTURE"))).setup().get()
        @Suppress("UNCHECKED_CAST") val adapter = screen.mBinding.recyclerView.adapter as BaseQuickAdapter<FileBean, *>
        waitFor("pictures") { adapter.data.size >= pictures.size }
        // The extra 300 ms lets late results arrive, so a picture added twice would make the list
        // longer than three and fail the next check.
        idle(300)
        assertEquals(pictures.sorted(), adapter.data.map { it.filePath }.sorted())
        assertEquals("3", screen.mBinding.tvFileCount.text.toString())

        screen.mBinding.tvScanFile.performClick()
        idle(100)
        // Neither count can be negative, so a zero sum means the adapter holds no items and the
        // list shows no rows.
        assertEquals(0, adapter.data.size + screen.mBinding.recyclerView.childCount)
        assertEquals("0", screen.mBinding.tvFileCount.text.toString())
    }

    @Test
    fun otherDocumentsLeaveOutTheMessengersFolders() {
        withPhoneFiles(arrayOf("/storage/emulated/0/Android/data/com.tencent.mm/w.txt")) {
            val doc = put("Documents/d.pdf")
            Constants.sIsScanning = true
            val found = mutableListOf<String>()
            var done = false
            ScanFileUtils.findFilesByType("FILE", "DOC_OTHER", {}, { files -> found += files.map { it.filePath } }, { done = true })
            // This is checked straight after the call with no wait, so the scan must reach its
            // last callback before it returns.
            assertTrue(done)
            // Only the PDF is expected, so the text file placed in the messenger folder must be
            // left out.
            assertEquals(listOf(doc.absolutePath), found)
        }
    }
}

/*
 * Builds the home screen of two lists of file-recovery entries and sends each tap either to a
 * photo tool screen or, after a chain of storage access checks, to the scan screen. initData
 * registers the result launchers, fills a four-entry grid from getDataList1, and fills a grouped
 * list from getGroupDataList whose rows each hold a nested grid. Scan taps go through
 * requestPermission. It checks all-files access, then the saved document-tree grant, then (on
 * Android 10 and below) the runtime storage permissions, and stops at the first missing one by
 * showing a dialog. When every check passes it starts ScanFileActivity with the tapped bean as the
 * "find_type" extra.
 */
package dou.yin.one.view.fragment

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.DocumentsContract.EXTRA_INITIAL_URI
import android.provider.Settings
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.PermissionUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fast.mvvm.base.BaseVMFragment
import com.garnolia.restore.utils.DocumentFileUtils
import com.garnolia.restore.widget.GridSpacingItemDecoration
import com.kongzue.dialogx.dialogs.MessageDialog
import dou.yin.one.R
import dou.yin.one.databinding.FragmentHomeBinding
import dou.yin.one.entity.HomeFileListBean
import dou.yin.one.view.activity.PhotographActivity
import dou.yin.one.view.activity.ScanFileActivity
import dou.yin.one.viewmodel.HomeViewModel
import logging.DebugLog

class HomeFragment : BaseVMFragment<FragmentHomeBinding, HomeViewModel>(),
    View.OnClickListener {

    /**
     * Assigned only on Android 10 and below; it carries the runtime READ/WRITE storage request.
     */
    private lateinit var launcherStorage: ActivityResultLauncher<Array<String>>
    /**
     * Opens the document-tree picker; its callback hands a successful result to
     * DocumentFileUtils.savePermission.
     */
    private lateinit var launcherRoot: ActivityResultLauncher<Intent>
    /**
     * Assigned only above Android 10, from DocumentFileUtils.requestAllFilePermission.
     */
    private lateinit var launcherAll: ActivityResultLauncher<Intent>

    /**
     * All launchers are registered here rather than at click time, because
     * registerForActivityResult must be called before the fragment reaches the started state.
     */
    override fun initData(savedInstanceState: Bundle?) {
        // Picks the storage model: legacy runtime permissions up to Q, the all-files access page
        // above it.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {//android10
            launcherStorage =
                registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
                    for (entry in it.entries) {
                        DebugLog.d("权限状态" + entry.value)
                    }
                    // A denial with no rationale due is a permanent one, after which no request
                    // shows, so the settings page is offered.
                    if (it.containsValue(false) && it.keys.none { p -> shouldShowRequestPermissionRationale(p) }) {
                        showSettingsDialog()
                    }
                }
        } else {
            launcherAll =
                DocumentFileUtils.requestAllFilePermission(requireActivity() as AppCompatActivity)
        }
        launcherRoot = DocumentFileUtils.requestPermission(
            requireActivity() as AppCompatActivity
        ) {
            // Only an OK result that carries an intent is saved. A cancelled picker leaves the
            // grant missing, so the next scan tap shows the tree prompt again.
            if (it.resultCode == Activity.RESULT_OK) {
                val intent: Intent? = it.data
                if (intent != null) {
                    DocumentFileUtils.savePermission(intent)
                }
            }
        }!!
        // Top grid of four source entries; each click passes its bean unchanged to
        // requestPermission.
        mBinding.rvGridList.apply {
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            addItemDecoration(GridSpacingItemDecoration(20))
            adapter = HomeGridViewAdapter1().apply {
                setList(getDataList1())
                setOnItemClickListener { adapter, view, position ->
                    // requestPermission opens the scan screen itself once access is granted
                    requestPermission(data[position])
                }
            }
        }
        // Grouped list with one row per header from getGroupDataList; each row builds its own
        // child grid in convert.
        mBinding.rvLinearList.apply {
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            adapter = HomeGridViewAdapter2().apply { setList(getGroupDataList()) }
        }
        mBinding.btnScan.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnScan -> {
                // The name and icon are left blank because this bean is never drawn, only passed
                // on; findType and group are both ALL_PICTURE.
                requestPermission(
                    HomeFileListBean.ItemHomeDataList(
                        name = "",
                        res = 0,
                        findType = "ALL_PICTURE",
                        group = "ALL_PICTURE"
                    )
                )
            }
        }
    }

    inner class HomeGridViewAdapter1 :
        BaseQuickAdapter<HomeFileListBean.ItemHomeDataList, BaseViewHolder>(R.layout.item_home_list_grid) {
        /**
         * Draws the icon to the left of the label, unlike the child grid below, which puts it on
         * top.
         */
        public override fun convert(holder: BaseViewHolder, item: HomeFileListBean.ItemHomeDataList) {
            holder.getView<AppCompatTextView>(R.id.text)
                .apply {
                    text = item.name
                    setCompoundDrawablesWithIntrinsicBounds(item.res, 0, 0, 0)
                }
        }
    }

    inner class HomeGridViewAdapter2 :
        BaseQuickAdapter<HomeFileListBean, BaseViewHolder>(R.layout.item_home_list1) {

        /**
         * A fresh child adapter is set on every bind, so a recycled row shows its new group's
         * items rather than the previous ones.
         */
        public override fun convert(holder: BaseViewHolder, item: HomeFileListBean) {
            holder.getView<AppCompatTextView>(R.id.text).text = item.headName
            holder.getView<RecyclerView>(R.id.recyclerView).apply {
                setHasFixedSize(true)
                isNestedScrollingEnabled = false
                // The child@ label lets the click lambda read this child adapter's data through
                // this@child, not the outer adapter's list of groups.
                adapter = HomeChildGridViewAdapter().apply child@{
                    setList(item.list)
                    // The four photo-tool types open PhotographActivity with the type as
                    // NAME_PICTURE_TYPE and skip every storage check. Any other type goes through
                    // requestPermission.
                    setOnItemClickListener { adapter, view, position ->
                        if (data[position].findType == "FILE_SCANNING" ||
                            data[position].findType == "REPAIR_PHOTOS" ||
                            data[position].findType == "PHOTO_COLORING" ||
                            data[position].findType == "CERTIFICATE_PHOTO"
                        ) {
                            startActivity(
                                Intent(
                                    requireActivity(),
                                    PhotographActivity::class.java
                                ).apply {
                                    putExtra(
                                        "NAME_PICTURE_TYPE",
                                        this@child.data[position].findType
                                    )
                                }
                            )
                            return@setOnItemClickListener
                        }
                        // requestPermission opens the scan screen itself once access is granted
                        requestPermission(data[position])
                    }
                }
            }
        }
    }

    inner class HomeChildGridViewAdapter :
        BaseQuickAdapter<HomeFileListBean.ItemHomeDataList, BaseViewHolder>(R.layout.item_home_list2) {

        public override fun convert(holder: BaseViewHolder, item: HomeFileListBean.ItemHomeDataList) {
            holder.getView<AppCompatTextView>(R.id.text)
                .apply {
                    text = item.name
                    // The icon sits above the text, which suits the multi-column child grid cells.
                    setCompoundDrawablesWithIntrinsicBounds(0, item.res, 0, 0)
                }
        }
    }

    /**
     * imgRes and names are parallel by index. The loop follows imgRes, so names needs at least as
     * many rows. Each row holds display name, findType and group.
     */
    private fun getDataList1(): MutableList<HomeFileListBean.ItemHomeDataList> {
        val imgRes = mutableListOf(2131165359, 2131165361, R.drawable.icon_video, R.drawable.icon_file)
        val names = arrayOf(
            arrayOf(getString(R.string.qq), "QQ_IMG", "PICTURE"),
            arrayOf(getString(R.string.wecha), "WECHAT_IMG", "PICTURE"),
            arrayOf(getString(R.string.video), "VIDEO", "VIDEO"),
            arrayOf(getString(R.string.qt_file), "FILE", "FILE")
        )
        return mutableListOf<HomeFileListBean.ItemHomeDataList>().apply {
            // Four passes, one per icon. For example, index 2 pairs icon_video with the video
            // string, findType VIDEO and group VIDEO.
            for (index in imgRes.indices) {
                add(
                    HomeFileListBean.ItemHomeDataList(
                        name = names[index][0],
                        res = imgRes[index],
                        findType = names[index][1],
                        group = names[index][2],
                    )
                )
            }
        }
    }


    /**
     * Returns true only when it starts the scan screen. It returns false whenever it shows a
     * dialog or launches a request instead, so after granting, the user taps the entry again.
     */
    private fun requestPermission(item: HomeFileListBean.ItemHomeDataList): Boolean {
        // First gate: all-files access. Confirming sends the user to the system page for it
        // through launcherAll.
        if (!DocumentFileUtils.isAllFilePermission()) {//是否有所有文件权限
            MessageDialog.show(
                "文件管理权限",
                "1.用于读取您手机上的图片或文件进行展示,方便查找数据或照片\n2.保存或导出图片或文件",
                "申请权限",
                "取消",
            ).setOkButton { _, _ ->
                val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                // The package: URI points the settings page at this app's own entry instead of the
                // full app list.
                intent.data = Uri.parse("package:" + AppUtils.getAppPackageName())
                launcherAll.launch(intent)
                return@setOkButton false
            }
            return false
        }
        // Second gate: a document-tree grant saved earlier by the launcherRoot callback.
        if (!DocumentFileUtils.isPermission()) {//是否有外部存储权限
            MessageDialog.show(
                "申请授权访问权限",
                "为了更好保证扫描效果,需要您授权文件目录访问权限,否则会影响扫描结果。\n授权界面无需额外操作，点击【使用此文件夹】即可",
                "去授权",
                "以后再说",
            ).setOkButton { _, _ ->
                val intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
                // Read, write, persistable and prefix grants are requested together so the picked
                // tree and every document under it can be kept as a lasting grant.
                intent.flags =
                    (Intent.FLAG_GRANT_READ_URI_PERMISSION
                            or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                            or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                            or Intent.FLAG_GRANT_PREFIX_URI_PERMISSION)
                // Starts the picker at DocumentFileUtils.getTreeUri(), so the user only confirms
                // that folder, as the dialog text asks.
                intent.putExtra(EXTRA_INITIAL_URI, DocumentFileUtils.getTreeUri())
                launcherRoot.launch(intent)
                return@setOkButton false
            }.setCancelButton { dialog, v ->
                startActivity(
                    Intent(requireActivity(), ScanFileActivity::class.java).apply {
                        // Declining the tree prompt still opens the scan screen with the same
                        // bean, just without the tree grant.
                        putExtra("find_type", item)
                    }
                )
                return@setCancelButton false
            }
            return false
        }
        // Third gate, checked only on Android 10 and below: both READ and WRITE must be granted,
        // and either one missing stops the scan here.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {//android10
            if (ContextCompat.checkSelfPermission(
                    requireActivity(),
                    READ_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(
                    requireActivity(),
                    WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(
                        requireActivity(), READ_EXTERNAL_STORAGE
                    ) &&
                    !ActivityCompat.shouldShowRequestPermissionRationale(
                        requireActivity(), WRITE_EXTERNAL_STORAGE
                    )
                ) {
                    // The result callback logs each grant state and offers settings after a
                    // permanent denial; the user must tap again to continue.
                    launcherStorage.launch(arrayOf(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE))
                } else {
                    showSettingsDialog()
                }
                // Returns false on both branches, since the scan screen is not opened until a
                // later tap finds both permissions granted.
                return false
            }
        }
        // Every gate has passed; the bean travels to the scan screen as a serialized extra under
        // "find_type".
        startActivity(
            Intent(requireActivity(), ScanFileActivity::class.java).apply {
                putExtra("find_type", item)
            }
        )
        return true
    }

    /** The prompt that leads to the app's settings page to allow storage. */
    private fun showSettingsDialog() {
        // Reached from the request callback after a denial with no rationale due, and from
        // requestPermission when a rationale is due.
        MessageDialog.show(
            "提示",
            "您禁止了手机存储权限，为了不影响您正常使用，请前往APP设置页面开启存储权限。",
            "前往设置",
            "取消",
        ).setOkButton { _, _ ->
            PermissionUtils.launchAppDetailsSettings()
            return@setOkButton false
        }
    }

    companion object {
        /**
         * Takes no arguments, so the fragment needs no Bundle to start.
         */
        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }

    /**
     * Builds four header rows with their items. Each item's group is the header's second value, so
     * for example the photo tools get PHOTO_PROCESSING, not their own findType.
     */
    private fun getGroupDataList(): MutableList<HomeFileListBean> {
        // Parallel to names by index, with 15 entries each, matching the fixed 0..14 range of the
        // loop below.
        val imgRes = arrayOf(
            R.drawable.icon_file_scanning, R.drawable.icon_repair_photos, R.drawable.icon_photo_coloring,
            R.drawable.icon_certificate_photo, R.drawable.icon_album_video, 2131165398,
            2131165397, 2131165395, R.drawable.icon_recorder_audio, 2131165331,
            2131165329, 2131165328, 2131165354, 2131165353, 2131165352,
        )
        val names = arrayOf(
            //第一行 图片
            arrayOf("文件扫描仪", "FILE_SCANNING"),
            arrayOf("照片恢复清晰", "REPAIR_PHOTOS"),
            arrayOf("照片上色", "PHOTO_COLORING"),
            arrayOf("证件照", "CERTIFICATE_PHOTO"),
            //第二行 视频
            arrayOf("相册视频", "ALBUM_VIDEO"),
            arrayOf("微信视频", "WECHAT_VIDEO"),
            arrayOf("QQ视频", "QQ_VIDEO"),
            arrayOf("其他视频", "VIDEO_OTHER"),
            //第三行 音频
            arrayOf("录音机音频", "RECORDER_AUDIO"),
            arrayOf("微信音频", "WECHAT_AUDIO"),
            arrayOf("QQ音频", "QQ_AUDIO"),
            arrayOf("其他音频", "AUDIO_OTHER"),
            //第四行 通信文档
            arrayOf("微信文档", "WECHAT_DOC"),
            arrayOf("QQ文档", "QQ_DOC"),
            arrayOf("其他文档", "DOC_OTHER")
        )
        val headNames = arrayListOf(
            arrayOf("照片处理", "PHOTO_PROCESSING"),
            arrayOf("视频查找", "VIDEO"),
            arrayOf("音频查找", "AUDIO"),
            arrayOf("文档查找", "FILE")
        )
        val dataList = mutableListOf<HomeFileListBean>()
        // Carries the next unused index from one group into the next.
        var value = 0
        for (index1 in headNames.indices) {
            val childList = mutableListOf<HomeFileListBean.ItemHomeDataList>()
            // four items per group, the last group takes the rest
            for (index2 in value..14) {
                childList.add(
                    HomeFileListBean.ItemHomeDataList(
                        names[index2][0], imgRes[index2], names[index2][1], headNames[index1][1]
                    )
                )
                // Trace: group 0 takes 0..3 and breaks when value reaches 4. Groups 1 and 2 take
                // 4..7 and 8..11. Group 3 starts at 12 and ends on the range limit at 14 with
                // value 15, which is not a multiple of 4, giving three items. Entries added past
                // index 14 are never reached.
                value = index2 + 1
                if (value % 4 == 0) break
            }
            dataList.add(
                HomeFileListBean(headNames[index1][0], childList)
            )
        }
        return dataList
    }
}

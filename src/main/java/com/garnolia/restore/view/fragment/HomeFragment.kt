/*
 * Builds the home screen, which lists file-finding and photo-processing categories and sends each
 * tap to the right screen. Every tap first stores the chosen item in mItemHomeDataList and then
 * calls viewModel.getVipSwitchState(). The vipState collector then chooses one of three paths: the
 * VIP page, PhotographActivity for the photo-processing types, or requestPermission.
 * requestPermission walks a chain of storage-access checks that ends in FileManagerActivity. Its
 * Android 13 branch depends on mIsNoneGranted, which onResume recomputes on a background thread.
 * initData also sends activation events, but only for two channel names.
 */
package com.garnolia.restore.view.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.PhoneUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fast.mvvm.base.BaseVMFragment
import com.fast.mvvm.utils.DoubleClickUtils
import com.garnolia.restore.common.GlobalCache
import dou.yin.one.entity.HomeFileListBean
import com.garnolia.restore.entity.UploadActiveDataBean
import dou.yin.one.ext.accessChannelType
import com.garnolia.restore.utils.AndroidVersionChecks
import com.garnolia.restore.utils.PermissionsTools
import com.garnolia.restore.utils.UriTools
import com.garnolia.restore.view.activity.FileManagerActivity
import com.garnolia.restore.view.activity.PackagerManagerActivity
import dou.yin.one.view.activity.PhotographActivity
import com.garnolia.restore.view.activity.VipCenterActivity
import com.garnolia.restore.viewmodel.UserInfoViewModel
import com.garnolia.restore.widget.GridSpacingItemDecoration
import com.kongzue.dialogx.dialogs.MessageDialog
import com.lanriren.xuwei.databinding.FragmentHomeBinding
import dou.yin.one.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import oaid.OaidHelper
import logging.DebugLog

/**
 * Acts as its own click listener, and only btnScan is routed to onClick. The list taps are wired
 * inside the adapters.
 */
class HomeFragment : BaseVMFragment<FragmentHomeBinding, UserInfoViewModel>(), View.OnClickListener {
    companion object {
        fun newInstance() = HomeFragment()
    }

    @Volatile
    private var mIsNoneGranted: Boolean = false
    /**
     * This is lateinit, so reading it before any assignment throws. Every path that calls
     * getVipSwitchState (grid tap, child tap, btnScan) assigns it first, because the vipState
     * collector and requestPermission both read it.
     */
    private lateinit var mItemHomeDataList: HomeFileListBean.ItemHomeDataList
    /**
     * Nullable and set in initData, so the launch in requestPermission uses ?. and does nothing if
     * registration has not happened.
     */
    private var launcherStorage: ActivityResultLauncher<Array<String>>? = null
    /**
     * Set only by GroupFind2Adapter for the photo-processing types and read by the next vipState
     * emission.
     */
    private var isPhotoProcessing = false

    /**
     * Silences the lint permission check for the PhoneUtils.getIMEI call further down.
     */
    @SuppressLint("MissingPermission")
    override fun initData(savedInstanceState: Bundle?) {
        // Granting storage does not open the file manager: the user has to tap again. A denial
        // with no rationale due is a permanent one, after which no request shows, so the settings
        // page is offered.
        launcherStorage =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
                // Example: if READ is denied and no rationale is due for either key, the map holds
                // a false and none() is true, so the settings prompt shows. If every value is
                // true, or any key still warrants a rationale, nothing happens.
                if (it.containsValue(false) && it.keys.none { p -> shouldShowRequestPermissionRationale(p) }) {
                    showSettingsDialog()
                }
            }
        // Fixed size lets each RecyclerView skip re-measuring itself when only its items change.
        mBinding.rvGridList.setHasFixedSize(true)
        mBinding.rvGridList.isNestedScrollingEnabled = false
        mBinding.rvGridList.addItemDecoration(GridSpacingItemDecoration(20))
        mBinding.rvLinearList.setHasFixedSize(true)
        mBinding.rvLinearList.isNestedScrollingEnabled = false

        mBinding.btnScan.setOnClickListener(this)

        // The grid list is flat, so data[position] is the tapped item itself.
        mBinding.rvGridList.adapter = GroupFindAdapter().apply {
            setList(this@HomeFragment.getGroupList())
            setOnItemClickListener { _, _, position ->
                mItemHomeDataList = data[position]
                viewModel.getVipSwitchState()
            }
        }

        // Rows of this list each hold their own child grid, whose taps are wired inside
        // GroupFind2Adapter.
        mBinding.rvLinearList.adapter = GroupFind2Adapter().apply {
            setList(this@HomeFragment.getGroup2List())
        }

        // 检测会员开关状态，以返回开关状态后进行打开页面。
        lifecycleScope.launchWhenCreated {
            // Each emission acts on whatever mItemHomeDataList holds at that moment, which is the
            // item from the latest tap.
            viewModel.vipState.collect {
                // A missing user or missing info counts as non-VIP, because null != true. So with
                // the switch on, a signed-out user always lands on the VIP page.
                if (it.vip_switch && GlobalCache.userInfo?.info?.isVip != true) {
                    isPhotoProcessing = false
                    startActivity(
                        Intent(requireActivity(), VipCenterActivity::class.java)
                    )
                    return@collect
                }
                // The flag is set only for the four photo-processing types. It is cleared here and
                // on the VIP path above, so the next emission takes the permission path. Those
                // types open PhotographActivity without any storage check.
                if (isPhotoProcessing) {
                    isPhotoProcessing = false
                    val intent = Intent(
                        requireActivity(),
                        PhotographActivity::class.java
                    )
                    intent.putExtra(
                        "NAME_PICTURE_TYPE", mItemHomeDataList.findType
                    )
                    startActivity(intent)
                } else {
                    // 申请文件管理权限
                    requestPermission()
                }
            }
        }

        // 按渠道上报激活数据
        val appId = AppUtils.getAppPackageName()
        // The channel string, derived from the package name, decides below which upload runs, if
        // any. Any other channel sends nothing.
        val channel = appId.accessChannelType()
        val app = UploadActiveDataBean.AppDataBean(
            appId,
            "android",
            channel,
            AppUtils.getAppVersionName()
        )
        // 获取OAID
        val oaid =
            if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.P) {
                // VERSION_CODES.P is API 28. Android 9 and lower send the IMEI, and newer versions
                // send the OAID from OaidHelper.
                PhoneUtils.getIMEI()
            } else {
                // Android 10选择启动OAID
                OaidHelper.getOaid(requireActivity())
            }
        // Stays null when no user is cached, and is passed through as null in every event.
        val userId = GlobalCache.userInfo?.info?.id
        // Compared ignoring case. Each matching channel sends two events with the same app and
        // device data, differing only in the event name string.
        if (channel.equals(other = "douyin", ignoreCase = true)) {
            // Here the identifier goes unhashed into the second constructor slot. The other
            // channel hashes it into the third.
            val deviceData = UploadActiveDataBean.DeviceDataBean(null, oaid, null)
            viewModel.uploadDouyinData(
                UploadActiveDataBean(
                    null,
                    null,
                    0,
                    null,
                    null,
                    null,
                    userId,
                    514004,
                    "active",
                    app,
                    deviceData,
                    null,
                )
            )
            // The same payload as the call above except for the event name.
            viewModel.uploadDouyinData(
                UploadActiveDataBean(
                    null,
                    null,
                    0,
                    null,
                    null,
                    null,
                    userId,
                    514004,
                    "active_register",
                    app, deviceData, null
                )
            )
        } else if (channel.equals(other = "guangdiantong", ignoreCase = true)) {
            // 广点通激活、注册数据
            val deviceData = UploadActiveDataBean.DeviceDataBean(null, null, EncryptUtils.encryptMD5ToString(oaid).lowercase())
            // The device field here is the lowercase MD5 hex of the same identifier. On Android 9
            // and lower, that means the hashed IMEI.
            viewModel.uploadGuangdiantongData(
                UploadActiveDataBean(
                    null,
                    null,
                    0,
                    null,
                    null,
                    null,
                    userId,
                    24273177,
                    "ACTIVATE_APP",
                    app, deviceData, null
                )
            )
            viewModel.uploadGuangdiantongData(
                UploadActiveDataBean(
                    null,
                    null,
                    0,
                    null,
                    null,
                    null,
                    userId,
                    24273177,
                    "REGISTER",
                    app, deviceData, null
                )
            )
        }
    }

    /**
     * Uses the deprecated fragment result callback.
     */
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The tree URI is stored only for REQUEST_CODE_URI_PERMISSION, on Android 11 and above, and only
        // when the result carries a URI. Any other result goes straight to super.
        if ((AndroidVersionChecks.isAndroid11OrHigher() || AndroidVersionChecks.isAboveAndroid10()) && requestCode == PermissionsTools.REQUEST_CODE_URI_PERMISSION) {
            if (data?.data != null) {
                data?.let { intent ->
                    with(UriTools) { intent.saveTreeUri(requireActivity()) }
                }
                DebugLog.d("授权地址" + data?.data)
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // btnScan builds a synthetic item with an empty name, a 0 icon and ALL_PICTURE, then
            // goes through the same VIP check as a list tap. ALL_PICTURE is also the only type the
            // later "later" buttons still open the file manager for.
            R.id.btnScan -> {
                mItemHomeDataList =
                    HomeFileListBean.ItemHomeDataList("", 0, "ALL_PICTURE", "ALL_PICTURE")
                viewModel.getVipSwitchState()
            }
        }
    }

    // 申请管理权限
    private fun requestPermission() {
        // The double-click guard sits after the VIP check. A quick second tap still queries the
        // VIP state but opens no second dialog or screen.
        if (DoubleClickUtils.isFastDoubleClick()) {
            return
        }
        // Android 11适配，所有文件管理权限
        if (!PermissionsTools.isGrantedSpecialPermissions()) {
            // Without the special all-files permission, only this dialog shows and the method
            // ends. Nothing opens after returning from settings, so the user must tap again.
            MessageDialog.show(
                "文件管理权限",
                "1.用于读取您手机上的图片或文件进行展示,方便查找数据或照片\n2.保存或导出图片或文件",
                "申请权限", "取消"
            ).setOkButton { baseDialog, v ->
                val intent = Intent()
                intent.action =
                    Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION
                // The package: URI points the settings screen at this app's own entry.
                intent.data = Uri.parse("package:${requireActivity().packageName}")
                startActivity(intent)
                false
            }
        } else {
            // On Android 10 and lower, this branch always returns and never reaches the checks for
            // newer versions.
            if (AndroidVersionChecks.isBelowAndroid11()) {
                // Android 11以下,手机存储权限
                val readPermissionState =
                    ContextCompat.checkSelfPermission(
                        requireActivity(),
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                val writePermissionState =
                    ContextCompat.checkSelfPermission(
                        requireActivity(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                // Either permission missing triggers the flow. For example, READ granted with
                // WRITE denied still goes through the request or prompt below.
                if (readPermissionState != PackageManager.PERMISSION_GRANTED || writePermissionState != PackageManager.PERMISSION_GRANTED) {
                    // If the system reports a rationale due for either permission, the settings
                    // prompt shows. Otherwise both permissions are requested through
                    // launcherStorage, whose callback handles the permanent-denial case.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(
                            requireActivity(),
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        ) || ActivityCompat.shouldShowRequestPermissionRationale(
                            requireActivity(),
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                    ) {
                        showSettingsDialog()
                    } else {
                        val writePermission = Manifest.permission.WRITE_EXTERNAL_STORAGE
                        val readPermission = Manifest.permission.READ_EXTERNAL_STORAGE
                        // WRITE is listed before READ, and both become keys of the result map
                        // checked in initData.
                        launcherStorage?.launch(arrayOf(writePermission, readPermission))

                    }
                } else {
                    val intent = Intent(
                        requireActivity(),
                        FileManagerActivity::class.java
                    )
                    // The whole tapped item is passed under "find_type", not only its type string.
                    intent.putExtra("find_type", mItemHomeDataList)
                    startActivity(intent)
                }
                return
            } else if (AndroidVersionChecks.isAndroid13OrHigher() && mIsNoneGranted) {
                // Android 13及以上系统限制，需要您授权Android/data目录下文件夹访问权限，否则会影响扫描结果。
               MessageDialog.show(
                   "权限申请", "由于Android 13 及以上系统限制,需要您授权" +
                           "Android/data目录下文件夹访问权限,否则会影响扫描结果。", "批量授权",
                   "以后再说"
               ).setOkButton { baseDialog, v ->
                   startActivity(
                       Intent(
                           requireActivity(),
                           PackagerManagerActivity::class.java
                       )
                   )
                   // Choosing the batch option opens PackagerManagerActivity and does not continue
                   // to the file manager.
                   false
               }.setCancelButton { baseDialog, v ->
                   if (mItemHomeDataList.findType == "ALL_PICTURE") {
                       // On "later", only the ALL_PICTURE scan proceeds. Any other type just
                       // closes the dialog.
                       val intent = Intent(
                           requireActivity(),
                           FileManagerActivity::class.java
                       )
                       intent.putExtra("find_type", mItemHomeDataList)
                       startActivity(intent)
                   }
                   false
               }
               // The return keeps the code from falling through to the final FileManagerActivity
               // launch.
               return
            } else if (!AndroidVersionChecks.isAndroid13OrHigher() && (AndroidVersionChecks.isAndroid11OrHigher() || AndroidVersionChecks.isAboveAndroid10())) {
                // Android 11系统限制，需要您授权Android/data目录访问权限，否则会影响扫描结果。
                if (!PermissionsTools.isGrantedUriPermission(
                        UriTools.URI_STORAGE_SAVED_ANRROID_DATA,
                        requireActivity()
                    )
                ) {
                    // The grant check uses the SAVED form of the Android/data URI, while the
                    // picker below opens with the JUMP form.
                    MessageDialog.show(
                        "权限申请", "由于Android 11 及以上系统限制,需要您授权" +
                                "Android/data目录访问权限,否则会影响扫描结果。\n授权界面无需额外操作，点击" +
                                "【使用此文件夹】即可。", "授权", "以后再说"
                    ).setOkButton { baseDialog, v ->
                        PermissionsTools.goApplyUriPermissionPage(
                            UriTools.URI_STORAGE_JUMP_ANRROID_DATA,
                            fragment = this@HomeFragment
                        )
                        false
                    }.setCancelButton { baseDialog, v ->
                        if (mItemHomeDataList.findType == "ALL_PICTURE") {
                            val intent = Intent(
                                requireActivity(),
                                FileManagerActivity::class.java
                            )
                            intent.putExtra("find_type", mItemHomeDataList)
                            startActivity(intent)
                        }
                        false
                    }
                    // Returns only when the grant is missing. A granted URI falls through to open
                    // the file manager.
                    return
                }
            }
            // This point is reached when the Android/data tree is already granted, on Android 13+
            // once a folder under it is granted, or on versions that match none of the branches above.
            val intent =
                Intent(requireActivity(), FileManagerActivity::class.java)
            // The same extra as the earlier launches, so FileManagerActivity receives one shape of
            // input from every path.
            intent.putExtra("find_type", mItemHomeDataList)
            startActivity(intent)
        }
    }

    /**
     * Each flat-grid item shows its icon to the left of the label.
     */
    inner class GroupFindAdapter :
        BaseQuickAdapter<HomeFileListBean.ItemHomeDataList, BaseViewHolder>(R.layout.item_grid_list_content_1) {
        override fun convert(holder: BaseViewHolder, item: HomeFileListBean.ItemHomeDataList) {
            holder.getView<AppCompatTextView>(R.id.tvType).apply {
                text = item.name
                setCompoundDrawablesWithIntrinsicBounds(item.res, 0, 0, 0)
            }
        }
    }

    /**
     * convert builds a new child adapter every time a row is bound. A recycled row therefore gets
     * a fresh adapter and click listener for its own list.
     */
    inner class GroupFind2Adapter :
        BaseQuickAdapter<HomeFileListBean, BaseViewHolder>(R.layout.item_grid_list_content_2) {
        override fun convert(holder: BaseViewHolder, item: HomeFileListBean) {
            holder.getView<AppCompatTextView>(R.id.tvType).text = item.headName
            holder.getView<RecyclerView>(R.id.rvChildGridList).apply {
                setHasFixedSize(true)
                isNestedScrollingEnabled = false
                // Nested scrolling is off here too, like the outer lists.
                adapter = GroupChildFind2Adapter().apply {
                    setList(item.list)
                    val childList = data
                    // childList holds this row's own entries, so position indexes into the tapped
                    // row and not into the outer list.
                    setOnItemClickListener { _, _, position ->
                        mItemHomeDataList = childList[position]
                        // These four types match the first four entries of getGroup2List, so only
                        // the "照片处理" row sets the flag.
                        if (childList[position].findType == "FILE_SCANNING"
                            || childList[position].findType == "REPAIR_PHOTOS"
                            || childList[position].findType == "PHOTO_COLORING"
                            || childList[position].findType == "CERTIFICATE_PHOTO"
                        ) {
                            // The flag is raised before the VIP query so the coming emission takes
                            // the PhotographActivity path.
                            isPhotoProcessing = true
                            viewModel.getVipSwitchState()
                            return@setOnItemClickListener
                        }
                        // Other types leave the flag false, so the emission goes to
                        // requestPermission.
                        viewModel.getVipSwitchState()
                    }
                }
            }
        }
    }

    /**
     * Child-grid items show their icon above the label, unlike the flat grid.
     */
    inner class GroupChildFind2Adapter :
        BaseQuickAdapter<HomeFileListBean.ItemHomeDataList, BaseViewHolder>(R.layout.item_grid_list_child_content) {
        override fun convert(holder: BaseViewHolder, item: HomeFileListBean.ItemHomeDataList) {
            holder.getView<AppCompatTextView>(R.id.tvType).apply {
                text = item.name
                setCompoundDrawablesWithIntrinsicBounds(0, item.res, 0, 0)
            }
        }
    }

    /** The prompt that leads to the app's settings page to allow storage. */
    private fun showSettingsDialog() {
        // Shared by the launcher callback and the rationale branch of requestPermission. It only
        // offers the app details page, and the cancel button closes the dialog.
        MessageDialog.show(
            "提示", "您禁止了手机存储权限，为了不影响您正常使用" +
                    "，请前往APP设置页面开启存储权限。", "前往设置", "取消"
        ).setOkButton { baseDialog, v ->
            PermissionUtils.launchAppDetailsSettings()
            false
        }
    }

    /**
     * Builds the rows of the second list by cutting the fifteen children into runs that end at
     * each multiple of four. The last run is cut short at index 14.
     */
    private fun getGroup2List(): MutableList<HomeFileListBean> {
        // icon and childType are read with the same index, so their order and their length of
        // fifteen must stay aligned.
        val icon = arrayOf(
            R.drawable.ic_picture_scan_file,
            R.drawable.ic_picture_restore,
            R.drawable.ic_picture_colour,
            R.drawable.ic_picture_papers,

            R.drawable.ic_video_photo,
            R.drawable.ic_video_wechat,
            R.drawable.ic_video_qq,
            R.drawable.ic_video_other,

            R.drawable.ic_audio_record,
            R.drawable.ic_audio_wechat,
            R.drawable.ic_audio_qq,
            R.drawable.ic_audio_other,

            R.drawable.ic_doc_wechat,
            R.drawable.ic_doc_qq,
            R.drawable.ic_doc_other
        )
        val childType = arrayOf(
            arrayOf("文件扫描仪", "FILE_SCANNING"),
            arrayOf("照片恢复清晰", "REPAIR_PHOTOS"),
            arrayOf("照片上色", "PHOTO_COLORING"),
            arrayOf("证件照", "CERTIFICATE_PHOTO"),

            arrayOf("相册视频", "ALBUM_VIDEO"),
            arrayOf("微信视频", "WECHAT_VIDEO"),
            arrayOf("QQ视频", "QQ_VIDEO"),
            arrayOf("其他视频", "VIDEO_OTHER"),

            arrayOf("录音机音频", "RECORDER_AUDIO"),
            arrayOf("微信音频", "WECHAT_AUDIO"),
            arrayOf("QQ音频", "QQ_AUDIO"),
            arrayOf("其他音频", "AUDIO_OTHER"),

            arrayOf("微信文档", "WECHAT_DOC"),
            arrayOf("QQ文档", "QQ_DOC"),
            arrayOf("其他文档", "DOC_OTHER"),
        )
        // Four parents. The second field of each parent goes into every child item of that
        // parent's group.
        val parentType = arrayListOf(
            arrayOf("照片处理", "PHOTO_PROCESSING"),
            arrayOf("视频查找", "VIDEO"),
            arrayOf("音频查找", "AUDIO"),
            arrayOf("文档查找", "FILE")
        )
        val group2List = mutableListOf<HomeFileListBean>()
        // 子项按顺序每4个分为一组，对应一个父类型
        var index = 0
        for (i in parentType.indices) {
            val itemsList = arrayListOf<HomeFileListBean.ItemHomeDataList>()
            // With four parents and fifteen children, the guard always holds. It would skip adding
            // children if parents outnumbered the groups.
            if (index <= 14) {
                var count = index
                while (true) {
                    itemsList.add(
                        HomeFileListBean.ItemHomeDataList(
                            childType[index][0],
                            icon[index],
                            childType[index][1],
                            parentType[i][1]
                        )
                    )
                    // count runs one ahead of index, so count % 4 == 0 ends a group right after
                    // index 3, 7 and 11. Example trace: group 0 takes 0–3, group 1 takes 4–7,
                    // group 2 takes 8–11, and group 3 takes 12–14, stopping because index reaches
                    // 14.
                    count++
                    if (count % 4 == 0 || index == 14) {
                        break
                    }
                    index++
                }
                // Starts the next group at the child after the last one added. For example, after
                // index 3, count is 4.
                index = count
            }
            // Every parent adds a row, even one whose item list is empty.
            group2List.add(HomeFileListBean(parentType[i][0], itemsList))
        }
        return group2List
    }

    /**
     * Builds the four flat-grid entries from icon and groupType, which are aligned by index. Each
     * entry takes the string label, icon, type code and group code at that index.
     */
    private fun getGroupList(): MutableList<HomeFileListBean.ItemHomeDataList> {
        val icon = arrayListOf(
            R.drawable.ic_find_qq_picture,
            R.drawable.ic_find_wechat_picture,
            R.drawable.ic_find_video,
            R.drawable.ic_find_file
        )
        val groupType = arrayOf(
            arrayOf(getString(R.string.text_find_qq_picture), "QQ_IMG", "PICTURE"),
            arrayOf(getString(R.string.text_find_wechat_picture), "WECHAT_IMG", "PICTURE"),
            arrayOf(getString(R.string.text_find_video), "VIDEO", "VIDEO"),
            arrayOf(getString(R.string.text_find_file), "FILE", "FILE")
        )
        val itemsList = arrayListOf<HomeFileListBean.ItemHomeDataList>()
        // groupType drives the loop, so a longer groupType than icon would throw on icon[j].
        for (j in groupType.indices) {
            itemsList.add(
                HomeFileListBean.ItemHomeDataList(
                    groupType[j][0],
                    icon[j],
                    groupType[j][1],
                    groupType[j][2]
                )
            )
        }
        return itemsList
    }

    /**
     * The check runs on every resume, so grants made in another screen are picked up when
     * returning here.
     */
    override fun onResume() {
        super.onResume()
        // 检查Android/data下各应用目录是否均未授权
        val activity = requireActivity()
        // The activity is captured before launching so the background block does not call
        // requireActivity later.
        lifecycleScope.launch(Dispatchers.IO) {
            val mAuthAppList = ArrayList<PackageInfo>()
            // Each package from UriTools is checked against its own Android/data/<package> URI on
            // primary storage. One granted folder is enough to make the list non-empty.
            UriTools.getAppInfoPackages().forEach { packageInfo ->
                if (PermissionsTools.isGrantedUriPermission(
                        with(UriTools) {
                            "/storage/emulated/0/Android/data/${packageInfo.packageName}".pathToUri()
                        },
                        activity
                    )
                ) {
                    // Only the emptiness of this list is used afterwards.
                    mAuthAppList.add(packageInfo)
                }
            }
            // mIsNoneGranted is true when no directory under Android/data is granted, so the Android
            // 13 dialog below shows only in that case. The value is written from the IO dispatcher
            // after onResume, so a tap made before the scan finishes sees the previous value.
            mIsNoneGranted = mAuthAppList.isEmpty()
        }
    }
}

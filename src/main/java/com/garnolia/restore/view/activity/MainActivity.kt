/*
 * Hosts the app's two bottom tabs and, on entry, handles first-run account setup and install
 * reporting. Tab switching goes through setFragmentPosition, which keeps both fragments alive and
 * only toggles their visibility. lastIndex records the visible tab across switches and state
 * restores. initData connects the bottom bar and an event-bus message to that method. If
 * GlobalCache holds no user info, it registers by device id through the view model and stores the
 * returned user and token. It also sends manufacturer-specific registration reports and, once per
 * stored flag, activation reports.
 */
package com.garnolia.restore.view.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.fast.mvvm.base.BaseVMActivity
import com.fast.mvvm.utils.MMKVUtils
import com.garnolia.restore.common.GlobalCache
import dou.yin.one.entity.LiveDataBusBean
import com.garnolia.restore.entity.UploadActiveDataBean
import dou.yin.one.entity.UserInfoBean
import dou.yin.one.ext.accessChannelType
import com.garnolia.restore.view.fragment.HomeFragment
import com.garnolia.restore.view.fragment.MineFragment
import com.garnolia.restore.viewmodel.UserInfoViewModel
import com.kongzue.dialogx.dialogs.MessageDialog
import com.lanriren.xuwei.databinding.ActivityMainBinding
import dou.yin.one.R
import com.jeremyliao.liveeventbus.LiveEventBus
import logging.DebugLog

/**
 * 首页
 */
class MainActivity : BaseVMActivity<ActivityMainBinding, UserInfoViewModel>() {
    //标签位置
    private var lastIndex = 0
    //fragment列表
    private var mFragments = arrayListOf<Fragment>(
        HomeFragment.newInstance(),
        MineFragment.newInstance()
    )
    /**
     * Copied from GlobalCache in initData; null means no user is cached, which starts registration
     * by device id.
     */
    private var mUserInfo: UserInfoBean.Info? = null
    /**
     * 切换Fragment
     */
    private fun setFragmentPosition(position: Int) {
        // Hides the current tab and shows the target in one transaction; the target is added to
        // fragment_container only the first time it is needed. Going from 0 to 1: Home is hidden,
        // Mine is added and shown. When position equals lastIndex, as on the first call, the same
        // fragment is hidden and then shown again, so it ends up visible.
        val ft = supportFragmentManager.beginTransaction()
        val fragment = mFragments[position]
        // Read before lastIndex is overwritten; otherwise the fragment to hide would be the target
        // itself.
        val lastFragment = mFragments[lastIndex]
        lastIndex = position
        ft.hide(lastFragment)
        if (!fragment.isAdded) {
            ft.add(R.id.fragment_container, fragment)
        }
        ft.show(fragment)
        // Commits even if the activity's state was already saved, but such a change is not kept in
        // that saved state.
        ft.commitAllowingStateLoss()
    }

    override fun initData(savedInstanceState: Bundle?) {
        mUserInfo = GlobalCache.userInfo?.info
        //去掉底部导航栏icon图标默认灰色
        mBinding.bottomNav.itemIconTintList = null
        // After a restore the manager already holds the fragments: those are used, and the one
        // that was shown stays shown.
        if (savedInstanceState != null) {
            // Matching is by class: a restored HomeFragment replaces the fresh one at index 0,
            // while a class the manager does not hold keeps its fresh instance.
            mFragments = ArrayList(mFragments.map { f -> supportFragmentManager.fragments.firstOrNull { it.javaClass == f.javaClass } ?: f })
            // indexOfFirst gives -1 when no restored fragment is visible; this is raised to 0, so
            // Home is shown.
            lastIndex = mFragments.indexOfFirst { it.isAdded && !it.isHidden }.coerceAtLeast(0)
        }
        // Home (or the restored tab) is shown before the listener is attached, so the first
        // screen does not depend on a selection event.
        setFragmentPosition(lastIndex)
        //底部导航栏点击监听
        mBinding.bottomNav.setOnItemSelectedListener {
            // Only these two item ids switch tabs; any other id changes nothing.
            if (it.itemId == R.id.homeFragment) {
                setFragmentPosition(0)
            } else if (it.itemId == R.id.myFragment) {
                setFragmentPosition(1)
            }
            // Returning true marks the tapped item as selected in the bar, even for an id not
            // handled above.
            true
        }
        //liveDataBus监听
        LiveEventBus.get(LiveDataBusBean::class.java).observe(this) { liveDataBusBean ->
            when (liveDataBusBean.state) {
                //修改页面位置
                "SPECIFY_POSITION" -> {
                    // Selecting Home in code goes through the listener above, which then shows tab
                    // 0.
                    mBinding.bottomNav.selectedItemId = R.id.homeFragment
                }
            }
        }
        //本地无用户信息
        if (mUserInfo == null) {
            //获取设备id
            val deviceId = DeviceUtils.getUniqueDeviceId()
            // The request is sent before the collector below is started; its result is read from
            // the registerOrLoginByUUID flow.
            viewModel.registerOrLoginByUUID(
                UserInfoBean(
                    uuid = deviceId
                )
            )
            //注册、登录
            lifecycleScope.launchWhenCreated {
                // Each emitted user replaces the cached one, and its token is persisted under the
                // key "token".
                viewModel.registerOrLoginByUUID.collect {
                    GlobalCache.userInfo = it
                    DebugLog.d("用户信息：${GlobalCache.userInfo}")
                    MMKVUtils.INSTANCE.encodeString("token", it.token)
                }
            }
            //上传注册数据（vivo、oppo）
            if (DeviceUtils.getManufacturer().equals("vivo", true)) {
                //应用信息
                val appDataBean = UploadActiveDataBean.AppDataBean(
                    AppUtils.getAppPackageName(),
                    "android",
                    AppUtils.getAppPackageName().accessChannelType(),
                    "${AppUtils.getAppVersionCode()}"
                )
                //设备id
                val deviceDataBean = UploadActiveDataBean.DeviceDataBean(
                    imei = DeviceUtils.getUniqueDeviceId()
                )
                // The registration report is sent only on this no-cached-user path; the
                // manufacturer name is compared ignoring case.
                viewModel.uploadViVoData(
                    UploadActiveDataBean(
                        property_id = "VIVO_SRC_ID_PLACEHOLDER",
                        event = "REGISTER",
                        app = appDataBean,
                        device = deviceDataBean
                    )
                )
            } else if (DeviceUtils.getManufacturer().equals("oppo", true)) {
                // dataType 2 is used for this registration report, against 1 for the activation
                // report below.
                viewModel.uploadOppoData(
                    UploadActiveDataBean(
                        pkgName = AppUtils.getAppPackageName(),
                        device = UploadActiveDataBean.DeviceDataBean(imei = DeviceUtils.getUniqueDeviceId()),
                        dataType = 2
                    )
                )
            }
        }
        //第一次更新日志 视为激活数据
        if (!GlobalCache.isFirstUpdateLog()) {
            //已经更新日志
            GlobalCache.setIsFirstUpdateLog(true)
            //上传激活数据（vivo、oppo）
            if (DeviceUtils.getManufacturer().equals("vivo", true)) {
                //应用信息
                val appDataBean = UploadActiveDataBean.AppDataBean(
                    AppUtils.getAppPackageName(),
                    "android",
                    AppUtils.getAppPackageName().accessChannelType(),
                    "${AppUtils.getAppVersionCode()}"
                )
                //设备id
                val deviceDataBean = UploadActiveDataBean.DeviceDataBean(
                    imei = DeviceUtils.getUniqueDeviceId()
                )
                // The flag was already set before this upload, so activation is reported at most
                // once per stored flag, even if this request fails.
                viewModel.uploadViVoData(
                    UploadActiveDataBean(
                        property_id = "VIVO_SRC_ID_PLACEHOLDER",
                        event = "ACTIVATION",
                        app = appDataBean,
                        device = deviceDataBean
                    )
                )
            } else if (DeviceUtils.getManufacturer().equals("oppo", true)) {
                // This matches the registration payload except for dataType.
                viewModel.uploadOppoData(
                    UploadActiveDataBean(
                        pkgName = AppUtils.getAppPackageName(),
                        device = UploadActiveDataBean.DeviceDataBean(imei = DeviceUtils.getUniqueDeviceId()),
                        dataType = 1
                    )
                )
            }
            //收集激活数据上传结果（vivo）
            lifecycleScope.launchWhenCreated {
                viewModel.uploadViVo.collect {
                }
            }
            //收集激活数据上传结果（oppo）
            lifecycleScope.launchWhenCreated {
                viewModel.uploadOppo.collect {
                }
            }
        }

    }

    /**
     * 返回时弹出确认退出对话框
     */
    override fun onBackPressed() {
        //点击返回拦截
        MessageDialog.show("确认退出", "", "确定", "取消")
            .setOkButton { _, _ ->
                //若按下确定则关闭对话框并返回键功能
                super@MainActivity.onBackPressed()
                // Returning false lets the dialog close after the confirmed back action; the
                // cancel button has no listener and only closes the dialog.
                return@setOkButton false
            }
    }
}

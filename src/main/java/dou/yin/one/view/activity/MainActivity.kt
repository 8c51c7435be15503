/*
 * Hosts two bottom-navigation tabs as fragments that are shown and hidden in one container, and
 * makes sure a user is logged in. initData shows tab 0 and routes item selections to
 * setFragmentPosition. It also listens on LiveEventBus for a SPECIFY_POSITION event that jumps
 * back to home. When GlobalCache holds no user info, it logs in by device id and stores the
 * returned user and token.
 */
package dou.yin.one.view.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.DeviceUtils
import com.fast.mvvm.base.BaseVMActivity
import com.fast.mvvm.utils.MMKVUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.kongzue.dialogx.dialogs.MessageDialog
import dou.yin.one.R
import dou.yin.one.common.GlobalCache
import dou.yin.one.databinding.ActivityMainBinding
import dou.yin.one.entity.LiveDataBusBean
import dou.yin.one.entity.UserInfoBean
import dou.yin.one.view.fragment.HomeFragment
import dou.yin.one.view.fragment.MineFragment
import dou.yin.one.viewmodel.UserInfoViewModel

/**
 * App主界面
 */

class MainActivity : BaseVMActivity<ActivityMainBinding, UserInfoViewModel>() {
    private var mUserInfo: UserInfoBean.Info? = null
    /**
     * List order matches the tab indices passed to setFragmentPosition: 0 is home and 1 is mine.
     */
    private var mFragments: ArrayList<Fragment>
    private var lastIndex = 0

    init {
        mFragments = arrayListOf<Fragment>(
            HomeFragment.newInstance(),
            MineFragment.newInstance()
        )
    }

    /**
     * Hides the fragment at lastIndex and shows the one at i, adding it to the container on first
     * use so each tab keeps its state. On the first call both indices are 0, so hide and then show
     * target the same home fragment, and it ends up shown.
     */
    private fun setFragmentPosition(i: Int) {
        val manager = supportFragmentManager
        val transaction = manager.beginTransaction()

        val toShowFragment = mFragments[i]
        val orgHiddenFragment = mFragments[lastIndex]
        lastIndex = i

        transaction.hide(orgHiddenFragment)

        if (!toShowFragment.isAdded) {
            transaction.add(R.id.fragment_container, toShowFragment)
        }

        transaction.show(toShowFragment)
        // commitAllowingStateLoss does not throw if state has already been saved, but the switch
        // can then be lost on restore.
        transaction.commitAllowingStateLoss()
    }

    override fun initData(savedInstanceState: Bundle?) {
        mUserInfo = GlobalCache.userInfo?.info
        mBinding.apply {
            bottomNavigation.itemIconTintList = null
            setFragmentPosition(0)
            bottomNavigation.setOnItemSelectedListener {
                when (it.itemId) {
                    R.id.homeFragment -> setFragmentPosition(0)
                    R.id.myFragment -> setFragmentPosition(1)
                }
                true
            }
        }
        LiveEventBus.get(LiveDataBusBean::class.java).observe(this) {
            if (it.state == "SPECIFY_POSITION") {
                // Setting selectedItemId triggers the item listener, which switches to tab 0.
                mBinding.bottomNavigation.selectedItemId = R.id.homeFragment
            }
        }
        if (mUserInfo == null) {
            viewModel.registerOrLoginByUUID(UserInfoBean(uuid = DeviceUtils.getUniqueDeviceId()))
            lifecycleScope.launchWhenCreated {
                // This collector starts only when no user was cached. Each emission updates the
                // cache and persists the token under the "token" key.
                viewModel.registerOrLoginByUUID.collect {
                    GlobalCache.setUserInfo(it)
                    MMKVUtils.INSTANCE.encodeString("token", it.token)
                }
            }
        }
    }

    override fun onBackPressed() {
        // A back press only opens a confirm dialog; the default back action runs from the OK
        // callback. Returning false lets the dialog close.
        MessageDialog.show("确认退出", "", "确定", "取消")
            .setOkButton { _, _ ->
                super.onBackPressed()
                false
            }
    }

}

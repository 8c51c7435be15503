/*
 * Shows two buttons whose labels and actions depend on a FUNCTION_TYPE argument: order and photo
 * deletion, account cancel and logout, or permission settings. initData sets the labels and starts
 * collecting the view model's cancelAccount and deleteOrder results. onClick, keyed by the same
 * stored type, opens confirm dialogs that call the view model or open the system app settings.
 * Account cancellation and logout leave the same way: they clear the cached user info, open the
 * login screen, then finish MainActivity, SettingCenterActivity and the host activity.
 */
package com.garnolia.restore.view.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.PermissionUtils
import com.fast.mvvm.base.BaseVMFragment
import com.garnolia.restore.common.GlobalCache
import com.garnolia.restore.view.activity.MainActivity
import com.garnolia.restore.view.activity.RegisterAndLoginActivity
import com.garnolia.restore.view.activity.SettingCenterActivity
import com.garnolia.restore.viewmodel.UserInfoViewModel
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.PopTip
import com.lanriren.xuwei.databinding.FragmentMoreFunctionBinding
import dou.yin.one.R

class MoreFunctionFragment : BaseVMFragment<FragmentMoreFunctionBinding, UserInfoViewModel>(),
    View.OnClickListener {

    companion object {
        fun newInstance(type: String): MoreFunctionFragment {
            val fragment = MoreFunctionFragment()
            val args = Bundle()
            args.putString("FUNCTION_TYPE", type)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * This is set once in initData and read in onClick. An unknown or missing type leaves the
     * layout's default labels, and every click then does nothing.
     */
    private var mFunctionType: String? = null

    override fun initData(savedInstanceState: Bundle?) {
        // 更多设置  1. 删除订单  2. 删除照片
        // 账号管理 1. 注销  2. 退出
        mBinding.tvFunction1.setOnClickListener(this)
        mBinding.tvFunction2.setOnClickListener(this)
        mFunctionType = arguments?.getString("FUNCTION_TYPE")
        when (mFunctionType) {
            "MORE_SETTINGS" -> {
                mBinding.tvFunction1.text = "删除订单"
                mBinding.tvFunction2.text = "删除照片"
            }
            "ACCOUNT_MANAGEMENT" -> {
                mBinding.tvFunction1.text = "注销"
                mBinding.tvFunction2.text = "退出"
            }
            "RIGHTS_MANAGEMENT" -> {
                mBinding.tvFunction1.text = "文件存储"
                mBinding.tvFunction2.text = "相机权限"
            }
        }
        // On each result, the login screen is started before this activity finishes, so the user
        // is not left with no screen.
        lifecycleScope.launchWhenCreated {
            // Each value emitted is treated as a finished cancellation, and the value itself is
            // ignored.
            viewModel.cancelAccount.collect {
                GlobalCache.clearAllUserInfo()
                startActivity(
                    Intent(
                        requireActivity(),
                        RegisterAndLoginActivity::class.java
                    )
                )
                ActivityUtils.finishActivity(MainActivity::class.java)
                ActivityUtils.finishActivity(SettingCenterActivity::class.java)
                requireActivity().finish()
            }
        }
        lifecycleScope.launchWhenCreated {
            viewModel.deleteOrder.collect {
                // A tip is shown for every emission, whichever of the two buttons started the
                // delete.
                PopTip.show("成功删除")
            }
        }
    }

    override fun onClick(v: View?) {
        when (mFunctionType) {
            "MORE_SETTINGS" -> {
                if (v?.id == R.id.tv_function1 || v?.id == R.id.tv_function2) {
                    // Either button opens the same prompt and, on confirm, calls deleteOrder.
                    MessageDialog.show("提示", "是否删除？", "确定", "取消")
                        .setOkButton { _, _ ->
                            viewModel.deleteOrder()
                            // Returning false lets DialogX close the dialog after the click.
                            false
                        }
                }

            }
            "ACCOUNT_MANAGEMENT" -> {
                if (v?.id == R.id.tv_function1) {
                    // Confirming only asks the view model to cancel. Leaving the screen happens
                    // later, in the cancelAccount collector, once a result arrives.
                    MessageDialog.show("提示", "是否注销账号,注销后无法找回", "确定", "取消")
                        .setOkButton { _, _ ->
                            viewModel.cancelAccount()
                            false
                        }
                } else if (v?.id == R.id.tv_function2) {
                    MessageDialog.show("提示", "是否退出？", "确定", "取消")
                        .setOkButton { _, _ ->
                            GlobalCache.clearAllUserInfo()
                            startActivity(
                                Intent(
                                    requireActivity(),
                                    RegisterAndLoginActivity::class.java
                                )
                            )
                            ActivityUtils.finishActivity(MainActivity::class.java)
                            ActivityUtils.finishActivity(SettingCenterActivity::class.java)
                            requireActivity().finish()
                            false
                        }
                }
            }
            "RIGHTS_MANAGEMENT" -> {
                if (v?.id == R.id.tv_function1 || v?.id == R.id.tv_function2) {
                    // Both buttons open this app's system details page, where the user changes
                    // storage or camera permissions.
                    PermissionUtils.launchAppDetailsSettings()
                }
            }
        }
    }
}

/*
 * A single fragment with two buttons serves three settings screens, chosen by a mode string passed
 * in its arguments. The mode sets the button labels in initData and picks what each click does in
 * onClick. Order deletion and account cancellation go through the view model, and the fragment
 * reacts to their results through flows it collects from initData. Logging out and opening
 * permission settings happen directly in the click handler.
 */
package dou.yin.one.view.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.PermissionUtils
import com.fast.mvvm.base.BaseVMFragment
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.PopTip
import dou.yin.one.R
import dou.yin.one.common.GlobalCache
import dou.yin.one.databinding.FragmentMoreFunctionBinding
import dou.yin.one.view.activity.MainActivity
import dou.yin.one.view.activity.RegisterAndLoginActivity
import dou.yin.one.view.activity.SettingCenterActivity
import dou.yin.one.viewmodel.UserInfoViewModel

class MoreFunctionFragment : BaseVMFragment<FragmentMoreFunctionBinding, UserInfoViewModel>(),
    View.OnClickListener {
    companion object {
        /**
         * The type is stored under "FUNCTION_TYPE", the key initData reads back. Only
         * "MORE_SETTINGS", "ACCOUNT_MANAGEMENT" and "RIGHTS_MANAGEMENT" are handled. Any other
         * value leaves the layout's default labels and makes every click do nothing.
         */
        fun newInstance(type: String): MoreFunctionFragment {
            val args = Bundle()
            val fragment = MoreFunctionFragment()
            args.putString("FUNCTION_TYPE", type)
            fragment.arguments = args
            return fragment
        }
    }




    /**
     * This is null until initData reads the arguments, and onClick does nothing while it is null.
     */
    private var mFunctionType: String? = null
    override fun initData(savedInstanceState: Bundle?) {

        // Listeners can be attached before the mode is read because onClick checks the mode on
        // every click.
        mBinding.tvFunction1.setOnClickListener(this)
        mBinding.tvFunction2.setOnClickListener(this)
        mFunctionType = arguments?.getString("FUNCTION_TYPE")
        mFunctionType?.let {
            when (it) {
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
        }

        // Each emission from cancelAccount means the server-side cancellation finished. Only then
        // does the user session get cleared and navigation happen, not when the dialog is
        // confirmed.
        lifecycleScope.launchWhenCreated {
            viewModel.cancelAccount.collect {
                PopTip.show("注销成功")
                GlobalCache.clearAllUserInfo()
                val intent = Intent(requireActivity(), RegisterAndLoginActivity::class.java)
                // This extra is the only difference from the logout path below, which starts the
                // same activity without it.
                intent.putExtra("user_account_state", "cancel_account")
                startActivity(intent)
                // Finishing MainActivity, SettingCenterActivity and the host activity keeps Back
                // from returning to screens that assumed a logged-in user after the cache was
                // cleared.
                ActivityUtils.finishActivity(MainActivity::class.java)
                ActivityUtils.finishActivity(SettingCenterActivity::class.java)
                requireActivity().finish()
            }
        }
        // This shows only a tip per emission; the fragment's labels and state stay unchanged.
        lifecycleScope.launchWhenCreated {
            viewModel.deleteOrder.collect {
                PopTip.show("成功删除")
            }
        }
    }


    override fun onClick(v: View?) {
        mFunctionType?.let {
            when (it) {
                "MORE_SETTINGS" -> {
                    when (v?.id) {
                        // In this mode both buttons trigger the same deleteOrder call, even though
                        // their labels differ.
                        R.id.tv_function1, R.id.tv_function2 -> {
                            MessageDialog.show("提示", "是否删除？", "确定", "取消")
                                .setOkButton { _, _ ->
                                    viewModel.deleteOrder()
                                    false
                                }
                        }
                    }


                }

                "ACCOUNT_MANAGEMENT" -> {
                    when (v?.id) {
                        R.id.tv_function1 -> {
                            // Confirming only starts the request; the result is handled by the
                            // cancelAccount collector in initData.
                            MessageDialog.show("提示", "是否注销账号,注销后无法找回", "确定", "取消")
                                .setOkButton { _, _ ->
                                    viewModel.cancelAccount()
                                    false
                                }
                        }

                        R.id.tv_function2 -> {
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
                }

                "RIGHTS_MANAGEMENT" -> {
                    when (v?.id) {
                        R.id.tv_function1 -> {
                            // Both permission buttons open the same app details screen, where the
                            // user changes permissions; no permission is requested from here.
                            PermissionUtils.launchAppDetailsSettings()
                        }

                        R.id.tv_function2 -> {
                            PermissionUtils.launchAppDetailsSettings()

                        }
                    }
                }
            }
        }

    }

}

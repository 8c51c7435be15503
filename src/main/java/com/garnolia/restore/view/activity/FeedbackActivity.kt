/*
 * Collects up to 200 characters of feedback, shows a live count and sends non-blank text to the
 * view model. Each emission on the view model's feedback stream shows a tip and closes the screen
 * shortly after. The keyboard is shown 300 ms after each start and hidden on each pause, and the
 * title bar's back button just finishes.
 */
package com.garnolia.restore.view.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.KeyboardUtils
import com.fast.mvvm.base.BaseVMActivity
import com.fast.mvvm.utils.DoubleClickUtils
import dou.yin.one.entity.UserInfoBean
import com.garnolia.restore.viewmodel.UserInfoViewModel
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.kongzue.dialogx.dialogs.PopTip
import com.lanriren.xuwei.databinding.ActivityFeedbackBinding
import dou.yin.one.R

class FeedbackActivity : BaseVMActivity<ActivityFeedbackBinding, UserInfoViewModel>(),
    OnTitleBarListener, View.OnClickListener {
    override fun initData(savedInstanceState: Bundle?) {
        mBinding.titleBar.setOnTitleBarListener(this)
        mBinding.apply {
            tvSubmission.setOnClickListener(this@FeedbackActivity)
            editFeedback.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    s?.let {
                        // Deleting inside afterTextChanged fires this watcher again. For example,
                        // pasting up to 250 characters trims the text to 200, and the second pass
                        // finds 200, skips the trim and shows "200/200".
                        if (it.length > 200) {
                            it.delete(200, it.length)
                            PopTip.show("不能超出200字")
                        }
                        tvStrCount.text = "${it.length}/200"
                    }
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

            })
        }
        // Every emission of feedback shows the success tip and closes the screen 1000 ms later,
        // and collection waits while the lifecycle is below CREATED.
        lifecycleScope.launchWhenCreated {
            viewModel.feedback.collect {
                PopTip.show("意见提交成功")
                Handler(Looper.getMainLooper()).postDelayed({
                    finish()
                }, 1000)
            }
        }
    }

    override fun onLeftClick(titleBar: TitleBar?) {
        finish()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_submission -> {
                val editStr = mBinding.editFeedback.text.toString()
                // The blank check runs before the click guard, so blank input always gets the tip
                // and nothing is sent.
                if (editStr.isBlank()) {
                    PopTip.show("意见不能为空请重新输入")
                    return
                }
                if (DoubleClickUtils.isFastDoubleClick()) return
                // Only the content field is filled. The result arrives through the feedback stream
                // collected in initData.
                viewModel.feedback(UserInfoBean(content = editStr))
            }
        }
    }

    override fun onPause() {
        super.onPause()
        KeyboardUtils.hideSoftInput(mBinding.editFeedback)
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, including a return from the background, so it pairs with the
        // hide in onPause.
        Handler(Looper.getMainLooper()).postDelayed({
            KeyboardUtils.showSoftInput(mBinding.editFeedback)
        }, 300)
    }
}

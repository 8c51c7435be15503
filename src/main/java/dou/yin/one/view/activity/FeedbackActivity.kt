/*
 * Collects user feedback text, capped at 200 characters, and sends it through the view model's
 * feedback call. initData wires up the title bar, the submit button and a text watcher that trims
 * overflow and updates the counter. It then collects viewModel.feedback: every emission shows a
 * success tip and closes the page one second later. The keyboard is shown 300 ms after each
 * onStart and hidden on every onPause.
 */
package dou.yin.one.view.activity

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
import com.hjq.bar.TitleBar
import com.kongzue.dialogx.dialogs.PopTip
import dou.yin.one.R
import dou.yin.one.databinding.ActivityFeedbackBinding
import dou.yin.one.entity.UserInfoBean
import dou.yin.one.viewmodel.UserInfoViewModel
import com.hjq.bar.OnTitleBarListener

/**
 * 意见反馈页面
 */
class FeedbackActivity : BaseVMActivity<ActivityFeedbackBinding, UserInfoViewModel>(),
    OnTitleBarListener,
    View.OnClickListener {
    override fun initData(savedInstanceState: Bundle?) {
        mBinding.titleBar.setOnTitleBarListener(this)
        mBinding.tvSubmission.setOnClickListener(this)
        mBinding.editFeedback.let {
            it.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(

                    text: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

                }

                // The Editable is edited in place. Deleting the tail calls this watcher again, and
                // on that second pass the length is 200, so only the counter is updated. For
                // example, pasting up to 230 characters removes indices 200 to 230 and leaves
                // "200/200".
                override fun afterTextChanged(s: Editable?) {
                    s?.apply {
                        if (this.length > 200) {
                            this.delete(200, this.length)
                            PopTip.show("不能超出200字")
                        }
                        mBinding.tvStrCount.text = "${this.length}/200"
                    }
                }
            })
        }
        // Only the fact that something was emitted matters here; the emitted value is ignored. The
        // collector is tied to lifecycleScope, so it stops when the activity is destroyed.
        lifecycleScope.launchWhenCreated {
            viewModel.feedback.collect {
                PopTip.show("意见提交成功")
                // The one-second delay lets the success tip be seen before finish closes the page.
                Handler(Looper.getMainLooper()).postDelayed({
                    finish()
                }, 1000)
            }
        }
    }

    override fun onLeftClick(titleBar: TitleBar?) {
        finish()
    }

    override fun onRightClick(titleBar: TitleBar?) {
        super<OnTitleBarListener>.onRightClick(titleBar)
    }

    override fun onTitleClick(titleBar: TitleBar?) {
        super<OnTitleBarListener>.onTitleClick(titleBar)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tv_submission -> {
                // The blank check returns before isFastDoubleClick is consulted, so an empty
                // submit always shows the warning tip.
                if (mBinding.editFeedback.text.toString().isNullOrBlank()) {
                    PopTip.show("意见不能为空请重新输入")
                    return
                }
                if (DoubleClickUtils.isFastDoubleClick()) {
                    return
                }
                // Only content is filled in on the bean. The text sent is the whole editor
                // contents, which the watcher keeps at 200 characters or fewer.
                viewModel.feedback(
                    UserInfoBean(
                        content = mBinding.editFeedback.text.toString()
                    )
                )
            }
        }
    }

    override fun onPause() {
        super.onPause()
        KeyboardUtils.hideSoftInput(mBinding.editFeedback)
    }

    override fun onStart() {
        super.onStart()
        // The delay gives the editor time to be laid out before the keyboard is requested. It runs
        // again on every return to the foreground.
        Handler(Looper.getMainLooper()).postDelayed({
            KeyboardUtils.showSoftInput(mBinding.editFeedback)
        }, 300)
    }
}

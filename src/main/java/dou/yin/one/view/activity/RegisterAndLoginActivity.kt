/*
 * Runs one screen that handles login, registration and account binding, choosing the mode from the
 * "user_account_state" intent extra (default "login"). initData sets the labels, title, back icon
 * and confirmation field for that mode, and starts collectors on the view model's result flows.
 * onClick checks the phone and password inputs and calls the view-model request that fits the
 * mode. The other option is to relaunch this activity in the opposite mode. A successful register
 * or login stores the user and token and opens MainActivity; a successful bind only stores the
 * user and closes.
 */
package dou.yin.one.view.activity

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.RegexUtils
import com.fast.mvvm.base.BaseVMActivity
import com.fast.mvvm.utils.MMKVUtils
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import dou.yin.one.R
import dou.yin.one.common.GlobalCache
import dou.yin.one.databinding.ActivityRegisterAndLoginBinding
import dou.yin.one.entity.UserInfoBean
import dou.yin.one.viewmodel.UserInfoViewModel

class RegisterAndLoginActivity : BaseVMActivity<ActivityRegisterAndLoginBinding, UserInfoViewModel>(),
    View.OnClickListener, CompoundButton.OnCheckedChangeListener {


    /**
     * Set in initData before any click listener can fire, and read again in onClick to pick which
     * request to send.
     */
    private lateinit var mUserAccountState: String
    private var mUserInfo: UserInfoBean.Info? = null

    override fun initData(savedInstanceState: Bundle?) {
        mBinding.touristModelText.setOnClickListener(this)
        mBinding.registerAndLoginText.setOnClickListener(this)
        mBinding.accountStateText.setOnClickListener(this)
        mBinding.checkbox.setOnCheckedChangeListener(this)
        mUserAccountState = intent.getStringExtra("user_account_state") ?: "login"
        // The confirmation field shows in every state except login and exit_account. confirmPassword is only
        // checked in those same states.
        mBinding.confirmPasswordText.visibility =
            if (mUserAccountState != "login" && mUserAccountState != "exit_account") View.VISIBLE else View.GONE
        mBinding.confirmPasswordInput.visibility =
            if (mUserAccountState != "login" && mUserAccountState != "exit_account") View.VISIBLE else View.GONE

        mBinding.titleBar.setLeftIcon(
            if (mUserAccountState == "cancel_account" || mUserAccountState == "exit_account" || mUserAccountState == "login" || mUserAccountState == "register") {
                null
            } else {
                // Only modes outside the four listed get a back icon, such as "bind_account";
                // tapping it finishes the screen through onLeftClick.
                ContextCompat.getDrawable(this, 2131165344)
            }
        )
        // "exit_account" and "login" share one label, while "register", "cancel_account" and any
        // unknown state fall through to the else string.
        mBinding.registerAndLoginText.text = getString(
            when (mUserAccountState) {
                "bind_account" -> 2131886382
                "exit_account" -> 2131886392
                "login" -> 2131886392
                else -> 2131886401
            }
        )
        // onClick compares this label with the same string id to decide which mode to switch to,
        // so both places must use matching ids.
        mBinding.accountStateText.text =
            getString(if (mUserAccountState == "exit_account" || mUserAccountState == "login") 2131886402 else 2131886376)
        mBinding.titleBar.setTitle(
            when (mUserAccountState) {
                "cancel_account" -> "注册账号"
                "register" -> "注册账号"
                "login" -> "登录"
                "exit_account" -> "登录"
                else -> "绑定账号"
            }
        )
        //给切换文字加下划线
        mBinding.accountStateText.paint.flags = Paint.UNDERLINE_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        // launchWhenCreated collects only while the lifecycle is at least CREATED. Register and
        // login success are handled the same way: cache the user, persist its token under "token",
        // open MainActivity and close this screen.
        lifecycleScope.launchWhenCreated {
            viewModel.userRegister.collect {
                GlobalCache.setUserInfo(it)
                MMKVUtils.INSTANCE.encodeString("token", it.token)
                ActivityUtils.startActivity(Intent(this@RegisterAndLoginActivity, MainActivity::class.java))
                this@RegisterAndLoginActivity.finish()
            }
        }
        lifecycleScope.launchWhenCreated {
            viewModel.userLogin.collect {
                GlobalCache.setUserInfo(it)
                MMKVUtils.INSTANCE.encodeString("token", it.token)
                ActivityUtils.startActivity(Intent(this@RegisterAndLoginActivity, MainActivity::class.java))
                this@RegisterAndLoginActivity.finish()
            }
        }
        // Binding keeps the existing token and opens nothing new; finishing simply returns to the
        // screen that launched this one.
        lifecycleScope.launchWhenCreated {
            viewModel.userBindAccount.collect {
                GlobalCache.setUserInfo(it)
                this@RegisterAndLoginActivity.finish()
            }
        }
        // Without LinkMovementMethod, taps on the checkbox text would not reach the ClickableSpans
        // below.
        mBinding.checkbox.movementMethod = LinkMovementMethod.getInstance()
        // Rebuilt from the plain string each time, so spans are attached to a fresh copy.
        val s =SpannableStringBuilder(mBinding.checkbox.text.toString())
        // The span starts at the first "用" and covers four characters; tapping it opens
        // MoreFunctionActivity showing the user agreement.
        s.setSpan(object :ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                ds.color=ContextCompat.getColor(this@RegisterAndLoginActivity,R.color.black)
                ds.isUnderlineText=true
            }

            override fun onClick(widget: View) {
                startActivity(Intent(this@RegisterAndLoginActivity,MoreFunctionActivity::class.java).apply {
                    putExtra("FUNCTION_TYPE","AGREEMENT")
                    putExtra("AGREEMENT_TYPE","AGREEMENT_TYPE_USER")
                })
            }
        },s.toString().indexOf("用"),s.toString().indexOf("用")+4,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Same pattern as the first span, anchored at the first "隐", and it opens the privacy
        // agreement instead.
        s.setSpan(object :ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                ds.color=ContextCompat.getColor(this@RegisterAndLoginActivity,R.color.black)
                ds.isUnderlineText=true
            }

            override fun onClick(widget: View) {
                startActivity(Intent(this@RegisterAndLoginActivity,MoreFunctionActivity::class.java).apply {
                    putExtra("FUNCTION_TYPE","AGREEMENT")
                    putExtra("AGREEMENT_TYPE","AGREEMENT_TYPE_PRIVACY")
                })
            }
        },s.toString().indexOf("隐"),s.toString().indexOf("隐")+4,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The spanned text has to be set back on the view, or the links never appear.
        mBinding.checkbox.text =s
        mBinding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onTitleClick(titleBar: TitleBar) {
                super.onTitleClick(titleBar)
            }

            override fun onLeftClick(titleBar: TitleBar?) {
                super.onLeftClick(titleBar)
                finish()
            }

            override fun onRightClick(titleBar: TitleBar) {
                super.onRightClick(titleBar)
            }

        })
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            // Guest mode needs no input and skips the agreement checkbox; the device's unique id
            // is sent as the uuid.
            R.id.tvTouristModel -> {
                val uuid = DeviceUtils.getUniqueDeviceId()
                viewModel.registerOrLoginByUUID(UserInfoBean(uuid = uuid))
            }
            R.id.tvAccountState -> {
                //切换注册/登录
                val type = if (mBinding.accountStateText.text.toString() == getString(2131886402)) {
                    "register"
                } else {
                    "login"
                }
                // Opens a fresh instance so initData runs again for the new mode, then finishes
                // the current one so the two screens don't stack.
                startActivity(Intent(this, RegisterAndLoginActivity::class.java).apply { putExtra("user_account_state", type) })
                finish()
            }
            R.id.tvRegisterAndLogin -> {
                // phoneNumberInput holds the phone number, passwordInput the password and
                // confirmPasswordInput its confirmation. All three are trimmed before checking.
                val phoneNum = mBinding.phoneNumberInput.text.toString().trim()
                val password = mBinding.passwordInput.text.toString().trim()
                val confirmPassword = mBinding.confirmPasswordInput.text.toString().trim()
                // The checks run in order and stop at the first failure with a toast. For example,
                // a blank phone field shows one message and sends nothing, even if the password is
                // also blank.
                if (phoneNum.isBlank()) {
                    ToastUtils.showShort(getString(2131886398))
                    return
                }
                if (!RegexUtils.isMobileExact(phoneNum)) {
                    ToastUtils.showShort(getString(2131886397))
                    return
                }
                if (password.isBlank()) {
                    ToastUtils.showShort(getString(2131886399))
                    return
                }
                // Only the login modes require the agreement checkbox; the register and bind paths
                // below do not check it.
                if (mUserAccountState == "login" || mUserAccountState == "exit_account") {
                    if (!mBinding.checkbox.isChecked) {
                        ToastUtils.showShort(getString(2131886407))
                        return
                    }
                    viewModel.userLogin(UserInfoBean(user = phoneNum, password = password))
                } else {
                    // A blank confirmation reuses the toast for a blank password.
                    if (confirmPassword.isBlank()) {
                        ToastUtils.showShort(getString(2131886399))
                        return
                    }
                    // The comparison uses the trimmed values, so "abc " and "abc" count as equal.
                    if (password != confirmPassword) {
                        ToastUtils.showShort(getString(2131886383))
                        return
                    }
                    // Every mode other than login, exit_account and bind_account registers,
                    // including "cancel_account".
                    if (mUserAccountState == "bind_account") {
                        viewModel.userBindAccount(UserInfoBean(user = phoneNum, password = password))
                    } else {
                        viewModel.userRegister(UserInfoBean(user = phoneNum, password = password))
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Hides the soft keyboard whenever the screen loses focus, such as when an agreement page
        // opens.
        KeyboardUtils.hideSoftInput(mBinding.phoneNumberInput)
    }

    override fun onStart() {
        super.onStart()
        // Asks for the keyboard on the phone field 500 ms after each start, including when the
        // user comes back from an agreement page.
        Handler(Looper.getMainLooper()).postDelayed({
            KeyboardUtils.showSoftInput(mBinding.phoneNumberInput)
        },500)
    }

    override fun onCheckedChanged(p0: CompoundButton?, p1: Boolean) {
    }

}

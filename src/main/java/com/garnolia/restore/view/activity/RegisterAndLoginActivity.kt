/*
 * Runs one screen that handles phone registration, login, account binding and guest sign-in by
 * device ID, with the mode taken from the "user_account_state" intent extra. initData uses that
 * mode to set field visibility, labels and title, wires the listeners, makes two parts of the
 * agreement text clickable, and starts collectors on the view model's result flows. onClick checks
 * the typed input and sends a single view model request. The matching flow emission then caches
 * the user, saves the token and opens MainActivity. The mode toggle does not change the screen in
 * place; it relaunches this activity in the other mode.
 */
package com.garnolia.restore.view.activity

import android.annotation.SuppressLint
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
import com.garnolia.restore.common.GlobalCache
import dou.yin.one.entity.UserInfoBean
import com.garnolia.restore.viewmodel.UserInfoViewModel
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.lanriren.xuwei.databinding.ActivityRegisterAndLoginBinding
import dou.yin.one.R
import kotlinx.coroutines.flow.merge

/**
 * Implements the click and checked-change listeners itself, so initData registers this instance on
 * the views.
 */
class RegisterAndLoginActivity : BaseVMActivity<ActivityRegisterAndLoginBinding, UserInfoViewModel>(),
    View.OnClickListener,
    CompoundButton.OnCheckedChangeListener {

    /**
     * 用户账号状态
     * */
    private lateinit var mUserAccountState: String

    /**
     * Must run before any click, because onClick reads the lateinit mUserAccountState that is
     * first assigned here.
     */
    @SuppressLint("MissingPermission")
    override fun initData(savedInstanceState: Bundle?) {
        mBinding.touristModelText.setOnClickListener(this)
        mBinding.registerAndLoginText.setOnClickListener(this)
        mBinding.accountStateText.setOnClickListener(this)

        mBinding.checkbox.setOnCheckedChangeListener(this)

        // A missing extra means "login". Any value other than "login" or "exit_account" is treated
        // as a registration-style mode below, and "bind_account" gets its own button text, title
        // and validation branch.
        mUserAccountState = intent.getStringExtra("user_account_state") ?: "login"

        // Example: in "register" mode both confirm-password views are VISIBLE; in "login" or
        // "exit_account" mode both are GONE, and onClick then skips the confirm checks.
        mBinding.confirmPasswordText.visibility =
            if (mUserAccountState == "login" || mUserAccountState == "exit_account") View.GONE else View.VISIBLE
        mBinding.confirmPasswordInput.visibility =
            if (mUserAccountState == "login" || mUserAccountState == "exit_account") View.GONE else View.VISIBLE

        // The agreement checkbox is shown, and enforced in onClick, in every state except
        // bind_account.
        mBinding.checkbox.visibility = if (mUserAccountState == "bind_account") View.GONE else View.VISIBLE

        // Example: "bind_account" shows text_determine_binding, "exit_account" shows text_login,
        // and "register" or "cancel_account" shows text_register_and_login.
        mBinding.registerAndLoginText.text = getString(
            when (mUserAccountState) {
                "bind_account" -> R.string.text_determine_binding
                "login", "exit_account" -> R.string.text_login
                else -> R.string.text_register_and_login
            }
        )

        // The toggle label names the other state; onClick compares it with text_registered_account.
        mBinding.accountStateText.text = getString(
            if (mUserAccountState == "login" || mUserAccountState == "exit_account") R.string.text_registered_account
            else R.string.text_already_have_account
        )

        // Only "cancel_account" and "register" get the registration title, only "login" and
        // "exit_account" get the login title, and every other value, including "bind_account",
        // gets the binding title.
        mBinding.titleBar.setTitle(
            when (mUserAccountState) {
                "cancel_account", "register" -> "注册账号"
                "login", "exit_account" -> "登录"
                else -> "绑定账号"
            }
        )

        //添加下划线
        mBinding.accountStateText.paint.flags = Paint.UNDERLINE_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG

        // All four result flows do the same thing: cache the user, store the token under "token",
        // open MainActivity and close this screen.
        lifecycleScope.launchWhenCreated {
            // launchWhenCreated collects only while the lifecycle is at least CREATED and ends
            // with lifecycleScope. Because finish runs right after startActivity, Back from
            // MainActivity does not come back to this screen.
            viewModel.userRegister.collect {
                GlobalCache.setUserInfo(it)
                MMKVUtils.INSTANCE.encodeString("token", it.token)

                ActivityUtils.startActivity(Intent(this@RegisterAndLoginActivity, MainActivity::class.java))
                finish()
            }
        }

        lifecycleScope.launchWhenCreated {
            // Login and guest sign-in results share one collector, so a result from either request
            // leads to the same navigation.
            merge(viewModel.userLogin, viewModel.registerOrLoginByUUID).collect {
                GlobalCache.setUserInfo(it)
                MMKVUtils.INSTANCE.encodeString("token", it.token)

                ActivityUtils.startActivity(Intent(this@RegisterAndLoginActivity, MainActivity::class.java))
                finish()
            }
        }

        lifecycleScope.launchWhenCreated {
            viewModel.userBindAccount.collect {
                GlobalCache.setUserInfo(it)
                MMKVUtils.INSTANCE.encodeString("token", it.token)

                ActivityUtils.startActivity(Intent(this@RegisterAndLoginActivity, MainActivity::class.java))
                finish()
            }
        }

        // 同意隐私政策
        mBinding.checkbox.movementMethod = LinkMovementMethod.getInstance()
        // Rebuilds the label from its plain string, so any spans the checkbox text already had are
        // dropped before the two clickable spans are added.
        val spannableString = SpannableStringBuilder(mBinding.checkbox.text.toString())

        // The span starts at the first occurrence of that character and covers four characters.
        // Example: an index of 5 gives the range 5 to 9, end exclusive.
        val indexUserAgreement = spannableString.toString().indexOf("用")
        spannableString.setSpan(
            object : ClickableSpan() {
                override fun onClick(view: View) {
                    val intent = Intent(this@RegisterAndLoginActivity, MoreFunctionActivity::class.java)
                    intent.putExtra("FUNCTION_TYPE", "AGREEMENT")
                    intent.putExtra("AGREEMENT_TYPE", "AGREEMENT_TYPE_USER")
                    startActivity(intent)
                }

                override fun updateDrawState(ds: TextPaint) {
                    // Replaces the default link styling with black underlined text; this runs each
                    // time the span is drawn.
                    ds.color = ContextCompat.getColor(this@RegisterAndLoginActivity, R.color.black)
                    ds.isUnderlineText = true
                }
            },
            indexUserAgreement,
            indexUserAgreement + 4,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Uses the same four-character rule, from the first occurrence of this character, and
        // opens the privacy variant of the agreement screen.
        val indexPrivateAgreement = spannableString.toString().indexOf("隐")
        spannableString.setSpan(
            object : ClickableSpan() {
                override fun onClick(view: View) {
                    val intent = Intent(this@RegisterAndLoginActivity, MoreFunctionActivity::class.java)
                    intent.putExtra("FUNCTION_TYPE", "AGREEMENT")
                    intent.putExtra("AGREEMENT_TYPE", "AGREEMENT_TYPE_PRIVACY")
                    startActivity(intent)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = ContextCompat.getColor(this@RegisterAndLoginActivity, R.color.black)
                    ds.isUnderlineText = true
                }
            },
            indexPrivateAgreement,
            indexPrivateAgreement + 4,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // The spans only take effect once the built text is assigned here. The LinkMovementMethod
        // set earlier is what lets taps reach the ClickableSpan handlers.
        mBinding.checkbox.text = spannableString

        // The left title-bar button closes this screen without sending any request.
        mBinding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar?) {
                super.onLeftClick(titleBar)
                finish()
            }
        })
    }

    /**
     * Dispatches on view ID. A view whose ID matches no branch does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvTouristModel -> {
                // Guest mode skips all input checks and sends only the device ID. Its result
                // arrives through the merged login collector.
                val uuid = DeviceUtils.getUniqueDeviceId()
                viewModel.registerOrLoginByUUID(UserInfoBean(uuid = uuid))
            }

            R.id.tvRegisterAndLogin -> {
                val phoneNumber = mBinding.phoneNumberInput.text.toString().trim()
                val password = mBinding.passwordInput.text.toString().trim()
                // Outside login and exit_account, the confirm-password field is read as the repeated
                // password.
                val confirmPassword = mBinding.confirmPasswordInput.text.toString().trim()
                // The checks run in a fixed order and stop at the first failure with a toast:
                // empty phone, phone failing isMobileExact, then empty password.
                if (phoneNumber.isBlank()) {
                    ToastUtils.showShort(getString(R.string.text_please_enter_phone_number))
                    return
                }
                if (!RegexUtils.isMobileExact(phoneNumber)) {
                    ToastUtils.showShort(getString(R.string.text_please_correct_phone_number))
                    return
                }
                if (password.isBlank()) {
                    ToastUtils.showShort(getString(R.string.text_pleast_enter_password))
                    return
                }

                if (mUserAccountState != "login" && mUserAccountState != "exit_account") {
                    if (confirmPassword.isBlank()) {
                        ToastUtils.showShort(getString(R.string.text_pleast_enter_password))
                        return
                    }
                    if (password != confirmPassword) {
                        ToastUtils.showShort(getString(R.string.text_double_enter_password_inconsistent))
                        return
                    }

                    // Binding does not check the agreement box, which matches initData hiding the
                    // checkbox in "bind_account" mode.
                    if (mUserAccountState == "bind_account") {
                        viewModel.userBindAccount(UserInfoBean(user = phoneNumber, password = password))
                    } else {
                        if (!mBinding.checkbox.isChecked) {
                            ToastUtils.showShort(getString(R.string.text_selected_agreement))
                            return
                        }
                        viewModel.userRegister(UserInfoBean(user = phoneNumber, password = password))
                    }

                } else {
                    // Login and exit_account, like register, need the agreement box ticked
                    // before the request is sent.
                    if (!mBinding.checkbox.isChecked) {
                        ToastUtils.showShort(getString(R.string.text_selected_agreement))
                        return
                    }

                    viewModel.userLogin(UserInfoBean(user = phoneNumber, password = password))
                }
            }

            R.id.tvAccountState -> {
                // Defaults to "login". It becomes "register" only when the toggle currently shows
                // text_registered_account, which initData sets in login and exit_account modes.
                var accountState = "login"

                // 用户账号状态转化为该界面的状态
                if (mBinding.accountStateText.text.toString() == getString(R.string.text_registered_account)) {
                    accountState = "register"
                }

                // Starts a fresh instance in the new mode and finishes this one, so initData runs
                // again and sets up every view from scratch.
                startActivity(Intent(this, RegisterAndLoginActivity::class.java).apply {
                    putExtra(
                        "user_account_state",
                        accountState
                    )
                })

                finish()
            }
        }
    }

    /**
     * Does nothing; the agreement is read from checkbox.isChecked only when the user submits.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
    }

    override fun onPause() {
        super.onPause()
        // Hides the keyboard whenever the screen leaves the foreground, for example while an
        // agreement page opened from a span is showing.
        KeyboardUtils.hideSoftInput(mBinding.phoneNumberInput)
    }

    override fun onStart() {
        super.onStart()
        // Shows the keyboard for the phone field 500 ms after every onStart, so it appears again
        // after returning from another screen.
        Handler(Looper.getMainLooper()).postDelayed({
            KeyboardUtils.showSoftInput(
                mBinding.phoneNumberInput
            )
        }, 500)
    }
}

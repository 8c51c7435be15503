// Stand-in for com.fast.mvvm.base.BaseVMActivity of the small MVVM base library com.fast.mvvm
// (not served by any registry): a BaseActivity with a view model, its loading dialog and messages.
package com.fast.mvvm.base

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.fast.mvvm.event.Message
import com.kongzue.dialogx.dialogs.PopTip
import com.kongzue.dialogx.dialogs.WaitDialog

abstract class BaseVMActivity<VB : ViewBinding, VM : BaseViewModel> : BaseActivity<VB>() {

    @Suppress("UNCHECKED_CAST")
    val viewModel: VM by lazy {
        ViewModelProvider(this).get(typeArgument(javaClass, BaseViewModel::class.java)) as VM
    }

    /** Called for each message the view model sends; by default it is shown to the user. */
    open fun repMsgEvent(msg: Message) {
        msg.msg?.let { PopTip.show(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.loading.observe(this) { text ->
            if (text != null) WaitDialog.show(text) else WaitDialog.dismiss()
        }
        lifecycleScope.launchWhenStarted {
            for (msg in viewModel.messages) repMsgEvent(msg)
        }
    }
}

// Stand-in for com.fast.mvvm.base.BaseVMFragment of the small MVVM base library com.fast.mvvm
// (not served by any registry): a BaseFragment with a view model, its loading dialog and messages.
package com.fast.mvvm.base

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.kongzue.dialogx.dialogs.PopTip
import com.kongzue.dialogx.dialogs.WaitDialog

abstract class BaseVMFragment<VB : ViewBinding, VM : BaseViewModel> : BaseFragment<VB>() {

    @Suppress("UNCHECKED_CAST")
    val viewModel: VM by lazy {
        ViewModelProvider(this).get(typeArgument(javaClass, BaseViewModel::class.java)) as VM
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.loading.observe(viewLifecycleOwner) { text ->
            if (text != null) WaitDialog.show(text) else WaitDialog.dismiss()
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            for (msg in viewModel.messages) msg.msg?.let { PopTip.show(it) }
        }
        super.onViewCreated(view, savedInstanceState)
    }
}

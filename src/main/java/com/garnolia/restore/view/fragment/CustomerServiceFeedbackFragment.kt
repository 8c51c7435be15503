/*
 * Shows the app version and opens the customer service web screen or the feedback screen when the
 * matching text view is tapped. The fragment is its own click listener: initData registers it on
 * both views, and onClick dispatches by view id.
 */
package com.garnolia.restore.view.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.AppUtils
import com.fast.mvvm.base.BaseFragment
import com.garnolia.restore.view.activity.FeedbackActivity
import com.garnolia.restore.view.activity.H5WebViewActivity
import com.lanriren.xuwei.databinding.FragmentCustomerServiceFeedbackBinding
import dou.yin.one.R

class CustomerServiceFeedbackFragment : BaseFragment<FragmentCustomerServiceFeedbackBinding>(),
    View.OnClickListener {

    companion object {
        fun newInstance(type: String?): CustomerServiceFeedbackFragment {
            val fragment = CustomerServiceFeedbackFragment()
            val args = Bundle()
            args.putString("FUNCTION_TYPE", type)
            fragment.arguments = args
            return fragment
        }
    }

    private var mUrl: String? = null

    override fun initData(savedInstanceState: Bundle?) {
        mBinding.tvOnlineCustomerService.setOnClickListener(this)
        mBinding.tvFeedback.setOnClickListener(this)

        // Shown as "版本:V" followed by the app version name.
        mBinding.tvVersion.text = "版本:V${AppUtils.getAppVersionName()}"


    }

    /**
     * A null view or any id other than the two registered ones does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_online_customer_service -> {
                // The intent carries no extras, so this screen passes H5WebViewActivity no URL.
                startActivity(Intent(requireActivity(), H5WebViewActivity::class.java))
            }
            R.id.tv_feedback -> {
                startActivity(Intent(requireActivity(), FeedbackActivity::class.java))
            }
        }
    }
}

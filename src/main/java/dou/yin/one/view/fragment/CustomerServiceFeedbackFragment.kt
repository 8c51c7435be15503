/*
 * Shows the app version and opens the online customer service page or the feedback screen when the
 * matching text view is tapped. initData registers the fragment as the click listener, and onClick
 * chooses the screen by view id.
 */
package dou.yin.one.view.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.AppUtils
import com.fast.mvvm.base.BaseFragment
import dou.yin.one.R
import dou.yin.one.databinding.FragmentCustomerServiceFeedbackBinding
import dou.yin.one.view.activity.FeedbackActivity
import dou.yin.one.view.activity.H5WebViewActivity

class CustomerServiceFeedbackFragment : BaseFragment<FragmentCustomerServiceFeedbackBinding>(),
    View.OnClickListener {

    companion object {
        /**
         * Takes no parameters and sets no arguments bundle.
         */
        fun newInstance(): CustomerServiceFeedbackFragment {
            return CustomerServiceFeedbackFragment()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        mBinding.tvOnlineCustomerService.setOnClickListener(this)
        mBinding.tvFeedback.setOnClickListener(this)
        // The version name is read from AppUtils each time initData runs and follows the label
        // prefix.
        mBinding.tvVersion.text = "版本:V${AppUtils.getAppVersionName()}"
    }

    /**
     * Only tvOnlineCustomerService and tvFeedback are given this listener; any other id falls
     * through the when and does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_online_customer_service -> {
                // The activity is started with a bare intent that carries no extras.
                startActivity(Intent(requireActivity(), H5WebViewActivity::class.java))
            }
            R.id.tv_feedback -> {
                startActivity(Intent(requireActivity(), FeedbackActivity::class.java))
            }
        }
    }
}

/*
 * Lists each installed package's Android/data folder together with whether a persisted read grant
 * covers its tree. A tap opens the folder picker at that folder. The list is built on the IO
 * dispatcher: each package name is turned into a folder uri and its grant is checked, and the
 * finished list reaches the adapter on Main. A tap stores the row index in mPosition before the
 * picker opens. onActivityResult needs that index to persist the returned tree and recheck that
 * one row.
 */
package com.garnolia.restore.view.activity

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fast.mvvm.base.BaseActivity
import com.garnolia.restore.entity.PackageInfo
import com.garnolia.restore.utils.PermissionsTools
import com.garnolia.restore.utils.UriTools
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.lanriren.xuwei.databinding.ActivityPkgMagrBinding
import com.lanriren.xuwei.databinding.ItemPkgInfoBinding
import dou.yin.one.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Lists the app folders under Android/data with their grant state. A tap opens the folder picker
 * at that folder (Android 13 grants each folder on its own).
 */
class PackagerManagerActivity : BaseActivity<ActivityPkgMagrBinding>() {

    private val mAdapter = PkgInfoAdapter()
    /**
     * -1 means no row has been tapped yet. The result handler ignores any index that falls outside
     * the adapter's current data.
     */
    private var mPosition = -1

    override fun initData(savedInstanceState: Bundle?) {
        mBinding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) {
                finish()
            }
        })
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = mAdapter.apply {
            // The position is recorded before the picker starts, because the result arrives
            // separately in onActivityResult and this field is the only link back to the row.
            setOnItemClickListener { _, _, position ->
                mPosition = position
                PermissionsTools.goApplyUriPermissionPage(
                    data[position].uri.toString(),
                    activity = this@PackagerManagerActivity
                )
            }
        }
        // Listing packages and checking grants stay off the main thread. The adapter is touched
        // only after the switch back to Main below.
        lifecycleScope.launch(Dispatchers.IO) {
            val list = UriTools.getAppInfoPackages().map { info ->
                val uri = with(UriTools) {
                    "/storage/emulated/0/Android/data/${info.packageName}".pathToUri()
                }
                // isGranted is a snapshot taken at load time. Afterwards only the tapped row is
                // refreshed, after a picker result.
                PackageInfo(
                    info.packageName,
                    uri,
                    PermissionsTools.isGrantedUriPermission(uri, this@PackagerManagerActivity),
                    info.applicationInfo?.loadIcon(packageManager)
                )
            }
            withContext(Dispatchers.Main) {
                mAdapter.setList(list)
            }
        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Four conditions must all hold: the picker's request code, an OK result, a returned uri,
        // and a row index that is still valid.
        if (requestCode == PermissionsTools.REQUEST_CODE_URI_PERMISSION && resultCode == RESULT_OK
            && data?.data != null && mPosition in mAdapter.data.indices
        ) {
            // The grant is persisted first, so the recheck just below can already find it among
            // the app's uri permissions.
            with(UriTools) { data.saveTreeUri(this@PackagerManagerActivity) }
            // The user may pick another folder than the one offered, so the row is checked again.
            val item = mAdapter.data[mPosition]
            item.isGranted = PermissionsTools.isGrantedUriPermission(item.uri, this)
            mAdapter.notifyItemChanged(mPosition)
        }
    }

    inner class PkgInfoAdapter :
        BaseQuickAdapter<PackageInfo, BaseViewHolder>(R.layout.item_pkg_info) {
        /**
         * Each row is rebuilt from its item. Changing isGranted and calling notifyItemChanged is
         * what redraws the state icon.
         */
        override fun convert(holder: BaseViewHolder, item: PackageInfo) {
            ItemPkgInfoBinding.bind(holder.itemView).apply {
                ivAppIcon.setImageDrawable(item.loadIcon)
                tvPkgName.text = item.pkgName
                // Selected shows the granted state.
                ivState.isSelected = item.isGranted
            }
        }
    }
}

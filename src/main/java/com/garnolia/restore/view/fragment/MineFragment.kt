/*
 * Shows the signed-in user's account and membership labels above a four-column grid of files kept
 * in app-named folders under DCIM/Camera and Downloads. initData wires the click listeners and
 * then scans the picture, video, audio and document folders on an IO coroutine. The scan builds
 * one flat list in which each non-empty folder gets a header item (itemType 0) followed by its
 * files (types 1 to 4), and that list goes to HistoryAdapter on the main thread. onResume reloads
 * the user labels from GlobalCache and asks the view model for the VIP switch, whose flow shows or
 * hides the open-VIP entry. Tapping a file opens it, and tapping its checkbox toggles that item's
 * checked flag.
 */
package com.garnolia.restore.view.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import coil.ImageLoader
import coil.decode.VideoFrameDecoder
import coil.load
import coil.request.videoFrameMillis
import coil.transform.RoundedCornersTransformation
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fast.mvvm.base.BaseVMFragment
import com.garnolia.restore.common.GlobalCache
import com.garnolia.restore.entity.FileBean
import dou.yin.one.entity.LiveDataBusBean
import dou.yin.one.entity.UserInfoBean
import com.garnolia.restore.ext.formatSeconds
import com.garnolia.restore.ext.openFile
import com.garnolia.restore.ext.setTextViewGradient
import com.garnolia.restore.view.activity.RegisterAndLoginActivity
import com.garnolia.restore.view.activity.SettingCenterActivity
import com.garnolia.restore.view.activity.VipCenterActivity
import com.garnolia.restore.viewmodel.UserInfoViewModel
import com.garnolia.restore.widget.GridSpacingItemDecoration
import com.lanriren.xuwei.databinding.FragmentMyBinding
import dou.yin.one.R
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.DebugLog

class MineFragment : BaseVMFragment<FragmentMyBinding, UserInfoViewModel>(),
    View.OnClickListener, OnItemClickListener, OnItemChildClickListener {

    /**
     * Filled in onResume from GlobalCache; while it is null the user labels keep their layout text
     * and a tap on the account label does nothing.
     */
    private var mUserInfoBean: UserInfoBean.Info? = null
    companion object {
        fun newInstance() = MineFragment()
    }

    /**
     * Created together with the fragment and attached once in initData, so rescans replace its
     * data rather than the adapter.
     */
    val mAdapter = HistoryAdapter()
    /**
     * Listeners must be set and the adapter attached before the scan coroutine calls setList on
     * it.
     */
    @SuppressLint("MissingPermission")
    override fun initData(savedInstanceState: Bundle?) {
        mBinding.ivSetting.setOnClickListener(this)
        mBinding.tvOpenVip.setOnClickListener(this)
        mBinding.tvUserAccount.setOnClickListener(this)
        mBinding.tvOpenNow.setOnClickListener(this)
        mBinding.tvVipDescription.setTextViewGradient(
            Color.parseColor("#F9D8AE"),
            Color.parseColor("#EBB428")
        )


        // Four columns per row; the span lookup set after the scan makes header items fill a whole
        // row.
        mBinding.recyclerView.layoutManager =
            GridLayoutManager(requireActivity(), 4, LinearLayoutManager.VERTICAL, false)
        mBinding.recyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener(this)
        mAdapter.setOnItemChildClickListener(this)
        // Only the checkbox is registered as a child view, so onItemChildClick fires for checkbox
        // taps while taps elsewhere on the item reach onItemClick.
        mAdapter.addChildClickViewIds(R.id.checkbox)
        mBinding.recyclerView.addItemDecoration(GridSpacingItemDecoration(10))
        // Written only on the IO coroutine and read only after the switch to Main, so the two
        // threads never touch it at the same time.
        val history = ArrayList<FileBean>()
        lifecycleScope.launch(Dispatchers.IO) {
            // Pictures and videos are read under DCIM/Camera/<package name>, while audio and
            // documents are read under Downloads/<package name>.
            val path = PathUtils.getExternalDcimPath() + "/Camera/" + com.blankj.utilcode.util.AppUtils.getAppPackageName()
            val docPath = PathUtils.getExternalDownloadsPath() + "/" + com.blankj.utilcode.util.AppUtils.getAppPackageName()

            // also hands back the same list, so the header is added only when the folder has files
            // and then forEach appends those files after it; an empty folder adds nothing.
            FileUtils.listFilesInDir("/" + path + "/PICTURE/").also {
                if (it.isNotEmpty()) {
                    history.add(
                        FileBean(
                            groupType = "图片",
                            itemType = 0
                        )
                    )
                }
            }.forEach {
                history.add(
                    FileBean(
                        fileName = it.name,
                        filePath = it.canonicalPath,
                        itemType = 1
                    )
                )
            }
            // Same header-then-files pattern as the picture folder, with video items tagged
            // itemType 2.
            FileUtils.listFilesInDir("/" + path + "/VIDEO/").also {
                if (it.isNotEmpty()) {
                    history.add(
                        FileBean(
                            groupType = "视频",
                            itemType = 0
                        )
                    )
                }
            }.forEach {
                history.add(
                    FileBean(
                        fileName = it.name,
                        filePath = it.canonicalPath,
                        itemType = 2
                    )
                )
            }

            // Audio files get itemType 3, and each one is opened once here to read its duration,
            // so binding never has to touch the file.
            FileUtils.listFilesInDir("/" + docPath + "/AUDIO/").also {
                if (it.isNotEmpty()) {
                    history.add(
                        FileBean(
                            groupType = "音频",
                            itemType = 0
                        )
                    )
                }
            }.forEach { file ->
                val mmr = MediaMetadataRetriever()
                // The retriever is released in finally, so it is freed even when setDataSource
                // throws; a file without duration metadata, or one it cannot read, gets 0L.
                val duration = try {
                    mmr.setDataSource(file.canonicalPath)
                    mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong()
                        ?: 0L
                } catch (e: Exception) {
                    0L
                } finally {
                    mmr.release()
                }
                // The raw METADATA_KEY_DURATION value, which Android gives in milliseconds, is
                // passed through formatSeconds and kept as display text.
                history.add(
                    FileBean(
                        fileName = file.name,
                        filePath = file.canonicalPath,
                        itemType = 3,
                        duration = duration.formatSeconds()
                    )
                )
            }
            FileUtils.listFilesInDir("/" + docPath + "/FILE/").also {
                if (it.isNotEmpty()) {
                    history.add(
                        FileBean(
                            groupType = "文档",
                            itemType = 0
                        )
                    )
                }
            }.forEach {
                // The suffix is the text after the last dot, so "report.pdf" gives "pdf"; a name
                // with no dot gives lastIndexOf -1, then +1 = 0, so the whole name becomes the
                // suffix.
                history.add(
                    FileBean(
                        fileName = it.name,
                        filePath = it.canonicalPath,
                        itemType = 4,
                        suffix = it.name.substring(it.name.lastIndexOf(".") + 1)
                    )
                )
            }
            // The adapter and inflated views must be touched on the UI thread, hence the switch
            // before setList.
            withContext(Dispatchers.Main) {
                mAdapter.setList(history)
                // The empty view appears only when history has no items; its button posts a
                // SPECIFY_POSITION event on LiveEventBus for whichever listener handles it.
                mAdapter.setEmptyView(
                    LayoutInflater.from(requireActivity()).inflate(R.layout.common_empty_layout, null, false).apply {
                        this.findViewById<AppCompatTextView>(R.id.tv_go_and_have_a_look).run {
                            visibility = View.VISIBLE
                            setOnClickListener {
                                LiveEventBus.get(LiveDataBusBean::class.java).post(LiveDataBusBean("SPECIFY_POSITION"))
                            }
                        }

                    })
                // A header (viewType 0) takes all 4 spans and fills its row, while every file
                // takes 1 span, so up to four files sit side by side under each header.
                mAdapter.setGridSpanSizeLookup { gridLayoutManager, viewType, position ->
                    if (viewType==0){
                        4
                    }else{
                        1
                    }
                }
            }

        }
        // Runs while the fragment is at least created; the view model is asked to refresh this
        // state on each onResume.
        lifecycleScope.launchWhenCreated {
            viewModel.vipState.collect { vipConfig ->
                mBinding.tvOpenVip.visibility = if (vipConfig.vip_switch) View.VISIBLE else View.GONE
            }
        }
    }


    /**
     * The itemType set during the scan picks one of these five layouts, and convert fills in the
     * views for each type.
     */
    inner class HistoryAdapter : BaseMultiItemQuickAdapter<FileBean, BaseViewHolder>() {
        init {
            addItemType(0, R.layout.item_mine_head)
            addItemType(1, R.layout.item_mine_content_picture)
            addItemType(2, R.layout.item_mine_content_video)
            addItemType(3, R.layout.item_mine_content_audio)
            addItemType(4, R.layout.item_mine_content_doc)
        }

        override fun convert(holder: BaseViewHolder, item: FileBean) {
            when (holder.itemViewType) {
                0 -> {
                    holder.setText(R.id.tv_head, item.groupType)
                }
                1 -> {
                    holder.getView<AppCompatCheckBox>(R.id.checkbox).isChecked = item.isChecked
                    // The image is loaded from the file path with a 100 ms crossfade, because the
                    // second call sets the duration. The corners are rounded by 5 dp, converted to
                    // pixels.
                    holder.getView<AppCompatImageView>(R.id.iv_picture).load(item.filePath) {
                        crossfade(true)
                        crossfade(100)
                        transformations(RoundedCornersTransformation(com.blankj.utilcode.util.ConvertUtils.dp2px(5f).toFloat()))
                    }

                }
                2 -> {
                    holder.getView<AppCompatCheckBox>(R.id.checkbox).isChecked = item.isChecked
                    val imageView = holder.getView<AppCompatImageView>(R.id.iv_picture)
                    // Loader able to decode a frame of the video as thumbnail
                    val videoLoader = ImageLoader.Builder(imageView.context)
                        .components { add(VideoFrameDecoder.Factory()) }
                        .build()
                    imageView.load(item.filePath, videoLoader) {
                        crossfade(true)
                        crossfade(100)
                        // The frame is taken at 1 second into the video.
                        videoFrameMillis(1000L)
                        transformations(RoundedCornersTransformation(com.blankj.utilcode.util.ConvertUtils.dp2px(5f).toFloat()))
                    }
                }
                3 -> {
                    holder.getView<AppCompatCheckBox>(R.id.checkbox).isChecked = item.isChecked
                    // Shows the duration text computed during the scan; it is 0 formatted when no
                    // metadata could be read.
                    holder.setText(R.id.tvAudioDuration,item.duration)
                }
                4 -> {
                    holder.getView<AppCompatCheckBox>(R.id.checkbox).isChecked = item.isChecked
                    // Shows the extension text derived in the scan in place of a preview.
                    holder.setText(R.id.tv_doc,item.suffix)
                }
            }
        }
    }

    /**
     * Only the settings icon, account label and open-now button are handled here.
     */
    override fun onClick(v: View?) {
        when(v?.id){
            R.id.iv_setting->{
                startActivity(Intent(requireActivity(),SettingCenterActivity::class.java))
            }
            R.id.tv_user_account->{
                // A bind flow starts only when user info exists and needBindUser is true;
                // otherwise the tap is ignored.
                mUserInfoBean?.apply {
                    //进入到绑定手机号
                    if (this.needBindUser){
                    val intent=   Intent(requireActivity(),RegisterAndLoginActivity::class.java).apply {
                            // This extra tells RegisterAndLoginActivity to run its bind-account
                            // flow instead of a plain login.
                            putExtra("user_account_state","bind_account")
                        }
                        startActivity(intent)
                    }
                }
            }
            R.id.tv_open_now->{
                startActivity(Intent(requireActivity(),VipCenterActivity::class.java))
            }
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The item's flag is flipped in place, then setData at the same position rebinds that row
        // so convert shows the new checkbox state.
        mAdapter.data[position].apply {
            this.isChecked=!this.isChecked
            mAdapter.setData(position,this)
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Header items carry no file path, so taps on them are ignored.
        if (mAdapter.data[position].itemType==0)return
        mAdapter.data[position].filePath.openFile()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so changes made in the login, settings or VIP screens show up
        // when the user comes back.
        mUserInfoBean = GlobalCache.getUserInfo()?.info
        mUserInfoBean?.apply {
            // Shows uuid, or user when uuid is null.
            mBinding.tvUserName.text=this.uuid?:this.user
            // The bind prompt takes priority over membership, so a VIP user who still needs
            // binding sees the bind label.
            mBinding.tvUserAccount.text = if (this.needBindUser){
                "绑定手机号"
            } else{
                if (!this.isVip) {
                    "普通会员"
                } else{
                    "VIP会员"
                }
            }
            mBinding.tvOpenNow.text = if (!this.isVip) {
                "立即开通"
            } else {
                "已开通会员"
            }

        }
        // The result comes back through the vipState collector started in initData.
        viewModel.getVipSwitchState()
        DebugLog.d("userinfo:" + mUserInfoBean)
    }
}

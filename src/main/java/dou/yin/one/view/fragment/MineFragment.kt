/*
 * Shows the cached user's name, account label and membership button, and lists the files stored
 * under the app's DCIM/Camera and Downloads folders in a four-column grid grouped as pictures,
 * videos, audio and documents. initData wires the click listeners and scans the four directories
 * on an IO coroutine. It builds one flat list in which each non-empty group starts with a header
 * row (item type 0), then hands that list to HistoryAdapter on the main thread. onResume reads
 * GlobalCache.userInfo into mUserInfoBean, which onClick later checks, and asks the view model for
 * the VIP switch state that the collector started in initData applies to llVipLayout.
 */
package dou.yin.one.view.fragment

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

import coil.ImageLoader
import coil.decode.VideoFrameDecoder
import coil.load
import coil.request.videoFrameMillis
import coil.transform.RoundedCornersTransformation

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fast.mvvm.base.BaseVMFragment
import com.garnolia.restore.widget.GridSpacingItemDecoration
import com.jeremyliao.liveeventbus.LiveEventBus

import dou.yin.one.R
import dou.yin.one.common.GlobalCache
import dou.yin.one.databinding.FragmentMyBinding
import dou.yin.one.entity.FileBean
import dou.yin.one.entity.LiveDataBusBean
import dou.yin.one.entity.UserInfoBean
import dou.yin.one.ext.formatSeconds
import dou.yin.one.ext.openFile
import dou.yin.one.ext.setTextViewGradient
import dou.yin.one.view.activity.RegisterAndLoginActivity
import dou.yin.one.view.activity.SettingCenterActivity
import dou.yin.one.view.activity.VipCenterActivity
import dou.yin.one.viewmodel.UserInfoViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import logging.DebugLog

class MineFragment : BaseVMFragment<FragmentMyBinding, UserInfoViewModel>(), View.OnClickListener,OnItemClickListener, OnItemChildClickListener{

    /**
     * Filled in onResume from GlobalCache; while it is null (no cached user or info), the account
     * click does nothing and the user labels keep their layout text.
     */
    private var mUserInfoBean: UserInfoBean.Info? =null
    /**
     * Inner class instance, so it can only be created with this fragment; initData attaches it to
     * the grid, and the item-click handlers index into its data.
     */
    var mAdapter = HistoryAdapter()
    companion object {
        fun newInstance(): MineFragment {
            return MineFragment()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        mBinding.ivSetting.setOnClickListener(this)
        mBinding.tvOpenVip.setOnClickListener(this)
        mBinding.tvUserAccount.setOnClickListener(this)
        mBinding.tvOpenNow.setOnClickListener(this)
        mBinding.tvVipDescription.setTextViewGradient( Color.parseColor("#F9D8AE"), Color.parseColor("#EBB428"))

        // Four columns; the span lookup set after loading relies on this count to make header rows
        // full width.
        mBinding.recyclerView.layoutManager = GridLayoutManager(requireActivity(), 4, GridLayoutManager.VERTICAL, false)
        mBinding.recyclerView.adapter=mAdapter
        mBinding.recyclerView.addItemDecoration(GridSpacingItemDecoration(10))
        // Appended to only inside the IO coroutine and passed to the adapter once every group has
        // been scanned, so the grid never sees a half-built list.
        val list = ArrayList<FileBean>()
        lifecycleScope.launch(Dispatchers.IO){
            val cameraFilePath = PathUtils.getExternalDcimPath() + "/Camera/" + AppUtils.getAppPackageName()
            val downloadFilePath = PathUtils.getExternalDownloadsPath() + "/" + AppUtils.getAppPackageName()
            //图片目录：  cameraFilePath/PICTURE
            val pictureFilePath = "/$cameraFilePath/PICTURE/"
            //视频目录：  cameraFilePath/VIDEO
            val videoFilePath = "/$cameraFilePath/VIDEO/"
            //音频目录： downloadFilePath/AUDIO
            val audioFilePath = "/$downloadFilePath/AUDIO/"
            //文档目录：  downloadFilePath/FILE
            val documentFilePath = "/$downloadFilePath/FILE/"

            val pictureFiles = FileUtils.listFilesInDir(pictureFilePath)
            // A header is added only when the group has files, so an empty or missing directory
            // adds no rows at all.
            if (pictureFiles.isNotEmpty()){
                list.add(FileBean(groupType = "图片",itemType = 0))
            }
            // Item types 1 to 4 tag each group's rows and select the matching layout registered in
            // HistoryAdapter.
            pictureFiles.forEach {
                list.add(FileBean(it.name,it.canonicalPath, itemType = 1))
            }

            val videoFiles = FileUtils.listFilesInDir(videoFilePath)
            if (videoFiles.isNotEmpty()){
                list.add(FileBean(groupType = "视频",itemType = 0))
            }
            videoFiles.forEach {
                list.add(FileBean(it.name,it.canonicalPath, itemType = 2))
            }
            val audioFiles = FileUtils.listFilesInDir(audioFilePath)
            if (audioFiles.isNotEmpty()){
                list.add(FileBean(groupType = "音频",itemType = 0))
            }
            audioFiles.forEach {
                //音频文件 播放时长
                val mediaMetadataRetriever = MediaMetadataRetriever()
                // The retriever is released on every path, including when setDataSource throws; a
                // file with no duration key, or one it cannot read, gets 0.
                val duration = try {
                    mediaMetadataRetriever.setDataSource(it.canonicalPath)
                    mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong() ?: 0L
                } catch (e: Exception) {
                    0L
                } finally {
                    mediaMetadataRetriever.release()
                }
                // The raw duration value goes through formatSeconds, and the resulting text is
                // what the audio row shows in tv_CallLengthTime.
                list.add(FileBean(it.name,it.canonicalPath,duration=duration.formatSeconds(), itemType = 3))
            }
            val documentFiles = FileUtils.listFilesInDir(documentFilePath)
            if (documentFiles.isNotEmpty()){
                list.add(FileBean(groupType = "文档",itemType = 0))
            }
            documentFiles.forEach {
                // The suffix is the text after the last dot, e.g. "report.pdf" gives "pdf"; with
                // no dot, lastIndexOf returns -1, so +1 gives 0 and the whole name is kept, e.g.
                // "README" stays "README".
                list.add(FileBean(it.name,it.canonicalPath,suffix = it.name.substring(it.name.lastIndexOf(".")+1), itemType = 4))
            }
            // Adapter and view work has to happen on the main thread, so the finished list and the
            // empty view are applied here.
            withContext(Dispatchers.Main){
                mAdapter.setList(list)
                // The empty view shows only when the list has no rows. Its tv_permission text is
                // made visible, and tapping it posts a "SPECIFY_POSITION" LiveDataBusBean to any
                // observer of that bus type.
                val emptyView = LayoutInflater.from(requireActivity()).inflate(R.layout.empty_layout,null, false)
                emptyView.findViewById<AppCompatTextView>(R.id.tv_permission).visibility= View.VISIBLE
                emptyView.findViewById<AppCompatTextView>(R.id.tv_permission).setOnClickListener {
                    LiveEventBus.get(LiveDataBusBean::class.java).post(LiveDataBusBean("SPECIFY_POSITION"))
                }
                mAdapter.setEmptyView(emptyView)
                // Spans are out of the 4 columns set on the layout manager. A header (item type 0)
                // takes the whole row and every file takes 1 column.
                mAdapter.setGridSpanSizeLookup { _, viewType, _ ->
                    //responsible for controlling how many grid items an item takes up
                    when (viewType) {
                        0 -> 4
                        else -> 1
                    }
                }
            }
        }
        // The collection starts once the fragment is created, and mBinding.llVipLayout stays
        // visible only while vip_switch is true.
        lifecycleScope.launchWhenCreated {
            //当前是否开通业务
            viewModel.vipState.collect {
                mBinding.llVipLayout.visibility = if (it.vip_switch) View.VISIBLE else View.GONE

            }

        }

    }

    /**
     * Only three ids have branches, and each one opens another screen; any other clicked view
     * falls through with no effect.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_user_account -> {
                // The account label opens the login screen in bind mode only when the cached info
                // says binding is needed; for bound users the tap is ignored.
                if(mUserInfoBean?.needBindUser==true){
                    val intent = Intent(requireActivity(), RegisterAndLoginActivity::class.java)
                    intent.putExtra("user_account_state","bind_account")
                    startActivity(intent)
                }
            }
            R.id.tv_open_now -> {
                startActivity(Intent(requireActivity(), VipCenterActivity::class.java))
            }
            R.id.iv_setting -> {
                startActivity(Intent(requireActivity(), SettingCenterActivity::class.java))
            }
        }
    }

    /**
     * Flips the row's isChecked and writes the same object back at its index, so the row rebinds
     * and convert copies the new state into its checkbox.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        mAdapter.data[position].apply {
            this.isChecked = !this.isChecked
            mAdapter.setData(position, this)
        }

    }
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Header rows have no file behind them, so clicks on them are ignored.
        if (mAdapter.data[position].itemType==0){
            return
        }
        mAdapter.data[position].apply {
            this.filePath.openFile()
        }
    }


    /**
     * The view types 0 to 4 match the itemType values assigned in initData: a header, then
     * picture, video, audio and document rows.
     */
    inner class HistoryAdapter : BaseMultiItemQuickAdapter<FileBean, BaseViewHolder>() {
        init {
            addItemType(0,R.layout.recy_item_file_title)
            addItemType(1,R.layout.recy_item_file_image)
            addItemType(2,R.layout.recy_item_file_image_video)
            addItemType(3,R.layout.recy_item_file_audio)
            addItemType(4,R.layout.recy_item_file_document)
        }
        /**
         * The view type comes from each FileBean's itemType, so every branch below only reads
         * fields that initData sets for that type.
         */
        override fun convert(helper: BaseViewHolder, item: FileBean) {
            when (helper.itemViewType) {

                0 -> {
                    helper.setText(R.id.tv_giftName,item.groupType)

                }
                // Picture rows load the file through Coil's default loader with a 100 ms crossfade
                // and 5 dp corners converted to pixels.
                1 -> {
                    helper.getView<AppCompatCheckBox>(R.id.checkbox).isChecked = item.isChecked
                    helper.getView<AppCompatImageView>(R.id.iv_fileHead)
                        .load(item.filePath) {
                            crossfade(true)
                            crossfade(100)
                            transformations(RoundedCornersTransformation(ConvertUtils.dp2px(5f).toFloat()))
                        }
                }
                2 -> {
                    helper.getView<AppCompatCheckBox>(R.id.checkbox).isChecked = item.isChecked
                    val ivFileHead = helper.getView<AppCompatImageView>(R.id.iv_fileHead)
                    // a separate loader that can decode frames from video files
                    val imageLoader = ImageLoader.Builder(ivFileHead.context)
                        .components { add(VideoFrameDecoder.Factory()) }
                        .build()
                    ivFileHead.load(item.filePath, imageLoader) {
                        crossfade(true)
                        crossfade(100)
                        // The thumbnail is the frame 1000 ms (one second) into the video.
                        videoFrameMillis(1000)
                        transformations(RoundedCornersTransformation(ConvertUtils.dp2px(5f).toFloat()))
                    }
                }

                3 -> {
                    helper.getView<AppCompatCheckBox>(R.id.checkbox).isChecked = item.isChecked
                    // Shows the duration text already formatted during the scan; nothing is
                    // measured at bind time.
                    helper.setText(R.id.tv_CallLengthTime,item.duration)


                }

                4 -> {

                    helper.getView<AppCompatCheckBox>(R.id.checkbox).isChecked = item.isChecked
                    // The document row's type label is the suffix cut from the file name during
                    // the scan.
                    helper.setText(R.id.tv_documentTypeName,item.suffix)




                }

            }
        }

    }

    /**
     * Runs on every resume, so coming back from the login, VIP or settings screens refreshes the
     * labels from the current cache.
     */
    override fun onResume() {
        super.onResume()
        val userInfo = GlobalCache.userInfo
        mUserInfoBean =userInfo?.info
        mUserInfoBean?.apply {
            // Shows uuid, falling back to user when uuid is null.
            mBinding.tvUserName.text = uuid ?: user
            // needBindUser takes precedence over VIP status: a user with needBindUser and isVip
            // both true still sees "绑定手机号"; otherwise isVip picks "VIP会员" or "普通会员".
            mBinding.tvUserAccount.text = if (needBindUser)"绑定手机号" else if (!isVip) "普通会员" else "VIP会员"
            mBinding.tvOpenNow.text = if (isVip) "已开通会员" else "立即开通"
        }
        // Requested on each resume; the collector started in initData turns the resulting vipState
        // into llVipLayout's visibility.
        viewModel.getVipSwitchState()
        DebugLog.d("userinfo:${mUserInfoBean.toString()}")
    }
}

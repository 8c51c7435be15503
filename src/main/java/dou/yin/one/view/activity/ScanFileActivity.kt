/*
 * Lists the files of one group that a background scan finds, and lets the user open, check, share,
 * delete or export them. The group and search type come from the "find_type" intent extra.
 * findFile runs ScanFileUtils.findFilesByType on the IO dispatcher and appends each batch to
 * FindFileAdapter on the UI thread while a rotation animator spins. The share, delete and export
 * buttons only record an action code and ask the view model for the VIP switch state. The vipState
 * collector then shows a membership dialog or runs startActionType on the checked items, and
 * clears the code.
 */
package dou.yin.one.view.activity

import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Environment
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import coil.Coil
import coil.ComponentRegistry
import coil.ImageLoader
import coil.decode.VideoFrameDecoder
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fast.mvvm.base.BaseVMActivity
import com.fast.mvvm.utils.DoubleClickUtils
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.PopTip
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.util.TextInfo
import com.garnolia.restore.widget.GridSpacingItemDecoration
import dou.yin.one.R
import dou.yin.one.common.Constants
import dou.yin.one.common.GlobalCache
import dou.yin.one.databinding.ActivityFindFileBinding
import dou.yin.one.entity.FileBean
import dou.yin.one.entity.HomeFileListBean
import dou.yin.one.entity.UserInfoBean
import dou.yin.one.ext.typeName
import dou.yin.one.ext.openFile
import dou.yin.one.ext.setTextViewGradient
import dou.yin.one.ext.shareFile
import dou.yin.one.ext.unitType
import dou.yin.one.util.ScanFileUtils
import dou.yin.one.viewmodel.UserInfoViewModel
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.DebugLog

/**
 * The activity is its own click, item click and child click listener; mBinding and viewModel come
 * from BaseVMActivity.
 */
class ScanFileActivity : BaseVMActivity<ActivityFindFileBinding,
        UserInfoViewModel>(), View.OnClickListener,
    OnItemChildClickListener, OnItemClickListener {
    /**
     * Set on the first scroll so only that scroll requests the VIP state; onPause clears it, so
     * the first scroll after returning requests it again.
     */
    private var miSScroll = false
    private var mAdapter: FindFileAdapter? = null
    /**
     * Pending action code: 0 none, 1 share, 2 delete, 3 export. onClick sets it before requesting
     * the VIP state, and the vipState collector reads it and resets it to 0.
     */
    private var mActionType = 0
    /**
     * Spins ivLoading during a scan: findFile's onStart and onFinish callbacks start and end it,
     * and onPause and onResume pause and resume it.
     */
    private var mObjectAnimator: ObjectAnimator? = null
    /**
     * Holds the group and findType read from the intent; when it or its group is null, findFile
     * starts no search.
     */
    private var mHomeDataList: HomeFileListBean.ItemHomeDataList? = null
    /**
     * One second long with empty ticks; onFinish opens VipCenterActivity, and onPause and
     * onDestroy cancel it.
     */
    val countDownTimer: CountDownTimer = object : CountDownTimer(1000, 300) {
        override fun onTick(millisUntilFinished: Long) {

        }

        override fun onFinish() {
            startActivity(Intent(this@ScanFileActivity, VipCenterActivity::class.java))
        }
    }

    /**
     * Snapshot of the cached user info taken in initData; its isVip decides the membership prompt
     * when the VIP switch is on.
     */
    private var mUserInfoBean: UserInfoBean.Info? = null

    /**
     * Requires findType to be non-null whenever group is. onLoading can fire many times, and each
     * batch is appended, so the counter shows the running total: batches of 12 and then 8 show 12
     * and then 20.
     */
    private fun findFile() {
        lifecycleScope.launch(Dispatchers.IO) {
            mHomeDataList?.let { item ->
                item.group?.let { group ->
                    ScanFileUtils.findFilesByType(
                        group, mHomeDataList?.findType!!,
                        onLoading = { files ->
                            runOnUiThread {
                                mAdapter?.addData(files)
                                mBinding.tvFileCount.text = (mAdapter?.data?.size ?: 0).toString()
                            }
                        },
                        onStart = {
                            runOnUiThread { mObjectAnimator?.start() }
                        },
                        onFinish = {
                            runOnUiThread { mObjectAnimator?.end() }
                        }
                    )
                }
            }
        }
    }

    //分享、删除和导出
    private fun startActionType(type: Int, checkedFiles: List<FileBean>?) {
        // Null or empty selection returns before any dialog appears.
        if (checkedFiles.isNullOrEmpty()) {
            return
        }
        // Sharing runs at once without confirmation; delete and export first go through a
        // confirmation dialog.
        if (type == 1) {
            checkedFiles.shareFile()
        } else {
            val waitDialog = WaitDialog.build()
            // The message template depends on the type, and each template is filled with the
            // number of checked files, for example 5.
            val format = String.format(
                getString(
                    if (type == 2) {
                        R.string.string_moved_to_recycle_bin
                    } else {
                        R.string.text_export_count
                    }
                ), checkedFiles.size
            )
            // The file work runs only from the ok button; cancelling leaves every file as it was.
            val messageDialog = MessageDialog.show(
                getString(R.string.string_space_capacity),
                format, getString(R.string.string_delete), getString(R.string.string_cancel)
            ).setOkButton { _, _ ->
                lifecycleScope.launch(Dispatchers.IO) {
                    // File I/O stays on the IO dispatcher, while showing and dismissing the wait
                    // dialog switch to Main.
                    withContext(Dispatchers.Main) {
                        waitDialog.show()
                    }
                    checkedFiles.forEach { bean ->
                        bean.filePath?.let { path ->
                            runCatching {
                                val file = File(path)
                                if (type == 2) {
                                    file.delete()
                                } else {
                                    // Export copies into the public Downloads directory under the
                                    // same file name and overwrites a file of that name.
                                    file.copyTo(
                                        File(
                                            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                                            file.name
                                        ), true
                                    )
                                }
                            }
                        }
                    }
                    withContext(Dispatchers.Main) {
                        WaitDialog.dismiss()
                        if (type == 2) {
                            // removeAll matches entries by FileBean equality; a file that could not
                            // be deleted keeps its entry. notifyDataSetChanged is used because the
                            // removed rows may be scattered.
                            mAdapter?.data?.removeAll(checkedFiles.filterNot { File(it.filePath).exists() })
                            mAdapter?.notifyDataSetChanged()
                            mBinding.tvFileCount.text = (mAdapter?.data?.size ?: 0).toString()
                        }
                    }
                }
                false
            }
            // The message colour is applied through the dialog returned by show.
            val textInfo = TextInfo()
            textInfo.fontColor = ContextCompat.getColor(this, R.color.color_14272F)
            messageDialog.messageTextInfo = textInfo
        }
    }

    /**
     * The animator and adapter are built before findFile is called, because its onStart and
     * onLoading callbacks use both.
     */
    override fun initData(savedInstanceState: Bundle?) {
        // Constants.sIsScanning is process-wide, so this screen changes it for every reader.
        Constants.sIsScanning = true
        val bean = GlobalCache.userInfo
        mUserInfoBean = bean?.info
        //刷新动画
        mObjectAnimator = ObjectAnimator.ofFloat(mBinding.ivLoading, "rotation", 0f, 360f)
        mObjectAnimator?.apply {
            duration = 1000
            repeatCount = ObjectAnimator.INFINITE //设置动画重复次数：这里-1代表无限
            repeatMode = ObjectAnimator.RESTART  //动画重复模式
            interpolator = LinearInterpolator() //时间插值器
        }

        mBinding.ivBack.setOnClickListener(this)
        mBinding.tvShare.setOnClickListener(this)
        mBinding.ivOpt.setOnClickListener(this)
        mBinding.tvScanFile.setOnClickListener(this)
        mBinding.tvDeleteFile.setOnClickListener(this)

        mHomeDataList =
            intent.getParcelableExtra<HomeFileListBean.ItemHomeDataList>("find_type")
        // The ALL_PICTURE group gets a fixed title literal; every other group is filled in from
        // typeName().
        val scanTitle = String.format(
            getString(R.string.text_scan_file_type),
            if (mHomeDataList?.group == "ALL_PICTURE") "照片深度" else mHomeDataList?.group?.typeName()
        )
        mBinding.tvName.text = scanTitle
        mBinding.tvName.setTextViewGradient(
            Color.parseColor("#26BEFF"), Color.parseColor("#266EFF")
        )
        // Four-column vertical grid with 5dp spacing between cells.
        mBinding.recyclerView.layoutManager = GridLayoutManager(this, 4, RecyclerView.VERTICAL, false)
        mBinding.recyclerView.addItemDecoration(GridSpacingItemDecoration(ConvertUtils.dp2px(5.0f)))
        (mBinding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        mAdapter = FindFileAdapter()
        mBinding.recyclerView.adapter = mAdapter
        // Rows are the same file when filePath matches, and their contents count as equal when
        // only isChecked matches.
        mAdapter?.setDiffCallback(object : DiffUtil.ItemCallback<FileBean>() {
            override fun areItemsTheSame(oldItem: FileBean, newItem: FileBean): Boolean =
                oldItem.filePath == newItem.filePath

            override fun areContentsTheSame(oldItem: FileBean, newItem: FileBean): Boolean =
                oldItem.isChecked == newItem.isChecked
        })
        // Only the checkbox counts as a child click; a tap anywhere else in the cell goes to
        // onItemClick and opens the file.
        mAdapter?.addChildClickViewIds(androidx.appcompat.R.id.checkbox)
        mAdapter?.setOnItemChildClickListener(this)
        mAdapter?.setOnItemClickListener(this)
        mBinding.tvFileCount.text = "0"
        // Shows the group's unit type followed by its type name.
        mBinding.tvContent3.text =
            StringBuilder().append(mHomeDataList?.group?.unitType())
                .append(mHomeDataList?.group?.typeName()).toString()
        findFile()

        // Every emission reaches this collector, including those caused by scrolling while
        // mActionType is 0; in that case nothing runs and the code stays 0.
        lifecycleScope.launchWhenCreated {
            viewModel.vipState.collect {
                it?.let { vipInfo ->
                    if (mActionType != 0) {
                        // With the VIP switch on, a non-VIP user gets the membership dialog instead
                        // of the action.
                        if (vipInfo.vip_switch && mUserInfoBean?.isVip != true) {
                            MessageDialog.show("该功能是VIP功能,开通VIP解锁", getString(R.string.string_vip_dialog_title), "开通会员", "稍后再说")
                                .setOkButton { _, _ ->
                                    startActivity(Intent(this@ScanFileActivity, VipCenterActivity::class.java))
                                    false
                                }
                        } else {
                            // The checked items are collected when the VIP state arrives, not when
                            // the button was tapped.
                            startActionType(mActionType, mAdapter?.data?.filter { item -> item.isChecked })
                        }
                    }
                    // Reset after every emission, whether the action ran or the dialog showed, so
                    // a later emission does not repeat it.
                    mActionType = 0
                }
            }
        }
        // The first scroll of each resumed session requests the VIP state once.
        mBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (!miSScroll) {
                    miSScroll = true
                    viewModel.getVipSwitchState()
                }
            }
        })
    }

    /**
     * With no results the screen closes at once; otherwise the user must confirm, because leaving
     * discards the scan.
     */
    override fun onBackPressed() {
        if (mAdapter?.data.isNullOrEmpty()) {
            super.onBackPressed()
        } else {
            MessageDialog.show("退出后再次进入需重新扫描，确认退出吗？", "", "确认", "取消")
                .setOkButton { _, _ ->
                    super.onBackPressed()
                    false
                }
        }
    }

    override fun onClick(v: View?) {
        // Cleared on every click, so tapping any other view drops an action still waiting for the
        // VIP state.
        mActionType = 0
        when (v?.id) {
            R.id.tvShare -> {
                // Share, export and delete each require at least one checked item; otherwise a tip
                // shows and no VIP request is made.
                val list = mAdapter?.data?.filter { item -> item.isChecked }
                if (list.isNullOrEmpty()) {
                    PopTip.show("请选择要分享的文件")
                    return
                }
                mActionType = 1
                viewModel.getVipSwitchState()
            }

            R.id.ivOpt -> {
                val list = mAdapter?.data?.filter { item -> item.isChecked }
                if (list.isNullOrEmpty()) {
                    PopTip.show("请选择要导出的文件")
                    return
                }
                mActionType = 3
                viewModel.getVipSwitchState()
            }

            R.id.tvScanFile -> {
                // Rapid repeat taps are ignored.
                if (DoubleClickUtils.isFastDoubleClick()) {
                    return
                }
                // Tapping flips the shared scanning flag, and a rescan starts only when the flag
                // becomes true. The flag is set true in initData and reset in onDestroy.
                Constants.sIsScanning = !Constants.sIsScanning
                // Old results are cleared before a possible rescan, so a new scan does not append
                // to them; this also happens when the flag turns false.
                if (!mBinding.tvScanFile.isSelected && !mAdapter?.data.isNullOrEmpty()) {
                    mAdapter?.setList(null)
                    mBinding.tvFileCount.text = "0"
                }
                if (Constants.sIsScanning) {
                    findFile()
                }
            }

            R.id.tv_delete_file -> {
                val list = mAdapter?.data?.filter { item -> item.isChecked }
                if (list.isNullOrEmpty()) {
                    PopTip.show("请选择要删除的文件")
                    return
                }
                mActionType = 2
                viewModel.getVipSwitchState()
            }

            R.id.ivBack -> {
                finish()
            }
        }
    }

    /**
     * Resets the shared scanning flag and stops the timer and animator when the screen goes away.
     */
    override fun onDestroy() {
        super.onDestroy()
        Constants.sIsScanning = false
        countDownTimer.cancel()
        mObjectAnimator?.end()
    }

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View, position: Int,
    ) {
        // 切换选中状态，并通过 setData 刷新该项
        DebugLog.d("onItemChildClick:${mAdapter?.data?.get(position)}")
        // Flips the item's checked state; setData puts the item back at that position and
        // refreshes that one row.
        mAdapter?.data?.get(position)?.let { item ->
            val checked = !item.isChecked
            item.isChecked = checked
            mAdapter?.setData(position, item)
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Tapping a cell opens the file by path; a null path does nothing.
        val data = mAdapter?.data?.get(position)
        data?.filePath?.let {
            it.openFile()
        }
    }

    /**
     * One cell layout, drawn according to groupType: pictures load through Coil's default loader,
     * videos through a loader with a frame decoder, and files and audio show icons over a
     * translucent background. Any other groupType only gets its checkbox state set.
     */
    inner class FindFileAdapter :
        BaseQuickAdapter<FileBean, BaseViewHolder>(R.layout.item_find_file) {
        override fun convert(holder: BaseViewHolder, item: FileBean) {
            val checkBox = holder.getView<AppCompatCheckBox>(androidx.appcompat.R.id.checkbox)
            checkBox.isChecked = item.isChecked
            // Picture data is passed as a File; the video branch passes the path string instead.
            if (item.groupType == "PICTURE" || item.groupType == "ALL_PICTURE") {
                val ivPicture = holder.getView<ImageView>(R.id.ivPicture)
                val imageLoader = Coil.imageLoader(ivPicture.context)
                val request = ImageRequest.Builder(ivPicture.context)
                    .data(File(item.filePath))
                    .target(ivPicture)
                request.crossfade(true)
                // The second crossfade call sets the fade length to 500 ms.
                request.crossfade(500)
                request.transformations(RoundedCornersTransformation(ConvertUtils.dp2px(5.0f).toFloat()))
                imageLoader.enqueue(request.build())
            } else if (item.groupType == "VIDEO") {
                //视频缩图
                holder.getView<AppCompatImageView>(R.id.ivPlayVideo).visibility = View.VISIBLE
                val ivPicture = holder.getView<ImageView>(R.id.ivPicture)
                // Registers VideoFrameDecoder on a loader built for this bind, so Coil can draw a
                // frame from the video file.
                val components = ComponentRegistry.Builder()
                components.add(VideoFrameDecoder.Factory())
                val imageLoader = ImageLoader.Builder(context)
                    .components(components.build())
                    .build()
                val request = ImageRequest.Builder(ivPicture.context)
                    .data(item.filePath)
                    .target(ivPicture)
                request.crossfade(true)
                request.crossfade(500)
                request.transformations(RoundedCornersTransformation(ConvertUtils.dp2px(5.0f).toFloat()))
                imageLoader.enqueue(request.build())
            } else if (item.groupType == "FILE") {
                checkBox.setButtonDrawable(R.drawable.selector_checkbox)
                holder.getView<AppCompatImageView>(R.id.ivPlayVideo).apply {
                    visibility = View.VISIBLE
                    setImageResource(R.drawable.ic_folder_file)
                }
                holder.getView<AppCompatTextView>(R.id.tvSuffix).apply {
                    visibility = View.VISIBLE
                    text = item.suffix
                }
                holder.getView<AppCompatImageView>(R.id.ivPicture).setImageResource(R.drawable.shape_translucent_48)
            } else if (item.groupType == "AUDIO") {
                checkBox.setButtonDrawable(R.drawable.selector_checkbox)
                holder.getView<AppCompatImageView>(R.id.ivPlayVideo).apply {
                    visibility = View.VISIBLE
                    setImageResource(R.drawable.ic_folder_audio)
                }
                holder.getView<AppCompatImageView>(R.id.ivMusic).visibility = View.VISIBLE
                // Fills in the audio duration, and setGone with false makes the label visible.
                holder.setText(R.id.tvAudioDuration, item.duration)
                    .setGone(R.id.tvAudioDuration, false)
                holder.getView<AppCompatImageView>(R.id.ivPicture).setImageResource(R.drawable.shape_translucent_48)
            }
        }
    }

    /**
     * Pausing clears the scroll latch, cancels the timer and freezes the animator at its current
     * angle.
     */
    override fun onPause() {
        super.onPause()
        miSScroll = false
        countDownTimer.cancel()
        mObjectAnimator?.pause()
    }

    /**
     * Resumes the animator from where onPause froze it, if it was running.
     */
    override fun onResume() {
        super.onResume()
        mObjectAnimator?.resume()
    }
}

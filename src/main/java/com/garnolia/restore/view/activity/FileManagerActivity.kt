/*
 * Scans the device for one type of file and lists each hit in a grid as it is found, so the user
 * can tick files to share, delete or export. initData reads the type from the intent, wires the
 * click listeners and the adapter, and starts findFile. findFile runs FileManager's scan on the IO
 * dispatcher; its callbacks hop to the main thread to append rows, update the count and drive the
 * spinning loader and the scan button's selected state. Constants.sIsScanning is shared with the
 * scan: it is set when a scan starts and cleared on finish, by a pausing tap, and in onDestroy.
 * For users who are not VIP, scrolling down snaps back to the top, and share, delete and export
 * only show a tip.
 */
package com.garnolia.restore.view.activity

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.annotation.RequiresApi
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import coil.ImageLoader
import coil.decode.VideoFrameDecoder
import coil.load
import coil.transform.RoundedCornersTransformation
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fast.mvvm.base.BaseVMActivity
import com.fast.mvvm.utils.DoubleClickUtils
import com.garnolia.restore.common.Constants
import com.garnolia.restore.common.GlobalCache
import com.garnolia.restore.entity.FileBean
import dou.yin.one.entity.HomeFileListBean
import dou.yin.one.entity.UserInfoBean
import com.garnolia.restore.ext.typeName
import com.garnolia.restore.ext.openFile
import com.garnolia.restore.ext.setTextViewGradient
import com.garnolia.restore.ext.shareFile
import com.garnolia.restore.ext.unitType
import com.garnolia.restore.utils.FileManager
import com.garnolia.restore.viewmodel.UserInfoViewModel
import com.garnolia.restore.widget.GridSpacingItemDecoration
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.PopTip
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.util.TextInfo
import com.lanriren.xuwei.databinding.ActivityFindFileBinding
import dou.yin.one.R
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Acts as its own click listener for the toolbar views, and as the item and child click listener
 * for the grid adapter.
 */
class FileManagerActivity : BaseVMActivity<ActivityFindFileBinding, UserInfoViewModel>(),
    View.OnClickListener, OnItemChildClickListener, OnItemClickListener {

    /**
     * Created in initData, so every use goes through a null-safe call.
     */
    private var mAdapter: FindFileAdapter? = null
    /**
     * Parcelable extra "find_type". Its group picks the titles, what the scan looks for and how
     * rows are drawn; when it or its group is null, no scan starts.
     */
    private var mHomeDataList: HomeFileListBean.ItemHomeDataList? = null
    private var mCustomDialog: CustomDialog? = null
    /**
     * Started by the scan's onStart callback and ended by onFinish and onDestroy. onPause and
     * onResume pause and resume it in between.
     */
    private var mObjectAnimator: ObjectAnimator? = null
    /**
     * Computed once in initData, so a VIP change while this screen is open is not seen until it is
     * recreated.
     */
    private var mIsVipUser = false
    private var mUserInfoBean: UserInfoBean.Info? = null

    /**
     * Order matters: the flag and VIP state come first, then the views, then the adapter, and only
     * then does the scan start.
     */
    @SuppressLint("SetTextI18n")
    @RequiresApi(31)
    override fun initData(savedInstanceState: Bundle?) {
        // The flag is raised before the first scan, so a tap on tvScanFile while it runs flips it
        // to false rather than starting a second scan.
        Constants.sIsScanning = true
        // The check Home makes before it opens this screen: a VIP user, or the VIP switch off.
        mUserInfoBean = GlobalCache.userInfo?.info
        mIsVipUser = mUserInfoBean?.isVip == true || GlobalCache.vipSwitchConfig?.vip_switch == false
        mCustomDialog = CustomDialog.build()
        // Rotates ivLoading from 0 to 360 degrees once per second at a constant speed, restarting
        // without end until end() is called.
        mObjectAnimator = ObjectAnimator.ofFloat(mBinding.ivLoading, "rotation", 0f, 360f).apply {
            duration = 1000
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            interpolator = LinearInterpolator()
        }
        mBinding.ivBack.run {
            setOnClickListener(this@FileManagerActivity)
        }
        mBinding.tvShare.run {
            setOnClickListener(this@FileManagerActivity)
        }
        mBinding.tvDeleteFile.run {
            setOnClickListener(this@FileManagerActivity)
        }
        mBinding.tvScanFile.run {
            setOnClickListener(this@FileManagerActivity)
        }
        mBinding.ivOpt.run {
            setOnClickListener(this@FileManagerActivity)
        }
        // Returns null when the extra is absent. This is the typed form that needs API 33 or
        // later, which the screen's API 31 annotation does not cover.
        mHomeDataList = intent.getParcelableExtra<HomeFileListBean.ItemHomeDataList>("find_type")
        mBinding.tvName.run {
            text = String.format(
                getString(R.string.text_scan_file_type),
                if (mHomeDataList?.group == "ALL_PICTURE") "照片深度" else mHomeDataList?.group?.let { it.typeName() }
            )
            setTextViewGradient(
                Color.parseColor("#26BEFF"),
                Color.parseColor("#266EFF")
            )
        }
        // The grid gets 5dp spacing. Change animations are turned off, so the rebind after ticking
        // a checkbox does not cross-fade. The cast assumes the default item animator.
        mBinding.recyclerView.run {
            addItemDecoration(
                GridSpacingItemDecoration(
                    com.blankj.utilcode.util.ConvertUtils.dp2px(5f)
                )
            )
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            mAdapter = FindFileAdapter()
            adapter = mAdapter
            mAdapter?.run {
                // Only the checkbox counts as a child click, so ticking goes to onItemChildClick
                // while a tap anywhere else on the row opens the file.
                addChildClickViewIds(R.id.checkbox)
                setOnItemChildClickListener(this@FileManagerActivity)
                setOnItemClickListener(this@FileManagerActivity)
            }
        }
        mBinding.tvFileCount.text = "0"
        // Joins unitType() and typeName() of the group. With a null group, each part prints as
        // "null".
        mBinding.tvContent3.text =
            "${mHomeDataList?.group?.let { it.unitType() }}${mHomeDataList?.group?.let { it.typeName() }}"


        // The scan starts here, but its results come back on the main thread later, after the
        // listener and diff callback below are in place.
        findFile()

        mBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only downward scrolls are checked. A user who is not VIP is sent back to
                // position 0 on each one, so only the first screenful of results stays in view.
                if (dy > 0) {
                    if (!mIsVipUser) {
                        mBinding.recyclerView.scrollToPosition(0)
                        return
                    }
                }
                super.onScrolled(recyclerView, dx, dy)
            }
        })

        // Items are identified by their path
        mAdapter?.setDiffCallback(object : DiffUtil.ItemCallback<FileBean>() {
            override fun areItemsTheSame(oldItem: FileBean, newItem: FileBean): Boolean =
                oldItem.filePath == newItem.filePath

            // FileBean equality decides whether a row with the same path needs redrawing.
            override fun areContentsTheSame(oldItem: FileBean, newItem: FileBean): Boolean =
                oldItem == newItem
        })
    }

    /**
     * Each call launches a new scan. The tvScanFile handler only calls it after clearing the list,
     * so results from two runs are not mixed.
     */
    private fun findFile() {
        lifecycleScope.launch(Dispatchers.IO) {
            // When group is set, findType must be non-null too; otherwise the !! throws inside the
            // IO coroutine.
            mHomeDataList?.group?.let { group ->
                FileManager.findFilesByType(
                    group,
                    mHomeDataList?.findType!!,
                    onLoading = { fileBean ->
                        runOnUiThread {
                            // The adapter and views may only be touched on the main thread. Each
                            // found file adds one row and sets the count to the new list size,
                            // e.g. the 3rd hit shows "3".
                            mAdapter?.addData(fileBean)
                            mBinding.tvFileCount.text = (mAdapter?.data?.size ?: 0).toString()
                        }
                    },
                    onStart = {
                        runOnUiThread {
                            mBinding.tvScanFile.isSelected = true
                            mObjectAnimator?.start()
                        }
                    },
                    onFinish = {
                        runOnUiThread {
                            // Lowering the flag here lets the next tap on tvScanFile start a fresh
                            // scan instead of pausing.
                            Constants.sIsScanning = false
                            mBinding.tvScanFile.isSelected = false
                            mObjectAnimator?.end()
                        }
                    }
                )
            }
        }
    }

    /**
     * With nothing found, back leaves at once. Otherwise a confirm dialog warns that leaving
     * throws the results away.
     */
    override fun onBackPressed() {
        if (mAdapter?.data.isNullOrEmpty()) {
            super.onBackPressed()
        } else {
            MessageDialog.show("退出后再次进入需重新扫描，确认退出吗？", "", "确认", "取消")
                .setCancelable(false)
                .setOkButton { dialog, v ->
                    super.onBackPressed()
                    // In the DialogX button callback, returning false lets the dialog close after
                    // leaving.
                    false
                }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Unlike the system back key, this button leaves without asking, even when results are
            // listed.
            R.id.ivBack -> finish()
            R.id.tvShare -> {
                if (!mIsVipUser) {
                    PopTip.show("该功能是VIP功能,开通VIP解锁")
                    return
                }

                // The selection is the set of rows whose bean has isChecked, in list order.
                val list = mAdapter?.data?.run {
                    filter { it.isChecked }
                }
                if (list.isNullOrEmpty()) {
                    PopTip.show("请选择要分享的文件")
                    return
                }

                // Type 1 shares the selection straight away, with no confirm dialog.
                startActionType(1, list)
            }

            R.id.tv_delete_file -> {
                if (!mIsVipUser) {
                    PopTip.show("该功能是VIP功能,开通VIP解锁")
                    return
                }

                val list = mAdapter?.data?.run {
                    filter { it.isChecked }
                }
                if (list.isNullOrEmpty()) {
                    PopTip.show("请选择要删除的文件")
                    return
                }
                startActionType(2, list)
            }

            R.id.tvScanFile -> {
                // Repeated taps within the helper's short interval are ignored, so one tap cannot
                // both pause and restart.
                if (DoubleClickUtils.isFastDoubleClick()) return

                // Shared static flag: true while a scan runs (set in initData and by the tap that
                // starts one, cleared when a scan ends and in onDestroy). A tap during a scan
                // pauses it; a tap after it starts a new scan.
                Constants.sIsScanning = !Constants.sIsScanning
                // The button is selected only while a scan is running. Example: scan done, so not
                // selected and flag false; a tap sets the flag true, clears the old rows and calls
                // findFile. Mid-scan, so selected and flag true; a tap only sets the flag false
                // and keeps the rows.
                if (!mBinding.tvScanFile.isSelected) {
                    val data = mAdapter?.data
                    if (!data.isNullOrEmpty()) {
                        mAdapter?.setList(null)
                    }
                }
                if (Constants.sIsScanning) {
                    findFile()
                }
            }

            R.id.ivOpt -> {
                if (!mIsVipUser) {
                    PopTip.show("该功能是VIP功能,开通VIP解锁")
                    return
                }

                val list = mAdapter?.data?.run {
                    filter { it.isChecked }
                }
                if (list.isNullOrEmpty()) {
                    PopTip.show("请选择要导出的文件")
                    return
                }

                // Type 3 exports the selection after the user confirms.
                startActionType(3, list)
            }
        }
    }

    /**
     * Types: 1 is share, 2 is delete and 3 is export. Types 2 and 3 first ask for confirmation
     * with the file count in the message; any other value is treated as export.
     */
    private fun startActionType(type: Int, mutableList: List<FileBean>) {
        if (mutableList.isNullOrEmpty()) return

        if (type == 1) {
            mutableList.shareFile()
            return
        }
        // Built here but shown from the coroutine on the main thread, so it covers the whole file
        // loop.
        val dialogWait = WaitDialog.build()
        MessageDialog.show(
            getString(R.string.text_warm_tips),
            String.format(
                getString(if (type == 2) R.string.text_delete_count else R.string.text_export_count),
                mutableList.size
            ),
            getString(R.string.text_ok),
            getString(R.string.text_cancel)
        ).setCancelable(false)
            .setOkButton { dialog, v ->
                lifecycleScope.launch(Dispatchers.IO) {
                    // The launch runs on IO, so showing the dialog has to switch to Main first.
                    withContext(Dispatchers.Main) { dialogWait.show() }
                    // type 2 deletes the selected files, type 3 exports them
                    mutableList.forEach { bean ->
                        val file = File(bean.filePath)
                        // An exception from one file is swallowed, and the loop goes on with the
                        // next one. A delete that returns false does not throw either.
                        runCatching {
                            if (type == 2) {
                                file.delete()
                            } else {
                                // Copies into the app's external files folder under the same name,
                                // overwriting any file already there. Two selected files with one
                                // name leave only the last copy.
                                file.copyTo(File(getExternalFilesDir(null), file.name), true)
                            }
                        }
                    }
                    // Once every file has been tried, the wait dialog closes. Export leaves the
                    // list as it is.
                    withContext(Dispatchers.Main) {
                        dialogWait.doDismiss()
                        if (type == 2) {
                            // The selected beans whose files are gone are removed by equality; a
                            // file that could not be deleted keeps its row. The whole list is then
                            // redrawn, since several rows may have gone at once.
                            mAdapter?.data?.removeAll(mutableList.filterNot { File(it.filePath).exists() })
                            mAdapter?.notifyDataSetChanged()
                        }
                    }
                }
                // Returning false closes the confirm dialog at once, while the coroutine carries
                // on in the background.
                false
            }.setMessageTextInfo(TextInfo().apply {
                fontColor =
                    ContextCompat.getColor(this@FileManagerActivity, R.color.color_E51414)
            })

    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared flag so that it does not stay true after this screen has gone.
        Constants.sIsScanning = false
        mObjectAnimator?.end()
    }

    /**
     * Flips isChecked on the stored bean in place, then setData at the same position rebinds only
     * that row. An index with no bean, or no adapter, does nothing.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = mAdapter?.data?.get(position)?.run {
            isChecked = !isChecked
            this
        } ?: return
        mAdapter?.setData(position, item)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Tapping a row outside its checkbox opens that file by its path.
        mAdapter?.data?.get(position)?.filePath?.let { it.openFile() }
    }

    override fun onPause() {
        super.onPause()
        // Paused with the screen and resumed in onResume, so a scan in progress keeps its spin
        // angle.
        mObjectAnimator?.pause()
    }

    override fun onResume() {
        super.onResume()
        mObjectAnimator?.resume()
    }

    /**
     * An inner class, so it can use the activity's resources. convert binds one FileBean: the
     * checkbox state plus a preview chosen by groupType. Other group types get only the checkbox.
     */
    inner class FindFileAdapter :
        BaseQuickAdapter<FileBean, BaseViewHolder>(R.layout.item_find_file) {
        override fun convert(holder: BaseViewHolder, item: FileBean) {
            val appCompatCheckBox = holder.getView<AppCompatCheckBox>(R.id.checkbox)
            appCompatCheckBox.isChecked = item.isChecked
            // Both picture groups load the file itself as the thumbnail, with 5dp rounded corners.
            if (item.groupType == "PICTURE" || item.groupType == "ALL_PICTURE") {
                holder.getView<ImageView>(R.id.ivPicture).load(File(item.filePath)) {
                    transformations(
                        RoundedCornersTransformation(
                            com.blankj.utilcode.util.ConvertUtils.dp2px(
                                5f
                            ).toFloat()
                        )
                    )
                }
            } else if (item.groupType == "VIDEO") {
                holder.getView<AppCompatImageView>(R.id.ivPlayVideo).run {
                    visibility = View.VISIBLE
                }
                // Videos need a Coil loader with VideoFrameDecoder to draw a frame as the
                // thumbnail. A new loader is built on each bind.
                holder.getView<ImageView>(R.id.ivPicture).load(
                    item.filePath,
                    ImageLoader.Builder(context).components {
                        add(VideoFrameDecoder.Factory())
                    }.build()
                ) {
                    transformations(
                        RoundedCornersTransformation(
                            com.blankj.utilcode.util.ConvertUtils.dp2px(
                                5f
                            ).toFloat()
                        )
                    )
                }
            } else if (item.groupType == "FILE") {
                // Documents have no thumbnail. They show a grey checkbox style, a document icon,
                // the file suffix and a plain rounded background.
                appCompatCheckBox.setButtonDrawable(R.drawable.sel_grey_find_file_checkbox)
                holder.getView<AppCompatImageView>(R.id.ivPlayVideo).run {
                    visibility = View.VISIBLE
                    setImageResource(R.drawable.ic_doc)
                }
                holder.getView<AppCompatTextView>(R.id.tvSuffix).run {
                    visibility = View.VISIBLE
                    text = item.suffix
                }
                holder.getView<AppCompatImageView>(R.id.ivPicture)
                    .setImageResource(R.drawable.shape_bg_find_file_radius_5dp)
            } else if (item.groupType == "AUDIO") {
                // Audio rows look like documents, but with an audio icon and a music mark.
                appCompatCheckBox.setButtonDrawable(R.drawable.sel_grey_find_file_checkbox)
                holder.getView<AppCompatImageView>(R.id.ivPlayVideo).run {
                    visibility = View.VISIBLE
                    setImageResource(R.drawable.ic_audio)
                }
                holder.getView<AppCompatImageView>(R.id.ivMusic).run {
                    visibility = View.VISIBLE
                }
                // setGone(false) makes the duration text visible after setting it.
                holder.setText(R.id.tvAudioDuration, item.duration)
                    .setGone(R.id.tvAudioDuration, false)

                holder.getView<AppCompatImageView>(R.id.ivPicture)
                    .setImageResource(R.drawable.shape_bg_find_file_radius_5dp)
            }
        }
    }
}

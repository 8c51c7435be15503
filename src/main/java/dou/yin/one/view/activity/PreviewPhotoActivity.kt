/*
 * Previews a picture passed by path in the intent and runs one of four jobs on it, chosen by the
 * picture type extra. Repair, coloring and certificate photo go through a remote order, while file
 * scanning writes the image into a local PDF. A button click only asks the view model for the VIP
 * switch state, and the collector of that state then either opens the VIP center or starts the
 * job. For the remote jobs, the created order's id goes to the matching job call, and the job's
 * result is shown in a second image view. Each result collector clears the picture type, so the
 * next click takes the download branch and saves the output into the camera folder. All collectors
 * share the picture type and output path variables and run only while the activity is at least
 * created.
 */
package dou.yin.one.view.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import coil.load
import com.fast.mvvm.base.BaseVMActivity
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.FileIOUtils
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.itextpdf.io.image.ImageDataFactory
import com.itextpdf.kernel.geom.PageSize
import com.itextpdf.kernel.pdf.PdfDocument
import com.itextpdf.kernel.pdf.PdfWriter
import com.itextpdf.layout.Document
import com.itextpdf.layout.element.Image
import com.kongzue.dialogx.dialogs.PopTip
import dou.yin.one.common.GlobalCache
import dou.yin.one.databinding.ActivityPicturePreviewBinding
import dou.yin.one.entity.CertificatePhotoBean
import dou.yin.one.entity.PhotoRepaiBean
import dou.yin.one.entity.UserInfoBean
import dou.yin.one.viewmodel.UserInfoViewModel
import com.garnolia.restore.view.activity.VipCenterActivity
import android.media.MediaScannerConnection
import java.io.File
import java.io.FileOutputStream
import logging.DebugLog

@SuppressLint("SetTextI18n")
class PreviewPhotoActivity : BaseVMActivity<ActivityPicturePreviewBinding, UserInfoViewModel>() {
    /**
     * Read once from the global cache. If it is null, the VIP check compares null with false,
     * which is false, so the job runs without a redirect to the VIP center.
     */
    private var mUserInfoBean: UserInfoBean.Info? = null
    /**
     * Source path from the intent, used for display, order creation, the PDF image and the
     * certificate size value; empty when the extra is missing.
     */
    private var filePath: String = ""
    /**
     * Output of the finished remote job, taken from the result's order. It stays empty until a
     * result arrives, then feeds both the second image view and the download file name.
     */
    private var convertFilePath: String = ""

    @SuppressLint("SetTextI18n")
    override fun initData(savedInstanceState: Bundle?) {
        mUserInfoBean = GlobalCache.userInfo?.info
        // A var captured by every collector below. It decides which job the button starts and
        // which job call follows order creation, and result collectors set it to "" to switch the
        // button into download mode. A missing or unknown type leaves the default button text.
        var pictureType = intent.getStringExtra("NAME_PICTURE_TYPE")
        when (pictureType) {
            "REPAIR_PHOTOS" -> mBinding.btScan.text = "确定修复"
            "CERTIFICATE_PHOTO" -> mBinding.btScan.text = "确定生成"
            "PHOTO_COLORING" -> mBinding.btScan.text = "确定上色"
            "FILE_SCANNING" -> mBinding.btScan.text = "确定扫描"
        }
        filePath = intent.getStringExtra("NAME_PICTURE_PATH") ?: ""
        mBinding.currentPhotoView.setImageURI(Uri.parse(filePath))
        mBinding.currentPhotoView.setZoomable(true)
        mBinding.currentPhotoView.scale = 2f
        mBinding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar?) {
                super.onLeftClick(titleBar)
                finish()
            }
        })

        //ok 按钮 点击事件
        mBinding.btScan.setOnClickListener {
            // No work starts here; the job begins only when vipState emits and its collector runs.
            viewModel.getVipSwitchState()
        }
        lifecycleScope.launchWhenCreated {
            viewModel.vipState.collect {
                // VIP 开关打开且当前用户不是 VIP 时，先进入会员中心
                if (it.vip_switch == true && mUserInfoBean?.isVip == false) {
                    startActivity(Intent(this@PreviewPhotoActivity, VipCenterActivity::class.java))
                    return@collect
                }
                // The typed branches apply before any result arrives. Once a result collector has
                // cleared pictureType, the else branch downloads the output, and the same branch
                // is taken when the intent carried no type or an unknown one.
                when (pictureType) {
                    "REPAIR_PHOTOS" -> {
                        //创建订单
                        viewModel.createOrder(File(filePath))
                    }
                    "CERTIFICATE_PHOTO" -> {
                        viewModel.createOrder(File(filePath))
                    }
                    "PHOTO_COLORING" -> {
                        //创建订单
                        viewModel.createOrder(File(filePath))
                    }
                    "FILE_SCANNING" -> {
                        // 将图片写入 PDF 文件
                        try {
                            val imageMain = Image(ImageDataFactory.create(filePath))
                            val parentPath = PathUtils.getExternalDocumentsPath()
                            // The name is the current time in milliseconds, so repeated scans
                            // normally produce separate PDFs in the external documents folder.
                            val pdfPath = parentPath + "/" + TimeUtils.getNowMills() + ".pdf"
                            val pdf = File(pdfPath)
                            val parentFile = pdf.parentFile
                            // 这里判断需要先保证父目录存在，不然调用 createNewFile() 会抛出文件找不到异常
                            if (!parentFile.isDirectory) {
                                // 这里不管创建是否成功都继续往下执行
                                pdf.mkdirs()
                            }
                            if (pdf.exists()) {
                                pdf.delete()
                            }
                            pdf.createNewFile()

                            // Closing the layout Document below also closes this PDF document and
                            // its writer, which is what completes the file on disk.
                            val pdfDocument = PdfDocument(PdfWriter(FileOutputStream(pdf)))
                            val document = Document(pdfDocument, PageSize.A4, true)

                            document.add(imageMain)
                            document.close()
                            // The tip shows only the folder, not the generated file name.
                            PopTip.show("文件路径:\n${pdf.parentFile?.canonicalPath}")
                        } catch (e: Exception) {
                            DebugLog.d("Exception $e")
                            PopTip.show("PDF生成失败")
                        }
                        return@collect
                    }
                    else -> {
                        viewModel.downloadFile(convertFilePath)
                    }
                }
            }
        }
        lifecycleScope.launchWhenCreated {
            viewModel.photoRepair.collect {
                // A result with no order yields an empty output path.
                convertFilePath = it.order?.output ?: ""
                PopTip.show("图片处理完成")
                mBinding.btScan.text = "下载"
                DebugLog.d("结果:$it")
                mBinding.photoView.run {
                    this.isVisible = true
                    this.load(convertFilePath)
                }
                mBinding.currentPhotoView.isVisible = false
                // Clearing the type sends the next button press, after the VIP check, to the
                // download branch, and makes any later order emission match no job.
                pictureType = ""
            }
        }
        lifecycleScope.launchWhenCreated {
            viewModel.photoColoring.collect {
                convertFilePath = it.order?.output ?: ""
                PopTip.show("图片处理完成")
                mBinding.btScan.text = "下载"
                pictureType = ""
                DebugLog.d("结果:$it")
                mBinding.photoView.run {
                    this.isVisible = true
                    this.load(convertFilePath)
                }
                mBinding.currentPhotoView.isVisible = false
            }
        }
        lifecycleScope.launchWhenCreated {
            viewModel.certificatePhoto.collect {
                convertFilePath = it.order?.output ?: ""
                PopTip.show("图片处理完成")
                mBinding.btScan.text = "下载"
                pictureType = ""
                DebugLog.d("结果:$it")
                mBinding.photoView.run {
                    this.isVisible = true
                    this.load(convertFilePath)
                }
                mBinding.currentPhotoView.isVisible = false
            }
        }

        lifecycleScope.launchWhenCreated {
            viewModel.downloadFile.collect {
                // The file name is the text after the last slash of the output path, for example
                // "a/b/out.jpg" gives "Camera/out.jpg". With no slash, lastIndexOf returns -1, the
                // +1 gives index 0, and the whole path is used as the name.
                val downPath = "${PathUtils.getExternalDcimPath()}/Camera/${
                    convertFilePath.substring(
                        convertFilePath.lastIndexOf("/") + 1
                    )
                }"
                val targetFile = File(downPath)
                // A same-named file ends the handler before the response body is read, so a
                // repeated press keeps the existing file.
                if (targetFile.exists()) {
                    PopTip.show("文件已存在无需重复下载")
                    return@collect
                }
                // A null body gives a null stream. The returned flag alone decides which tip is
                // shown.
                val isSaveSuccess = FileIOUtils.writeFileFromIS(targetFile, it.body()?.byteStream())
                if (isSaveSuccess) {
                    // Registers the new file with the media store so gallery apps can list it.
                    MediaScannerConnection.scanFile(this@PreviewPhotoActivity, arrayOf(targetFile.canonicalPath), null, null)
                    PopTip.show("下载完成")
                } else {
                    PopTip.show("下载失败")
                }
                DebugLog.d("结果:$it")
            }
        }
//------------------------------------获取订单ID ，提交操作----------------------------------
        lifecycleScope.launchWhenCreated {
            // Dispatches on the same shared pictureType. FILE_SCANNING never creates an order, and
            // an empty type after a result matches no branch.
            viewModel.createOrder.collect {
                when (pictureType) {
                    "PHOTO_COLORING" -> {
                        viewModel.photoColoring(PhotoRepaiBean(it.order.id))
                    }
                    "CERTIFICATE_PHOTO" -> {
                        // Sends the order id with fixed values and the source file's size in bytes
                        // as text. File.length() returns 0 for a missing file.
                        viewModel.certificatePhoto(
                            CertificatePhotoBean(
                                it.order.id,
                                "2",
                                "blue",
                                "260x378",
                                File(filePath).length().toString(),
                                300
                            )
                        )
                    }

                    "REPAIR_PHOTOS" -> {
                        viewModel.photoRepair(PhotoRepaiBean(it.order.id))
                    }

                }
            }
        }
    }

}

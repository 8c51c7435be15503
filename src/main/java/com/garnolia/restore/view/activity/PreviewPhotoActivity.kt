/*
 * Shows a picked image and, when the button is pressed, does one of three things: sends the image
 * to the server for processing, turns it into a PDF on the device, or downloads the processed
 * result into the gallery. The intent supplies the image path and a mode string, and the mode sets
 * both the button label and what a click does. A click only asks the view model for the VIP
 * switch. The vipState collector then decides what to do, while the photoRepair, photoColoring and
 * certificatePhoto collectors store the output path and swap the preview. Those collectors, along
 * with the downloadFile and createOrder collectors, clear the mode, so the next click downloads
 * convertFilePath.
 */
package com.garnolia.restore.view.activity

import android.content.Intent
import android.media.MediaScannerConnection
import android.os.Bundle
import android.view.View
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import coil.load
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.TimeUtils
import com.fast.mvvm.base.BaseVMActivity
import com.garnolia.restore.common.GlobalCache
import dou.yin.one.entity.UserInfoBean
import com.garnolia.restore.viewmodel.UserInfoViewModel
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.itextpdf.io.image.ImageDataFactory
import com.itextpdf.kernel.geom.PageSize
import com.itextpdf.kernel.pdf.PdfDocument
import com.itextpdf.kernel.pdf.PdfWriter
import com.itextpdf.layout.Document
import com.itextpdf.layout.element.Image
import com.kongzue.dialogx.dialogs.PopTip
import com.lanriren.xuwei.databinding.ActivityPicturePreviewBinding
import java.io.File
import java.io.FileOutputStream
import logging.DebugLog
import okhttp3.ResponseBody

class PreviewPhotoActivity : BaseVMActivity<ActivityPicturePreviewBinding,UserInfoViewModel>() {

    /**
     * Local image path from the intent; it is empty when the extra is missing, and then both the
     * preview URI and the File passed to createOrder use that empty path.
     */
    var filePath:String = ""
    var mUserInfoBean: UserInfoBean.Info? = null

    /**
     * Output path of the latest processed result, taken from order.output. The download branch
     * passes it to downloadFile and names the gallery file after its last segment. It stays empty
     * until one of the processing collectors fires.
     */
    var convertFilePath:String = ""

    override fun initData(savedInstanceState: Bundle?) {
        // Snapshot taken once here; the vipState collector checks this copy, not GlobalCache, on
        // every emission.
        mUserInfoBean = GlobalCache.userInfo?.info
        // A var because the collectors below reset it to an empty string. The vipState lambda
        // reads it on each emission, so that reset changes what the next click does.
        var pictureType = intent.getStringExtra("NAME_PICTURE_TYPE")

        pictureType?.let {
            when(it){
                "REPAIR_PHOTOS"->{
                    mBinding.btScan.text = "确定修复"
                }
                "CERTIFICATE_PHOTO" -> {
                    mBinding.btScan.text = "确定生成"
                }
                "PHOTO_COLORING" ->{
                    mBinding.btScan.text= "确定上色"
                }
                "FILE_SCANNING" ->{
                    mBinding.btScan.text= "确定扫描"
                }
                else -> {
                    mBinding.btScan.text = "下载"
                }

            }
        } ?: apply { mBinding.btScan.text = "下载" }

        filePath = intent.getStringExtra("NAME_PICTURE_PATH") ?: ""
        mBinding.photoView.setImageURI(filePath.toUri())
        // Starts at 2x zoom with pinch zoom enabled.
        mBinding.photoView.setZoomable(true)
        mBinding.photoView.setScale(2f)

        mBinding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(v: TitleBar? ) {
                super.onLeftClick(v)
                finish()
            }

        })

        mBinding.btScan.setOnClickListener {
            // The click does no work itself; the outcome arrives through the vipState collector
            // once getVipSwitchState emits.
            viewModel.getVipSwitchState()
        }

        // Each collector is launched from lifecycleScope, so it is cancelled when the activity is
        // destroyed.
        lifecycleScope.launchWhenCreated {
            viewModel.vipState.collect{

                // With the VIP switch on, a logged-in non-VIP user is sent to the VIP center instead
                if (it.vip_switch) {
                    if (mUserInfoBean != null){
                        if (!mUserInfoBean!!.isVip) {
                            // Nothing is processed for this emission; the user must press the
                            // button again to retry.
                            startActivity(Intent(this@PreviewPhotoActivity,VipCenterActivity::class.java))
                        }else {
                            // The three server modes share createOrder, and each result comes back
                            // through its matching flow below. Once pictureType has been cleared,
                            // this when falls to the else branch and downloads convertFilePath.
                            when (pictureType) {
                                "REPAIR_PHOTOS" -> viewModel.createOrder(File(filePath))
                                "CERTIFICATE_PHOTO" -> {
                                    viewModel.createOrder(File(filePath))
                                }
                                "PHOTO_COLORING" ->{
                                    viewModel.createOrder(File(filePath))
                                }

                                "FILE_SCANNING" ->{
                                    // Local conversion with no server call: the image is placed in
                                    // an A4 PDF under the external Documents folder.
                                    try {
                                        val imageData = ImageDataFactory.create(filePath)
                                        // The name is the current millisecond count, so a reading
                                        // of 123456789 gives /123456789.pdf; the leading slash
                                        // joins it to the Documents path.
                                        val fileName = "/"+TimeUtils.getNowMills() + ".pdf"
                                        val pdfFile = File(PathUtils.getExternalDocumentsPath() + fileName)
                                        if (!pdfFile.parentFile.isDirectory)
                                            pdfFile.mkdirs()
                                        // Two PDFs made within the same millisecond share a name,
                                        // and the later one replaces the earlier.
                                        if (pdfFile.exists()){
                                            pdfFile.delete()
                                        }
                                        pdfFile.createNewFile()
                                        val pdfWriter = PdfWriter(FileOutputStream(pdfFile))
                                        val pdfDocument = PdfDocument(pdfWriter)
                                        // The third argument is iText's immediateFlush flag, so
                                        // content is written out as it is added.
                                        val document = Document(pdfDocument, PageSize.A4,true)
                                        val image = Image(imageData)
                                        document.add(image)
                                        // Closing the Document also closes the PdfDocument and its
                                        // writer, which finishes the file; without this step the
                                        // PDF is left incomplete.
                                        document.close()
                                        PopTip.show("文件路径:内部存储/Documents/"+ pdfFile.name)
                                    }catch (e:Exception){
                                        DebugLog.d("Exception $e")
                                        PopTip.show("PDF生成失败")
                                    }
                                }
                                else -> viewModel.downloadFile(convertFilePath)
                            }
                        }
                    } else {
                        // No cached user info: this branch runs the same dispatch as a VIP user,
                        // with no redirect to the VIP center.
                        when (pictureType) {
                            "REPAIR_PHOTOS"->viewModel.createOrder(File(filePath))
                            "CERTIFICATE_PHOTO"->viewModel.createOrder(File(filePath))
                            "PHOTO_COLORING"  ->viewModel.createOrder(File(filePath))
                            "FILE_SCANNING" ->{
                                try {
                                    val imageData = ImageDataFactory.create(filePath)
                                    val fileName = "/"+TimeUtils.getNowMills() + ".pdf"
                                    val pdfFile = File(PathUtils.getExternalDocumentsPath() + fileName)
                                    if (!pdfFile.parentFile.isDirectory)
                                        pdfFile.mkdirs()
                                    if (pdfFile.exists()){
                                        pdfFile.delete()
                                    }
                                    pdfFile.createNewFile()
                                    val pdfWriter = PdfWriter(FileOutputStream(pdfFile))
                                    val pdfDocument = PdfDocument(pdfWriter)
                                    val document = Document(pdfDocument, PageSize.A4,true)
                                    val image = Image(imageData)
                                    document.add(image)
                                    document.close()
                                    PopTip.show("文件路径:内部存储/Documents/"+ pdfFile.name)
                                }catch (e:Exception){
                                    DebugLog.d("Exception $e")
                                    PopTip.show("PDF生成失败")
                                }
                            }
                            else -> {
                                viewModel.downloadFile(convertFilePath)
                            }
                        }
                    }
                }else{
                    // Switch off: there is no VIP check at all, and the dispatch matches the
                    // VIP-user branch.
                    when (pictureType) {
                        "REPAIR_PHOTOS"->viewModel.createOrder(File(filePath))
                        "CERTIFICATE_PHOTO"->viewModel.createOrder(File(filePath))
                        "PHOTO_COLORING"  ->viewModel.createOrder(File(filePath))
                        "FILE_SCANNING" ->{
                            try {
                                val imageData = ImageDataFactory.create(filePath)
                                val fileName = "/"+TimeUtils.getNowMills() + ".pdf"
                                val pdfFile =File(PathUtils.getExternalDocumentsPath() + fileName)
                                if (!pdfFile.parentFile.isDirectory)
                                    pdfFile.mkdirs()
                                if (pdfFile.exists()){
                                    pdfFile.delete()
                                }
                                pdfFile.createNewFile()
                                val pdfWriter = PdfWriter(FileOutputStream(pdfFile))
                                val pdfDocument = PdfDocument(pdfWriter)
                                val document = Document(pdfDocument,PageSize.A4,true)
                                val image = Image(imageData)
                                document.add(image)
                                document.close()
                                PopTip.show("文件路径:内部存储/Documents/"+ pdfFile.name)
                            }catch (e:Exception){
                                DebugLog.d("Exception $e")
                                PopTip.show("PDF生成失败")
                            }
                        }
                        else -> {
                            viewModel.downloadFile(convertFilePath)
                        }
                    }
                }
            }
        }

        lifecycleScope.launchWhenCreated {
            viewModel.photoRepair.collect{

                // A missing order or output becomes an empty path, which a later download still
                // uses.
                convertFilePath = it.order?.output ?:""
                PopTip.show("图片处理完成")
                // The label changes to download because clearing pictureType below turns the next
                // click into a download.
                mBinding.btScan.text = "下载"
                DebugLog.d("结果:$it")
                mBinding.currentPhotoView.apply {
                    visibility = View.VISIBLE
                    load(convertFilePath)
                }
                mBinding.photoView.visibility = View.GONE
                pictureType = ""
            }
        }

        // Same handling as photoRepair, applied to the coloring result.
        lifecycleScope.launchWhenCreated {
            viewModel.photoColoring.collect{

                convertFilePath = it.order?.output?:""
                PopTip.show("图片处理完成")
                mBinding.btScan.text = "下载"
                DebugLog.d("结果:$it")
               mBinding.currentPhotoView.apply {
                    visibility = View.VISIBLE
                    load(convertFilePath)
                }
                mBinding.photoView.visibility = View.GONE
                pictureType = ""
            }
        }
        // Same handling again, applied to the certificate photo result.
        lifecycleScope.launchWhenCreated {
            viewModel.certificatePhoto.collect{
                convertFilePath = it.order?.output?:""
                PopTip.show("图片处理完成")
                mBinding.btScan.text = "下载"
                DebugLog.d("结果:$it")
                mBinding.currentPhotoView.apply {
                    visibility = View.VISIBLE
                    load(convertFilePath)
                }
                mBinding.photoView.visibility = View.GONE
                pictureType = ""
            }
        }

        lifecycleScope.launchWhenCreated {
            viewModel.downloadFile.collect {
                // Cleared here too, so a repeat click downloads again and then hits the exists
                // check below.
                pictureType = ""
                val storePath = PathUtils.getExternalDcimPath()
                // The file name is the text after the last slash, so a/b/c.jpg gives c.jpg. With
                // no slash, lastIndexOf returns -1, the substring starts at 0 and the whole string
                // is kept.
                val nameFile = convertFilePath.substring(convertFilePath.lastIndexOf("/") + 1)
                // The file is saved into the Camera folder under DCIM, where gallery apps look for
                // photos.
                val targetFile = File(
                    "$storePath/Camera/$nameFile"
                )
                // Existence is judged by file name alone, so a different result with the same name
                // is not saved.
                if (targetFile.exists()){
                    PopTip.show("文件已存在无需重复下载")

                }else{
                    // A null body passes a null stream to writeFileFromIS.
                    val body: ResponseBody? = it.body()
                    // The media scanner runs only when writeFileFromIS returns true, so the gallery only
                    // indexes files it reports as written.
                    if (FileIOUtils.writeFileFromIS(targetFile, body?.byteStream())) {
                        MediaScannerConnection.scanFile(
                            this@PreviewPhotoActivity, arrayOf(targetFile.canonicalPath),
                            null, null
                        )
                        PopTip.show("下载完成")
                    } else {
                        PopTip.show("下载失败")
                    }
                    DebugLog.d("结果:$it")
                }

            }
        }

        lifecycleScope.launchWhenCreated {
            // Creating the order on its own clears the mode, so a click before the result arrives
            // already takes the download branch with whatever convertFilePath holds at that
            // moment.
            viewModel.createOrder.collect {
                pictureType = ""
            }
        }
    }
}

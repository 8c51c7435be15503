/*
 * Takes a photo with the camera view, or picks one image from the gallery, then compresses it with
 * Luban and opens PreviewPhotoActivity. The preview gets the result path and the picture type from
 * the launching intent. Both sources meet in compressionPicture: the camera callback first writes
 * a JPEG under DCIM/Camera, while the gallery result comes back through mLauncherResult. initData
 * must register both result launchers before they are used. It also asks for all-files access in a
 * dialog when that permission is missing.
 */
package dou.yin.one.view.activity

import android.app.Activity
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.TimeUtils
import com.fast.mvvm.base.BaseVMActivity
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.PopTip
import com.garnolia.restore.common.GlideEngine
import com.garnolia.restore.utils.DocumentFileUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.style.PictureSelectorStyle
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.PictureResult
import dou.yin.one.databinding.ActivityPhotographBinding
import dou.yin.one.viewmodel.UserInfoViewModel
import java.io.File
import java.util.Locale
import logging.DebugLog
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener

class PhotographActivity : BaseVMActivity<ActivityPhotographBinding, UserInfoViewModel>() {
    /**
     * Registered in initData; selectedPicture hands it to the picker, so it must be set before any
     * gallery click.
     */
    private lateinit var mLauncherResult: ActivityResultLauncher<Intent>
    /**
     * Read from the NAME_PICTURE_TYPE extra, empty when absent, and passed on unchanged to the
     * preview screen.
     */
    private var mSelectedType: String = ""
    /**
     * Obtained from DocumentFileUtils in initData and launched only by the permission dialog's OK
     * button.
     */
    private lateinit var launcherAll: ActivityResultLauncher<Intent>

    /**
     * Runs Luban's chain on one image path. The filter passes only non-blank paths that don't end in
     * ".gif", in any letter case. Success opens the preview with the output file and the current
     * type; an error shows a tip, and start does nothing.
     */
    private fun compressionPicture(filePath: String) {
        Luban.with(this)
            .load(filePath)
            .ignoreBy(100)
            .filter {
                !it.isNullOrBlank() && !it.lowercase(Locale.getDefault()).endsWith(".gif")
            }
            .setCompressListener(object : OnNewCompressListener {
                override fun onStart() {
                }

                override fun onSuccess(source: String?, file: File?) {
                    val intent = Intent(this@PhotographActivity, PreviewPhotoActivity::class.java)
                    // A null output file puts a null extra here rather than skipping the preview.
                    intent.putExtra("NAME_PICTURE_PATH", file?.canonicalPath)
                    intent.putExtra("NAME_PICTURE_TYPE", mSelectedType)
                    startActivity(intent)
                }

                override fun onError(source: String?, e: Throwable?) {
                    PopTip.show("图片压缩失败")
                }

            })
            .launch()
    }

    private fun createActivityResultLauncher(): ActivityResultLauncher<Intent> {
        return registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Only the first entry is read; the picker is limited to one selection, so the
                // list holds that one image.
                PictureSelector.obtainSelectorList(result.data)[0].realPath.also {
                    compressionPicture(it)
                }
            }

        }
    }

    /**
     * 选择图片
     */
    private fun selectedPicture() {
        // Opens an images-only gallery without BMP or WebP, with a camera tile and single-choice
        // direct return. The chosen item arrives in the launcher callback built by
        // createActivityResultLauncher.
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setSelectorUIStyle(PictureSelectorStyle())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setMaxSelectNum(1)
            .isBmp(false)
            .isWebp(false)
            .isPreviewZoomEffect(false)
            .isPreviewImage(true)
            .isDisplayCamera(true)
            .isDirectReturnSingle(true)
            .forResult(mLauncherResult)
    }

    override fun initData(savedInstanceState: Bundle?) {
        mSelectedType = intent.getStringExtra("NAME_PICTURE_TYPE") ?: ""
        mLauncherResult = createActivityResultLauncher();
        mBinding.apply {
            cameraView.setLifecycleOwner(this@PhotographActivity)
            cameraView.addCameraListener(object : CameraListener() {
                override fun onPictureTaken(result: PictureResult) {
                    // The file is named by the current time in milliseconds under the public
                    // DCIM/Camera folder.
                    val file = File(PathUtils.getExternalDcimPath() + "/Camera/" + TimeUtils.getNowMills() + ".jpg")
                    result.toFile(file) {
                        DebugLog.d("picture: ${it?.canonicalPath}")
                        // A picture that could not be written comes back as null: nothing to scan or hand on.
                        if (it == null) return@toFile
                        // Scanning makes the new JPEG visible to gallery apps; the scan callback
                        // only logs the path.
                        MediaScannerConnection.scanFile(this@PhotographActivity, arrayOf(it?.canonicalPath), null
                        ) { path, uri -> DebugLog.d("onScanCompleted: $path") }
                        compressionPicture(it?.canonicalPath!!)
                    }
                }
            })

            // Going by the handlers, ivPhoto takes the picture and ivBack closes the screen.
            ivPhoto.setOnClickListener {
                cameraView.takePicture()
            }
            ivBack.setOnClickListener {
                finish()
            }
            // Its handler opens the gallery picker instead of the camera.
            ivTakePicture.setOnClickListener {
              selectedPicture()
            }
        }

        // Registered before the permission check, so launcherAll is ready whenever the dialog's OK
        // button is pressed.
        launcherAll=DocumentFileUtils.requestAllFilePermission(this)
        if(!DocumentFileUtils.isAllFilePermission()){
            MessageDialog.show(
                "文件管理权限",
                "1.用于读取您手机上的图片或文件进行展示,方便查找数据或照片\n2.保存或导出图片或文件",
                "申请权限","取消"
            ).setOkButton{
                    // Sends the user to the system all-files access page for this package;
                    // returning false lets the dialog close.
                    _, _ ->
                val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                val uri = Uri.parse("package:" + AppUtils.getAppPackageName())
                intent.data = uri
                launcherAll.launch(intent)
                false
            }.setCancelButton{
                    // Declining the permission closes this screen.
                    _, _ ->
                finish()
                false
            }
        }
    }
}

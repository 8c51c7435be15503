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
import com.blankj.utilcode.util.m_2
import com.blankj.utilcode.util.w_2
import com.fast.mvvm.base.BaseVMActivity
import com.kongzue.dialogx.dialogs.MessageDialog
import com.otaliastudios.cameraview.PictureResult
import dou.yin.one.common.GlideEngine
import dou.yin.one.databinding.ActivityPhotographBinding
import dou.yin.one.util.DocumentFileUtils
import dou.yin.one.viewmodel.UserInfoViewModel
import java.io.File
import java.util.Locale
import l3.i_2
import n9.e_2
import n9.f_2
import z3.a_2

class PhotographActivity : BaseVMActivity<ActivityPhotographBinding, UserInfoViewModel>() {
    private lateinit var mLauncherResult: ActivityResultLauncher<Intent>
    private var mSelectedType: String = ""
    private lateinit var launcherAll: ActivityResultLauncher<Intent>

    /**
     * Runs e_2's chain on one image path. The filter passes only non-blank paths that don't end in
     * ".gif", in any letter case. Success opens the preview with the output file and the current
     * type; start and error do nothing.
     */
    private fun compressionPicture(filePath: String) {
        e_2.j(this)
            .k(filePath)
            .i(100)
            .h {
                !it.isNullOrBlank() && !it.lowercase(Locale.getDefault()).endsWith(".gif")
            }
            .l(object : f_2 {
                override fun onStart() {
                }

                override fun onSuccess(file: File?) {
                    val intent = Intent(this@PhotographActivity, PreviewPhotoActivity::class.java)
                    // If the callback's file is null, the preview gets a null path.
                    intent.putExtra("NAME_PICTURE_PATH", file?.canonicalPath)
                    intent.putExtra("NAME_PICTURE_TYPE", mSelectedType)
                    startActivity(intent)
                }

                override fun onError(e: Throwable?) {
                }

            })
            .j()
    }

    /**
     * Only RESULT_OK is handled. A cancelled or failed pick does nothing, and only the first
     * returned entry's realPath is used.
     */
    private fun createActivityResultLauncher(): ActivityResultLauncher<Intent> {
        return registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                i_2.c(result.data)[0].realPath.also {
                    compressionPicture(it)
                }
            }

        }
    }

    /**
     * 选择图片
     */
    private fun selectedPicture() {
        i_2.a(this)
            .d(m3.e_2.c())
            .k(a_2())
            .h(GlideEngine.createGlideEngine())
            .i(1)
            .b(false)
            .g(false)
            .f(false)
            .e(true)
            .d(true)
            .c(true)
            .a(mLauncherResult)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // A missing extra becomes an empty string, which is forwarded unchanged to
        // PreviewPhotoActivity.
        mSelectedType = intent.getStringExtra("NAME_PICTURE_TYPE") ?: ""
        // AndroidX requires registration before the activity reaches STARTED; registering later
        // throws.
        mLauncherResult = createActivityResultLauncher();
        mBinding.apply {
            // CameraView then opens and closes the camera with this activity's lifecycle.
            cameraView.setLifecycleOwner(this@PhotographActivity)
            cameraView.addCameraListener(object : c4.a_2() {
                override fun onPictureTaken(result: PictureResult) {
                    val file = File(m_2.c() + "/Camera/" + w_2.b() + ".jpg")
                    result.toFile(file) {
                        y0.e_2.c("picture: ${it?.canonicalPath}")
                        // The scan makes the saved JPEG visible to media providers; its callback
                        // only logs.
                        MediaScannerConnection.scanFile(this@PhotographActivity, arrayOf(it?.canonicalPath), null
                        ) { path, uri -> y0.e_2.c("onScanCompleted: $path") }
                        compressionPicture(it?.canonicalPath!!)
                    }
                }
            })

            // Going by the handlers, closeButton takes the picture and captureButton closes the
            // screen.
            closeButton.setOnClickListener {
                cameraView.takePicture()
            }
            captureButton.setOnClickListener {
                finish()
            }
            switchButton.setOnClickListener {
              selectedPicture()
            }
        }

        // Registered before the dialog because the OK handler launches through launcherAll.
        launcherAll=DocumentFileUtils.requestAllFilePermission(this)
        if(!DocumentFileUtils.isAllFilePermission()){
            MessageDialog.show(
                "文件管理权限",
                "1.用于读取您手机上的图片或文件进行展示,方便查找数据或照片\n2.保存或导出图片或文件",
                "申请权限","取消"
            ).setOkButton{
                    _, _ ->
                val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                val uri = Uri.parse("package:" + AppUtils.getAppPackageName())
                intent.data = uri
                launcherAll.launch(intent)
                // Returning false lets DialogX dismiss the dialog after the click.
                false
            }.setCancelButton{
                    _, _ ->
                finish()
                false
            }
        }
    }
}

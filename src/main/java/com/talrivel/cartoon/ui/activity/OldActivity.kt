/*
 * Runs a CameraX preview and still capture bound to this activity's lifecycle, with a single-image
 * gallery pick as the other photo source. startCamera waits for the camera provider, then
 * bindCameraUseCases binds preview and capture for the current lens. The switch button flips the
 * lens and binds again. A captured JPEG or picked file becomes a file Uri, which goes to toNext
 * with the effect type.
 */
package com.talrivel.cartoon.ui.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ToastUtils
import com.dravevel.mvvm.base.BaseActivity
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.talrivel.cartoon.R
import com.talrivel.cartoon.databinding.ActivityOldBinding
import com.talrivel.cartoon.http.Constant
import com.talrivel.cartoon.ui.guide.WelcomeModel
import com.talrivel.cartoon.utils.GlideEngine
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 拍照页：相机预览、拍照、切换前后摄像头、从相册选图。
 * 参数 "data" 为首页效果类型或 "kt"（抠图）；没有时（生成页的"重拍"）取 Constant.selectType。
 * 照片拍好或选好后进入下一步（见 toNext），下一步的页面（生成页、合成页）会关闭本页。
 */
class OldActivity : BaseActivity<WelcomeModel, ActivityOldBinding>() {
    /**
     * Effect key from the intent or the home selection; it sets the title and, through toNext, the
     * next screen.
     */
    private var type: String? = null
    private var cameraProvider: ProcessCameraProvider? = null
    private var imageCapture: ImageCapture? = null
    /**
     * Starts on the back camera; bindCameraUseCases reads it on every bind.
     */
    private var lensFacing = CameraSelector.LENS_FACING_BACK

    override fun layoutId(): Int {
        return R.layout.activity_old
    }

    override fun initView(savedInstanceState: Bundle?) {
        type = intent.getStringExtra("data") ?: Constant.selectType?.type
        val name = Constant.getTypeName(type ?: "")
        // An unknown or missing type leaves the layout's own title text.
        if (name.isNotEmpty()) {
            mBinding.tvType.text = name
        }
        mBinding.back.setOnClickListener {
            finish()
        }
        mBinding.cameraCaptureButton.setOnClickListener {
            takePhoto()
        }
        mBinding.cameraswitchbutton.setOnClickListener {
            lensFacing = if (CameraSelector.LENS_FACING_FRONT == lensFacing) {
                CameraSelector.LENS_FACING_BACK
            } else {
                CameraSelector.LENS_FACING_FRONT
            }
            bindCameraUseCases()
        }
        mBinding.selectPic.setOnClickListener {
            PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>?) {
                        result?.firstOrNull()?.let {
                            // Only the first picked item is used; a null or empty result does
                            // nothing.
                            toNext(this@OldActivity, Uri.fromFile(File(it.realPath)), type)
                        }
                    }

                    override fun onCancel() {}
                })
        }
    }

    override fun initData() {
        startCamera()
    }

    private fun startCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        // The listener runs on the main executor, so binding and view access happen on the UI
        // thread.
        cameraProviderFuture.addListener({
            // 相机初始化失败（如设备没有相机）时只记录，拍照键随之不起作用
            try {
                cameraProvider = cameraProviderFuture.get()
            } catch (e: Exception) {
                Log.e(TAG, "Camera initialization failed", e)
                return@addListener
            }
            bindCameraUseCases()
        }, ContextCompat.getMainExecutor(this))
    }

    private fun bindCameraUseCases() {
        // Until the provider arrives, or if it failed, a lens switch only records the new value.
        val cameraProvider = cameraProvider ?: return
        val preview = Preview.Builder().build()
        preview.setSurfaceProvider(mBinding.viewFinder.surfaceProvider)
        val capture = ImageCapture.Builder()
            .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
            .build()
        val cameraSelector = CameraSelector.Builder().requireLensFacing(lensFacing).build()
        // unbindAll drops the previous lens's preview and capture before the new pair is bound.
        cameraProvider.unbindAll()
        try {
            cameraProvider.bindToLifecycle(this, cameraSelector, preview, capture)
            // imageCapture is set only after a successful bind and cleared on failure, so
            // takePhoto never uses a capture left unbound.
            imageCapture = capture
        } catch (e: Exception) {
            // 没有所选朝向的摄像头
            imageCapture = null
            Log.e(TAG, "Use case binding failed", e)
        }
    }

    private fun takePhoto() {
        // 相机未就绪时不拍
        val imageCapture = imageCapture ?: return
        // The pattern yyyy-MM-dd-HH-mm-ss-SSS names files down to the millisecond, so two shots
        // within one second still get different names.
        val photoFile = File(
            MainActivity.getOutputDirectory(this),
            SimpleDateFormat(FILENAME_FORMAT, Locale.CHINA).format(System.currentTimeMillis()) + ".jpg"
        )
        // 前置摄像头的照片左右翻转，和预览里看到的一致
        val metadata = ImageCapture.Metadata().apply {
            isReversedHorizontal = lensFacing == CameraSelector.LENS_FACING_FRONT
        }
        val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile)
            .setMetadata(metadata)
            .build()
        // Both callbacks run on the main executor, so the toast and the next activity start happen
        // on the UI thread.
        imageCapture.takePicture(
            outputOptions,
            ContextCompat.getMainExecutor(this),
            object : ImageCapture.OnImageSavedCallback {
                override fun onError(exc: ImageCaptureException) {
                    Log.e(TAG, "Photo capture failed: ${exc.message}", exc)
                    ToastUtils.showShort("拍照失败,请重试")
                }

                override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                    toNext(this@OldActivity, Uri.fromFile(photoFile), type)
                }
            })
    }

    companion object {
        private const val TAG = "OldActivity"
        private const val FILENAME_FORMAT = "yyyy-MM-dd-HH-mm-ss-SSS"

        /**
         * 照片的下一步，"path" 为照片的 file Uri：抠图去合成页，老照片修复直接去生成页，
         * 其他效果先做人脸检测（检测页 → 人脸动画页 → 生成页）
         */
        fun toNext(activity: Activity, path: Uri, type: String?) {
            // Any type other than kt and xiufu, null included, goes to face detection.
            val cls = when (type) {
                "kt" -> SynthesisActivity::class.java
                "xiufu" -> GenerateActivity::class.java
                else -> PhotographActivity::class.java
            }
            // The Uri travels as a Parcelable extra named path.
            activity.startActivity(Intent(activity, cls).putExtra("path", path))
        }
    }
}

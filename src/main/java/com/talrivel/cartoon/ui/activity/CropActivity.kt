/*
 * Hosts uCrop's gesture image view and overlay directly. initView copies display options from the
 * intent into them, and initData loads the input Uri with the output Uri as the crop destination.
 * The confirm button writes the framed region out, guarded by isLoaded and isCropping so nothing
 * is cropped before the image shows or twice at once. On success the output Uri, tag and picture
 * extras return as RESULT_OK, the next step for the selected effect opens, and this page finishes.
 * Back returns RESULT_CANCELED.
 */
package com.talrivel.cartoon.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.dravevel.mvvm.base.BaseActivity
import com.talrivel.cartoon.R
import com.talrivel.cartoon.databinding.UcropActivityBinding
import com.talrivel.cartoon.http.Constant
import com.talrivel.cartoon.ui.guide.WelcomeModel
import com.talrivel.cartoon.utils.UCrops
import com.yalantis.ucrop.callback.BitmapCropCallback
import com.yalantis.ucrop.view.CropImageView
import com.yalantis.ucrop.view.GestureCropImageView
import com.yalantis.ucrop.view.OverlayView
import com.yalantis.ucrop.view.TransformImageView

/**
 * 裁剪页（由 UCrops 打开）：拖动、缩放图片，框内部分写到输出文件。
 * 裁好后结果里带回输出文件的 Uri，并按当前效果进入下一步（同拍照页）。
 */
class CropActivity : BaseActivity<WelcomeModel, UcropActivityBinding>() {
    private lateinit var mGestureCropImageView: GestureCropImageView
    private lateinit var mOverlayView: OverlayView
    /**
     * Set by onLoadComplete; until then the confirm button does nothing.
     */
    private var isLoaded = false
    /**
     * Set when a crop starts and cleared only on failure, since success finishes the page.
     */
    private var isCropping = false

    override fun layoutId(): Int {
        return R.layout.ucrop_activity
    }

    override fun initView(savedInstanceState: Bundle?) {
        mGestureCropImageView = mBinding.ucrop.cropImageView
        mOverlayView = mBinding.ucrop.overlayView
        processOptions()
        mBinding.tvBack.setOnClickListener {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
        mBinding.tvSearch.setOnClickListener {
            cropAndSaveImage()
        }
    }

    override fun initData() {
        val inputUri = intent.getParcelableExtra<Uri>(UCrops.EXTRA_INPUT_URI)
        val outputUri = intent.getParcelableExtra<Uri>(UCrops.EXTRA_OUTPUT_URI)
        // Without both Uris there is nothing to crop or nowhere to write, so the page closes with
        // a toast.
        if (inputUri == null || outputUri == null) {
            ToastUtils.showShort("图片加载失败,请重新选择")
            finish()
            return
        }
        // The listener is attached before loading starts, so the load's completion or failure
        // reaches it.
        mGestureCropImageView.setTransformImageListener(object : TransformImageView.TransformImageListener {
            override fun onLoadComplete() {
                isLoaded = true
            }

            override fun onLoadFailure(e: Exception) {
                ToastUtils.showShort("图片加载失败,请重新选择")
                finish()
            }

            override fun onRotate(currentAngle: Float) {}

            override fun onScale(currentScale: Float) {}
        })
        // A synchronous throw from setImageUri is handled the same way as an asynchronous load
        // failure.
        try {
            mGestureCropImageView.setImageUri(inputUri, outputUri)
        } catch (e: Exception) {
            ToastUtils.showShort("图片加载失败,请重新选择")
            finish()
        }
    }

    private fun processOptions() {
        mGestureCropImageView.setMaxScaleMultiplier(
            intent.getFloatExtra(UCrops.EXTRA_MAX_SCALE_MULTIPLIER, CropImageView.DEFAULT_MAX_SCALE_MULTIPLIER)
        )
        mGestureCropImageView.setImageToWrapCropBoundsAnimDuration(
            intent.getIntExtra(
                UCrops.EXTRA_IMAGE_TO_CROP_BOUNDS_ANIM_DURATION,
                CropImageView.DEFAULT_IMAGE_TO_CROP_BOUNDS_ANIM_DURATION
            ).toLong()
        )
        mOverlayView.setShowCropFrame(intent.getBooleanExtra(UCrops.EXTRA_SHOW_CROP_FRAME, OverlayView.DEFAULT_SHOW_CROP_FRAME))
        // Each option missing from the intent falls back to uCrop's default, or here to a grid
        // stroke of 1 and a white grid colour.
        mOverlayView.setCropGridStrokeWidth(intent.getIntExtra(UCrops.EXTRA_CROP_GRID_STROKE_WIDTH, 1))
        mOverlayView.setCropGridColor(intent.getIntExtra(UCrops.EXTRA_CROP_GRID_COLOR, Color.WHITE))
        mOverlayView.setCropGridColumnCount(
            intent.getIntExtra(UCrops.EXTRA_CROP_GRID_COLUMN_COUNT, OverlayView.DEFAULT_CROP_GRID_COLUMN_COUNT)
        )
        mOverlayView.setCropGridRowCount(
            intent.getIntExtra(UCrops.EXTRA_CROP_GRID_ROW_COUNT, OverlayView.DEFAULT_CROP_GRID_ROW_COUNT)
        )
        mBinding.controlsWrapper.visibility =
            if (intent.getBooleanExtra(UCrops.EXTRA_HIDE_BOTTOM_CONTROLS, false)) View.GONE else View.VISIBLE
    }

    private fun cropAndSaveImage() {
        // 图片还没显示好，或正在裁剪
        if (!isLoaded || isCropping) {
            return
        }
        isCropping = true
        // The crop is compressed as JPEG at quality 90 of 100 into the output Uri given in
        // initData.
        mGestureCropImageView.cropAndSaveImage(Bitmap.CompressFormat.JPEG, 90, object : BitmapCropCallback {
            override fun onBitmapCropped(resultUri: Uri, imageWidth: Int, imageHeight: Int) {
                setResult(
                    Activity.RESULT_OK, Intent()
                        .putExtra(UCrops.EXTRA_OUTPUT_URI, resultUri)
                        .putExtra(UCrops.EXTRA_TAG, intent.getStringExtra(UCrops.EXTRA_TAG))
                        .putExtra(UCrops.EXTRA_PIC, intent.getStringExtra(UCrops.EXTRA_PIC))
                )
                // The next screen comes from Constant.selectType's type; with no selection the
                // null type takes OldActivity.toNext's face-detection branch.
                OldActivity.toNext(this@CropActivity, resultUri, Constant.selectType?.type)
                finish()
            }

            override fun onCropFailure(t: Throwable) {
                isCropping = false
                ToastUtils.showShort("裁剪失败,请重试")
            }
        })
    }
}

/*
 * Shows a face-detection progress screen: it loads the image whose Uri arrives in the "path"
 * extra, paints the landmark points from the "point" extra onto that bitmap and shows the result
 * in the iv view. Once the bitmap is ready, start() runs a staged animation over the eye, nose and
 * mouth views on one Handler, 1500 ms per stage. After the last stage it opens GenerateActivity
 * with the same "path" extra and finishes. onDestroy clears that Handler so no pending stage fires
 * after the screen is gone.
 */
package com.talrivel.cartoon.ui.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable

import com.dravevel.mvvm.base.BaseActivity
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.talrivel.cartoon.R
import com.talrivel.cartoon.bean.BaiDuFaceBean
import com.talrivel.cartoon.databinding.ActivityFaceLodingBinding
import com.talrivel.cartoon.ui.guide.WelcomeModel
import com.talrivel.cartoon.utils.Constants

class FaceActivity : BaseActivity<WelcomeModel, ActivityFaceLodingBinding>() {

    /**
     * Bound to the looper of the thread that constructs the activity, the main thread, so the
     * stages posted in start() run there and may touch views; the !! throws if that thread has no
     * looper.
     */
    private val handler = object : Handler(Looper.myLooper()!!) {}

    override fun initView(savedInstanceState: Bundle?) {
        // The loading animation reads its images from the images/ assets folder, set before
        // playback starts.
        mBinding.loadingDialogImg.imageAssetsFolder = "images/"
        mBinding.loadingDialogImg.playAnimation()
    }

    override fun initData() {
        getBitmap()
    }

    fun getBitmap() {
        var options = RequestOptions()
        // Both caches are off for this request, so the Uri is decoded afresh and the bitmap that
        // startDrawPoint paints on is not kept in Glide's memory cache.
        options.diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
        Glide.with(this).asBitmap().load(
            intent.getParcelableExtra<Uri>("path")
        ).apply(options).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap>?
            ) {
                LogUtils.i(resource.width.toString() + "  " + resource.height)
                // The staged animation starts before drawing, so the 4500 ms until
                // GenerateActivity opens count from here.
                start()
                startDrawPoint(resource)
            }

            // Left empty: this target keeps no reference to the bitmap, so there is nothing to
            // clear.
            override fun onLoadCleared(placeholder: Drawable?) {

            }

            // An image that cannot be read has nothing to detect on: the screen closes
            override fun onLoadFailed(errorDrawable: Drawable?) {
                finish()
            }
        })
    }

    /**
     * Paints directly onto the passed bitmap without scaling, so point coordinates are used as
     * pixel positions in it. Indices up to 71 are read, so the list needs at least 72 points or an
     * IndexOutOfBoundsException ends the call.
     */
    fun startDrawPoint(bitmap: Bitmap) {
        val canvas = Canvas(bitmap)
        val paint = Paint()
        paint.color = Color.parseColor("#57DCF9")
        paint.strokeWidth = Constants.dip2px(this, 0.5f).toFloat()
        paint.isAntiAlias = true
        paint.style = Paint.Style.STROKE
        // A missing "point" extra makes this cast throw, since null cannot be cast to the non-null
        // ArrayList type.
        val list =
            intent.getSerializableExtra("point") as ArrayList<BaiDuFaceBean.ResultBean.FaceListBean.Point>
        // These settings replace the ones just above before anything is drawn, so points come out
        // in #FF4747; drawPoint sizes each dot by the stroke width.
        paint.color = Color.parseColor("#FF4747")
        paint.strokeWidth = Constants.dip2px(this, 0.5f).toFloat()
        paint.isAntiAlias = true
        paint.style = Paint.Style.STROKE
        //画点
        for (point in list) {
            canvas.drawPoint(point.x.toFloat(), point.y.toFloat(), paint)
        }
        //画线
        paint.strokeWidth = Constants.dip2px(this, 1f).toFloat()
        paint.isAntiAlias = true
        paint.style = Paint.Style.STROKE
        paint.color = Color.parseColor("#ffffff")
        // Each range joins point i to point i + 1, so an upper bound n links the chain through
        // index n: 0..12, 13..20, 22..29, 30..37, 39..46, 47..56, 58..65, 66..68 and 69..71.
        // Indices between ranges start no segment, which keeps the chains apart.
        for (i in list.indices) {
            if (i < 12) {
                canvas.drawLine(
                    list[i].x.toFloat(),
                    list[i].y.toFloat(),
                    list[i + 1].x.toFloat(),
                    list[i + 1].y.toFloat(),
                    paint
                )
            }
            if (13 <= i && i < 20) {
                canvas.drawLine(
                    list[i].x.toFloat(),
                    list[i].y.toFloat(),
                    list[i + 1].x.toFloat(),
                    list[i + 1].y.toFloat(),
                    paint
                )
            }
            if (22 <= i && i < 29) {
                canvas.drawLine(
                    list[i].x.toFloat(),
                    list[i].y.toFloat(),
                    list[i + 1].x.toFloat(),
                    list[i + 1].y.toFloat(),
                    paint
                )
            }
            if (30 <= i && i < 37) {
                canvas.drawLine(
                    list[i].x.toFloat(),
                    list[i].y.toFloat(),
                    list[i + 1].x.toFloat(),
                    list[i + 1].y.toFloat(),
                    paint
                )
            }
            if (39 <= i && i < 46) {
                canvas.drawLine(
                    list[i].x.toFloat(),
                    list[i].y.toFloat(),
                    list[i + 1].x.toFloat(),
                    list[i + 1].y.toFloat(),
                    paint
                )
            }
            if (39 <= i && i < 46) {
                canvas.drawLine(
                    list[i].x.toFloat(),
                    list[i].y.toFloat(),
                    list[i + 1].x.toFloat(),
                    list[i + 1].y.toFloat(),
                    paint
                )
            }
            if (47 <= i && i < 56) {
                canvas.drawLine(
                    list[i].x.toFloat(),
                    list[i].y.toFloat(),
                    list[i + 1].x.toFloat(),
                    list[i + 1].y.toFloat(),
                    paint
                )
            }
            if (58 <= i && i < 65) {
                canvas.drawLine(
                    list[i].x.toFloat(),
                    list[i].y.toFloat(),
                    list[i + 1].x.toFloat(),
                    list[i + 1].y.toFloat(),
                    paint
                )
            }
            // Example: i = 66 draws 66 to 67, i = 67 draws 67 to 68, and i = 68 fails 68 < 68 and
            // draws nothing.
            if (66 <= i && i < 68) {
                canvas.drawLine(
                    list[i].x.toFloat(),
                    list[i].y.toFloat(),
                    list[i + 1].x.toFloat(),
                    list[i + 1].y.toFloat(),
                    paint
                )
            }
            if (69 <= i && i < 71) {
                canvas.drawLine(
                    list[i].x.toFloat(),
                    list[i].y.toFloat(),
                    list[i + 1].x.toFloat(),
                    list[i + 1].y.toFloat(),
                    paint
                )
            }
        }
        // These fixed segments close the chains 13..20, 22..29, 30..37, 39..46, 47..56 and 58..65
        // back to their first point and add the links 13-21, 30-38, 51-57, 52-57, 58-66, 68-62,
        // 58-71 and 69-62.
        canvas.drawLine(
            list[13].x.toFloat(),
            list[13].y.toFloat(),
            list[20].x.toFloat(),
            list[20].y.toFloat(),
            paint
        )
        canvas.drawLine(
            list[13].x.toFloat(),
            list[13].y.toFloat(),
            list[21].x.toFloat(),
            list[21].y.toFloat(),
            paint
        )
        canvas.drawLine(
            list[22].x.toFloat(),
            list[22].y.toFloat(),
            list[29].x.toFloat(),
            list[29].y.toFloat(),
            paint
        )
        canvas.drawLine(
            list[30].x.toFloat(),
            list[30].y.toFloat(),
            list[37].x.toFloat(),
            list[37].y.toFloat(),
            paint
        )
        canvas.drawLine(
            list[30].x.toFloat(),
            list[30].y.toFloat(),
            list[38].x.toFloat(),
            list[38].y.toFloat(),
            paint
        )
        canvas.drawLine(
            list[39].x.toFloat(),
            list[39].y.toFloat(),
            list[46].x.toFloat(),
            list[46].y.toFloat(),
            paint
        )
        canvas.drawLine(
            list[47].x.toFloat(),
            list[47].y.toFloat(),
            list[56].x.toFloat(),
            list[56].y.toFloat(),
            paint
        )
        canvas.drawLine(
            list[51].x.toFloat(),
            list[51].y.toFloat(),
            list[57].x.toFloat(),
            list[57].y.toFloat(),
            paint
        )
        canvas.drawLine(
            list[52].x.toFloat(),
            list[52].y.toFloat(),
            list[57].x.toFloat(),
            list[57].y.toFloat(),
            paint
        )
        canvas.drawLine(
            list[58].x.toFloat(),
            list[58].y.toFloat(),
            list[65].x.toFloat(),
            list[65].y.toFloat(),
            paint
        )
        canvas.drawLine(
            list[58].x.toFloat(),
            list[58].y.toFloat(),
            list[66].x.toFloat(),
            list[66].y.toFloat(),
            paint
        )
        canvas.drawLine(
            list[68].x.toFloat(),
            list[68].y.toFloat(),
            list[62].x.toFloat(),
            list[62].y.toFloat(),
            paint
        )
        canvas.drawLine(
            list[58].x.toFloat(),
            list[58].y.toFloat(),
            list[71].x.toFloat(),
            list[71].y.toFloat(),
            paint
        )
        canvas.drawLine(
            list[69].x.toFloat(),
            list[69].y.toFloat(),
            list[62].x.toFloat(),
            list[62].y.toFloat(),
            paint
        )
        // Caching is off again, so the painted result is neither written to nor read from either
        // cache.
        var options = RequestOptions()
        options.diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
        Glide.with(this).load(bitmap).apply(options).into(mBinding.iv)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing null removes every pending callback and message, so the staged runnables in
        // start() cannot open GenerateActivity after this activity is destroyed.
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Timeline from the call: at 0 ms the eye plays the image_shibie GIF; at 1500 ms the eye
     * switches to image_green_gou and the nose starts the GIF; at 3000 ms the nose switches and
     * the mouth starts; at 4500 ms the mouth switches, GenerateActivity opens and this screen
     * finishes. Each stage posts the next from inside its runnable.
     */
    fun start() {
        Glide.with(this).asGif().load(R.mipmap.image_shibie).into(mBinding.ivEye)
        handler.postDelayed({
            Glide.with(this).load(R.mipmap.image_green_gou).into(mBinding.ivEye)
            Glide.with(this).asGif().load(R.mipmap.image_shibie).into(mBinding.ivNose)
            handler.postDelayed({
                Glide.with(this).load(R.mipmap.image_green_gou).into(mBinding.ivNose)
                Glide.with(this).asGif().load(R.mipmap.image_shibie).into(mBinding.ivMouth)
                handler.postDelayed({
                    Glide.with(this).load(R.mipmap.image_green_gou).into(mBinding.ivMouth)
                    // "path" is forwarded as a Parcelable, so GenerateActivity gets the same Uri
                    // this screen loaded, not the painted bitmap.
                    val intent = Intent(this, GenerateActivity::class.java)
                    intent.putExtra(
                        "path",
                        this.intent.getParcelableExtra<Parcelable>("path")
                    )
                    this.startActivity(intent)
                    this.finish()
                }, 1500)
            }, 1500)
        }, 1500)
    }

    override fun layoutId() = R.layout.activity_face_loding
}

/*
 * Loads the photo whose Uri arrives in the "path" extra, shows it, and sends it as JPEG Base64 for
 * face detection through the view model. When Constant.baiDuAccessToken is empty, it first asks
 * the view model for a token. Replies come back through handleEvent: code 1 stores the token and
 * then starts the photo load, and code 2 carries the detection result. When a face is found,
 * canvasRect draws its box on the shared bitmap, shows it, and one second later opens FaceActivity
 * with the same Uri and the landmark points. isFace holds the detection state that the confirm
 * button reads.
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
import android.util.Base64
import com.dravevel.mvvm.base.BaseActivity
import com.dravevel.mvvm.event.Message
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.talrivel.cartoon.R
import com.talrivel.cartoon.bean.BaiDuAccessTokenBean
import com.talrivel.cartoon.bean.BaiDuBody
import com.talrivel.cartoon.bean.BaiDuFaceBean
import com.talrivel.cartoon.databinding.ActivityPhotograpBinding
import com.talrivel.cartoon.http.Constant
import com.talrivel.cartoon.ui.guide.WelcomeModel
import com.talrivel.cartoon.utils.Constants
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.Serializable

/**
 *相片拍摄
 */
class PhotographActivity : BaseActivity<WelcomeModel, ActivityPhotograpBinding>(){

    /**
     * Detection state: 0 while waiting, 1 when no face was found, 3 once a face was found and its
     * box is drawn.
     */
    private var isFace = 0                          //是否有人脸
    /**
     * Set in onResourceReady before the detection request is sent, so the non-null assertion in
     * canvasRect holds when result code 2 arrives.
     */
    private var bitmap: Bitmap?=null
    /**
     * Bound to the current thread's looper and used only for the delayed jump to FaceActivity;
     * onDestroy clears its pending callback.
     */
    private val handler: Handler = object : Handler(Looper.myLooper()!!) {}
    private var faceListBean: BaiDuFaceBean.ResultBean.FaceListBean? = null            //人脸识别结果

    override fun layoutId(): Int {
       return R.layout.activity_photograp
    }

    override fun initView(savedInstanceState: Bundle?) {
      // The token lives in a shared Constant field, so it is requested only while that field is
      // empty; the code 1 reply in handleEvent then continues with getFaceData.
      if (Constant.baiDuAccessToken.isNullOrEmpty()){
          val map = HashMap<String, String>()
          map["grant_type"] = "client_credentials"
          map["client_id"] = "YOUR_CLIENT_ID"
          map["client_secret"] = "YOUR_CLIENT_SECRET"
          viewModel.getBaiDuAccessToken(map)
      }else{
          getFaceData()
      }

    }

    override fun initData() {
        initListener()
    }

    fun initListener(){
        mBinding.ivConfirm.setOnClickListener {
            // The value 3 (face found) matches neither branch, so tapping confirm then does
            // nothing and the timed navigation in canvasRect takes over.
            when(isFace){
                1 ->{
                    ToastUtils.showShort("未检测到人脸,请重试!")
                    finish()
                }
                0 ->{
                    ToastUtils.showShort("正在检测人脸信息,请稍后!")
                }
            }
        }
        mBinding.ivFinish.setOnClickListener {
            finish()
        }
    }

    /**
     * 将图片转换成Base64编码的字符串
     */
    fun bitmapToBase64(bitmap: Bitmap): String {
        var baos: ByteArrayOutputStream? = null
        try {
            baos = ByteArrayOutputStream()
            // Quality 100 keeps JPEG at its highest setting, so the Base64 text grows with the
            // image; Base64.DEFAULT also inserts line breaks into the output.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)
            baos.flush()
            baos.close()
            val bitmapBytes: ByteArray = baos.toByteArray()
            return Base64.encodeToString(bitmapBytes, Base64.DEFAULT)
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
               baos?.flush()
               baos?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        // Reached only after an IOException was caught, so callers get an empty string instead of
        // an exception.
        return ""
    }

    /**
     * 获取人脸信息
     */
    private fun getFaceData(){
        val options = RequestOptions()
        // Skipping both caches makes every visit decode the current content behind the Uri again.
        options.diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)                  //不进行内存及缓存
        Glide.with(this)                                                         //在Activity中加载
            .asBitmap()
            .load(intent.getParcelableExtra<Uri>("path"))
            .apply(options)
            .into(object : CustomTarget<Bitmap?>() {
                override fun onResourceReady(                                    //资源加载完成的回调
                    resource: Bitmap,                                            //已经转换成bitmap的图片
                    transition: Transition<in Bitmap?>?
                ){
                    LogUtils.i("${resource.width}  ${resource.height}")

                    Glide.with(this@PhotographActivity)                       //设置到imageView中
                        .load(resource)
                        .into(mBinding.iv)
                    // Kept for canvasRect, which draws the face box onto this same bitmap.
                    bitmap = resource
                    // The request is sent only after decoding succeeds; its reply returns as code
                    // 2 in handleEvent.
                    viewModel.getBaiDuFaceData(BaiDuBody(bitmapToBase64(resource),"BASE64","landmark"))
                }
                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    /**
     * 绘制将人脸围起来的框
     */
    fun canvasRect(faceListBean: BaiDuFaceBean.ResultBean.FaceListBean){
        val canvas = Canvas(bitmap!!)
        val paint = Paint()
        paint.color = Color.parseColor("#57DCF9")
        paint.strokeWidth = Constants.dip2px(this,0.8f).toFloat()            //边框宽度
        paint.isAntiAlias = true 	                                              //抗锯齿
        paint.style = Paint.Style.STROKE 	                               	      //画空心矩形
        // The location fields are turned into corners: left 100, top 50, width 200 and height 240
        // give a rectangle from (100,50) to (300,290).
        canvas.drawRoundRect(faceListBean.location.left.toFloat(),               //左上角的x坐标
            faceListBean.location.top.toFloat(),                 //左上角的y坐标
            (faceListBean.location.left+faceListBean.location.width).toFloat(),  //右下角的x坐标
            (faceListBean.location.top+faceListBean.location.height).toFloat(),  //右下角的y坐标
            20F,                                          //矩形的圆角半径
            20F, 	                                      //矩形的圆角半径
            paint
        )
        //不进行内存及缓存
        val options = RequestOptions()
        options.diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
        //在Activity中加载
        Glide.with(this)
            .load(bitmap)
            .apply(options)
            .into(mBinding.iv)
        // After the box has shown for one second, FaceActivity receives the original Uri and the
        // landmark72 list, and this screen closes.
        handler.postDelayed({
            startActivity(Intent(this@PhotographActivity, FaceActivity::class.java).apply {
                // key 为要传递的参数 ,value 为要传递的值
                this.putExtra("path", intent.getParcelableExtra<Uri>("path"))
                this.putExtra("point", faceListBean.landmark72 as Serializable?)
            })
            finish()
        },1000)

    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the pending navigation, so a destroyed activity does not start FaceActivity or
        // call finish later.
        handler.removeCallbacksAndMessages(null)
    }

    override fun handleEvent(msg: Message) {
        super.handleEvent(msg)
        when(msg.code){
            1 ->{
                val result = msg.obj as BaiDuAccessTokenBean
                Constant.baiDuAccessToken = result.access_token
                getFaceData()
            }
            2 ->{
                val result = msg.obj as BaiDuFaceBean
                // A face counts only when error_code is 0 and face_num is positive, and only the
                // first entry of face_list is used.
                if (result.error_code == 0 && result.result.face_num > 0){         //有人脸
                    isFace = 3
                    faceListBean = result.result.face_list[0]
                    canvasRect(result.result.face_list[0])
                }else{                                                            //未检测到人脸
                    isFace = 1
                }

            }
        }
    }
}

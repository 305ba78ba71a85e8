/*
 * Plays the video named by the "url" intent extra in a JzvdStdTikTok player, with a Glide-loaded
 * poster frame, and lets the user save that video to the album. Saving first asks for storage
 * permission. It then downloads the same url into the public Pictures directory while a progress
 * popup is shown, and copies the finished file into the album. The isDownLoadFinish flag links the
 * download callback to a delayed hint posted on the handler. Player pause, resume and release
 * follow the activity lifecycle.
 */
package com.talrivel.cartoon.ui.activity

import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.util.Log

import cn.jzvd.Jzvd
import cn.jzvd.JzvdStd

import com.dravevel.mvvm.base.BaseActivity
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.talrivel.cartoon.R
import com.talrivel.cartoon.databinding.ActivityVideoBinding
import com.talrivel.cartoon.http.download.DownLoadManager
import com.talrivel.cartoon.http.download.ProgressCallBack
import com.talrivel.cartoon.permission.PermissionManager
import com.talrivel.cartoon.ui.dialog.ProgressPopupView
import com.talrivel.cartoon.ui.guide.WelcomeModel
import com.talrivel.cartoon.utils.FileUtils
import com.talrivel.cartoon.widget.JzvdStdTikTok
import com.lxj.xpopup.XPopup

import okhttp3.ResponseBody

class VideoActivity : BaseActivity<WelcomeModel, ActivityVideoBinding>() {

    /**
     * Ends with a slash, so onName can build the full path as rootPath + t.
     */
    private val rootPath = "${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)}/"
    /**
     * Reset on each tap and set true only in onName; the delayed hint reads it to decide whether
     * to show.
     */
    private var isDownLoadFinish = false
    /**
     * Created when the activity is constructed, on the main thread, so posted hints run on that
     * thread.
     */
    var handler = Handler()

    override fun onDestroy() {
        super.onDestroy()
        // Drops the pending 3-second hint so it cannot fire after the screen is gone, cancels a
        // running download whose callback holds this screen, and releases the player.
        handler.removeCallbacksAndMessages(null)
        DownLoadManager.getInstance().cancelDownLoad()
        JzvdStd.releaseAllVideos()
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.ivBack.setOnClickListener {
            finish()
        }
        // Glide's frame takes microseconds, so 4000000 shows the frame at 4 seconds as the poster.
        Glide.with(this).setDefaultRequestOptions(RequestOptions().frame(4000000).centerCrop())
            .load(intent.getStringExtra("url")).into(mBinding.jzVideo.posterImageView)

        mBinding.tvConfirm.setOnClickListener {
            PermissionManager.requireStorePermission("保存") {
                isDownLoadFinish = false
                // If the file has not been saved within 3000 ms, a toast suggests switching
                // networks.
                handler.postDelayed({
                    if (!isDownLoadFinish) {
                        ToastUtils.showShort("如果下载缓慢,请切换网络再试")
                    }
                }, 3000)
                // The popup's callback cancels the download, and back presses or outside touches
                // cannot close it.
                val view = ProgressPopupView(this) { DownLoadManager.getInstance().cancelDownLoad() }
                XPopup.Builder(this).dismissOnBackPressed(false).dismissOnTouchOutside(false)
                    .asCustom(view).show()
                // Downloads into rootPath under a timestamp-based file name
                DownLoadManager.getInstance()
                    .load(
                        intent.getStringExtra("url"),
                        object : ProgressCallBack<ResponseBody>(
                            rootPath,
                            System.currentTimeMillis().toString()
                        ) {
                            override fun progress(progress: Long, total: Long) {
                                Log.i("Long", progress.toString())
                                // Percent is computed in Long before toInt: 512 of 2048 bytes
                                // gives 51200 / 2048 = 25. A total of 0 divides by 1 instead.
                                runOnUiThread { view.setPb((progress * 100 / if (total != 0L) total else 1).toInt()) }
                            }

                            override fun onSuccess(t: ResponseBody) {
                            }

                            override fun onError(e: Throwable?) {
                                view.dismiss()
                                ToastUtils.showShort("下载失败,请重试")
                            }

                            // Receives the saved file name; the popup is closed and the album copy
                            // made on the main thread.
                            override fun onName(t: String) {
                                runOnUiThread {
                                    view.dismiss()
                                    val saved = FileUtils.saveFileToAlbum(
                                        this@VideoActivity, rootPath + t
                                    )
                                    isDownLoadFinish = true
                                    ToastUtils.showShort(if (saved) "保存成功!打开相册查看" else "保存失败,请重试")
                                }
                            }
                        })
            }
        }
        // A missing url becomes an empty path.
        setPlay(mBinding.jzVideo, intent.getStringExtra("url") ?: "")

        mBinding.jzVideo.startVideo()
    }

    // Pauses the player, which onResume continues; it is released in onDestroy
    override fun onPause() {
        super.onPause()
        JzvdStd.goOnPlayOnPause()
    }

    override fun onResume() {
        super.onResume()
        JzvdStd.goOnPlayOnResume()
    }

    /**
     * These Jzvd settings are static, so they apply to every player: no saved playback position
     * and no Wi-Fi tip dialog.
     */
    fun setPlay(
        jzvdStdTikTok: JzvdStdTikTok, path: String
    ) {

        Jzvd.SAVE_PROGRESS = false
        Jzvd.WIFI_TIP_DIALOG_SHOWED = true
        jzvdStdTikTok.setUp(path, "", Jzvd.SCREEN_NORMAL)
    }

    override fun initData() {

    }

    override fun layoutId(): Int {
        return R.layout.activity_video
    }
}

/*
 * Lets the user publish a topic built from the TopicDetailBean passed in the intent, showing its
 * first result image and first origin image and letting the user remove the origin image or hide
 * the location. The city comes from GpsUtil and is cached in location, and suggested text is
 * requested from the view model both at start and again once the city arrives. Results return
 * through handleEvent: code 2 fills the input hint, and code 1 confirms the publish, posts a
 * refresh event and reopens MainActivity. initData dereferences topicBean, so it relies on
 * initView having read the "data" extra first.
 */
package com.talrivel.cartoon.ui.publish

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.dravevel.mvvm.base.BaseActivity
import com.dravevel.mvvm.event.Message
import com.amap.api.location.AMapLocation
import com.blankj.utilcode.util.ToastUtils
import com.talrivel.cartoon.R
import com.talrivel.cartoon.base.loadImage
import com.talrivel.cartoon.bean.TopicBean
import com.talrivel.cartoon.bean.TopicDetailBean
import com.talrivel.cartoon.bean.TopicTextBean
import com.talrivel.cartoon.bean.eventbus.RefreshEventBusMessage
import com.talrivel.cartoon.databinding.ActivityPublishBinding
import com.talrivel.cartoon.ui.activity.MainActivity
import com.talrivel.cartoon.utils.GpsUtil
import com.talrivel.cartoon.utils.PermissionsHelper
import com.talrivel.cartoon.utils.async
import com.talrivel.cartoon.utils.bindLifeCycle

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import org.greenrobot.eventbus.EventBus

class PublishActivity : BaseActivity<PublishViewModel, ActivityPublishBinding>() {
    override fun layoutId() = R.layout.activity_publish

    var location = ""
    var type = ""
    var topicBean: TopicDetailBean? = null

    override fun initView(savedInstanceState: Bundle?) {
        // The cast is to a non-null type, so starting this screen without a "data" extra throws
        // here; startPublishActivity always supplies one.
        topicBean = intent.getSerializableExtra("data") as TopicDetailBean
        type = intent.getStringExtra("type") ?: ""
        PermissionsHelper.checkLocationPermission(this) {

        }
        mBinding.btnBack.setOnClickListener {
            finish()
        }
        mBinding.btnInvisible.setOnClickListener {
            // wasSelected is the state before the toggle. Selected means the location is hidden, so a
            // second tap restores the cached city.
            var wasSelected = it.isSelected
            it.isSelected = !wasSelected
            if (wasSelected) {
                mBinding.btnInvisible.text = "不显示位置"
                mBinding.tvLocation.text = location
            } else {
                mBinding.tvLocation.text = ""
                mBinding.btnInvisible.text = "显示位置"
            }
        }
        mBinding.etContent.setOnFocusChangeListener { v, hasFocus ->
        }
        // Each emitted location overwrites the cached city, and that cached value is what the
        // show-location toggle restores.
        GpsUtil(this).getLocation().async().bindLifeCycle(this).subscribe(object : Observer<AMapLocation> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(aMapLocation: AMapLocation) {
                location = aMapLocation.city
                mBinding.tvLocation.text = aMapLocation.city
                // initData asked for the suggested text before the city was known; ask again with it
                viewModel.topicDefaultText(location, "")
            }

            override fun onError(e: Throwable) {
                e.printStackTrace()
            }

            override fun onComplete() {

            }
        })
    }

    override fun initData() {
        val id = intent.getStringExtra("id") ?: ""
        // Both image lists must hold at least one element, because an empty list throws on index
        // 0.
        loadImage(mBinding.ivImage1, topicBean!!.result_images[0])
        loadImage(mBinding.ivImage2, topicBean!!.origin_images[0])
        mBinding.ivDelete.setOnClickListener {
            mBinding.ivImage2.visibility = View.GONE
            mBinding.ivDelete.visibility = View.GONE
            // After this, index 0 of origin_images no longer exists. The publish click reads it
            // only while ivImage2 is visible, so the hidden image also serves as the "no origin"
            // flag.
            topicBean!!.origin_images = arrayListOf()
        }
        mBinding.btnPublish.setOnClickListener {
            // Blank input falls back to the hint, which code 2 in handleEvent sets to the
            // suggested text. The toast appears only when both are empty.
            var text = mBinding.etContent.text.toString().trim()
            if (TextUtils.isEmpty(text)) {
                text = mBinding.etContent.hint.toString()
            }
            if (TextUtils.isEmpty(text)) {
                ToastUtils.showShort("请输入你想发表的内容")
                return@setOnClickListener
            }
            // A hidden ivImage2 sends an empty origin and show_origin "0", while a visible one
            // sends the first origin image and "1". The location is whatever tvLocation shows, so
            // a hidden location is sent as "".
            viewModel.publishTopic(
                if (mBinding.ivImage2.visibility == View.GONE) "" else topicBean!!.origin_images[0], topicBean!!.result_images[0],
                text, id, topicBean!!._id, mBinding.tvLocation.text.toString(), "", if (mBinding.ivImage2.visibility == View.GONE) "0" else "1"
            )
        }
        // This call uses the cached location, which is still "" unless the GPS observer's onNext
        // has already run.
        viewModel.topicDefaultText(location, "")
        mBinding.etContent.requestFocus()
    }

    override fun handleEvent(msg: Message) {
        when (msg.code) {
            // Code 1 is posted by publishTopic. CLEAR_TOP finishes any activities above an
            // existing MainActivity in the task, and the extra "type" 1 is passed to it.
            1 -> {
                val data: TopicBean = msg.obj as TopicBean
                ToastUtils.showShort("发表成功")
                EventBus.getDefault().post(RefreshEventBusMessage())
                startActivity(Intent(this, MainActivity::class.java).apply {
                    putExtra("type", 1)
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP

                })
            }
            // Code 2 carries the suggested text, which is kept both as the hint used by the
            // publish fallback and as the view's tag.
            2 -> {
                val data: TopicTextBean = msg.obj as TopicTextBean
                mBinding.etContent.hint = data.works
                mBinding.etContent.tag = data.works
            }
        }
    }

    companion object {
        /**
         * The extras written here are the ones initView and initData read back: "data", "id" and
         * "type".
         */
        fun startPublishActivity(context: Context, id: String, topicBean: TopicDetailBean, type: String) {
            val intent = Intent(context, PublishActivity::class.java)
            intent.putExtra("data", topicBean)
            intent.putExtra("id", id)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }
}

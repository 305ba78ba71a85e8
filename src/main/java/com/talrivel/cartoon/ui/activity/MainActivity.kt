package com.talrivel.cartoon.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.RelativeLayout
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.Lifecycle
import com.dravevel.mvvm.base.BaseActivity
import com.dravevel.mvvm.event.Message
import com.dravevel.mvvm.network.UserBean
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.Utils
import com.talrivel.cartoon.R
import com.talrivel.cartoon.bean.EventList
import com.talrivel.cartoon.bean.NewestCountBean
import com.talrivel.cartoon.bean.eventbus.SameEventMessage
import com.talrivel.cartoon.cache.isFirstClickMoments

import com.talrivel.cartoon.cache.showXt
import com.talrivel.cartoon.databinding.ActivityMainBinding
import com.talrivel.cartoon.permission.PermissionManager
import com.talrivel.cartoon.ui.fragment.HomeFragment
import com.talrivel.cartoon.ui.topic.TopicFragment
import com.talrivel.cartoon.viewmodel.MainModel
import java.io.File

/**
 * Hosts two tabs, index 0 home and index 1 topic. Both fragments stay added and are only hidden or
 * shown on a switch. Each tab in rlList must sit at the same index as its fragment in fragments.
 */
class MainActivity : BaseActivity<MainModel, ActivityMainBinding>(), Utils.OnAppStatusChangedListener {


    lateinit var topicFragment: TopicFragment

    private var currentIndex = 0

    private val fragments = ArrayList<Fragment>()

    private var currentFragment: Fragment = Fragment()
    private var rlList = ArrayList<RelativeLayout>()

    override fun layoutId() = R.layout.activity_main


    override fun initView(savedInstanceState: Bundle?) {

        AppUtils.registerAppStatusChangedListener(this)

        // A recreated activity takes back the fragments the fragment manager restored under their
        // tags; otherwise the topic fragment is instantiated through the fragment class loader with
        // an empty argument bundle
        val fragment = supportFragmentManager.findFragmentByTag("1") ?: FragmentFactory.loadFragmentClass(
            classLoader, TopicFragment::class.java.name
        ).getConstructor().newInstance()
        // The topic fragment gets a non-null, empty argument bundle whose class loader matches the
        // fragment's own.
        val args = Bundle()
        args.classLoader = fragment.javaClass.classLoader
        fragment.arguments = args
        topicFragment = fragment as TopicFragment
        // The insertion order fixes the tab indexes used by switchFragment, onNewIntent and the
        // click listeners.
        fragments.add(supportFragmentManager.findFragmentByTag("0") ?: HomeFragment())

        fragments.add(topicFragment)

        rlList.add(mBinding.rlcamera)
        rlList.add(mBinding.rlmoments)

        // This only hides the tab. The topic fragment is still added by the switchFragment(1) call
        // below.
        mBinding.rlmoments.visibility = if (showXt) View.VISIBLE else View.GONE

        mBinding.rlcamera.setOnClickListener { switchFragment(0) }
        mBinding.rlmoments.setOnClickListener {
            viewModel.save("", 0, "点击趣漫圈", "点击趣漫圈")
            // The flag is cleared before the permission result is known. The location request is
            // made on the first click only, whatever the user answers.
            if (isFirstClickMoments) {
                isFirstClickMoments = false
                PermissionManager.requireLocationPermission("趣漫同城") {
                    topicFragment.startGps()
                }
            }
            switchFragment(1)
        }

        // Adding the topic fragment first means it is attached before startGps can be reached. The
        // home tab ends up shown.
        switchFragment(1)
        switchFragment(0)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Type 1001 opens home and forwards a non-empty id to it. Any other value is used directly
        // as an index into fragments, so it must be 0 or 1.
        val index = intent.getIntExtra("type", 0)
        if (index == 1001) {
            switchFragment(0)
            val id = intent.getStringExtra("id")
            if (!id.isNullOrEmpty())
                (fragments[0] as HomeFragment).onMessageEvent(SameEventMessage(id))
        } else switchFragment(index)

    }

    override fun initData() {

    }

    private fun setSelectEnable(index: Int) {
        // Children of the selected tab are enabled and all others disabled. An index outside
        // rlList disables every tab.
        rlList.forEachIndexed { i, rl ->
            run {
                if (index == i) rl.children.forEach { v -> run { v.isEnabled = true } }
                else rl.children.forEach { v -> run { v.isEnabled = false } }

            }
        }
    }


    override fun onResume() {
        super.onResume()
        // The reply arrives in handleEvent as "newest", which then requests "newestCount".
        viewModel.newest(0)

    }


    override fun handleEvent(msg: Message) {
        super.handleEvent(msg)
        if (msg.msg == "newestCount") {
            val bean = msg.obj as NewestCountBean
            // The dot is shown only when the count badge is hidden and the topic tab is not
            // current, so the count badge takes precedence.
            mBinding.tvMessageTips1.visibility =
                if (mBinding.tvMessageTips.visibility == View.GONE && currentIndex != 1
                    && (bean.event_count > 0 || bean.topic_count > 0)
                ) View.VISIBLE else View.GONE
        }
        if (msg.msg == "newest") {
            val list = msg.obj as EventList
            mBinding.tvMessageTips.visibility = if (list.events.size > 0 && currentIndex != 1) View.VISIBLE else View.GONE
            mBinding.tvMessageTips.text = list.events.size.toString()
            TimeUtils.getNowMills()
            viewModel.newestCount()
        }

    }


    fun switchFragment(index: Int) {

        // Opening the topic tab clears the dot.
        if (index == 1) mBinding.tvMessageTips1.visibility = View.GONE

        setSelectEnable(index)

        currentIndex = index
        val ft = supportFragmentManager.beginTransaction()
        if (!fragments[currentIndex].isAdded) //未添加
            // The fragment tag is its index as text, e.g. "1". On the first call currentFragment
            // is an unattached placeholder.
            ft.hide(currentFragment) //隐藏当前fragment
                .add(R.id.container, fragments[currentIndex], "" + currentIndex) //添加fragment
        else ft.hide(currentFragment).show(fragments[currentIndex]) //隐藏当前fragment

        currentFragment = fragments[currentIndex] //给当前fragment赋值

        ft.setMaxLifecycle(currentFragment, Lifecycle.State.RESUMED)
        ft.commit()
    }


    /**
     * Back presses are consumed here. onKeyDown sends the user to the home screen instead, so this
     * activity is not finished.
     */
    override fun onBackPressed() {

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            val intent = Intent(Intent.ACTION_MAIN)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.addCategory(Intent.CATEGORY_HOME)
            startActivity(intent)
            true
        } else super.onKeyDown(keyCode, event)
    }

    // Back from the background, non-members see the splash ad (AdActivity) first
    override fun onForeground(activity: Activity?) {
        if (UserBean.getInstance() != null && UserBean.getInstance().isMemberStatus) {

        } else startActivity(Intent(this, AdActivity::class.java))
    }

    override fun onBackground(activity: Activity?) {

    }

    // The listener list outlives this activity; a recreated MainActivity registers anew
    override fun onDestroy() {
        super.onDestroy()
        AppUtils.unregisterAppStatusChangedListener(this)
    }

    companion object {
        val KEY_EVENT_ACTION = "key_event_action"
        val KEY_EVENT_EXTRA = "key_event_extra"
        private const val IMMERSIVE_FLAG_TIMEOUT = 500L

        /**
         * Uses the app-named folder on the first external media volume. It falls back to filesDir
         * when there is no such volume or the folder could not be created.
         */
        fun getOutputDirectory(context: Context): File {
            val appContext = context.applicationContext
            val mediaDir = context.externalMediaDirs.firstOrNull()?.let {
                File(it, appContext.resources.getString(R.string.app_name)).apply { mkdirs() }
            }
            return if (mediaDir != null && mediaDir.exists())
                mediaDir else appContext.filesDir
        }
    }
}

package com.talrivel.cartoon.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import com.dravevel.mvvm.base.BaseActivity
import com.dravevel.mvvm.event.Message
import com.dravevel.mvvm.network.UserBean
import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.talrivel.cartoon.R
import com.talrivel.cartoon.bean.MineData
import com.talrivel.cartoon.bean.eventbus.LoginEventMessage
import com.talrivel.cartoon.databinding.ActivityMeBinding
import com.talrivel.cartoon.ui.fragment.MeWorksFragment
import com.talrivel.cartoon.ui.fragment.SettingFragment
import com.talrivel.cartoon.utils.GlideEngine
import com.talrivel.cartoon.utils.ImageUtil
import com.talrivel.cartoon.utils.dip2px
import com.talrivel.cartoon.utils.navigateTo
import com.talrivel.cartoon.viewmodel.MeViewModel
import com.talrivel.cartoon.widget.ScaleTransitionPagerTitleView
import net.lucode.hackware.magicindicator.ViewPagerHelper
import java.io.File
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Profile screen with a works tab and a settings tab. The header, membership views and the
 * settings fragment are refreshed on every resume and login event.
 */
class MeActivity : BaseActivity<MeViewModel, ActivityMeBinding>() {

    private var settingFragment = SettingFragment()

    private var meWorksFragment = MeWorksFragment()

    /**
     * The tab titles give the page count for both the indicator and the pager. Their order must
     * match fragments.
     */
    private val titles = arrayListOf("作品", "设置")

    var fragments = ArrayList<Fragment>()

    override fun layoutId() = R.layout.activity_me

    override fun initData() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        // Paired with the unregister in onDestroy, so events stop once the activity is gone.
        EventBus.getDefault().register(this)
        initListener()

        fragments.add(meWorksFragment)
        fragments.add(settingFragment)

        initMagicindicator()

        initViewPager()

        setStatus()

        // The avatar opens login while logged out; logged in, a picture from the gallery becomes
        // the new avatar (/user/icon, answered as 1001).
        mBinding.ivPic.setOnClickListener {
            if (UserBean.getInstance() == null)
                navigateTo(LoginActivity::class.java)
            else
                PictureSelector.create(this)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .setSelectionMode(SelectModeConfig.SINGLE)
                    .forResult(object : OnResultCallbackListener<LocalMedia?> {
                        override fun onResult(result: ArrayList<LocalMedia?>) {
                            if (result.isNotEmpty()) viewModel.icon(File(result[0]!!.realPath))
                        }

                        override fun onCancel() {
                        }
                    })
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    fun initListener() {
        mBinding.ivBack.setOnClickListener { finish() }
        mBinding.llLogin.setOnClickListener {
            viewModel.save("", 0, "点击登录", "")
            if (UserBean.getInstance() == null)
                startActivity(Intent(this, LoginActivity::class.java))
        }
        mBinding.tvVip.setOnClickListener {
            if (UserBean.getInstance() == null || !UserBean.getInstance().isMemberStatus)
                startVip()

        }
        mBinding.llVip.setOnClickListener {
            startVip()
        }
    }


    /**
     * Delivered on the main thread because it touches views. It refreshes the header and settings
     * fragment, then reloads member info.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LoginEventMessage) {
        setStatus()

        settingFragment.setStatus()

        viewModel.myInfo()
    }

    /**
     * The two checks cover the logged-out and logged-in states separately, so exactly one branch
     * runs.
     */
    private fun setStatus() {
        if (UserBean.getInstance() == null) {
            mBinding.tvName.text = "未登录"
            mBinding.tvPhone.text = "登录获得更多服务"
            mBinding.ivPic.setImageResource(R.mipmap.image_no_pic)
        }
        if (UserBean.getInstance() != null) {
            ImageUtil.displayImage(this, UserBean.getInstance().headImage, mBinding.ivPic)
            mBinding.tvName.text = "已登录"
            mBinding.tvPhone.text = UserBean.getInstance().userName

        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.myInfo()
    }

    private fun initMagicindicator() {
        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titles.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {

                val simplePagerTitleView: SimplePagerTitleView = ScaleTransitionPagerTitleView(context)
                simplePagerTitleView.text = titles[index]
                simplePagerTitleView.selectedColor = Color.parseColor("#f9575a")
                simplePagerTitleView.setNormalColor(Color.parseColor("#3a3a3a"))
                simplePagerTitleView.textSize = 17f
                simplePagerTitleView.setOnClickListener { mBinding.vp?.currentItem = index }
                return simplePagerTitleView

            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val linePagerIndicator = LinePagerIndicator(context)
                linePagerIndicator.lineHeight = dip2px(context, 2f).toFloat()
                linePagerIndicator.lineWidth = dip2px(context, 13f).toFloat()

                linePagerIndicator.mode = LinePagerIndicator.MODE_EXACTLY
                linePagerIndicator.setColors(Color.parseColor("#f9575a"))
                return linePagerIndicator
            }
        }
        mBinding.magicIndicator.navigator = commonNavigator
        ViewPagerHelper.bind(mBinding.magicIndicator, mBinding.vp)
        mBinding.vp.offscreenPageLimit = titles.size
    }


    private fun initViewPager() {
        // This runs after initMagicindicator, so the value 10 replaces the limit set there.
        mBinding. vp.offscreenPageLimit = 10

        mBinding. vp.adapter = object : FragmentStatePagerAdapter(supportFragmentManager) {

            override fun getItem(position: Int): Fragment {
                return fragments[position]
            }

            override fun getCount(): Int {
                return titles.size
            }

            // Without a super call, the adapter never removes or state-saves a page that leaves
            // the offscreen range.
            override fun destroyItem(container: View, position: Int, obj: Any) {

            }
        }


    }

    private fun startVip() {
        // The same check guards llVip, so members are never sent to the VIP screen.
        if (UserBean.getInstance() == null || !UserBean.getInstance().isMemberStatus)
            startActivity(Intent(this, VipActivity::class.java))

    }

    override fun handleEvent(msg: Message) {
        super.handleEvent(msg)
        when (msg.code) {
            1 -> {
                val data = msg.obj as MineData
                if (UserBean.getInstance() != null)
                    // Caching the status on UserBean keeps the tvVip and llVip checks in line with
                    // the server.
                    UserBean.getInstance().isMemberStatus = data.memberStatus
                mBinding.tvVip.visibility = if (data.memberStatus) View.GONE else View.VISIBLE
                mBinding.tvVipTips.visibility = if (!data.memberStatus) View.VISIBLE else View.GONE
                mBinding.tvVipCenter.text = if (data.memberStatus) "您是尊贵的会员用户" else "升级为会员"
                if (data.memberStatus)
                    mBinding.tvMemberTitle.text = "会员到期时间:${data.expireDate}"
                else
                    mBinding.tvMemberTitle.text = "无障碍使用所有功能"
                // The settings fragment receives its own mutable copy of dynamicList.
                settingFragment.setData(data.dynamicList.toMutableList())
            }
            1001 -> {
                // Code 1001 carries the new avatar as a String and assumes a logged-in user. The
                // updated UserBean is written to SPUtils as JSON under "userinfo".
                UserBean.getInstance().headImage = msg.obj as String
                val gs = Gson()
                SPUtils.getInstance().put("userinfo", gs.toJson(UserBean.getInstance()))
                ImageUtil.displayImage(this, msg.obj, mBinding.ivPic)
            }
        }
    }

}

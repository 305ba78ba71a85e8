/*
 * Shows a tab strip above a swipeable pager, with one tab and one page for each entry of
 * Constant.ktListBean. initView runs the setup in a fixed order. First, Constant.selectKTtype gets
 * the first entry's list. Next, the tab navigator and the pager adapter are attached while titles
 * is still empty. Then list and titles are filled from the same source, and both adapters are
 * notified. Each page is a new KTFragment that gets its entry's list under the "data" key. Tab
 * clicks and swipes both write the current entry's list into Constant.selectKTtype.
 */
package com.talrivel.cartoon.ui.activity

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

import com.dravevel.mvvm.base.BaseActivity
import com.dravevel.mvvm.event.Message
import com.talrivel.cartoon.R
import com.talrivel.cartoon.bean.KtBean
import com.talrivel.cartoon.databinding.ActivityKtHomeBinding
import com.talrivel.cartoon.http.Constant
import com.talrivel.cartoon.ui.fragment.KTFragment
import com.talrivel.cartoon.utils.dip2px
import com.talrivel.cartoon.viewmodel.KTViewModel
import com.talrivel.cartoon.widget.ScaleTransitionPagerTitleView

import java.io.Serializable

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class KTHomeActivity : BaseActivity<KTViewModel, ActivityKtHomeBinding>() {
    private var titles: ArrayList<String> = ArrayList()
    var fragments: ArrayList<Fragment> = ArrayList()
    private var list: List<KtBean>? = null

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.back.setOnClickListener {
            finish()
        }
        // Throws if Constant.ktListBean is null or empty, so it must hold at least one entry
        // before this screen opens; the first entry is used because page 0 is what shows before
        // any page change.
        Constant.selectKTtype = Constant.ktListBean!![0].list
        initMagicindicator()
        initViewPager()
        //填充数据
        list = Constant.ktListBean
        // Names are appended in list order, so index i in titles, in list and in the pager all
        // point to the same entry.
        for (item in list!!) {
            titles.add(item.name)
        }
        // Both adapters were attached before titles was filled, so each must be told the count
        // changed.
        mBinding.vp.adapter!!.notifyDataSetChanged()
        mBinding.magicIndicator.navigator.notifyDataSetChanged()
    }

    override fun initData() {
    }

    /**
     * Only the base class handling runs; the when below handles no codes.
     */
    override fun handleEvent(msg: Message) {
        super.handleEvent(msg)
        when (msg.code) {

        }
    }

    /**
     * 一级index
     */
    private fun initMagicindicator() {
        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            // Zero until initView fills titles and notifies the navigator, so no tabs are built
            // before then.
            override fun getCount(): Int {
                return titles.size
            }

            // The index passed in matches titles and list, which are filled in step from the
            // same source.
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val scaleTransitionPagerTitleView: SimplePagerTitleView =
                    ScaleTransitionPagerTitleView(
                        context
                    )
                scaleTransitionPagerTitleView.text = titles[index]
                // SimplePagerTitleView applies selectedColor to the current tab and normalColor to
                // the rest; the selected colour matches the indicator line.
                scaleTransitionPagerTitleView.selectedColor = Color.parseColor("#f9575a")
                scaleTransitionPagerTitleView.normalColor = Color.parseColor("#3a3a3a")
                scaleTransitionPagerTitleView.textSize = 17.0f
                scaleTransitionPagerTitleView.setOnClickListener { //viewPager联动
                    // Sets selectKTtype at once on click; onPageSelected then sets the same value
                    // when the pager lands on the page.
                    Constant.selectKTtype = list!![index].list
                    if (null != mBinding.vp) {
                        mBinding.vp.currentItem = index
                    }
                }
                return scaleTransitionPagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                val indicator = LinePagerIndicator(context)
                indicator.lineHeight = dip2px(context, 2f).toFloat()
                indicator.lineWidth = dip2px(context, 13f).toFloat()
                // MODE_EXACTLY draws the line at the fixed lineWidth of 13dp instead of spanning
                // the title text.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.setColors(Color.parseColor("#f9575a"))
                return indicator
            }
        }
        mBinding.magicIndicator.navigator = commonNavigator
        // Binding makes the indicator follow pager scrolling and selection, so swipes also move
        // the tab highlight.
        ViewPagerHelper.bind(mBinding.magicIndicator, mBinding.vp) // 使用viewpager切换
        //设置预加载
        mBinding.vp.offscreenPageLimit = titles.size
    }

    private fun initViewPager() {
        // Keeps up to 10 pages on each side of the current one attached instead of rebuilding them
        // on each swipe.
        mBinding.vp.offscreenPageLimit = 10
        mBinding.vp.adapter = object : FragmentStatePagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): Fragment {
                val fragment = KTFragment()
                val bundle = Bundle()
                // list is assigned before titles is filled, so by the time getCount is nonzero
                // every position indexes a set list.
                if (null != list) {
                    // The as-cast throws at runtime if the entry's list is not Serializable.
                    bundle.putSerializable("data", list!![position].list as Serializable)
                }
                fragment.arguments = bundle
                return fragment
            }

            override fun getCount(): Int {
                return titles.size
            }

            override fun destroyItem(container: View, position: Int, `object`: Any) {}
        }
        // A swipe changes the page without a tab click, so the page shown sets selectKTtype too.
        mBinding.vp.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                Constant.selectKTtype = list!![position].list
            }
        })
    }

    override fun layoutId(): Int {
        return R.layout.activity_kt_home
    }

}

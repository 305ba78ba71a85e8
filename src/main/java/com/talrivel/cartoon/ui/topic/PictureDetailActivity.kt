/*
 * Shows a swipeable full-screen gallery of image paths passed in the launching intent, opened at a
 * given index, with a "current/total" title. `onCreate` binds the title view and then calls
 * `initData`, which reads the extras into `mediaList` before attaching the inner adapter, because
 * that adapter reads `mediaList` for its page count and pages. A page-change listener keeps the
 * title in step with swipes, and the back button finishes the activity.
 */
package com.talrivel.cartoon.ui.topic

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.talrivel.cartoon.R
import com.talrivel.cartoon.ui.fragment.PhotoFragment
import com.talrivel.cartoon.widget.preview.PreviewViewPager

class PictureDetailActivity : AppCompatActivity(){


    /**
     * Filled once in `initData` and shared with `MediaPagerAdapter`, so it must be assigned before
     * the adapter is queried.
     */
    private lateinit var mediaList:List<String>

    lateinit var tvTitle: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_picture_detail)
         tvTitle = this.findViewById(R.id.tvTitle)
        initData()
    }

    fun initData() {
        // A missing extra gives an empty list, so the pager shows no pages and the title reads
        // "1/0".
        mediaList = intent.getStringArrayListExtra("simipic")?: arrayListOf()

        val curItem: Int = intent.getIntExtra("position", 0)

        val viewPager: PreviewViewPager = this.findViewById(R.id.viewPager)
        // Keeps two pages on each side of the current one alive while swiping.
        viewPager.offscreenPageLimit = 2
        viewPager.adapter = MediaPagerAdapter(supportFragmentManager)
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Converts the zero-based page index to one-based: position 2 of five images shows
                // "3/5".
                tvTitle.text = "${position + 1}/${mediaList.size}"
            }
        })

        this.findViewById<View>(R.id.btn_back).setOnClickListener {
            finish()
        }

        // Selecting page 0 fires no `onPageSelected`, because it is already the current page, so
        // the title is set by hand below.
        viewPager.currentItem = curItem

        this.findViewById<TextView>(R.id.tvTitle).text = "${curItem + 1}/${mediaList.size}"

    }


    inner class MediaPagerAdapter(fm: FragmentManager) :
        FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        /**
         * Returning `POSITION_NONE` makes every page be rebuilt whenever the adapter is notified
         * of a change.
         */
        override fun getItemPosition(`object`: Any): Int {
            return PagerAdapter.POSITION_NONE
        }

        override fun getCount(): Int {
            return mediaList.size
        }

        /**
         * Builds a new `PhotoFragment` for the path at this index; with
         * `BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT` only the visible page reaches the resumed state.
         */
        override fun getItem(position: Int): Fragment = PhotoFragment.create(mediaList[position])
    }
}

/*
 * A SwipeRefreshLayout that stops intercepting a gesture once it turns mostly horizontal, which
 * lets a nested horizontal pager scroll. It stores the touch-down point, and each move compares
 * horizontal and vertical travel with the system touch slop. mIsVpDrag remembers that decision
 * until the gesture ends.
 */
package com.talrivel.cartoon.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.talrivel.cartoon.R

class VpSwipeRefreshLayout(context: Context, attrs: AttributeSet?) : SwipeRefreshLayout(context, attrs) {

    //声明一个成员变量记录系统认为的最小滑动距离
    private var mTouchSlop = 0

    //声明一个成员变量记录手指按下的位置
    private var startY = 0f
    private var startX = 0f

    //声明一个成员变量记录ViewPager是否被拖拽的状态
    private var mIsVpDrag = false

    init {
        //获取系统认为的最小滑动距离
        mTouchSlop = ViewConfiguration.get(context).scaledTouchSlop
        setColorSchemeResources(R.color.colorPrimary)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                //记录手指按下的位置
                startY = ev.y
                startX = ev.x
                //初始化标记
                mIsVpDrag = false
            }
            MotionEvent.ACTION_MOVE -> {
                //如果标记已经被置为了true 直接返回false 不允许关联布局拦截ViewPager的滑动事件
                if (mIsVpDrag) {
                    return false
                }
                //获取当前手指位置
                val endY = ev.y
                val endX = ev.x

                val distanceX = Math.abs(endX - startX)
                val distanceY = Math.abs(endY - startY)
                //如果X轴位移大于最小位移，并且X轴位移大于Y轴位移的时候，事件给成员ViewPager处理
                if (distanceX > mTouchSlop && distanceX > distanceY) {
                    mIsVpDrag = true
                    return false
                }
            }
            MotionEvent.ACTION_UP -> mIsVpDrag = false
            MotionEvent.ACTION_CANCEL -> mIsVpDrag = false
        }
        return super.onInterceptTouchEvent(ev)
    }
}

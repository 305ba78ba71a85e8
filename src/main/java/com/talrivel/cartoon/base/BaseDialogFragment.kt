/*
 * Base for dialog fragments with data binding. onCreateView inflates the layout and runs initView,
 * initListener and initViewObservable in that order. onActivityCreated then applies the open hooks
 * for cancelability, animation, gravity, size and dim to the dialog window. Every show goes
 * through a transaction committed with commitAllowingStateLoss, so showing after the host saved
 * its state does not throw. show(LifecycleOwner) takes the fragment manager from an activity or
 * fragment, or else from the app's current activity.
 */
package com.talrivel.cartoon.base

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.LifecycleOwner
import com.dravevel.mvvm.utils.AppManager
import com.blankj.utilcode.util.ScreenUtils
import com.talrivel.cartoon.R
import java.lang.reflect.Field

abstract class BaseDialogFragment<VB : ViewDataBinding> : DialogFragment(), View.OnClickListener {

    //视图控制器
    lateinit var binding: VB

    abstract fun getLayoutId(): Int

    abstract fun initView()

    abstract fun initListener()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.dialog_style)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The parent is null, so the root's layout params are not applied; the size comes from the
        // window attributes set in onActivityCreated.
        binding = DataBindingUtil.inflate(
            inflater,
            getLayoutId(),
            null,
            false
        )
        initView();
        initListener();
        initViewObservable()
        return binding.root
    }

    open fun cancelable(): Boolean = true;

    open fun getHeight(): Int = WindowManager.LayoutParams.WRAP_CONTENT

    /**
     * The default is the full screen width; getMargin is subtracted once, so a 1080 px screen with
     * a margin of 40 gives 1040.
     */
    open fun getWidth(): Int = ScreenUtils.getScreenWidth()

    open fun getMargin(): Int = 0

    open fun hideBackgroundShadow(): Boolean = false

    open fun getGravity(): Int = Gravity.CENTER

    /**
     * -1 means no custom window animation is set.
     */
    open fun getAnimation(): Int = -1
    /**
     * Reroutes the standard show, which the LifecycleOwner overload also reaches, to the
     * state-loss-tolerant path.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        showAllowingStateLoss(manager, tag)
    }


    /**
     * The default tag adds the current millis to the class name, so repeated shows get distinct
     * tags.
     */
    fun show(context: LifecycleOwner, tag: String = javaClass.simpleName + System.currentTimeMillis()) {
        when (context) {
            is FragmentActivity -> {
                show(context.supportFragmentManager, tag)
            }
            is Fragment -> {
                show(context.childFragmentManager, tag)
            }
            else -> {
                //当前activity
                val currentActivity = AppManager.currentActivity() as FragmentActivity
                show(currentActivity, tag)
            }
        }
    }

    private fun showAllowingStateLoss(manager: FragmentManager, tag: String?) {
        try {
            // Sets the same two private flags that DialogFragment's own show sets before adding
            // itself. If a field is not found, the exception is printed and the fragment is still
            // added.
            val field: Field = DialogFragment::class.java.getDeclaredField("mDismissed")
            field.isAccessible = true
            field.set(this, false)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        try {
            val field: Field = DialogFragment::class.java.getDeclaredField("mShownByMe")
            field.isAccessible = true
            field.set(this, true)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        val ft: FragmentTransaction = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Applied here because the dialog and its window exist by this point.
        isCancelable = cancelable()
        //设置动画
        if (getAnimation() != -1) {
            dialog?.window?.setWindowAnimations(getAnimation())
        }
        dialog?.window?.attributes?.let { params ->
            params.gravity = getGravity()
            // Width, height and gravity are written straight into the window's current attributes
            // object.
            params.width = getWidth() - getMargin()
            params.height = getHeight()
            //背景无阴影
            if (hideBackgroundShadow()) {
               params.dimAmount = 0.0f
            }

        }
    }

    /**
     * Empty hook that runs after initListener; subclasses override it to start observing data.
     */
    open fun initViewObservable() {

    }

    /**
     * Empty default so that subclasses override it only for views they register.
     */
    override fun onClick(v: View) {
    }

}

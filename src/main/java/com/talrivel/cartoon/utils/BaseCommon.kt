/*
 * Extension helpers for Activity and Fragment navigation, returning results, reflective Fragment
 * creation, dp-to-pixel conversion, and RxJava threading and lifecycle binding. Each navigation
 * helper builds an explicit Intent and copies the optional Bundle into its extras. The Fragment
 * factories load the reified class through FragmentFactory and call its no-arg constructor. They
 * then attach a Bundle whose class loader is the fragment's own. The Rx helpers subscribe on the
 * io scheduler and deliver results on the Android main thread, and bindLifeCycle disposes at
 * ON_DESTROY.
 */
package com.talrivel.cartoon.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.ObservableSubscribeProxy
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlin.Pair

/**
 * 跳转代码段
 * @param bundle 跳转携带参数
 */
inline fun Activity.navigateTo(cls: Class<*>, bundle: Bundle? = null) = startActivity(Intent(this, cls).apply {
    bundle?.let { putExtras(it) }
})

/**
 * A null bundle adds no extras; the Intent is built from the fragment's context.
 */
inline fun Fragment.navigateTo(cls: Class<*>, bundle: Bundle? = null) = startActivity(Intent(context, cls).apply {
    bundle?.let { putExtras(it) }
})

/**
 * 跳转代码段
 * @param requestCode 请求码
 * @param bundle 参数
 */
inline fun Activity.navigateForResult(requestCode: Int, cls: Class<*>, bundle: Bundle? = null) =
        startActivityForResult(Intent(this, cls).apply { bundle?.let { putExtras(it) } }, requestCode)

inline fun Fragment.navigateForResult(requestCode: Int, cls: Class<*>, bundle: Bundle? = null) =
        startActivityForResult(Intent(context, cls).apply { bundle?.let { putExtras(it) } }, requestCode)

/**
 * 结束当前 [Activity] 并携带返回值
 * @param resultCode 返回值
 * @param intent 返回的数据
 */
inline fun Activity.finishWithResult(
        resultCode: Int = Activity.RESULT_OK,
        intent: Intent? = null
) = intent?.let {
    // With a non-null intent this block runs and finish() yields Unit, so the elvis branch is
    // skipped; a null intent sets only the result code.
    setResult(resultCode, it)
    finish()
} ?: let {
    setResult(resultCode)
    finish()
}

/**
 * 通过类名反射创建 [Fragment]，参数为空 Bundle
 */
inline fun <reified T : Fragment> Context.newInstanceFragment(): T {
    val bundle = Bundle()
    // The name is resolved with this Context's class loader; getConstructor() needs a public
    // no-arg constructor and throws otherwise.
    val clazz = FragmentFactory.loadFragmentClass(classLoader, T::class.java.name)
    val fragment = clazz.getConstructor().newInstance()
    // Giving the bundle the fragment's class loader lets Parcelable arguments be unmarshalled with
    // classes that loader can see.
    bundle.classLoader = fragment.javaClass.classLoader
    fragment.arguments = bundle
    return fragment as T
}

inline fun <reified T : Fragment> Context.newInstanceFragment(args: Bundle?): T {
    val clazz = FragmentFactory.loadFragmentClass(classLoader, T::class.java.name)
    val fragment = clazz.getConstructor().newInstance()
    // A null args leaves arguments unset, unlike the no-argument overload, which always attaches
    // an empty Bundle.
    if (args != null) {
        args.classLoader = fragment.javaClass.classLoader
        fragment.arguments = args
    }
    return fragment as T
}


fun dip2px(context: Context, dpValue: Float): Int {
    val scale = context.resources.displayMetrics.density
    // Adding 0.5 before truncation rounds to the nearest pixel: 10dp at density 2.75 gives 27.5 +
    // 0.5, which becomes 28.
    return (dpValue * scale + 0.5f).toInt()
}

fun <T> isNotEmpty(list: List<T>?) = !list.isNullOrEmpty()


inline fun <reified T : Fragment> Context.newInstanceFragment(vararg pair: Pair<String, String>): T {
    val bundle = Bundle().apply {
        // putString replaces existing keys, so for duplicate keys the later pair wins.
        pair.forEach {
            putString(it.first, it.second)
        }
    }

    val clazz = FragmentFactory.loadFragmentClass(classLoader, T::class.java.name)
    val fragment = clazz.getConstructor().newInstance()
    bundle.classLoader = fragment.javaClass.classLoader
    fragment.arguments = bundle
    return fragment as T
}

/**
 * 子线程执行，延迟[withDelay]后，主线程执行
 */
fun <T> Single<T>.async(withDelay: Long = 0) = subscribeOn(Schedulers.io())
        .delay(withDelay, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())

/**
 * delay emits on RxJava's computation scheduler, so observeOn afterwards is what moves items back
 * to the main thread.
 */
fun <T> Observable<T>.async(withDelay: Long = 0) = subscribeOn(Schedulers.io())
        .delay(withDelay, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())


/**
 * 绑定生命周期
 */
fun <T> Observable<T>.bindLifeCycle(owner: LifecycleOwner): ObservableSubscribeProxy<T> =
        `as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner, Lifecycle.Event.ON_DESTROY)))

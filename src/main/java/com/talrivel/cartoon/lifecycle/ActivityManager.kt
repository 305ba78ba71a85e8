package com.talrivel.cartoon.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * The app's open activities, newest last. Registered on the Application, it adds each activity
 * when created, moves it last when resumed and drops it when destroyed.
 */
object ActivityManager : Application.ActivityLifecycleCallbacks {

    private val activities = mutableListOf<Activity>()

    /**
     * The activity in front, or null when none is open.
     */
    val currentActivity: Activity?
        get() = activities.lastOrNull()

    fun finishAllActivity() {
        activities.toList().forEach { it.finish() }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        activities.remove(activity)
        activities.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}

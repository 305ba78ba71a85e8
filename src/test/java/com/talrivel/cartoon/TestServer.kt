package com.talrivel.cartoon

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import stubserver.StandInServer

/**
 * The stand-in server for the tests: one per test JVM sandbox, started before the app's first
 * request, with the app's server setting pointed at it.
 */
object TestServer {
    val server: StandInServer by lazy {
        StandInServer.start(0).also { System.setProperty("cartoon.server", it.url()) }
    }

    /**
     * Runs the main looper until [value] gives non-null (the app's requests answer on OkHttp threads).
     */
    fun <T> await(timeoutMs: Long = 10_000, value: () -> T?): T {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }
}

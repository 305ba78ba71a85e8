/*
 * Drives the app's start from WelcomeActivity through AndroidHost against the shared
 * TestServer.server. It checks the agreement dialog, the guide pages, the upgrade prompt and a
 * second launch. setUp clears Constant.appinfo and sets server.latestVersion to "1.5.1", so each
 * test fetches app info afresh and sees no newer version unless it raises it, as the upgrade test
 * does with "1.6.0". tearDown closes the host after every test.
 */
package com.talrivel.cartoon

import com.talrivel.cartoon.http.Constant
import com.talrivel.cartoon.ui.activity.MainActivity
import com.talrivel.cartoon.ui.guide.GuideActivity
import com.talrivel.cartoon.ui.guide.WelcomeActivity
import host.AndroidHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The start, from the launcher as Android starts it. */
@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    private val server = TestServer.server
    private val host = AndroidHost(quietMillis = 600)

    @Before
    fun setUp() {
        // Constant.appinfo is a static that outlives a test, so it is cleared here to make the
        // launch fetch app info again.
        Constant.appinfo = null
        server.latestVersion = "1.5.1"
    }

    @After
    fun tearDown() = host.close()

    @Test
    fun firstLaunchAgreesThenGuideThenMainScreen() {
        host.launch(WelcomeActivity::class.java)
        // host.describe() is the assertion message, so a failure prints the screen that was
        // actually found.
        assertTrue(host.describe(), host.describe().contains("[dialog] 服务协议和隐私政策"))

        host.tap("同意")
        assertEquals(GuideActivity::class.java, host.top!!.javaClass)
        // The server records the events posted to it, and this one must already have arrived once
        // the guide is on top.
        assertTrue(server.events.any { it["title"] == "启动" })
        // Five taps on the element named image page through the guide until MainActivity opens.
        repeat(5) { host.tap("image") }

        assertEquals(MainActivity::class.java, host.top!!.javaClass)
        assertTrue(host.describe(), host.describe().contains("首页"))
    }

    @Test
    fun declineClosesTheApp() {
        host.launch(WelcomeActivity::class.java).tap("不同意")
        assertNull(host.top)
    }

    @Test
    fun newerVersionOnTheServerShowsTheUpgradeDialog() {
        server.latestVersion = "1.6.0"
        host.launch(WelcomeActivity::class.java).tap("同意")

        // With a higher version on the server, the app stays on WelcomeActivity to show the prompt
        // instead of moving on.
        assertEquals(WelcomeActivity::class.java, host.top!!.javaClass)
        assertTrue(host.describe(), host.describe().contains("立即更新"))
        // turning the phone while the dialog shows
        host.recreate()
        assertTrue(host.describe(), host.describe().contains("立即更新"))
        host.tap("跳过")
        assertEquals(MainActivity::class.java, host.top!!.javaClass)
    }

    @Test
    fun secondLaunchGoesStraightToTheMainScreen() {
        host.launch(WelcomeActivity::class.java).tap("同意")
        // Closing ends the first run, and the agreement given above is what this test expects to
        // carry into the next launch.
        host.close()

        // This time is taken before the relaunch, so a signed timestamp at or after it proves the
        // request was signed after the second launch began.
        val relaunched = System.currentTimeMillis()
        host.launch(WelcomeActivity::class.java)
        assertEquals(MainActivity::class.java, host.top!!.javaClass)
        // each request is signed with the time it is sent, not the time the client was built
        assertTrue(server.lastTimestamp, server.lastTimestamp.toLong() >= relaunched)
    }
}

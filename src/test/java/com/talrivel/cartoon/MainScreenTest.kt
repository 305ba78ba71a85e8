/*
 * Exercises MainActivity's two tabs and its unread badge, starting from WelcomeActivity. Default
 * shared preferences already mark the agreement as accepted and the first run as done. The first
 * test seeds two users, a published topic and a saved user record. It then adds a like notice
 * while the Me page is open and checks the badge once the main screen is back. The second test
 * recreates the activity and checks that exactly one fragment exists for each tab tag, "0" and
 * "1". tearDown closes the host and clears UserBean, so the next test begins logged out.
 */
package com.talrivel.cartoon

import android.preference.PreferenceManager
import android.view.View
import org.robolectric.RuntimeEnvironment
import com.blankj.utilcode.util.SPUtils
import com.dravevel.mvvm.network.UserBean
import com.talrivel.cartoon.ui.activity.MainActivity
import com.talrivel.cartoon.ui.fragment.HomeFragment
import com.talrivel.cartoon.ui.guide.WelcomeActivity
import com.talrivel.cartoon.ui.topic.TopicFragment
import host.AndroidHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StandInServer

/** The main screen's two tabs and its unread badge. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    private val server = TestServer.server
    private val host = AndroidHost(quietMillis = 600)

    @After
    fun tearDown() {
        host.close()
        UserBean.setUserInfo(null)
    }

    @Test
    fun tabsSwitchAndTheBadgeCountsNewEvents() {
        val me = server.user(9101, "13800009101")
        val other = server.user(9102, "13800009102")
        val topic = StandInServer.Topic().apply {
            // The topic belongs to me, is published and is stamped with the current time, so the
            // topic tab checked below can list it.
            id = 9101; userId = me.id; published = true; content = "我的作品"; publishTime = System.currentTimeMillis()
            resultImages.add(server.url() + "/files/9101.png"); originImages.add(server.url() + "/files/9101-origin.png")
        }
        server.topics.add(topic)
        // The user is saved as JSON under "userinfo", the same key MeTest reads back after a
        // login, so the app starts logged in as this user.
        SPUtils.getInstance().put("userinfo", """{"userId":"${me.id}","userName":"${me.userName}","phone":"${me.phone}"}""")
        // commit writes synchronously, so both flags are stored before launch reads them.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
            .edit().putBoolean("isShowAgreement", true).putBoolean("is_first", false).commit()

        host.launch(WelcomeActivity::class.java)
        val main = host.top as MainActivity
        // someone likes my work while I look at my page; back on the main screen the badge counts it
        host.tap("不再提醒").tap("iv_mine")
        server.notices.add(StandInServer.Notice().apply {
            // The notice's time is set one millisecond past now, so it is later than the moment
            // the Me page was opened.
            id = 9101; toUserId = me.id; fromUserId = other.id; topicId = topic.id; act = 1; time = System.currentTimeMillis() + 1
        })
        host.tap("iv_back")
        // The badge is read from the MainActivity instance saved before leaving, so this checks
        // that same activity after it came back to the front.
        val badge = main.findViewById<android.widget.TextView>(R.id.tv_message_tips)
        assertEquals(View.VISIBLE, badge.visibility)
        assertEquals("1", badge.text.toString())

        host.tap("趣漫圈")
        assertTrue(visible(main) is TopicFragment)
        assertTrue(host.describe(), host.describe().contains("我的作品"))
        // Dismisses the prompt the topic tab shows, then switches back to the home tab.
        host.tap("暂不").tap("首页")
        assertTrue(visible(main) is HomeFragment)
    }

    @Test
    fun turningThePhoneKeepsOneFragmentPerTab() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
            .edit().putBoolean("isShowAgreement", true).putBoolean("is_first", false).commit()
        host.launch(WelcomeActivity::class.java).tap("不再提醒").recreate()
        val main = host.top as MainActivity
        // Only tags "0" and "1" are kept, so any other fragments are ignored. A duplicate tab
        // fragment left by recreate would add a repeated tag and fail this comparison.
        assertEquals(listOf("0", "1"), main.supportFragmentManager.fragments.mapNotNull { it.tag }.filter { it == "0" || it == "1" }.sorted())
        assertTrue(visible(main) is HomeFragment)
        host.tap("趣漫圈")
        assertTrue(visible(main) is TopicFragment)
    }

    /**
     * single throws if no tab fragment, or more than one, is visible, so every call also proves
     * that switching tabs hides the other one.
     */
    private fun visible(main: MainActivity) = main.supportFragmentManager.fragments.single { it.isVisible && it.tag in setOf("0", "1") }

    /**
     * Registers the user in the server's users map under its id and names it with the prefix 用户
     * followed by the id.
     */
    private fun StandInServer.user(id: Int, phone: String) = StandInServer.User().also {
        it.id = id; it.phone = phone; it.userName = "用户$id"; users[id] = it
    }
}

/*
 * Robolectric tests that drive the app through AndroidHost against the shared TestServer.server.
 * Each test seeds users, topics and notices on the server with the helpers at the bottom, opens
 * the circle tab with openCircle, then taps, types and drags, and checks both the screen text from
 * host.describe() and what the server recorded. setUp clears the server lists, the stored login
 * and the flags, and tearDown closes the host, so one test's state does not reach the next.
 */
package com.talrivel.cartoon

import android.content.Intent
import android.location.LocationManager
import android.net.Uri
import android.preference.PreferenceManager
import android.provider.Settings
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.dravevel.mvvm.network.UserBean
import com.talrivel.cartoon.cache.isFirstClickMoments
import com.talrivel.cartoon.ui.activity.LoginActivity
import com.talrivel.cartoon.ui.activity.MainActivity
import com.talrivel.cartoon.ui.activity.MeActivity
import com.talrivel.cartoon.ui.detail.TopicDetailActivity
import com.talrivel.cartoon.ui.guide.WelcomeActivity
import com.talrivel.cartoon.ui.publish.PublicShareActivity
import com.talrivel.cartoon.ui.publish.PublishActivity
import com.talrivel.cartoon.ui.topic.CityTopicActivity
import com.talrivel.cartoon.ui.topic.PictureDetailActivity
import com.talrivel.cartoon.ui.topic.TopicMessageActivity
import com.talrivel.cartoon.widget.ZoomImageDialog
import host.AndroidHost
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubserver.StandInServer
import java.io.File

/** The circle (趣漫圈) against the stand-in server, on a phone-sized screen (a feed row fits). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp")
class CircleTest {
    /**
     * users and complaints are not cleared in setUp: user() overwrites the entry for its id, and
     * the complaint check reads only the last complaint.
     */
    private val server = TestServer.server
    private val host = AndroidHost(quietMillis = 600)
    /**
     * Taken when JUnit creates the instance for a test, so each test's default publish times are
     * now - id: topic 8141 is 8141 ms old and topic 8152 is 8152 ms old.
     */
    private val now = System.currentTimeMillis()

    @Before
    fun setUp() {
        listOf(server.topics, server.comments, server.likes, server.notices).forEach { it.clear() }
        SPUtils.getInstance().remove("userinfo")
        UserBean.setUserInfo(null)
        isFirstClickMoments = true
        // commit() writes synchronously, so both flags are stored before openCircle launches the
        // first activity.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
            .edit().putBoolean("isShowAgreement", true).putBoolean("is_first", false).commit()
        Phone.forgetSharePaths()
    }

    @After
    fun tearDown() {
        host.close()
        UserBean.setUserInfo(null)
        isFirstClickMoments = true // as on a fresh install, for the tests after these
    }

    @Test
    fun feedShowsTopicsAndALikeReachesTheServer() {
        val me = user(8101)
        topic(8101, user(8102), "街角的猫")
        openCircle(me)
        assertTrue(host.describe(), host.describe().contains("街角的猫"))

        host.tap("iv_like")
        assertTrue(server.likes.any { it.kind == "topic" && it.targetId == 8101 && it.who == "u8101" })
        assertEquals("1", text(R.id.tv_like))
        host.tap("iv_like")
        assertTrue(server.likes.isEmpty())
        assertEquals("0", text(R.id.tv_like))
    }

    @Test
    fun sameStyleNeedsLogin() {
        topic(8111, user(8111), "同款试试")
        openCircle(null)
        // Without a stored userinfo the same-style button leads to the login screen, with that
        // notice as a toast.
        host.tap("做同款")
        assertEquals(LoginActivity::class.java, host.top!!.javaClass)
        assertEquals("根据相关规定，需登录后使用", toast())
    }

    @Test
    fun likingATopicUnderReviewIsRefused() {
        val me = user(8121)
        // status = 1 puts the topic under review: the feed prefixes its text, and a like on it is
        // refused and never recorded.
        topic(8121, me, "我的新作", status = 1)
        openCircle(me)
        assertTrue(host.describe(), host.describe().contains("审核中 | 我的新作"))
        host.tap("iv_like")
        assertEquals("正在审核中", toast())
        assertTrue(server.likes.isEmpty())
    }

    @Test
    fun emptyFeedShowsTheEmptyViewWhichRefreshes() {
        openCircle(user(8131))
        assertTrue(host.describe(), host.describe().contains("暂无内容"))
        topic(8131, user(8132), "第一条")
        host.tap("点击刷新")
        assertTrue(host.describe(), host.describe().contains("第一条"))
    }

    @Test
    fun pullUpLoadsTheNextPageAndPullDownRefreshes() {
        val other = user(8141)
        for (k in 1..12) topic(8140 + k, other, "第${k}条")
        openCircle(user(8142))
        // 12 topics with a first page of 10 rows; after the pull-up the remaining 2 make 12.
        assertEquals(10, rows())
        // swipe up to the end of the list, then once more
        repeat(4) { host.drag("refresh_layout", -600f) }
        assertEquals(12, rows())

        // publishTime now + 1000 makes it newer than every other topic; pulling down reloads from
        // the first page, so rows fall back to 10 and include it.
        topic(8160, other, "刚发的", publishTime = now + 1000)
        repeat(4) { host.drag("refresh_layout", 600f) }
        assertEquals(10, rows())
        assertTrue(host.describe(), host.describe().contains("刚发的"))
    }

    @Test
    fun writtenCommentShowsUnderThePost() {
        val me = user(8201)
        topic(8201, user(8202), "湖边")
        openCircle(me).let { host.tap("湖边") }
        assertEquals(TopicDetailActivity::class.java, host.top!!.javaClass)

        // The comment is checked three ways: its line on the page, one matching server record, and
        // a like on it that raises its count from 0 to 1.
        host.tap("btn_comment").type("edit_text", "拍得真好").tap("发布")
        assertTrue(host.describe(), host.describe().contains("共1条评论 | 用户8201 | 0 | 拍得真好"))
        assertEquals("拍得真好", server.comments.single { it.topicId == 8201 && it.userId == me.id }.content)
        host.tap("btn_like")
        assertTrue(server.likes.any { it.kind == "comment" && it.who == "u8201" })
        assertTrue(host.describe(), host.describe().contains("用户8201 | 1 | 拍得真好"))
    }

    @Test
    fun withLocationOffThePostOpensTheLocationSettingsOnce() {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)).setLocationEnabled(false)
        topic(8211, user(8212), "山顶")
        openCircle(user(8211)).let { host.tap("山顶") }
        assertEquals(TopicDetailActivity::class.java, host.top!!.javaClass)
        assertEquals(1, host.sent.count { it.action == Settings.ACTION_LOCATION_SOURCE_SETTINGS })

        // the settings screen covers the post; the user comes back without turning location on
        host.home().reopen()
        assertEquals(TopicDetailActivity::class.java, host.top!!.javaClass)
        // Coming back without turning location on does not ask a second time; the settings request
        // count stays at 1.
        assertEquals(1, host.sent.count { it.action == Settings.ACTION_LOCATION_SOURCE_SETTINGS })
    }

    @Test
    fun onlyMyOwnTopicCanBeDeletedAndTheFeedDropsIt() {
        val me = user(8211)
        topic(8211, me, "我的湖")
        topic(8212, user(8212), "别人的山")
        openCircle(me).let { host.tap("别人的山") }
        host.tap("btn_menu")
        // For another user's topic the menu's first line offers share and complaint only, without
        // delete.
        assertEquals("分享 | 投诉", host.describe().lines().first().removePrefix("[popup] "))
        host.tap("投诉").back()
        assertEquals(8212, server.complaints.last()["topic_id"])

        // Deleting an own topic from its detail page asks for confirmation, returns to
        // MainActivity, and removes it from both the feed and the server.
        host.tap("我的湖").tap("btn_menu").tap("删除").tap("确定")
        assertEquals(MainActivity::class.java, host.top!!.javaClass)
        assertFalse(host.describe(), host.describe().contains("我的湖"))
        assertTrue(server.topics.none { it.id == 8211 })
    }

    @Test
    fun aSinglePictureZoomsAndAPairSwipesFullScreen() {
        // origin = false leaves no origin image and sets showOrigin to 0, so the post has one
        // picture; the pair's publishTime of now - 9000 puts it after this one, which is only 8221
        // ms old.
        topic(8221, user(8221), "单张", origin = false)
        topic(8222, user(8222), "前后对比", publishTime = now - 9000)
        openCircle(null).let { host.tap("单张") }
        host.tap("image")
        assertTrue(host.dialog() is ZoomImageDialog)
        // The first back closes the zoom dialog and the second leaves the post; the second picture
        // of the pair then opens full screen at page 2 of 2.
        host.back().back().tap("前后对比").tap("image2")
        assertEquals(PictureDetailActivity::class.java, host.top!!.javaClass)
        assertEquals("2/2", host.describe())
    }

    @Test
    fun cityFeedListsOnlyThatCitysTopics() {
        val other = user(8301)
        topic(8301, other, "外滩", location = "上海市")
        topic(8302, other, "西湖", location = "杭州市")
        topic(8303, other, "豫园", location = "上海市")
        // Two of the three topics share 上海市; the city page must show just those two, and a like
        // there lands on topic 8301 for viewer u8302.
        openCircle(user(8302)).let { host.tap("tv_location") }
        assertEquals(CityTopicActivity::class.java, host.top!!.javaClass)
        val shown = host.describe()
        assertTrue(shown, shown.contains("外滩") && shown.contains("豫园") && !shown.contains("西湖"))

        host.tap("iv_like")
        assertTrue(server.likes.any { it.kind == "topic" && it.targetId == 8301 && it.who == "u8302" })
    }

    @Test
    fun messagesShowEventsSinceTheLastVisitAndTheVisitMovesTheAnchor() {
        val me = user(8401)
        val other = user(8402)
        topic(8401, me, "我的花")
        // A comment from one second ago, made before the first visit, counts as new.
        notice(8401, me, other, "花真美", now - 1000)
        openCircle(me)
        host.tap("1条新消息")
        assertTrue(host.describe(), host.describe().contains("花真美"))

        // a comment that comes after this visit
        notice(8402, me, other, "再来一张", System.currentTimeMillis() + 5000)
        // The second visit shows only the comment made after the first visit, so that visit moved
        // the anchor; the older one comes back through 查看更早的消息.
        host.tap("btn_back").tap("1条新消息")
        assertTrue(host.describe(), host.describe().contains("再来一张") && !host.describe().contains("花真美"))
        host.tap("查看更早的消息")
        assertTrue(host.describe(), host.describe().contains("花真美"))
        host.tap("清空")
        assertFalse(host.describe(), host.describe().contains("再来一张"))
    }

    @Test
    fun aPageOfMessagesThatFailsToLoadIsAskedAgainOnRetry() {
        val me = user(8411)
        val other = user(8412)
        topic(8411, me, "我的树")
        // Eleven comments with ids 8411 to 8421, the kth one k seconds old.
        for (k in 1..11) notice(8410 + k, me, other, "第${k}条", now - 1000L * k)
        openCircle(me)
        host.tap("10条新消息")
        val messages = host.top as TopicMessageActivity
        // the network drops while the list asks for its second page
        synchronized(server) {
            val list = messages.findViewById<RecyclerView>(R.id.recycler_view)
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            host.until { "load more failed" in it.describe() }
        }
        host.tap("load more failed")
        assertEquals(11, messages.adapter.data.size)
        assertEquals(8411, messages.adapter.data.last()._id)
    }

    @Test
    fun deletingMyTopicRemovesItFromTheServerAndTheList() {
        val me = user(8501)
        topic(8501, me, "我发的")
        // From the own works list a topic opens PublicShareActivity, which leads on to the detail
        // page.
        openCircle(me).let { host.tap("iv_mine").tap("我发的") }
        assertEquals(PublicShareActivity::class.java, host.top!!.javaClass)
        host.tap("查看详情")
        assertEquals(TopicDetailActivity::class.java, host.top!!.javaClass)

        // Deleting from a detail page reached this way returns to MeActivity rather than the main
        // feed.
        host.back().tap("btn_menu").tap("删除").tap("确定")
        assertEquals(MeActivity::class.java, host.top!!.javaClass)
        assertTrue(server.topics.none { it.id == 8501 })
        assertFalse(host.describe(), host.describe().contains("我发的"))
    }

    @Test
    fun aSavedWorkIsSharedToTheCircle() {
        val me = user(8511)
        topic(8511, me, "还没发").published = false
        openCircle(me).let { host.tap("iv_mine").tap("还没发").tap("共享") }
        assertTrue(host.describe(), host.describe().startsWith("[dialog] 趣漫圈 | 朋友圈 | 微信好友"))
        host.tap("趣漫圈")
        assertEquals(PublishActivity::class.java, host.top!!.javaClass)
    }

    @Test
    fun aWorkSentToWeChatTwiceCarriesTheLogoOnce() {
        val me = user(8521)
        topic(8521, me, "发给朋友").published = false
        openCircle(me).let { host.tap("iv_mine").tap("发给朋友") }
        // Each send waits until the host has recorded one more outgoing intent before the next
        // share starts.
        host.tap("共享").tap("微信好友").until { it.sent.size == 1 }
        host.tap("共享").tap("微信好友").until { it.sent.size == 2 }
        // Each sent intent wraps another in EXTRA_INTENT, whose stream uri path under /cache/ maps
        // onto cacheDir: /cache/a.png reads cacheDir/a.png.
        val (first, second) = host.sent.map { sent ->
            val uri = sent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
            File(RuntimeEnvironment.getApplication().cacheDir, uri.path!!.removePrefix("/cache/")).readBytes()
        }
        // Equal bytes show the second send reuses the first picture rather than adding the logo
        // again.
        assertArrayEquals(first, second)
    }

    private fun openCircle(me: StandInServer.User?): MainActivity {
        // Writing userinfo before launch makes the app start logged in as that user; with null
        // nothing is written, and setUp's removal leaves it logged out.
        if (me != null) SPUtils.getInstance().put("userinfo", """{"userId":"${me.id}","userName":"${me.userName}","phone":"${me.phone}"}""")
        host.launch(WelcomeActivity::class.java).tap("不再提醒").tap("趣漫圈").tap("暂不")
        return host.top as MainActivity
    }

    /** The text of the last toast (ToastUtils shows it in its own view). */
    private fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    private fun text(id: Int) = host.top!!.findViewById<TextView>(id).text.toString()

    private fun user(id: Int) = StandInServer.User().also {
        // The phone is 1380000 followed by the id, so a four-digit id gives 11 digits; userName
        // 用户8201 is the name the comment line shows.
        it.id = id; it.phone = "1380000$id"; it.userName = "用户$id"; server.users[id] = it
    }

    private fun rows() = host.top!!.findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount

    /** A topic in the circle; the lower the id, the newer. */
    private fun topic(id: Int, owner: StandInServer.User, content: String, location: String = "杭州市", status: Int = 0,
                      origin: Boolean = true, publishTime: Long = now - id) = StandInServer.Topic().also {
        it.id = id; it.userId = owner.id; it.content = content; it.location = location; it.status = status
        it.aiFunc = "45"; it.published = true; it.publishTime = publishTime; it.createTime = publishTime
        // Result image named after the topic id and origin image after id + 1: topic 8201 gets
        // 8201.png and 8202.png.
        it.resultImages.add(server.url() + "/files/gen/avatar/$id.png")
        if (origin) it.originImages.add(server.url() + "/files/gen/avatar/${id + 1}.png") else it.showOrigin = 0
        server.topics.add(it)
    }

    /** [from] comments on [to]'s first topic. */
    private fun notice(id: Int, to: StandInServer.User, from: StandInServer.User, text: String, time: Long) {
        // The receiver must already own a topic, or first throws NoSuchElementException; the
        // comment and its notice share the given id.
        val topic = server.topics.first { it.userId == to.id }
        server.comments.add(StandInServer.Comment().also { it.id = id; it.topicId = topic.id; it.userId = from.id; it.content = text; it.time = time })
        server.notices.add(StandInServer.Notice().also {
            it.id = id; it.toUserId = to.id; it.fromUserId = from.id; it.topicId = topic.id; it.commentId = id; it.act = 2; it.time = time
        })
    }
}

/*
 * Runs the settings page. It has a server-provided entry list opened in WebActivity and fixed rows
 * for messages, privacy, agreements, help, sharing and feedback. It also has log out and account
 * cancellation. setStatus works out login state and the unread badge, and it runs in initView, on
 * every resume and when called from outside. Log out clears the user locally at once. Cancellation
 * first calls viewModel.userCancel() from a confirm dialog and clears the user only when
 * handleEvent receives code 2. Clearing posts a LoginEventMessage on the EventBus so subscribers
 * can refresh.
 */
package com.talrivel.cartoon.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.CacheDiskStaticUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.dravevel.mvvm.base.BaseFragment
import com.dravevel.mvvm.event.Message
import com.dravevel.mvvm.network.UserBean
import com.google.gson.reflect.TypeToken
import com.talrivel.cartoon.R
import com.talrivel.cartoon.WebActivity
import com.talrivel.cartoon.bean.MesageBean
import com.talrivel.cartoon.bean.MineListBean
import com.talrivel.cartoon.bean.eventbus.LoginEventMessage
import com.talrivel.cartoon.databinding.FragmentSettingBinding
import com.talrivel.cartoon.http.Constant
import com.talrivel.cartoon.ui.activity.AgreementActivity
import com.talrivel.cartoon.ui.activity.FeedbackActivity
import com.talrivel.cartoon.ui.activity.MessageListActivity
import com.talrivel.cartoon.ui.activity.PrivateSettingActivity
import com.talrivel.cartoon.ui.adapter.MeAdapter
import com.talrivel.cartoon.utils.navigateTo
import com.talrivel.cartoon.viewmodel.MeViewModel
import com.talrivel.cartoon.widget.LogoutDialog
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import org.greenrobot.eventbus.EventBus

/**
 * 我的 - 设置：服务端下发的条目（rlv）、消息通知、隐私设置、协议/SDK目录/使用帮助页面、
 * 分享 App、意见反馈、注销账号、退出登录、版本号。
 */
class SettingFragment : BaseFragment<MeViewModel, FragmentSettingBinding>() {

    private val meAdapter = MeAdapter()

    override fun layoutId() = R.layout.fragment_setting

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.rlv.adapter = meAdapter
        meAdapter.setOnItemClickListener { _, _, position ->
            val item = meAdapter.data[position]
            // Each entry supplies its own wordUrl and useWord, passed in the same places as the
            // help page's URL and title below, so the list needs no code for each item.
            WebActivity.startTo(context, item.wordUrl, item.useWord)
        }
        mBinding.llMessage.setOnClickListener { navigateTo(MessageListActivity::class.java) }
        mBinding.rlPrivacy.setOnClickListener { navigateTo(PrivateSettingActivity::class.java) }
        mBinding.llXieyi.setOnClickListener {
            navigateTo(AgreementActivity::class.java, bundleOf("url" to Constant.privateAgreeUrl, "title" to "隐私协议"))
        }
        mBinding.rlSdk.setOnClickListener {
            navigateTo(
                AgreementActivity::class.java,
                bundleOf("url" to "http://cdn.agreement-host.example/funcs/agreement/sdkList.html", "title" to "第三方SDK目录")
            )
        }
        mBinding.llHelp.setOnClickListener {
            WebActivity.startTo(context, "http://cdn.agreement-host.example/funcs/agreement/help.html", "使用帮助")
        }
        mBinding.llShare.setOnClickListener { shareApp() }
        mBinding.llYijianfankui.setOnClickListener { navigateTo(FeedbackActivity::class.java) }
        // Log out makes no request: the local user data is dropped, and the toast confirms it.
        mBinding.llLogout.setOnClickListener {
            clearUser()
            ToastUtils.showShort("已退出登录")
        }
        mBinding.llCancellation.setOnClickListener { cancelAccount() }
        // This shows the version name string, not the numeric version code.
        mBinding.tvVersionCode.text = AppUtils.getAppVersionName()
        setStatus()
    }

    override fun onResume() {
        super.onResume()
        setStatus()
    }

    /**
     * Log out and account cancellation show only while logged in; the badge counts unread pushed
     * messages. MeActivity calls this on a login event, possibly before this page has a view.
     */
    fun setStatus() {
        // Returning early avoids touching mBinding before initView has set it up; the next
        // onResume runs the method again.
        if (view == null) return
        val login = UserBean.getInstance() != null
        mBinding.llLogout.visibility = if (login) View.VISIBLE else View.GONE
        mBinding.llCancellation.visibility = if (login) View.VISIBLE else View.GONE
        // The "message" disk cache holds a JSON list of MesageBean, and no cache counts as 0
        // unread. For example, three cached messages with one read give a badge of 2.
        val cacheString = CacheDiskStaticUtils.getString("message")
        val unread = if (cacheString == null) 0 else
            GsonUtils.fromJson<List<MesageBean>>(cacheString, object : TypeToken<List<MesageBean>>() {}.type)
                .count { !it.isRead }
        // The text is set even at 0, but the badge is hidden then.
        mBinding.tvMessageTips.visibility = if (unread > 0) View.VISIBLE else View.GONE
        mBinding.tvMessageTips.text = unread.toString()
    }

    /**
     * The entries the server sends with the member info (MineData.dynamicList).
     */
    fun setData(list: MutableList<MineListBean>) {
        // setNewInstance replaces the adapter's list with the given one; it does not merge.
        meAdapter.setNewInstance(list)
    }

    private fun shareApp() {
        // Without Constant.appinfo there is nothing to share, so the tap does nothing.
        val dictionary = Constant.appinfo?.dataDictionary ?: return
        val web = UMWeb(dictionary.shareUrl)
        web.setTitle(dictionary.shareTitle)
        web.setThumb(UMImage(requireActivity(), R.mipmap.logo))
        web.setDescription(dictionary.shareContent)
        // setDisplayList limits the share panel to the two SHARE_MEDIA targets given. open() shows
        // the panel, and the share library does the sending.
        ShareAction(requireActivity())
            .withMedia(web)
            .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
            .open()
    }

    private fun cancelAccount() {
        val dialog = LogoutDialog(requireContext())
        // Confirming calls userCancel, and its result comes back to handleEvent as code 2.
        dialog.listener = { viewModel.userCancel() }
        dialog.show()
        // LogoutDialog shares the render-result layout; the texts here are the cancellation's
        dialog.mBinding.tvTitle.text = "注销账号"
        dialog.mBinding.tvTotal.text = "注销后，账号的作品和会员信息将无法找回"
        dialog.mBinding.btnDisplay.text = "确认注销"
        dialog.mBinding.btnDisplay.visibility = View.VISIBLE
        dialog.mBinding.tvWx.visibility = View.GONE
        dialog.mBinding.btnNoTips.visibility = View.GONE
    }

    /**
     * Forgets the user here and in "userinfo"; the login event refreshes MeActivity and this page.
     */
    private fun clearUser() {
        // The in-memory user and the stored "userinfo" are both cleared before the event is
        // posted, so any subscriber that checks UserBean sees the logged-out state.
        UserBean.setUserInfo(null)
        SPUtils.getInstance().remove("userinfo")
        EventBus.getDefault().post(LoginEventMessage())
    }

    override fun handleEvent(msg: Message) {
        super.handleEvent(msg)
        // Any other code is handled only by the base class.
        when (msg.code) {
            // 注销成功
            2 -> {
                clearUser()
                ToastUtils.showShort("账号已注销")
            }
        }
    }
}

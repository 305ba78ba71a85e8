/*
 * Shows the settings list and turns each row tap into an action: a feedback page, a version page,
 * a WeChat share sheet, the service agreement, the VIP purchase page or the contact page. Each
 * onResume asks the server for the user's info. That reply refreshes infoList and the global VIP
 * flags, and rewrites the VIP row's title and text. The tap handlers read share texts and URLs
 * from infoList by index through getInfoBean. That method falls back to a placeholder entry with
 * an empty URL when the info hasn't loaded yet or is too short.
 */
package com.jm.cartoon.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cocosw.bottomsheet.BottomSheet;
import com.jm.cartoon.BaseActivity;
import com.jm.cartoon.R;
import com.jm.cartoon.adapter.SettingAdapter;
import com.jm.cartoon.bean.Config;
import com.jm.cartoon.bean.MyInfoBean;
import com.jm.cartoon.bean.SettingBean;
import com.jm.cartoon.http.HttpHelper;
import com.jm.cartoon.utils.WxApiManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置页面
 */
public class SettingActivity extends BaseActivity
{

	@BindView(R.id.recyclerView)
	RecyclerView			recyclerView;

	private SettingAdapter	adapter;

	/**
	 * Rows are built in the order of imageIds, so each index here lines up with the same index in
	 * titles and descs and with the switch positions in the click handler.
	 */
	private List<SettingBean> dataList = new ArrayList<>();
	private int[]	imageIds = new int[] { R.drawable.setting_quesstion, R.drawable.setting_version, R.drawable.setting_wechat,
		R.drawable.setting_protocol, R.drawable.setting_vip, R.drawable.setting_quesstion };
	/**
	 * Filled from string arrays in onCreate. Each array needs at least as many entries as imageIds
	 * has (six), or initView throws an index error.
	 */
	private String[]		titles, descs;

	/**
	 * Null until the first successful myInfo reply. Index 0 feeds the WeChat share, index 1 the
	 * agreement URL, index 2 the VIP pay URL, and the last entry the VIP row text once the user is
	 * a member.
	 */
	private List<MyInfoBean.DataBean>	infoList;

	@OnClick(R.id.iv_back)
	void back()
	{
		saveEvent(Config.ETYPE_CLICK, "返回", "设置", "");
		finish();
	}

	@Override
	public int getLayout()
	{
		return R.layout.activity_setting;
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		titles = getResources().getStringArray(R.array.setting_titles);
		descs = getResources().getStringArray(R.array.setting_descs);
	}

	@Override
	public void initView()
	{
		for (int i = 0; i < imageIds.length; i++)
		{
			SettingBean bean = new SettingBean();
			bean.setImageId(imageIds[i]);
			bean.setTitle(titles[i]);
			bean.setDesc(descs[i]);
			// Row 4 is flagged as the VIP row, the same row that getMyInfo later finds as
			// dataList.size() - 2.
			if (i == 4)
			{
				bean.setVipItem(true);
			}
			dataList.add(bean);
		}
		LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
		mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		recyclerView.setLayoutManager(mLayoutManager);
		adapter = new SettingAdapter(recyclerView, R.layout.item_setting);
		adapter.setData(dataList);
		recyclerView.setAdapter(adapter);
		adapter.setOnRVItemClickListener(new BGAOnRVItemClickListener()
		{
			@Override
			public void onRVItemClick(ViewGroup parent, View itemView, int position)
			{
				Intent intent = new Intent();
				// Positions here follow the row order from imageIds, so reordering that array
				// changes which action each row runs.
				switch (position)
				{
					case 0: // 问题反馈
						saveEvent(Config.ETYPE_CLICK, "问题反馈", "设置", "");
						intent.setClass(SettingActivity.this, FeedbackActivity.class);
						startActivity(intent);
						break;
					case 1: // 版本说明
						saveEvent(Config.ETYPE_CLICK, "版本说明", "设置", "");
						intent.setClass(SettingActivity.this, AboutVersionActivity.class);
						startActivity(intent);
						break;
					case 2: // 微信分享
						// If WeChat is missing, a toast is shown and no share sheet opens.
						if (!WxApiManager.getInstance()
										 .checkWXInstalled())
						{
							ToastUtils.showShort("请安装微信客户端");
							return;
						}
						// 弹出底部分享dialog
						new BottomSheet.Builder(SettingActivity.this).grid()
																	 .sheet(R.menu.share_list)
																	 .listener(new DialogInterface.OnClickListener()
																	 {
																		 @Override
																		 public void onClick(DialogInterface dialog, int which)
																		 {
																			 switch (which)
																			 {
																				 case R.id.wx_circle: // 分享到朋友圈
																					 // With infoList not loaded, getInfoBean(0) shows a
																					 // "config failed" toast on each call and gives an
																					 // empty URL, so the share still runs with the
																					 // placeholder text.
																					 saveEvent(Config.ETYPE_CLICK, "微信分享到朋友圈", "设置", getInfoBean(
																							 0).getJumpUrl());
																					 WxApiManager.getInstance()
																								 .shareWXSceneTimeline(SettingActivity.this, getInfoBean(0).getJumpUrl(),
																										 getInfoBean(0).getDesc(), getInfoBean(0).getDetail());
																					 break;
																				 case R.id.wx_friends: // 分享到朋友
																					 saveEvent(Config.ETYPE_CLICK, "微信分享到朋友", "设置", getInfoBean(
																							 0).getJumpUrl());
																					 WxApiManager.getInstance()
																								 .shareWXSceneSession(SettingActivity.this, getInfoBean(0).getJumpUrl(),
																										 getInfoBean(0).getDesc(), getInfoBean(0).getDetail());
																					 break;
																			 }
																		 }
																	 })
																	 .show();
						break;
					case 3: // 用户服务协议
						saveEvent(Config.ETYPE_CLICK, "用户服务协议", "设置", getInfoBean(1).getJumpUrl());
						intent.setClass(SettingActivity.this, BaseWebViewActivity.class);
						intent.putExtra("web_url", getInfoBean(1).getJumpUrl());
						startActivity(intent);
						break;
					case 4:
						// A VIP user's tap on this row does nothing at all.
						if (!Config.isVip)
						{
							String url = getInfoBean(2).getJumpUrl();
							// An empty URL, which includes getInfoBean's placeholder, is replaced
							// by the PAY_URL that the splash screen stored.
							if (StringUtils.isEmpty(url))
							{
								url = Config.PAY_URL;
							}
							saveEvent(Config.ETYPE_CLICK, "成为VIP", "设置", url);
							intent.setClass(SettingActivity.this, BaseWebViewActivity.class);
							intent.putExtra("web_url", url);
							startActivity(intent);
						}
						break;
					case 5:
						saveEvent(Config.ETYPE_CLICK, "联系客服", "设置", Config.CONTACT_US_URL);
						intent.setClass(SettingActivity.this, BaseWebViewActivity.class);
						intent.putExtra("web_url", Config.CONTACT_US_URL);
						startActivity(intent);
						break;
				}
			}
		});
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// The info is fetched again each time the screen comes back to the front. For example, on
		// returning from the pay page the VIP row changes to the unlocked text once the server
		// reports membership.
		getMyInfo();
	}

	private void getMyInfo()
	{
		HttpHelper.getInstance()
				  .myInfo(new HttpHelper.ResponseCallback<MyInfoBean>()
				  {
					  @Override
					  public void onSuccess(MyInfoBean bean)
					  {
						  if (bean.getCode() == 200)
						  {
							  infoList = bean.getData();
							  // isPaySuccess is set only on the change from non-VIP to VIP, which
							  // is checked before isVip is overwritten on the next line.
							  if (!Config.isVip && bean.isMemberStatus())
							  {
								  Config.isPaySuccess = true;
							  }
							  Config.isVip = bean.isMemberStatus();
							  // With the six rows built in initView, size() - 2 is 6 - 2 = 4, the
							  // VIP row.
							  SettingBean vipItem = dataList.get(dataList.size() - 2);
							  if (Config.isVip)
							  {
								  vipItem.setTitle("功能已解锁");
								  if (infoList != null && !infoList.isEmpty())
								  {
									  // Members see the description of the last infoList entry. If
									  // the list is empty, the earlier description stays.
									  vipItem.setDesc(infoList.get(infoList.size() - 1)
															  .getDesc());
								  }
							  } else
							  {
								  vipItem.setTitle("解锁功能");
								  vipItem.setDesc("成为VIP会员");
							  }
							  // The same object is put back in place, and setData hands the list
							  // to the adapter again so the changed row is redrawn.
							  dataList.set(dataList.size() - 2, vipItem);
							  adapter.setData(dataList);
						  }
					  }

					  @Override
					  public void onFailed(String msg)
					  {

					  }
				  });
	}

	private MyInfoBean.DataBean getInfoBean(int index)
	{
		// An index at or beyond the list size gives a fresh placeholder (desc "微信分享", empty
		// jumpUrl), so callers never get null. Each miss also shows a toast.
		if (infoList == null || index >= infoList.size())
		{
			ToastUtils.showShort("获取配置失败");
			MyInfoBean.DataBean dataBean = new MyInfoBean.DataBean();
			dataBean.setDesc("微信分享");
			dataBean.setJumpUrl("");
			return dataBean;
		}
		return infoList.get(index);
	}
}

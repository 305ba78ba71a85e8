/*
 * Feedback screen. The submit button sends the typed text through the view model's leaveMessage
 * after a check that it is not empty. The screen closes when a "leaveMessage" event comes back to
 * handleEvent. Both buttons log a click event first.
 */
package com.talrivel.cartoon.ui.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dravevel.mvvm.base.BaseActivity;
import com.dravevel.mvvm.event.Message;
import com.talrivel.cartoon.R;
import com.talrivel.cartoon.databinding.ActivityFellBackBinding;
import com.talrivel.cartoon.viewmodel.MainModel;

/**
 * 意见反馈（设置 - 意见反馈）。The layout's edit field takes at most 150 characters.
 */
public class FeedbackActivity extends BaseActivity<MainModel, ActivityFellBackBinding>
{

	void back()
	{
		getViewModel().save("", 1, "返回", "问题反馈");
		// The soft keyboard is hidden while the edit field is still attached, before the screen
		// closes.
		KeyboardUtils.hideSoftInput(mBinding.edit);
		finish();
	}

	void commit()
	{
		getViewModel().save("", 1, "提交", "问题反馈");
		String desc = mBinding.edit.getText()
								 .toString();
		// Only empty text is rejected. A string of spaces passes and is sent.
		if (StringUtils.isEmpty(desc))
		{
			ToastUtils.showShort("请输入您的反馈意见");
			return;
		}
		feedback(desc);
	}

	@Override
	public int layoutId()
	{
		return R.layout.activity_fell_back;
	}

	@Override
	public void initView(@Nullable Bundle savedInstanceState)
	{
		mBinding.back.setOnClickListener(v -> back());
		mBinding.tvSubmit.setOnClickListener(v -> commit());
	}

	@Override
	public void initData()
	{
	}

	private void feedback(String desc)
	{
		getViewModel().leaveMessage(desc);
	}

	@Override
	public void handleEvent(Message msg)
	{
		super.handleEvent(msg);
		// Only this event name shows the success toast and closes the screen. Any other message
		// leaves the screen open after the base handling.
		if ("leaveMessage".equals(msg.getMsg()))
		{
			ToastUtils.showShort("提交成功");
			finish();
		}
	}
}

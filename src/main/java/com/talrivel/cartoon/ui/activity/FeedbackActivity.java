package com.jm.cartoon.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jm.cartoon.BaseActivity;
import com.jm.cartoon.R;
import com.jm.cartoon.bean.BaseBean;
import com.jm.cartoon.bean.Config;
import com.jm.cartoon.http.HttpHelper;

public class FeedbackActivity extends BaseActivity
{

	@BindView(R.id.et_feedback)
	EditText	et_feedback;
	@BindView(R.id.tv_input_length)
	TextView	tv_input_length;

	@OnClick(R.id.iv_back)
	void back()
	{
		saveEvent(Config.ETYPE_CLICK, "返回", "问题反馈", "");
		// The keyboard is closed while the edit field is still attached, before finish().
		hideSoftKeyboard(et_feedback);
		finish();
	}

	@OnClick(R.id.tv_commit)
	void commit()
	{
		saveEvent(Config.ETYPE_CLICK, "提交", "问题反馈", "");
		String desc = et_feedback.getText()
								 .toString();
		// Only null or empty text is rejected; whitespace-only text is still sent.
		if (StringUtils.isEmpty(desc))
		{
			ToastUtils.showShort("请输入您的反馈意见");
			return;
		}
		feedback(desc);
	}

	@Override
	public int getLayout()
	{
		return R.layout.activity_feedback;
	}

	@Override
	public void initView()
	{
		et_feedback.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{

			}

			@Override
			public void afterTextChanged(Editable s)
			{
				String text = s.toString();
				// The 150 is only displayed, e.g. 12 characters shows "12/150"; this watcher does
				// not cut longer input.
				tv_input_length.setText(text.length() + "/150");
			}
		});
	}

	private void feedback(String desc)
	{
		HttpHelper.getInstance()
				  .feeddback(desc, new HttpHelper.ResponseCallback<BaseBean>()
				  {
					  @Override
					  public void onSuccess(BaseBean bean)
					  {
						  // Only success closes the screen; a failure leaves it open with the text
						  // kept for another try.
						  Log.i("wtf", bean.getMessage());
						  ToastUtils.showShort("提交成功");
						  finish();
					  }

					  @Override
					  public void onFailed(String msg)
					  {

					  }
				  });
	}
}

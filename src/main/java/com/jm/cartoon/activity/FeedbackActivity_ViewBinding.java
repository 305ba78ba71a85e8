package com.jm.cartoon.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.cartoon.R;

/**
 * Binds the feedback field, length counter and the back and commit buttons into FeedbackActivity.
 */
public class FeedbackActivity_ViewBinding implements Unbinder
{
	private FeedbackActivity	target;

	private View				view2131296384;

	private View				view2131296520;

	@UiThread
	public FeedbackActivity_ViewBinding(FeedbackActivity target)
	{
		this(target, target.getWindow()
						   .getDecorView());
	}

	@UiThread
	public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source)
	{
		this.target = target;

		View view;
		target.et_feedback = Utils.findRequiredViewAsType(source, R.id.et_feedback, "field 'et_feedback'", EditText.class);
		target.tv_input_length = Utils.findRequiredViewAsType(source, R.id.tv_input_length, "field 'tv_input_length'", TextView.class);
		view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
		view2131296384 = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.back();
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_commit, "method 'commit'");
		view2131296520 = view;
		// Debouncing drops taps that arrive before the previous click is done, so a double tap
		// cannot submit twice.
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.commit();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind()
	{
		FeedbackActivity target = this.target;
		// unbind is single-use; calling it again throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.et_feedback = null;
		target.tv_input_length = null;

		// Clearing listeners drops the anonymous callbacks that hold the activity.
		view2131296384.setOnClickListener(null);
		view2131296384 = null;
		view2131296520.setOnClickListener(null);
		view2131296520 = null;
	}
}

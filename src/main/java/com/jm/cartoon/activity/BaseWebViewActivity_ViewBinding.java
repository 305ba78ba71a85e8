/*
 * Binds the WebView, the progress bar and the back button of BaseWebViewActivity from a root view,
 * and routes back-button clicks to the activity's back(). The constructors fill the activity's
 * fields at once. unbind() later sets those fields to null and detaches the click listener, and it
 * may run only once per binding.
 */
package com.jm.cartoon.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.cartoon.R;

public class BaseWebViewActivity_ViewBinding implements Unbinder
{
	private BaseWebViewActivity			target;

	/**
	 * Keeps the back-button view so that unbind() can remove its click listener after the lookup
	 * is done.
	 */
	private View						view2131296384;

	@UiThread
	public BaseWebViewActivity_ViewBinding(BaseWebViewActivity target)
	{
		// With no root view given, the bindings are searched for in the window's decor view, so
		// the content view must already be set.
		this(target, target.getWindow()
							.getDecorView());
	}

	@UiThread
	public BaseWebViewActivity_ViewBinding(final BaseWebViewActivity target, View source)
	{
		this.target = target;

		View view;
		target.web_content = Utils.findRequiredViewAsType(source, R.id.web_content, "field 'web_content'", WebView.class);
		target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
		view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
		view2131296384 = view;
		// DebouncingOnClickListener drops extra taps that come in quickly, so one press calls
		// back() only once.
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.back();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind()
	{
		BaseWebViewActivity target = this.target;
		// A second unbind() call fails here, because target was set to null by the first call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.web_content = null;
		target.progressBar = null;

		view2131296384.setOnClickListener(null);
		view2131296384 = null;
	}
}

/*
 * Binds SettingActivity's RecyclerView and back button from a root view, and sends back-button
 * clicks to the activity's back(). unbind() clears the field and the listener, and may be called
 * only once.
 */
package com.jm.cartoon.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.cartoon.R;

public class SettingActivity_ViewBinding implements Unbinder
{
	private SettingActivity	target;

	/**
	 * Kept so that unbind() can detach the back button's listener.
	 */
	private View			view2131296384;

	@UiThread
	public SettingActivity_ViewBinding(SettingActivity target)
	{
		// Uses the window's decor view as the search root, so the layout must be set before this
		// runs.
		this(target, target.getWindow()
						   .getDecorView());
	}

	@UiThread
	public SettingActivity_ViewBinding(final SettingActivity target, View source)
	{
		this.target = target;

		View view;
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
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
	}

	@Override
	@CallSuper
	public void unbind()
	{
		SettingActivity target = this.target;
		// Calling unbind() twice fails with an exception, because the first call already set
		// target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.recyclerView = null;

		view2131296384.setOnClickListener(null);
		view2131296384 = null;
	}
}

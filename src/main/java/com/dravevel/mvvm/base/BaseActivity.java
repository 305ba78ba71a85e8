/*
 * Sets up each screen from its two type arguments. onCreate builds the activity-scoped ViewModel,
 * inflates either a data-binding or a view-binding layout, subscribes to the ViewModel's UIChange
 * events, then calls initView and initData in that order. showDialog and dismissDialog drive the
 * loading dialog, toastEvent drives toasts, and Message objects go to handleEvent. Each instance
 * is added to AppManager on create and removed on destroy.
 */
package com.dravevel.mvvm.base;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.dravevel.mvvm.databinding.CustomProgressDialogViewBinding;
import com.dravevel.mvvm.event.Message;
import com.dravevel.mvvm.utils.AppManager;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 页面基类：由泛型参数创建 ViewModel（Activity 作用域）与布局绑定，把 ViewModel 的消息交给 handleEvent
 *
 * @param <VM> 页面的 ViewModel（Activity 作用域）
 * @param <VB> 布局的 ViewBinding，或 DataBinding 布局的 ViewDataBinding
 */
public abstract class BaseActivity<VM extends BaseViewModel, VB extends ViewBinding> extends AppCompatActivity {
    protected VM viewModel;
    protected VB mBinding;
    private Dialog loadingDialog;

    public abstract int layoutId();

    public abstract void initView(@Nullable Bundle savedInstanceState);

    public abstract void initData();

    public void handleEvent(Message msg) {
    }

    public VM getViewModel() {
        return viewModel;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.addActivity(this);
        // getGenericSuperclass must be a ParameterizedType, so the concrete class has to extend
        // BaseActivity directly with real type arguments; types[0] is VM and types[1] is VB.
        Type[] types = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments();
        viewModel = new ViewModelProvider(this).get(BaseFragment.<VM>typeClass(types[0]));
        Class<VB> bindingClass = BaseFragment.typeClass(types[1]);
        // A binding class that derives from ViewDataBinding goes through DataBindingUtil with
        // layoutId(). Any other class is inflated through its static inflate method, and
        // layoutId() is then not used.
        if (ViewDataBinding.class.isAssignableFrom(bindingClass)) {
            mBinding = (VB) DataBindingUtil.setContentView(this, layoutId());
            ((ViewDataBinding) mBinding).setLifecycleOwner(this);
        } else {
            mBinding = BaseFragment.inflateBinding(bindingClass, getLayoutInflater());
            setContentView(mBinding.getRoot());
        }
        // Observers are registered before initView and initData, so events posted during setup
        // reach this activity.
        registerUIChange();
        initView(savedInstanceState);
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissLoading();
        AppManager.removeActivity(this);
    }

    private void registerUIChange() {
        viewModel.getDefUI().getShowDialog().observe(this, tip -> showLoading(tip));
        viewModel.getDefUI().getDismissDialog().observe(this, unused -> dismissLoading());
        viewModel.getDefUI().getToastEvent().observe(this, text -> Toast.makeText(this, text, Toast.LENGTH_SHORT).show());
        viewModel.getDefUI().getMsgEvent().observe(this, this::handleEvent);
    }

    private void showLoading(String tip) {
        if (loadingDialog == null) {
            CustomProgressDialogViewBinding binding = CustomProgressDialogViewBinding.inflate(getLayoutInflater());
            // The tip is applied only when the dialog is first built, and later calls reuse that
            // dialog. launch in BaseViewModel posts "", which keeps the layout's own text.
            if (!TextUtils.isEmpty(tip)) binding.tvTip.setText(tip);
            loadingDialog = new Dialog(this);
            loadingDialog.setContentView(binding.getRoot());
            loadingDialog.setCancelable(false);
        }
        if (!isFinishing()) loadingDialog.show();
    }

    private void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
    }
}

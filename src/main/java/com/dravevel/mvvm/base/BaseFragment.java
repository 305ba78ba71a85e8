/*
 * Fragment counterpart of BaseActivity. onCreateView reads the same two type arguments to build a
 * fragment-scoped ViewModel and inflate the binding, and onViewCreated subscribes to the
 * ViewModel's toast and message events before calling initView. The dialog events are not observed
 * by this class. typeClass and inflateBinding are package-level helpers that BaseActivity also
 * calls.
 */
package com.dravevel.mvvm.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.dravevel.mvvm.event.Message;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Fragment 基类：由泛型参数创建 ViewModel（Fragment 作用域）与布局绑定，把 ViewModel 的消息交给 handleEvent
 */
public abstract class BaseFragment<VM extends BaseViewModel, VB extends ViewBinding> extends Fragment {
    protected VM viewModel;
    protected VB mBinding;

    public abstract int layoutId();

    public abstract void initView(@Nullable Bundle savedInstanceState);

    public void handleEvent(Message msg) {
    }

    @Nullable
    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Type[] types = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments();
        viewModel = new ViewModelProvider(this).get(BaseFragment.<VM>typeClass(types[0]));
        Class<VB> bindingClass = typeClass(types[1]);
        if (ViewDataBinding.class.isAssignableFrom(bindingClass)) {
            mBinding = (VB) DataBindingUtil.inflate(inflater, layoutId(), container, false);
            ((ViewDataBinding) mBinding).setLifecycleOwner(getViewLifecycleOwner());
        } else {
            mBinding = inflateBinding(bindingClass, inflater);
        }
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observing with the view lifecycle owner removes these observers when the view is
        // destroyed, so a recreated view does not stack duplicates.
        viewModel.getDefUI().getToastEvent().observe(getViewLifecycleOwner(), text -> Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show());
        viewModel.getDefUI().getMsgEvent().observe(getViewLifecycleOwner(), this::handleEvent);
        initView(savedInstanceState);
    }

    @SuppressWarnings("unchecked")
    static <T> Class<T> typeClass(Type type) {
        // A parameterized argument such as Foo<Bar> yields its raw class Foo; a plain class is
        // returned as it is.
        return (Class<T>) (type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type);
    }

    @SuppressWarnings("unchecked")
    static <VB extends ViewBinding> VB inflateBinding(Class<VB> cls, LayoutInflater inflater) {
        try {
            // invoke gets null as the receiver because inflate is static. An exception thrown
            // inside inflate arrives as InvocationTargetException and is wrapped below as well.
            return (VB) cls.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot inflate " + cls.getName(), e);
        }
    }
}

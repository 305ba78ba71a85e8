/*
 * Binds the topic share screen's layout to a TopicDetailViewModel and one click listener.
 * Construction maps 21 views out of the inflated layout, clears their lookup tags, creates seven
 * click callbacks and marks everything dirty. Setters and observable-field changes set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * lock and refreshes only the views whose inputs changed, re-reading and re-registering the user,
 * detail, location and status observables as local fields 0 to 3. Every click is routed back
 * through _internalCallbackOnClick to whatever listener is current at that moment.
 */
package com.talrivel.cartoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talrivel.cartoon.BR;
import com.talrivel.cartoon.R;

/**
 * Is both the binding and the target of its own click callbacks, each of which calls back with a
 * fixed source id.
 */
public class ActivityTopicPublicShareBindingImpl extends ActivityTopicPublicShareBinding implements com.talrivel.cartoon.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings has nothing extra to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that carry no binding expression to slots 14 to 20 of the bindings array;
     * slots 0 to 13 hold the root and the views this binding updates or listens on.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_image, 14);
        sViewsWithIds.put(R.id.image, 15);
        sViewsWithIds.put(R.id.iv1, 16);
        sViewsWithIds.put(R.id.image1, 17);
        sViewsWithIds.put(R.id.iv2, 18);
        sViewsWithIds.put(R.id.image2, 19);
        sViewsWithIds.put(R.id.iv3, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback15;
    /**
     * Each callback forwards to _internalCallbackOnClick with a source id from 1 to 7, and the
     * name suffix is that id plus 8, so mCallback9 is id 1 and mCallback15 is id 7.
     */
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback10;
    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root into a 21-slot array, using sViewsWithIds for the untagged views,
     * and the private constructor pulls the typed views from that array.
     */
    public ActivityTopicPublicShareBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityTopicPublicShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is how many observable local fields this binding can register, matching cases 0 to
        // 3 in onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[15]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[17]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[19]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[8]
            , (com.talrivel.cartoon.widget.QMUIRadiusImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the placeholder tags used to locate these bound views; the id-mapped views in
        // slots 14 to 20 are not touched.
        this.btnBack.setTag(null);
        this.btnMenu.setTag(null);
        this.ivArrow.setTag(null);
        this.ivHeadPortrait.setTag(null);
        this.ivLocation.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCommentNumber.setTag(null);
        this.tvContent.setTag(null);
        this.tvFrom.setTag(null);
        this.tvIntroduce.setTag(null);
        this.tvLocation.setTag(null);
        this.tvName.setTag(null);
        this.tvNow.setTag(null);
        this.tvStatus.setTag(null);
        // Stores this binding on the root view so it can later be retrieved from that view.
        setRootTag(root);
        // listeners
        mCallback15 = new com.talrivel.cartoon.generated.callback.OnClickListener(this, 7);
        // Source ids pair with views as installed in executeBindings: 1 btnBack, 2 btnMenu, 3
        // ivHeadPortrait, 4 ivLocation, 5 tvLocation, 6 ivArrow, 7 tvNow.
        mCallback11 = new com.talrivel.cartoon.generated.callback.OnClickListener(this, 3);
        mCallback12 = new com.talrivel.cartoon.generated.callback.OnClickListener(this, 4);
        mCallback9 = new com.talrivel.cartoon.generated.callback.OnClickListener(this, 1);
        mCallback13 = new com.talrivel.cartoon.generated.callback.OnClickListener(this, 5);
        mCallback14 = new com.talrivel.cartoon.generated.callback.OnClickListener(this, 6);
        mCallback10 = new com.talrivel.cartoon.generated.callback.OnClickListener(this, 2);
        // Must run after the callbacks exist, because the first pass installs them on the views
        // when bit 0x40 is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x40 alone rather than OR-ing; every update mask in
                // executeBindings includes 0x40, so this one bit forces a full refresh including
                // the click listeners.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the listener bit 0x10 that executeBindings
            // never tests, until the next pass zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2: listener, 3: viewModel
        if (BR.listener == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.talrivel.cartoon.ui.detail.TopicDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x10 marks the listener, but no update block checks it: clicks read mListener
            // when they happen, so a new listener takes effect without touching any view.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.talrivel.cartoon.ui.detail.TopicDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in every field's mask, so a new view model makes the next pass re-read
            // and re-register all four observables; a null view model leaves them unregistered and
            // binds null, 0 or false defaults.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 user, 1 detail, 2 location, 3
        // status; returning true asks the base class for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUser((androidx.databinding.ObservableField<com.dravevel.mvvm.network.UserBean>) object, fieldId);
            case 1 :
                return onChangeViewModelDetail((androidx.databinding.ObservableField<com.talrivel.cartoon.bean.TopicDetailBean>) object, fieldId);
            case 2 :
                return onChangeViewModelLocation((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelStatus((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means the whole observable changed
    private boolean onChangeViewModelUser(androidx.databinding.ObservableField<com.dravevel.mvvm.network.UserBean> ViewModelUser, int fieldId) {
        // Any other fieldId is ignored and returns false, so no rebind is requested; the user
        // field owns bit 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDetail(androidx.databinding.ObservableField<com.talrivel.cartoon.bean.TopicDetailBean> ViewModelDetail, int fieldId) {
        // Same rule for detail, which owns bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLocation(androidx.databinding.ObservableField<java.lang.String> ViewModelLocation, int fieldId) {
        // Same rule for location, which owns bit 0x4.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatus(androidx.databinding.ObservableField<java.lang.String> ViewModelStatus, int fieldId) {
        // Same rule for status, which owns bit 0x8.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together means a change that arrives while views are being
        // updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals start as null, 0 or false, so a missing view model, observable or bean
        // leaves the views bound to those defaults.
        java.lang.String viewModelStatusGet = null;
        java.lang.String viewModelDetailGetRemark = null;
        java.lang.String viewModelLocationGet = null;
        int viewModelDetailGetComment_count = 0;
        android.view.View.OnClickListener listener = mListener;
        java.lang.String viewModelUserGetHeadImage = null;
        java.lang.String viewModelDetailGetContent = null;
        java.lang.String viewModelDetailGetApp = null;
        java.lang.String viewModelUserGetUserName = null;
        com.talrivel.cartoon.ui.detail.TopicDetailViewModel viewModel = mViewModel;
        java.lang.String javaLangStringTvCommentNumberAndroidStringCommentCountViewModelDetailGetComment_count = null;
        androidx.databinding.ObservableField<com.dravevel.mvvm.network.UserBean> viewModelUser = null;
        java.lang.String javaLangStringTvFromAndroidStringFromAppViewModelDetailGetApp = null;
        androidx.databinding.ObservableField<com.talrivel.cartoon.bean.TopicDetailBean> viewModelDetail = null;
        java.lang.String javaLangStringTvContentAndroidStringFromAppViewModelDetailGetApp = null;
        com.dravevel.mvvm.network.UserBean viewModelUserGet = null;
        boolean viewModelDetailGetContentNotNull = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelStatus = null;
        boolean viewModelStatusNotEmpty = false;
        com.talrivel.cartoon.bean.TopicDetailBean viewModelDetailGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelLocation = null;

        // Each mask joins a field's bit with 0x20 and 0x40: 0x61 user, 0x62 detail, 0x64 location,
        // 0x68 status, and 0x6f is their union. For example, a detail change alone sets 0x2, so
        // only the 0x62 blocks run and only the detail views are updated.
        if ((dirtyFlags & 0x6fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.user
                        viewModelUser = viewModel.getUser();
                    }
                    // Points slot 0 at the current observable, replacing any earlier registration;
                    // passing null leaves the slot unregistered, so a replaced view model's old
                    // field stops triggering rebinds.
                    updateRegistration(0, viewModelUser);


                    if (viewModelUser != null) {
                        // read viewModel.user.get()
                        viewModelUserGet = viewModelUser.get();
                    }


                    if (viewModelUserGet != null) {
                        // read viewModel.user.get().getHeadImage()
                        viewModelUserGetHeadImage = viewModelUserGet.getHeadImage();
                        // read viewModel.user.get().getUserName()
                        viewModelUserGetUserName = viewModelUserGet.getUserName();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.detail
                        viewModelDetail = viewModel.getDetail();
                    }
                    updateRegistration(1, viewModelDetail);


                    if (viewModelDetail != null) {
                        // read viewModel.detail.get()
                        viewModelDetailGet = viewModelDetail.get();
                    }


                    // Without a bean, comment_count stays 0 and app stays null, and the strings
                    // below are still formatted with those values.
                    if (viewModelDetailGet != null) {
                        // read viewModel.detail.get().getRemark()
                        viewModelDetailGetRemark = viewModelDetailGet.getRemark();
                        // read viewModel.detail.get().getApp()
                        viewModelDetailGetApp = viewModelDetailGet.getApp();
                        // read viewModel.detail.get().getContent()
                        viewModelDetailGetContent = viewModelDetailGet.getContent();
                        // read viewModel.detail.get().getComment_count()
                        viewModelDetailGetComment_count = viewModelDetailGet.getComment_count();
                    }


                    // read @string/from_app(viewModel.detail.get().getApp())
                    javaLangStringTvContentAndroidStringFromAppViewModelDetailGetApp = tvContent.getResources().getString(R.string.from_app, viewModelDetailGetApp);
                    // read @string/from_app(viewModel.detail.get().getApp())
                    javaLangStringTvFromAndroidStringFromAppViewModelDetailGetApp = tvFrom.getResources().getString(R.string.from_app, viewModelDetailGetApp);
                    // read viewModel.detail.get().getContent() != null
                    viewModelDetailGetContentNotNull = viewModelDetailGetContent != null;
                    // read @string/comment_count(viewModel.detail.get().getComment_count())
                    javaLangStringTvCommentNumberAndroidStringCommentCountViewModelDetailGetComment_count = tvCommentNumber.getResources().getString(R.string.comment_count, viewModelDetailGetComment_count);
            }
            if ((dirtyFlags & 0x64L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.location
                        viewModelLocation = viewModel.getLocation();
                    }
                    updateRegistration(2, viewModelLocation);


                    if (viewModelLocation != null) {
                        // read viewModel.location.get()
                        viewModelLocationGet = viewModelLocation.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.status
                        viewModelStatus = viewModel.getStatus();
                    }
                    updateRegistration(3, viewModelStatus);


                    if (viewModelStatus != null) {
                        // read viewModel.status.get()
                        viewModelStatusGet = viewModelStatus.get();
                    }
                    // read viewModel.status.get() != ""
                    viewModelStatusNotEmpty = !"".equals(viewModelStatusGet);
            }
        }
        // Listeners are installed only on a full refresh, because the callback objects are final
        // and never change after construction.
        if ((dirtyFlags & 0x40L) != 0) {

            this.btnBack.setOnClickListener(mCallback9);
            this.btnMenu.setOnClickListener(mCallback10);
            this.ivArrow.setOnClickListener(mCallback14);
            this.ivHeadPortrait.setOnClickListener(mCallback11);
            this.ivLocation.setOnClickListener(mCallback12);
            this.tvLocation.setOnClickListener(mCallback13);
            this.tvNow.setOnClickListener(mCallback15);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The head image URL and the user name passed here are null whenever no user is
            // present.
            com.talrivel.cartoon.base.BindingAdapterKt.loadImage(this.ivHeadPortrait, viewModelUserGetHeadImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, viewModelUserGetUserName);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCommentNumber, javaLangStringTvCommentNumberAndroidStringCommentCountViewModelDetailGetComment_count);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, javaLangStringTvContentAndroidStringFromAppViewModelDetailGetApp);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFrom, javaLangStringTvFromAndroidStringFromAppViewModelDetailGetApp);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIntroduce, viewModelDetailGetRemark);
            // tvIntroduce shows the remark, while its visibility follows whether the content is
            // non-null.
            com.talrivel.cartoon.base.BindingAdapterKt.visible(this.tvIntroduce, viewModelDetailGetContentNotNull);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocation, viewModelLocationGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, viewModelStatusGet);
            // A null status yields true here, because only the exact empty string compares equal.
            com.talrivel.cartoon.base.BindingAdapterKt.visible(this.tvStatus, viewModelStatusNotEmpty);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // All seven source ids share one path, so the listener can tell which view was clicked
        // only from callbackArg_0.
        switch (sourceId) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7: {
                // localize variables for thread safety
                // listener
                android.view.View.OnClickListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                // mListener is read once into a local, so a concurrent setListener cannot change
                // it between the check and the call; with no listener set, the click is dropped.
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onClick(callbackArg_0);
                }
                break;
            }
            default:
                break;
        }
    }
}

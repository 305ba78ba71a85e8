/*
 * Binds the topic detail screen's views to a TopicDetailViewModel and to one click listener. Five
 * observable fields of the view model (user, detail, location, showApp, status) are registered
 * under local ids 0–4. A change in any of them, or a new view model or listener, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits, re-reads
 * only the fields whose bits are set, and pushes the values into text, image and visibility
 * adapters. Twelve clickable views share one callback path that forwards each click to whatever
 * listener is stored when the click happens.
 */
package com.talrivel.cartoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talrivel.cartoon.BR;
import com.talrivel.cartoon.R;

public class ActivityTopicDetailBindingImpl extends ActivityTopicDetailBinding implements com.talrivel.cartoon.generated.callback.OnClickListener.Listener {

    /**
     * Passed to mapBindings as null, so no included sub-layouts are resolved for this binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that get no binding expression to their slots 18–26 in the bindings
     * array, after the slots the constructor casts and clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_image, 18);
        sViewsWithIds.put(R.id.iv1, 19);
        sViewsWithIds.put(R.id.iv2, 20);
        sViewsWithIds.put(R.id.iv3, 21);
        sViewsWithIds.put(R.id.tv_comment_number, 22);
        sViewsWithIds.put(R.id.line, 23);
        sViewsWithIds.put(R.id.recycler_view, 24);
        sViewsWithIds.put(R.id.tv_end, 25);
        sViewsWithIds.put(R.id.bottom_line, 26);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    /**
     * Each mCallbackNN wraps this binding with a source id from 1 to 12. The id, not the field
     * name, picks the case in _internalCallbackOnClick; for example, mCallback22 carries id 1 and
     * is set on btnBack.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    @Nullable
    private final android.view.View.OnClickListener mCallback31;
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback33;
    @Nullable
    private final android.view.View.OnClickListener mCallback29;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;

    /**
     * mapBindings walks the root view and fills a 27-slot array of views. The private constructor
     * below unpacks that array into typed fields.
     */
    public ActivityTopicDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityTopicDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observables this binding can register, matching local ids 0–4 in
        // onFieldChange. Each cast must match the view type at that slot, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 5
            , (android.view.View) bindings[26]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[2]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[9]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[11]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[12]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[8]
            , (com.talrivel.cartoon.widget.QMUIRadiusImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.view.View) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            );
        // Views that receive bindings have their tags cleared once they are mapped. Views listed
        // in sViewsWithIds are left as they are.
        this.btnBack.setTag(null);
        this.btnComment.setTag(null);
        this.btnMenu.setTag(null);
        this.image.setTag(null);
        this.image1.setTag(null);
        this.image2.setTag(null);
        this.ivArrow.setTag(null);
        this.ivHeadPortrait.setTag(null);
        this.ivLocation.setTag(null);
        // The root ConstraintLayout sits at slot 0 and is held only in this private field.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvContent.setTag(null);
        this.tvFrom.setTag(null);
        this.tvIntroduce.setTag(null);
        this.tvLocation.setTag(null);
        this.tvName.setTag(null);
        this.tvStatus.setTag(null);
        this.tvTongkuan.setTag(null);
        this.tvTongkuan1.setTag(null);
        // Tags the root with this binding so the binding can be found again from the view.
        setRootTag(root);
        // listeners
        mCallback27 = new com.talrivel.cartoon.generated.callback.OnClickListener(this, 6);
        // The callbacks are built once here and installed only when bit 0x80 is set, so the
        // callback objects never change afterwards. The listener they forward to is read at click
        // time instead.
        mCallback23 = new com.talrivel.cartoon.generated.callback.OnClickListener(this, 2);
        mCallback30 = new com.talrivel.cartoon.generated.callback.OnClickListener(this, 9);
        mCallback28 = new com.talrivel.cartoon.generated.callback.OnClickListener(this, 7);
        mCallback24 = new com.talrivel.cartoon.generated.callback.OnClickListener(this, 3);
        mCallback32 = new com.talrivel.cartoon.generated.callback.OnClickListener(this, 11);
        mCallback31 = new com.talrivel.cartoon.generated.callback.OnClickListener(this, 10);
        mCallback25 = new com.talrivel.cartoon.generated.callback.OnClickListener(this, 4);
        mCallback33 = new com.talrivel.cartoon.generated.callback.OnClickListener(this, 12);
        mCallback29 = new com.talrivel.cartoon.generated.callback.OnClickListener(this, 8);
        mCallback26 = new com.talrivel.cartoon.generated.callback.OnClickListener(this, 5);
        mCallback22 = new com.talrivel.cartoon.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x80 so the first executeBindings fills every view and installs the click
        // callbacks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This assigns 0x80 rather than OR-ing it in. Every mask in executeBindings includes 0x80
        // (for example, 0xc1 & 0x80 is nonzero), so this one bit still forces a full rebind.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is waiting for executeBindings. There are no included child
     * bindings to check.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a value by its BR id. An unknown id returns false and changes nothing. A known id
     * with a value of the wrong type throws ClassCastException from the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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

    /**
     * Marks bit 0x20. No block in executeBindings tests that bit (0xdf leaves it out), so no view
     * is rewritten. Clicks still pick up the new listener at once, because the callbacks read
     * mListener when they fire.
     */
    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    /**
     * Marks bit 0x40, which is part of every view-model mask (0xc1 through 0xd0). So all five
     * fields are re-read and re-registered against the new view model, or registered as null when
     * the view model is null.
     */
    public void setViewModel(@Nullable com.talrivel.cartoon.ui.detail.TopicDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index that executeBindings passed to updateRegistration, so 2 means
        // viewModel.location. Returning true tells the caller a rebind is needed; an id outside
        // 0–4 returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUser((androidx.databinding.ObservableField<com.dravevel.mvvm.network.UserBean>) object, fieldId);
            case 1 :
                return onChangeViewModelDetail((androidx.databinding.ObservableField<com.talrivel.cartoon.bean.TopicDetailBean>) object, fieldId);
            case 2 :
                return onChangeViewModelLocation((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelShowApp((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelStatus((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all, which ObservableField.set sends) marks bit 0x1. Any
     * other property id is ignored and returns false.
     */
    private boolean onChangeViewModelUser(androidx.databinding.ObservableField<com.dravevel.mvvm.network.UserBean> ViewModelUser, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as the user handler, marking bit 0x2 for viewModel.detail.
     */
    private boolean onChangeViewModelDetail(androidx.databinding.ObservableField<com.talrivel.cartoon.bean.TopicDetailBean> ViewModelDetail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, marking bit 0x4 for viewModel.location.
     */
    private boolean onChangeViewModelLocation(androidx.databinding.ObservableField<java.lang.String> ViewModelLocation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, marking bit 0x8 for viewModel.showApp.
     */
    private boolean onChangeViewModelShowApp(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowApp, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, marking bit 0x10 for viewModel.status.
     */
    private boolean onChangeViewModelStatus(androidx.databinding.ObservableField<java.lang.String> ViewModelStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives while the views
        // are being updated therefore sets fresh bits and causes another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelShowAppGet = false;
        // All the locals below start as null or false. If any link in viewModel → field → value is
        // missing, the adapters receive null or false.
        com.talrivel.cartoon.ui.detail.TopicDetailViewModel viewModel = mViewModel;
        java.lang.String viewModelStatusGet = null;
        java.lang.String viewModelDetailGetRemark = null;
        java.lang.String viewModelDetailGetApp = null;
        java.lang.String javaLangStringTvFromAndroidStringFromAppViewModelDetailGetApp = null;
        java.lang.String viewModelUserGetHeadImage = null;
        java.lang.String viewModelDetailGetContent = null;
        com.dravevel.mvvm.network.UserBean viewModelUserGet = null;
        boolean viewModelDetailGetContentJavaLangObjectNull = false;
        com.talrivel.cartoon.bean.TopicDetailBean viewModelDetailGet = null;
        boolean viewModelStatusNotEmpty = false;
        android.view.View.OnClickListener listener = mListener;
        androidx.databinding.ObservableField<com.dravevel.mvvm.network.UserBean> viewModelUser = null;
        java.lang.String viewModelUserGetUserName = null;
        androidx.databinding.ObservableField<com.talrivel.cartoon.bean.TopicDetailBean> viewModelDetail = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelLocation = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelShowApp = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelStatus = null;
        java.lang.String viewModelLocationGet = null;

        // 0xdf covers every bit except 0x20, so a change that touches only the listener skips all
        // view-model reads.
        if ((dirtyFlags & 0xdfL) != 0) {


            // 0xc1 = 0x80 | 0x40 | 0x1, so this block runs on a full rebind, a new view model, or
            // a user change.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.user
                        viewModelUser = viewModel.getUser();
                    }
                    // This is called even when viewModelUser is null. A null field releases any
                    // earlier registration at id 0, so a replaced view model's field stops
                    // notifying this binding.
                    updateRegistration(0, viewModelUser);


                    if (viewModelUser != null) {
                        // read viewModel.user.get()
                        viewModelUserGet = viewModelUser.get();
                    }


                    if (viewModelUserGet != null) {
                        // read viewModel.user.get().headImage
                        viewModelUserGetHeadImage = viewModelUserGet.getHeadImage();
                        // read viewModel.user.get().userName
                        viewModelUserGetUserName = viewModelUserGet.getUserName();
                    }
            }
            // Beyond the detail fields, this block formats from_app with the app value into the
            // tvFrom text and records whether content is non-null.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.detail
                        viewModelDetail = viewModel.getDetail();
                    }
                    updateRegistration(1, viewModelDetail);


                    if (viewModelDetail != null) {
                        // read viewModel.detail.get()
                        viewModelDetailGet = viewModelDetail.get();
                    }


                    // With no detail, remark, app and content all stay null. from_app is then
                    // formatted with a null argument, and content counts as absent.
                    if (viewModelDetailGet != null) {
                        // read viewModel.detail.get().remark
                        viewModelDetailGetRemark = viewModelDetailGet.getRemark();
                        // read viewModel.detail.get().app
                        viewModelDetailGetApp = viewModelDetailGet.getApp();
                        // read viewModel.detail.get().content
                        viewModelDetailGetContent = viewModelDetailGet.getContent();
                    }


                    // read tvFrom.getResources().getString(R.string.from_app, viewModelDetailGetApp)
                    javaLangStringTvFromAndroidStringFromAppViewModelDetailGetApp = tvFrom.getResources().getString(R.string.from_app, viewModelDetailGetApp);
                    // read (viewModelDetailGetContent) != (null)
                    viewModelDetailGetContentJavaLangObjectNull = (viewModelDetailGetContent) != (null);
            }
            // 0xc4 = 0x80 | 0x40 | 0x4, so this block runs on a full rebind, a new view model, or
            // a location change.
            if ((dirtyFlags & 0xc4L) != 0) {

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
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showApp
                        viewModelShowApp = viewModel.getShowApp();
                    }
                    updateRegistration(3, viewModelShowApp);


                    // safeUnbox turns a null Boolean into false, so when showApp is unset, tvFrom
                    // gets visible(false).
                    if (viewModelShowApp != null) {
                        // read viewModel.showApp.get()
                        viewModelShowAppGet = ViewDataBinding.safeUnbox(viewModelShowApp.get());
                    }
            }
            // "".equals(null) is false, so a null status counts as non-empty, and tvStatus gets
            // visible(true) with null text. Only an empty string yields false.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.status
                        viewModelStatus = viewModel.getStatus();
                    }
                    updateRegistration(4, viewModelStatus);


                    if (viewModelStatus != null) {
                        // read viewModel.status.get()
                        viewModelStatusGet = viewModelStatus.get();
                    }


                    // read !"".equals(viewModel.status.get())
                    viewModelStatusNotEmpty = !"".equals(viewModelStatusGet);
            }
        }
        // Only the full-rebind bit installs the click callbacks, so later rebinds never reassign
        // them.
        if ((dirtyFlags & 0x80L) != 0) {

            this.btnBack.setOnClickListener(mCallback22);
            this.btnComment.setOnClickListener(mCallback33);
            this.btnMenu.setOnClickListener(mCallback23);
            this.image.setOnClickListener(mCallback28);
            this.image1.setOnClickListener(mCallback30);
            this.image2.setOnClickListener(mCallback31);
            this.ivArrow.setOnClickListener(mCallback27);
            this.ivHeadPortrait.setOnClickListener(mCallback24);
            this.ivLocation.setOnClickListener(mCallback25);
            this.tvLocation.setOnClickListener(mCallback26);
            this.tvTongkuan.setOnClickListener(mCallback29);
            this.tvTongkuan1.setOnClickListener(mCallback32);
        }
        // Each write block reuses the mask of its read block, so a view is written only when its
        // source was just re-read. Because every mask shares 0x80 and 0x40, a full rebind or a new
        // view model writes all of them.
        if ((dirtyFlags & 0xc1L) != 0) {

            com.talrivel.cartoon.base.BindingAdapterKt.loadImage(this.ivHeadPortrait, viewModelUserGetHeadImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, viewModelUserGetUserName);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, viewModelDetailGetContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFrom, javaLangStringTvFromAndroidStringFromAppViewModelDetailGetApp);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIntroduce, viewModelDetailGetRemark);
            // tvIntroduce shows the remark text, but its visibility follows whether content is
            // non-null, as computed in the detail block.
            com.talrivel.cartoon.base.BindingAdapterKt.visible(this.tvIntroduce, viewModelDetailGetContentJavaLangObjectNull);
        }
        // tvFrom's text depends on detail (0xc2) and its visibility on showApp (0xc8), so each can
        // update without the other.
        if ((dirtyFlags & 0xc8L) != 0) {

            com.talrivel.cartoon.base.BindingAdapterKt.visible(this.tvFrom, viewModelShowAppGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocation, viewModelLocationGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, viewModelStatusGet);
            com.talrivel.cartoon.base.BindingAdapterKt.visible(this.tvStatus, viewModelStatusNotEmpty);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener
        android.view.View.OnClickListener listener = mListener;



        // Every source id from 1 to 12 takes the same path. mListener is read once on entry, and
        // the click is forwarded only when the listener is non-null, so clicks before setListener
        // are dropped. The id tells which view was tapped (for example, 3 is ivHeadPortrait and 12
        // is btnComment), but the listener can tell the views apart only by the View argument.
        switch(sourceId) {
            case 1: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onClick(callbackArg_0);
                }
                break;
            }
            case 7: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onClick(callbackArg_0);
                }
                break;
            }
            case 8: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onClick(callbackArg_0);
                }
                break;
            }
            case 9: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onClick(callbackArg_0);
                }
                break;
            }
            case 10: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onClick(callbackArg_0);
                }
                break;
            }
            case 11: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onClick(callbackArg_0);
                }
                break;
            }
            case 12: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.user
        flag 1 (0x2L): viewModel.detail
        flag 2 (0x4L): viewModel.location
        flag 3 (0x8L): viewModel.showApp
        flag 4 (0x10L): viewModel.status
        flag 5 (0x20L): listener
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}

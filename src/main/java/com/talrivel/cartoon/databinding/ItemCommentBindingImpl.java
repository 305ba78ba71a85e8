package com.talrivel.cartoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talrivel.cartoon.BR;
import com.talrivel.cartoon.R;
import com.talrivel.cartoon.bean.CommentBean;

/**
 * Binds a CommentBean to a comment row: avatar (loadImg item.user.headImage), name
 * (item.user.userName), content (item.content), location (item.location) and the like button
 * (text item.like_count, isSelect item.liked). tv_time is filled by CommentAdapter.
 */
public class ItemCommentBindingImpl extends ItemCommentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id and no expression, found by id. Slot 0 is the root;
        // slots 1 to 5 are the views tagged binding_N.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_time, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array: the root at 0 plus slots 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor order (by field name), not slot order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (com.talrivel.cartoon.widget.QMUIRadiusImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the binding tags that mapBindings used to find the views.
        this.btnLike.setTag(null);
        this.ivHeadPortrait.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvContent.setTag(null);
        this.tvLocation.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 stands for "rebind everything"; it replaces any pending variable bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false.
        if (BR.item == variableId) {
            setItem((CommentBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable CommentBean Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound (local field count 0).
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxItemLiked = false;
        int androidxDatabindingViewDataBindingSafeUnboxItemLikeCount = 0;
        java.lang.String itemContent = null;
        java.lang.String itemLocation = null;
        com.talrivel.cartoon.bean.CommentBean item = mItem;
        com.dravevel.mvvm.network.UserBean itemUser = null;
        java.lang.String itemLikeCountJavaLangString = null;
        java.lang.String itemUserHeadImage = null;
        java.lang.String itemUserUserName = null;
        int itemLikeCount = 0;
        boolean itemLiked = false;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // 0x3 is bit 0 (item) or bit 1 (invalidateAll); every value depends on item only.
        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.liked
                    itemLiked = item.getLiked();
                    // read item.like_count
                    itemLikeCount = item.getLike_count();
                    // read item.content
                    itemContent = item.getContent();
                    // read item.location
                    itemLocation = item.getLocation();
                    // read item.user
                    itemUser = item.getUser();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(item.liked)
                androidxDatabindingViewDataBindingSafeUnboxItemLiked = androidx.databinding.ViewDataBinding.safeUnbox(itemLiked);
                // read androidx.databinding.ViewDataBinding.safeUnbox(item.like_count)
                androidxDatabindingViewDataBindingSafeUnboxItemLikeCount = androidx.databinding.ViewDataBinding.safeUnbox(itemLikeCount);

                // A null item or user leaves the avatar url and the name null.
                if (itemUser != null) {
                    // read item.user.headImage
                    itemUserHeadImage = itemUser.getHeadImage();
                    // read item.user.userName
                    itemUserUserName = itemUser.getUserName();
                }

                // read String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(item.like_count))
                itemLikeCountJavaLangString = java.lang.String.valueOf(androidxDatabindingViewDataBindingSafeUnboxItemLikeCount);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            com.talrivel.cartoon.base.BindingAdapterKt.definitionSelect(this.btnLike, androidxDatabindingViewDataBindingSafeUnboxItemLiked);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnLike, itemLikeCountJavaLangString);
            com.talrivel.cartoon.base.BindingAdapterKt.loadImage(this.ivHeadPortrait, itemUserHeadImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, itemContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocation, itemLocation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, itemUserUserName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}

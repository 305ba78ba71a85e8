/*
 * Renders an item_topic_message row from a NewsBean: avatar, user name, the reply text from the
 * bean's comment, and visibility flags for image1 and tvReplyContent chosen by whether act equals
 * 2. setItem and invalidateAll set dirty bits and request a rebind. executeBindings takes and
 * clears those bits under the lock, reads the bean and writes the four bound views. No observable
 * fields are tracked, so changes inside a NewsBean reach the views only through another setItem or
 * invalidateAll.
 */
package com.talrivel.cartoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talrivel.cartoon.BR;
import com.talrivel.cartoon.R;
import com.talrivel.cartoon.bean.NewsBean;

public class ItemTopicMessageBindingImpl extends ItemTopicMessageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only image and tv_time are found by id, into slots 5 and 6. Slots 1 to 4 are the
        // expression-bound views and slot 0 is the root, giving the array size 7 below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 5);
        sViewsWithIds.put(R.id.tv_time, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemTopicMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemTopicMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Follows the base constructor's order: image from slot 5, image1 from 4, ivHeadPortrait
        // from 1, tvName from 2, tvReplyContent from 3 and tvTime from 6.
        super(bindingComponent, root, 0
            , (com.talrivel.cartoon.widget.QMUIRadiusImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (com.talrivel.cartoon.widget.QMUIRadiusImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the binding tags on the four expression-bound views and the root after
        // mapBindings has used them.
        this.image1.setTag(null);
        this.ivHeadPortrait.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        this.tvReplyContent.setTag(null);
        setRootTag(root);
        // Schedules the first pass so a row with no item still gets the act-0 defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial all-ones value. The 0x2 bit alone still matches the 0x3
                // check.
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
            // Other ids return false. A non-NewsBean value throws ClassCastException.
            if (BR.item == variableId) {
                setItem((NewsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable NewsBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps any pending invalidateAll bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change is ever reported through here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int androidxDatabindingViewDataBindingSafeUnboxItemAct = 0;
        com.talrivel.cartoon.bean.CommentBean itemComment = null;
        com.talrivel.cartoon.bean.NewsBean item = mItem;
        com.dravevel.mvvm.network.UserBean itemUser = null;
        java.lang.String itemCommentContent = null;
        boolean itemActIs2 = false;
        java.lang.String itemUserHeadImage = null;
        boolean itemActNot2 = false;
        java.lang.String itemUserUserName = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Either bit triggers the full read, since every bound view depends only on item.
        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.user
                    itemUser = item.getUser();
                    // read item.comment
                    itemComment = item.getComment();
                }

                // comment is optional. Without it, tvReplyContent receives null text.
                if (itemComment != null) {
                    // read item.comment.content
                    itemCommentContent = itemComment.getContent();
                }

                if (itemUser != null) {
                    // read item.user.headImage
                    itemUserHeadImage = itemUser.getHeadImage();
                    // read item.user.userName
                    itemUserUserName = itemUser.getUserName();
                }
                // A null item leaves act at 0, so itemActNot2 is true and itemActIs2 is false. Act
                // 2 gives image1 false and tvReplyContent true, and any other value, such as 1,
                // gives the reverse.
                if (item != null) {
                    // read item.act
                    androidxDatabindingViewDataBindingSafeUnboxItemAct = item.getAct();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(item.act) != 2
                itemActNot2 = (androidxDatabindingViewDataBindingSafeUnboxItemAct) != (2);
                // read androidx.databinding.ViewDataBinding.safeUnbox(item.act) == 2
                itemActIs2 = (androidxDatabindingViewDataBindingSafeUnboxItemAct) == (2);
        }

        // The two visible calls always receive opposite booleans, so image1 and tvReplyContent are
        // never driven the same way.
        if ((dirtyFlags & 0x3L) != 0) {
            com.talrivel.cartoon.base.BindingAdapterKt.visible(this.image1, itemActNot2);
            // loadImage receives null whenever item or its user is null.
            com.talrivel.cartoon.base.BindingAdapterKt.loadImage(this.ivHeadPortrait, itemUserHeadImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, itemUserUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReplyContent, itemCommentContent);
            com.talrivel.cartoon.base.BindingAdapterKt.visible(this.tvReplyContent, itemActIs2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}

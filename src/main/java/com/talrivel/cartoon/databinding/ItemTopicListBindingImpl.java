/*
 * Fills an item_topic_list row from a TopicBean: avatar, like state, comment and like counts,
 * content text and user name. setItem stores the bean, sets dirty bit 0x1 and requests a rebind.
 * invalidateAll sets bit 0x2 instead, forcing the same full pass with whatever item is current.
 * executeBindings takes and clears the dirty bits under the object's lock, reads the bean outside
 * it, and pushes values through the BindingAdapterKt helpers and TextViewBindingAdapter.setText.
 */
package com.talrivel.cartoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talrivel.cartoon.BR;
import com.talrivel.cartoon.R;
import com.talrivel.cartoon.bean.TopicBean;

public class ItemTopicListBindingImpl extends ItemTopicListBinding  {

    /**
     * No included layouts, so mapBindings has nothing extra to expand.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids of views with no binding expression to array slots 7 to 13. Slots 1 to 6 hold
        // the expression-bound views, which mapBindings finds by their binding tags, and slot 0
        // holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 7);
        sViewsWithIds.put(R.id.iv_label, 8);
        sViewsWithIds.put(R.id.tv_location, 9);
        sViewsWithIds.put(R.id.tv_time, 10);
        sViewsWithIds.put(R.id.iv_share, 11);
        sViewsWithIds.put(R.id.tv_share, 12);
        sViewsWithIds.put(R.id.iv_comment, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks root once and returns a 14-element array indexed by those slots, which the
     * private constructor unpacks.
     */
    public ItemTopicListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemTopicListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, not index order. For
        // example, image comes from slot 7 and ivComment from slot 13.
        super(bindingComponent, root, 0
            , (com.talrivel.cartoon.widget.QMUIRadiusImageView) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (com.talrivel.cartoon.widget.QMUIRadiusImageView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the binding tags that mapBindings read on the six expression-bound views and the
        // root, once they have been located.
        this.ivHeadPortrait.setTag(null);
        this.ivLike.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvComment.setTag(null);
        this.tvContent.setTag(null);
        this.tvLike.setTag(null);
        this.tvName.setTag(null);
        // Records this binding on root so later DataBindingUtil lookups on that view find this
        // instance.
        setRootTag(root);
        // Schedules the first pass before any item is set, so a fresh row shows the null-item
        // defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. The initial all-ones value is replaced by just 0x2,
                // which the 0x3 mask in executeBindings still matches.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flags, and again after each
            // setItem or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (BR.item == variableId) {
                setItem((TopicBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable TopicBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps a pending 0x2 bit from invalidateAll rather than dropping it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxItemLiked = false;
        int androidxDatabindingViewDataBindingSafeUnboxItemCommentCount = 0;
        int androidxDatabindingViewDataBindingSafeUnboxItemLikeCount = 0;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxItemCommentCountJavaLangString = null;
        java.lang.String itemContent = null;
        com.talrivel.cartoon.bean.TopicBean item = mItem;
        com.dravevel.mvvm.network.UserBean itemUser = null;
        java.lang.String itemLikeCountJavaLangString = null;
        java.lang.String itemUserHeadImage = null;
        java.lang.String itemUserUserName = null;
        int itemCommentCount = 0;
        int itemLikeCount = 0;
        boolean itemLiked = false;

        synchronized(this) {
            // Snapshot and clear under the lock. A setItem that runs after this point sets its bit
            // again and gets another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Either bit leads to the same full read, since every bound view depends only on item.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item the defaults stand: liked false, both counts 0 and content
                // null. tvComment and tvLike then show "0", and tvContent gets null.
                if (item != null) {
                    // read item.liked
                    itemLiked = item.getLiked();
                    // read item.commentCount
                    itemCommentCount = item.getComment_count();
                    // read item.likeCount
                    itemLikeCount = item.getLike_count();
                    // read item.content
                    itemContent = item.getContent();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(item.liked)
                androidxDatabindingViewDataBindingSafeUnboxItemLiked = androidx.databinding.ViewDataBinding.safeUnbox(itemLiked);
                // read androidx.databinding.ViewDataBinding.safeUnbox(item.commentCount)
                androidxDatabindingViewDataBindingSafeUnboxItemCommentCount = androidx.databinding.ViewDataBinding.safeUnbox(itemCommentCount);
                // read androidx.databinding.ViewDataBinding.safeUnbox(item.likeCount)
                androidxDatabindingViewDataBindingSafeUnboxItemLikeCount = androidx.databinding.ViewDataBinding.safeUnbox(itemLikeCount);

                if (item != null) {
                    // read item.user
                    itemUser = item.getUser();
                }

                // A null user leaves headImage and userName null, and those nulls are still passed
                // to loadImage and setText.
                if (itemUser != null) {
                    // read item.user.headImage
                    itemUserHeadImage = itemUser.getHeadImage();
                    // read item.user.userName
                    itemUserUserName = itemUser.getUserName();
                }

                // read String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(item.commentCount))
                androidxDatabindingViewDataBindingSafeUnboxItemCommentCountJavaLangString = java.lang.String.valueOf(androidxDatabindingViewDataBindingSafeUnboxItemCommentCount);
                // read String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(item.likeCount))
                itemLikeCountJavaLangString = java.lang.String.valueOf(androidxDatabindingViewDataBindingSafeUnboxItemLikeCount);
        }

        // Counts are written as plain decimal strings. For example, a like_count of 1200 shows as
        // "1200", with no grouping or abbreviation.
        if ((dirtyFlags & 0x3L) != 0) {
            com.talrivel.cartoon.base.BindingAdapterKt.loadImage(this.ivHeadPortrait, itemUserHeadImage);
            // ivLike receives the unboxed like state, false whenever item is null.
            com.talrivel.cartoon.base.BindingAdapterKt.definitionSelect(this.ivLike, androidxDatabindingViewDataBindingSafeUnboxItemLiked);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvComment, androidxDatabindingViewDataBindingSafeUnboxItemCommentCountJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, itemContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLike, itemLikeCountJavaLangString);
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

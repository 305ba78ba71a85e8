/*
 * Base for BRVAH adapters whose rows use data binding. createBaseViewHolder sends row inflation
 * through getItemView, which inflates with DataBindingUtil and stores the binding as a tag on the
 * root view. BaseDBViewHolder.binding2 later reads that tag back. When a layout has no binding,
 * the library's plain inflation is used and no tag is set.
 */
package com.talrivel.cartoon.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.util.getItemView
import com.talrivel.cartoon.R

/**
 *
 * adapter基类
 *
 */
abstract class BaseAdapter<T, D : ViewDataBinding>(
    @LayoutRes layoutResId: Int,
    data: MutableList<T>? = null
) :
    BaseQuickAdapter<T, BaseDBViewHolder<D>>(layoutResId, data) {


    fun getItemView(@LayoutRes layoutResId: Int, parent: ViewGroup): View {
        // attachToParent is false because RecyclerView attaches the row view itself.
        val binding: ViewDataBinding? =
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                layoutResId,
                parent,
                false
            )
        // A null result means the layout is not a data binding layout; reading binding2 on such a
        // row would then fail its cast.
        if (binding == null) return parent.getItemView(layoutResId)
        val view = binding.root
        binding.executePendingBindings()
        // This tag key must match the one BaseDBViewHolder reads.
        view.setTag(R.id.BaseQuickAdapter_databinding_support, binding)
        return view
    }

    // BRVAH 3 inflates rows here; route it through getItemView so the binding tag is set
    override fun createBaseViewHolder(parent: ViewGroup, @LayoutRes layoutResId: Int): BaseDBViewHolder<D> =
        createBaseViewHolder(getItemView(layoutResId, parent))

}

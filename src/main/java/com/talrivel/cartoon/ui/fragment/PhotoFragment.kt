/*
 * One page of a full-screen image viewer. create() stores the image URL in the arguments under
 * "url", and onViewCreated loads it into the image view with Glide. The binding is held only from
 * onCreateView to onDestroyView.
 */
package com.talrivel.cartoon.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.talrivel.cartoon.databinding.FragmentPhotoBinding

/**
 * 大图浏览的一页（PictureDetailActivity），显示 arguments 里 "url" 的图片
 */
class PhotoFragment : Fragment() {

    private var mBinding: FragmentPhotoBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentPhotoBinding.inflate(inflater, container, false)
        mBinding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding?.let {
            // Glide.with(this) ties the load to this fragment's lifecycle.
            Glide.with(this).load(arguments?.getString("url")).into(it.image)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference lets the old view hierarchy go while the fragment itself may stay
        // alive.
        mBinding = null
    }

    companion object {
        fun create(url: String): PhotoFragment {
            val fragment = PhotoFragment()
            // The URL goes into arguments rather than a constructor parameter, so it is kept when
            // the system recreates the fragment through its no-argument constructor.
            fragment.arguments = Bundle().apply { putString("url", url) }
            return fragment
        }
    }
}

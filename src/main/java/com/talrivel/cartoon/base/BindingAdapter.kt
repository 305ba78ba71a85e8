/*
 * Binds layout attributes to view state: visibility, enabled and selected flags, hint and HTML
 * text styling, and Glide image loads into ImageViews. The attributes visible and isSelect each
 * have two adapters, and data binding picks one by the type of the bound expression.
 * resetImageWidthHeight loads the url as a bitmap only to read its size, sets the view's width and
 * height from the screen width, then loads the same url again through loadImage.
 */
package com.talrivel.cartoon.base

import android.graphics.Bitmap
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannedString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.talrivel.cartoon.R
import com.talrivel.cartoon.utils.Constants
import com.talrivel.cartoon.utils.ScreenUtil

@BindingAdapter("hintSize")
fun hintSize(editText: EditText?, size: Int) {
    // Spans the whole hint text, so only the hint's size changes; the true argument makes size a
    // dp value.
    val ss = SpannableString(editText?.hint.toString())
    val ass = AbsoluteSizeSpan(size, true)
    ss.setSpan(ass, 0, ss.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    editText?.hint = SpannedString(ss)
}

@BindingAdapter("enabled")
fun viewEnabled(view: View, enabled: Boolean) {
    view.isEnabled = enabled
}

@BindingAdapter("visible")
fun visible(view: View, visible: Boolean) {
    view.visibility = if (visible) View.VISIBLE else View.GONE
}

@BindingAdapter("visible")
fun visible(view: View, value: String?) {
    // Null or empty text hides the view.
    view.visibility = if (TextUtils.isEmpty(value)) View.GONE else View.VISIBLE
}

@BindingAdapter("invisible")
fun invisible(view: View, visible: Boolean) {
    // Inverted: true hides the view but keeps its space.
    view.visibility = if (visible) View.INVISIBLE else View.VISIBLE
}

@BindingAdapter("gone")
fun gone(view: View, visible: Boolean) {
    view.visibility = if (visible) View.GONE else View.VISIBLE
}

@BindingAdapter("isSelect")
fun definitionSelect(view: View, resId: Int) {
    // Selected only when resId equals this view's own id.
    view.isSelected = view.id == resId
}

@BindingAdapter("isSelect")
fun definitionSelect(view: View, isSelect: Boolean) {
    view.isSelected = isSelect
}

/**
 * 设置圆角
 */
@BindingAdapter(value = ["loadImg", "radius"], requireAll = true)
fun setCircleAngleImage(imageView: ImageView, url: String?, radius: Int) {
    val sizeInPx = Constants.dip2px(imageView.context, radius)
    // radius is in dp and reaches RoundedCorners converted to pixels; a white placeholder shows
    // until the load ends.
    val options = RequestOptions.bitmapTransform(RoundedCorners(sizeInPx))
            .placeholder(R.color.white)
    Glide.with(imageView.context).load(url).apply(options).into(imageView)
}

@BindingAdapter(value = ["circleImg"], requireAll = true)
fun loadCircleImage(imageView: ImageView, url: String?) {
    Glide.with(imageView.context).load(url).apply(RequestOptions.bitmapTransform(CircleCrop())).into(imageView)
}

@BindingAdapter("imageResource")
fun setImageResource(imageView: ImageView, resId: Int) {
    imageView.setImageResource(resId)
}

@BindingAdapter("viewResource")
fun setViewResource(view: View, resId: Int) {
    view.setBackgroundResource(resId)
}

@BindingAdapter("loadImg")
fun loadImage(imageView: ImageView, imageUrl: String?) {
    Glide.with(imageView.context).load(imageUrl).into(imageView);
}

/**
 * Not a binding adapter; it loads a drawable resource as an animated GIF and is called directly.
 */
fun loadGifImage(imageView: ImageView, resId: Int) {
    Glide.with(imageView.context).asGif().load(resId).into(imageView)
}

/**
 * Example with a 1080 px screen and minusWidth 0: a landscape bitmap gives 1080x720 whatever its
 * ratio, a square one gives 1080x1080, and a 600x900 portrait one doubles the height to 1440 and
 * scales the width to 600*1440/900 = 960.
 */
fun resetImageWidthHeight(imageView: ImageView, url: String?, minusWidth: Int = 0, isResetParams: Boolean = false) {
    Glide.with(imageView.context).asBitmap().load(url).into(object : SimpleTarget<Bitmap>() {
        override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
            var width = bitmap.width
            var height = bitmap.height
            var newWidth = ScreenUtil.getScreenWidth(imageView.context) - minusWidth;
            var newHeight = newWidth * 2 / 3
            // Height over width; above 1 means portrait.
            val scale = height * 1.0f / width
            if (scale > 1) {
                newHeight *= 2
                newWidth = width * newHeight / height
            } else if (scale == 1f) {
                newHeight = newWidth
            }
            if (isResetParams) {
                // Fresh ConstraintLayout params drop any margins or constraints the view had.
                val paramLayout = ConstraintLayout.LayoutParams(newWidth, newHeight)
                imageView.layoutParams = paramLayout
            } else {
                val layoutParams = imageView.layoutParams
                layoutParams.width = newWidth;
                layoutParams.height = newHeight;
            }
            // The first load only read the bitmap's size; this second load displays the image.
            loadImage(imageView, url)
        }
    })
}

@BindingAdapter("isFakeBoldText")
fun TextView.setFakeBoldText(isFakeBoldText: Boolean) {
    // Draws a synthesized bold on the paint rather than switching typeface.
    this.paint.isFakeBoldText = isFakeBoldText
}

@BindingAdapter("htmlText")
fun TextView.setHtmlText(htmlText: String?) {
    // Null becomes empty text.
    text = Html.fromHtml(htmlText ?: "")
}

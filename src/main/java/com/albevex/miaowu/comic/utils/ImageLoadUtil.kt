package com.albevex.miaowu.comic.utils

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.albevex.miaowu.R

object ImageLoadUtil {

    /** Loads url into imageView, showing the app icon while it loads and if it fails. */
    fun showImgWithDefault(imageView: ImageView, url: String) {
        Glide.with(imageView)
            .load(url)
            .placeholder(R.mipmap.ic_app)
            .error(R.mipmap.ic_app)
            .into(imageView)
    }
}

package app.vpn.core.extentions

import android.widget.ImageView

import com.bumptech.glide.Glide

object ImageLoader {
    /** Loads the image at [url] into [view] through Glide. */
    fun load(view: ImageView, url: String) {
        Glide.with(view).load(url).into(view)
    }
}

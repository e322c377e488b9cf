package app.common.utils

import android.widget.ImageView

/** Loads the image at the URL into this view, showing the placeholder until it arrives. */
fun ImageView?.loadImageFromUrl(url: String?, placeholderRes: Int) = ViewUtils.loadImage(this, url, placeholderRes)

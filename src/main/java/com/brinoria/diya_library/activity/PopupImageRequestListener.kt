package com.brinoria.diya_library.activity

import android.app.Dialog
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Glide listener of the home popup's image: a failed load dismisses the dialog, a loaded image
 * shows the close icon. Both return false so Glide still handles the target itself.
 */
class PopupImageRequestListener(
    private val popUpDialog: Dialog,
    private val closeIcon: ImageView
) : RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        popUpDialog.dismiss()
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        closeIcon.visibility = View.VISIBLE
        return false
    }
}

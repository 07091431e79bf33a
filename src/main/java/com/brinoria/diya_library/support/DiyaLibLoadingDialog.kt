/*
 * Builds a progress dialog that shows a message and stores it in the top-level loadingDialog,
 * which each call to loadingProgress overwrites. isloadingInit reports whether any dialog has been
 * built yet.
 */
package com.brinoria.diya_library.support

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.widget.ProgressBar
import android.widget.TextView
import com.brinoria.diya_library.R

lateinit var loadingDialog: Dialog

/**
 * The context is ignored. This returns true once loadingProgress has run at least once, even if
 * that dialog has since been dismissed.
 */
fun isloadingInit(context: Context): Boolean {
    return ::loadingDialog.isInitialized
}

@SuppressLint("ResourceType")
fun loadingProgress(context: Context, title: String, cancalable: Boolean): Dialog {

    loadingDialog = Dialog(
        context,
        android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth
    )
    loadingDialog.setContentView(R.layout.diya_lib_layout_dialog_loading)
    if (loadingDialog.window != null) {
        // A transparent window background means only the layout's own views are drawn, without the
        // theme's dialog frame.
        loadingDialog.window!!.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
    }

    val loaderText = loadingDialog.findViewById<TextView>(R.id.title)
    val progressBar = loadingDialog.findViewById<ProgressBar>(R.id.progressBar)
    loaderText.text = title
    loadingDialog.setCancelable(cancalable)
    loadingDialog.setCanceledOnTouchOutside(cancalable)
    // The dialog is returned without being shown, so the caller must call show().
    return loadingDialog
}

/*
 * Glide listener for the link preview image. It marks the fragment's preview as settled on both
 * success and failure, and resumes a paused story only when that fragment is started and resumed.
 * If the page is not current, fragmentOnstart reads imageLoaded and does the resume. Both
 * callbacks return false, so Glide still sets the loaded image or the error state on the target.
 */
package com.brinoria.diya_library.statusview

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Holds a reference to the fragment and reads its public fields directly.
 */
class DiyaLibStoryViewTextRequestListener(private val fragment: DiyaLibStoryViewTextFragment) :
    RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        println("===loadTemplateBanner1 onLoadFailed called")
        println("===loadTemplateBanner1 onResourceReady already called")
        fragment.imageLoaded=true
        // Unless the page is current (started, and still the resumed page), this only records
        // the flag, and fragmentOnstart does the resume.
        if(fragment.fragmentStarted && fragment.isResumed){
            if(fragment.diyaLibStoryControlInterface.storyIspause()){
                fragment.diyaLibStoryControlInterface.storyResume()
            }
        }
        // Returning false lets Glide go on with its normal failure handling for the target.
        return false
    }
    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        println("===loadTemplateBanner1 onResourceReady called")
        // Set before the check so a later fragmentOnstart also sees the image as loaded.
        fragment.imageLoaded=true
        if(fragment.fragmentStarted && fragment.isResumed){
            if(fragment.diyaLibStoryControlInterface.storyIspause()){
                fragment.diyaLibStoryControlInterface.storyResume()
            }
        }
        return false
    }
}

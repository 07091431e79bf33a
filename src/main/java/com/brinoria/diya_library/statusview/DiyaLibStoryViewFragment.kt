/*
 * Shows one still image in a story sequence and keeps the host activity's story progress in step
 * with loading that image. newInstance stores a StatusImageUrl in the arguments, onCreate reads it
 * back, and onCreateView starts a Glide load of its image_url into the binding's imageView. The
 * host is reached through DiyaLibStoryControlInterface, which is set in onAttach. fragmentOnstart
 * pauses the story while the image is still loading, and the story resumes either there or from
 * the Glide callbacks. The shared flags imageLoaded and fragmentStarted decide which side issues
 * that resume.
 */
package com.brinoria.diya_library.statusview

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.View.GONE
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.brinoria.diya_library.R
import com.brinoria.diya_library.databinding.DiyaLibLayoutStoryStatusScrollBinding
import com.brinoria.diya_library.model.DiyaLibHomePageDynamic

/**
 * Bundle key under which newInstance stores the StatusImageUrl and onCreate reads it back.
 */
private const val ARG_PARAM1 = "param1"

/**
 * A simple [Fragment] subclass.
 * Use the [DiyaLibStoryViewFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class DiyaLibStoryViewFragment : Fragment(), DiyaLibFragmentInterface {

    lateinit var fragmentBinding: DiyaLibLayoutStoryStatusScrollBinding
    /**
     * Either Glide callback sets this to true, on success or failure, so fragmentOnstart then
     * resumes rather than pauses the story.
     */
    var imageLoaded: Boolean = false
    lateinit var fragmentStoryViewContext: AppCompatActivity
    lateinit var diyaLibStoryControlInterface: DiyaLibStoryControlInterface
    /**
     * fragmentOnstart sets this; until then the Glide callbacks leave the story state untouched.
     */
    var fragmentStarted: Boolean = false

    private var statusImageUrl: DiyaLibHomePageDynamic.StatusImageUrl? = null

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        arguments?.let {
            // On API 33 and up the typed getSerializable overload is used; older versions use the
            // deprecated call with a cast.
            statusImageUrl = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(ARG_PARAM1, DiyaLibHomePageDynamic.StatusImageUrl::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getSerializable(ARG_PARAM1) as DiyaLibHomePageDynamic.StatusImageUrl
            }

        }
    }

    override fun onAttach(context: Context) {

        super.onAttach(context)
        // The lateinit context and control interface are assigned only when the host is an
        // AppCompatActivity, and the cast requires that activity to implement
        // DiyaLibStoryControlInterface; onCreateView and every callback use both.
        if (context is AppCompatActivity) {
            fragmentStoryViewContext = context
            diyaLibStoryControlInterface = fragmentStoryViewContext as DiyaLibStoryControlInterface
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        fragmentBinding = DiyaLibLayoutStoryStatusScrollBinding.inflate(inflater, container, false)

        // The request times out after 60000 ms (60 s) and skips the memory cache, while
        // DiskCacheStrategy.ALL keeps it on disk. The trimmed URL requires a non-null
        // statusImageUrl and image_url because of the !! operators.
        Glide.with(fragmentStoryViewContext).setDefaultRequestOptions(RequestOptions().timeout(60000)).load(statusImageUrl!!.image_url!!.trim())
            .placeholder(R.drawable.diya_image_loading)
            .error(R.drawable.diya_app_logo)
            .skipMemoryCache(true)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                    println("===loadTemplateBanner1 onLoadFailed called")
                    println("===loadTemplateBanner1 onResourceReady already called")
                    imageLoaded = true
                    fragmentBinding.circularProgressIndicator.visibility = GONE
                    // Resume here only if this page is current (started, and still the resumed
                    // page); if it is not yet, fragmentOnstart resumes once it becomes current.
                    if (fragmentStarted && isResumed && diyaLibStoryControlInterface.storyIspause())
                        diyaLibStoryControlInterface.storyResume()
                    // Returning false lets Glide still put the error drawable into imageView.
                    return false
                }

                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    println("===loadTemplateBanner1 onResourceReady called")
                    fragmentBinding.circularProgressIndicator.visibility = GONE
                    imageLoaded = true
                    if (fragmentStarted && isResumed && diyaLibStoryControlInterface.storyIspause())
                        diyaLibStoryControlInterface.storyResume()
                    // Returning false lets Glide place the loaded drawable into imageView itself.
                    return false
                }
            })
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(fragmentBinding.imageView)

        // ACTION_DOWN returns true so the view keeps receiving the gesture and gets its ACTION_UP.
        // The host receives both touch points, and the zoom is reset when the finger lifts; other
        // actions return false.
        fragmentBinding.imageView.setOnTouchListener { view, event ->

            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    diyaLibStoryControlInterface.viewTouchDown(
                        event.x,
                        event.y
                    )
                    view.performClick()
                    true
                }
                MotionEvent.ACTION_UP -> {
                    diyaLibStoryControlInterface.viewTouchUp(event.x, event.y)

                    fragmentBinding.imageView.resetZoomAnimated()
                    true
                }
                else -> false
            }

        }
        return fragmentBinding.root
    }

    override fun fragmentContact(play: Boolean) {}

    /**
     * Marks the page as started. If the image is already in, the story resumes now; otherwise it
     * is paused until a load callback resumes it.
     */
    override fun fragmentOnstart() {
        fragmentStarted = true
        Log.e("fragmentstart", "image onstart")
        if (imageLoaded) {
            //resume story view
            diyaLibStoryControlInterface.storyResume()
        } else {
            //pause story view
            diyaLibStoryControlInterface.storyPause()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: DiyaLibHomePageDynamic.StatusImageUrl) =
            DiyaLibStoryViewFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_PARAM1, param1)
                }
            }
    }
}

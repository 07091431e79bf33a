/*
 * Shows one text or link page of a story and holds the story's progress until that page is ready.
 * The page's StatusImageUrl comes in through the fragment arguments set by newInstance and is read
 * in onCreate. onCreateView colours the background and then picks one of two modes from image_url:
 * a link preview, or styled plain text. In link mode, LinkUtil fetches the preview, the view
 * updates are posted to the main looper, and Glide loads the preview image through
 * DiyaLibStoryViewTextRequestListener, which sets imageLoaded. The host activity, used as
 * DiyaLibStoryControlInterface, pauses and resumes the story. fragmentOnstart and the load
 * callbacks meet through fragmentStarted, imageLoaded and isResumed, so the story resumes only
 * once this page is current and its preview has settled.
 */
package com.brinoria.diya_library.statusview

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.brinoria.diya_library.R
import com.brinoria.diya_library.databinding.DiyaLibStoryViewTextFragmentBinding
import com.brinoria.diya_library.linkpreview.GetLinkPreviewListener
import com.brinoria.diya_library.linkpreview.LinkPreview
import com.brinoria.diya_library.linkpreview.LinkUtil
import com.brinoria.diya_library.model.DiyaLibHomePageDynamic.StatusImageUrl
import com.brinoria.diya_library.objects.DiyaLinkWithDescription

/**
 * Bundle key under which newInstance stores the StatusImageUrl and onCreate reads it back.
 */
private const val ARG_PARAM1 = "param1"

class DiyaLibStoryViewTextFragment : Fragment(),
    DiyaLibFragmentInterface {
    /**
     * Null until onCreate reads the arguments. onCreateView and the click handlers use `!!` on its
     * fields, so a fragment built without newInstance throws there.
     */
    private var statusImageUrl : StatusImageUrl ?= null
    lateinit var fragmentStoryViewTextContext : AppCompatActivity
    lateinit var diyaLibStoryViewTextFragmentBinding: DiyaLibStoryViewTextFragmentBinding
    lateinit var diyaLibStoryControlInterface: DiyaLibStoryControlInterface
    /**
     * Set true by fragmentOnstart and not reset in this class. Together with isResumed it decides
     * whether a load callback may resume the story.
     */
    var fragmentStarted = false
    /**
     * Set by the Glide listener on success or failure, or when the preview fetch fails. It is never reset.
     */
    var imageLoaded = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // API 33 added the typed getSerializable. Older versions use the untyped call and a
            // cast, which throws if the key is absent.
            statusImageUrl = if (Build.VERSION.SDK_INT >= 33) {
                it.getSerializable(ARG_PARAM1, StatusImageUrl::class.java)
            } else {
                it.getSerializable(ARG_PARAM1) as StatusImageUrl
            }
        }
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The lateinit fields are only assigned for an AppCompatActivity host, and the cast on the
        // next line but one throws ClassCastException unless that activity implements
        // DiyaLibStoryControlInterface. Both are read in onCreateView.
        if (context is AppCompatActivity){
            fragmentStoryViewTextContext = context as AppCompatActivity
            diyaLibStoryControlInterface =fragmentStoryViewTextContext as DiyaLibStoryControlInterface
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        diyaLibStoryViewTextFragmentBinding = DiyaLibStoryViewTextFragmentBinding.inflate(inflater,container,false)
        // An empty code keeps the layout's own background. Color.parseColor throws
        // IllegalArgumentException on an unrecognised string.
        if (statusImageUrl?.bgColorCode!!.isNotEmpty()) {
            diyaLibStoryViewTextFragmentBinding.outerlay.setBackgroundColor(
                Color.parseColor(
                    statusImageUrl?.bgColorCode!!
                )
            )
        }
        // image_url, not url, chooses the mode, and the trimmed value is also the text shown on
        // screen.
        val linkUrl = statusImageUrl?.image_url!!.trim()
        if(linkUrl.startsWith("http") || linkUrl.startsWith("https")){
            // The shared DiyaLinkWithDescription fields are cleared before the fetch, so they do
            // not keep an earlier page's title, description or image while this one loads.
            DiyaLinkWithDescription.urlTitle = ""
            DiyaLinkWithDescription.urlDescription = ""
            DiyaLinkWithDescription.urlimage = null
            // When this page is current, hold the story until the link preview has loaded
            if (fragmentStarted && !imageLoaded) {
                diyaLibStoryControlInterface.storyPause()
            }
            // Both callbacks post their view and story-control work to the main looper.
            LinkUtil.getInstance().getLinkPreview(activity, linkUrl, object : GetLinkPreviewListener {
                override fun onSuccess(linkPreview: LinkPreview?) {
                    // A null preview does nothing, leaving the card hidden and imageLoaded
                    // unchanged.
                    if (linkPreview!=null) {
                        println("title == ${linkPreview.title}")
                        DiyaLinkWithDescription.urlTitle = linkPreview.title
                        DiyaLinkWithDescription.urlDescription = linkPreview.description
                        DiyaLinkWithDescription.urlimage = linkPreview.imageFile
                        Handler(Looper.getMainLooper()).post {
                            // The UI work is skipped entirely while the host activity is
                            // finishing.
                            if (!fragmentStoryViewTextContext.isFinishing()){
                                // At this point imageLoaded can only be true from an earlier Glide
                                // or onFailed callback. For a first load, the resume comes from
                                // DiyaLibStoryViewTextRequestListener once the image settles.
                                if (fragmentStarted && isResumed && imageLoaded && diyaLibStoryControlInterface.storyIspause()) {
                                    diyaLibStoryControlInterface.storyResume()
                                }
                                diyaLibStoryViewTextFragmentBinding.linkTitle.text = linkPreview.title
                                diyaLibStoryViewTextFragmentBinding.linkDescription.text = linkPreview.description
                                // The 60000 ms timeout bounds the preview image request.
                                // skipMemoryCache combined with DiskCacheStrategy.ALL makes a
                                // repeat load come from the disk cache rather than memory.
                                Glide.with(fragmentStoryViewTextContext)
                                    .setDefaultRequestOptions(RequestOptions().timeout(60000))
                                    .load(linkPreview.imageFile)
                                    .placeholder(R.drawable.diya_image_loading)
                                    .skipMemoryCache(true)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .listener(DiyaLibStoryViewTextRequestListener(this@DiyaLibStoryViewTextFragment))
                                    .into(diyaLibStoryViewTextFragmentBinding.linkImage)
                                // The card is made visible only after a non-null preview; onFailed
                                // leaves it as the layout defines it.
                                diyaLibStoryViewTextFragmentBinding.LinkLayCardparent.visibility = View.VISIBLE
                            }

                        }

                    }
                }

                // A failed preview counts as loaded, so the story resumes once the page has started.
                override fun onFailed(e: Exception?) {
                    e?.printStackTrace()
                    Handler(Looper.getMainLooper()).post {
                        // The flag is set on the main looper, the same thread that runs
                        // fragmentOnstart and the Glide listener.
                        imageLoaded = true
                        if (fragmentStarted && isResumed && diyaLibStoryControlInterface.storyIspause()) {
                            diyaLibStoryControlInterface.storyResume()
                        }
                    }
                }
            })
            // The URL text is styled bold, over a translucent dark background, at 20 dp. Each span
            // covers the whole string.
            val spannableString = SpannableString(linkUrl)
            val boldSpan = StyleSpan(Typeface.BOLD)
            spannableString.setSpan(
                boldSpan,
                0,
                spannableString.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            val backgroundColor = "#52040404"
            val color = Color.parseColor(backgroundColor)
            val colorSpan = BackgroundColorSpan(color)
            spannableString.setSpan(
                colorSpan,
                0,
                spannableString.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            val drawable = ContextCompat.getDrawable(fragmentStoryViewTextContext,R.drawable.diya_lib_story_span_text_background)
            drawable!!.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            val imageSpan = ImageSpan(drawable, ImageSpan.ALIGN_BASELINE)
            // The second argument true makes the size density-independent pixels.
            val textSizeSpan = AbsoluteSizeSpan(20, true)
            spannableString.setSpan(
                textSizeSpan,
                0,
                spannableString.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The text shows image_url, but both click handlers below open statusImageUrl.url with
            // ACTION_VIEW.
            diyaLibStoryViewTextFragmentBinding.linkText.movementMethod = LinkMovementMethod.getInstance()
            diyaLibStoryViewTextFragmentBinding.linkText.text = spannableString
            diyaLibStoryViewTextFragmentBinding.linkText.setOnClickListener {
                val urlIntent = Intent(Intent.ACTION_VIEW)
                urlIntent.data = Uri.parse(statusImageUrl?.url!!.trim())
                fragmentStoryViewTextContext.startActivity(urlIntent)
            }
            diyaLibStoryViewTextFragmentBinding.LinkLayCardparent.setOnClickListener {
                val urlIntent = Intent(Intent.ACTION_VIEW)
                urlIntent.data = Uri.parse(statusImageUrl?.url!!.trim())
                fragmentStoryViewTextContext.startActivity(urlIntent)
            }
        } else {
            // Plain text mode hides the preview layout and shows image_url itself as the page's
            // text.
            diyaLibStoryViewTextFragmentBinding.linkPreviewLay.visibility=View.GONE
            diyaLibStoryViewTextFragmentBinding.linkText.visibility=View.VISIBLE
            val spannableString = SpannableString(linkUrl)
            val boldSpan = StyleSpan(Typeface.BOLD)
            spannableString.setSpan(
                boldSpan,
                0,
                spannableString.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // An empty textColorCode leaves the TextView's own colour; the text is then sized to
            // 25 dp.
            if (statusImageUrl?.textColorCode!!.isNotEmpty()) {
                val textcolor = statusImageUrl?.textColorCode!!
                val forgroundspan = ForegroundColorSpan(Color.parseColor(textcolor))
                spannableString.setSpan(
                    forgroundspan,
                    0,
                    spannableString.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            val textSizeSpan = AbsoluteSizeSpan(25, true)
            spannableString.setSpan(
                textSizeSpan,
                0,
                spannableString.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            diyaLibStoryViewTextFragmentBinding.linkText.movementMethod = LinkMovementMethod.getInstance()
            diyaLibStoryViewTextFragmentBinding.linkText.text = spannableString
            diyaLibStoryViewTextFragmentBinding.linkText.setOnClickListener {
                if(statusImageUrl?.url!!.trim().toString().contains("http://") || statusImageUrl?.url!!.trim().toString().contains("https://")){
                    val urlIntent = Intent(Intent.ACTION_VIEW)
                    urlIntent.data = Uri.parse(statusImageUrl?.url!!.trim())
                    fragmentStoryViewTextContext.startActivity(urlIntent)
                }
            }
        }

        // Touches on the outer layout are passed to the host with their coordinates. Returning
        // true on ACTION_DOWN keeps the gesture's later events, including ACTION_UP, coming here.
        // Other actions return false.
        diyaLibStoryViewTextFragmentBinding.outerlay.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View, event: MotionEvent): Boolean {
                when (event.action) {
                    //When the user press the image
                    MotionEvent.ACTION_DOWN -> {
                        diyaLibStoryControlInterface.viewTouchDown(event.x, event.y)
                        // The layout's click handling runs on press, before the release is
                        // reported.
                        view.performClick()
                        return true
                    }
                    //When the user releases the image
                    MotionEvent.ACTION_UP -> {
                        diyaLibStoryControlInterface.viewTouchUp(event.x, event.y)
                        return true
                    }
                }
                return false
            }
        })

        return diyaLibStoryViewTextFragmentBinding.root
    }

    companion object {
        @JvmStatic
        fun  newInstance(param1: StatusImageUrl) =
            DiyaLibStoryViewTextFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_PARAM1, param1)
                }
            }
    }

    /**
     * Runs when this page becomes current. It tests image_url, as onCreateView does to pick the
     * preview branch.
     */
    override fun fragmentOnstart() {
        Log.e("fragmentstart","text onstart")
        // This must be set before the checks below, because load callbacks arriving later test it
        // to decide whether they may resume.
        fragmentStarted=true
        if(statusImageUrl?.image_url!!.trim().startsWith("http")){
            // A link page whose image has not settled pauses the story; the Glide listener or
            // onFailed resumes it later. Otherwise a paused story resumes at once.
            if(!imageLoaded){
                diyaLibStoryControlInterface.storyPause()
            }else{
                if(diyaLibStoryControlInterface.storyIspause()){
                    diyaLibStoryControlInterface.storyResume()
                }
            }
        } else {
            if(diyaLibStoryControlInterface.storyIspause()){
                diyaLibStoryControlInterface.storyResume()
            }
        }
    }

    /**
     * The play argument is ignored.
     */
    override fun fragmentContact(play: Boolean) {
    }

}

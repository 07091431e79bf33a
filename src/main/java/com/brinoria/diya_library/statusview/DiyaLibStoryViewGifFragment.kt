/*
 * Plays one animated story item in a Lottie view and keeps the host activity's story progress and
 * the animation in step. newInstance puts a StatusImageUrl into the arguments, onCreate reads it
 * back, and onCreateView loads its image_url as a Lottie animation from the network. Until the
 * composition arrives, fragmentOnstart pauses the story; the load listener or a later
 * fragmentOnstart then resumes the story and starts playback. Touches pause the animation while
 * held and report their coordinates to the host. The lifecycle callbacks and fragmentContact pause
 * and resume playback, with animationStarted remembering that it was running.
 */
package com.brinoria.diya_library.statusview

import android.animation.Animator
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.brinoria.diya_library.databinding.DiyaLibStoryViewGifFragmentBinding
import com.brinoria.diya_library.model.DiyaLibHomePageDynamic

private const val ARG_PARAM1 = "param1"

/**
 * A simple [Fragment] subclass.
 * Use the [DiyaLibStoryViewGifFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class DiyaLibStoryViewGifFragment : Fragment(), DiyaLibFragmentInterface {

    lateinit var diyaLibStoryViewGifFragmentBinding: DiyaLibStoryViewGifFragmentBinding
    lateinit var fragmentStoryViewGifContext: AppCompatActivity
    lateinit var diyaLibStoryControlInterface: DiyaLibStoryControlInterface
    var fragmentStarted: Boolean = false
    /**
     * Set once the composition has loaded; fragmentOnstart reads it to choose between resuming and
     * pausing the story.
     */
    var gifLoaded: Boolean = false
    /**
     * Marks playback that onResume should resume. It is set when the composition loads or when
     * onPause interrupts a running animation, and cleared once onResume has resumed it.
     */
    var animationStarted: Boolean = false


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
        // The lateinit fields are assigned only for an AppCompatActivity host, which must also
        // implement DiyaLibStoryControlInterface for the cast to succeed.
        if (context is AppCompatActivity) {
            fragmentStoryViewGifContext = context
            diyaLibStoryControlInterface = fragmentStoryViewGifContext as DiyaLibStoryControlInterface
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        diyaLibStoryViewGifFragmentBinding =
            DiyaLibStoryViewGifFragmentBinding.inflate(inflater, container, false)

        // The !! makes a missing argument throw here, before any listener is attached.
        diyaLibStoryViewGifFragmentBinding.lotteanimation.setAnimationFromUrl(statusImageUrl!!.image_url)
        // The story and playback resume here only when the page has started, is resumed and the
        // story is paused. Otherwise fragmentOnstart starts them later, reading gifLoaded.
        diyaLibStoryViewGifFragmentBinding.lotteanimation.addLottieOnCompositionLoadedListener {
            animationStarted = true
            gifLoaded = true
            //resume story view
            if (fragmentStarted && isResumed && diyaLibStoryControlInterface.storyIspause()) {
                diyaLibStoryControlInterface.storyResume()
                diyaLibStoryViewGifFragmentBinding.lotteanimation.playAnimation()
            }

        }

        // These callbacks only log the animation's progress and do not change the story state.
        diyaLibStoryViewGifFragmentBinding.lotteanimation.addAnimatorListener(object :
            Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                Log.e("Animation:", "start")
            }

            override fun onAnimationEnd(animation: Animator) {
                Log.e("Animation:", "end")
            }

            override fun onAnimationCancel(animation: Animator) {
                Log.e("Animation:", "cancel")
            }

            override fun onAnimationRepeat(animation: Animator) {
                Log.e("Animation:", "repeat")
            }
        })

        // Holding a finger down pauses the animation and reports the touch to the host, and
        // lifting it resumes the animation. ACTION_DOWN returns true so ACTION_UP is delivered.
        diyaLibStoryViewGifFragmentBinding.lotteanimation.setOnTouchListener { view, event ->

            when (event.action) {


                MotionEvent.ACTION_DOWN -> {
                    diyaLibStoryControlInterface.viewTouchDown(
                        event.x, event.y
                    )
                    diyaLibStoryViewGifFragmentBinding.lotteanimation.pauseAnimation()
                    view.performClick()
                    true
                }
                MotionEvent.ACTION_UP -> {
                    diyaLibStoryControlInterface.viewTouchUp(
                        event.x, event.y
                    )

                    diyaLibStoryViewGifFragmentBinding.lotteanimation.resumeAnimation()
                    true
                }
                else -> false
            }

        }

        // parentlay gets the same handling, so touches there pause and resume the animation
        // exactly like touches on the animation view.
        diyaLibStoryViewGifFragmentBinding.parentlay.setOnTouchListener { view, event ->

            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    diyaLibStoryControlInterface.viewTouchDown(
                        event.x,
                        event.y
                    )
                    diyaLibStoryViewGifFragmentBinding.lotteanimation.pauseAnimation()
                    view.performClick()
                    true
                }
                MotionEvent.ACTION_UP -> {
                    diyaLibStoryControlInterface.viewTouchUp(
                        event.x,
                        event.y
                    )
                    diyaLibStoryViewGifFragmentBinding.lotteanimation.resumeAnimation()
                    true
                }
                else -> false
            }

        }
        return diyaLibStoryViewGifFragmentBinding.root
    }

    override fun onStart() {

        super.onStart()
    }

    /**
     * Resumes playback that was running at onPause, or that loaded before the fragment was
     * resumed, then clears the flag so the resume happens only once.
     */
    override fun onResume() {

        super.onResume()
        if (animationStarted) {
            diyaLibStoryViewGifFragmentBinding.lotteanimation.resumeAnimation()
            animationStarted = false
        }
    }

    /**
     * Only a running animation is recorded and paused, so onResume does not restart one that was
     * already stopped.
     */
    override fun onPause() {

        super.onPause()

        if (diyaLibStoryViewGifFragmentBinding.lotteanimation.isAnimating) {
            animationStarted = true
            diyaLibStoryViewGifFragmentBinding.lotteanimation.pauseAnimation()
        }
    }

    /**
     * Lets the host pause the animation with play set to false or resume it with play set to true.
     */
    override fun fragmentContact(play: Boolean) {

        if (play)
            diyaLibStoryViewGifFragmentBinding.lotteanimation.resumeAnimation()
        else diyaLibStoryViewGifFragmentBinding.lotteanimation.pauseAnimation()

    }

    /**
     * If the composition is loaded and the story is paused, both the story and playback resume. If
     * it is not loaded, the story is paused until the load listener resumes it.
     */
    override fun fragmentOnstart() {
        fragmentStarted = true
        Log.e("fragmentstart", "Gif onstart")
        if (gifLoaded) {
            //resume story view
            if (diyaLibStoryControlInterface.storyIspause()) {
                diyaLibStoryControlInterface.storyResume()
                diyaLibStoryViewGifFragmentBinding.lotteanimation.playAnimation()
            }
        } else {
            //pause story view
            diyaLibStoryControlInterface.storyPause()
        }
    }

    /**
     * Wraps the StatusImageUrl in the arguments bundle under ARG_PARAM1 so onCreate can read it
     * back.
     */
    companion object {
        @JvmStatic
        fun newInstance(param1: DiyaLibHomePageDynamic.StatusImageUrl) =
            DiyaLibStoryViewGifFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_PARAM1, param1)
                }
            }
    }
}

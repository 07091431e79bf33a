/*
 * Plays one story item (a video, a DASH stream or an mp3) from a URL handed in through the
 * argument bundle, using ExoPlayer over a cache-backed HTTP source, and keeps it in step with the
 * host activity's story controls. newInstance stores the item, onCreate reads it, onAttach takes
 * the activity as the control interface, and onCreateView inflates the binding before
 * onViewCreated builds the player and wires touch handling. Because initializePlayer uses both the
 * activity and the binding, those two must be set before it runs. The host drives playback through
 * fragmentOnstart and fragmentContact, while onResume and onPause start and stop it. The flags
 * onfragstart, playererror and onStartCheck pass state between host calls, lifecycle callbacks and
 * the player listener.
 */
package com.brinoria.diya_library.statusview

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils

import androidx.annotation.OptIn
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.SeekParameters
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory

import com.brinoria.diya_library.R
import com.brinoria.diya_library.databinding.DiyaLibStoryViewVideoFragmentBinding
import com.brinoria.diya_library.model.DiyaLibHomePageDynamic
import com.brinoria.diya_library.support.DiyaLibUtils

import java.util.concurrent.Executor

/**
 * Key under which newInstance stores the item and onCreate reads it back.
 */
private const val ARG_PARAM1 = "param1"

class DiyaLibStoryViewVideoFragment : Fragment(), DiyaLibFragmentInterface {

    /**
     * Set in onCreate; later code force-unwraps it together with image_url and storyduration, so
     * all three must be present.
     */
    private var statusImageUrl: DiyaLibHomePageDynamic.StatusImageUrl? = null

    private var player: ExoPlayer? = null
    private var playWhenReady = true

    /**
     * Built once per fragment, so releasePlayer removes the same object that initializePlayer
     * added.
     */
    private val playbackStateListener: Player.Listener = playbackStateListener()
    /**
     * Set only when the context is an AppCompatActivity; otherwise any later access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fragmentStoryViewVideoContext : AppCompatActivity
    /**
     * The cast in onAttach throws ClassCastException if the activity does not implement
     * DiyaLibStoryControlInterface.
     */
    lateinit var diyaLibStoryControlInterface: DiyaLibStoryControlInterface
    lateinit var diyaLibStoryViewVideoFragmentBinding: DiyaLibStoryViewVideoFragmentBinding
    /**
     * True once the host marks this page current; cleared by onPause, by initializePlayer when it
     * starts playback, and by onPlayerError.
     */
    var onfragstart=false
    /**
     * Records an error raised before the page became current, so fragmentOnstart can show the
     * toast later.
     */
    var playererror=false
    /**
     * True between onStart and the next onResume, so onResume can tell a fresh start from a plain
     * pause and resume.
     */
    var onStartCheck=false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // On older versions a missing key gives null, and the cast to a non-null type then
            // throws.
            statusImageUrl = if (Build.VERSION.SDK_INT >= 33) { it.getSerializable(ARG_PARAM1, DiyaLibHomePageDynamic.StatusImageUrl::class.java) } else { it.getSerializable(ARG_PARAM1) as DiyaLibHomePageDynamic.StatusImageUrl }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is AppCompatActivity) {
            fragmentStoryViewVideoContext = context
            diyaLibStoryControlInterface = fragmentStoryViewVideoContext as DiyaLibStoryControlInterface
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With a recreated view, the earlier player is detached and released first, so only one
        // player is active.
        releasePlayer()
        initializePlayer(statusImageUrl!!.image_url!!, statusImageUrl!!.storyduration!!)
        // "/dash/" is tested before ".mp3", so a URL such as ".../dash/a.mp3" hides the audio
        // animation, matching the DASH mime type chosen in initializePlayer.
        if(statusImageUrl!!.image_url!!.contains("/dash/")){
            diyaLibStoryViewVideoFragmentBinding.audioAnimationLay.visibility=View.GONE
        } else if(statusImageUrl!!.image_url!!.contains(".mp3")){
            diyaLibStoryViewVideoFragmentBinding.audioAnimationLay.visibility=View.VISIBLE
        } else{
            diyaLibStoryViewVideoFragmentBinding.audioAnimationLay.visibility=View.GONE
        }
        // Returning true on ACTION_DOWN keeps the gesture on this view, so the matching UP or
        // CANCEL arrives and resumes playback; other actions are not consumed.
        diyaLibStoryViewVideoFragmentBinding.simpleVideoView.setOnTouchListener { _, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    diyaLibStoryControlInterface.viewTouchDown(motionEvent.x, motionEvent.y)
                    player?.pause()
                    if(diyaLibStoryViewVideoFragmentBinding.audioAnimationLay.visibility==View.VISIBLE){
                        diyaLibStoryViewVideoFragmentBinding.soundlay.pauseAnimation()
                    }
                    return@setOnTouchListener true
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    diyaLibStoryControlInterface.viewTouchUp(motionEvent.x, motionEvent.y)
                    player!!.play()
                    if(diyaLibStoryViewVideoFragmentBinding.audioAnimationLay.visibility==View.VISIBLE){
                        diyaLibStoryViewVideoFragmentBinding.soundlay.playAnimation()
                    }
                    return@setOnTouchListener true
                } else -> false
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        diyaLibStoryViewVideoFragmentBinding = DiyaLibStoryViewVideoFragmentBinding.inflate(inflater, container,false)
        return diyaLibStoryViewVideoFragmentBinding.root
    }


    /**
     * Called by the host when this page becomes current; the flag lets a player built later start
     * at once.
     */
    override fun fragmentOnstart() {
        Log.e("fragmentOnstart","Video Onstart")
        onfragstart=true
        if(playererror){
            playererror=false
            DiyaLibUtils.showToastMessage(fragmentStoryViewVideoContext,"There is an error occurred while playing video")
        }
    }

    override fun onStart() {
        super.onStart()
        Log.e("exoplayer", "check in onstart")
        onStartCheck=true
    }

    override fun onResume() {
        super.onResume()
        Log.e("exoplayer", "check in onresume")
        // The player is released only in onDestroy or just before onViewCreated builds a new one,
        // so this branch runs only when no player has been built yet.
        if (player == null) {
            initializePlayer(statusImageUrl!!.image_url!!,statusImageUrl!!.storyduration!!)
            // The host's story progress is paused here even when initializePlayer has just called
            // storyResume because onfragstart was set.
            diyaLibStoryControlInterface.storyPause()
        } else{
            if(onStartCheck){
                onStartCheck=false
                player!!.playWhenReady = true
            } else{
                // A resume with no onStart before it restarts the item, and prepare is called
                // again in case the player went idle.
                player?.seekTo(0)
                player!!.prepare()
                player?.playWhenReady = true
            }
            diyaLibStoryControlInterface.storyResume()
        }
        // Undoes the overlay that onPause made visible.
        val hyperspaceJumpAnimation = AnimationUtils.loadAnimation(fragmentStoryViewVideoContext, R.anim.diya_lib_top_hide1)
        diyaLibStoryViewVideoFragmentBinding.fadeout.visibility = View.GONE
        diyaLibStoryViewVideoFragmentBinding.fadeout.startAnimation(hyperspaceJumpAnimation)
        // The audio animation follows playWhenReady; player is non-null here because both branches
        // above leave one in place.
        if(diyaLibStoryViewVideoFragmentBinding.audioAnimationLay.visibility==View.VISIBLE){
            if(player!!.playWhenReady){
                diyaLibStoryViewVideoFragmentBinding.soundlay.playAnimation()
            } else{
                diyaLibStoryViewVideoFragmentBinding.soundlay.pauseAnimation()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        onfragstart=false
        Log.e("exoplayer", "check in onpause")
        // Pauses without releasing, so the next onResume can continue from the same player.
        player?.playWhenReady = false
        diyaLibStoryViewVideoFragmentBinding.fadeout.visibility=View.VISIBLE
        if(diyaLibStoryViewVideoFragmentBinding.audioAnimationLay.visibility==View.VISIBLE){
            diyaLibStoryViewVideoFragmentBinding.soundlay.pauseAnimation()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (player != null) {
            releasePlayer()
        }
    }
    @OptIn(UnstableApi::class) private fun initializePlayer(urlString: String, timout:Long=0){
        // CacheDataSource serves reads from the shared cache and falls back to HTTP on a miss.
        val httpDataSourceFactory: DataSource.Factory = DefaultHttpDataSource.Factory()
        val exoplayerAlone = DiyaLibSimpleCacheObject.getInstance(fragmentStoryViewVideoContext)
        val databaseProvider = StandaloneDatabaseProvider(fragmentStoryViewVideoContext)
        val executor = Executor { it.run() }

        val dataSourceFactory = CacheDataSource.Factory().setCache(exoplayerAlone).setUpstreamDataSourceFactory(httpDataSourceFactory)

        val mediaSourceFactory = DefaultMediaSourceFactory(fragmentStoryViewVideoContext).setDataSourceFactory(dataSourceFactory)
        val mediaSource = DefaultMediaSourceFactory(fragmentStoryViewVideoContext).setDataSourceFactory(dataSourceFactory)

        player = ExoPlayer.Builder(fragmentStoryViewVideoContext).setMediaSourceFactory(mediaSourceFactory).setMediaSourceFactory(mediaSource).build()
        diyaLibStoryViewVideoFragmentBinding.simpleVideoView.player = player!!

        // Limits track selection to standard-definition video.
        player!!.trackSelectionParameters=player!!.trackSelectionParameters.buildUpon().setMaxVideoSizeSd().build()
        val videoUrl: String = urlString
        // mp3 items get a marker type so that the playback controller is shown for them
        val mime :String = if (videoUrl.contains("/dash/")) { MimeTypes.APPLICATION_MPD } else if (videoUrl.contains(".mp3")) { "video/mp43" } else { MimeTypes.VIDEO_MP4 }
        val mediaItem: MediaItem = MediaItem.Builder().setUri(videoUrl).setMimeType(mime).build()
        // One item, starting at index 0 and position 0.
        player!!.setMediaItems(listOf(mediaItem), 0, 0L)

        // Exact seeking, so seekTo(0) in onResume lands on the first frame rather than the nearest
        // sync point.
        player!!.setSeekParameters(SeekParameters.EXACT)
        player!!.addListener(playbackStateListener)
        player!!.prepare()
        // If the host already marked the page current, playback starts now; otherwise the player
        // stays prepared but paused until onResume or fragmentContact.
        if(onfragstart){
            player!!.playWhenReady = true
            onfragstart=false
            diyaLibStoryControlInterface.storyResume()
            if(diyaLibStoryViewVideoFragmentBinding.audioAnimationLay.visibility==View.VISIBLE){
                diyaLibStoryViewVideoFragmentBinding.soundlay.playAnimation()
            }
        } else{
            player!!.playWhenReady = false
        }
        // For audio items, storyduration becomes the controller timeout in milliseconds;
        // Long.toInt keeps only the low 32 bits.
        if(mime == "video/mp43"){
            diyaLibStoryViewVideoFragmentBinding.simpleVideoView.useController=true
            diyaLibStoryViewVideoFragmentBinding.simpleVideoView.controllerHideOnTouch=false
            diyaLibStoryViewVideoFragmentBinding.simpleVideoView.controllerAutoShow=true
            diyaLibStoryViewVideoFragmentBinding.simpleVideoView.controllerShowTimeoutMs=timout.toInt()
        } else{
            diyaLibStoryViewVideoFragmentBinding.simpleVideoView.useController=false
        }
        // Right after prepare the duration is usually not known yet, so these logs typically show
        // C.TIME_UNSET.
        Log.e("exoplayer",player!!.contentDuration.toString())
        Log.e("exoplayer",player!!.duration.toString())
    }

    /**
     * Does nothing if there is no player; the listener is removed before release so no callbacks
     * reach the views afterwards, and player is set to null.
     */
    private fun releasePlayer() {
        player?.let { exoPlayer ->
            playWhenReady = exoPlayer.playWhenReady
            exoPlayer.removeListener(playbackStateListener)
            exoPlayer.release()
        }
        player = null
    }
    /**
     * Logs state changes, routes errors to the user, and lets audio items drive the host's story
     * progress.
     */
    private fun playbackStateListener() = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            val stateString =  when (playbackState) {
                ExoPlayer.STATE_IDLE      -> "ExoPlayer.STATE_IDLE      -"
                ExoPlayer.STATE_BUFFERING -> "ExoPlayer.STATE_BUFFERING -"
                ExoPlayer.STATE_READY     -> "ExoPlayer.STATE_READY     -"
                ExoPlayer.STATE_ENDED     -> "ExoPlayer.STATE_ENDED     -"
                else                      -> "UNKNOWN_STATE             -"
            }
            Log.e("Exoplayer","changed state to $stateString")

        }
        // A toast is shown at once if the page is current; otherwise the error waits in
        // playererror for fragmentOnstart.
        override fun onPlayerError(error: PlaybackException) {
            super.onPlayerError(error)
            if(onfragstart){
                onfragstart=false
                DiyaLibUtils.showToastMessage(fragmentStoryViewVideoContext,"There is an error occurred while playing video")
            } else{
                playererror=true
            }
        }

        // Only audio items, those with a visible animation, pause and resume the host's story
        // progress from the play state; videos leave it alone here.
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            super.onIsPlayingChanged(isPlaying)
            if(isPlaying){
                if(diyaLibStoryViewVideoFragmentBinding.audioAnimationLay.visibility==View.VISIBLE){
                    diyaLibStoryViewVideoFragmentBinding.soundlay.playAnimation()
                    diyaLibStoryControlInterface.storyResume()
                }
            } else{
                if(diyaLibStoryViewVideoFragmentBinding.audioAnimationLay.visibility==View.VISIBLE){
                    diyaLibStoryViewVideoFragmentBinding.soundlay.pauseAnimation()
                    diyaLibStoryControlInterface.storyPause()
                }
            }
        }
    }
    /**
     * The host toggles playback; with no player, both cases do nothing.
     */
    override fun fragmentContact(play: Boolean) {
        if(play){
            if (player != null) {
                player!!.play()
            }
        } else{
            player?.pause()
        }
    }

    /**
     * Stores the item as a Serializable under ARG_PARAM1, where onCreate expects it.
     */
    companion object {
        @JvmStatic
        fun newInstance(param1: DiyaLibHomePageDynamic.StatusImageUrl) =
            DiyaLibStoryViewVideoFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_PARAM1, param1)
                }
            }
    }

}

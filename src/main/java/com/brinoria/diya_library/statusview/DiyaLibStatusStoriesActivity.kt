/*
 * Shows a full-screen sequence of stories from the shared list in DiyaLibStoriesData.imageArray,
 * one pager page per entry, with a DiyaLibStoryStatusView progress bar driving the paging. The
 * progress view calls onNext, onPrev and onComplete, which move a counter and set the ViewPager2
 * item or close the activity; swiping is disabled, so only these calls change pages. Touch
 * callbacks from the same view pause progress and start a background timer. A long hold hides the
 * toolbar and bottom panel, and a short tap on the left or right quarter of the screen reverses or
 * skips. pauseStory and playStory keep the progress view and the bound page fragment in step. The
 * share and open-url buttons pause playback and set flags that onResume reads to restart it when
 * the user comes back.
 */
package com.brinoria.diya_library.statusview

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.brinoria.diya_library.R
import com.brinoria.diya_library.activity.DiyaLibCategoryProductListNew
import com.brinoria.diya_library.activity.DiyaLibMergeProductFullViewNew
import com.brinoria.diya_library.activity.DiyaLibWebView
import com.brinoria.diya_library.databinding.DiyaLibLayoutStoryStatusHomeBinding
import com.brinoria.diya_library.model.DiyaLibHomePageDynamic
import com.brinoria.diya_library.objects.DiyaLibCampaign
import com.brinoria.diya_library.objects.DiyaLibFunctionHolder
import com.brinoria.diya_library.objects.DiyaLibStoriesData
import com.brinoria.diya_library.support.DiyaLibSharedPreference
import com.brinoria.diya_library.support.DiyaLibUtils

class DiyaLibStatusStoriesActivity : AppCompatActivity(), DiyaLibStoryControlInterface,
    DiyaLibStoryStatusView.UserInteractionListener {
    /**
     * Index the pager is moved to by onNext and onPrev; it starts at 0 and is kept apart from
     * currentPosition, which only onPageSelected sets.
     */
    private var counter = 0
    /**
     * Width in pixels used by viewTouchUp to split the screen into tap zones; on API 30 and above
     * it excludes the left and right system bar insets.
     */
    var screenWidth1 = 0
    lateinit var binding: DiyaLibLayoutStoryStatusHomeBinding
    /**
     * Read from the "currentpos" extra and stays 0 when the extra is absent; passed with the page
     * index to functionStoryViewdOrderChange.
     */
    var storyPosition = 0
    /**
     * Bound only when the pager's scroll state becomes idle, so playStory and pauseStory check
     * isInitialized before notifying it.
     */
    lateinit var fragment: DiyaLibFragmentInterface
    private var timerThread: Thread? = null
    /**
     * Milliseconds counted in 100 ms steps while a finger is down; viewTouchUp compares it against
     * 100 to tell a tap from a hold.
     */
    private var elapsedTime: Long = 0
    var currentPosition = 0

    /**
     * Set when a share or open-url button pauses playback; while true, further share taps return
     * at once, and onResume clears it and calls playStory.
     */
    var otherbuttonclick = false
    /**
     * 1 after onPause or an open-url tap, reset to 0 once onResume has acted on it.
     */
    var ispaused = 0

    /**
     * True when the two-line description was found ellipsized; only then does tapping the
     * description expand or collapse it.
     */
    var textexceed = false
    /**
     * True while the description is shown in full and the story is paused; touch handling then
     * collapses the text instead of timing or seeking.
     */
    var textexpand = false
    var sharedPreference = DiyaLibSharedPreference()

    /**
     * True while a long press has hidden the toolbar, progress view and bottom panel, so stoptimer
     * knows to show them again.
     */
    var ishided = false
    /**
     * Written on the UI thread and read in the timer thread's loop, hence volatile; clearing it
     * ends the loop on its next check.
     */
    @Volatile
    var longclick = false
    /**
     * After getImages this refers to the shared list itself, and its indices match pager positions
     * and progress segments.
     */
    var images: ArrayList<DiyaLibHomePageDynamic.StatusImageUrl> = ArrayList()

    /**
     * The home item closes the activity; the return value still comes from super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    lateinit var adapterStoryviewFragment: DiyaLibAdapterStoryViewFragment

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DiyaLibLayoutStoryStatusHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Worked example for API 30+: window bounds 1080 wide with zero side insets give
        // screenWidth1 = 1080; older versions take the display's widthPixels.
        val windowManager = getSystemService(
            WINDOW_SERVICE
        ) as WindowManager
        val displayMetrics: DisplayMetrics
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = windowManager.currentWindowMetrics
            val insets = windowMetrics.windowInsets
                .getInsetsIgnoringVisibility(
                    WindowInsets.Type.systemBars()
                )
            screenWidth1 =
                windowMetrics.bounds.width() - insets.left - insets.right
        } else {
            displayMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            screenWidth1 = displayMetrics.widthPixels
        }


        val extras = intent.extras
        if (extras != null) {
            storyPosition = extras.getInt("currentpos")
        }

        // Must run before playStories, since it sets the segment count, the 10-second duration and
        // the pager adapter.
        getImages(this)



        binding.storyStatusView.playStories()

        binding.textview.setText(" \n ")


        // Every tap pauses and marks ispaused so onResume can restart playback; when action is
        // empty nothing opens and the story stays paused. A non-empty action stores the campaign
        // fields in DiyaLibCampaign before routing by action value or URL.
        binding.textViewOpenUrl.setOnClickListener(View.OnClickListener {
            ispaused = 1
            pauseStory()
            if (images[currentPosition].action!!.isNotEmpty()) {
                otherbuttonclick = true
                DiyaLibCampaign.c = images[currentPosition].campaign
                DiyaLibCampaign.s = images[currentPosition].source
                DiyaLibCampaign.m = images[currentPosition].medium
                // "singleview" opens the product view with each "%20" in the URL turned into a
                // space; "category" and "collection" open the category list, and the latter also
                // passes category_action.
                if (images[currentPosition].action == "singleview") {
                    val intent2 =
                        Intent(this@DiyaLibStatusStoriesActivity, DiyaLibMergeProductFullViewNew::class.java)
                    intent2.putExtra("activity_from", "homedynamic")
                    intent2.putExtra("product_id", images[currentPosition].id)
                    intent2.putExtra(
                        "product_url",
                        images[currentPosition].url!!.replace("%20", " ")
                    )
                    startActivity(intent2)
                } else if (images[currentPosition].action == "category") {
                    val intent2 = Intent(
                        this@DiyaLibStatusStoriesActivity,
                        DiyaLibCategoryProductListNew::class.java
                    )
                    intent2.putExtra("activity_from", "homedynamic")
                    intent2.putExtra("category_id", images[currentPosition].id)
                    intent2.putExtra("category_name", images[currentPosition].url)
                    startActivity(intent2)
                } else if (images[currentPosition].action == "collection") {
                    val intent2 = Intent(
                        this@DiyaLibStatusStoriesActivity,
                        DiyaLibCategoryProductListNew::class.java
                    )
                    intent2.putExtra("activity_from", "homedynamic")
                    intent2.putExtra("category_id", images[currentPosition].id)
                    intent2.putExtra("category_name", images[currentPosition].url)
                    intent2.putExtra("category_action", "collection")
                    startActivity(intent2)
                } else if (images[currentPosition].url!!.contains("https://files.vendor.example/")) {
                    val intent = Intent(this@DiyaLibStatusStoriesActivity, DiyaLibWebView::class.java)
                    intent.putExtra("url", images[currentPosition].url)
                    startActivity(intent)
                } else {
                    if (images[currentPosition].url!!.contains("whatsapp") && images[currentPosition].url!!.contains(
                            "channel"
                        )
                    ) {
                        DiyaLibUtils.alartDialogfunction(
                            this@DiyaLibStatusStoriesActivity,
                            images[currentPosition].url!!
                        )
                    } else {
                        DiyaLibUtils.custom_tabs(
                            this@DiyaLibStatusStoriesActivity,
                            images[currentPosition].url!!
                        )
                    }
                }
            }
        })
        // With textexceed set, each tap toggles: expanding pauses the story, lifts the line limit
        // and hides the read-more label; collapsing resumes, restores two lines and shows the
        // label.
        binding.textview.setOnClickListener(View.OnClickListener {
            if (textexceed) {
                if (!textexpand) {
                    textexpand = true
                    pauseStory()
                    binding.textview.setMaxLines(Int.MAX_VALUE)
                    binding.textviewreadmore.setVisibility(View.INVISIBLE)
                } else {
                    textexpand = false
                    playStory()
                    binding.textview.setMaxLines(2)
                    binding.textviewreadmore.setVisibility(View.VISIBLE)
                }
            }
        })

        // Swiping is off, so pages change only through setCurrentItem in onNext and onPrev.
        binding.viewPager2.setUserInputEnabled(false)
        binding.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            // When a page change settles, the fragment for the pager's current item becomes the
            // one playStory and pauseStory talk to, and fragmentOnstart starts it.
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                if (state == ViewPager2.SCROLL_STATE_IDLE && this@DiyaLibStatusStoriesActivity::adapterStoryviewFragment.isInitialized) {
                    fragment =
                        adapterStoryviewFragment.getFragment(binding.viewPager2) as DiyaLibFragmentInterface
                    fragment.fragmentOnstart()
                }
            }

            // Rebuilds the bottom panel for the new page: it shows when either description or
            // buttonText is non-empty. A null field throws inside the try, so the rest of the
            // update, currentPosition included, is skipped and only a message is printed.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                try {
                    textexpand = false
                    if (images[position].description!!.isNotEmpty() || images[position].buttonText!!.isNotEmpty()) {
                        binding.layoutBottom.setVisibility(View.VISIBLE)
                    } else {
                        binding.layoutBottom.setVisibility(View.INVISIBLE)
                    }

                    if (images[position].buttonText!!.isNotEmpty()) {
                        binding.textViewOpenUrl.setVisibility(View.VISIBLE)
                        binding.textViewOpenUrl.setText(images[position].buttonText)
                    } else {
                        binding.textViewOpenUrl.setVisibility(View.GONE)
                        binding.textViewOpenUrl.setText("")
                    }

                    if (images[position].description!!.isNotEmpty()) {
                        binding.textview.setMaxLines(2)
                        binding.textview.setText(images[position].description)
                        binding.textview.setVisibility(View.VISIBLE)
                        Log.e("length of txt", binding.textview.getText().toString())
                        // Waits 100 ms so the TextView has a layout; with maxLines 2 the checked
                        // line index is 1, and any ellipsized characters there mark the text as
                        // too long, e.g. a description needing four lines sets textexceed and
                        // shows read-more.
                        binding.textview.postDelayed({
                            // Ensure the TextView has been laid out and has its layout
                            val layout = binding.textview.layout
                            // With no layout yet, textexceed keeps whatever value the previous
                            // page left.
                            if (layout != null) {
                                val lastVisibleLine = binding.textview.maxLines - 1
                                Log.e("length of txt", layout.text.length.toString() + "")
                                val ellipsisCount = layout.getEllipsisCount(lastVisibleLine)
                                Log.e(
                                    "TextView",
                                    "$ellipsisCount Text is ellipsized in the last visible line"
                                )
                                if (ellipsisCount > 0) {
                                    textexceed = true
                                    binding.textviewreadmore.setVisibility(View.VISIBLE)
                                    Log.e(
                                        "TextView",
                                        "Text is ellipsized in the last visible line"
                                    )
                                } else {
                                    textexceed = false
                                    binding.textviewreadmore.setVisibility(View.INVISIBLE)
                                    Log.e("TextView", "No ellipsis in the last visible line")
                                }
                            }
                        }, 100)
                    } else {
                        textexceed = false
                        binding.textview.setVisibility(View.GONE)
                        binding.textviewreadmore.setVisibility(View.GONE)
                        binding.textview.setText("")
                    }

                    if (images.isNotEmpty()) binding.statusTitle.setText(images[position].heading)

                    // The buttons and the long-press timer all index images with this value.
                    currentPosition = position
                    DiyaLibFunctionHolder.functionStoryViewdOrderChange?.invoke(
                        storyPosition,
                        position
                    )
                } catch (e: Exception) {
                    println("==imageClickUrl 002 error : " + e.message)
                }
            }
        })

        binding.imageback.setOnClickListener { v -> finish() }

        // Sends the current story with a fixed target string: storyType 1 downloads the image
        // first, 3 shares a link image, and any other type shares plain text. The otherbuttonclick
        // guard ignores repeat taps until onResume clears it.
        binding.imageViewSend.setOnClickListener { v ->
            if (otherbuttonclick) return@setOnClickListener
            otherbuttonclick = true
            pauseStory()
            if (images[currentPosition].storyType == 1) {
                DiyaLibStoryViewUtils().downloadImage(
                    this@DiyaLibStatusStoriesActivity,
                    images[currentPosition].image_url!!,
                    "whatsapp",
                    images[currentPosition].shareContent
                )
            } else if (images[currentPosition].storyType == 3) {
                DiyaLibStoryViewUtils().shareLinkImage(
                    this@DiyaLibStatusStoriesActivity,
                    "whatsapp",
                    images[currentPosition].shareContent
                )
            } else {
                DiyaLibStoryViewUtils().shareSimpleText(
                    this@DiyaLibStatusStoriesActivity,
                    "whatsapp",
                    images[currentPosition].shareContent
                )
            }
        }

        // Same flow as the send button except that the target argument is empty.
        binding.imageViewShare.setOnClickListener { v ->
            if (otherbuttonclick) return@setOnClickListener
            otherbuttonclick = true
            pauseStory()
            if (images[currentPosition].storyType == 1) {
                DiyaLibStoryViewUtils().downloadImage(
                    this@DiyaLibStatusStoriesActivity,
                    images[currentPosition].image_url!!,
                    "",
                    images[currentPosition].shareContent
                )
            } else if (images[currentPosition].storyType == 3) {
                DiyaLibStoryViewUtils().shareLinkImage(
                    this@DiyaLibStatusStoriesActivity,
                    "",
                    images[currentPosition].shareContent
                )
            } else {
                DiyaLibStoryViewUtils().shareSimpleText(
                    this@DiyaLibStatusStoriesActivity,
                    "",
                    images[currentPosition].shareContent
                )
            }
        }
    }

    /**
     * Sets the segment count, a 10 000 ms duration per segment and this activity as touch
     * listener, then builds one fragment per entry. storyType 1 maps to image, 2 to GIF, 3 to text
     * and 4 to video, and any other value falls back to text; the first check's !! throws on a
     * null storyType.
     */
    private fun getImages(context: Context) {
        images = DiyaLibStoriesData.imageArray

        binding.storyStatusView.setStoriesCount(images.size) // <- set stories
        binding.storyStatusView.setStoryDuration(10000L) // <- set a story duration
        binding.storyStatusView.setUserInteractionListener(this) // <- UserInteractionListener
        // No fragment is bound yet at this point, so only the progress view is paused.
        pauseStory()

        val fragmentNames: MutableList<Fragment> = ArrayList()
        for (i in images.indices) {
            if (images[i].storyType!! == 1) {
                fragmentNames.add(
                    DiyaLibStoryViewFragment.newInstance(
                        images[i]
                    )
                )
            } else if (images[i].storyType == 2) {
                fragmentNames.add(
                    DiyaLibStoryViewGifFragment.newInstance(
                        images[i]
                    )
                )
            } else if (images[i].storyType == 3) {
                fragmentNames.add(
                    DiyaLibStoryViewTextFragment.newInstance(
                        images[i]
                    )
                )
            } else if (images[i].storyType == 4) {
                fragmentNames.add(
                    DiyaLibStoryViewVideoFragment.newInstance(
                        images[i]
                    )
                )
            } else {
                fragmentNames.add(
                    DiyaLibStoryViewTextFragment.newInstance(
                        images[i]
                    )
                )
            }
        }

        adapterStoryviewFragment = DiyaLibAdapterStoryViewFragment(this, fragmentNames)
        val pager = binding.viewPager2
        pager.setAdapter(adapterStoryviewFragment)
        // Keeps every page alive; ViewPager2 rejects a limit below 1 other than its default
        // constant, so an empty list makes this throw.
        pager.setOffscreenPageLimit(images.size)
        binding.storyStatusView.pause()

        // Reports page 0 for storyPosition, matching the report onPageSelected makes for later
        // pages.
        DiyaLibFunctionHolder.functionStoryViewdOrderChange?.invoke(storyPosition, 0)
    }

    /**
     * Tells the bound fragment, if any, to continue and then resumes the progress view.
     */
    fun playStory() {
        if (::fragment.isInitialized) {
            fragment.fragmentContact(true)
        }
        binding.storyStatusView.resume()
    }

    /**
     * Tells the bound fragment, if any, to stop and then pauses the progress view.
     */
    fun pauseStory() {
        if (::fragment.isInitialized) {
            fragment.fragmentContact(false)
        }
        binding.storyStatusView.pause()
    }

    // Code is build for PAUSE currently showing story
    // And build for call REVERSE and NEXT story

    override fun onNext() {
        binding.storyStatusView.pause()
        counter += 1
        binding.viewPager2.setCurrentItem(counter, true)
    }

    /**
     * On the first page this returns without pausing or moving.
     */
    override fun onPrev() {
        if (counter - 1 < 0) return

        binding.storyStatusView.pause()
        counter -= 1
        binding.viewPager2.setCurrentItem(counter, true)
    }

    /**
     * Called by the progress view after the last segment.
     */
    override fun onComplete() {
        finish()
    }

    /**
     * Clearing longclick and interrupting stop the timer loop before the progress view is torn
     * down.
     */
    override fun onDestroy() {
        longclick = false
        timerThread?.interrupt()
        binding.storyStatusView.destroy()
        super.onDestroy()
    }

    /**
     * Interrupting ends the thread's sleep; the chrome is shown again with the show animation only
     * if a long press had hidden it, and the bottom panel only if it has content.
     */
    private fun stoptimer() {
        // Interrupting wakes the sleeping thread at once and ends the loop.
        if (timerThread != null) {
            timerThread!!.interrupt()
        }
        if (longclick && ishided) {
            val animation1 = AnimationUtils.loadAnimation(
                this,
                R.anim.diya_lib_top_show
            )
            binding.storyStatusToolbar.setVisibility(View.VISIBLE)
            binding.storyStatusView.setVisibility(View.VISIBLE)
            if (images[currentPosition].description!!.isNotEmpty() || images[currentPosition].buttonText!!.isNotEmpty()) {
                binding.layoutBottom.setVisibility(View.VISIBLE)
                binding.layoutBottom.startAnimation(animation1)
            } else {
                binding.layoutBottom.setVisibility(View.INVISIBLE)
            }
            binding.storyStatusView.startAnimation(animation1)
            binding.storyStatusToolbar.startAnimation(animation1)
        }
        longclick = false
        ishided = false
        Log.e("thread", "stop thread " + elapsedTime)
    }

    /**
     * Starts a new thread for each touch down that posts a UI-thread tick every 100 ms. Ticks give
     * 100, 200, 300 and then 400, the first value above 300, so the chrome hides about 400 ms into
     * a hold, and only once per hold because of ishided.
     */
    private fun createTimer() {
        elapsedTime = 0
        longclick = true
        timerThread = Thread(Runnable {
            while (longclick) {
                try {
                    Thread.sleep(100)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                    break
                }
                runOnUiThread {
                    // stoptimer may have run between the sleep and this posted block, so a cleared
                    // flag means no further counting or hiding.
                    if (!longclick) return@runOnUiThread
                    elapsedTime += 100

                    // Check if the duration is in the desired range
                    if (elapsedTime > 300 && longclick && !ishided) {
                        ishided = true
                        val animation1 = AnimationUtils.loadAnimation(
                            this@DiyaLibStatusStoriesActivity,
                            R.anim.diya_lib_top_hide
                        )
                        binding.storyStatusToolbar.setVisibility(View.INVISIBLE)

                        binding.storyStatusView.setVisibility(View.INVISIBLE)
                        if (images[currentPosition].description!!.isNotEmpty() || images[currentPosition].buttonText!!.isNotEmpty()) {
                            binding.layoutBottom.setVisibility(View.INVISIBLE)
                            binding.layoutBottom.startAnimation(animation1)
                        } else {
                            binding.layoutBottom.setVisibility(View.INVISIBLE)
                        }

                        binding.storyStatusView.startAnimation(animation1)
                        binding.storyStatusToolbar.startAnimation(animation1)

                        Log.e("thread", "start thread ongoing " + elapsedTime)
                    }
                }
            }
        })
        timerThread!!.start()
    }

    override fun onResume() {
        super.onResume()
        // ispaused is set by onPause and by the open-url button. If a share or open-url button
        // caused the pause, playStory also notifies the current fragment. Otherwise only the
        // progress view resumes.
        if (ispaused == 1) {
            ispaused = 0
            if (otherbuttonclick) {
                otherbuttonclick = false
                playStory()
            } else {
                binding.storyStatusView.resume()
            }
        }
    }

    /**
     * Marks the pause so onResume resumes the progress view when the activity returns.
     */
    override fun onPause() {
        super.onPause()
        ispaused = 1
        binding.storyStatusView.pause()
    }

    /**
     * While the description is expanded, a touch neither starts the timer nor pauses.
     */
    override fun viewTouchDown(x: Float, y: Float) {
        if (!textexpand) {
            createTimer()
            binding.storyStatusView.pause()
        }
    }

    /**
     * A hold is elapsedTime above 100, i.e. at least two ticks, and simply resumes. A tap uses
     * quarter-width zones: with screenWidth1 1080 the zone is 270, so x below 270 reverses, x
     * above 810 skips, and anything between resumes.
     */
    override fun viewTouchUp(x: Float, y: Float) {
        if (!textexpand) {
            stoptimer()
            if (elapsedTime > 100L) {
                binding.storyStatusView.resume()
                return
            }
            val current: Float
            /*width 25%*/val width = screenWidth1 * 25 / 100
            current = x
            if (current < width && current < screenWidth1 / 2) {
                binding.storyStatusView.reverse()
            } else if (current > screenWidth1 - width && current > screenWidth1 / 2) {
                binding.storyStatusView.skip()
            } else {
                binding.storyStatusView.resume()
            }
        } else {
            // A touch while the description is expanded collapses it and resumes playback.
            textexpand = false
            playStory()
            binding.textview.setMaxLines(2)
            binding.textviewreadmore.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Lets code holding this activity through DiyaLibStoryControlInterface pause only the progress
     * view, without notifying the fragment.
     */
    override fun storyPause() {
        binding.storyStatusView.pause()
    }

    /**
     * Resumes only the progress view; the fragment is not told.
     */
    override fun storyResume() {
        binding.storyStatusView.resume()
    }

    /**
     * Reports the progress view's own paused state.
     */
    override fun storyIspause(): Boolean {
        return binding.storyStatusView.isPause
    }
}

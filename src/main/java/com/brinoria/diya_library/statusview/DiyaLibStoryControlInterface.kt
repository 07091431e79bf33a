package com.brinoria.diya_library.statusview

/**
 * Implemented by the story activity; its story fragments pass touches and pause/resume requests
 * through it.
 */
interface DiyaLibStoryControlInterface {
    fun viewTouchDown(x: Float, y: Float)
    fun viewTouchUp(x: Float, y: Float)
    fun storyPause()
    fun storyResume()
    fun storyIspause(): Boolean
}

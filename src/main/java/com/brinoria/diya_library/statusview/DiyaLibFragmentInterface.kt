package com.brinoria.diya_library.statusview

/**
 * Implemented by the story fragments; the story activity tells the current one when it becomes
 * the visible story and when playback should stop or go on.
 */
interface DiyaLibFragmentInterface {
    fun fragmentContact(play: Boolean)
    fun fragmentOnstart()
}

package com.brinoria.diya_library.objects

import com.brinoria.diya_library.model.DiyaLibHomePageDynamic

/**
 * The stories of the tapped story item, handed from the home list to the story viewer.
 */
object DiyaLibStoriesData {

    var imageArray: ArrayList<DiyaLibHomePageDynamic.StatusImageUrl> = ArrayList()
}

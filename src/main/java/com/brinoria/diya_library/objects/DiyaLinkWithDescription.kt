package com.brinoria.diya_library.objects

import java.io.File

/**
 * Preview of the link shown in the current text story: its page title, description and the
 * downloaded preview image, which the share action sends.
 */
object DiyaLinkWithDescription {

    var urlTitle: String? = ""
    var urlDescription: String? = ""
    var urlimage: File? = null
}

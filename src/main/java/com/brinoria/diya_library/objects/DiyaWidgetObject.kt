package com.brinoria.diya_library.objects

import com.google.android.material.floatingactionbutton.FloatingActionButton

/**
 * The home page's scroll-to-top button, set by the home activity and shown or hidden by the home
 * fragment as its list scrolls. widgetIdScrolled tells whether the button is shown.
 */
object DiyaWidgetObject {

    var widgetId: FloatingActionButton? = null
    var widgetIdScrolled: Boolean = false
}

package com.brinoria.diya_library.autoimageslider.IndicatorView.animation.type;

/**
 * How the page indicator moves from one dot to the next. The order is the value of the
 * piv_animationType attr.
 */
public enum IndicatorAnimationType {
    NONE, COLOR, SCALE, WORM, SLIDE, FILL, THIN_WORM
}

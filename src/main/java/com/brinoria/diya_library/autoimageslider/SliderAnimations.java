package com.brinoria.diya_library.autoimageslider;

/**
 * Page change animations of SliderView: the plain slide, or one of the Transformations.
 */
public enum SliderAnimations {
    SIMPLETRANSFORMATION,
    VERTICALSHUTTRANSFORMATION,
    ZOOMOUTTRANSFORMATION
}

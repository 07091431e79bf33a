/*
 * Keeps process-wide cart and wishlist counters, both starting at zero, readable and writable
 * anywhere.
 */
package com.brinoria.diya_library.objects

object DiyaLibCountValues {

    var cartCount: Int = 0;
    var wishlistCount: Int = 0;
}

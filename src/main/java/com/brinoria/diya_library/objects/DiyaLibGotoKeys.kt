/*
 * Holds one shared, mutable string key, empty until some caller assigns it.
 */
package com.brinoria.diya_library.objects

object DiyaLibGotoKeys {

    var keyFrom: String = "";

}

/*
 * Holds three process-wide mutable strings, each starting empty and shared by all callers.
 */
package com.brinoria.diya_library.objects

object DiyaLibCampaign {

    var c = "";
    var s = "";
    var m = "";

}

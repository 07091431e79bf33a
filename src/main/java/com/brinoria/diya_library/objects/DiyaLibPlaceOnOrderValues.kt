/*
 * Collects order values in one shared object so one screen can set them and another can read them.
 */
package com.brinoria.diya_library.objects

import com.brinoria.diya_library.model.DiyaLibGetProductList

object DiyaLibPlaceOnOrderValues {

    var productList: ArrayList<DiyaLibGetProductList> = ArrayList();
    /**
     * These lists are typed as read-only List, so they can be replaced but not changed through
     * this reference.
     */
    var productIdList: List<String> = arrayListOf<String>();
    var cartIdList: List<String> = arrayListOf<String>();
    var itemquantityList: List<String> = arrayListOf<String>();
    /**
     * Amounts and counts are stored as strings, so consumers must parse them.
     */
    var itemWeight = "";
    var totalItem = "";
    var totalquantity = "";
    var totalAmount = "";
    var deliveryMobile = "";
    var codAmount = "";
    var totalActualAmount = "";
    var discountAmount = "";


}

/*
 * Plain holder pairing a RecyclerView.ViewHolder and a type string with a product list; not
 * Gson-mapped.
 */
package com.brinoria.diya_library.model

import androidx.recyclerview.widget.RecyclerView
import java.util.ArrayList

class DiyaLibGetCategoryProduct {
    var holder: RecyclerView.ViewHolder? = null
    var type: String? = ""
    var productsList: ArrayList<DiyaLibGetProductList>? = null
}

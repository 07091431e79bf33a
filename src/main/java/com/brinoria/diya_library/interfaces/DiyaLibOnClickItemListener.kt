/*
 * Callbacks reporting cart quantity changes and item clicks from a list.
 */
package com.brinoria.diya_library.interfaces

interface DiyaLibOnClickItemListener {

    fun onUpdateCartQuantity(position: Int, clickType: String, quantity: String)
    fun onItemClickPosition(proid: Int, title: String, clickType: String)

}

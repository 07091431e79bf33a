package com.brinoria.diya_library.search_dialog.core

/**
 * An item of the search dialog; getTitle is the text shown and searched.
 */
interface Searchable {
    fun getTitle(): String
}

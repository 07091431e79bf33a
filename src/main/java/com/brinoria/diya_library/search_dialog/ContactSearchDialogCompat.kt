/*
 * Typing in the search box runs the text through titleFilter. performFiltering tests every entry
 * of the unchanged items list on the Filter's worker thread. publishResults, back on the main
 * thread, swaps the matches into shownItems and tells ItemAdapter to redraw. shownItems is the
 * only state the filter and the adapter share. items is never modified, which is what lets a tap
 * report the item's place in the full list.
 */
package com.brinoria.diya_library.search_dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brinoria.diya_library.databinding.DiyaLayoutSearchDialogCompatBinding
import com.brinoria.diya_library.search_dialog.core.Searchable

/**
 * A dialog that lists items by title, narrows them as the user types, and hands the tapped item
 * with its position in the full list to onClickListener. A given filter tells which items match
 * the typed text; without one it keeps the items whose title contains it, ignoring case.
 */
class ContactSearchDialogCompat<T : Searchable>(
    context: Context,
    title: String,
    searchHint: String,
    private val filter: ((item: T, query: String) -> Boolean)?,
    private val items: ArrayList<T>,
    private val onClickListener: (dialog: ContactSearchDialogCompat<T>, item: T, position: Int) -> Unit
) : AppCompatDialog(context) {

    private val binding = DiyaLayoutSearchDialogCompatBinding.inflate(LayoutInflater.from(context))
    /**
     * Starts as a copy of every item, so the whole list shows before anything is typed.
     */
    private val shownItems = ArrayList<T>(items)
    private val adapter = ItemAdapter()

    private val titleFilter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            // A null constraint counts as empty. With the default test an empty query keeps every
            // item, since any title contains the empty string. Example: " ann " becomes "ann" and
            // keeps "Joanna".
            val query = constraint?.toString()?.trim() ?: ""
            val found = items.filter { filter?.invoke(it, query) ?: it.getTitle().contains(query, true) }
            return FilterResults().apply {
                values = found
                count = found.size
            }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            shownItems.clear()
            // When the results hold no list, the full item list is shown again.
            shownItems.addAll(results?.values as? List<T> ?: items)
            adapter.notifyDataSetChanged()
        }
    }

    init {
        setContentView(binding.root)
        binding.txtTitle.text = title
        binding.txtSearch.hint = searchHint
        binding.progress.visibility = View.GONE
        binding.rvItems.layoutManager = LinearLayoutManager(context)
        binding.rvItems.adapter = adapter
        binding.dummyBackground.setOnClickListener { dismiss() }
        binding.txtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Each change starts a new asynchronous filtering, and Filter drops requests that
                // have not run yet.
                titleFilter.filter(s?.toString() ?: "")
            }
        })
    }

    override fun onStart() {
        super.onStart()
        // Runs on start, once the window exists, so the dialog covers the whole screen.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    private inner class ItemAdapter : RecyclerView.Adapter<ItemAdapter.Holder>() {
        inner class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val view = LayoutInflater.from(parent.context)
                .inflate(android.R.layout.simple_list_item_1, parent, false)
            return Holder(view.findViewById(android.R.id.text1))
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = shownItems[position]
            holder.text.text = item.getTitle()
            holder.text.setOnClickListener {
                // The position comes from items, not shownItems: with [A, B, C] narrowed to [C],
                // tapping C reports 2. indexOf gives the first equal item, so among duplicates the
                // first one's index is reported.
                onClickListener(this@ContactSearchDialogCompat, item, items.indexOf(item))
            }
        }

        override fun getItemCount(): Int = shownItems.size
    }
}

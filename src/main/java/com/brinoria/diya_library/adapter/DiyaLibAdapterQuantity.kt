/*
 * Shows a list of quantity strings in a RecyclerView, one row per string, using a view-binding
 * layout. Every row except the last also shows a dot image.
 */
package com.brinoria.diya_library.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brinoria.diya_library.databinding.DiyaLibLayoutSpinnerQuantityItemBinding

class DiyaLibAdapterQuantity(
    val context: Context,
    val data: ArrayList<String>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewText(DiyaLibLayoutSpinnerQuantityItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is ViewText) {
            val viewHolder: ViewText = holder
            // Only the last position hides the dot. With three items, rows 0 and 1 show a dot and
            // row 2 does not. Visibility is set in both branches because recycled rows keep their
            // old state.
            if (position == data.size - 1) {
                viewHolder.binding.imageDot.visibility = View.GONE
            } else {
                viewHolder.binding.imageDot.visibility = View.VISIBLE
            }
            viewHolder.binding.title.text = data[position]
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Keeps the binding so that onBindViewHolder can reach the dot and title views without calling
     * findViewById.
     */
    inner class ViewText(val binding: DiyaLibLayoutSpinnerQuantityItemBinding) :
        RecyclerView.ViewHolder(binding.root)

}

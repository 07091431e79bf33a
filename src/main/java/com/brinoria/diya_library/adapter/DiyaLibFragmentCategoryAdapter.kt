/*
 * Lists product groups in an outer RecyclerView, where each group row holds its own two-column
 * grid driven by DiyaLibProductRecyclerViewAdapter. Entries whose type is "loading" get a loading
 * row instead. The wishlist, cart and offer-end callbacks and fromWhere pass unchanged to every
 * inner adapter. Each bound group stores its holder on its model, so notifyData can later refresh
 * one product in that group's grid.
 */
package com.brinoria.diya_library.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brinoria.diya_library.databinding.DiyaLibLayoutFragmentProductListBinding
import com.brinoria.diya_library.databinding.DiyaLibLayoutHomePageProductLoadingItemBinding
import com.brinoria.diya_library.model.DiyaLibGetCategoryProduct

import java.util.ArrayList

class DiyaLibFragmentCategoryAdapter(
    private var context: Context, private var productList: ArrayList<DiyaLibGetCategoryProduct>,
    var addtowishlist: (s: String) -> Unit, var addtocart: (s: String, sid: String) -> Unit,
    var fromWhere: String, var offerEnd: (pos: String) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val ITEM = 0
        private const val LOADING = 1
    }

    override fun getItemCount(): Int {
        return productList.size
    }

    /**
     * Only the exact string "loading" selects the loading row; any other type, including null, is
     * treated as a product group.
     */
    override fun getItemViewType(position: Int): Int {
        return if (productList[position].type == "loading")
            LOADING
        else
            ITEM
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ITEM)
            ViewHolderProductList(
                DiyaLibLayoutFragmentProductListBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
        else
            ViewHolderLoading(
                DiyaLibLayoutHomePageProductLoadingItemBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is ViewHolderProductList) {
            // Saving the holder on the model lets notifyData find this group's grid later; a
            // rebind overwrites it with the current holder.
            productList[position].holder = viewHolder

            // A new inner adapter is built on every bind, and productsList must be non-null for
            // item rows, since !! throws on null.
            val productRecyclerViewAdapter =
                DiyaLibProductRecyclerViewAdapter(
                    context,
                    productList[position].productsList!!,
                    addtowishlist,
                    addtocart,
                    fromWhere,
                    offerEnd
                )

            viewHolder.binding.recyclerView.layoutManager =
                GridLayoutManager(viewHolder.binding.recyclerView.context, 2)

            viewHolder.binding.recyclerView.adapter = productRecyclerViewAdapter
            // With nested scrolling off, the outer list does the scrolling and the grid moves with
            // its group row.
            viewHolder.binding.recyclerView.isNestedScrollingEnabled = false
            viewHolder.binding.recyclerView.setHasFixedSize(false)

        } else if (viewHolder is ViewHolderLoading) {
            // The loading row has nothing to bind
        }
    }

    /**
     * Refreshes product childId inside group parentId's grid. The group must already have been
     * bound as a product row, because a missing holder or a loading holder makes the cast throw.
     */
    fun notifyData(parentId: Int, childId: Int) {
        (productList[parentId].holder as ViewHolderProductList).binding.recyclerView.adapter?.notifyItemChanged(
            childId
        )
    }

    inner class ViewHolderProductList(val binding: DiyaLibLayoutFragmentProductListBinding) :
        RecyclerView.ViewHolder(binding.root) {

    }

    inner class ViewHolderLoading(val binding: DiyaLibLayoutHomePageProductLoadingItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}

/*
 * Shows the user's saved addresses as cards and reports taps back to the caller without changing
 * any selection itself. Each row, its radio icon, its delete link and its edit link send the
 * address id plus a fixed action string ("AddressSelect", "AddressDelete" or "AddressEdit") to the
 * DiyaLibUpdateAddress callback. Delete and edit check network availability first and show a toast
 * instead when offline. Changes to isSelect in arrayList only show once rows are bound again.
 */
package com.brinoria.diya_library.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.brinoria.diya_library.R
import com.brinoria.diya_library.databinding.DiyaLibLayoutAddressItemNewBinding
import com.brinoria.diya_library.model.DiyaLibGetAddress
import com.brinoria.diya_library.support.DiyaLibUtils
import com.brinoria.diya_library.support.NET_CHECK

class DiyaLibRecyclerViewAdapterAddress(
    private val context: Context,
    private val arrayList: ArrayList<DiyaLibGetAddress.GetUserAddress>,
    private val onClickItemListener: DiyaLibUpdateAddress
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holder for the one row layout this adapter creates, so every holder reaching
     * onBindViewHolder passes the type check.
     */
    inner class ViewHolderProduct(val binding: DiyaLibLayoutAddressItemNewBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DiyaLibLayoutAddressItemNewBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolderProduct(binding)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    /**
     * Both selection branches set the icon, card colour and delete visibility, because a recycled
     * holder would otherwise keep the look of the row it showed before.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        if (viewHolder is ViewHolderProduct) {
            val binding = viewHolder.binding
            binding.textViewTitle.text = arrayList[position].name.toString()
            binding.textViewAddresss.text = getAddress(arrayList[position])
            // Unselected rows get a white card, an unchecked radio and a visible delete link. The
            // selected row gets the theme colour and hides delete, so it cannot be deleted from
            // here.
            if (!arrayList[position].isSelect) {
                binding.imageViewCheck.setImageResource(R.drawable.diya_icon_radio_uncheck)
                binding.cardview.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white))
                binding.textViewDelete.visibility = View.VISIBLE
            } else {
                binding.imageViewCheck.setImageResource(R.drawable.diya_icon_radio_checked)
                binding.cardview.setCardBackgroundColor(ContextCompat.getColor(context, R.color.app_theme_color))
                binding.textViewDelete.visibility = View.GONE
            }
            // The whole row and the radio icon send the same "AddressSelect" action, so tapping
            // either one asks the caller to select this address.
            viewHolder.itemView.setOnClickListener {
                onClickItemListener.onItemClickPosition(arrayList[position].id.toString(), "AddressSelect")
            }
            binding.imageViewCheck.setOnClickListener {
                onClickItemListener.onItemClickPosition(arrayList[position].id.toString(), "AddressSelect")
            }
            binding.textViewDelete.setOnClickListener {
                // When offline, only a toast appears and the callback is not called, so the caller
                // never sees the delete request.
                if (!DiyaLibUtils.isNetworkAvailable(context)) {
                    DiyaLibUtils.showToastMessage(context, NET_CHECK)
                } else {
                    onClickItemListener.onItemClickPosition(arrayList[position].id.toString(), "AddressDelete")
                }
            }
            binding.textViewEdit.setOnClickListener {
                if (!DiyaLibUtils.isNetworkAvailable(context)) {
                    DiyaLibUtils.showToastMessage(context, NET_CHECK)
                } else {
                    onClickItemListener.onItemClickPosition(arrayList[position].id.toString(), "AddressEdit")
                }
            }
        }
    }

    /**
     * Callback for every row action; id is the address id turned into text and clickType is one of
     * the three action strings used above.
     */
    interface DiyaLibUpdateAddress {
        fun onItemClickPosition(id: String, clickType: String)
    }

    // Builds the multi-line address text; the landmark line is shown only when present
    private fun getAddress(getUserAddress: DiyaLibGetAddress.GetUserAddress): String {
        // Example: doorNo "12", street "Main Rd", city "Salem", district "" gives "12, Main Rd,
        // \nSalem, \n" and then the state name. State has no trailing comma. A null field becomes
        // the text "null" through toString(), and getText keeps it.
        val address = getText(getUserAddress.doorNo.toString()) +
                getText(getUserAddress.street.toString()) +
                "\n" + getText(getUserAddress.city.toString()) +
                getText(getUserAddress.district.toString()) +
                "\n" + getUserAddress.statename.toString() +
                (if (getUserAddress.address.toString().length > 0) "\nLandmark : " + getUserAddress.address.toString() else "") +
                "\nPincode : " + getUserAddress.pincode.toString() +
                "\nMobile Number : " + getUserAddress.mobile
        return address
    }

    /**
     * Adds the ", " separator only to non-empty text, so a blank part leaves no stray comma.
     */
    private fun getText(text: String): String {
        return if (text.length > 0) {
            "$text, "
        } else {
            ""
        }
    }
}

/*
 * Binds a list of products to RecyclerView cards that show price, discount, stock state, a
 * favourite icon, an image and an optional offer countdown. Card actions are passed back to the
 * owner through the constructor callbacks. addtowishlist receives the product id. addtocart
 * receives the id plus a tag naming the button and cart state. offerEnd is called when a countdown
 * expires. Each view holder keeps its own CountDownTimer, which is cancelled on rebind and on
 * recycling. Out-of-stock cards turn Buy Now into Notify Me, which posts a SaveNotify request,
 * first asking for a mobile number when the user is not logged in.
 */
package com.brinoria.diya_library.adapter

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.google.gson.Gson
import com.brinoria.diya_library.R
import com.brinoria.diya_library.activity.DiyaLibMergeProductFullViewNew
import com.brinoria.diya_library.activity.DiyaLibProductFullViewNew
import com.brinoria.diya_library.databinding.DiyaLibLayoutCategoryPageProductItemBinding
import com.brinoria.diya_library.databinding.DiyaLibLayoutDialogNotifysaveAlartBinding
import com.brinoria.diya_library.model.DiyaLibGetProductList
import com.brinoria.diya_library.model.DiyaLibNotifySave
import com.brinoria.diya_library.mvvm.DiyaLibRetrofitInstance
import com.brinoria.diya_library.mvvm.DiyaLibRetrofitInterface
import com.brinoria.diya_library.support.DiyaLibUtils
import com.brinoria.diya_library.support.DiyaLibUtils.isNetworkAvailable
import com.brinoria.diya_library.support.DiyaLibUtils.showToastMessage
import com.brinoria.diya_library.support.messageLoading
import com.brinoria.diya_library.support.NET_CHECK
import com.brinoria.diya_library.support.RESPONSE_MSG
import com.brinoria.diya_library.support.getAndroidId
import com.brinoria.diya_library.support.getVersionCode
import com.brinoria.diya_library.support.getVersionCodeLibrary
import com.brinoria.diya_library.support.getVersionName
import com.brinoria.diya_library.support.getUserFromApp
import com.brinoria.diya_library.support.getUserId
import com.brinoria.diya_library.support.getUserLanguage
import com.brinoria.diya_library.support.getUserLoginStatus
import com.brinoria.diya_library.support.getUserMobile
import com.brinoria.diya_library.support.getDiyaBaseUrl
import com.brinoria.diya_library.support.loadingProgress
import com.brinoria.diya_library.support.isloadingInit
import com.brinoria.diya_library.support.loadingDialog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * productList is read on every bind and also written: an expiring timer sets a product's
 * offerbadge to 0. fromWhere equal to "Fav" swaps the favourite icon for a delete icon. context is
 * used for Glide, intents, toasts, dialogs and the user and device values sent with requests.
 */
class DiyaLibProductRecyclerViewAdapter constructor(
    private val context: Context,
    private val productList: ArrayList<DiyaLibGetProductList>,
    var addtowishlist: (String) -> Unit,
    var addtocart: (String, String) -> Unit,
    var fromWhere: String,
    var offerEnd: (String) -> Unit

) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * getItemViewType is not overridden here, so viewType is ignored and every row inflates the
     * same category item binding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolderProduct(
            DiyaLibLayoutCategoryPageProductItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return productList.size
    }

    /**
     * Cancelling here keeps a timer from a product that scrolled away from ticking into a binding
     * that is reused for another product.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is ViewHolderProduct) {
            holder.countDownTimer?.cancel()
            holder.countDownTimer = null
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (viewHolder) {
            is ViewHolderProduct -> {
                val binding = viewHolder.binding

                // offer_end_time_millis is passed directly as the timer's remaining duration, not
                // read as a clock time. A value of zero or less hides the timer row.
                if(productList[viewHolder.bindingAdapterPosition].offer_end_time_millis > 0){
                    binding.timerlayout.visibility =  View.VISIBLE
                    // A holder can be rebound while its old timer still runs, so that timer is
                    // cancelled before a new one replaces it.
                    viewHolder.countDownTimer?.cancel()
                    // Counts down to the offer end; when it expires the badge is cleared and the caller is told
                    viewHolder.countDownTimer = object : CountDownTimer(productList[viewHolder.bindingAdapterPosition].offer_end_time_millis, 1000) {
                        override fun onTick(millisUntilFinished: Long) {
                            val countdownText = DiyaLibUtils.formatTime(millisUntilFinished)
                            // The formatted text is split on colons. Four or more parts are read
                            // as days, hours, minutes and seconds, for example "01:02:03:04".
                            // Otherwise the parts are read as hours, minutes and seconds with days
                            // shown as "00", so "05:06:07" shows 00 days and 05 hours.
                            val list = countdownText.split(":")
                            if(list.size >3){
                                binding.tvDays.text = list[0]
                                binding.tvHours.text = list[1]
                                binding.tvMinutes.text = list[2]
                                binding.tvSeconds.text = list[3]
                            }else{
                                binding.tvDays.text = "00"
                                binding.tvHours.text = list[0]
                                binding.tvMinutes.text = list[1]
                                binding.tvSeconds.text = list[2]
                            }
                        }
                        override fun onFinish() {
                            binding.tvDays.text = "00"
                            binding.tvHours.text = "00"
                            binding.tvMinutes.text = "00"
                            binding.tvSeconds.text = "00"
                            // The position is read again at finish time because the list may have
                            // shifted while the timer ran. NO_POSITION means the holder is no
                            // longer bound, so the list and the callback are left alone.
                            val pos = viewHolder.bindingAdapterPosition
                            if (pos == RecyclerView.NO_POSITION) return
                            // Clearing the badge in the shared list means later binds hide the
                            // badge icon, and a card tap opens the merge full view instead of the
                            // offer view.
                            productList[pos].offerbadge = 0
                            offerEnd(productList[pos].id!!)
                        }
                    }.start()
                }else{
                    viewHolder.countDownTimer?.cancel()
                    viewHolder.countDownTimer = null
                    binding.timerlayout.visibility =  View.GONE
                }

                binding.title.text = productList[position].titles
                // The prefixes are the rupee sign and a down arrow. totalAmt "499" gives "₹ 499",
                // and discount "20" gives "↓ 20% Offer". The original price is struck through by
                // rendering a strike tag as HTML.
                binding.textViewTotalAmount.text = "\u20B9 "+productList[position].totalAmt
                binding.textViewDiscountPercent.text = "\u2193 "+productList[position].discount+"% Offer"
                binding.textViewDiscountAmount.text =  HtmlCompat.fromHtml("<strike> ₹" + productList[position].price + "</strike>", HtmlCompat.FROM_HTML_MODE_LEGACY)

                // A favourite on the "Fav" screen shows a delete icon with 5px padding, and
                // elsewhere shows the unfav icon. Any isFav value other than "1" shows the fav
                // icon.
                if (productList[position].isFav == "1") {
                    if(fromWhere=="Fav"){
                        binding.imageViewFav.setImageResource(R.drawable.diya_icon_delete)
                        binding.imageViewFav.setPadding(5,5,5,5)
                    }else {
                        binding.imageViewFav.setImageResource(R.drawable.diya_icon_unfav)
                    }
                } else {
                    binding.imageViewFav.setImageResource(R.drawable.diya_icon_fav)
                }


                // Offline taps only show the NET_CHECK toast. Online, the owner is told through
                // addtowishlist and a track record is sent. That record marks add_to_wishlist "1"
                // on page "CategoryList", uses the title as click_from and leaves the other action
                // fields blank.
                binding.imageViewFav.setOnClickListener {


                    if (isNetworkAvailable(context)) {
                        addtowishlist(productList[position].id.toString())

                        val paramTrack = HashMap<String, String>()
                        paramTrack["action"] = "track_record"
                        paramTrack["click_link"] = ""
                        paramTrack["category"] = ""
                        paramTrack["product_name"] = ""
                        paramTrack["category_id"] = ""
                        paramTrack["product_id"] = ""
                        paramTrack["template_id"] = ""
                        paramTrack["single_view"] = ""
                        paramTrack["add_to_cart"] = ""
                        paramTrack["add_to_wishlist"] = "1"
                        paramTrack["remove_to_cart"] = ""
                        paramTrack["remove_to_wishlist"] = ""
                        paramTrack["search_text"] = ""
                        paramTrack["click_from"] = productList[position].titles.toString()
                        paramTrack["page_name"] = "CategoryList"
                        paramTrack["dateview"] = ""
                        paramTrack["userId"] = getUserId(context)
                        paramTrack["lang_id"] = getUserLanguage(context)
                        paramTrack["from_app"] = getUserFromApp(context).toString()
                        paramTrack["android_id"] = getAndroidId(context)
                        paramTrack["version_code_app"] = getVersionCode(context).toString()
                        paramTrack["version_code_lib"] = getVersionCodeLibrary()
                        DiyaLibUtils.sentTrack(context, paramTrack)

                    } else {
                        showToastMessage(context, NET_CHECK)
                    }


                }

                // Stock is parsed to an int and split into three bands. 0 is out of stock: red
                // badge, Add to Cart hidden, grey "Notify Me". Anything below 10 is orange, so "3"
                // shows "Only 3 left". 10 or more is green "In Stock". The labels are set in every
                // branch because holders are reused.
                if (productList[position].stock!!.toInt() == 0) {
                    binding.textViewInStock.setBackgroundResource(R.drawable.diya_lib_bg_shape_rectangle_red)
                    binding.textViewAddToCart.visibility = View.GONE
                    binding.textViewBuyNow.visibility = View.VISIBLE
                    binding.textViewBuyNow.setBackgroundResource(R.drawable.diya_lib_bg_shape_rectangle_grey)
                    binding.textViewBuyNow.text = "Notify Me"
                    binding.textViewInStock.text = "Out of Stock"
                } else if (productList[position].stock!!.toInt() < 10) {
                    binding.textViewInStock.setBackgroundResource(R.drawable.diya_lib_bg_shape_rectangle_orange)
                    binding.textViewAddToCart.visibility = View.VISIBLE
                    binding.textViewBuyNow.visibility = View.VISIBLE
                    binding.textViewBuyNow.setBackgroundResource(R.drawable.diya_lib_bg_shape_rectangle_orange)
                    binding.textViewBuyNow.text = "Buy Now"
                    binding.textViewInStock.text = "Only " + productList[position].stock + " left"
                } else {
                    binding.textViewInStock.setBackgroundResource(R.drawable.diya_lib_bg_shape_rectangle_green)
                    binding.textViewAddToCart.visibility = View.VISIBLE
                    binding.textViewBuyNow.visibility = View.VISIBLE
                    binding.textViewBuyNow.setBackgroundResource(R.drawable.diya_lib_bg_shape_rectangle_orange)
                    binding.textViewBuyNow.text = "Buy Now"
                    binding.textViewInStock.text = "In Stock"
                }


                // The tag tells the owner the cart state: "cartbutton" when isCart is "0", and
                // "addedtocart" for any other value.
                binding.textViewAddToCart.setOnClickListener {

                    if (isNetworkAvailable(context)) {
                        if (productList[position].isCart == "0") {
                            addtocart(productList[position].id.toString(), "cartbutton")

                        } else {
                            addtocart(productList[position].id.toString(), "addedtocart")
                        }
                    } else {
                        showToastMessage(context, NET_CHECK)



                    }

                }


                // For stock 0 this button acts as Notify Me. An empty login status opens the
                // mobile-number dialog, and otherwise the stored mobile and user id are saved
                // directly. In stock, it calls addtocart with "buynow" when isCart is "0" and with
                // "addedbuynow" otherwise.
                binding.textViewBuyNow.setOnClickListener {

                    if (isNetworkAvailable(context)) {
                        if (productList[position].stock!!.toInt() == 0) {

                            if(getUserLoginStatus(context) == ""){
                                if (isNetworkAvailable(context)) {
                                    showWarningDialog(productList[position].id.toString())
                                } else {
                                    showToastMessage(context, NET_CHECK)
                                }
                            }else{
                                notifySave(
                                    productList[position].id.toString(),
                                    getUserMobile(context),
                                    getUserId(context)
                                )
                            }
                        } else {
                            if (productList[position].isCart == "0") {
                                addtocart(productList[position].id.toString(), "buynow")


                            } else {
                                addtocart(productList[position].id.toString(), "addedbuynow")

                            }
                        }
                    } else {
                        showToastMessage(context, NET_CHECK)

                    }
                }

                // The label changes only for `isCart` "1". Other values restore the layout's label.
                if (productList[position].isCart == "1") {
                    binding.textViewAddToCart.text = "Go to Cart"
                } else {
                    binding.textViewAddToCart.text = viewHolder.defaultCartLabel
                }
                // INVISIBLE rather than GONE keeps the badge's space, so the card layout does not
                // shift when an offer ends.
                if (productList[position].offerbadge == 1) {
                    binding.badgeIcon.visibility = View.VISIBLE

                } else {
                    binding.badgeIcon.visibility = View.INVISIBLE
                }
                // Loads the first image's src with a 60-second timeout. Both listener methods
                // return false, so Glide still sets the image or the failure drawable itself.
                Glide.with(context)
                    .setDefaultRequestOptions(RequestOptions().timeout(60000))
                    .load(productList[position].images!![0]!!.src)
                    .skipMemoryCache(false)
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            return false
                        }
                    })
                    .into(binding.imageView)

                // An offer product (offerbadge 1) opens DiyaLibProductFullViewNew, and any other
                // opens DiyaLibMergeProductFullViewNew. Both get the same extras, with "%20" in
                // the URL turned back into spaces, so "a%20b" becomes "a b".
                viewHolder.itemView.setOnClickListener {
                    if (isNetworkAvailable(context)) {

                        if(productList[position].offerbadge == 1){

                            val intent = Intent(
                                context,
                                DiyaLibProductFullViewNew::class.java
                            )
                            intent.putExtra("activity_from", "wishlist")
                            intent.putExtra("product_id", productList[position].id)
                            intent.putExtra("product_url", productList[position].productUrl!!.replace("%20", " "))
                            context.startActivity(intent)

                        }else{
                            val intent = Intent(
                                context,
                                DiyaLibMergeProductFullViewNew::class.java
                            )
                            intent.putExtra("activity_from", "wishlist")
                            intent.putExtra("product_id", productList[position].id)
                            intent.putExtra("product_url", productList[position].productUrl!!.replace("%20", " "))
                            context.startActivity(intent)
                        }

                    } else {
                        showToastMessage(context, NET_CHECK)
                    }
                }


            }
        }
    }

    /**
     * Holds the timer so the adapter can cancel it across rebinds and recycling. defaultCartLabel
     * is captured from the freshly inflated layout before any bind changes it, which lets a rebind
     * with isCart other than "1" restore the original label.
     */
    inner class ViewHolderProduct(val binding: DiyaLibLayoutCategoryPageProductItemBinding) : RecyclerView.ViewHolder(binding.root){
        var countDownTimer: CountDownTimer? = null
        val defaultCartLabel: CharSequence = binding.textViewAddToCart.text
    }

    /**
     * Collects a mobile number from a user who is not logged in. The dialog can be closed by back
     * or by an outside touch. A number shorter than 10 characters, such as "98765", only shows a
     * toast and keeps the dialog open. Otherwise the request is saved with an empty user id and
     * the dialog closes.
     */
    private fun showWarningDialog(productid : String) {
        val dialogOne = Dialog(context, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth)
        val binding = DiyaLibLayoutDialogNotifysaveAlartBinding.inflate(LayoutInflater.from(context))
        dialogOne.setContentView(binding.root)
        dialogOne.setCancelable(true)
        dialogOne.setCanceledOnTouchOutside(true)

        binding.textViewNotify.setOnClickListener {
            if (isNetworkAvailable(context)) {

                if(binding.editTextMobile.text.toString().length < 10){
                    showToastMessage(context, "Enter valid mobile number")
                }else if(binding.editTextMobile.text.toString().length < 10){
                    showToastMessage(context, "Enter valid mobile number")
                }else{
                    notifySave(productid, binding.editTextMobile.text.toString(), "")
                    dialogOne.dismiss()
                }
            } else {
                showToastMessage(context, NET_CHECK)
            }
        }
        binding.textViewCancel.setOnClickListener {
            dialogOne.dismiss()
        }
        dialogOne.show()
    }

    /**
     * Shows a non-cancelable progress dialog, then posts a SaveNotify form with mobile, userId,
     * lang_id and pro_id. Device and app values go as separate call arguments. The result arrives
     * asynchronously and only produces a toast. This method does not change productList.
     */
    private fun notifySave(productid : String, mobile:String, userid: String) {
        if (isNetworkAvailable(context)) {
            val build = loadingProgress(context, messageLoading, false)
            build.show()
            val params = HashMap<String, String>()
            params["action"] = "SaveNotify"
            params["mobile"] = mobile
            params["userId"] = userid
            params["lang_id"] = getUserLanguage(context)
            params["pro_id"] = productid
            // Request parameters and the response body are printed to standard output for
            // debugging.
            println("---retrofit input : $params")
            val retorfitHelper = DiyaLibRetrofitInstance.getRetrofitInstance(getDiyaBaseUrl())
            retorfitHelper!!.create(DiyaLibRetrofitInterface::class.java).getNotifySave(
                getAndroidId(context),
                getVersionCode(context).toString(),
                getVersionName(context),
                getUserFromApp(context),
                getUserLanguage(context),
                params
            ).enqueue(object : Callback<DiyaLibNotifySave?> {
                override fun onResponse(
                    call: Call<DiyaLibNotifySave?>,
                    response: Response<DiyaLibNotifySave?>
                ) {
                    println("---retrofit output : " + Gson().toJson(response.body()))
                    // isSuccessful already covers the 2xx range, and the code check narrows it to
                    // exactly 200, so a 201 shows RESPONSE_MSG. A 200 whose status is not
                    // "success" shows no toast.
                    if (response.code() == 200 && response.isSuccessful) {
                        val favoritelist = response.body()!!
                        if (favoritelist.status == "success") {
                            showToastMessage(context, "We will notify you, once the product is available")
                        }
                    } else {
                        showToastMessage(context, RESPONSE_MSG)
                    }
                    // The callbacks close the shared loadingDialog, not the local build value.
                    // They guard with isloadingInit and isShowing so that an uninitialised or
                    // closed dialog is left alone.
                    if (isloadingInit(context)){
                        if(loadingDialog.isShowing){
                            loadingDialog.dismiss()
                        }
                    }
                }

                override fun onFailure(call: Call<DiyaLibNotifySave?>, t: Throwable) {
                    println("---retrofit error : " + t.message)
                    // The failed call is cancelled and the loading dialog is closed before the
                    // generic error toast is shown.
                    call.cancel()
                    if (isloadingInit(context)){
                        if(loadingDialog.isShowing){
                            loadingDialog.dismiss()
                        }
                    }
                    showToastMessage(context, RESPONSE_MSG)
                }
            })
        } else {
            showToastMessage(context, NET_CHECK)
        }
    }

}

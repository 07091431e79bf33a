/*
 * Shows the products of a shopping cart in a RecyclerView and lets the user change each row's
 * quantity, open the product or remove it. Each row shows title, prices, stock, cash-on-delivery
 * status, an image and, when an offer is running, a countdown. Tapping a quantity opens a popup
 * list; a tap there is caught by RecyclerItemClickListener, which calls updateQuantity to send an
 * UpdateCart request through Retrofit. On success, the new quantity goes to onClickItemListener
 * and to every callback set in DiyaLibFunctionHolder. Each view holder keeps its own
 * CountDownTimer; when it ends, it clears the product's offer badge and passes the product id to
 * offerEnd.
 */
package com.brinoria.diya_library.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.CountDownTimer
import android.view.GestureDetector
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.widget.PopupWindowCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.google.gson.Gson
import com.brinoria.diya_library.R
import com.brinoria.diya_library.activity.DiyaLibProductFullViewNew
import com.brinoria.diya_library.databinding.DiyaLibLayoutCartProductItemNewBinding
import com.brinoria.diya_library.interfaces.DiyaLibOnClickItemListener
import com.brinoria.diya_library.model.DiyaLibGetProductList
import com.brinoria.diya_library.model.DiyaLibGetStatus
import com.brinoria.diya_library.mvvm.DiyaLibRetrofitInstance
import com.brinoria.diya_library.mvvm.DiyaLibRetrofitInterface
import com.brinoria.diya_library.objects.DiyaLibFunctionHolder
import com.brinoria.diya_library.support.NET_CHECK
import com.brinoria.diya_library.support.RESPONSE_MSG
import com.brinoria.diya_library.support.messageLoading
import com.brinoria.diya_library.support.diyaBaseUrl
import com.brinoria.diya_library.support.getAndroidId
import com.brinoria.diya_library.support.getVersionCode
import com.brinoria.diya_library.support.getVersionName
import com.brinoria.diya_library.support.getUserFromApp
import com.brinoria.diya_library.support.getUserId
import com.brinoria.diya_library.support.getUserLanguage
import com.brinoria.diya_library.support.getUserMobile
import com.brinoria.diya_library.support.isloadingInit
import com.brinoria.diya_library.support.loadingDialog
import com.brinoria.diya_library.support.loadingProgress
import com.brinoria.diya_library.support.DiyaLibUtils

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Reads productList directly for every bind, so the owner must notify the adapter after changing
 * the list. onClickItemListener receives remove and quantity-update events; offerEnd receives a
 * product id as a string when that row's offer countdown ends.
 */
class DiyaLibRecyclerViewAdapterCart(
    private val context: Context,
    internal val productList: ArrayList<DiyaLibGetProductList>,
    private val onClickItemListener: DiyaLibOnClickItemListener,
    private val offerEnd: (String) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * There is one row type, so viewType is ignored. The layout is inflated with attachToParent
     * false because RecyclerView adds the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            DiyaLibLayoutCartProductItemNewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return ViewHolderProduct(binding)
    }

    override fun getItemCount(): Int {
        return productList.size
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only creates ViewHolderProduct, so this check passes for every row.
        if (viewHolder is ViewHolderProduct) {
            viewHolder.binding.apply {
                // The timer code indexes productList by bindingAdapterPosition; the rest of the
                // bind uses the position argument.
                val pos = viewHolder.bindingAdapterPosition
                // The value is the remaining time given to CountDownTimer, not a clock time: 90000
                // counts down 90 seconds, ticking once per second.
                if (productList[pos].offer_end_time_millis > 0) {
                    timerlayout.visibility = View.VISIBLE
                    // Holders are reused, so the previous product's timer is cancelled first;
                    // otherwise two timers would write to the same text views.
                    viewHolder.countDownTimer?.cancel()
                    viewHolder.countDownTimer =
                        object : CountDownTimer(
                            productList[pos].offer_end_time_millis,
                            1000
                        ) {
                            // The product this row showed when the timer started; by the end the
                            // row may be detached or show another product.
                            private val product = productList[pos]

                            override fun onTick(millisUntilFinished: Long) {
                                // The formatted time is split on ":". With four or more parts, the
                                // first is days; with fewer, days shows "00". For example,
                                // "01:02:03:04" fills days through seconds, while "02:03:04" gives
                                // 00 days, 02 hours, 03 minutes and 04 seconds.
                                val time = DiyaLibUtils.formatTime(millisUntilFinished).split(":")
                                if (time.size > 3) {
                                    tvDays.text = time[0]
                                    tvHours.text = time[1]
                                    tvMinutes.text = time[2]
                                    tvSeconds.text = time[3]
                                } else {
                                    tvDays.text = "00"
                                    tvHours.text = time[0]
                                    tvMinutes.text = time[1]
                                    tvSeconds.text = time[2]
                                }
                            }

                            // Sets all four fields to "00" so the row never keeps the last tick's
                            // value.
                            override fun onFinish() {
                                tvDays.text = "00"
                                tvHours.text = "00"
                                tvMinutes.text = "00"
                                tvSeconds.text = "00"
                                // The badge flag is cleared in the model, and the product id goes
                                // to offerEnd as a string.
                                product.offerbadge = 0
                                // The id is converted with toString, so a null id reaches offerEnd
                                // as the text "null".
                                offerEnd.invoke(product.id.toString())
                            }
                        }
                    viewHolder.countDownTimer?.start()
                } else {
                    // With no offer, the row hides the timer and stops any timer left from the
                    // product this holder showed before.
                    timerlayout.visibility = View.GONE
                    viewHolder.countDownTimer?.cancel()
                }
                title.text = productList[position].titles
                // The amounts are joined as they are stored, with no number formatting, so "499"
                // shows as ₹499.
                textViewTotalAmount.text = "₹" + productList[position].totalAmt
                estimatedelivery.text = productList[position].delivery
                // The original price is wrapped in a strike tag and parsed as HTML, which draws it
                // crossed out.
                textViewDiscountAmount.text = HtmlCompat.fromHtml(
                    "<strike> ₹" + productList[position].price + "</strike>",
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )

                // stock is parsed with toInt on each check. 0 shows "Out of Stock" in red; 1 to 10
                // shows, for example, "Only 7 Left" in red; above 10 shows stocktext in green. A
                // negative value falls into the red "Only … Left" case. A null or non-numeric
                // stock throws.
                if (productList[position].stock!!.toInt() == 0) {
                    textViewInStock.text = "Out of Stock"
                    textViewInStock.setTextColor(ContextCompat.getColor(context, R.color.diyared))
                } else if (productList[position].stock!!.toInt() <= 10) {
                    textViewInStock.text = "Only " + productList[position].stock!! + " Left"
                    textViewInStock.setTextColor(ContextCompat.getColor(context, R.color.diyared))
                } else {
                    textViewInStock.text = productList[position].stocktext
                    textViewInStock.setTextColor(ContextCompat.getColor(context, R.color.diyagreen))
                }

                // Out-of-stock rows hide the quantity controls and the COD text. Holders are
                // reused, so the else branch must make them visible again.
                if (productList[position].stock!!.toInt() == 0) {
                    quantityheader.visibility = View.GONE
                    layoutQuantity.visibility = View.GONE
                    textViewCod.visibility = View.GONE
                } else {
                    quantityheader.visibility = View.VISIBLE
                    layoutQuantity.visibility = View.VISIBLE
                    textViewQuantity.text = productList[position].qty

                    // Checks the network before opening the picker, because picking a new value
                    // sends a request at once.
                    quntylay.setOnClickListener {
                        if (DiyaLibUtils.isNetworkAvailable(context)) {
                            val productQuantitylist = ArrayList<String>()
                            // At most 10 units can be picked at once. Choices run from "1" to
                            // stock. For example, stock 4 gives ["1","2","3","4"].
                            for (i in 0 until minOf(productList[position].stock!!.toInt(), 10)) {
                                productQuantitylist.add((i + 1).toString())
                            }
                            showQuantity(
                                context,
                                textViewQuantity,
                                productQuantitylist,
                                productList[position]
                            )
                        } else {
                            DiyaLibUtils.showToastMessage(context, NET_CHECK)
                        }
                    }
                    // Only an isCod of 1 counts as available. Both branches set the view visible
                    // again because the out-of-stock case hides it.
                    if (productList[position].isCod!!.toInt() == 1) {
                        textViewCod.text = "COD Available"
                        textViewCod.visibility = View.VISIBLE
                    } else {
                        textViewCod.text = "COD Not Available"
                        textViewCod.visibility = View.VISIBLE
                    }
                }
                // INVISIBLE rather than GONE keeps the badge's space, so rows keep the same layout
                // with or without an offer.
                if (productList[position].offerbadge == 1) {
                    badgeIcon.visibility = View.VISIBLE
                } else {
                    badgeIcon.visibility = View.INVISIBLE
                }
                // Loads the first image's src with a 60-second timeout. A null or empty images
                // list throws here. Both listener methods return false, so Glide still handles
                // failure and display itself.
                Glide.with(context)
                    .setDefaultRequestOptions(RequestOptions().timeout(60000))
                    .load(productList[position].images!![0]!!.src)
                    .skipMemoryCache(false).listener(object : RequestListener<Drawable> {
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
                    }).into(imageView)
                // Tapping the row opens DiyaLibProductFullViewNew. It passes "mycart" as the
                // source, the product id, and the product URL with each "%20" turned back into a
                // space.
                viewHolder.itemView.setOnClickListener {
                    if (DiyaLibUtils.isNetworkAvailable(context)) {
                        val intent = Intent(context, DiyaLibProductFullViewNew::class.java)
                        intent.putExtra("activity_from", "mycart")
                        intent.putExtra("product_id", productList[position].id)
                        intent.putExtra(
                            "product_url",
                            productList[position].productUrl!!.replace("%20", " ")
                        )
                        context.startActivity(intent)
                    } else {
                        DiyaLibUtils.showToastMessage(context, NET_CHECK)
                    }
                }
                // The row does not remove anything itself. It passes the id as an Int, the title
                // and the label "Remove" to the listener, which does the work.
                textViewRemove.setOnClickListener {
                    if (DiyaLibUtils.isNetworkAvailable(context)) {
                        onClickItemListener.onItemClickPosition(
                            productList[position].id!!.toInt(),
                            productList[position].titles.toString(), "Remove"

                        )
                    } else {
                        DiyaLibUtils.showToastMessage(context, NET_CHECK)
                    }
                }
            }
        }
    }


    /**
     * Besides the binding, keeps the countdown timer that belongs to this row so a later bind can
     * cancel it.
     */
    inner class ViewHolderProduct(val binding: DiyaLibLayoutCartProductItemNewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var countDownTimer: CountDownTimer? = null
    }

    /**
     * Shows productQuantitylist as a drop-down under text. Picking a value that differs from the
     * current text calls updateQuantity and writes the value into text. Here productList is the
     * single product being changed, not the cart list.
     */
    private fun showQuantity(
        context: Context,
        text: TextView,
        productQuantitylist: ArrayList<String>,
        productList: DiyaLibGetProductList
    ) {
        // The popup's content view has no parent, so it is inflated with a null root.
        val inflater = context.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE
        ) as LayoutInflater

        // Inflate the pop-up window layout
        val view: View = inflater.inflate(
            R.layout.diya_lib_layout_spinner_quantity_list, null
        )

        // Initialize the pop-up window adapter
        val diyaLibAdapterQuantity =
            DiyaLibAdapterQuantity(context, productQuantitylist)

        // Initialize the linear layout manager
        val linearLayoutManager = LinearLayoutManager(
            context, RecyclerView.VERTICAL, false
        )

        // Initialize the views with their id
        val recyclerView = view.findViewById<RecyclerView>(
            com.brinoria.diya_library.R.id.recyclerViewQuantity
        )!!

        // Set the layout manager with recycler view
        recyclerView.layoutManager = linearLayoutManager

        // Set the adapter to recycler view
        recyclerView.adapter = diyaLibAdapterQuantity

        // Create the pop-up window
        val popup = PopupWindow(
            view, // Pop-up window layout
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            true
        )

        // Set an elevation for the pop-up window
        popup.elevation = 50.0f

        // Finally, show the pop-up window on app
        PopupWindowCompat.showAsDropDown(
            popup,
            text, 0, 0,
            Gravity.CENTER_VERTICAL
        )
        PopupWindowCompat.setWindowLayoutType(
            popup,
            1024
        )

        // The comparison runs on a new thread, and both the update and the view changes are posted
        // back to the UI thread. That post requires context to be an AppCompatActivity; the cast
        // throws otherwise. Both sides are trimmed, so " 3" and "3" count as equal.
        val objItemClick =
            DiyaLibRecyclerViewAdapterCart.RecyclerItemClickListener.OnItemClickListener { v, position ->
                var isChanged = false
                Thread {
                    // Picking the quantity already shown sends no request and only closes the
                    // popup.
                    if (productQuantitylist[position].trim { it <= ' ' } != text.text.toString()
                            .trim()
                    ) {
                        // isChanged is set before the second UI post is queued. Posts run in
                        // order, so the dismiss step sees the new value.
                        isChanged = true

                        (context as AppCompatActivity).runOnUiThread {
                            // The quantity is sent as the trimmed text of the tapped entry, for
                            // example "3".
                            updateQuantity(
                                context,
                                position,
                                productList,
                                productQuantitylist[position].trim { it <= ' ' })
                        }
                    }

                    (context as AppCompatActivity).runOnUiThread {
                        // Checked because the popup may already be closed by the time this post
                        // runs.
                        if (popup.isShowing) popup.dismiss()
                        if (isChanged) {
                            // The text view shows the new quantity right away, before the server
                            // has replied.
                            text.setText(
                                productQuantitylist[position]
                                    .trim { it <= ' ' })
                        }
                    }
                }.start()
            }
        // Taps are detected with an item touch listener on the popup's list rather than with click
        // listeners inside DiyaLibAdapterQuantity.
        recyclerView.addOnItemTouchListener(
            RecyclerItemClickListener(context, recyclerView, objItemClick)
        )
    }

    /**
     * Turns single taps on a RecyclerView child into onItemClick calls with the child view and its
     * adapter position. If mListener is null, no tap is ever consumed.
     */
    class RecyclerItemClickListener(
        context: Context,
        recyclerView: RecyclerView,
        private val mListener: OnItemClickListener?
    ) :
        RecyclerView.OnItemTouchListener {
        /**
         * Declared as a fun interface so callers such as showQuantity can pass a lambda.
         */
        fun interface OnItemClickListener {
            fun onItemClick(view: View?, position: Int)
        }

        /**
         * onSingleTapUp returning true makes onTouchEvent report true only for the up event of a
         * single tap. Down, move and scroll events return false and pass through, so the list can
         * still scroll.
         */
        private val mGestureDetector = GestureDetector(
            context,
            object : GestureDetector.SimpleOnGestureListener() {
                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    return true
                }
            })

        /**
         * The touched child is found by coordinates. The reported position can be
         * RecyclerView.NO_POSITION (-1) if the child's adapter position is not yet known.
         * Returning true consumes the tap.
         */
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            val childView = rv.findChildViewUnder(e.x, e.y)
            if (childView != null && mListener != null && mGestureDetector.onTouchEvent(e)) {
                mListener.onItemClick(childView, rv.getChildAdapterPosition(childView))
                return true
            }
            return false
        }

        /**
         * Left empty because events are only intercepted to report taps, never handled further.
         */
        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
    }

    /**
     * Shows a loading dialog, builds the UpdateCart request and sends it without blocking; the
     * result is handled in the callbacks below.
     */
    internal fun updateQuantity(
        context: Context,
        position: Int,
        productList: DiyaLibGetProductList,
        quantity: String
    ) {

        val builder = loadingProgress(context, messageLoading, false)
        builder.show()
        // Builds the product entry as hand-written JSON text, with values quoted but not escaped.
        // HashMap does not fix key order, and joinToString separates entries with ", ". The list's
        // toString then gives text like [{"productId":"12", "qty":"3", "c":"", "m":"", "s":""}].
        val proArray = arrayListOf(
            hashMapOf(
                "productId" to productList.id.toString(),
                "qty" to quantity,
                "c" to "",
                "m" to "",
                "s" to ""
            )
        ).map { map ->
            val mapString = map.entries.joinToString { """"${it.key}":"${it.value}"""" }
            "{$mapString}"
        }
        // Request fields: the action name, user details read from the support helpers, and the
        // product entry text.
        val action = HashMap<String, String>()
        action["action"] = "UpdateCart"
        action["lang_id"] = getUserLanguage(context)
        action["userId"] = getUserId(context)
        action["from_app"] = getUserFromApp(context)
        action["mobile"] = getUserMobile(context)
        action["proArray"] = proArray.toString()
        // Prints the whole request, including the user id and mobile number, to standard output.
        println("---retrofit input : $action")
        // Throws if no Retrofit instance is returned for diyaBaseUrl.
        val instance = DiyaLibRetrofitInstance.getRetrofitInstance(diyaBaseUrl)
        val service = instance!!.create(DiyaLibRetrofitInterface::class.java)
        // Device id, version code as a string, version name, app source and language are passed as
        // separate arguments, alongside the action map.
        val call = service.updateCart(
            getAndroidId(context),
            getVersionCode(context).toString(),
            getVersionName(context),
            getUserFromApp(context),
            getUserLanguage(context),
            action
        )
        call.enqueue(object : Callback<DiyaLibGetStatus> {
            override fun onResponse(
                call: Call<DiyaLibGetStatus>,
                response: Response<DiyaLibGetStatus>
            ) {
                println("---retrofit output : ${Gson().toJson(response.body())}")
                // isSuccessful accepts any 2xx code, but this also requires exactly 200. For
                // example, a 201 reply goes to the error branch.
                if (response.code() == 200 && response.isSuccessful) {
                    // position is passed on as given, together with the label "UpdateCart" and the
                    // new quantity text.
                    onClickItemListener.onUpdateCartQuantity(
                        position,
                        "UpdateCart",
                        quantity
                    )
                    // Each DiyaLibFunctionHolder callback is optional, and ?.invoke skips any that
                    // is not set. They receive the product id, "1", the cart id and the quantity;
                    // functionGetProductFullView gets no cart id.
                    DiyaLibFunctionHolder.functionChageCartListFromCart?.invoke(
                        productList.id.toString(),
                        "1",
                        productList.cartid.toString(),
                        quantity
                    )
                    DiyaLibFunctionHolder.functionChageCartWishListFromCart?.invoke(
                        productList.id.toString(),
                        "1",
                        productList.cartid.toString(),
                        quantity, ""
                    )
                    DiyaLibFunctionHolder.functionChageCartWishListFromCartCategory?.invoke(
                        productList.id.toString(),
                        "1",
                        productList.cartid.toString(),
                        quantity, ""
                    )
                    DiyaLibFunctionHolder.functionChageCartWishListFromCartCategorysearch?.invoke(
                        productList.id.toString(),
                        "1",
                        productList.cartid.toString(),
                        quantity, ""
                    )
                    DiyaLibFunctionHolder.functionGetProductFullView?.invoke(
                        productList.id.toString(),
                        "1",
                        quantity, ""
                    )
                } else {
                    // loadingDialog is the shared dialog from the support package; it is dismissed
                    // only if it is showing, then an error message is shown.
                    if (loadingDialog.isShowing) loadingDialog.dismiss()
                    DiyaLibUtils.showToastMessage(context, RESPONSE_MSG)
                }
            }

            // Logs the error and cancels the call. It dismisses the shared loading dialog only
            // after isloadingInit confirms it exists and it is showing, then shows RESPONSE_MSG.
            override fun onFailure(call: Call<DiyaLibGetStatus>, t: Throwable) {
                println("---retrofit error : ${t.message}")
                call.cancel()
                if (isloadingInit(context)) {
                    if (loadingDialog.isShowing) {
                        loadingDialog.dismiss()
                    }
                }
                DiyaLibUtils.showToastMessage(context, RESPONSE_MSG)
            }
        })
    }
}

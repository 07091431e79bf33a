/*
 * Shows one order passed in by intent: the header fields, address, price summary, a horizontal
 * product list, and a timeline built by inflating one row per status entry. Each product row's
 * callback calls sendReviewRating, which opens a dialog for a rating, a comment and an optional
 * photo. The picker registered at construction writes into that dialog's binding and into the
 * shared images list and imageUriLocal. On submit, notifySave sends either plain fields or a
 * multipart body with the compressed webp file. On success it updates the adapter and reports back
 * through a shared callback keyed by orderpos.
 */
package com.brinoria.diya_library.activity

import android.app.AlertDialog
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.brinoria.diya_library.R
import com.brinoria.diya_library.adapter.DiyaLibAdapterOrderFullView
import com.brinoria.diya_library.databinding.DiyaLayoutMyorderViewBinding
import com.brinoria.diya_library.databinding.DiyaLibReviewDialogBinding
import com.brinoria.diya_library.model.DiyaLibNotifySave
import com.brinoria.diya_library.model.DiyaLibOrderList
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
import com.brinoria.diya_library.support.isloadingInit
import com.brinoria.diya_library.support.loadingDialog
import com.brinoria.diya_library.support.loadingProgress
import com.brinoria.diya_library.support.DiyaLibUtils
import com.brinoria.diya_library.timeline_view.DiyaLibTimelineView

import java.io.File
import java.io.FileOutputStream

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Screen for a single order and the per-product review flow. binding_dialog must be set by
 * sendReviewRating before any picker result arrives, because the picker callback writes to it.
 */
class DiyaLibMyorderFullView : AppCompatActivity() {
    lateinit var binding: DiyaLayoutMyorderViewBinding
    /**
     * A new binding is inflated on every sendReviewRating call. The picker callback and the Glide
     * listeners write to whichever binding is current, and reading it before the first dialog
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding_dialog: DiyaLibReviewDialogBinding
    /**
     * Filled only from the "orderdetails" extra in onCreate. Every later method reads it.
     */
    private lateinit var myorderDetails: DiyaLibOrderList
    /**
     * Taken from the "orderpos" extra, defaulting to 0. It is handed back unchanged through
     * functionReviewRatingChange so the caller can find the order.
     */
    var orderpos = 0
    private lateinit var recyclerViewAdapter: DiyaLibAdapterOrderFullView
    /**
     * Holds the newest pick at index 0. It is cleared when a dialog opens, closes or rejects a
     * photo. Its size chooses between the plain and the multipart upload in notifySave.
     */
    private val images = ArrayList<Uri>()
    /**
     * Either the product's stored rateImage or the string of a freshly picked URI; empty means no
     * photo. It feeds the unchanged-review check, the pimage field and the adapter update.
     */
    private var imageUriLocal = ""
    lateinit var imagePickerLauncher: ActivityResultLauncher<String>

    /**
     * Registered in the initializer because the Activity Result API requires registration before
     * the activity reaches STARTED.
     */
    init {
        this.imagePickerLauncher =
            registerForActivityResult<String, Uri>(ActivityResultContracts.GetContent()) { it: Uri? ->
                if (it != null && it.toString().isNotEmpty()) {
                    // Inserting at 0 keeps the newest pick at images[0], which every later line
                    // reads.
                    images.add(0, it)
                    // The picker hands back a content URI, whose path is no file, so the size is
                    // the number of bytes the resolver reads from it.
                    val fileSize =
                        (contentResolver.openInputStream(images[0])!!.use { it.readBytes().size } / 1024).toString().toInt()
                    println("file size : 0  : $fileSize")
                    // The limit works out to 2560.0 KB, so 2929 KB is rejected and exactly 2560 KB
                    // is accepted.
                    if (fileSize > (2.5 * 1024)) {
                        // The camera icon is restored and images is cleared, so the image click at
                        // the bottom of sendReviewRating lets the user pick again.
                        binding_dialog.imageview.setImageResource(android.R.drawable.ic_menu_camera)
                        val builder = AlertDialog.Builder(this)
                        builder.setMessage("Your Uploaded photo must be below 2.5MB. Please select another photo.")
                        builder.setPositiveButton("OK") { dialog: DialogInterface, which: Int ->
                            dialog.dismiss()
                        }
                        builder.create().show()
                        images.clear()
                    } else {
                        // The path is plain string joining with no separator. notifySave builds
                        // the same string, so the two must change together.
                        val directory = File(this.filesDir.toString() + "diya_lib/rate_image")
                        directory.mkdirs()

                        val bitmap = uriToBitmap(this, images[0])
                        // One fixed file name is overwritten by each accepted pick. notifySave
                        // uploads this exact file.
                        val file = File(directory, "Image_question.webp")
                        if (file.exists()) file.delete()
                        try {
                            val fis = FileOutputStream(file)
                            // A null bitmap throws inside the try, so it is only logged and the
                            // preview below still runs. Quality 1 is on WEBP's 0–100 scale.
                            bitmap!!.compress(Bitmap.CompressFormat.WEBP, 1, fis)
                            fis.flush()
                            fis.close()

                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }

                        // A picked URI string never equals a stored rateImage, so the
                        // unchanged-review check passes. It also blocks further picks until the
                        // photo is removed.
                        imageUriLocal = images[0].toString()
                        // The preview loads from the picked URI rather than the compressed file.
                        // Both listeners only hide the spinner that the image click showed.
                        // Returning false lets Glide set the image or the error drawable itself.
                        Glide.with(this)
                            .setDefaultRequestOptions(RequestOptions().timeout(60000))
                            .load(images[0])
                            .placeholder(android.R.drawable.ic_menu_camera)
                            .error(android.R.drawable.ic_menu_camera)
                            .skipMemoryCache(false)
                            .listener(object : RequestListener<Drawable> {
                                override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any?,
                                    target: Target<Drawable?>,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    binding_dialog.progressBar.visibility = View.GONE
                                    return false
                                }

                                override fun onResourceReady(
                                    resource: Drawable,
                                    model: Any,
                                    target: Target<Drawable?>?,
                                    dataSource: DataSource,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    binding_dialog.progressBar.visibility = View.GONE
                                    return false
                                }
                            })
                            .into(binding_dialog.imageview)
                        // The remove button appears so the user can clear this pick and choose
                        // another.
                        binding_dialog.removeImage.visibility = View.VISIBLE
                    }
                } else {
                    // A null or empty result means nothing was picked, so the spinner shown before
                    // launching is hidden here.
                    binding_dialog.progressBar.visibility = View.GONE
                    val toast: Toast =
                        Toast.makeText(this, "Photo Not Yet Selected", Toast.LENGTH_LONG)
                    toast.setGravity(Gravity.CENTER, 0, 0)
                    toast.show()
                }
            }
    }

    /**
     * Decodes through the content resolver and returns null after logging any exception, so
     * callers must handle null.
     */
    fun uriToBitmap(context: Context, uri: Uri?): Bitmap? {
        return try {
            MediaStore.Images.Media.getBitmap(context.contentResolver, uri)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Back closes the screen straight away. onOptionsItemSelected routes the toolbar arrow here
     * too.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        binding = DiyaLayoutMyorderViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The screen is locked to portrait.
        this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        onBackPressedDispatcher.addCallback(
            this, onBackPressedCallback
        )
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.title = "Order Details"
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.diya_icon_back_arrow)

        val intent = getIntent()
        if (intent != null) {
            // API 33 and up uses the typed getSerializableExtra. Older versions cast the untyped
            // result. Both branches throw when the extra is missing.
            if (Build.VERSION.SDK_INT >= 33) {
                myorderDetails = intent.getSerializableExtra(
                    "orderdetails", DiyaLibOrderList::class.java
                )!!
            } else {
                val serializabledata =
                    (intent.getSerializableExtra("orderdetails") as DiyaLibOrderList)
                myorderDetails = serializabledata
            }
            // A missing "orderpos" extra falls back to 0.
            orderpos = intent.getIntExtra("orderpos", 0)
        }
        binding.textOrderId.text = myorderDetails.orderId
        binding.textStatus.text = myorderDetails.orderStatus
        binding.textDateTime.text = myorderDetails.orderDate

        /* if Invoice Link is empty or null */
        if (myorderDetails.invoice.isNullOrEmpty()) {
            binding.cardInvoice.visibility = View.GONE
        }
        if (myorderDetails.cod_cancel == "1") {
            binding.cardInvoice.visibility = View.GONE
        }
        binding.textName.text = myorderDetails.name

        // For example, door "12", street "Main St", city "Salem" and an empty landmark give
        // "12,Main St,Salem", then the district and state on their own lines. A null landmark
        // throws at the !!.
        var address =
            myorderDetails.door_no + "," + myorderDetails.street + "," + myorderDetails.city
        if (myorderDetails.landmark!!.isNotEmpty()) {
            address += "," + myorderDetails.landmark
        }
        address += "\n" + myorderDetails.district + "\n" + myorderDetails.statename

        binding.textAddress.text = address
        binding.textPincode.text = "Pincode: " + myorderDetails.pincode
        binding.textNumber.text = "Mobile: " + myorderDetails.delivery_mobile_number
        // This counts product lines, not units; units are summed just below.
        val proItems = myorderDetails.productDetails!!.size
        binding.textTotalItems.text = proItems.toString()

        // Quantities arrive as strings and are parsed one by one; "2" and "3" give 5. A
        // non-numeric quantity throws NumberFormatException.
        var totalQty = 0
        for (product in myorderDetails.productDetails!!) {
            totalQty += product.productQty!!.toInt()
        }
        binding.textTotalItemsQuantity.text = totalQty.toString()


        // The item subtotal is reconstructed as paid amount plus discount minus shipping. For
        // example, 500 + 50 − 40 = 510.0. Because the value is a Float, it displays as "₹510.0".
        val totalprice =
            (myorderDetails.txnAmount!!.toFloat() + (myorderDetails.overallDisAmt!!.toFloat())).toFloat() - myorderDetails.shipingAmnt!!.toFloat()
        binding.textTotalItemsAmount.text = "₹${totalprice}"
        binding.textShippingCharge.text = "₹${myorderDetails.shipingAmnt}"
        binding.textTotalAmount.text = "₹${myorderDetails.txnAmount}"
        binding.textDiscountCharge.text = "- ₹${myorderDetails.overallDisAmt}"

        // This runs after the earlier invoice checks and decides card visibility from the invoice
        // alone. The Returned check at the end of onCreate can still hide it.
        if (myorderDetails.invoice.isNullOrEmpty()) {
            binding.textInvoice.visibility = View.GONE
            binding.cardInvoice.visibility = View.GONE
        } else {
            binding.textInvoice.visibility = View.VISIBLE
            binding.cardInvoice.visibility = View.VISIBLE
        }

        // The stored invoice link opens only when a network is available; otherwise the NET_CHECK
        // message is shown.
        binding.textInvoice.setOnClickListener { v ->
            if (DiyaLibUtils.isNetworkAvailable(this)) {
                DiyaLibUtils.custom_tabs_without_openwith(this, "${myorderDetails.invoice}")
            } else {
                DiyaLibUtils.showToastMessage(v.context, NET_CHECK)
            }
        }
        binding.recyclerView!!.layoutManager = LinearLayoutManager(
            this, LinearLayoutManager.HORIZONTAL, false
        )

        // The lambda forwards a row position to sendReviewRating, which opens the review dialog
        // for that product.
        recyclerViewAdapter = DiyaLibAdapterOrderFullView(
            this,
            myorderDetails.productDetails,
            myorderDetails.isreviewstart,
            fun(position: Int) {
                sendReviewRating(position)
            })
        binding.recyclerView!!.adapter = recyclerViewAdapter


        /*Timeline Module*/
        for (i in myorderDetails.orderStatusArray!!.indices) {

            // Inflating with a null parent drops the root's layout params, so addView below gives
            // the row default params.
            val view = layoutInflater.inflate(R.layout.diya_lib_time_line_item, null)

            val mTimelineView: DiyaLibTimelineView = view.findViewById(R.id.timelineView)
            val mTitleTextView: AppCompatTextView = view.findViewById(R.id.title)
            val mSubtitleTextView: AppCompatTextView = view.findViewById(R.id.subtitle)
            val datetext: AppCompatTextView = view.findViewById(R.id.date)
            val cardtrack: CardView = view.findViewById(R.id.card_track)
            val tracklayout: LinearLayout = view.findViewById(R.id.track_layout)
            val trackcopy: AppCompatTextView = view.findViewById(R.id.track_copy)

            mTitleTextView.text = myorderDetails.orderStatusArray!![i]!!.orderStatus
            mSubtitleTextView.text = myorderDetails.orderStatusArray!![i]!!.orderdiscription
            datetext.text = myorderDetails.orderStatusArray!![i]!!.orderDate

            // Flag 0 draws the row in red with line style 1. Every other flag value draws it in
            // green with line style 0.
            when (myorderDetails.orderStatusArray!![i]!!.orderFlag) {
                0 -> {
                    mTimelineView.setEndLineColor(ContextCompat.getColor(this, R.color.diyared), 0)
                    mTimelineView.setStartLineColor(ContextCompat.getColor(this, R.color.diyared), 0)
                    mTimelineView.setMarker(
                        ContextCompat.getDrawable(
                            this, R.drawable.diya_icon_marker_active
                        )
                    )
                    mTimelineView.setMarkerColor(ContextCompat.getColor(this, R.color.diyared))
                    mTimelineView.setLineStyle(1)
                }

                else -> {
                    mTimelineView.setEndLineColor(
                        ContextCompat.getColor(
                            this, R.color.diyagreen
                        ), 0
                    )
                    mTimelineView.setStartLineColor(
                        ContextCompat.getColor(
                            this, R.color.diyagreen
                        ), 0
                    )
                    mTimelineView.setMarker(
                        ContextCompat.getDrawable(
                            this, R.drawable.diya_icon_marker_active
                        )
                    )
                    mTimelineView.setMarkerColor(ContextCompat.getColor(this, R.color.diyagreen))
                    mTimelineView.setLineStyle(0)
                }
            }

            // A blank or whitespace-only orderTrack hides both the tracking card and its layout
            // for this row.
            if (myorderDetails.orderStatusArray!![i]!!.orderTrack.trim().isEmpty()) {
                cardtrack.visibility = View.GONE
                tracklayout.visibility = View.GONE
            } else {
                tracklayout.visibility = View.VISIBLE
                // The copy text shows the order-level trackId, not this entry's orderTrack.
                trackcopy.text = myorderDetails.trackId
                cardtrack.visibility = View.VISIBLE

                cardtrack.setOnClickListener(View.OnClickListener { v: View? ->
                    if (DiyaLibUtils.isNetworkAvailable(this)) {
                        var link = ""
                        // A value that already contains the https scheme is opened as is; any
                        // other value gets the scheme prepended before opening in a custom tab.
                        if (myorderDetails.orderStatusArray!![i]!!.orderTrack.contains("https://")) {
                            link = myorderDetails.orderStatusArray!![i]!!.orderTrack
                        } else {
                            link = "https://" + myorderDetails.orderStatusArray!![i]!!.orderTrack
                        }
                        DiyaLibUtils.custom_tabs_without_openwith(this, link)
                    } else {
                        DiyaLibUtils.showToastMessage(this, NET_CHECK)
                    }
                })

                trackcopy.setOnClickListener {
                    // Copies the order-level trackId, labelled "Track Id", to the system
                    // clipboard.
                    val clipboard =
                        getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText("Track Id", myorderDetails.trackId)
                    clipboard.setPrimaryClip(clip)
                    DiyaLibUtils.showToastMessage(
                        this,
                        "Track Id Copied to clipboard"
                    )
                }
            }
            binding.timelineLayout.addView(view)
        }
        /* Returned orders hide the invoice link */
        if (myorderDetails.orderStatus == "Returned") {
            binding.cardInvoice.visibility = View.GONE
        }

        // The screen name joins a fixed tag with the value from getUserFromApp, so each user
        // source logs as a separate screen.
        val firebase: FirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        val analyBundle = Bundle()
        analyBundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "DIYA_MYORDER_FULL_VIEW"+"_"+getUserFromApp(this))
        analyBundle.putString(
            FirebaseAnalytics.Param.SCREEN_CLASS, javaClass.simpleName
        )
        firebase.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, analyBundle)



    }

    /**
     * Builds a fresh dialog and binding on every call. Clearing images here drops any unsent pick;
     * imageUriLocal is reset further down from the product's stored rateImage.
     */
    fun sendReviewRating(position: Int) {
        images.clear()
        val dialog: Dialog =
            Dialog(this, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth)
        binding_dialog = DiyaLibReviewDialogBinding.inflate(layoutInflater)
        dialog.setContentView(binding_dialog.root)
        dialog.setCancelable(true)
        // Back cancels the dialog, but a touch outside does not.
        dialog.setCanceledOnTouchOutside(false)

        // Fields are prefilled from the stored review, so a null starrating or comments throws
        // here. The cursor is placed at the end of the comment.
        binding_dialog.ratingBar.rating = myorderDetails.productDetails!![position].starrating!!.toFloat()
        binding_dialog.commentBox.setText(myorderDetails.productDetails!![position].comments!!)
        binding_dialog.commentBox.setSelection(myorderDetails.productDetails!![position].comments!!.length);
        // The filter caps input at 500 characters. The watcher below toasts on every change while
        // the text sits at that cap.
        binding_dialog.commentBox.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(500))
        // Warns once the comment reaches the length limit
        binding_dialog.commentBox.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (s != null && s.length >= 500) {
                    DiyaLibUtils.showToastMessage(
                        this@DiyaLibMyorderFullView,
                        "Maximum 500 characters allowed"
                    )
                }
            }
        })

        // Checks run in order: a rating above 0, a non-blank comment, then network.
        binding_dialog.submitRating.setOnClickListener { v ->
            if (binding_dialog.ratingBar.rating <= 0) {
                DiyaLibUtils.showToastMessage(this, "Please give Rating")
            } else if (binding_dialog.commentBox.text.toString().trim().isEmpty()) {
                DiyaLibUtils.showToastMessage(this, "Please give Review to this product")
            } else if (DiyaLibUtils.isNetworkAvailable(this)) {

                // A review counts as unchanged when the rating matches, the untrimmed comment
                // matches exactly, and the photo string equals the stored rateImage. "Yes" keeps
                // the dialog open for editing; "No" closes both dialogs.
                if (binding_dialog.ratingBar.rating == myorderDetails.productDetails!![position].starrating!!.toFloat() &&
                    binding_dialog.commentBox.text.toString() == myorderDetails.productDetails!![position].comments!! &&
                    imageUriLocal == myorderDetails.productDetails!![position].rateImage
                ) {
                    AlertDialog.Builder(this@DiyaLibMyorderFullView)
                        .setTitle("Review")
                        .setMessage("You are not change previous review. Do you want to Change Review?")
                        .setPositiveButton("Yes") { di, v1 -> di.dismiss() }
                        .setNegativeButton(
                            "No"
                        ) { di: DialogInterface, v2: Int ->
                            di.dismiss()
                            dialog.dismiss()

                        }
                        .create()
                        .show()
                } else {
                    // The dialog is passed along so notifySave can close it only after a
                    // successful response.
                    notifySave(
                        position,
                        binding_dialog.ratingBar.rating,
                        binding_dialog.commentBox.text.toString(),
                        dialog
                    )
                }
            } else {
                DiyaLibUtils.showToastMessage(this, NET_CHECK)
            }
        }
        // Picking is allowed only with no pending pick and no stored photo. The spinner shown here
        // is hidden by the picker callback, either on cancel or when the preview finishes.
        binding_dialog.imageview.setOnClickListener {
            if (images.size < 1 && imageUriLocal.isEmpty()) {
                binding_dialog.progressBar.visibility = View.VISIBLE
                this.imagePickerLauncher.launch("image/*")
            } else {
                val toast: Toast = Toast.makeText(
                    this,
                    "Remove current photo and add another photo",
                    Toast.LENGTH_LONG
                )
                toast.setGravity(Gravity.CENTER, 0, 0)
                toast.show()
            }
        }
        // Closing drops any pick. imageUriLocal is left as is until the next sendReviewRating
        // resets it.
        binding_dialog.dialogclose.setOnClickListener {
            dialog.dismiss()
            images.clear()
        }
        // Confirming clears both images and imageUriLocal. A later submit then sends an empty
        // pimage, and the picker can open again.
        binding_dialog.removeImage.setOnClickListener {
            val builder = AlertDialog.Builder(this)
            builder.setMessage("Do you want remove this photo?")
            builder.setCancelable(false)
            builder.setPositiveButton(
                "YES"
            ) { dialog1, which ->
                binding_dialog.imageview.setImageResource(android.R.drawable.ic_menu_camera)
                binding_dialog.removeImage.visibility = View.GONE
                images.clear()
                imageUriLocal = ""
            }
            builder.setNegativeButton(
                "NO"
            ) { dialog: DialogInterface, which: Int -> dialog.dismiss() }
            builder.create()
            builder.show()
        }

        // The stored photo decides the remove button and imageUriLocal. This must run before the
        // load below, which reads imageUriLocal.
        if (myorderDetails.productDetails!![position].rateImage.isNotEmpty()
        ) {
            binding_dialog.removeImage.visibility = View.VISIBLE
            imageUriLocal = myorderDetails.productDetails!![position].rateImage
        } else {
            binding_dialog.removeImage.visibility = View.GONE;
            imageUriLocal = ""
        }
        if (imageUriLocal.isNotEmpty()) {
            binding_dialog.progressBar.visibility = View.VISIBLE
            // Loads the stored photo from its string. The listeners only hide the spinner, and the
            // error drawable covers a failed load.
            Glide
                .with(this)
                .setDefaultRequestOptions(RequestOptions().timeout(60000))
                .load(imageUriLocal)
                .placeholder(android.R.drawable.ic_menu_camera)
                .error(android.R.drawable.ic_menu_camera)
                .skipMemoryCache(false)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable?>,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding_dialog.progressBar.visibility = View.GONE
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable?>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding_dialog.progressBar.visibility = View.GONE
                        return false
                    }
                })
                .into(binding_dialog.imageview)
        }

        dialog.show()
    }

    /**
     * Sends the review, then updates the adapter, notifies the caller and closes the dialog when
     * the server reports success. Network is checked again here, even though the submit handler
     * already checked it.
     */
    private fun notifySave(position: Int, rate: Float, comments: String, dialog: Dialog) {
        val context: Context = this
        if (DiyaLibUtils.isNetworkAvailable(context)) {

            // The callbacks close this progress through the shared loadingDialog, guarded by
            // isloadingInit, not through this local value.
            val loading = loadingProgress(context, messageLoading, false)
            loading.show()

            // These form fields are sent as a plain map, or turned into text parts for the
            // multipart call.
            val input: MutableMap<String, String> = HashMap()
            input["action"] = "AddRating"
            input["rating"] = rate.toString()
            input["order_id"] = "${myorderDetails.orderId}"
            input["comments"] = comments
            input["uname"] = "${myorderDetails.name}"
            input["user_id"] = getUserId(context)
            input["pro_id"] = myorderDetails.productDetails!![position].id.toString()

            var files: Map<String, RequestBody>? = null
            var imagefile: MultipartBody.Part? = null

            // A pending pick uploads the webp file the picker wrote, under the part name "pimage".
            // Otherwise pimage carries the stored photo string, or empty after removal.
            if (images.size > 0) {
                val directory = File(this.filesDir.toString() + "diya_lib/rate_image")
                directory.mkdirs()
                val file = File(directory, "Image_question.webp")
                val requestFile: RequestBody = file.asRequestBody("image/*".toMediaTypeOrNull())
                imagefile = MultipartBody.Part.createFormData("pimage", file.name, requestFile)
                // Every field, including action and user_id, becomes its own text/plain part for
                // the image upload.
                files = input.mapValues { m ->
                    m.value.toRequestBody("text/plain".toMediaTypeOrNull())
                }
            } else {
                input["pimage"] = imageUriLocal
            }

            println("---retrofit input : $input")

            // A service is created from the shared Retrofit instance on each submit.
            var mService = DiyaLibRetrofitInstance.getRetrofitInstance(diyaBaseUrl)!!
                .create(DiyaLibRetrofitInterface::class.java)

            // images.size picks the endpoint. files and imagefile are set under the same
            // condition, so the !! reads hold on the image path.
            val call = when (images.size) {
                0 -> mService.getRateUsSubmit(
                    getAndroidId(context), getVersionCode(context).toString(),
                    getVersionName(context), getUserFromApp(context),
                    getUserLanguage(context), input
                )

                else -> mService.getRateUsSubmitwithImage(
                    getAndroidId(context), getVersionCode(context).toString(),
                    getVersionName(context), getUserFromApp(context),
                    getUserLanguage(context), files!!, imagefile!!
                )
            }

            // Retrofit runs these callbacks on Android's main thread, so they can touch views and
            // the adapter directly.
            call.enqueue(object : Callback<DiyaLibNotifySave?> {
                override fun onResponse(
                    call: Call<DiyaLibNotifySave?>,
                    response: Response<DiyaLibNotifySave?>
                ) {
                    println("---retrofit output : " + Gson().toJson(response.body()))

                    // Success needs HTTP 200 and a body status of "success". Any other status in a
                    // 200 body shows nothing and leaves the dialog open. A null body throws at the
                    // !!.
                    if (response.code() == 200 && response.isSuccessful) {
                        if (response.body()!!.status == "success") {
                            // The adapter row gets the new rating, the comment and imageUriLocal.
                            // For a fresh pick, that value is the local content URI string.
                            recyclerViewAdapter.changerating(
                                position,
                                rate.toDouble(),
                                comments,
                                imageUriLocal
                            )

                            /* To check all products reviewed or not: 1 when all are rated, else 0 */
                            var allReviewed = 1
                            // Read from myorderDetails after changerating. Ratings 4, 0, 5 give 0,
                            // because the loop stops at the first non-positive value.
                            for (product in myorderDetails.productDetails!!) {
                                if (product.starrating!! <= 0) {
                                    allReviewed = 0
                                    break
                                }
                            }
                            // The safe call skips the callback when no one has set
                            // functionReviewRatingChange. orderpos lets the caller find the order
                            // to update.
                            DiyaLibFunctionHolder.functionReviewRatingChange?.invoke(
                                orderpos,
                                position,
                                rate.toDouble(),
                                comments,
                                allReviewed,
                                imageUriLocal
                            )
                            // The review dialog closes only on success, and only if it is still
                            // showing.
                            if (dialog.isShowing) dialog.dismiss()
                            DiyaLibUtils.showToastMessage(
                                this@DiyaLibMyorderFullView,
                                "Thanks for your Rating. Your Rating is valuable for us."
                            )
                        }
                    } else {
                        DiyaLibUtils.showToastMessage(this@DiyaLibMyorderFullView, RESPONSE_MSG)
                    }
                    // The progress is dismissed for every response, success or not.
                    if (isloadingInit(this@DiyaLibMyorderFullView) && loadingDialog.isShowing) {
                        loadingDialog.dismiss()
                    }
                }

                // The review dialog stays open after a failure, so the user can submit again.
                override fun onFailure(call: Call<DiyaLibNotifySave?>, t: Throwable) {
                    println("---retrofit error : " + t.message)
                    call.cancel()
                    if (isloadingInit(this@DiyaLibMyorderFullView) && loadingDialog.isShowing) {
                        loadingDialog.dismiss()
                    }
                    DiyaLibUtils.showToastMessage(this@DiyaLibMyorderFullView, RESPONSE_MSG)
                }
            })
        } else {
            DiyaLibUtils.showToastMessage(context, NET_CHECK)
        }
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        // The toolbar arrow finishes the screen through the same back callback before the
        // superclass handles the item.
        if (menuItem.itemId == android.R.id.home) {
            onBackPressedCallback.handleOnBackPressed()
        }
        return super.onOptionsItemSelected(menuItem)
    }
}

/*
 * Turns one home-page section, a list of template data objects, into RecyclerView rows.
 * getItemViewType checks each item's runtime class, the list size and whether templateName is
 * empty, and returns a view-type number. onCreateViewHolder turns that number into a view-binding
 * holder, and onBindViewHolder finds the holder's class, casts the item back to the matching data
 * class and fills the row. Every row loads its image with Glide and hides a progress spinner when
 * loading ends; most rows also open a product, category, web or story screen on click and send a
 * tracking map through DiyaLibUtils.sentTrack. The three methods must agree: each number
 * getItemViewType returns must build the holder whose bind branch casts to the same data class.
 */
package com.brinoria.diya_library.adapter.dynamic

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.brinoria.diya_library.R
import com.brinoria.diya_library.activity.DiyaLibCategoryProductListNew
import com.brinoria.diya_library.activity.DiyaLibMergeProductFullViewNew
import com.brinoria.diya_library.activity.DiyaLibProductFullViewNew
import com.brinoria.diya_library.activity.DiyaLibWebView
import com.brinoria.diya_library.databinding.DiyaLayoutHomeDynamicRecentViewWrapBinding
import com.brinoria.diya_library.databinding.DiyaLayoutHomeDynamicTemplate11ItemBinding
import com.brinoria.diya_library.databinding.DiyaLayoutHomeDynamicTemplate11ItemWrapedBinding
import com.brinoria.diya_library.databinding.DiyaLayoutHomeDynamicTemplate12ItemBinding
import com.brinoria.diya_library.databinding.DiyaLayoutHomeDynamicTemplate12ItemWrapedBinding
import com.brinoria.diya_library.databinding.DiyaLayoutHomeDynamicTemplate13ItemsBinding
import com.brinoria.diya_library.databinding.DiyaLayoutHomeDynamicTemplate13ItemsWrapedBinding
import com.brinoria.diya_library.databinding.DiyaLayoutHomeDynamicTemplate14ItemsBinding
import com.brinoria.diya_library.databinding.DiyaLayoutHomeDynamicTemplate14ItemsWrapedBinding
import com.brinoria.diya_library.databinding.DiyaLayoutHomeDynamicTemplate15ItemsWrapedBinding
import com.brinoria.diya_library.databinding.DiyaLayoutHomeDynamicTemplate16ItemsBinding
import com.brinoria.diya_library.databinding.DiyaLayoutHomeDynamicTemplate19ItemsBinding
import com.brinoria.diya_library.databinding.DiyaLayoutHomeDynamicTemplate20ItemBinding
import com.brinoria.diya_library.databinding.DiyaLayoutHomeDynamicTemplate20ItemWrapedBinding
import com.brinoria.diya_library.databinding.DiyaLayoutHomeDynamicTemplate21ItemBinding
import com.brinoria.diya_library.databinding.DiyaLayoutHomeDynamicTemplate24ItemBinding
import com.brinoria.diya_library.databinding.DiyaLayoutHomeDynamicTemplate2ItemBinding
import com.brinoria.diya_library.databinding.DiyaLayoutHomeDynamicTemplate2ItemWrapedBinding
import com.brinoria.diya_library.databinding.DiyaLayoutHomeDynamicTemplate3ItemBinding
import com.brinoria.diya_library.databinding.DiyaLayoutHomeDynamicTemplate3ItemWrapedBinding
import com.brinoria.diya_library.databinding.DiyaLayoutHomeDynamicTemplate4ItemBinding
import com.brinoria.diya_library.databinding.DiyaLayoutHomeDynamicTemplate9ItemBinding
import com.brinoria.diya_library.databinding.DiyaLayoutHomeDynamicTemplate9ItemWrapedBinding
import com.brinoria.diya_library.model.DiyaLibHomePageDynamic.Template11Data
import com.brinoria.diya_library.model.DiyaLibHomePageDynamic.Template12Data
import com.brinoria.diya_library.model.DiyaLibHomePageDynamic.Template13Data
import com.brinoria.diya_library.model.DiyaLibHomePageDynamic.Template14Data
import com.brinoria.diya_library.model.DiyaLibHomePageDynamic.Template15Data
import com.brinoria.diya_library.model.DiyaLibHomePageDynamic.Template16Data
import com.brinoria.diya_library.model.DiyaLibHomePageDynamic.Template19Data
import com.brinoria.diya_library.model.DiyaLibHomePageDynamic.Template20Data
import com.brinoria.diya_library.model.DiyaLibHomePageDynamic.Template21Data
import com.brinoria.diya_library.model.DiyaLibHomePageDynamic.Template24Data
import com.brinoria.diya_library.model.DiyaLibHomePageDynamic.Template2Data
import com.brinoria.diya_library.model.DiyaLibHomePageDynamic.Template3Data
import com.brinoria.diya_library.model.DiyaLibHomePageDynamic.Template4Data
import com.brinoria.diya_library.model.DiyaLibHomePageDynamic.Template9Data
import com.brinoria.diya_library.objects.DiyaLibCampaign
import com.brinoria.diya_library.objects.DiyaLibStoriesData
import com.brinoria.diya_library.statusview.DiyaLibStatusStoriesActivity
import com.brinoria.diya_library.support.DiyaLibUtils
import com.brinoria.diya_library.support.NET_CHECK
import com.brinoria.diya_library.support.getAndroidId
import com.brinoria.diya_library.support.getVersionCode
import com.brinoria.diya_library.support.getVersionCodeLibrary
import com.brinoria.diya_library.support.getUserId
import com.brinoria.diya_library.support.getUserLanguage
import com.brinoria.diya_library.support.getUserFromApp

/**
 * Adapter over one list of template items. T has no bound, so the element class is only checked at
 * runtime: with is in getItemViewType and with as casts in onBindViewHolder. dynamicList and
 * templateName are public vars. View types depend on the list size and on whether templateName is
 * empty, so replacing either can change the type of every row, and RecyclerView must then be
 * notified of the change. templateId and templateName are copied into every tracking map as
 * template_id and click_from. templateName defaults to an empty string, which keeps Template2Data
 * on the plain and wrapped layouts instead of the recent-view one.
 */
class DiyaLibAdapterDynamicChild<T>(
    val context: Context, var dynamicList: ArrayList<T>,
    var templateName: String = "", var templateId: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Maps each number from getItemViewType to one generated binding and holder. Each layout is
     * inflated against the parent with attachToParent false, because RecyclerView attaches the row
     * itself. Most templates come as a pair, a plain layout and a Wraped one, and the numbering of
     * a pair is not consistent: 0 is Template2 wrapped while 1 is Template2 plain, and 2 and 18
     * are Template3 plain and wrapped. No branch handles 21, so 21 and any other unlisted number
     * builds a Template3ViewHolder through else.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder  {
        return when (viewType) {
            // Type 0 is returned for Template2Data when templateName is empty and the list has at
            // most two items, for example exactly two. It is also returned for any data class
            // getItemViewType does not know.
            0 -> {
                val binding=DiyaLayoutHomeDynamicTemplate2ItemWrapedBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                Template2ViewHolderWrap(binding)
            }
            // Type 1 is returned for Template2Data when templateName is empty and the list holds
            // more than two items, for example three or more.
            1 -> {
                val binding=DiyaLayoutHomeDynamicTemplate2ItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                Template2ViewHolder(binding)
            }
            // Type 2 is returned for Template3Data when the list holds three items or fewer. Its
            // bind branch therefore sees positions 0 to 2 and has badges for exactly three ranks.
            2 -> {
                val binding=DiyaLayoutHomeDynamicTemplate3ItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                Template3ViewHolder(binding)
            }
            // Type 3 is returned for every Template4Data whatever the list size. Its bind branch
            // fills only the image, and its click handler branches on data.action.
            3 -> {
                val binding=DiyaLayoutHomeDynamicTemplate4ItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                Template4ViewHolder(binding)
            }
            // Type 4 is returned for Template9Data in a list of more than two items.
            4 -> {
                val binding=DiyaLayoutHomeDynamicTemplate9ItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                Template9ViewHolder(binding)
            }
            // Type 5 is returned for Template9Data in a list of one or two items, so here the
            // wrapped layout is the one used for short lists.
            5 -> {
                val binding=DiyaLayoutHomeDynamicTemplate9ItemWrapedBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                Template9wrapViewHolder(binding)
            }
            // Type 6 is returned for Template11Data when the list has more than two items.
            6 -> {
                val binding=DiyaLayoutHomeDynamicTemplate11ItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                Template11ViewHolder(binding)
            }
            // Type 7 is returned for Template11Data when the list has at most two items.
            7 -> {
                val binding=DiyaLayoutHomeDynamicTemplate11ItemWrapedBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                Template11wrapViewHolder(binding)
            }
            // Type 8 is returned for Template13Data in lists longer than two. The holder name ends
            // in ViewHolders, and the wrapped twin is type 9.
            8 -> {
                val binding=DiyaLayoutHomeDynamicTemplate13ItemsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                Template13ViewHolders(binding)
            }
            // Type 9 is returned for Template13Data in lists of one or two items.
            9 -> {
                val binding=DiyaLayoutHomeDynamicTemplate13ItemsWrapedBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                Template13wrapViewHolders(binding)
            }
            // Type 10 is returned for Template14Data in lists longer than two.
            10 -> {
                val binding=DiyaLayoutHomeDynamicTemplate14ItemsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                Template14ViewHolders(binding)
            }
            // Type 11 is returned for Template14Data in lists of one or two items.
            11 -> {
                val binding=DiyaLayoutHomeDynamicTemplate14ItemsWrapedBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                Template14wrapViewHolders(binding)
            }
            // Type 12 is returned for every Template15Data. Only a wrapped layout exists for this
            // template, so list size has no effect.
            12 -> {
                val binding=DiyaLayoutHomeDynamicTemplate15ItemsWrapedBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                Template15wrapViewHolders(binding)
            }
            // Type 13 is returned for every Template16Data. The holder class
            // Template16wrapViewHolders wraps the DiyaLayoutHomeDynamicTemplate16ItemsBinding
            // layout.
            13 -> {
                val binding=DiyaLayoutHomeDynamicTemplate16ItemsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                Template16wrapViewHolders(binding)
            }
            // Type 14 is returned for every Template19Data. It pairs the Template19Items binding
            // with the Template19wrapViewHolders class.
            14 -> {
                val binding=DiyaLayoutHomeDynamicTemplate19ItemsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                Template19wrapViewHolders(binding)
            }
            // Type 15 is returned for Template20Data in lists longer than two.
            15 -> {
                val binding=DiyaLayoutHomeDynamicTemplate20ItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                Template20ViewHolder(binding)
            }
            // Type 16 is returned for Template20Data in lists of one or two items.
            16 -> {
                val binding=DiyaLayoutHomeDynamicTemplate20ItemWrapedBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                Template20wrapViewHolder(binding)
            }
            // Type 17 is returned for every Template21Data. Its layout holds a full image and a
            // circular status view split into one segment per story.
            17 -> {
                val binding=DiyaLayoutHomeDynamicTemplate21ItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                Template21ViewHolder(binding)
            }
            // Type 18 is returned for Template3Data when the list holds more than three items. Its
            // bind branch can show ten numbered badges.
            18 -> {
                val binding=DiyaLayoutHomeDynamicTemplate3ItemWrapedBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                Template3WrapedViewHolder(binding)
            }
            // Type 19 is returned for Template12Data in lists longer than two.
            19 -> {
                val binding=DiyaLayoutHomeDynamicTemplate12ItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                Template12ViewHolder(binding)
            }
            // Type 20 is returned for Template12Data in lists of one or two items.
            20 -> {
                val binding=DiyaLayoutHomeDynamicTemplate12ItemWrapedBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                Template12wrapViewHolder(binding)
            }
            // Type 22 is returned for Template2Data whenever templateName is non-empty, at any
            // list size. Its bind branch fills only the image and opens DiyaLibProductFullViewNew
            // on click.
            22 -> {
                val binding=DiyaLayoutHomeDynamicRecentViewWrapBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                TemplateRecentViewHolderWrap(binding)
            }
            // Type 23 is returned for every Template24Data.
            23 -> {
                val binding=DiyaLayoutHomeDynamicTemplate24ItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                Template24ViewHolder(binding)
            }
            else -> {
                // Any number without a branch, including 21, lands here and gets the plain
                // Template3 layout. Its bind branch then casts the item to Template3Data.
                val binding=DiyaLayoutHomeDynamicTemplate3ItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                Template3ViewHolder(binding)
            }
        }


    }
    /**
     * Dispatches on the holder class created for this position. Each branch does three things. It
     * loads the image with Glide and fills the text fields. It also sets a click listener that
     * first checks the network and shows NET_CHECK as a toast when offline. Otherwise the
     * listener copies campaign, source and medium into DiyaLibCampaign, opens the target screen
     * and sends a track_record event.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Type 1 row: Template2Data in a list of three or more items with an empty templateName.
        // The cast below holds only because getItemViewType returned 1 for a Template2Data at this
        // same position. If that mapping changes without this branch changing too, the cast throws
        // ClassCastException.
        if (viewHolder is Template2ViewHolder) {
            val binding=viewHolder.binding
            val data=dynamicList[position] as Template2Data
            // discount is shown through its own string form followed by a fixed suffix. For
            // example, discount 40 becomes "40% OFF". No rounding or number formatting happens
            // here.
            binding.textViewInStock.text = "${data.discount}% OFF"
            binding.title.text = data.title
            // total is the crossed-out original price and price is the selling price. For example,
            // total 1299 and price 799 show a struck "₹ 1299" beside "₹ 799".
            binding.textViewTotalAmount.text = "₹ ${data.total}"
            // OR-ing the flag keeps any flags the layout already set and gives the same result
            // however often a recycled holder is rebound.
            binding.textViewTotalAmount.paintFlags =
                binding.textViewTotalAmount.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            binding.textViewDiscountAmount.text = "₹ ${data.price}"
            // Glide.with(context) uses the adapter's context, so the request follows that
            // context's lifecycle rather than the row view's. setDefaultRequestOptions sets a
            // 60000 ms timeout on that request manager before the load starts.
            // skipMemoryCache(false) keeps the memory cache in use, so a rebound row with the same
            // image_url can be served from memory.
            Glide.with(context)
                .setDefaultRequestOptions(RequestOptions().timeout(60000))
                .load(data.image_url)
                .skipMemoryCache(false)
                .listener(object : RequestListener<Drawable> {
                    // Hides the spinner when the load fails, so a bad or unreachable image_url
                    // does not leave it running. Returning false lets Glide continue with its
                    // normal failure handling on the target.
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.circularProgress.visibility = View.GONE
                        return false
                    }

                    // Returning false tells Glide the listener did not consume the result, so
                    // Glide still puts the drawable into imageView. Returning true here would
                    // leave the image empty while the spinner disappears.
                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.circularProgress.visibility = View.GONE
                        return false
                    }
                }).into(binding.imageView!!)
            // setOnClickListener replaces any listener left by an earlier bind of this recycled
            // holder, so each row carries exactly one listener, and it captures the data of the
            // item currently bound. DiyaLibUtils.isNetworkAvailable is asked at click time, not at
            // bind time.
            viewHolder.itemView.setOnClickListener {
                if (DiyaLibUtils.isNetworkAvailable(context)) {
                    // The three campaign fields are written into DiyaLibCampaign before the screen
                    // is started. Every later click overwrites them with that item's values.
                    DiyaLibCampaign.c = data.campaign
                    DiyaLibCampaign.s = data.source
                    DiyaLibCampaign.m = data.medium
                    // Product rows of type 1 open DiyaLibMergeProductFullViewNew. activity_from is
                    // fixed to "homedynamic" for every screen this adapter starts with that extra.
                    val intent = Intent(context, DiyaLibMergeProductFullViewNew::class.java)
                    intent.putExtra("activity_from", "homedynamic")
                    intent.putExtra("product_id", data.id)
                    // Each "%20" in product_url becomes a literal space, so "red%20shirt" is
                    // passed as "red shirt"; other percent escapes are left alone. product_url
                    // must be non-null at click time, because !! throws before startActivity runs.
                    intent.putExtra("product_url", data.product_url!!.replace("%20", " "))
                    context.startActivity(intent)
                    // Every product click sends the same key set. Keys that do not apply to a
                    // product click are sent as empty strings rather than left out.
                    val map = HashMap<String, String>()
                    map["action"] = "track_record"
                    map["click_link"] = ""
                    map["category"] = ""
                    // product_name comes from title with !!, so title must be non-null when the
                    // row is clicked, even though the bind above accepts a null title.
                    map["product_name"] = data.title!!
                    map["category_id"] = ""
                    // id is sent as its toString form, so a numeric id goes out as decimal text.
                    map["product_id"] = data.id.toString()
                    // templateId and templateName come from the constructor and tag the event with
                    // the section it came from.
                    map["template_id"] = templateId
                    map["single_view"] = ""
                    map["add_to_cart"] = ""
                    map["add_to_wishlist"] = ""
                    map["remove_to_cart"] = ""
                    map["remove_to_wishlist"] = ""
                    map["search_text"] = ""
                    map["click_from"] = templateName
                    map["page_name"] = "HomePage"
                    map["dateview"] = ""
                    map["userId"] = getUserId(context)
                    map["lang_id"] = getUserLanguage(context)
                    // Concatenating with "" makes a String out of whatever getUserFromApp returns;
                    // a null result would be sent as the text "null".
                    map["from_app"] = "" + getUserFromApp(context)
                    map["android_id"] = getAndroidId(context)
                    // The app version code is turned into text because the map holds only Strings.
                    // getVersionCodeLibrary is stored as returned.
                    map["version_code_app"] = getVersionCode(context).toString()
                    map["version_code_lib"] = getVersionCodeLibrary()
                    // The event is sent only after startActivity has been requested. If building
                    // the map or sentTrack throws, the navigation has already been asked for.
                    DiyaLibUtils.sentTrack(context, map)
                } else {
                    // When there is no network, only the NET_CHECK toast appears. No campaign
                    // field is written, no screen opens and no event is sent.
                    DiyaLibUtils.showToastMessage(context, NET_CHECK)
                }
            }
        } else if (viewHolder is Template2ViewHolderWrap) {
            // Type 0 row: Template2Data in a list of at most two items with an empty templateName.
            // It binds the same fields and has the same click behaviour as the type 1 branch on a
            // different layout, so a change to one branch needs the same change in the other.
            val binding=viewHolder.binding
            val data = dynamicList[position] as Template2Data
            // The label is built the same way as in the type 1 row. For example, discount 15 shows
            // "15% OFF".
            binding.textViewInStock.text = "${data.discount}% OFF"
            binding.title.text = data.title
            binding.textViewTotalAmount.text = "₹ ${data.total}"
            // The original total is struck through and price is shown plainly beside it.
            binding.textViewTotalAmount.paintFlags =
                binding.textViewTotalAmount.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            binding.textViewDiscountAmount.text = "₹ ${data.price}"
            // Uses the same Glide chain as the other rows: 60000 ms default timeout, memory cache
            // kept, spinner hidden on either outcome.
            Glide.with(context)
                .setDefaultRequestOptions(RequestOptions().timeout(60000))
                .load(data.image_url)
                .skipMemoryCache(false)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.circularProgress.visibility = View.GONE
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.circularProgress.visibility = View.GONE
                        return false
                    }
                }).into(binding.imageView!!)
            // The listener is replaced on every bind. The network check decides between opening
            // the product and showing the toast.
            viewHolder.itemView.setOnClickListener {
                if (DiyaLibUtils.isNetworkAvailable(context)) {
                    DiyaLibCampaign.c = data.campaign
                    DiyaLibCampaign.s = data.source
                    DiyaLibCampaign.m = data.medium
                    // Like type 1, this wrapped Template2 row opens the merged product screen.
                    val intent = Intent(context, DiyaLibMergeProductFullViewNew::class.java)
                    intent.putExtra("activity_from", "homedynamic")
                    intent.putExtra("product_id", data.id)
                    // product_url is required non-null and gets the same "%20" to space
                    // conversion.
                    intent.putExtra("product_url", data.product_url!!.replace("%20", " "))
                    context.startActivity(intent)
                    val map = HashMap<String, String>()
                    map["action"] = "track_record"
                    map["click_link"] = ""
                    map["category"] = ""
                    map["product_name"] = data.title!!
                    map["category_id"] = ""
                    map["product_id"] = data.id.toString()
                    map["template_id"] = templateId
                    map["single_view"] = ""
                    map["add_to_cart"] = ""
                    map["add_to_wishlist"] = ""
                    map["remove_to_cart"] = ""
                    map["remove_to_wishlist"] = ""
                    map["search_text"] = ""
                    map["click_from"] = templateName
                    map["page_name"] = "HomePage"
                    map["dateview"] = ""
                    map["userId"] = getUserId(context)
                    map["lang_id"] = getUserLanguage(context)
                    map["from_app"] = "" + getUserFromApp(context)
                    map["android_id"] = getAndroidId(context)
                    map["version_code_app"] = getVersionCode(context).toString()
                    map["version_code_lib"] = getVersionCodeLibrary()
                    // The tracking map matches the type 1 row key for key, so both layouts report
                    // a click the same way.
                    DiyaLibUtils.sentTrack(context, map)
                } else {
                    DiyaLibUtils.showToastMessage(context, NET_CHECK)
                }
            }
        }else if (viewHolder is TemplateRecentViewHolderWrap) {
            // Type 22 row: Template2Data shown while templateName is non-empty. This branch fills
            // only the image, and the item's title and prices are not displayed.
            val binding=viewHolder.binding
            val data = dynamicList[position] as Template2Data
            // The image goes through the same Glide chain, and the spinner in this layout is
            // hidden on success or failure.
            Glide.with(context)
                .setDefaultRequestOptions(RequestOptions().timeout(60000))
                .load(data.image_url)
                .skipMemoryCache(false)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.circularProgress.visibility = View.GONE
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.circularProgress.visibility = View.GONE
                        return false
                    }
                }).into(binding.imageView!!)
            // The click handler follows the product pattern but starts a different screen from the
            // other Template2 rows.
            viewHolder.itemView.setOnClickListener {
                if (DiyaLibUtils.isNetworkAvailable(context)) {
                    DiyaLibCampaign.c = data.campaign
                    DiyaLibCampaign.s = data.source
                    DiyaLibCampaign.m = data.medium
                    // Unlike types 0 and 1, which open DiyaLibMergeProductFullViewNew for the same
                    // Template2Data, this row opens DiyaLibProductFullViewNew.
                    val intent = Intent(context, DiyaLibProductFullViewNew::class.java)
                    intent.putExtra("activity_from", "homedynamic")
                    intent.putExtra("product_id", data.id)
                    intent.putExtra("product_url", data.product_url!!.replace("%20", " "))
                    context.startActivity(intent)
                    val map = HashMap<String, String>()
                    map["action"] = "track_record"
                    map["click_link"] = ""
                    map["category"] = ""
                    // title is never shown by this branch, yet it is still read with !! for
                    // product_name, so it must be non-null when the row is clicked.
                    map["product_name"] = data.title!!
                    map["category_id"] = ""
                    map["product_id"] = data.id.toString()
                    map["template_id"] = templateId
                    map["single_view"] = ""
                    map["add_to_cart"] = ""
                    map["add_to_wishlist"] = ""
                    map["remove_to_cart"] = ""
                    map["remove_to_wishlist"] = ""
                    map["search_text"] = ""
                    // click_from carries the non-empty templateName that caused type 22 to be
                    // chosen.
                    map["click_from"] = templateName
                    map["page_name"] = "HomePage"
                    map["dateview"] = ""
                    map["userId"] = getUserId(context)
                    map["lang_id"] = getUserLanguage(context)
                    map["from_app"] = "" + getUserFromApp(context)
                    map["android_id"] = getAndroidId(context)
                    map["version_code_app"] = getVersionCode(context).toString()
                    map["version_code_lib"] = getVersionCodeLibrary()
                    DiyaLibUtils.sentTrack(context, map)
                } else {
                    DiyaLibUtils.showToastMessage(context, NET_CHECK)
                }
            }
        } else if (viewHolder is Template3ViewHolder) {
            // Type 2 row: Template3Data in a list of three or fewer items. It fills the title, the
            // image and a rank badge.
            val binding=viewHolder.binding
            val data = dynamicList[position] as Template3Data
            // title is assigned directly, so a null title leaves the TextView empty.
            binding.title.text = data.title
            // Uses the same Glide request setup as the other rows, with the spinner hidden in both
            // listener callbacks.
            Glide.with(context)
                .setDefaultRequestOptions(RequestOptions().timeout(60000))
                .load(data.image_url)
                .skipMemoryCache(false)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.circularProgress.visibility = View.GONE
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.circularProgress.visibility = View.GONE
                        return false
                    }
                }).into(binding.imageView!!)

            // The badge follows the adapter position, not any rank field in the data. Because type
            // 2 is only chosen for lists of at most three items, else is reached for position 2.
            // For example, a list [A, B, C] shows badges one, two and three.
            when (position) {
                0 -> {
                    binding.topnumber.setImageResource(R.drawable.diya_image_top3_one)
                }
                1 -> {
                    binding.topnumber.setImageResource(R.drawable.diya_image_top3_two)
                }
                else -> {
                    binding.topnumber.setImageResource(R.drawable.diya_image_top3_three)
                }
            }

            // The click opens the merged product screen with the same campaign writes and tracking
            // fields as the Template2 rows.
            viewHolder.itemView.setOnClickListener {
                if (DiyaLibUtils.isNetworkAvailable(context)) {
                    DiyaLibCampaign.c = data.campaign
                    DiyaLibCampaign.s = data.source
                    DiyaLibCampaign.m = data.medium
                    val intent = Intent(context, DiyaLibMergeProductFullViewNew::class.java)
                    intent.putExtra("activity_from", "homedynamic")
                    intent.putExtra("product_id", data.id)
                    // product_url must be non-null and has "%20" turned into spaces before it is
                    // passed on.
                    intent.putExtra("product_url", data.product_url!!.replace("%20", " "))
                    context.startActivity(intent)
                    val map = HashMap<String, String>()
                    map["action"] = "track_record"
                    map["click_link"] = ""
                    map["category"] = ""
                    // product_name is the item's title, read with !!.
                    map["product_name"] = data.title!!
                    map["category_id"] = ""
                    map["product_id"] = data.id.toString()
                    map["template_id"] = templateId
                    map["single_view"] = ""
                    map["add_to_cart"] = ""
                    map["add_to_wishlist"] = ""
                    map["remove_to_cart"] = ""
                    map["remove_to_wishlist"] = ""
                    map["search_text"] = ""
                    map["click_from"] = templateName
                    map["page_name"] = "HomePage"
                    map["dateview"] = ""
                    map["userId"] = getUserId(context)
                    map["lang_id"] = getUserLanguage(context)
                    map["from_app"] = "" + getUserFromApp(context)
                    map["android_id"] = getAndroidId(context)
                    map["version_code_app"] = getVersionCode(context).toString()
                    map["version_code_lib"] = getVersionCodeLibrary()
                    DiyaLibUtils.sentTrack(context, map)
                } else {
                    DiyaLibUtils.showToastMessage(context, NET_CHECK)
                }
            }
        } else if (viewHolder is Template3WrapedViewHolder) {
            // Type 18 row: Template3Data in a list of more than three items. It fills the same
            // fields as type 2 but can show up to ten badges.
            val binding=viewHolder.binding
            val data = dynamicList[position] as Template3Data
            // title is shown as given, and the image is loaded with the shared Glide setup below.
            binding.title.text = data.title

            // The spinner in this wrapped layout is hidden by both listener callbacks, and
            // returning false lets Glide fill imageView itself.
            Glide.with(context)
                .setDefaultRequestOptions(RequestOptions().timeout(60000))
                .load(data.image_url)
                .skipMemoryCache(false)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.circularProgress.visibility = View.GONE
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.circularProgress.visibility = View.GONE
                        return false
                    }
                }).into(binding.imageView!!)

            // Badges exist for positions 0 to 9. For position 10 and up topnumber is cleared.
            when (position) {
                // Each position from 0 to 9 has its own drawable. For example, in a list of 15
                // items, positions 0 to 9 show badges one to ten and positions 10 to 14 show none.
                0 -> {
                    binding.topnumber.setImageResource(R.drawable.diya_image_top3_one)
                }
                1 -> {
                    binding.topnumber.setImageResource(R.drawable.diya_image_top3_two)
                }
                2 -> {
                    binding.topnumber.setImageResource(R.drawable.diya_image_top3_three)
                }
                3 -> {
                    binding.topnumber.setImageResource(R.drawable.diya_image_top3_four)
                }
                4 -> {
                    binding.topnumber.setImageResource(R.drawable.diya_image_top3_five)
                }
                5 -> {
                    binding.topnumber.setImageResource(R.drawable.diya_image_top3_six)
                }
                6 -> {
                    binding.topnumber.setImageResource(R.drawable.diya_image_top3_seven)
                }
                7 -> {
                    binding.topnumber.setImageResource(R.drawable.diya_image_top3_eight)
                }
                8 -> {
                    binding.topnumber.setImageResource(R.drawable.diya_image_top3_nine)
                }
                9 -> {
                    binding.topnumber.setImageResource(R.drawable.diya_image_top3_ten)
                }
                else -> {
                    // Clearing the image matters because holders are recycled. A holder that
                    // showed the badge for position 3 and is rebound at position 12 would
                    // otherwise keep that badge.
                    binding.topnumber.setImageDrawable(null)
                }
            }

            // The click behaviour is identical to type 2. Only the layout and the badge range
            // differ.
            viewHolder.itemView.setOnClickListener {
                if (DiyaLibUtils.isNetworkAvailable(context)) {
                    DiyaLibCampaign.c = data.campaign
                    DiyaLibCampaign.s = data.source
                    DiyaLibCampaign.m = data.medium
                    // Both Template3 layouts open DiyaLibMergeProductFullViewNew.
                    val intent = Intent(context, DiyaLibMergeProductFullViewNew::class.java)
                    intent.putExtra("activity_from", "homedynamic")
                    intent.putExtra("product_id", data.id)
                    intent.putExtra("product_url", data.product_url!!.replace("%20", " "))
                    context.startActivity(intent)
                    val map = HashMap<String, String>()
                    map["action"] = "track_record"
                    map["click_link"] = ""
                    map["category"] = ""
                    map["product_name"] = data.title!!
                    map["category_id"] = ""
                    map["product_id"] = data.id.toString()
                    map["template_id"] = templateId
                    map["single_view"] = ""
                    map["add_to_cart"] = ""
                    map["add_to_wishlist"] = ""
                    map["remove_to_cart"] = ""
                    map["remove_to_wishlist"] = ""
                    map["search_text"] = ""
                    map["click_from"] = templateName
                    map["page_name"] = "HomePage"
                    map["dateview"] = ""
                    map["userId"] = getUserId(context)
                    map["lang_id"] = getUserLanguage(context)
                    map["from_app"] = "" + getUserFromApp(context)
                    map["android_id"] = getAndroidId(context)
                    map["version_code_app"] = getVersionCode(context).toString()
                    map["version_code_lib"] = getVersionCodeLibrary()
                    // The event is sent after the screen is requested, with product_id taken from
                    // data.id.
                    DiyaLibUtils.sentTrack(context, map)
                } else {
                    DiyaLibUtils.showToastMessage(context, NET_CHECK)
                }
            }
        } else if (viewHolder is Template4ViewHolder) {
            // Type 3 row: Template4Data. Only the image is bound, and what a click does depends on
            // data.action.
            val binding=viewHolder.binding
            val data = dynamicList[position] as Template4Data
            // Uses the shared Glide setup; there is no placeholder, so imageView shows nothing
            // until the load finishes.
            Glide.with(context)
                .setDefaultRequestOptions(RequestOptions().timeout(60000))
                .load(data.image_url)
                .skipMemoryCache(false)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.circularProgress.visibility = View.GONE
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.circularProgress.visibility = View.GONE
                        return false
                    }
                }).into(binding.imageView!!)
            // Campaign fields are written for every action once the network check passes,
            // including the URL cases that send no tracking event.
            viewHolder.itemView.setOnClickListener {
                if (DiyaLibUtils.isNetworkAvailable(context)) {
                    DiyaLibCampaign.c = data.campaign
                    DiyaLibCampaign.s = data.source
                    DiyaLibCampaign.m = data.medium
                    // action is compared with == as an exact, case-sensitive string. Any other
                    // value, including null, "SingleView" or an empty string, falls through to the
                    // URL checks in the final else.
                    if (data.action == "singleview") {
                        val intent = Intent(context, DiyaLibMergeProductFullViewNew::class.java)
                        intent.putExtra("activity_from", "homedynamic")
                        intent.putExtra("product_id", data.id)
                        // For singleview, url is used as the product URL, with "%20" turned into
                        // spaces, and id is sent as product_id.
                        intent.putExtra("product_url", data.url!!.replace("%20", " "))
                        context.startActivity(intent)
                        val map = HashMap<String, String>()
                        map["action"] = "track_record"
                        map["click_link"] = ""
                        map["category"] = ""
                        // product_name here is the decoded url, not a title, so a url
                        // "new%20arrivals" is tracked as "new arrivals".
                        map["product_name"] = data.url!!.replace("%20", " ")
                        map["category_id"] = ""
                        map["product_id"] = data.id.toString()
                        map["template_id"] = templateId
                        map["single_view"] = ""
                        map["add_to_cart"] = ""
                        map["add_to_wishlist"] = ""
                        map["remove_to_cart"] = ""
                        map["remove_to_wishlist"] = ""
                        map["search_text"] = ""
                        map["click_from"] = templateName
                        map["page_name"] = "HomePage"
                        map["dateview"] = ""
                        map["userId"] = getUserId(context)
                        map["lang_id"] = getUserLanguage(context)
                        map["from_app"] = "" + getUserFromApp(context)
                        map["android_id"] = getAndroidId(context)
                        map["version_code_app"] = getVersionCode(context).toString()
                        map["version_code_lib"] = getVersionCodeLibrary()
                        DiyaLibUtils.sentTrack(context, map)
                    } else if (data.action == "category") {
                        // category opens DiyaLibCategoryProductListNew with id as category_id and
                        // the raw url, without "%20" conversion, as category_name.
                        val intent = Intent(context, DiyaLibCategoryProductListNew::class.java)
                        intent.putExtra("activity_from", "homedynamic")
                        intent.putExtra("category_id", data.id)
                        intent.putExtra("category_name", data.url)
                        context.startActivity(intent)
                        val map = HashMap<String, String>()
                        map["action"] = "track_record"
                        map["click_link"] = ""
                        // url is read with !! here, so a category item must have a non-null url
                        // even though putExtra above would have accepted null.
                        map["category"] = data.url!!
                        map["product_name"] = ""
                        // The id goes into category_id, and product_id stays empty for category
                        // clicks.
                        map["category_id"] = data.id.toString()
                        map["product_id"] = ""
                        map["template_id"] = templateId
                        map["single_view"] = ""
                        map["add_to_cart"] = ""
                        map["add_to_wishlist"] = ""
                        map["remove_to_cart"] = ""
                        map["remove_to_wishlist"] = ""
                        map["search_text"] = ""
                        map["click_from"] = templateName
                        map["page_name"] = "HomePage"
                        map["dateview"] = ""
                        map["userId"] = getUserId(context)
                        map["lang_id"] = getUserLanguage(context)
                        map["from_app"] = "" + getUserFromApp(context)
                        map["android_id"] = getAndroidId(context)
                        map["version_code_app"] = getVersionCode(context).toString()
                        map["version_code_lib"] = getVersionCodeLibrary()
                        DiyaLibUtils.sentTrack(context, map)
                    }  else if (data.action == "collection") {
                        // collection opens the same list screen as category. The only difference
                        // is the category_action extra set to "collection".
                        val intent = Intent(context, DiyaLibCategoryProductListNew::class.java)
                        intent.putExtra("activity_from", "homedynamic")
                        intent.putExtra("category_id", data.id)
                        intent.putExtra("category_name", data.url)
                        intent.putExtra("category_action", "collection")
                        context.startActivity(intent)
                        val map = HashMap<String, String>()
                        map["action"] = "track_record"
                        map["click_link"] = ""
                        // The tracking map for a collection matches the category map exactly, so
                        // the event alone does not tell the two actions apart.
                        map["category"] = data.url!!
                        map["product_name"] = ""
                        map["category_id"] = data.id.toString()
                        map["product_id"] = ""
                        map["template_id"] = templateId
                        map["single_view"] = ""
                        map["add_to_cart"] = ""
                        map["add_to_wishlist"] = ""
                        map["remove_to_cart"] = ""
                        map["remove_to_wishlist"] = ""
                        map["search_text"] = ""
                        map["click_from"] = templateName
                        map["page_name"] = "HomePage"
                        map["dateview"] = ""
                        map["userId"] = getUserId(context)
                        map["lang_id"] = getUserLanguage(context)
                        map["from_app"] = "" + getUserFromApp(context)
                        map["android_id"] = getAndroidId(context)
                        map["version_code_app"] = getVersionCode(context).toString()
                        map["version_code_lib"] = getVersionCodeLibrary()
                        DiyaLibUtils.sentTrack(context, map)
                    } else {
                        // Any other action is routed by the contents of url. Tests run in order:
                        // first the fixed host prefix, then the two-substring check, then the
                        // fallback, and the first match wins. url must be non-null here, because
                        // !! throws on the first test.
                        if (data.url!!.contains("https://files.store.example/")) {
                            // URLs under the fixed host prefix open the in-app DiyaLibWebView with
                            // the whole url as the "url" extra.
                            val intent = Intent(context, DiyaLibWebView::class.java)
                            intent.putExtra("url", data.url!!)
                            context.startActivity(intent)
                            val map = HashMap<String, String>()
                            map["action"] = "track_record"
                            map["click_link"] = ""
                            // The web-view click is tracked with url in category and id in
                            // category_id, the same slots a category click uses.
                            map["category"] = data.url!!
                            map["product_name"] = ""
                            map["category_id"] = data.id.toString()
                            map["product_id"] = ""
                            map["template_id"] = templateId
                            map["single_view"] = ""
                            map["add_to_cart"] = ""
                            map["add_to_wishlist"] = ""
                            map["remove_to_cart"] = ""
                            map["remove_to_wishlist"] = ""
                            map["search_text"] = ""
                            map["click_from"] = templateName
                            map["page_name"] = "HomePage"
                            map["dateview"] = ""
                            map["userId"] = getUserId(context)
                            map["lang_id"] = getUserLanguage(context)
                            map["from_app"] = "" + getUserFromApp(context)
                            map["android_id"] = getAndroidId(context)
                            map["version_code_app"] = getVersionCode(context).toString()
                            map["version_code_lib"] = getVersionCodeLibrary()
                            DiyaLibUtils.sentTrack(context, map)
                        } else if (data.url!!.contains("whatsapp") && data.url!!.contains("channel")) {
                            // A URL containing both substrings is handed to
                            // DiyaLibUtils.alartDialogfunction. No screen is started here and no
                            // tracking event is sent. Both contains checks are case-sensitive.
                            DiyaLibUtils.alartDialogfunction(context, data.url!!)
                        } else {
                            // Every remaining URL goes to DiyaLibUtils.custom_tabs, also without a
                            // tracking event.
                            DiyaLibUtils.custom_tabs(context, data.url!!)
                        }
                    }
                } else {
                    // When offline, the toast shows, but the campaign fields were not written
                    // because the write sits inside the network branch.
                    DiyaLibUtils.showToastMessage(context, NET_CHECK)
                }
            }
        } else if (viewHolder is Template9ViewHolder) {
            // Type 4 row: Template9Data in a list of more than two items. It shows discount,
            // title, the struck total and the price, like the Template2 rows.
            val binding=viewHolder.binding
            val data = dynamicList[position] as Template9Data
            // The label is the discount followed by "% OFF". For example, 10 shows "10% OFF".
            binding.textViewInStock.text = "${data.discount}% OFF"
            binding.title.text = data.title
            binding.textViewTotalAmount.text = "₹ ${data.total}"
            // The total price is crossed out, and the flag OR keeps the result the same on every
            // rebind.
            binding.textViewTotalAmount.paintFlags =
                binding.textViewTotalAmount.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            binding.textViewDiscountAmount.text = "₹ ${data.price}"
            // The image loads with the shared 60000 ms timeout and memory cache setting.
            Glide.with(context)
                .setDefaultRequestOptions(RequestOptions().timeout(60000))
                .load(data.image_url)
                .skipMemoryCache(false)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.circularProgress.visibility = View.GONE
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.circularProgress.visibility = View.GONE
                        return false
                    }
                }).into(binding.imageView!!)
            // The click opens the merged product screen using product_url and sends a product
            // tracking event.
            viewHolder.itemView.setOnClickListener {
                if (DiyaLibUtils.isNetworkAvailable(context)) {

                    DiyaLibCampaign.c = data.campaign
                    DiyaLibCampaign.s = data.source
                    DiyaLibCampaign.m = data.medium
                    val intent = Intent(context, DiyaLibMergeProductFullViewNew::class.java)
                    intent.putExtra("activity_from", "homedynamic")
                    intent.putExtra("product_id", data.id)
                    // product_url must be non-null; "%20" becomes a space.
                    intent.putExtra("product_url", data.product_url!!.replace("%20", " "))
                    context.startActivity(intent)
                    val map = HashMap<String, String>()
                    map["action"] = "track_record"
                    map["click_link"] = ""
                    map["category"] = ""
                    map["product_name"] = data.title!!
                    map["category_id"] = ""
                    map["product_id"] = data.id.toString()
                    map["template_id"] = templateId
                    map["single_view"] = ""
                    map["add_to_cart"] = ""
                    map["add_to_wishlist"] = ""
                    map["remove_to_cart"] = ""
                    map["remove_to_wishlist"] = ""
                    map["search_text"] = ""
                    map["click_from"] = templateName
                    map["page_name"] = "HomePage"
                    map["dateview"] = ""
                    map["userId"] = getUserId(context)
                    map["lang_id"] = getUserLanguage(context)
                    map["from_app"] = "" + getUserFromApp(context)
                    map["android_id"] = getAndroidId(context)
                    map["version_code_app"] = getVersionCode(context).toString()
                    map["version_code_lib"] = getVersionCodeLibrary()

                    // The event goes out after startActivity, with title as product_name.
                    DiyaLibUtils.sentTrack(context, map)
                } else {
                    DiyaLibUtils.showToastMessage(context, NET_CHECK)
                }
            }
        } else if (viewHolder is Template9wrapViewHolder) {
            // Type 5 row: Template9Data in a list of one or two items, with the same fields and
            // click handling as type 4 on the wrapped layout.
            val binding=viewHolder.binding
            val data = dynamicList[position] as Template9Data
            binding.textViewInStock.text = "${data.discount}% OFF"
            binding.title.text = data.title
            binding.textViewTotalAmount.text = "₹ ${data.total}"
            // The struck-through total and the plain price follow the same layout of values as
            // type 4.
            binding.textViewTotalAmount.paintFlags =
                binding.textViewTotalAmount.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            binding.textViewDiscountAmount.text = "₹ ${data.price}"
            // Uses the same Glide setup and spinner handling as every other row.
            Glide.with(context)
                .setDefaultRequestOptions(RequestOptions().timeout(60000))
                .load(data.image_url)
                .skipMemoryCache(false)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.circularProgress.visibility = View.GONE
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.circularProgress.visibility = View.GONE
                        return false
                    }
                }).into(binding.imageView!!)
            // The click handling repeats type 4, so both Template9 layouts report clicks
            // identically.
            viewHolder.itemView.setOnClickListener {
                if (DiyaLibUtils.isNetworkAvailable(context)) {

                    DiyaLibCampaign.c = data.campaign
                    DiyaLibCampaign.s = data.source
                    DiyaLibCampaign.m = data.medium
                    val intent = Intent(context, DiyaLibMergeProductFullViewNew::class.java)
                    intent.putExtra("activity_from", "homedynamic")
                    intent.putExtra("product_id", data.id)
                    // product_url is decoded the same way and must be non-null.
                    intent.putExtra("product_url", data.product_url!!.replace("%20", " "))
                    context.startActivity(intent)
                    val map = HashMap<String, String>()
                    map["action"] = "track_record"
                    map["click_link"] = ""
                    map["category"] = ""
                    map["product_name"] = data.title!!
                    map["category_id"] = ""
                    map["product_id"] = data.id.toString()
                    map["template_id"] = templateId
                    map["single_view"] = ""
                    map["add_to_cart"] = ""
                    map["add_to_wishlist"] = ""
                    map["remove_to_cart"] = ""
                    map["remove_to_wishlist"] = ""
                    map["search_text"] = ""
                    map["click_from"] = templateName
                    map["page_name"] = "HomePage"
                    map["dateview"] = ""
                    map["userId"] = getUserId(context)
                    map["lang_id"] = getUserLanguage(context)
                    map["from_app"] = "" + getUserFromApp(context)
                    map["android_id"] = getAndroidId(context)
                    map["version_code_app"] = getVersionCode(context).toString()
                    map["version_code_lib"] = getVersionCodeLibrary()
                    DiyaLibUtils.sentTrack(context, map)
                } else {
                    DiyaLibUtils.showToastMessage(context, NET_CHECK)
                }
            }
        } else if (viewHolder is Template11ViewHolder) {
            // Type 6 row: Template11Data in a list of more than two items. Only the title and the
            // image are bound.
            val binding=viewHolder.binding
            val data = dynamicList[position] as Template11Data
            binding.title.text = data.title
            // The image request uses the shared setup and hides the spinner on success or failure.
            Glide.with(context)
                .setDefaultRequestOptions(RequestOptions().timeout(60000))
                .load(data.image_url)
                .skipMemoryCache(false)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.circularProgress.visibility = View.GONE
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.circularProgress.visibility = View.GONE
                        return false
                    }
                }).into(binding.imageView!!)
            // A network check gates the product screen and the tracking event.
            viewHolder.itemView.setOnClickListener {
                if (DiyaLibUtils.isNetworkAvailable(context)) {

                    DiyaLibCampaign.c = data.campaign
                    DiyaLibCampaign.s = data.source
                    DiyaLibCampaign.m = data.medium
                    val intent = Intent(context, DiyaLibMergeProductFullViewNew::class.java)
                    intent.putExtra("activity_from", "homedynamic")
                    intent.putExtra("product_id", data.id)
                    // product_url must be non-null when clicked and has "%20" converted to spaces.
                    intent.putExtra("product_url", data.product_url!!.replace("%20", " "))
                    context.startActivity(intent)
                    val map = HashMap<String, String>()
                    map["action"] = "track_record"
                    map["click_link"] = ""
                    map["category"] = ""
                    map["product_name"] = data.title!!
                    map["category_id"] = ""
                    map["product_id"] = data.id.toString()
                    map["template_id"] = templateId
                    map["single_view"] = ""
                    map["add_to_cart"] = ""
                    map["add_to_wishlist"] = ""
                    map["remove_to_cart"] = ""
                    map["remove_to_wishlist"] = ""
                    map["search_text"] = ""
                    map["click_from"] = templateName
                    map["page_name"] = "HomePage"
                    map["dateview"] = ""
                    map["userId"] = getUserId(context)
                    map["lang_id"] = getUserLanguage(context)
                    map["from_app"] = "" + getUserFromApp(context)
                    map["android_id"] = getAndroidId(context)
                    map["version_code_app"] = getVersionCode(context).toString()
                    map["version_code_lib"] = getVersionCodeLibrary()
                    DiyaLibUtils.sentTrack(context, map)
                } else {
                    DiyaLibUtils.showToastMessage(context, NET_CHECK)
                }
            }
        } else if (viewHolder is Template11wrapViewHolder) {
            // Type 7 row: Template11Data in a list of one or two items. It binds the same two
            // fields as type 6 on the wrapped layout.
            val binding=viewHolder.binding
            val data = dynamicList[position] as Template11Data
            binding.title.text = data.title
            // The Glide request for the wrapped layout has the same timeout and cache settings.
            Glide.with(context)
                .setDefaultRequestOptions(RequestOptions().timeout(60000))
                .load(data.image_url)
                .skipMemoryCache(false)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.circularProgress.visibility = View.GONE
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.circularProgress.visibility = View.GONE
                        return false
                    }
                }).into(binding.imageView!!)
            // The click behaviour is identical to type 6.
            viewHolder.itemView.setOnClickListener {
                if (DiyaLibUtils.isNetworkAvailable(context)) {

                    DiyaLibCampaign.c = data.campaign
                    DiyaLibCampaign.s = data.source
                    DiyaLibCampaign.m = data.medium
                    val intent = Intent(context, DiyaLibMergeProductFullViewNew::class.java)
                    intent.putExtra("activity_from", "homedynamic")
                    intent.putExtra("product_id", data.id)
                    // product_url is passed to the merged product screen after "%20" decoding.
                    intent.putExtra("product_url", data.product_url!!.replace("%20", " "))
                    context.startActivity(intent)
                    val map = HashMap<String, String>()
                    map["action"] = "track_record"
                    map["click_link"] = ""
                    map["category"] = ""
                    map["product_name"] = data.title!!
                    map["category_id"] = ""
                    map["product_id"] = data.id.toString()
                    map["template_id"] = templateId
                    map["single_view"] = ""
                    map["add_to_cart"] = ""
                    map["add_to_wishlist"] = ""
                    map["remove_to_cart"] = ""
                    map["remove_to_wishlist"] = ""
                    map["search_text"] = ""
                    map["click_from"] = templateName
                    map["page_name"] = "HomePage"
                    map["dateview"] = ""
                    map["userId"] = getUserId(context)
                    map["lang_id"] = getUserLanguage(context)
                    map["from_app"] = "" + getUserFromApp(context)
                    map["android_id"] = getAndroidId(context)
                    map["version_code_app"] = getVersionCode(context).toString()
                    map["version_code_lib"] = getVersionCodeLibrary()
                    DiyaLibUtils.sentTrack(context, map)
                } else {
                    DiyaLibUtils.showToastMessage(context, NET_CHECK)
                }
            }
        } else if (viewHolder is Template12ViewHolder) {
            // Type 19 row: Template12Data in a list of more than two items. Its price fields are
            // bound the other way round from the Template2-style rows.
            val binding=viewHolder.binding
            val data = dynamicList[position] as Template12Data
            // A string template is used here, so a null title would be shown as the text "null"
            // rather than as an empty view.
            binding.title.text = "${data.title}"
            // Here textViewTotalAmount holds price and textViewDiscountAmount holds total with the
            // strike-through. For example, price 499 and total 899 show "₹ 499" plainly and a
            // crossed-out "₹ 899".
            binding.textViewTotalAmount.text = "₹ ${data.price}"
            binding.textViewDiscountAmount.text = "₹ ${data.total}"
            binding.textViewDiscountAmount.paintFlags = binding.textViewDiscountAmount.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            // The offer label uses "% Offer" rather than "% OFF". For example, discount 30 shows
            // "30% Offer".
            binding.offer.text = "${data.discount}% Offer"
            // The image is loaded with the shared Glide settings and the spinner is hidden on
            // either result.
            Glide.with(context)
                .setDefaultRequestOptions(RequestOptions().timeout(60000))
                .load(data.image_url)
                .skipMemoryCache(false)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.circularProgress.visibility = View.GONE
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.circularProgress.visibility = View.GONE
                        return false
                    }
                }).into(binding.imageView!!)

            // The click opens a product screen after the network check, with the campaign fields
            // written first.
            viewHolder.itemView.setOnClickListener {
                if (DiyaLibUtils.isNetworkAvailable(context)) {
                    DiyaLibCampaign.c = data.campaign
                    DiyaLibCampaign.s = data.source
                    DiyaLibCampaign.m = data.medium
                    // Template12 rows open DiyaLibProductFullViewNew, as the type 22 row does, not
                    // the merged screen.
                    val intent = Intent(context, DiyaLibProductFullViewNew::class.java)
                    intent.putExtra("activity_from", "homedynamic")
                    intent.putExtra("product_id", data.id)
                    // product_url must be non-null and is decoded from "%20" to spaces.
                    intent.putExtra("product_url", data.product_url!!.replace("%20", " "))
                    context.startActivity(intent)
                    val map = HashMap<String, String>()
                    map["action"] = "track_record"
                    map["click_link"] = ""
                    map["category"] = ""
                    map["product_name"] = data.title!!
                    map["category_id"] = ""
                    map["product_id"] = data.id.toString()
                    map["template_id"] = templateId
                    map["single_view"] = ""
                    map["add_to_cart"] = ""
                    map["add_to_wishlist"] = ""
                    map["remove_to_cart"] = ""
                    map["remove_to_wishlist"] = ""
                    map["search_text"] = ""
                    map["click_from"] = templateName
                    map["page_name"] = "HomePage"
                    map["dateview"] = ""
                    map["userId"] = getUserId(context)
                    map["lang_id"] = getUserLanguage(context)
                    map["from_app"] = "" + getUserFromApp(context)
                    map["android_id"] = getAndroidId(context)
                    map["version_code_app"] = getVersionCode(context).toString()
                    map["version_code_lib"] = getVersionCodeLibrary()
                    DiyaLibUtils.sentTrack(context, map)
                } else {
                    DiyaLibUtils.showToastMessage(context, NET_CHECK)
                }

            }
        } else if (viewHolder is Template12wrapViewHolder) {
            // Type 20 row: Template12Data in a list of one or two items. It binds the same values
            // to the same views as type 19.
            val binding=viewHolder.binding
            val data = dynamicList[position] as Template12Data
            // As in type 19, the title passes through a string template.
            binding.title.text = "${data.title}"
            binding.textViewTotalAmount.text = "₹ ${data.price}"
            // total is the crossed-out value in this layout as well, and price is shown without a
            // strike-through.
            binding.textViewDiscountAmount.text = "₹ ${data.total}"

            binding.textViewDiscountAmount.paintFlags = binding.textViewDiscountAmount.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            // The offer text has the same form as type 19, for example "5% Offer".
            binding.offer.text = "${data.discount}% Offer"


            // The Glide chain is the same as every other row.
            Glide.with(context)
                .setDefaultRequestOptions(RequestOptions().timeout(60000))
                .load(data.image_url)
                .skipMemoryCache(false)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.circularProgress.visibility = View.GONE
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.circularProgress.visibility = View.GONE
                        return false
                    }
                }).into(binding.imageView!!)

            // The click matches type 19 and opens DiyaLibProductFullViewNew.
            viewHolder.itemView.setOnClickListener {
                if (DiyaLibUtils.isNetworkAvailable(context)) {
                    DiyaLibCampaign.c = data.campaign
                    DiyaLibCampaign.s = data.source
                    DiyaLibCampaign.m = data.medium
                    val intent = Intent(context, DiyaLibProductFullViewNew::class.java)
                    intent.putExtra("activity_from", "homedynamic")
                    intent.putExtra("product_id", data.id)
                    // The decoded product_url is handed over as the product_url extra.
                    intent.putExtra("product_url", data.product_url!!.replace("%20", " "))
                    context.startActivity(intent)
                    val map = HashMap<String, String>()
                    map["action"] = "track_record"
                    map["click_link"] = ""
                    map["category"] = ""
                    map["product_name"] = data.title!!
                    map["category_id"] = ""
                    map["product_id"] = data.id.toString()
                    map["template_id"] = templateId
                    map["single_view"] = ""
                    map["add_to_cart"] = ""
                    map["add_to_wishlist"] = ""
                    map["remove_to_cart"] = ""
                    map["remove_to_wishlist"] = ""
                    map["search_text"] = ""
                    map["click_from"] = templateName
                    map["page_name"] = "HomePage"
                    map["dateview"] = ""
                    map["userId"] = getUserId(context)
                    map["lang_id"] = getUserLanguage(context)
                    map["from_app"] = "" + getUserFromApp(context)
                    map["android_id"] = getAndroidId(context)
                    map["version_code_app"] = getVersionCode(context).toString()
                    map["version_code_lib"] = getVersionCodeLibrary()
                    DiyaLibUtils.sentTrack(context, map)
                } else {
                    DiyaLibUtils.showToastMessage(context, NET_CHECK)
                }

            }
        } else if (viewHolder is Template13ViewHolders) {
            // Type 8 row: Template13Data in a list of more than two items. It binds title,
            // discount label, struck total and price.
            val binding=viewHolder.binding
            val data = dynamicList[position] as Template13Data
            binding.title.text = data.title
            // The discount label has the same form as the Template2 and Template9 rows, e.g. "20%
            // OFF".
            binding.textViewInStock.text = "${data.discount}% OFF"
            // The total is crossed out and the price is shown plainly.
            binding.textViewTotalAmount.text = "₹ ${data.total}"
            binding.textViewTotalAmount.paintFlags =
                binding.textViewTotalAmount.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            binding.textViewDiscountAmount.text = "₹ ${data.price}"
            // The image loads with the shared settings, and the spinner disappears on completion
            // either way.
            Glide.with(context)
                .setDefaultRequestOptions(RequestOptions().timeout(60000))
                .load(data.image_url)
                .skipMemoryCache(false)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.circularProgress.visibility = View.GONE
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.circularProgress.visibility = View.GONE
                        return false
                    }
                }).into(binding.imageView!!)
            // The click opens the merged product screen and tracks the title as product_name.
            viewHolder.itemView.setOnClickListener {
                if (DiyaLibUtils.isNetworkAvailable(context)) {
                    DiyaLibCampaign.c = data.campaign
                    DiyaLibCampaign.s = data.source
                    DiyaLibCampaign.m = data.medium
                    val intent = Intent(context, DiyaLibMergeProductFullViewNew::class.java)
                    intent.putExtra("activity_from", "homedynamic")
                    intent.putExtra("product_id", data.id)
                    // product_url must be non-null; "%20" becomes a space.
                    intent.putExtra("product_url", data.product_url!!.replace("%20", " "))
                    context.startActivity(intent)
                    val map = HashMap<String, String>()
                    map["action"] = "track_record"
                    map["click_link"] = ""
                    map["category"] = ""
                    map["product_name"] = data.title!!
                    map["category_id"] = ""
                    map["product_id"] = data.id.toString()
                    map["template_id"] = templateId
                    map["single_view"] = ""
                    map["add_to_cart"] = ""
                    map["add_to_wishlist"] = ""
                    map["remove_to_cart"] = ""
                    map["remove_to_wishlist"] = ""
                    map["search_text"] = ""
                    map["click_from"] = templateName
                    map["page_name"] = "HomePage"
                    map["dateview"] = ""
                    map["userId"] = getUserId(context)
                    map["lang_id"] = getUserLanguage(context)
                    map["from_app"] = "" + getUserFromApp(context)
                    map["android_id"] = getAndroidId(context)
                    map["version_code_app"] = getVersionCode(context).toString()
                    map["version_code_lib"] = getVersionCodeLibrary()
                    DiyaLibUtils.sentTrack(context, map)
                } else {
                    DiyaLibUtils.showToastMessage(context, NET_CHECK)
                }
            }
        } else if (viewHolder is Template13wrapViewHolders) {
            // Type 9 row: Template13Data in a list of one or two items. It binds the same values
            // as type 8 on the wrapped layout.
            val binding=viewHolder.binding
            val data = dynamicList[position] as Template13Data
            binding.title.text = data.title
            binding.textViewInStock.text = "${data.discount}% OFF"
            binding.textViewTotalAmount.text = "₹ ${data.total}"
            // The strike-through flag is OR-ed in the same way as in type 8.
            binding.textViewTotalAmount.paintFlags = binding.textViewTotalAmount.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            binding.textViewDiscountAmount.text = "₹ ${data.price}"
            // The image request is identical to type 8.
            Glide.with(context)
                .setDefaultRequestOptions(RequestOptions().timeout(60000))
                .load(data.image_url)
                .skipMemoryCache(false)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.circularProgress.visibility = View.GONE
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.circularProgress.visibility = View.GONE
                        return false
                    }
                }).into(binding.imageView!!)
            // The click handler duplicates type 8.
            viewHolder.itemView.setOnClickListener {
                if (DiyaLibUtils.isNetworkAvailable(context)) {

                    DiyaLibCampaign.c = data.campaign
                    DiyaLibCampaign.s = data.source
                    DiyaLibCampaign.m = data.medium
                    val intent = Intent(context, DiyaLibMergeProductFullViewNew::class.java)
                    intent.putExtra("activity_from", "homedynamic")
                    intent.putExtra("product_id", data.id)
                    // product_url is decoded and must be non-null.
                    intent.putExtra("product_url", data.product_url!!.replace("%20", " "))
                    context.startActivity(intent)
                    val map = HashMap<String, String>()
                    map["action"] = "track_record"
                    map["click_link"] = ""
                    map["category"] = ""
                    map["product_name"] = data.title!!
                    map["category_id"] = ""
                    map["product_id"] = data.id.toString()
                    map["template_id"] = templateId
                    map["single_view"] = ""
                    map["add_to_cart"] = ""
                    map["add_to_wishlist"] = ""
                    map["remove_to_cart"] = ""
                    map["remove_to_wishlist"] = ""
                    map["search_text"] = ""
                    map["click_from"] = templateName
                    map["page_name"] = "HomePage"
                    map["dateview"] = ""
                    map["userId"] = getUserId(context)
                    map["lang_id"] = getUserLanguage(context)
                    map["from_app"] = "" + getUserFromApp(context)
                    map["android_id"] = getAndroidId(context)
                    map["version_code_app"] = getVersionCode(context).toString()
                    map["version_code_lib"] = getVersionCodeLibrary()
                    DiyaLibUtils.sentTrack(context, map)
                } else {
                    DiyaLibUtils.showToastMessage(context, NET_CHECK)
                }
            }
        } else if (viewHolder is Template14ViewHolders) {
            // Type 10 row: Template14Data in a list of more than two items. It shows the title, a
            // struck total and the price, but no discount label.
            val binding=viewHolder.binding
            val data = dynamicList[position] as Template14Data
            binding.title.text = data.title
            // The total is the crossed-out value.
            binding.textViewTotalAmount.text = "₹ ${data.total}"
            binding.textViewTotalAmount.paintFlags =
                binding.textViewTotalAmount.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            binding.textViewDiscountAmount.text = "₹ ${data.price}"
            // The image is loaded with the shared settings.
            Glide.with(context)
                .setDefaultRequestOptions(RequestOptions().timeout(60000))
                .load(data.image_url)
                .skipMemoryCache(false)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.circularProgress.visibility = View.GONE
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.circularProgress.visibility = View.GONE
                        return false
                    }
                }).into(binding.imageView!!)
            // The click opens the merged product screen and sends a product event.
            viewHolder.itemView.setOnClickListener {
                if (DiyaLibUtils.isNetworkAvailable(context)) {

                    DiyaLibCampaign.c = data.campaign
                    DiyaLibCampaign.s = data.source
                    DiyaLibCampaign.m = data.medium
                    val intent = Intent(context, DiyaLibMergeProductFullViewNew::class.java)
                    intent.putExtra("activity_from", "homedynamic")
                    intent.putExtra("product_id", data.id)
                    // product_url must be non-null when the row is clicked.
                    intent.putExtra("product_url", data.product_url!!.replace("%20", " "))
                    context.startActivity(intent)
                    val map = HashMap<String, String>()
                    map["action"] = "track_record"
                    map["click_link"] = ""
                    map["category"] = ""
                    map["product_name"] = data.title!!
                    map["category_id"] = ""
                    map["product_id"] = data.id.toString()
                    map["template_id"] = templateId
                    map["single_view"] = ""
                    map["add_to_cart"] = ""
                    map["add_to_wishlist"] = ""
                    map["remove_to_cart"] = ""
                    map["remove_to_wishlist"] = ""
                    map["search_text"] = ""
                    map["click_from"] = templateName
                    map["page_name"] = "HomePage"
                    map["dateview"] = ""
                    map["userId"] = getUserId(context)
                    map["lang_id"] = getUserLanguage(context)
                    map["from_app"] = "" + getUserFromApp(context)
                    map["android_id"] = getAndroidId(context)
                    map["version_code_app"] = getVersionCode(context).toString()
                    map["version_code_lib"] = getVersionCodeLibrary()
                    DiyaLibUtils.sentTrack(context, map)
                } else {
                    DiyaLibUtils.showToastMessage(context, NET_CHECK)
                }
            }
        } else if (viewHolder is Template14wrapViewHolders) {
            // Type 11 row: Template14Data in a list of one or two items. It binds the same fields
            // as type 10.
            val binding=viewHolder.binding
            val data = dynamicList[position] as Template14Data
            binding.title.text = data.title
            binding.textViewTotalAmount.text = "₹ ${data.total}"
            // The strike-through is applied to the total as in type 10.
            binding.textViewTotalAmount.paintFlags = binding.textViewTotalAmount.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            binding.textViewDiscountAmount.text = "₹ ${data.price}"
            // The Glide request matches the other rows.
            Glide.with(context)
                .setDefaultRequestOptions(RequestOptions().timeout(60000))
                .load(data.image_url)
                .skipMemoryCache(false)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.circularProgress.visibility = View.GONE
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.circularProgress.visibility = View.GONE
                        return false
                    }
                }).into(binding.imageView!!)
            // The click handler duplicates type 10.
            viewHolder.itemView.setOnClickListener {
                if (DiyaLibUtils.isNetworkAvailable(context)) {

                    DiyaLibCampaign.c = data.campaign
                    DiyaLibCampaign.s = data.source
                    DiyaLibCampaign.m = data.medium
                    val intent = Intent(context, DiyaLibMergeProductFullViewNew::class.java)
                    intent.putExtra("activity_from", "homedynamic")
                    intent.putExtra("product_id", data.id)
                    // product_url is decoded from "%20" to spaces before it is passed on.
                    intent.putExtra("product_url", data.product_url!!.replace("%20", " "))
                    context.startActivity(intent)
                    val map = HashMap<String, String>()
                    map["action"] = "track_record"
                    map["click_link"] = ""
                    map["category"] = ""
                    map["product_name"] = data.title!!
                    map["category_id"] = ""
                    map["product_id"] = data.id.toString()
                    map["template_id"] = templateId
                    map["single_view"] = ""
                    map["add_to_cart"] = ""
                    map["add_to_wishlist"] = ""
                    map["remove_to_cart"] = ""
                    map["remove_to_wishlist"] = ""
                    map["search_text"] = ""
                    map["click_from"] = templateName
                    map["page_name"] = "HomePage"
                    map["dateview"] = ""
                    map["userId"] = getUserId(context)
                    map["lang_id"] = getUserLanguage(context)
                    map["from_app"] = "" + getUserFromApp(context)
                    map["android_id"] = getAndroidId(context)
                    map["version_code_app"] = getVersionCode(context).toString()
                    map["version_code_lib"] = getVersionCodeLibrary()
                    DiyaLibUtils.sentTrack(context, map)
                } else {
                    DiyaLibUtils.showToastMessage(context, NET_CHECK)
                }
            }
        } else if (viewHolder is Template15wrapViewHolders) {
            // Type 12 row: every Template15Data, always on the wrapped layout. It shows the title,
            // a struck total and the price.
            val binding=viewHolder.binding
            val data = dynamicList[position] as Template15Data
            binding.title.text = data.title
            // The total is crossed out and the price is shown plainly.
            binding.textViewTotalAmount.text = "₹ ${data.total}"
            binding.textViewTotalAmount.paintFlags =
                binding.textViewTotalAmount.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            binding.textViewDiscountAmount.text = "₹ ${data.price}"
            // This request also sets diya_image_loading as a placeholder, so imageView shows it
            // while the spinner runs until the real image or the failure arrives.
            Glide.with(context)
                .setDefaultRequestOptions(RequestOptions().timeout(60000))
                .load(data.image_url)
                .placeholder(R.drawable.diya_image_loading)
                .skipMemoryCache(false)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.circularProgress.visibility = View.GONE
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.circularProgress.visibility = View.GONE
                        return false
                    }
                }).into(binding.imageView!!)
            // The click opens the merged product screen after the network check.
            viewHolder.itemView.setOnClickListener {
                if (DiyaLibUtils.isNetworkAvailable(context)) {
                    DiyaLibCampaign.c = data.campaign
                    DiyaLibCampaign.s = data.source
                    DiyaLibCampaign.m = data.medium
                    val intent = Intent(context, DiyaLibMergeProductFullViewNew::class.java)
                    intent.putExtra("activity_from", "homedynamic")
                    intent.putExtra("product_id", data.id)
                    // product_url must be non-null; "%20" becomes a space.
                    intent.putExtra("product_url", data.product_url!!.replace("%20", " "))
                    context.startActivity(intent)
                    val map = HashMap<String, String>()
                    map["action"] = "track_record"
                    map["click_link"] = ""
                    map["category"] = ""
                    map["product_name"] = data.title!!
                    map["category_id"] = ""
                    map["product_id"] = data.id.toString()
                    map["template_id"] = templateId
                    map["single_view"] = ""
                    map["add_to_cart"] = ""
                    map["add_to_wishlist"] = ""
                    map["remove_to_cart"] = ""
                    map["remove_to_wishlist"] = ""
                    map["search_text"] = ""
                    map["click_from"] = templateName
                    map["page_name"] = "HomePage"
                    map["dateview"] = ""
                    map["userId"] = getUserId(context)
                    map["lang_id"] = getUserLanguage(context)
                    map["from_app"] = "" + getUserFromApp(context)
                    map["android_id"] = getAndroidId(context)
                    map["version_code_app"] = getVersionCode(context).toString()
                    map["version_code_lib"] = getVersionCodeLibrary()
                    DiyaLibUtils.sentTrack(context, map)
                } else {
                    DiyaLibUtils.showToastMessage(context, NET_CHECK)
                }
            }
        } else if (viewHolder is Template16wrapViewHolders) {
            // Type 13 row: every Template16Data. Only the image is bound, and clicks are routed by
            // data.action the same way as Template4 rows.
            val binding=viewHolder.binding
            val data = dynamicList[position] as Template16Data
            // The shared Glide setup applies, without a placeholder.
            Glide.with(context)
                .setDefaultRequestOptions(RequestOptions().timeout(60000))
                .load(data.image_url)
                .skipMemoryCache(false)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.circularProgress.visibility = View.GONE
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.circularProgress.visibility = View.GONE
                        return false
                    }
                }).into(binding.imageView!!)
            // Campaign fields are written before the action is checked, so the URL-only paths
            // still overwrite them.
            viewHolder.itemView.setOnClickListener {
                if (DiyaLibUtils.isNetworkAvailable(context)) {
                    DiyaLibCampaign.c = data.campaign
                    DiyaLibCampaign.s = data.source
                    DiyaLibCampaign.m = data.medium
                    // The action strings are matched exactly. Anything unmatched, including null,
                    // goes to the URL routing in the final else.
                    if (data.action == "singleview") {
                        val intent = Intent(context, DiyaLibMergeProductFullViewNew::class.java)
                        intent.putExtra("activity_from", "homedynamic")
                        intent.putExtra("product_id", data.id)
                        // For singleview, url with "%20" decoded is used as the product URL and id
                        // as product_id.
                        intent.putExtra("product_url", data.url!!.replace("%20", " "))
                        context.startActivity(intent)
                        val map = HashMap<String, String>()
                        map["action"] = "track_record"
                        map["click_link"] = ""
                        map["category"] = ""
                        // product_name is the decoded url, as in the Template4 branch.
                        map["product_name"] = data.url!!.replace("%20", " ")
                        map["category_id"] = ""
                        map["product_id"] = data.id.toString()
                        map["template_id"] = templateId
                        map["single_view"] = ""
                        map["add_to_cart"] = ""
                        map["add_to_wishlist"] = ""
                        map["remove_to_cart"] = ""
                        map["remove_to_wishlist"] = ""
                        map["search_text"] = ""
                        map["click_from"] = templateName
                        map["page_name"] = "HomePage"
                        map["dateview"] = ""
                        map["userId"] = getUserId(context)
                        map["lang_id"] = getUserLanguage(context)
                        map["from_app"] = "" + getUserFromApp(context)
                        map["android_id"] = getAndroidId(context)
                        map["version_code_app"] = getVersionCode(context).toString()
                        map["version_code_lib"] = getVersionCodeLibrary()
                        DiyaLibUtils.sentTrack(context, map)
                    } else if (data.action == "category") {
                        // category opens the category list with id and the undecoded url as
                        // category_name.
                        val intent = Intent(context, DiyaLibCategoryProductListNew::class.java)
                        intent.putExtra("activity_from", "homedynamic")
                        intent.putExtra("category_id", data.id)
                        intent.putExtra("category_name", data.url)
                        context.startActivity(intent)
                        val map = HashMap<String, String>()
                        map["action"] = "track_record"
                        map["click_link"] = ""
                        map["category"] = data.url!!
                        map["product_name"] = ""
                        map["category_id"] = data.id.toString()
                        map["product_id"] = ""
                        map["template_id"] = templateId
                        map["single_view"] = ""
                        map["add_to_cart"] = ""
                        map["add_to_wishlist"] = ""
                        map["remove_to_cart"] = ""
                        map["remove_to_wishlist"] = ""
                        map["search_text"] = ""
                        map["click_from"] = templateName
                        map["page_name"] = "HomePage"
                        map["dateview"] = ""
                        map["userId"] = getUserId(context)
                        map["lang_id"] = getUserLanguage(context)
                        map["from_app"] = "" + getUserFromApp(context)
                        map["android_id"] = getAndroidId(context)
                        map["version_code_app"] = getVersionCode(context).toString()
                        map["version_code_lib"] = getVersionCodeLibrary()
                        DiyaLibUtils.sentTrack(context, map)
                    }  else if (data.action == "collection") {
                        // collection differs from category only by the category_action extra.
                        val intent = Intent(context, DiyaLibCategoryProductListNew::class.java)
                        intent.putExtra("activity_from", "homedynamic")
                        intent.putExtra("category_id", data.id)
                        intent.putExtra("category_name", data.url)
                        intent.putExtra("category_action", "collection")
                        context.startActivity(intent)
                        val map = HashMap<String, String>()
                        map["action"] = "track_record"
                        map["click_link"] = ""
                        map["category"] = data.url!!
                        map["product_name"] = ""
                        map["category_id"] = data.id.toString()
                        map["product_id"] = ""
                        map["template_id"] = templateId
                        map["single_view"] = ""
                        map["add_to_cart"] = ""
                        map["add_to_wishlist"] = ""
                        map["remove_to_cart"] = ""
                        map["remove_to_wishlist"] = ""
                        map["search_text"] = ""
                        map["click_from"] = templateName
                        map["page_name"] = "HomePage"
                        map["dateview"] = ""
                        map["userId"] = getUserId(context)
                        map["lang_id"] = getUserLanguage(context)
                        map["from_app"] = "" + getUserFromApp(context)
                        map["android_id"] = getAndroidId(context)
                        map["version_code_app"] = getVersionCode(context).toString()
                        map["version_code_lib"] = getVersionCodeLibrary()
                        DiyaLibUtils.sentTrack(context, map)
                    } else {
                        // URL routing is checked in order: the fixed host prefix opens
                        // DiyaLibWebView, the two-substring match goes to the dialog helper, and
                        // everything else to custom_tabs. url must be non-null here.
                        if (data.url!!.contains("https://files.store.example/")) {
                            val intent = Intent(context, DiyaLibWebView::class.java)
                            intent.putExtra("url", data.url!!)
                            context.startActivity(intent)
                            val map = HashMap<String, String>()
                            map["action"] = "track_record"
                            map["click_link"] = ""
                            // The web-view click is tracked with url as category and id as
                            // category_id.
                            map["category"] = data.url!!
                            map["product_name"] = ""
                            map["category_id"] = data.id.toString()
                            map["product_id"] = ""
                            map["template_id"] = templateId
                            map["single_view"] = ""
                            map["add_to_cart"] = ""
                            map["add_to_wishlist"] = ""
                            map["remove_to_cart"] = ""
                            map["remove_to_wishlist"] = ""
                            map["search_text"] = ""
                            map["click_from"] = templateName
                            map["page_name"] = "HomePage"
                            map["dateview"] = ""
                            map["userId"] = getUserId(context)
                            map["lang_id"] = getUserLanguage(context)
                            map["from_app"] = "" + getUserFromApp(context)
                            map["android_id"] = getAndroidId(context)
                            map["version_code_app"] = getVersionCode(context).toString()
                            map["version_code_lib"] = getVersionCodeLibrary()
                            DiyaLibUtils.sentTrack(context, map)
                        } else if (data.url!!.contains("whatsapp") && data.url!!.contains("channel")) {
                            // This path starts no activity and sends no tracking event.
                            DiyaLibUtils.alartDialogfunction(context, data.url!!)
                        } else {
                            // The fallback hands any other URL to DiyaLibUtils.custom_tabs without
                            // tracking it.
                            DiyaLibUtils.custom_tabs(context, data.url!!)
                        }
                    }
                } else {
                    DiyaLibUtils.showToastMessage(context, NET_CHECK)
                }
            }
        } else if (viewHolder is Template19wrapViewHolders) {
            // Type 14 row: every Template19Data. Only the image is bound, and the click is routed
            // by data.action as in the Template4 and Template16 rows.
            val binding=viewHolder.binding
            val data = dynamicList[position] as Template19Data
            // The image uses the shared Glide setup and the spinner is hidden on either outcome.
            Glide.with(context)
                .setDefaultRequestOptions(RequestOptions().timeout(60000))
                .load(data.image_url)
                .skipMemoryCache(false)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.circularProgress.visibility = View.GONE
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.circularProgress.visibility = View.GONE
                        return false
                    }
                }).into(binding.imageView!!)
            // Campaign fields are set once the network check passes, before the action is
            // examined.
            viewHolder.itemView.setOnClickListener {
                if (DiyaLibUtils.isNetworkAvailable(context)) {
                    DiyaLibCampaign.c = data.campaign
                    DiyaLibCampaign.s = data.source
                    DiyaLibCampaign.m = data.medium
                    // Exact string comparison picks the route; an unknown or null action ends in
                    // the URL checks.
                    if (data.action == "singleview") {
                        val intent = Intent(context, DiyaLibMergeProductFullViewNew::class.java)
                        intent.putExtra("activity_from", "homedynamic")
                        intent.putExtra("product_id", data.id)
                        // For singleview, the product URL is url with "%20" decoded.
                        intent.putExtra("product_url", data.url!!.replace("%20", " "))
                        context.startActivity(intent)
                        val map = HashMap<String, String>()
                        map["action"] = "track_record"
                        map["click_link"] = ""
                        map["category"] = ""
                        // Here product_name receives url as it is, with no "%20" conversion, while
                        // the product_url extra above is decoded. For example, "a%20b" is tracked
                        // as "a%20b" but passed on as "a b".
                        map["product_name"] = data.url!!
                        map["category_id"] = ""
                        map["product_id"] = data.id.toString()
                        map["template_id"] = templateId
                        map["single_view"] = ""
                        map["add_to_cart"] = ""
                        map["add_to_wishlist"] = ""
                        map["remove_to_cart"] = ""
                        map["remove_to_wishlist"] = ""
                        map["search_text"] = ""
                        map["click_from"] = templateName
                        map["page_name"] = "HomePage"
                        map["dateview"] = ""
                        map["userId"] = getUserId(context)
                        map["lang_id"] = getUserLanguage(context)
                        map["from_app"] = "" + getUserFromApp(context)
                        map["android_id"] = getAndroidId(context)
                        map["version_code_app"] = getVersionCode(context).toString()
                        map["version_code_lib"] = getVersionCodeLibrary()
                        DiyaLibUtils.sentTrack(context, map)
                    } else if (data.action == "category") {
                        // category opens the category list with the raw url as category_name.
                        val intent = Intent(context, DiyaLibCategoryProductListNew::class.java)
                        intent.putExtra("activity_from", "homedynamic")
                        intent.putExtra("category_id", data.id)
                        intent.putExtra("category_name", data.url)
                        context.startActivity(intent)
                        val map = HashMap<String, String>()
                        map["action"] = "track_record"
                        map["click_link"] = ""
                        map["category"] = data.url!!
                        map["product_name"] = ""
                        map["category_id"] = data.id.toString()
                        map["product_id"] = ""
                        map["template_id"] = templateId
                        map["single_view"] = ""
                        map["add_to_cart"] = ""
                        map["add_to_wishlist"] = ""
                        map["remove_to_cart"] = ""
                        map["remove_to_wishlist"] = ""
                        map["search_text"] = ""
                        map["click_from"] = templateName
                        map["page_name"] = "HomePage"
                        map["dateview"] = ""
                        map["userId"] = getUserId(context)
                        map["lang_id"] = getUserLanguage(context)
                        map["from_app"] = "" + getUserFromApp(context)
                        map["android_id"] = getAndroidId(context)
                        map["version_code_app"] = getVersionCode(context).toString()
                        map["version_code_lib"] = getVersionCodeLibrary()
                        DiyaLibUtils.sentTrack(context, map)
                    }  else if (data.action == "collection") {
                        // collection adds category_action "collection" to the same list screen.
                        val intent = Intent(context, DiyaLibCategoryProductListNew::class.java)
                        intent.putExtra("activity_from", "homedynamic")
                        intent.putExtra("category_id", data.id)
                        intent.putExtra("category_name", data.url)
                        intent.putExtra("category_action", "collection")
                        context.startActivity(intent)
                        val map = HashMap<String, String>()
                        map["action"] = "track_record"
                        map["click_link"] = ""
                        map["category"] = data.url!!
                        map["product_name"] = ""
                        map["category_id"] = data.id.toString()
                        map["product_id"] = ""
                        map["template_id"] = templateId
                        map["single_view"] = ""
                        map["add_to_cart"] = ""
                        map["add_to_wishlist"] = ""
                        map["remove_to_cart"] = ""
                        map["remove_to_wishlist"] = ""
                        map["search_text"] = ""
                        map["click_from"] = templateName
                        map["page_name"] = "HomePage"
                        map["dateview"] = ""
                        map["userId"] = getUserId(context)
                        map["lang_id"] = getUserLanguage(context)
                        map["from_app"] = "" + getUserFromApp(context)
                        map["android_id"] = getAndroidId(context)
                        map["version_code_app"] = getVersionCode(context).toString()
                        map["version_code_lib"] = getVersionCodeLibrary()
                        DiyaLibUtils.sentTrack(context, map)
                    } else {
                        // The fixed host prefix is tested first, so a URL matching both that
                        // prefix and the two substrings opens the web view.
                        if (data.url!!.contains("https://files.store.example/")) {
                            val intent = Intent(context, DiyaLibWebView::class.java)
                            intent.putExtra("url", data.url!!)
                            context.startActivity(intent)
                            val map = HashMap<String, String>()
                            map["action"] = "track_record"
                            map["click_link"] = ""
                            map["category"] = data.url!!
                            map["product_name"] = ""
                            map["category_id"] = data.id.toString()
                            map["product_id"] = ""
                            map["template_id"] = templateId
                            map["single_view"] = ""
                            map["add_to_cart"] = ""
                            map["add_to_wishlist"] = ""
                            map["remove_to_cart"] = ""
                            map["remove_to_wishlist"] = ""
                            map["search_text"] = ""
                            map["click_from"] = templateName
                            map["page_name"] = "HomePage"
                            map["dateview"] = ""
                            map["userId"] = getUserId(context)
                            map["lang_id"] = getUserLanguage(context)
                            map["from_app"] = "" + getUserFromApp(context)
                            map["android_id"] = getAndroidId(context)
                            map["version_code_app"] = getVersionCode(context).toString()
                            map["version_code_lib"] = getVersionCodeLibrary()
                            DiyaLibUtils.sentTrack(context, map)
                        } else if (data.url!!.contains("whatsapp") && data.url!!.contains("channel")) {
                            // The two-substring case goes to the dialog helper with no tracking
                            // event.
                            DiyaLibUtils.alartDialogfunction(context, data.url!!)
                        } else {
                            // Any other URL goes to custom_tabs, also untracked.
                            DiyaLibUtils.custom_tabs(context, data.url!!)
                        }
                    }
                } else {
                    DiyaLibUtils.showToastMessage(context, NET_CHECK)
                }
            }
        } else if (viewHolder is Template20ViewHolder) {
            // Type 15 row: Template20Data in a list of more than two items. It shows the title, a
            // struck total and the price.
            val binding=viewHolder.binding
            val data = dynamicList[position] as Template20Data
            binding.title.text = data.title
            // The total is crossed out and the price is shown plainly.
            binding.textViewTotalAmount.text = "₹ ${data.total}"
            binding.textViewTotalAmount.paintFlags =
                binding.textViewTotalAmount.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            binding.textViewDiscountAmount.text = "₹ ${data.price}"
            // The image uses the shared Glide settings.
            Glide.with(context)
                .setDefaultRequestOptions(RequestOptions().timeout(60000))
                .load(data.image_url)
                .skipMemoryCache(false)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.circularProgress.visibility = View.GONE
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.circularProgress.visibility = View.GONE
                        return false
                    }
                }).into(binding.imageView!!)
            // The click opens the merged product screen and tracks the title.
            viewHolder.itemView.setOnClickListener {
                if (DiyaLibUtils.isNetworkAvailable(context)) {

                    DiyaLibCampaign.c = data.campaign
                    DiyaLibCampaign.s = data.source
                    DiyaLibCampaign.m = data.medium
                    val intent = Intent(context, DiyaLibMergeProductFullViewNew::class.java)
                    intent.putExtra("activity_from", "homedynamic")
                    intent.putExtra("product_id", data.id)
                    // product_url must be non-null and has "%20" decoded.
                    intent.putExtra("product_url", data.product_url!!.replace("%20", " "))
                    context.startActivity(intent)
                    val map = HashMap<String, String>()
                    map["action"] = "track_record"
                    map["click_link"] = ""
                    map["category"] = ""
                    map["product_name"] = data.title!!
                    map["category_id"] = ""
                    map["product_id"] = data.id.toString()
                    map["template_id"] = templateId
                    map["single_view"] = ""
                    map["add_to_cart"] = ""
                    map["add_to_wishlist"] = ""
                    map["remove_to_cart"] = ""
                    map["remove_to_wishlist"] = ""
                    map["search_text"] = ""
                    map["click_from"] = templateName
                    map["page_name"] = "HomePage"
                    map["dateview"] = ""
                    map["userId"] = getUserId(context)
                    map["lang_id"] = getUserLanguage(context)
                    map["from_app"] = "" + getUserFromApp(context)
                    map["android_id"] = getAndroidId(context)
                    map["version_code_app"] = getVersionCode(context).toString()
                    map["version_code_lib"] = getVersionCodeLibrary()

                    DiyaLibUtils.sentTrack(context, map)
                } else {
                    DiyaLibUtils.showToastMessage(context, NET_CHECK)
                }
            }
        } else if (viewHolder is Template20wrapViewHolder) {
            // Type 16 row: Template20Data in a list of one or two items. It binds the same fields
            // as type 15.
            val binding=viewHolder.binding
            val data = dynamicList[position] as Template20Data
            binding.title.text = data.title
            binding.textViewTotalAmount.text = "₹ ${data.total}"
            // The strike-through on the total works as in type 15.
            binding.textViewTotalAmount.paintFlags =
                binding.textViewTotalAmount.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            binding.textViewDiscountAmount.text = "₹ ${data.price}"
            // The Glide chain is identical to the other rows.
            Glide.with(context)
                .setDefaultRequestOptions(RequestOptions().timeout(60000))
                .load(data.image_url)
                .skipMemoryCache(false)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.circularProgress.visibility = View.GONE
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.circularProgress.visibility = View.GONE
                        return false
                    }
                }).into(binding.imageView!!)
            // The click handling duplicates type 15.
            viewHolder.itemView.setOnClickListener {
                if (DiyaLibUtils.isNetworkAvailable(context)) {

                    DiyaLibCampaign.c = data.campaign
                    DiyaLibCampaign.s = data.source
                    DiyaLibCampaign.m = data.medium
                    val intent = Intent(context, DiyaLibMergeProductFullViewNew::class.java)
                    intent.putExtra("activity_from", "homedynamic")
                    intent.putExtra("product_id", data.id)
                    // product_url is decoded and required non-null.
                    intent.putExtra("product_url", data.product_url!!.replace("%20", " "))
                    context.startActivity(intent)
                    val map = HashMap<String, String>()
                    map["action"] = "track_record"
                    map["click_link"] = ""
                    map["category"] = ""
                    map["product_name"] = data.title!!
                    map["category_id"] = ""
                    map["product_id"] = data.id.toString()
                    map["template_id"] = templateId
                    map["single_view"] = ""
                    map["add_to_cart"] = ""
                    map["add_to_wishlist"] = ""
                    map["remove_to_cart"] = ""
                    map["remove_to_wishlist"] = ""
                    map["search_text"] = ""
                    map["click_from"] = templateName
                    map["page_name"] = "HomePage"
                    map["dateview"] = ""
                    map["userId"] = getUserId(context)
                    map["lang_id"] = getUserLanguage(context)
                    map["from_app"] = "" + getUserFromApp(context)
                    map["android_id"] = getAndroidId(context)
                    map["version_code_app"] = getVersionCode(context).toString()
                    map["version_code_lib"] = getVersionCodeLibrary()
                    DiyaLibUtils.sentTrack(context, map)
                } else {
                    DiyaLibUtils.showToastMessage(context, NET_CHECK)
                }
            }
        } else if (viewHolder is Template21ViewHolder) {
            // Type 17 row: Template21Data, a story bubble. It sets the full image, one ring
            // segment per story, and a click that opens the story viewer.
            val binding=viewHolder.binding
            val data = dynamicList[position] as Template21Data
            // This request adds the diya_image_loading placeholder and targets imageviewfull, not
            // imageView.
            Glide.with(context)
                .setDefaultRequestOptions(RequestOptions().timeout(60000))
                .load(data.image_url)
                .placeholder(R.drawable.diya_image_loading)
                .skipMemoryCache(false)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.circularProgress.visibility = View.GONE
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.circularProgress.visibility = View.GONE
                        return false
                    }
                }).into(binding.imageviewfull!!)
            // The ring gets one portion per entry in image_array. For example, five stories give
            // portions 0 to 4, and the loop below colours each one. An empty array gives zero
            // portions, and the loop body never runs.
            val segmentCount = data.image_array.size
            binding.circularStatusView.setPortionsCount(segmentCount)
            // Viewed stories get a white ring segment, unseen ones green
            for (i in 0 until  data.image_array.size) {
                // Only viewedStory equal to 1 counts as seen. Any other value, including 0, gives
                // the unseen colour.
                if (data.image_array[i].viewedStory == 1) {
                    binding.circularStatusView.setPortionColorForIndex(i, Color.parseColor("#ffffff"))
                } else {
                    binding.circularStatusView.setPortionColorForIndex(
                        i,
                        Color.parseColor("#2EF634")
                    )
                }

            }

            // Story clicks write no campaign fields and send no tracking event; they only check
            // the network and open the viewer.
            viewHolder.itemView.setOnClickListener {
                if (DiyaLibUtils.isNetworkAvailable(context)) {

                    // The whole image_array goes through the shared DiyaLibStoriesData.imageArray
                    // rather than the intent, so it must be assigned before startActivity. Each
                    // click replaces whatever array an earlier click stored.
                    DiyaLibStoriesData.imageArray = data.image_array
                    val intent = Intent(context, DiyaLibStatusStoriesActivity::class.java)
                    // currentpos is the adapter position captured when this holder was bound.
                    intent.putExtra("currentpos", position)
                    context.startActivity(intent)
                }
                else {
                    DiyaLibUtils.showToastMessage(context, NET_CHECK)
                }

            }
        } else if (viewHolder is Template24ViewHolder) {
            // Type 23 row: Template24Data. It binds the title and the image, and a click opens the
            // merged product screen.
            val binding=viewHolder.binding
            val data = dynamicList[position] as Template24Data
            binding.title.text = data.title
            // Uses the shared Glide request setup, and the spinner is hidden in both callbacks.
            Glide.with(context)
                .setDefaultRequestOptions(RequestOptions().timeout(60000))
                .load(data.image_url)
                .skipMemoryCache(false)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.circularProgress.visibility = View.GONE
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.circularProgress.visibility = View.GONE
                        return false
                    }
                }).into(binding.imageView!!)
            // The click follows the product pattern used by most rows.
            viewHolder.itemView.setOnClickListener {
                if (DiyaLibUtils.isNetworkAvailable(context)) {

                    DiyaLibCampaign.c = data.campaign
                    DiyaLibCampaign.s = data.source
                    DiyaLibCampaign.m = data.medium
                    val intent = Intent(context, DiyaLibMergeProductFullViewNew::class.java)
                    intent.putExtra("activity_from", "homedynamic")
                    intent.putExtra("product_id", data.id)
                    // product_url must be non-null and has "%20" turned into spaces.
                    intent.putExtra("product_url", data.product_url!!.replace("%20", " "))
                    context.startActivity(intent)
                    val map = HashMap<String, String>()
                    map["action"] = "track_record"
                    map["click_link"] = ""
                    map["category"] = ""
                    // product_name is the title, read with !!.
                    map["product_name"] = data.title!!
                    map["category_id"] = ""
                    map["product_id"] = data.id.toString()
                    map["template_id"] = templateId
                    map["single_view"] = ""
                    map["add_to_cart"] = ""
                    map["add_to_wishlist"] = ""
                    map["remove_to_cart"] = ""
                    map["remove_to_wishlist"] = ""
                    map["search_text"] = ""
                    map["click_from"] = templateName
                    map["page_name"] = "HomePage"
                    map["dateview"] = ""
                    map["userId"] = getUserId(context)
                    map["lang_id"] = getUserLanguage(context)
                    map["from_app"] = "" + getUserFromApp(context)
                    map["android_id"] = getAndroidId(context)
                    map["version_code_app"] = getVersionCode(context).toString()
                    map["version_code_lib"] = getVersionCodeLibrary()
                    DiyaLibUtils.sentTrack(context, map)
                } else {
                    DiyaLibUtils.showToastMessage(context, NET_CHECK)
                }
            }
        }
        // Runs after the if chain for every bound position, including a holder that matched no
        // branch. It logs at error level with an empty tag.
        Log.e("", "===dynamic position value $position")
    }

    /**
     * The row count is the list size, so an empty list yields no rows, and none of the other
     * adapter methods run for it.
     */
    override fun getItemCount(): Int {
        return dynamicList.size
    }

    /**
     * Chooses the layout number from the item's class and, for most templates, from the size of
     * the whole list. Every item of a given class in the same list therefore gets the same type.
     * Adding or removing items across a threshold changes the type of every row, which is why list
     * changes need a full refresh.
     */
    override fun getItemViewType(position: Int): Int {

        // Reads the item at this position; the when branches below test its class with is.
        val data = dynamicList[position]
        return when (data) {
            is Template2Data -> {
                // For Template2Data, templateName decides first. A non-empty name gives 22 at any
                // size; an empty name gives 1 for more than two items and 0 otherwise. For
                // example, with an empty name, 5 items give 1 and 2 items give 0.
                if (templateName == "") {
                    if (dynamicList.size > 2) {
                        1
                    } else
                        0
                } else {
                    22
                }

            }

            is Template3Data -> {
                // Template3 uses a threshold of three, not two. For example, 4 items give 18, the
                // wrapped layout with up to ten badges, and 3 items give 2.
                if (dynamicList.size > 3) {
                    18
                } else {
                    2
                }

            }

            is Template4Data -> {
                // Template4Data always gets 3, whatever the list size.
                3
            }

            is Template9Data -> {
                // For Template9Data, more than two items give 4, the plain layout, and one or two
                // give 5, the wrapped one. For example, 2 items give 5.
                if (dynamicList.size > 2) {
                    4
                } else {
                    5
                }
            }

            is Template11Data -> {
                // For Template11Data, more than two items give 6 and one or two give 7.
                if (dynamicList.size > 2) {
                    6
                } else {
                    7
                }
            }

            is Template13Data -> {
                // For Template13Data, more than two items give 8 and one or two give 9.
                if (dynamicList.size > 2) {
                    8
                } else {
                    9
                }
            }

            is Template14Data -> {
                // For Template14Data, more than two items give 10 and one or two give 11.
                if (dynamicList.size > 2) {
                    10
                } else {
                    11
                }
            }

            is Template15Data -> {
                // Template15Data always gets 12, the wrapped layout.
                12
            }

            is Template16Data -> {
                // Template16Data always gets 13.
                13
            }

            is Template19Data -> {
                // Template19Data always gets 14.
                14
            }

            is Template20Data -> {
                // For Template20Data, more than two items give 15 and one or two give 16. For
                // example, 3 items give 15.
                if (dynamicList.size > 2) {
                    15
                } else {
                    16
                }
            }

            is Template12Data -> {
                // For Template12Data, more than two items give 19 and one or two give 20.
                if (dynamicList.size > 2) {
                    19
                } else {
                    20
                }
            }
            is Template21Data -> {
                // Template21Data always gets 17, the story-ring layout.
                17
            }
            is  Template24Data-> {
                // Template24Data always gets 23.
                23
            }

            else -> {
                // Any other class gets 0. That builds a Template2ViewHolderWrap, whose bind branch
                // casts the item to Template2Data, so a new data class needs its own number,
                // holder and bind branch before it is put into the list.
                0
            }
        }

    }

    /**
     * Holder for type 0, Template2Data in short lists with an empty templateName. It keeps the
     * generated binding so onBindViewHolder can reach the views without lookups.
     */
    class Template2ViewHolderWrap(val binding:DiyaLayoutHomeDynamicTemplate2ItemWrapedBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Holder for type 1, Template2Data in lists of more than two items with an empty templateName.
     */
    class Template2ViewHolder(val binding:DiyaLayoutHomeDynamicTemplate2ItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Holder for type 2, and for any view type onCreateViewHolder does not list. Its bind branch
     * casts the item to Template3Data.
     */
    class Template3ViewHolder(val binding:DiyaLayoutHomeDynamicTemplate3ItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Holder for type 3, every Template4Data. Its binding exposes imageView and circularProgress.
     */
    class Template4ViewHolder(val binding:DiyaLayoutHomeDynamicTemplate4ItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Holder for type 4, Template9Data in lists longer than two.
     */
    class Template9ViewHolder(val binding:DiyaLayoutHomeDynamicTemplate9ItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Holder for type 5, Template9Data in lists of one or two items.
     */
    class Template9wrapViewHolder(val binding:DiyaLayoutHomeDynamicTemplate9ItemWrapedBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Holder for type 6, Template11Data in lists longer than two.
     */
    class Template11ViewHolder(val binding:DiyaLayoutHomeDynamicTemplate11ItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Holder for type 7, Template11Data in lists of one or two items.
     */
    class Template11wrapViewHolder(val binding:DiyaLayoutHomeDynamicTemplate11ItemWrapedBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Holder for type 19, Template12Data in lists longer than two.
     */
    class Template12ViewHolder(val binding:DiyaLayoutHomeDynamicTemplate12ItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Holder for type 20, Template12Data in lists of one or two items.
     */
    class Template12wrapViewHolder(val binding:DiyaLayoutHomeDynamicTemplate12ItemWrapedBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Holder for type 8, Template13Data in lists longer than two.
     */
    class Template13ViewHolders(val binding:DiyaLayoutHomeDynamicTemplate13ItemsBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Holder for type 9, Template13Data in lists of one or two items.
     */
    class Template13wrapViewHolders(val binding:DiyaLayoutHomeDynamicTemplate13ItemsWrapedBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Holder for type 10, Template14Data in lists longer than two.
     */
    class Template14ViewHolders(val binding:DiyaLayoutHomeDynamicTemplate14ItemsBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Holder for type 11, Template14Data in lists of one or two items.
     */
    class Template14wrapViewHolders(val binding:DiyaLayoutHomeDynamicTemplate14ItemsWrapedBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Holder for type 12, every Template15Data.
     */
    class Template15wrapViewHolders(val binding:DiyaLayoutHomeDynamicTemplate15ItemsWrapedBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Holder for type 13, every Template16Data, built on the
     * DiyaLayoutHomeDynamicTemplate16ItemsBinding layout.
     */
    class Template16wrapViewHolders(val binding:DiyaLayoutHomeDynamicTemplate16ItemsBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Holder for type 14, every Template19Data.
     */
    class Template19wrapViewHolders(val binding:DiyaLayoutHomeDynamicTemplate19ItemsBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Holder for type 15, Template20Data in lists longer than two.
     */
    class Template20ViewHolder(val binding:DiyaLayoutHomeDynamicTemplate20ItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Holder for type 16, Template20Data in lists of one or two items.
     */
    class Template20wrapViewHolder(val binding:DiyaLayoutHomeDynamicTemplate20ItemWrapedBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Holder for type 17, every Template21Data. Its binding exposes imageviewfull and
     * circularStatusView for the story ring.
     */
    class Template21ViewHolder(val binding:DiyaLayoutHomeDynamicTemplate21ItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Holder for type 18, Template3Data in lists of more than three items, where up to ten badges
     * apply.
     */
    class Template3WrapedViewHolder(val binding:DiyaLayoutHomeDynamicTemplate3ItemWrapedBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Holder for type 22, Template2Data whenever templateName is non-empty. Its bind branch fills
     * only the image.
     */
    class TemplateRecentViewHolderWrap(val binding:DiyaLayoutHomeDynamicRecentViewWrapBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Holder for type 23, every Template24Data.
     */
    class Template24ViewHolder(val binding: DiyaLayoutHomeDynamicTemplate24ItemBinding) :
        RecyclerView.ViewHolder(binding.root)

}

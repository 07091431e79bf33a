/*
 * Drives a home-page slider that shows two kinds of card: a date card filled from an item's
 * `details`, or an image card loaded with Glide from `image_url`. The item list is changed through
 * renewItems, addItem and deleteItem, and each of these calls notifyDataSetChanged so the slider
 * reads getCount again and rebinds. Each bound card gets a click listener that first checks the
 * network and then routes by substrings of the item's link: collection path, `?catid=` query, shop
 * product link, WhatsApp channel, or a custom tab for anything else. Before opening a category or
 * product screen, the c, s and m values parsed from the link are written into the shared
 * DiyaLibCampaign object and DiyaLibUtils.insertValues is called; after the screen is started, a
 * tracking map is sent with sentTrack.
 */
package com.brinoria.diya_library.autoimageslider

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.bumptech.glide.Glide
import com.brinoria.diya_library.R
import com.brinoria.diya_library.activity.DiyaLibCategoryProductListNew
import com.brinoria.diya_library.activity.DiyaLibMergeProductFullViewNew
import com.brinoria.diya_library.activity.DiyaLibWebView
import com.brinoria.diya_library.model.DiyaLibHomePageDynamic
import com.brinoria.diya_library.objects.DiyaLibCampaign
import com.brinoria.diya_library.support.DiyaLibUtils
import com.brinoria.diya_library.support.NET_CHECK
import com.brinoria.diya_library.support.getAndroidId
import com.brinoria.diya_library.support.getVersionCode
import com.brinoria.diya_library.support.getVersionCodeLibrary
import com.brinoria.diya_library.support.getUserId
import com.brinoria.diya_library.support.getUserLanguage
import com.brinoria.diya_library.support.getUserFromApp

/**
 * The constructor context is used for every tracking lookup and for some navigation calls, while
 * the image-card branches mostly start screens from the clicked view's context.
 */
class SliderAdapterHomeDynamic(private val context: Context) :
    SliderViewAdapter<SliderAdapterHomeDynamic.SliderAdapterVH>() {
    /**
     * Starts empty, so getCount is 0 until items arrive.
     */
    private var mDiyaSliderItems: MutableList<DiyaLibHomePageDynamic.Template1Data> = ArrayList()

    fun renewItems(diyaSliderItems: ArrayList<DiyaLibHomePageDynamic.Template1Data>) {
        // This stores the caller's list object itself, so later addItem and deleteItem calls also
        // change the list the caller passed in.
        mDiyaSliderItems = diyaSliderItems
        notifyDataSetChanged()
    }

    /**
     * removeAt throws IndexOutOfBoundsException for a position outside 0 until size, and nothing
     * is removed in that case.
     */
    fun deleteItem(position: Int) {
        mDiyaSliderItems.removeAt(position)
        notifyDataSetChanged()
    }

    /**
     * Appends at the end, so the new item becomes the last slide.
     */
    fun addItem(diyaSliderItem: DiyaLibHomePageDynamic.Template1Data) {
        mDiyaSliderItems.add(diyaSliderItem)
        notifyDataSetChanged()
    }

    /**
     * No parent is passed to inflate, so the root view's layout_* attributes in the layout are not
     * resolved against the slider container.
     */
    override fun onCreateViewHolder(parent: ViewGroup): SliderAdapterVH {
        val inflate: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.diya_layout_image_slider_item, null)
        return SliderAdapterVH(inflate)
    }

    /**
     * The card type depends only on whether `details` is non-null: non-null shows the date card,
     * null shows the image card.
     */
    override fun onBindViewHolder(viewHolder: SliderAdapterVH, position: Int) {
        val diyaSliderItem = mDiyaSliderItems[position]
        if (diyaSliderItem.details != null) {
            // Views are recycled, so both cards' visibility is set on every bind; otherwise a
            // holder reused from the other kind would show stale content.
            viewHolder.card_image.visibility = View.GONE
            viewHolder.card_date.visibility = View.VISIBLE
            viewHolder.head_title.text = diyaSliderItem.details?.tam_year
            viewHolder.sliderDateText.text = diyaSliderItem.details?.currentDate
            // Nullable strings are joined with " - ", so tam_month "M", tam_day "5" and week_day
            // "Mon" give "M - 5 - Mon", and a null part appears as the text "null".
            viewHolder.weekday_txt.text =
                diyaSliderItem.details?.tam_month + " - " + diyaSliderItem.details?.tam_day + " - " + diyaSliderItem.details?.week_day
            // When there is no network, only a toast is shown; no screen opens and no tracking is
            // sent.
            viewHolder.itemView.setOnClickListener { view: View? ->
                if (!DiyaLibUtils.isNetworkAvailable(viewHolder.itemView.context)) {
                    DiyaLibUtils.showToastMessage(viewHolder.itemView.context, NET_CHECK);
                } else {
                    // The date card always opens the web view with `details.urlview` under the
                    // "url" extra, whatever the item's link is.
                    val intent = Intent(context, DiyaLibWebView::class.java)
                    intent.putExtra("url", diyaSliderItem.details?.urlview)
                    context.startActivity(intent)

                    // Every branch fills the same set of keys and leaves unused ones blank; here
                    // "dateview" is filled in to mark a date-card click, and category and product
                    // fields stay empty.
                    val hashMap = HashMap<String, String>()
                    hashMap.put("action", "track_record")
                    hashMap.put("click_link", "")
                    hashMap.put("category", "")
                    hashMap.put("product_name", "")
                    hashMap.put("category_id", "")
                    hashMap.put("product_id", "")
                    hashMap.put("template_id", "")
                    hashMap.put("single_view", "")
                    hashMap.put("add_to_cart", "")
                    hashMap.put("add_to_wishlist", "")
                    hashMap.put("remove_to_cart", "")
                    hashMap.put("remove_to_wishlist", "")
                    hashMap.put("search_text", "")
                    hashMap.put("click_from", "HomeSlider")
                    hashMap.put("page_name", "HomePage")
                    hashMap.put("dateview", "dateview")
                    hashMap.put("userId", getUserId(context))
                    hashMap.put("lang_id", getUserLanguage(context))
                    hashMap.put("from_app", "" + getUserFromApp(context))
                    hashMap.put("android_id", getAndroidId(context))
                    hashMap.put("version_code_app", getVersionCode(context).toString())
                    hashMap.put("version_code_lib", getVersionCodeLibrary())

                    // Tracking is sent after startActivity, so the screen opens even if building
                    // the map's user values takes time.
                    DiyaLibUtils.sentTrack(context, hashMap)
                }
            }
        } else {
            viewHolder.card_image.visibility = View.VISIBLE
            viewHolder.card_date.visibility = View.GONE
            // The same drawable is used as the placeholder and as the error image, so a failed
            // load looks the same as a load in progress.
            Glide.with(viewHolder.itemView).load(diyaSliderItem.image_url).skipMemoryCache(false)
                .placeholder(R.drawable.diya_image_loading).error(R.drawable.diya_image_loading)
                .fitCenter()//Scale type of image
                .into(viewHolder.imageViewBackground)

            // Each branch below reads `link` with `!!`, so an item whose link is null throws
            // NullPointerException when tapped.
            viewHolder.itemView.setOnClickListener { view: View ->
                if (!DiyaLibUtils.isNetworkAvailable(view.context)) {
                    DiyaLibUtils.showToastMessage(view.context, NET_CHECK)
                } else {

                    // This is a plain substring test on the whole link, and it is checked first;
                    // any link containing "collection", even in its host or query, takes this
                    // branch and never reaches the later ones.
                    if (diyaSliderItem.link!!.contains("collection")) {
                        // For a path "/collection/42", pathSegments are ["collection", "42"], so
                        // categoryId is "42"; if "collection" is not a path segment, or is the
                        // last one, categoryId is null.
                        val uri = Uri.parse(diyaSliderItem.link!!)
                        // the category id is the path segment right after "collection"
                        val categoryId = uri.pathSegments.indexOf("collection")
                            .let { if (it < 0) null else uri.pathSegments.getOrNull(it + 1) }

                        // A missing c, s or m is read as blank.
                        val c = uri.getQueryParameter("c") ?: ""
                        val s = uri.getQueryParameter("s") ?: ""
                        val m = uri.getQueryParameter("m") ?: ""

                        // When no category id is found, the tap does nothing: no campaign change,
                        // no navigation and no tracking.
                        if (categoryId != null) {

                            // Only non-blank values overwrite the shared campaign fields, so a
                            // link without c keeps the c left by an earlier click.
                            if (c.trim { it <= ' ' }.length > 0) {
                                DiyaLibCampaign.c = c
                            }

                            if (m.trim { it <= ' ' }.length > 0) {
                                DiyaLibCampaign.m = m
                            }
                            if (s.trim { it <= ' ' }.length > 0) {
                                DiyaLibCampaign.s = s
                            }

                            // Called only after the campaign fields above have been updated for
                            // this link.
                            DiyaLibUtils.insertValues(view.context)
                            val intent = Intent(
                                view.context,
                                DiyaLibCategoryProductListNew::class.java
                            )
                            // The category name sent is fixed and does not come from the link.
                            intent.putExtra("activity_from", "from_slider")
                            intent.putExtra("category_id", categoryId)
                            intent.putExtra("category_name", "Sample Shop")
                            intent.putExtra("category_action", "collection")
                            view.context.startActivity(intent)

                            // The map records the full link, "collection" as the category, and the
                            // parsed category id.
                            val hashMap = HashMap<String, String>()
                            hashMap.put("action", "track_record")
                            hashMap.put("click_link", diyaSliderItem.link!!)
                            hashMap.put("category", "collection")


                            hashMap.put("product_name", "")
                            hashMap.put("category_id", categoryId)
                            hashMap.put("product_id", "")
                            hashMap.put("template_id", "")
                            hashMap.put("single_view", "")
                            hashMap.put("add_to_cart", "")
                            hashMap.put("add_to_wishlist", "")
                            hashMap.put("remove_to_cart", "")
                            hashMap.put("remove_to_wishlist", "")
                            hashMap.put("search_text", "")
                            hashMap.put("click_from", "HomeSlider")
                            hashMap.put("page_name", "HomePage")
                            hashMap.put("dateview", "")
                            hashMap.put("userId", getUserId(context))
                            hashMap.put("lang_id", getUserLanguage(context))
                            hashMap.put("from_app", "" + getUserFromApp(context))
                            hashMap.put("android_id", getAndroidId(context))
                            hashMap.put("version_code_app", getVersionCode(context).toString())
                            hashMap.put("version_code_lib", getVersionCodeLibrary())

                            DiyaLibUtils.sentTrack(context, hashMap)
                        }


                    } else if (diyaSliderItem.link!!.contains("?catid=")) {
                        // Reached only for links that contain "?catid=" and not "collection".
                        val intent = Intent(view.context, DiyaLibCategoryProductListNew::class.java)

                        val link = diyaSliderItem.link!!.trim { it <= ' ' }
                        // Splitting "…?catid=7&c=x&s=y" on "&" gives ["…?catid=7", "c=x", "s=y"];
                        // trailing empty pieces from a final "&" are dropped.
                        val result = Regex("&").split(link, 0).dropLastWhile { it.isEmpty() }

                        var c = ""
                        var lang = ""
                        var s = ""
                        var m = ""

                        for (fullurl in result) {
                            Log.e("img slider", "== diya url : $fullurl")
                            // For the piece "…?catid=7", the text from the last "catid=" onward is
                            // "catid=7", and removing "catid=" leaves "7", which is stored in
                            // `lang` as the category id.
                            if (fullurl.contains("?catid=")) {
                                for (url in fullurl.split("?")) {
                                    if (url.contains("catid=")) {
                                        lang =
                                            fullurl.substring(fullurl.lastIndexOf("catid=")).trim { it <= ' ' }
                                                .replace("catid=".toRegex(), "")
                                    }
                                }
                            } else if (fullurl.contains("c=")) {
                                // Tests use substrings and the first match wins, so a piece
                                // containing "c=" is taken as c even if it also contains s= or m=;
                                // replace also removes every "c=" inside the piece.
                                c = fullurl.trim { it <= ' ' }.replace("c=".toRegex(), "")
                            } else if (fullurl.contains("s=")) {
                                s = fullurl.trim { it <= ' ' }.replace("s=".toRegex(), "")
                            } else if (fullurl.contains("m=")) {
                                m = fullurl.trim { it <= ' ' }.replace("m=".toRegex(), "")
                            }
                        }

                        Log.e("img slider", "== diya pro_id : $lang")
                        Log.e("img slider", "== diya c : $c")
                        Log.e("img slider", "== diya lang : ")
                        // The same non-blank rule as the collection branch applies, so empty
                        // parsed values leave the earlier campaign values in place.
                        if (c.trim { it <= ' ' }.isNotEmpty()) {
                            DiyaLibCampaign.c = c
                        }
                        if (s.trim { it <= ' ' }.isNotEmpty()) {
                            DiyaLibCampaign.s = s
                        }
                        if (m.trim { it <= ' ' }.isNotEmpty()) {
                            DiyaLibCampaign.m = m
                        }

                        DiyaLibUtils.insertValues(view.context)
                        intent.putExtra("activity_from", "from_slider")
                        // If no piece held "catid=", `lang` is still "" and the category screen
                        // starts with an empty id.
                        intent.putExtra("category_id", lang)
                        intent.putExtra("category_name", "")
                        view.context.startActivity(intent)

                        // Same tracking keys as the collection branch, with "category" as the
                        // category and the catid value as category_id.
                        val hashMap = HashMap<String, String>()
                        hashMap.put("action", "track_record")
                        hashMap.put("click_link", diyaSliderItem.link!!)
                        hashMap.put("category", "category")


                        hashMap.put("product_name", "")
                        hashMap.put("category_id", lang)
                        hashMap.put("product_id", "")
                        hashMap.put("template_id", "")
                        hashMap.put("single_view", "")
                        hashMap.put("add_to_cart", "")
                        hashMap.put("add_to_wishlist", "")
                        hashMap.put("remove_to_cart", "")
                        hashMap.put("remove_to_wishlist", "")
                        hashMap.put("search_text", "")
                        hashMap.put("click_from", "HomeSlider")
                        hashMap.put("page_name", "HomePage")
                        hashMap.put("dateview", "")
                        hashMap.put("userId", getUserId(context))
                        hashMap.put("lang_id", getUserLanguage(context))
                        hashMap.put("from_app", "" + getUserFromApp(context))
                        hashMap.put("android_id", getAndroidId(context))
                        hashMap.put("version_code_app", getVersionCode(context).toString())
                        hashMap.put("version_code_lib", getVersionCodeLibrary())

                        DiyaLibUtils.sentTrack(context, hashMap)
                    } else if (diyaSliderItem.link!!.contains("shop.example")) {
                        // Only shop links that are not collection or catid links arrive here;
                        // without "?id=" they open in a custom tab.
                        Log.e("img slider", "=== image url : " + diyaSliderItem.link)
                        if (diyaSliderItem.link!!.contains("?id=")) {
                            val trimmedLink = diyaSliderItem.link?.trim { it <= ' ' }
                            var lang = ""
                            var url = ""
                            var s = ""
                            var c = ""
                            var m = ""
                            // A link that is blank after trimming skips parsing, so `lang` stays
                            // "" and the custom tab fallback below is used.
                            if (trimmedLink!!.length > 0) {
                                val link = diyaSliderItem.link?.trim { it <= ' ' }

                                // Unlike the catid branch, empty pieces are kept here, but they
                                // match none of the tests and are ignored.
                                val result = link?.split("&")?.toTypedArray()
                                for (fullurl in result!!) {
                                    Log.e("img slider", "== diya url : " + fullurl)
                                    // For a piece whose path ends in "/red%20shirt" and whose
                                    // query is "id=9", splitting on "?" gives the path part, whose
                                    // last "/" segment becomes url "red%20shirt", and the query
                                    // part, which yields lang "9".
                                    if (fullurl.contains("?id=")) {
                                        for (url1 in fullurl.split("?")) {
                                            if (url1.contains("id=")) {
                                                lang =
                                                    fullurl.substring(fullurl.lastIndexOf("id="))
                                                        .trim { it <= ' ' }.replace("id=".toRegex(), "")
                                            } else {
                                                // This runs for each "?" part without "id=", so if
                                                // there are several, the last part's last path
                                                // segment is kept.
                                                val split = url1.split("/")
                                                url = split[split.size - 1]
                                            }
                                        }
                                    } else if (fullurl.contains("c=")) {
                                        c = fullurl.trim { it <= ' ' }.replace("c=".toRegex(), "")
                                    } else if (fullurl.contains("s=")) {
                                        s = fullurl.trim { it <= ' ' }.replace("s=".toRegex(), "")
                                    } else if (fullurl.contains("m=")) {
                                        m = fullurl.trim { it <= ' ' }.replace("m=".toRegex(), "")
                                    }
                                }
                            }

                            Log.e("img slider", "== diya pro_id : " + lang)
                            Log.e("img slider", "== diya c : " + c)
                            Log.e("img slider", "== diya lang : " + url)
                            if (c.trim { it <= ' ' }.isNotEmpty()) {
                                DiyaLibCampaign.c = c
                            }
                            if (s.trim { it <= ' ' }.isNotEmpty()) {
                                DiyaLibCampaign.s = s
                            }
                            if (m.trim { it <= ' ' }.isNotEmpty()) {
                                DiyaLibCampaign.m = m
                            }
                            // A product id is needed to open the product screen; without one the
                            // raw link opens in a custom tab.
                            if (lang.trim { it <= ' ' }.isNotEmpty()) {
                                val intent =
                                    Intent(
                                        view.context,
                                        DiyaLibMergeProductFullViewNew::class.java
                                    )
                                intent.putExtra("activity_from", "from_slider")
                                intent.putExtra("product_id", "" + lang)
                                // Only "%20" is decoded, so "red%20shirt" becomes "red shirt" and
                                // other percent escapes stay as they are.
                                intent.putExtra("product_url", "" + url.replace("%20", " "))

                                view.context.startActivity(intent)

                                val hashMap = HashMap<String, String>()
                                hashMap.put("action", "track_record")
                                hashMap.put("click_link", diyaSliderItem.link!!)
                                hashMap.put("category", "")


                                // The decoded slug is tracked as product_name, next to the parsed
                                // product_id.
                                hashMap.put("product_name", url.replace("%20", " "))
                                hashMap.put("category_id", "")
                                hashMap.put("product_id", lang)
                                hashMap.put("template_id", "")
                                hashMap.put("single_view", "")
                                hashMap.put("add_to_cart", "")
                                hashMap.put("add_to_wishlist", "")
                                hashMap.put("remove_to_cart", "")
                                hashMap.put("remove_to_wishlist", "")
                                hashMap.put("search_text", "")
                                hashMap.put("click_from", "HomeSlider")
                                hashMap.put("page_name", "HomePage")
                                hashMap.put("dateview", "")
                                hashMap.put("userId", getUserId(context))
                                hashMap.put("lang_id", getUserLanguage(context))
                                hashMap.put("from_app", "" + getUserFromApp(context))
                                hashMap.put("android_id", getAndroidId(context))
                                hashMap.put("version_code_app", getVersionCode(context).toString())
                                hashMap.put("version_code_lib", getVersionCodeLibrary())

                                DiyaLibUtils.sentTrack(context, hashMap)
                            } else {
                                // The untrimmed original link is passed here, not the trimmed copy
                                // used for parsing.
                                DiyaLibUtils.custom_tabs(
                                    view.context,
                                    diyaSliderItem.link!!,
                                )
                            }
                        } else {
                            // Shop links with no "?id=" query skip parsing and open directly.
                            DiyaLibUtils.custom_tabs(
                                view.context,
                                diyaSliderItem.link!!,
                            )
                        }
                    } else if (diyaSliderItem.link!!.contains("whatsapp") && diyaSliderItem.link!!.contains(
                            "channel"
                        )
                    ) {
                        // Both "whatsapp" and "channel" must appear somewhere in the link; such
                        // links go to the dialog helper with the adapter's context, and no
                        // campaign update or tracking happens.
                        DiyaLibUtils.alartDialogfunction(
                            context,
                            diyaSliderItem.link!!,
                        )
                    } else {
                        // Every other link opens in a custom tab without campaign parsing or
                        // tracking.
                        DiyaLibUtils.custom_tabs(
                            context,
                            diyaSliderItem.link!!,
                        )
                    }
                }
            }
        }
    }


    /**
     * The slider uses this count to decide how many pages to bind; it follows every list change
     * because each mutator calls notifyDataSetChanged.
     */
    override fun getCount(): Int {
        return mDiyaSliderItems.size
    }

    /**
     * Looks up each child view once per holder so that rebinding on recycle only sets values and
     * visibility, without searching the view tree again.
     */
    inner class SliderAdapterVH(itemView: View) : SliderViewAdapter.ViewHolder(itemView) {
        var imageViewBackground: ImageView = itemView.findViewById<ImageView>(R.id.iv_auto_image_slider)
        var imageGifContainer: ImageView =itemView.findViewById<ImageView>(R.id.iv_gif_container)
        var card_image: CardView = itemView.findViewById<CardView>(R.id.card_image)
        var card_date: CardView = itemView.findViewById<CardView>(R.id.card_date)
        var head_title: TextView = itemView.findViewById<TextView>(R.id.head_title)
        var sliderDateText: TextView = itemView.findViewById<TextView>(R.id.sliderDateText)
        var weekday_txt: TextView = itemView.findViewById<TextView>(R.id.weekday_txt)
    }
}

/*
 * Shows a list of user reviews in a RecyclerView, one row per UserImages entry. Each row gets its
 * rating, name and date as plain text, and its review body plus an optional image as an HTML page.
 * getHtmlContent builds that page, and it is loaded into a WebView. The WebView client attached
 * during binding turns link taps into a launch of DiyaLibViewImage, so tapping the review image
 * opens it in the image viewer.
 */
package com.brinoria.diya_library.adapter

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.brinoria.diya_library.R
import com.brinoria.diya_library.activity.DiyaLibViewImage
import com.brinoria.diya_library.model.DiyaLibGetProductFullView

import java.util.ArrayList

/**
 * activity is used both to inflate rows and to start DiyaLibViewImage when a link in a review is
 * tapped.
 */
class DiyaLibAdapterReview(
    var activity: Context,
    var arrayListAdapter: ArrayList<DiyaLibGetProductFullView.UserImages>
) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var VIEW_TYPE_ITEM = 0
    private val VIEW_TYPE_LOADING = 1

    /**
     * Picks the review layout for VIEW_TYPE_ITEM and the loading layout for any other type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_ITEM) {
            val view =
                LayoutInflater.from(activity)
                    .inflate(R.layout.diya_layout_comment_layout_item_review, parent, false)
            DataViewHoldernew(view)
        } else {
            val view =
                LayoutInflater.from(activity)
                    .inflate(R.layout.diya_lib_layout_home_page_product_loading_item, parent, false)
            LoadingViewHolder(view)
        }
    }

    /**
     * Returns VIEW_TYPE_ITEM for every position, so every row is created and bound as a review.
     */
    override fun getItemViewType(position: Int): Int {
        return VIEW_TYPE_ITEM
    }

    override fun getItemCount(): Int {
        return arrayListAdapter.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is DataViewHoldernew) {
            val diyaLibFullModel = arrayListAdapter[position]
            val h = viewHolder
            // For example, a rating of 4 shows as "4 ★".
            val ratingText = "${diyaLibFullModel.rating} ★"
            h.starRating.text = ratingText
            h.reviewTitle.text = diyaLibFullModel.uname
            h.reviewerDetails.text = diyaLibFullModel.cdate

            // Tags the WebView with the position it was bound for; the tag is replaced each time
            // the holder is rebound.
            h.reviewContent.tag = position
            // Links tapped inside the review open the image viewer instead of navigating the WebView
            h.reviewContent.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    val url = request?.url.toString()
                    if (url != "") {
                        val temp = ArrayList<String>()
                        temp.add(url)
                        val intentnew =
                            Intent(activity, DiyaLibViewImage::class.java)
                        // The viewer gets a one-item list and position 0, so it shows just the
                        // tapped URL.
                        intentnew.putExtra("image_url_pos", 0)
                        intentnew.putExtra("image_url_array", temp)

                        activity.startActivity(intentnew)
                        // Returning true tells the WebView the tap was handled, so it stays on the
                        // review page instead of navigating.
                        return true
                    }
                    return super.shouldOverrideUrlLoading(view, request)
                }
            }
            // A null base URL with UTF-8 encoding loads the generated page as a standalone
            // document; comments must be non-null here, since !! throws on null.
            h.reviewContent.loadDataWithBaseURL(
                null,
                getHtmlContent(diyaLibFullModel.imgSRC, diyaLibFullModel.comments!!),
                "text/html",
                "UTF-8",
                null
            )
        } else if (viewHolder is LoadingViewHolder) {
            // A loading row only hides its spinner.
            viewHolder.progressBar.visibility = View.GONE
        }
    }

    /**
     * Builds the review page. A null or empty imgurl gives a text-only paragraph. Any other value
     * puts a 100x100 rounded image beside the text, floated left and wrapped in a link to itself.
     * Every inserted value goes through htmlEncode, so a review containing "<b>" shows those
     * characters literally instead of bolding text.
     */
    fun getHtmlContent(imgurl: String?, reivew: String): String {
        return if (imgurl == null || imgurl == "") {
            """
    <!DOCTYPE html>
    <html lang="en">
    <head>
    <title>Darbha Mat Info</title>
    <meta charset="utf-8">
    <meta name="viewport" content="width=device-width, initial-scale=1">
    <style>
    .image-text-container img {
    float: left;
    margin-right: 20px;
    height: 100px;
    width: 100px;
    border-radius:10px;
    }
    
    .image-text-container p {
   text-align: justify;
    }

    </style>
    </head>
    <body>


    <p style="font-family: sans-serif;">
    ${TextUtils.htmlEncode(reivew)}
    </p>
    </div>

    </body>
    </html>
""".trimIndent()
        } else {
            """
    <!DOCTYPE html>
    <html lang="en">
    <head>
    <title>Darbha Mat Info</title>
    <meta charset="utf-8">
    <meta name="viewport" content="width=device-width, initial-scale=1">
    <style>
    .image-text-container img {
    float: left;
    margin-right: 20px;
    height: 100px;
    width: 100px;
    border-radius:10px;
    }
    
    .image-text-container p {
   text-align: justify;
    }

    </style>
    </head>
    <body>

    <div class="image-text-container">
    <a href="${TextUtils.htmlEncode(imgurl)}">
    <img src="${TextUtils.htmlEncode(imgurl)}">
    </a>

    <p style="font-family: sans-serif;">
    ${TextUtils.htmlEncode(reivew)}
    </p>
    </div>

    </body>
    </html>
""".trimIndent()
        }
    }

    /**
     * Holds the review row's views, looked up once when the holder is created and reused across
     * binds.
     */
    inner class DataViewHoldernew(view: View) : RecyclerView.ViewHolder(view) {
        var starRating: TextView = itemView.findViewById(R.id.starRating)
        var reviewTitle: TextView = itemView.findViewById(R.id.reviewTitle)
        var reviewContent: WebView = itemView.findViewById(R.id.reviewContent)
        var reviewerDetails: TextView = itemView.findViewById(R.id.reviewerDetails)
        var viewmore: TextView = itemView.findViewById(R.id.viewmore)

    }

    inner class LoadingViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView) {
        var progressBar: ProgressBar = itemView.findViewById(R.id.progressBar)

    }

}

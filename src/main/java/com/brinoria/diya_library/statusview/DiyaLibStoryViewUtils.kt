/*
 * Shares a status item from an Android screen as an image or as text, optionally aimed at one
 * chosen messaging package. downloadImage shows the shared loading dialog, picks a file extension
 * from the URL and hands off to startDownload. startDownload copies the URL to app-private storage
 * on a background thread, then posts to a handler on the calling thread. That handler shares the
 * file through FileProvider, or only dismisses the dialog if the file is missing. shareSimpleText
 * and shareLinkImage skip the download and share text, or an image file that is already held in
 * DiyaLinkWithDescription.urlimage.
 */
package com.brinoria.diya_library.statusview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message

import androidx.core.content.FileProvider

import com.brinoria.diya_library.objects.DiyaLinkWithDescription
import com.brinoria.diya_library.support.DiyaLibUtils
import com.brinoria.diya_library.support.isloadingInit
import com.brinoria.diya_library.support.loadingDialog
import com.brinoria.diya_library.support.loadingProgress

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL

/**
 * Holds no state; every call builds its own dialog, handler, thread and intent.
 */
public class DiyaLibStoryViewUtils {

    /**
     * Precondition: context must be an Activity, because it is cast to one before startDownload;
     * any other Context throws ClassCastException after the dialog is already shown.
     */
    public fun downloadImage(
        context: Context,
        url: String,
        click_type: String,
        dwnurl: String

    ) {

        // The download handler dismisses this dialog once the download finishes, whether or not
        // the file exists.
        loadingProgress(context, "Loading...", false).show()

        // The folder sits under internal filesDir, so sharing works only through the FileProvider
        // URIs built later, never through raw paths.
        val path = File(context.filesDir.toString() + "/diya/downloadimages")
        if (!path.exists()) {
            path.mkdirs()
        }
        var Extended = ".jpg"

        // Checks run in a fixed order and match anywhere in the URL. For example, "photo.jpeg"
        // contains no ".jpg", ".gif", "mp3", "mp4" or ".png", so it gets ".webp". "mp3" and "mp4"
        // are matched without a dot.
        if (!url.contains(".jpg")) {

            Extended = if (!url.contains(".gif")) {
                if (url.contains("mp3")) {
                    ".mp3"
                } else if (url.contains("mp4")) {
                    ".mp4"
                } else if (!url.contains(".png")) {
                    ".webp"
                } else {
                    ".png"
                }

            } else {
                ".gif"
            }
        }

        // The name is fixed per extension, so each download overwrites the previous file of the
        // same type.
        val file = "diya_status_image$Extended"
        println("---- url : $url")
        println("---- file : $file")
        val output = File(context.filesDir.toString() + "/diya/downloadimages/" + file)
        startDownload(context as Activity, output, url,click_type,dwnurl)
    }

    fun shareSimpleText(
        context: Context,
        click_type: String,
        dwnurl: String
    ) {

        val WhatsappPkg = "com.whatsapp"
        val WhatsappBusinessPkg = "com.whatsapp.w4b"

        try {
            // isloadingInit is checked before loadingDialog is touched, so a dialog that was never
            // set up is not accessed.
            if (isloadingInit(context)) {
                if (loadingDialog.isShowing)
                    loadingDialog.dismiss()
            }

            val content = DiyaLibUtils.getShareContentFromMetaData(context)

            val share = Intent(Intent.ACTION_SEND)
            share.type = "text/*"
            share.putExtra(Intent.EXTRA_SUBJECT, "Sri Diya")
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // The text is the link, a blank line, then the configured share content; for example,
            // dwnurl "A" and content "B" give "A\n\nB".
            val body = dwnurl+"\n\n"+content

            share.putExtra(Intent.EXTRA_TEXT, body)

            // Targets the first package if it is installed, otherwise the second, and otherwise
            // still the first. Any other click_type leaves the chooser open to all apps.
            if (click_type == "whatsapp") {
                share.setPackage(
                    if (DiyaLibUtils.appInstalledOrNot(context, WhatsappPkg)) {
                        WhatsappPkg
                    } else if (DiyaLibUtils.appInstalledOrNot(context, WhatsappBusinessPkg)) {
                        WhatsappBusinessPkg
                    } else {
                        WhatsappPkg
                    }
                )
            }
            // Failures, such as no app matching a forced package, are only logged here; the user
            // sees no message.
            context.startActivity(Intent.createChooser(share, "Share"))
        } catch (e: Exception) {
            try {
                e.printStackTrace()
                println("===downloading process on going===== " + e.message)
            } catch (E : Exception){

            }
        }
    }

    /**
     * Shares a file that was saved earlier instead of downloading one. A null or missing file
     * shows a retry toast, and any share error shows a generic toast.
     */
    public fun shareLinkImage(
        context: Context,
        click_type: String,
        dwnurl: String
    ) {

        val WhatsappPkg = "com.whatsapp"
        val WhatsappBusinessPkg = "com.whatsapp.w4b"
        try {

            if ( DiyaLinkWithDescription.urlimage != null && DiyaLinkWithDescription.urlimage!!.exists()) {
                try {
                    if (isloadingInit(context)) {
                        if (loadingDialog.isShowing)
                            loadingDialog.dismiss()
                    }

                    val content = DiyaLibUtils.getShareContentFromMetaData(context)

                    // The authority passed is packageName, so a FileProvider with that exact
                    // authority must cover this file's folder, or getUriForFile throws.
                    val imageUri = FileProvider.getUriForFile(
                        context,
                        context.packageName,
                        DiyaLinkWithDescription.urlimage!!
                    )


                    val share = Intent(Intent.ACTION_SEND)
                    share.type = "image/*"
                    share.putExtra(Intent.EXTRA_STREAM, imageUri)
                    share.putExtra(Intent.EXTRA_SUBJECT, "Sri Diya")
                    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    val body = dwnurl+"\n\n"+content

                    share.putExtra(Intent.EXTRA_TEXT, body)
                    if (click_type == "whatsapp") {
                        share.setPackage(
                            if (DiyaLibUtils.appInstalledOrNot(context, WhatsappPkg)) {
                                WhatsappPkg
                            } else if (DiyaLibUtils.appInstalledOrNot(context, WhatsappBusinessPkg)) {
                                WhatsappBusinessPkg
                            } else {
                                WhatsappPkg
                            }
                        )
                    }
                    context.startActivity(Intent.createChooser(share, "Share"))
                }catch (e: Exception) {
                    e.printStackTrace()
                    println("===downloading process on going===== " + e.message)
                    DiyaLibUtils.showToastMessage(context,"Something Went Wrong. Try again.")

                }
            } else {
                DiyaLibUtils.showToastMessage(context,"Image Not Downloaded. Try again.")
            }
        }catch (E : Exception){

        }
    }


    /**
     * The handler is created on the calling thread before the worker starts, so it runs the share
     * step back on that thread once the worker sends its message.
     */
    private fun startDownload(context: Activity, file: File, imageUrl: String,    click_type: String,
                              dwnurl: String) {
        val WhatsappPkg = "com.whatsapp"
        val WhatsappBusinessPkg = "com.whatsapp.w4b"
        // Looper.myLooper()!! throws if the calling thread has no Looper; downloadImage must
        // therefore be called from a Looper thread such as the main thread.
        val handler = object : Handler(Looper.myLooper()!!) {
            override fun handleMessage(`val`: Message) {
                // Update ui
                context.runOnUiThread {
                    println("onPostExecute")
                    try {
                        // Update ui
                        context.runOnUiThread(Runnable {
                            // Existence of the file is the only success signal, because the worker
                            // deletes the file on any error.
                            if (file.exists()) {
                                try {
                                    if (isloadingInit(context)) {
                                        if (loadingDialog.isShowing)
                                            loadingDialog.dismiss()
                                    }

                                    val content = DiyaLibUtils.getShareContentFromMetaData(context)

                                    val uri = FileProvider.getUriForFile(context, context.packageName, file)
                                    val shareIntent = Intent()
                                    shareIntent.action = Intent.ACTION_SEND
                                    shareIntent.type = "image/*"
                                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
                                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Sri Diya")
                                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                    val body = dwnurl+"\n\n"+content

                                    shareIntent.putExtra(Intent.EXTRA_TEXT, body)
                                    if (click_type == "whatsapp") {
                                        shareIntent.setPackage(
                                            if (DiyaLibUtils.appInstalledOrNot(context, WhatsappPkg)) {
                                                WhatsappPkg
                                            } else if (DiyaLibUtils.appInstalledOrNot(context, WhatsappBusinessPkg)) {
                                                WhatsappBusinessPkg
                                            } else {
                                                WhatsappPkg
                                            }
                                        )
                                    }

                                    context.startActivity(Intent.createChooser(shareIntent, "Share"))

                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    println("===downloading process on going===== " + e.message)

                                }
                            } else {
                                // Without a file, the dialog is dismissed and nothing else
                                // happens, so a failed download gives no feedback beyond the
                                // dialog closing.
                                if (isloadingInit(context)) {
                                    if (loadingDialog.isShowing)
                                        loadingDialog.dismiss()
                                }
                            }
                        })
                    } catch (tx: Exception) {

                    }
                }
            }
        }

        // Network and file I/O run here, off the handler's thread, so the UI thread is not blocked
        // during the copy.
        object : Thread() {
            override fun run() {
                var input: InputStream? = null
                var output: OutputStream? = null
                var connection: HttpURLConnection? = null


                try {
                    val url = URL(imageUrl)
                    connection = url.openConnection() as HttpURLConnection
                    connection.connect()

                    // download the file
                    input = connection.inputStream
                    output = FileOutputStream(file)

                    val data = ByteArray(4096)
                    var count: Int
                    // Copies in 4096-byte chunks until read returns -1, writing only the count
                    // actually read.
                    while (input.read(data).also { count = it } != -1) {
                        output.write(data, 0, count)

                    }
                } catch (e: Exception) {
                    println("---- video error : " + e.message)
                    // Any failure removes the output, including an older file with the same name
                    // left from an earlier download. The handler therefore never shares stale or
                    // partial data.
                    file.delete()
                } finally {
                    try {
                        output?.close()
                        input?.close()
                    } catch (ignored: IOException) {
                    }

                    // Streams are closed before disconnecting, and a close failure is ignored so
                    // that the disconnect still runs.
                    connection?.disconnect()
                }
                // Sent after both success and failure, so the dialog is always dismissed, either
                // by the share step or by the missing-file branch.
                handler.sendEmptyMessage(0)
            }
        }.start()
    }

}

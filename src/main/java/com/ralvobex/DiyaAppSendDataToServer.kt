/*
 * Reports device, version and install-referrer details to remote endpoints through Retrofit, and
 * saves preference flags when the server answers. insertFCM and updateFCM both build a field map
 * around the stored token, version name and version code; insertFCM also adds the Android release,
 * a screen resource string and screen values read from preferences. Both enqueue their request, so
 * the method returns at once and the preference writes happen later, inside the callback, and only
 * when the first result's isvalid is "1". sendReferrer splits a referrer query string by position
 * into source, medium and campaign, stores them, sends them, and marks referrerCheck once any body
 * arrives.
 */
package com.ralvobex

import android.content.Context
import android.os.Build
import com.brinoria.diya_library.mvvm.DiyaLibRetrofitInstance
import com.brinoria.diya_library.mvvm.DiyaLibRetrofitInterface
import com.brinoria.diya_library.model.DiyaLibGetStatusFCM
import com.brinoria.diya_library.support.BASE_URL_FCM_REG
import com.brinoria.diya_library.support.BASE_URL_REFERRER
import com.brinoria.diya_library.support.DiyaLibSharedPreference
import com.brinoria.diya_library.support.getAndroidId
import com.brinoria.diya_library.support.getVersionCode
import com.brinoria.diya_library.support.getVersionName
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

object DiyaAppSendDataToServer {

    /**
     * Every preference value is read at call time, so the token and the four screen values must
     * already be stored under these keys, or whatever pref.getString gives for a missing key is
     * sent.
     */
    fun insertFCM(context: Context) {
        val pref = DiyaLibSharedPreference()
        val map = HashMap<String, String>()
        map["email"] = getAndroidId(context)
        map["regId"] = pref.getString(context, "USER_FCM_TOKEN")
        map["vname"] = getVersionName(context)
        map["vcode"] = getVersionCode(context).toString()
        map["andver"] = Build.VERSION.RELEASE
        // sw comes from a string resource, so its value follows the resource set Android picks for
        // the current configuration, while asw, w, h and d are values stored earlier in
        // preferences.
        map["sw"] = context.resources.getString(com.brinoria.diya_library.R.string.screen_identification)

        map["asw"] = pref.getString(context, "smallestWidth")
        map["w"] = pref.getString(context, "widthPixels")
        map["h"] = pref.getString(context, "heightPixels")
        map["d"] = pref.getString(context, "density")

        println("===fcm map : $map")
        // The !! throws NullPointerException right here, before any request exists, if no Retrofit
        // instance is returned.
        val retrofit: Retrofit = DiyaLibRetrofitInstance.getRetrofitInstance(BASE_URL_FCM_REG)!!
        // The device id, version code and version name go both as separate arguments and inside
        // the map.
        retrofit.create(DiyaLibRetrofitInterface::class.java).sendFcm(
            getAndroidId(context), getVersionCode(context).toString(), getVersionName(context), map
        ).enqueue(object : Callback<List<DiyaLibGetStatusFCM?>?> {
            override fun onResponse(
                call: Call<List<DiyaLibGetStatusFCM?>?>,
                response: Response<List<DiyaLibGetStatusFCM?>?>
            ) {
                println("==== call success : " + response.body())
                if (response.body() != null) {
                    println("==== call success : " + response.body()!![0]!!.isvalid)
                    // Nothing is saved unless isvalid equals "1", so the stored int is always 1;
                    // for version code 42 the key is USER_FCM_TOKEN_ISVALID_42.
                    if (response.body()!![0]!!.isvalid == "1") {
                        pref.putInt(
                            context,
                            "USER_FCM_TOKEN_ISVALID_" + getVersionCode(context),
                            response.body()!![0]!!.isvalid!!.toInt()
                        )
                        // Both keys record the version code for which registration was confirmed,
                        // for example 42.
                        pref.putInt(context, "APP_V_CODE", getVersionCode(context))
                        pref.putInt(
                            context,
                            "USER_FCM_TOKEN_UPDATE",
                            getVersionCode(context)
                        )
                    }
                }
            }

            override fun onFailure(call: Call<List<DiyaLibGetStatusFCM?>?>, t: Throwable) {
                // On failure no preference is written, so values from any earlier successful run
                // stay as they were.
                call.cancel()
                println("==== call failed : " + t.message)
            }
        })
    }

    /**
     * This follows the same flow as insertFCM but sends only the four identity and version fields
     * to updateFcm, and its success branch writes the same three keys.
     */
    fun updateFCM(context: Context) {
        val pref = DiyaLibSharedPreference()
        val map = HashMap<String, String>()
        map["email"] = getAndroidId(context)
        map["regId"] = pref.getString(
            context, "USER_FCM_TOKEN"
        )
        map["vname"] = getVersionName(context)
        map["vcode"] = getVersionCode(context).toString()
        println("===fcm map : $map")
        val retrofit: Retrofit = DiyaLibRetrofitInstance.getRetrofitInstance(BASE_URL_FCM_REG)!!
        retrofit.create(
            DiyaLibRetrofitInterface::class.java
        ).updateFcm(
            getAndroidId(context), getVersionCode(context).toString(), getVersionName(context), map
        ).enqueue(object : Callback<List<DiyaLibGetStatusFCM?>?> {
            override fun onResponse(
                call: Call<List<DiyaLibGetStatusFCM?>?>,
                response: Response<List<DiyaLibGetStatusFCM?>?>
            ) {
                println("==== call success : " + response.body())
                if (response.body() != null) {
                    println("==== call success : " + response.body()!![0]!!.isvalid)
                    if (response.body()!![0]!!.isvalid == "1") {
                        pref.putInt(
                            context,
                            "USER_FCM_TOKEN_ISVALID_" + getVersionCode(context),
                            response.body()!![0]!!.isvalid!!.toInt()
                        )
                        pref.putInt(context, "APP_V_CODE", getVersionCode(context))
                        pref.putInt(
                            context,
                            "USER_FCM_TOKEN_UPDATE",
                            getVersionCode(context)
                        )

                    }
                }
            }

            override fun onFailure(call: Call<List<DiyaLibGetStatusFCM?>?>, t: Throwable) {
                call.cancel()
                println("==== call failed : " + t.message)
            }
        })
    }

    /**
     * Fields are picked by their position in the string, not by parameter name.
     */
    fun sendReferrer(context: Context, referrerUrl: String) {
        val pref = DiyaLibSharedPreference()
        val referrer = referrerUrl
        var source = ""
        var medium = ""
        var campaign = ""

        if (referrer.isNotEmpty()) {
            // For example, "utm_source=a&utm_medium=b&utm_campaign=c" becomes three segments, and
            // dropLastWhile drops the empty piece a trailing "&" would leave.
            val referralList: Array<String> =
                referrer.split("&".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
            for (i in referralList.indices) {
                when (i) {
                    0 -> {
                        // This keeps the text after the first "=" and discards everything before
                        // it; with no "=", indexOf gives -1, so the whole segment is kept. Order
                        // matters: "utm_medium=b&utm_source=a" stores b as the source. Segments
                        // after the third are ignored.
                        source = referralList[i].substring(referralList[i].indexOf("=") + 1)
                        pref.putstring(context, "install_source", source)
                        println("Referrer===$source")
                    }

                    1 -> {
                        medium = referralList[i].substring(referralList[i].indexOf("=") + 1)
                        pref.putstring(context, "install_medium", medium)
                        println("Referrer===$medium")
                    }

                    2 -> {
                        campaign = referralList[i].substring(referralList[i].indexOf("=") + 1)
                        pref.putstring(context, "install_campaign", campaign)
                        println("Referrer===$campaign")
                    }
                }
            }
        }
        // The request is sent even for an empty referrer, and then ref, mm and cn are empty
        // strings.
        val map = HashMap<String, String>()
        map["app"] = "ralvobex"
        map["ref"] = source
        map["mm"] = medium
        map["cn"] = campaign
        map["email"] = getAndroidId(context)
        println("=== map : $map")

        val retrofit: Retrofit = DiyaLibRetrofitInstance.getRetrofitInstance(BASE_URL_REFERRER)!!
        retrofit.create(DiyaLibRetrofitInterface::class.java)
            .sendReferrer(
                getAndroidId(context), getVersionCode(context).toString(),
                getVersionName(context),
                map
            )
            .enqueue(object : Callback<List<DiyaLibGetStatusFCM?>?> {
                override fun onResponse(
                    call: Call<List<DiyaLibGetStatusFCM?>?>,
                    response: Response<List<DiyaLibGetStatusFCM?>?>
                ) {
                    println("=== call success : " + response.body())
                    // Any non-null body sets referrerCheck to 1, whatever its status value; status
                    // is only printed.
                    if (response.body() != null) {
                        println("==== call : " + response.body()!![0]!!.status)
                        pref.putInt(
                            context, "referrerCheck", 1
                        )
                    }
                }

                // A failed call leaves referrerCheck unset.
                override fun onFailure(call: Call<List<DiyaLibGetStatusFCM?>?>, t: Throwable) {
                    call.cancel()
                    println("=== call failed : " + t.message)
                }
            })
    }
}

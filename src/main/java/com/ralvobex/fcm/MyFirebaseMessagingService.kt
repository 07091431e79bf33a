/*
 * Handles Firebase Cloud Messaging data pushes and token refreshes. Each data message opens the
 * private SQLite database "diya_database", makes sure diya_noti_table exists with a language_id
 * column, turns the data map into a JSONObject and dispatches on its "type" field. "sridiya"
 * messages go to DiyaLibNotificationHelper. Other messages are skipped when they repeat the last
 * title and message, are URL-decoded, and are stored as a table row and/or handed to a
 * notification builder. The builder gets the new row id (kept in the companion's iddd) or an id
 * derived from the clock. The database field is opened at the start of every message and closed
 * either inside a storing branch or at the end of the public onMessageReceived. A refreshed token
 * is saved, sent with the user's language, and registered again through DiyaAppSendDataToServer
 * when it differs from the stored one.
 */
package com.ralvobex.fcm

import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.util.Log
import androidx.core.content.ContextCompat
import com.ralvobex.DiyaAppHomePageDynamic
import com.ralvobex.DiyaAppSendDataToServer
import com.ralvobex.DiyaAppUtility
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.brinoria.diya_library.activity.DiyaLibNotificationHelper
import com.brinoria.diya_library.support.DiyaLibSharedPreference
import com.brinoria.diya_library.support.DiyaLibUtils
import com.brinoria.diya_library.support.getUserLanguage
import com.brinoria.diya_library.support.putAppFCMToken
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import org.json.JSONObject

class MyFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Assigned in the public onMessageReceived before the private overload runs, so the overload
     * must only be reached through that method.
     */
    lateinit var sharedPreference: DiyaLibSharedPreference
    /**
     * Written into the isclose column of every stored row; nothing in this file changes it from 0.
     */
    var isclose = 0
    var msgg: String? = null
    var titt: String? = null
    /**
     * Receives the decoded bm of the last "ns" message.
     */
    var bmmm: String? = null
    /**
     * Reassigned for every incoming message, so it always refers to the handle opened for the
     * message being processed.
     */
    lateinit var sqLiteDatabase: SQLiteDatabase

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.e(TAG, "From: ${remoteMessage.from}")
        sqLiteDatabase = openOrCreateDatabase("diya_database", Context.MODE_PRIVATE, null)

        val tableName = "diya_noti_table"

        // Check if the table exists
        if (DiyaLibUtils.isTableExists(sqLiteDatabase, tableName)) {
            // Table exists, alter it to add the language_id column with default value 1
            try {
                // This runs for every message. Once the column exists, SQLite rejects the
                // duplicate column and the catch below absorbs it, so repeating the statement is
                // harmless.
                val alterTableQuery = "ALTER TABLE $tableName ADD COLUMN language_id INTEGER DEFAULT 1"
                sqLiteDatabase.execSQL(alterTableQuery)
                println("Table altered: $tableName")
            } catch (e: SQLiteException) {
                // A failed ALTER is only printed; processing continues with the table as it is.
                println("Column already exists or error: ${e.message}")
            }
        } else {
            // Table does not exist, create it with the language_id column
            val createTableQuery = "CREATE TABLE IF NOT EXISTS $tableName (" +
                    "id integer NOT NULL PRIMARY KEY AUTOINCREMENT," +
                    "title VARCHAR," +
                    "message VARCHAR," +
                    "date VARCHAR," +
                    "time VARCHAR," +
                    "isclose INT(4)," +
                    "isshow INT(4) default 0," +
                    "type VARCHAR," +
                    "bm VARCHAR," +
                    "ntype VARCHAR," +
                    "url VARCHAR," +
                    "language_id INTEGER DEFAULT 1" +  // Adding language_id column with default value 1
                    ");"
            // The new table already has language_id, so the ALTER path is never needed for it.
            sqLiteDatabase.execSQL(createTableQuery)
        }
        // A fresh preference helper for each message; the private overload reads "old_msg",
        // "old_tit" and "USER_LANGUAGE" through it.
        sharedPreference = DiyaLibSharedPreference()

        // Only the data map is processed; a push carrying only a notification part has an empty
        // map and is ignored here.
        if (!remoteMessage.data.isEmpty()) {
            try {
                Log.e("Data Payload: ", remoteMessage.data.toString())
                // The map is converted to a JSONObject, which selects the private overload rather
                // than recursing. Any exception from it ends the message at the catch below, such
                // as JSONException for a missing key or NumberFormatException from the language
                // value.
                onMessageReceived(JSONObject(remoteMessage.data as Map<*, *>?).also {
                    Log.e("JSON_OBJECT", it.toString())
                })
            } catch (e: Exception) {
               e.printStackTrace()
                Log.e("Exception: ", e.message!!)
            }
        }
        // The "s", "st", "ns" and "w" branches already close the database, hence the isOpen check.
        if (sqLiteDatabase.isOpen) sqLiteDatabase.close()
    }

    /**
     * Only "type" is read before the early return. Every other message must carry all nine keys,
     * because getString throws JSONException on a missing one and nothing is shown.
     */
    private fun onMessageReceived(data: JSONObject) {
        if (data.getString("type") == "sridiya") {
            DiyaLibNotificationHelper(this).dataDetails(data)
            return
        }
        val message = data.getString("message")
        var title = data.getString("title")
        val date = data.getString("date")
        val time = data.getString("time")
        var type = data.getString("type")
        var bm = data.getString("bm")
        val ntype = data.getString("ntype")
        val url = data.getString("url")
        var pac = data.getString("pac")
        println("---- type $data")
        println("---- type $type")
        // Passed to every notification builder call below.
        val mNotificationManager = ContextCompat.getSystemService(this, NotificationManager::class.java) as NotificationManager

        // Skip a message identical to the previous one
        if (!sharedPreference.getString(this@MyFirebaseMessagingService, "old_msg")
                .equals(message) || !sharedPreference.getString(this@MyFirebaseMessagingService, "old_tit").equals(title)
        ) {
            // The pair is remembered before any branch runs and compared before decoding, so it
            // holds the raw strings. Two pushes with the same title and message show once; a
            // changed title alone is enough to process again.
            sharedPreference.putString(this@MyFirebaseMessagingService, "old_msg", message)
            sharedPreference.putString(this@MyFirebaseMessagingService, "old_tit", title)
            try {
                type == "s"
            } catch (e: Exception) {
                type = "s"
            }
            try {
                pac == "s"
            } catch (e: Exception) {
                pac = "no"
            }
            try {
                // Decodes percent escapes and '+' as UTF-8, e.g. "Hi%20there+all" becomes "Hi
                // there all"; bm is decoded separately inside each branch.
                title = URLDecoder.decode(title, StandardCharsets.UTF_8.toString())
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }
             when (type) {
                 // h opens the home page, s/st/w store and show, ns stores only, ap shows only when the app in "pac" is not installed, ins shows without storing
                 "ins" -> {
                     try {
                         bm = URLDecoder.decode(bm, StandardCharsets.UTF_8.toString())
                         try {
                             title = URLDecoder.decode(title, StandardCharsets.UTF_8.toString())
                         } catch (e: UnsupportedEncodingException) {
                             e.printStackTrace()
                         }
                     } catch (e: UnsupportedEncodingException) {
                         e.printStackTrace()
                     }
                     // Not stored in the table. The id is the epoch milliseconds narrowed to Int,
                     // which keeps only the low 32 bits, so it changes every millisecond and can
                     // be negative.
                     Notification1(
                         mNotificationManager,
                         this@MyFirebaseMessagingService,
                         System.currentTimeMillis().toInt(),
                         title,
                         message,
                         url,
                         "bi",
                         bm,
                         DiyaAppFcmRead::class.java
                     )
                 }
                 "h" -> {
                     println("---fcm type : $type")
                     try {
                         bm = URLDecoder.decode(bm, StandardCharsets.UTF_8.toString())
                     } catch (e: UnsupportedEncodingException) {
                         e.printStackTrace()
                     }
                     // Always uses id 0, so each "h" notification reuses the same id. ntype "bi"
                     // selects the "bi" style; any other value falls back to "bt".
                     if (ntype == "bi")
                         Notification_custom(mNotificationManager, this@MyFirebaseMessagingService, 0, title, message, url, "bi", bm, DiyaAppHomePageDynamic::class.java)
                     else
                         Notification_custom(mNotificationManager, this@MyFirebaseMessagingService, 0, title, message, url, "bt", bm, DiyaAppHomePageDynamic::class.java)
                 }
                 "s" -> {
                     try {
                         bm = URLDecoder.decode(bm, StandardCharsets.UTF_8.toString())
                     } catch (e: UnsupportedEncodingException) {
                         e.printStackTrace()
                     }
                     // The type column is always the literal 's' whatever the branch.
                     // USER_LANGUAGE is parsed with toInt while the arguments are built. A
                     // non-numeric value, e.g. "en", throws before execSQL runs, so neither a row
                     // nor a notification is produced.
                     sqLiteDatabase.execSQL("INSERT INTO diya_noti_table(title,message,date,time,isclose,type,bm,ntype,url,language_id) values (?,?,?,?,?,'s',?,?,?,?);", arrayOf<Any>(title, message, date, time, isclose, bm, ntype, url, sharedPreference.getString(this@MyFirebaseMessagingService, "USER_LANGUAGE").toInt()))
                     sharedPreference.putInt(this@MyFirebaseMessagingService, "typee", 0)
                     // The unordered id query is read at its last row, and that id becomes the
                     // notification id. Each stored message therefore gets its own id, shared
                     // through the companion field.
                     val cursor = sqLiteDatabase.rawQuery("select id from diya_noti_table", null)
                     cursor.moveToLast()
                     iddd = cursor.getInt(0)
                     cursor.close()
                     // Closed before the notification is built, because nothing after this point
                     // touches the database.
                     sqLiteDatabase.close()
                     if (ntype == "bt") {
                         Notification_custom(mNotificationManager, this@MyFirebaseMessagingService, iddd, title, message, url, "bt", bm, DiyaAppFcmRead::class.java)
                     } else if (ntype == "bi") {
                         Notification_custom(mNotificationManager, this@MyFirebaseMessagingService, iddd, title, message, url, "bi", bm, DiyaAppFcmRead::class.java)
                     } else {
                         // Any ntype other than "bt" or "bi", including an empty one, goes to
                         // Notification_bm with style "bt".
                         Notification_bm(mNotificationManager, this@MyFirebaseMessagingService, iddd, "" + title, message, url, "bt", bm, DiyaAppFcmRead::class.java)
                     }
                 }
                 "st" -> {
                     try {
                         bm = URLDecoder.decode(bm, StandardCharsets.UTF_8.toString())
                     } catch (e: UnsupportedEncodingException) {
                         e.printStackTrace()
                     }
                     // Same store-then-notify steps as "s", including the 's' type column and the
                     // id taken from the last row.
                     sqLiteDatabase.execSQL("INSERT INTO diya_noti_table(title,message,date,time,isclose,type,bm,ntype,url,language_id) values (?,?,?,?,?,'s',?,?,?,?);", arrayOf<Any>(title, message, date, time, isclose, bm, ntype, url, sharedPreference.getString(this@MyFirebaseMessagingService, "USER_LANGUAGE").toInt()))
                     sharedPreference.putInt(this@MyFirebaseMessagingService, "typee", 0)
                     val cursor = sqLiteDatabase.rawQuery("select id from diya_noti_table", null)
                     cursor.moveToLast()
                     iddd = cursor.getInt(0)
                     cursor.close()
                     sqLiteDatabase.close()
                     if (ntype == "bt") {
                         Notification_custom(mNotificationManager, this@MyFirebaseMessagingService, iddd, title, message, url, "bt", bm, DiyaAppFcmRead::class.java)
                     } else if (ntype == "bi") {
                         Notification_custom(mNotificationManager, this@MyFirebaseMessagingService, iddd, title, message, url, "bi", bm, DiyaAppFcmRead::class.java)
                     } else {
                         // Unlike the "s" branch, the title is passed without the "" +
                         // concatenation; the value is the same String.
                         Notification_bm(mNotificationManager, this@MyFirebaseMessagingService, iddd, title, message, url, "bt", bm, DiyaAppFcmRead::class.java)
                     }
                 }
                 "ns" -> {
                     try {
                         bm = URLDecoder.decode(bm, StandardCharsets.UTF_8.toString())
                     } catch (e: UnsupportedEncodingException) {
                         e.printStackTrace()
                     }
                     // Stores the row and records its id, but this branch never calls a
                     // notification builder or writes "typee".
                     sqLiteDatabase.execSQL("INSERT INTO diya_noti_table(title,message,date,time,isclose,type,bm,ntype,url,language_id) values (?,?,?,?,?,'s',?,?,?,?);", arrayOf<Any>(title, message, date, time, isclose, bm, ntype, url, sharedPreference.getString(this@MyFirebaseMessagingService, "USER_LANGUAGE").toInt()))
                     val cursor = sqLiteDatabase.rawQuery("select id from diya_noti_table", null)
                     cursor.moveToLast()
                     iddd = cursor.getInt(0)
                     cursor.close()
                     try {
                         bm = URLDecoder.decode(bm, StandardCharsets.UTF_8.toString())
                     } catch (e: UnsupportedEncodingException) {
                         e.printStackTrace()
                     }
                     bmmm = bm
                     // Counts rows whose isclose is '0' before the database is closed.
                     val cursor2 = sqLiteDatabase.rawQuery("select id from diya_noti_table where isclose = '0'", null)
                     val cc = cursor2.count
                     cursor2.close()
                     sqLiteDatabase.close()
                 }
                 "w" -> {
                     // "w" repeats the "s" steps, passing the title as "" + title to every
                     // builder.
                     try {
                         bm = URLDecoder.decode(bm, StandardCharsets.UTF_8.toString())
                     } catch (e: UnsupportedEncodingException) {
                         e.printStackTrace()
                     }
                     sqLiteDatabase.execSQL("INSERT INTO diya_noti_table(title,message,date,time,isclose,type,bm,ntype,url,language_id) values (?,?,?,?,?,'s',?,?,?,?);", arrayOf<Any>(title, message, date, time, isclose, bm, ntype, url, sharedPreference.getString(this@MyFirebaseMessagingService, "USER_LANGUAGE").toInt()))
                     sharedPreference.putInt(this@MyFirebaseMessagingService, "typee", 0)
                     val cursor = sqLiteDatabase.rawQuery("select id from diya_noti_table", null)
                     cursor.moveToLast()
                     iddd = cursor.getInt(0)
                     cursor.close()
                     sqLiteDatabase.close()
                     if (ntype == "bt") {
                         Notification_custom(mNotificationManager, this@MyFirebaseMessagingService, iddd, "" + title, message, url, "bt", bm, DiyaAppFcmRead::class.java)
                     } else if (ntype == "bi") {
                         Notification_custom(mNotificationManager, this@MyFirebaseMessagingService, iddd, "" + title, message, url, "bi", bm, DiyaAppFcmRead::class.java)
                     } else {
                         Notification_bm(mNotificationManager, this@MyFirebaseMessagingService, iddd, "" + title, message, url, "bt", bm, DiyaAppFcmRead::class.java)
                     }
                 }
                 "ap" -> {
                     // Shows a notification only when the package named in "pac" cannot be found;
                     // nothing is stored either way.
                     if (!checkappInstalled(this@MyFirebaseMessagingService, pac)) {
                         try {
                             bm = URLDecoder.decode(bm, StandardCharsets.UTF_8.toString())
                         } catch (e: UnsupportedEncodingException) {
                             e.printStackTrace()
                         }
                         // "n" and "bt" map to style "bt", and "w" and "bi" to "bi". Any other
                         // ntype shows nothing.
                         when (ntype) {
                            "n" -> {
                                Notification1(mNotificationManager, this@MyFirebaseMessagingService, System.currentTimeMillis().toInt(), title, message, url, "bt", bm, DiyaAppFcmRead::class.java)
                            }
                            "bt" -> {
                                Notification1(mNotificationManager, this@MyFirebaseMessagingService, System.currentTimeMillis().toInt(), title, message, url, "bt", bm, DiyaAppFcmRead::class.java)
                            }
                            "w" -> {
                                Notification1(mNotificationManager, this@MyFirebaseMessagingService, System.currentTimeMillis().toInt(), title, message, url, "bi", bm, DiyaAppFcmRead::class.java)
                            }
                            "bi" -> {
                                Notification1(mNotificationManager, this@MyFirebaseMessagingService, System.currentTimeMillis().toInt(), title, message, url, "bi", bm, DiyaAppFcmRead::class.java)
                            }
                        }
                     }

             }
             }
        }
    }

    /**
     * Called with each newly issued registration token; the token is passed straight on for saving
     * and upload.
     */
    override fun onNewToken(token: String) {
        Log.d(TAG, "Refreshed token: $token")
        sendRegistrationToServer(token)
    }

    /**
     * The token is saved and sent unconditionally before the comparison. The extra insertFCM call
     * happens only when the token differs from USER_FCM_TOKEN and the flag for the current version
     * code is 0. With version code 42, for example, the key read is "USER_FCM_TOKEN_ISVALID_42".
     */
    private fun sendRegistrationToServer(token: String) {
        Log.e("Fcm Token onmessage received", token)
        putAppFCMToken(this@MyFirebaseMessagingService, token)
        DiyaLibUtils.sentFcm(this@MyFirebaseMessagingService, token, getUserLanguage(this@MyFirebaseMessagingService))
        // A local helper shadows the class field, so this method works even when no message has
        // arrived yet.
        val sharedPreference = DiyaLibSharedPreference()
        val userFcmToken = sharedPreference.getString(this@MyFirebaseMessagingService, "USER_FCM_TOKEN")
        if (userFcmToken != token) {
            sharedPreference.putString(this@MyFirebaseMessagingService, "USER_FCM_TOKEN", token)
            if (sharedPreference.getInt(this@MyFirebaseMessagingService, "USER_FCM_TOKEN_ISVALID_" + DiyaAppUtility.getVersionCode(this@MyFirebaseMessagingService)) == 0) DiyaAppSendDataToServer.insertFCM(this@MyFirebaseMessagingService)
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package the PackageManager cannot resolve,
     * which is turned into false; success means true.
     */
    private fun checkappInstalled(context: Context, packagename: String): Boolean {
        val packageManager = context.packageManager
        try {
            packageManager.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES)
            return true
        } catch (e: PackageManager.NameNotFoundException) {
        }
        return false
    }

    /**
     * Shared by all service instances, so iddd keeps the last stored row id between messages.
     */
    companion object {
        private const val TAG = "MyFirebaseMsgService"
        var iddd = 0
    }
}

/*
 * Shows stored push notifications from a local SQLite table as a list, where the user can open one
 * or select several and delete them. onCreate opens the database, makes sure the table and its
 * language_id column exist, sets up the toolbar and calls setada. setada loads the newest 100 rows
 * for the user's language into parallel arrays and a list of maps, which CustomAdapter turns into
 * rows. The adapter listeners and the menu and back-key handlers all read and write shared
 * selection state: chk_val, long_val, chkd_val, chk_all, checkBoxState and the id condition string
 * checkk_val, which delet_fun later executes. Menu items are toggled through _menu, so these
 * handlers depend on onCreateOptionsMenu having run first.
 */
package com.ralvobex.fcm

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView

import com.ralvobex.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.brinoria.diya_library.support.DiyaLibSharedPreference
import com.brinoria.diya_library.support.DiyaLibUtils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class DiyaAppNotificationList : AppCompatActivity() {
    var listView: ListView? = null
    var sharedPreference: DiyaLibSharedPreference? = null
    /**
     * One HashMap per loaded row, in the same order as the parallel arrays. It is keyed idd,
     * title, isclose, msgTime, message, bm, msgType, ntype, urll and ismarkk, and the adapter
     * reads bm, msgTime, idd and message from it.
     */
    var players: ArrayList<HashMap<String, Any>>? = null
    var adapter: CustomAdapter? = null
    lateinit var db_noti: SQLiteDatabase
    /**
     * Id through ntype are parallel arrays indexed by list position. setada reallocates them
     * whenever its query returns rows. Id supplies the select-all condition, and isclose decides
     * each row's card colour.
     */
    lateinit var Id: IntArray
    lateinit var ismarkk: IntArray
    lateinit var isclose: IntArray
    lateinit var title: Array<String?>
    lateinit var message: Array<String?>
    lateinit var msgType: Array<String?>
    lateinit var msgTime: Array<String?>
    lateinit var bm: Array<String?>
    lateinit var urll: Array<String?>
    lateinit var ntype: Array<String?>
    /**
     * Table name used by onCreate, setada and the read-flag update, while delet_fun writes the
     * same name out literally in its SQL.
     */
    var tablenew: String = "diya_noti_table"
    /**
     * Set by setada to 1 when the query found no rows and 0 otherwise. action_refresh enters
     * selection mode only when this is 0, because only then do players and adapter exist.
     */
    var `val` = 0
    /**
     * True while row checkboxes are shown. getView uses it for checkbox visibility, and onKeyDown
     * uses it to decide between leaving selection mode and finishing.
     */
    var chk_val: Boolean = false
    var chk_all: Boolean = false
    /**
     * Accumulated delete condition such as " or id='5' or id='9'", one fragment per selected row.
     * When it is empty, action_delete opens no dialog.
     */
    var checkk_val: String = ""
    /**
     * long_val is true when selection began with a long press, and chkd_val then holds that row's
     * position, so rebuilding checkBoxState marks only that row.
     */
    var long_val: Boolean = false
    var chkd_val: Int = 0
    var txtNoNotification: RelativeLayout? = null
    var ad: LinearLayout? = null
    var ad_layout: RelativeLayout? = null
    lateinit var ads_view: IntArray
    var inflater: LayoutInflater? = null

    /**
     * Checked flag per list position. It is kept here rather than in the row views, so a recycled
     * view shows the state of the position it is currently bound to. Every reset replaces it with
     * a new all-false array.
     */
    lateinit var checkBoxState: BooleanArray

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.diya_app_push_noti_view)
        ad_layout = findViewById<RelativeLayout>(R.id.ad_layout)
        ad = findViewById<LinearLayout>(R.id.ad)

        inflater = this.getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater

        sharedPreference = DiyaLibSharedPreference()
        // Private app database, kept open for the activity's lifetime and closed in onDestroy.
        db_noti = this.openOrCreateDatabase("diya_database", MODE_PRIVATE, null)

        val tableExists =
            DiyaLibUtils.isTableExists(db_noti, tablenew)

        // SQLite rejects adding a column that already exists, so on every launch after the first
        // the ALTER throws and is caught, and the existing table is kept as it is. Rows stored
        // before the column existed receive 1 through the DEFAULT.
        if (tableExists) {
            try {
                // Add the new column with a default value
                db_noti.execSQL("ALTER TABLE " + tablenew + " ADD COLUMN language_id INTEGER DEFAULT 1")
                println("Table altered: " + tablenew)
            } catch (e: SQLiteException) {
                // Handle the exception (e.g., column already exists)
                println("Column already exists or error: " + e.message)
            }
        } else {
            // A new table is created with language_id already present. setada reads id, title,
            // message, type, isclose, bm, url, ntype, date and time from it.
            db_noti.execSQL(
                "CREATE TABLE IF NOT EXISTS " + tablenew + " " +
                        "(id integer NOT NULL PRIMARY KEY AUTOINCREMENT," +
                        "title VARCHAR," +
                        "message VARCHAR," +
                        "date VARCHAR," +
                        "time VARCHAR," + "isclose INT(4)," +
                        "isshow INT(4) default 0," + "type VARCHAR," + "bm VARCHAR,ntype VARCHAR,url VARCHAR," +
                        "language_id INTEGER DEFAULT 1);"
            )
        }

        val Tool = findViewById<Toolbar>(R.id.app_bar)
        Tool.setNavigationOnClickListener(View.OnClickListener { v -> finish() })
        Tool.title = "Notifications"

        setSupportActionBar(Tool)
        supportActionBar!!.title = "Notifications"
        supportActionBar!!.setHomeAsUpIndicator(com.brinoria.diya_library.R.drawable.diya_icon_back_arrow)
        txtNoNotification = findViewById<RelativeLayout>(R.id.txtNoNotification)
        listView = findViewById<ListView>(R.id.listView1)

        // setada dereferences txtNoNotification and listView with !!, so it must run after both
        // are looked up above.
        setada()

        // Screen Analytics
        val usageEventTracker: FirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        // Logs a screen_view event carrying this screen's name and the activity's class name.
        val params = Bundle()
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, "DIYA_APP_NOTIFICATION_LIST")
        params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, javaClass.simpleName)
        usageEventTracker.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params)
    }

    /**
     * Shows a Yes/No confirmation and, on Yes, deletes rows, leaves selection mode and reloads the
     * list. With modee 0, id must be a checkk_val-style condition string. Any other modee deletes
     * every row and ignores id. The only caller here passes checkk_val with modee 0.
     */
    fun delet_fun(id: String, modee: Int) {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.diya_app_dialog_push_noti)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val btnSet = dialog.findViewById<Button>(R.id.btnSet)
        val btnok = dialog.findViewById<Button>(R.id.btnok)
        val head_txt = dialog.findViewById<AppCompatTextView>(R.id.head_txt)
        val text_act = dialog.findViewById<AppCompatTextView>(R.id.editText1)

        btnSet.text = "Yes"
        btnok.text = "No"
        head_txt.visibility = View.GONE
        if (modee == 0) {
            text_act.text = "Do you want to delete selected notifications?"
        } else {
            text_act.text = "Do you want to delete all notifications?"
        }

        btnSet.setOnClickListener {
            sharedPreference!!.removeString(this, "imgURL" + id)
            // For example, checkk_val " or id='5' or id='9'" becomes the clause "id='5' or id='9'"
            // after substring(4).
            if (modee == 0) {
                // Skip the leading " or " of the collected id conditions
                db_noti.execSQL("delete from diya_noti_table where " + id.substring(4))
            } else {
                db_noti.execSQL("delete from diya_noti_table ")
            }
            // Restores the normal toolbar: refresh is shown, the selection actions are hidden and
            // the up arrow is removed. This is the same reset that home and back perform.
            val delete = _menu!!.findItem(R.id.action_delete)
            val refresh = _menu!!.findItem(R.id.action_refresh)
            val no = _menu!!.findItem(R.id.action_no)
            val all = _menu!!.findItem(R.id.action_all)
            delete.setVisible(false)
            no.setVisible(false)
            all.setVisible(false)
            refresh.setVisible(true)
            supportActionBar!!.setDisplayHomeAsUpEnabled(false)
            supportActionBar!!.setDisplayShowHomeEnabled(false)
            checkk_val = ""
            chk_val = false
            long_val = false
            chk_all = false
            chkd_val = 0
            // Reloads from the database. If the delete removed every row for the language, setada
            // shows the empty placeholder and hides the list instead of rebuilding the arrays.
            setada()
            dialog.dismiss()
        }

        btnok.setOnClickListener { dialog.dismiss() }

        dialog.show()
    }

    /**
     * Loads at most 100 rows for the stored USER_LANGUAGE, newest id first, and rebuilds the
     * arrays, players, checkBoxState and adapter. The language value is parsed with toInt, so a
     * value that is not an integer throws before the query runs.
     */
    fun setada() {
        val notia: Cursor =
            db_noti.rawQuery("select * from " + tablenew + " where language_id=" + sharedPreference!!.getString(this@DiyaAppNotificationList,"USER_LANGUAGE").toInt() + " order by id desc limit 100", null)
        // With no rows, only visibility and the `val` flag change. The earlier arrays and adapter
        // are left untouched.
        if (notia.count == 0) {
            txtNoNotification!!.visibility = View.VISIBLE
            listView!!.visibility = View.GONE
            ad_layout!!.visibility = View.GONE

            `val` = 1
        } else {
            `val` = 0
            txtNoNotification!!.visibility = View.GONE
            if (DiyaLibUtils.isNetworkAvailable(this)) {
                ad_layout!!.visibility = View.GONE
            } else {
                ad_layout!!.visibility = View.GONE
            }

            players = ArrayList<HashMap<String, Any>>()
            Id = IntArray(notia.count)
            ismarkk = IntArray(notia.count)
            isclose = IntArray(notia.count)
            title = arrayOfNulls<String>(notia.count)
            message = arrayOfNulls<String>(notia.count)
            msgType = arrayOfNulls<String>(notia.count)
            msgTime = arrayOfNulls<String>(notia.count)
            bm = arrayOfNulls<String>(notia.count)
            urll = arrayOfNulls<String>(notia.count)
            ntype = arrayOfNulls<String>(notia.count)
            ads_view = IntArray(notia.count)

            // The cursor is read by position, so index i in every array matches row i of the
            // result, which is also list position i.
            for (i in 0..<notia.count) {
                notia.moveToPosition(i)
                Id[i] = notia.getInt(notia.getColumnIndexOrThrow("id"))
                ismarkk[i] = 0
                title[i] = notia.getString(notia.getColumnIndexOrThrow("title"))
                message[i] = notia.getString(notia.getColumnIndexOrThrow("message"))
                msgType[i] = notia.getString(notia.getColumnIndexOrThrow("type"))
                isclose[i] = notia.getInt(notia.getColumnIndexOrThrow("isclose"))
                bm[i] = notia.getString(notia.getColumnIndexOrThrow("bm"))
                urll[i] = notia.getString(notia.getColumnIndexOrThrow("url"))
                ntype[i] = notia.getString(notia.getColumnIndexOrThrow("ntype"))
                // convert_str yields midnight of the stored date. The raw time string is passed on
                // separately, because getFriendlyTime shows it for entries less than a day old.
                msgTime[i] = getFriendlyTime(
                    convert_str(
                        notia.getString(notia.getColumnIndexOrThrow("date")),
                        notia.getString(notia.getColumnIndexOrThrow("time"))
                    ),
                    notia.getString(notia.getColumnIndexOrThrow("time"))
                )


                // Each string value uses !!, so a row whose title, message, bm, type, ntype or url
                // column is NULL throws here and aborts the load.
                val map = HashMap<String, Any>()
                map.put("idd", Id[i])
                map.put("title", title[i]!!)
                map.put("isclose", isclose[i])
                map.put("msgTime", msgTime[i]!!)
                map.put("message", message[i]!!)
                map.put("bm", bm[i]!!)
                map.put("msgType", msgType[i]!!)
                map.put("ntype", ntype[i]!!)
                map.put("urll", urll[i]!!)
                map.put("ismarkk", ismarkk[i])
                players!!.add(map)
            }

            // A fresh all-false array sized to the new list, which drops any selection made before
            // the reload.
            checkBoxState = BooleanArray(players!!.size);
            adapter = CustomAdapter(this, R.layout.diya_app_push_noti_item, players)
            listView!!.setAdapter(adapter)
        }
        notia.close()
    }

    /**
     * Parses only the date with pattern dd/MM/yyyy, which gives midnight of that day in the
     * default time zone; timee is not used. On a ParseException it prints the trace and returns
     * null, and getFriendlyTime then fails on its !!.
     */
    fun convert_str(datee: String, timee: String?): Date? {
        val sdf = SimpleDateFormat("dd/MM/yyyy")
        try {
            val cdate = sdf.parse(datee)

            return cdate
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * Renders each row from the activity's players, isclose, checkBoxState and chk_val rather than
     * from its own item. Inside getView, players resolves to the activity property, because the
     * constructor parameter is not stored. Its listeners change the activity's selection state and
     * menu.
     */
    inner class CustomAdapter(
        context: Context?,
        textViewResourceId: Int, players: ArrayList<HashMap<String, Any>>?
    ) :
        ArrayAdapter<HashMap<String, Any>>(context!!, textViewResourceId, players!!) {
        /**
         * A single field reassigned on every getView call. The row click listener reads it when
         * the click fires, so it sees the holder bound most recently. Its checkbox visibility is
         * the same as every other row's, since all of them follow chk_val.
         */
        var viewHolder: ViewHolder? = null

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            var convertView = convertView
            // Inflates only when there is no recycled view, and caches the looked-up children in
            // the tag so later binds skip findViewById.
            if (convertView == null) {
                convertView = inflater!!.inflate(R.layout.diya_app_push_noti_item, null)

                viewHolder = ViewHolder()
                viewHolder!!.textView1 = convertView.findViewById<TextView>(R.id.textView1)
                viewHolder!!.time_txt = convertView.findViewById<TextView>(R.id.time_txt)
                viewHolder!!.cunt = convertView.findViewById<ImageView>(R.id.cunt)
                viewHolder!!.chbk = convertView.findViewById<AppCompatCheckBox>(R.id.checkk)
                viewHolder!!.cardView = convertView.findViewById<CardView>(R.id.card)

                convertView.setTag(viewHolder)
            } else {
                viewHolder = convertView.getTag() as ViewHolder
            }
            if (chk_val == false) {
                viewHolder!!.chbk!!.visibility = View.GONE;
            } else {
                viewHolder!!.chbk!!.visibility = View.VISIBLE;
            }

            val color1 = resources.getColor(com.brinoria.diya_library.R.color.app_theme_color)
            // Badge text is the 1-based position, so the first row shows "1".
            val drawable1 =
                DiyaTextDrawable.builder().buildRoundRect("" + (position + 1), color1, 15)
            viewHolder!!.cunt!!.setImageDrawable(drawable1)

            // Restores the checked state for this position, because a recycled view may still show
            // another row's state.
            viewHolder!!.chbk!!.setChecked(checkBoxState[position])
            viewHolder!!.textView1!!.text = "" + players!![position]["bm"]
            viewHolder!!.time_txt!!.text = "" + players!![position]["msgTime"]

            // Turns the toolbar into selection mode and adds or removes this row's fragment. For
            // example, unchecking id 5 turns " or id='5' or id='9'" into " or id='9'". The quote
            // before the number stops id 5 from also matching inside id 15.
            viewHolder!!.chbk!!.setOnClickListener {
                chk_all = false
                val delete = _menu!!.findItem(R.id.action_delete)
                val refresh = _menu!!.findItem(R.id.action_refresh)
                val all = _menu!!.findItem(R.id.action_all)
                val no = _menu!!.findItem(R.id.action_no)
                delete.setVisible(true)
                no.setVisible(false)
                all.setVisible(true)
                refresh.setVisible(false)

                if ((it as CheckBox).isChecked()) {
                    checkBoxState[position] = true;
                    checkk_val += " or id='" + players!![position]["idd"] + "'"
                } else {
                    checkBoxState[position] = false;
                    checkk_val = checkk_val.replace(
                        " or id='" + players!![position]["idd"] + "'",
                        ""
                    )
                }
            }

            // isclose is 1 once the notification has been opened, which gives a white card; unread
            // rows get a tinted card.
            if (isclose[position] == 1) {
                viewHolder!!.cardView!!.setCardBackgroundColor(Color.parseColor("#FFFFFF"))
                viewHolder!!.textView1!!.setTextColor(Color.parseColor("#000000"))
                viewHolder!!.time_txt!!.setTextColor(Color.parseColor("#000000"))
            } else {
                viewHolder!!.textView1!!.setTextColor(Color.parseColor("#000000"))
                viewHolder!!.time_txt!!.setTextColor(Color.parseColor("#000000"))
                viewHolder!!.cardView!!.setCardBackgroundColor(Color.parseColor("#B2DFDB"))
            }
            // In selection mode, a tap toggles the row exactly like tapping its checkbox.
            // Otherwise it marks the row as read and opens DiyaAppFcmRead with the message, bm as
            // the title, the row id and Noti_add 0.
            convertView!!.setOnClickListener {
                chk_all = false
                if (viewHolder!!.chbk!!.getVisibility() == View.VISIBLE) {
                    val delete = _menu!!.findItem(R.id.action_delete)
                    val refresh = _menu!!.findItem(R.id.action_refresh)
                    val all = _menu!!.findItem(R.id.action_all)
                    val no = _menu!!.findItem(R.id.action_no)
                    delete.setVisible(true)
                    no.setVisible(false)
                    all.setVisible(true)
                    refresh.setVisible(false)
                    // it is the tapped row view, so this finds that row's own checkbox and not the
                    // one held in viewHolder.
                    val checkk: AppCompatCheckBox = it.findViewById<AppCompatCheckBox>(R.id.checkk)
                    if (!checkk.isChecked()) {
                        checkk.isChecked = true
                        checkBoxState[position] = true;
                        checkk_val += " or id='" + players!![position]["idd"] + "'"
                    } else {
                        checkk.isChecked = false

                        checkBoxState[position] = false;

                        checkk_val = checkk_val.replace(
                            " or id='" + players!![position]["idd"] + "'",
                            ""
                        )
                    }
                } else {
                    // Updates both the in-memory flag and the database, so the colour changes at
                    // once without a re-query and stays after a reload.
                    isclose[position] = 1
                    db_noti.execSQL("update " + tablenew + " set isclose='1' where id='" + players!![position]["idd"] + "'")
                    adapter!!.notifyDataSetChanged()

                    val intent =
                        Intent(this@DiyaAppNotificationList, DiyaAppFcmRead::class.java)
                    intent.putExtra("message", players!![position]["message"] as String?)
                    intent.putExtra("title", players!![position]["bm"] as String?)
                    intent.putExtra("idd", players!![position]["idd"] as Int)
                    intent.putExtra("Noti_add", 0)
                    startActivity(intent)
                }
            }
            // Starts selection mode with only this row selected. checkk_val is replaced by this
            // row's fragment alone, the up arrow is shown, and chkd_val records the position.
            convertView.setOnLongClickListener {
                val delete = _menu!!.findItem(R.id.action_delete)
                val refresh = _menu!!.findItem(R.id.action_refresh)
                val all = _menu!!.findItem(R.id.action_all)
                val no = _menu!!.findItem(R.id.action_no)
                delete.setVisible(true)
                all.setVisible(true)
                refresh.setVisible(false)
                no.setVisible(false)
                supportActionBar!!.setDisplayHomeAsUpEnabled(true)
                supportActionBar!!.setDisplayShowHomeEnabled(true)
                checkk_val = " or id='" + players!![position]["idd"] + "'"
                chk_val = true
                long_val = true
                chk_all = false
                chkd_val = position;

                checkBoxState[position] = true;

                // chk_val was just set true and long_val true, so each entry becomes chkd_val ==
                // i. A long press on position 2 of 4 rows gives false, false, true, false.
                if (chk_val == true) {
                    checkBoxState = BooleanArray(players!!.size);
                    for (i in 0..<players!!.size) {
                        if (long_val == true) {
                            checkBoxState[i] = (chkd_val == i);
                        } else {
                            checkBoxState[i] = chk_all;
                        }
                    }
                } else {
                    checkBoxState = BooleanArray(players!!.size);
                }
                adapter!!.notifyDataSetChanged()

                // Returning true consumes the long press, so the view's click listener does not
                // run after it.
                true
            }


            return convertView
        }

        /**
         * Child views of one inflated row, stored as that row's tag.
         */
        inner class ViewHolder {
            var textView1: TextView? = null
            var time_txt: TextView? = null
            var cunt: ImageView? = null
            var chbk: AppCompatCheckBox? = null
            var cardView: CardView? = null
        }
    }

    /**
     * Only calls super, so returning from the read screen does not re-query. The read colour comes
     * from the in-memory isclose update made on tap.
     */
    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        db_noti.close()
    }

    /**
     * Assigned in onCreateOptionsMenu. Every handler that toggles menu items dereferences it with
     * !!.
     */
    private var _menu: Menu? = null
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        _menu = menu
        this.menuInflater.inflate(R.menu.diya_app_toolmenu_noti, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Handles entering selection mode (refresh), delete, select all, select none and home. Each of
     * these returns true, and any other item goes to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        if (item.getItemId() == R.id.action_refresh) {
            // Entering selection mode clears the id string and shows checkboxes with no long-press
            // row.
            if (`val` == 0) {
                item.isVisible = false
                val delete = _menu!!.findItem(R.id.action_delete)
                val all = _menu!!.findItem(R.id.action_all)
                val no = _menu!!.findItem(R.id.action_no)
                delete.setVisible(true)
                all.setVisible(true)
                no.setVisible(false)
                supportActionBar!!.setDisplayHomeAsUpEnabled(true)
                supportActionBar!!.setDisplayShowHomeEnabled(true)
                checkk_val = ""
                chk_val = true
                long_val = false
                chkd_val = 0;
                checkBoxState = BooleanArray(players!!.size);
                // long_val was just set false, so every entry takes whatever chk_all currently
                // holds.
                for (i in 0..<players!!.size) {
                    if (long_val) {
                        checkBoxState[i] = (chkd_val == i);
                    } else {
                        checkBoxState[i] = chk_all;
                    }
                }
                adapter!!.notifyDataSetChanged()
            }
            return true
        } else if (item.getItemId() == R.id.action_delete) {
            // An empty string means no row is selected, so no dialog is shown.
            if (checkk_val != "") {
                delet_fun(checkk_val, 0)
            }
            return true
        } else if (item.getItemId() == R.id.action_all) {
            // Select all swaps the all action for no and keeps delete visible.
            val delete = _menu!!.findItem(R.id.action_delete)
            val refresh = _menu!!.findItem(R.id.action_refresh)
            val all = _menu!!.findItem(R.id.action_all)
            val no = _menu!!.findItem(R.id.action_no)
            delete.setVisible(true)
            no.setVisible(true)
            all.setVisible(false)
            refresh.setVisible(false)
            checkk_val = ""
            // Fills checkk_val only from the rows on screen; delete then removes exactly these
            // rows.
            for (i in Id.indices) {
                // For Id 9, 5, 2 this builds " or id='9' or id='5' or id='2'".
                checkk_val += " or id='" + Id[i] + "'"
            }
            chk_all = true
            chk_val = true
            long_val = false

            checkBoxState = BooleanArray(players!!.size);
            for (i in 0..<players!!.size) {
                checkBoxState[i] = true;
            }
            adapter!!.notifyDataSetChanged()
            return true
        } else if (item.getItemId() == R.id.action_no) {
            // Clears every check and the id string but stays in selection mode, so all becomes
            // available again and no is hidden.
            val delete = _menu!!.findItem(R.id.action_delete)
            val refresh = _menu!!.findItem(R.id.action_refresh)
            val no = _menu!!.findItem(R.id.action_no)
            val all = _menu!!.findItem(R.id.action_all)
            delete.setVisible(true)
            all.setVisible(true)
            no.setVisible(false)
            refresh.setVisible(false)
            checkk_val = ""
            chk_all = false
            chk_val = true
            long_val = false
            checkBoxState = BooleanArray(players!!.size);
            for (i in 0..<players!!.size) {
                checkBoxState[i] = false;
            }
            adapter!!.notifyDataSetChanged()
            return true
        } else if (item.getItemId() == android.R.id.home) {
            // Leaves selection mode with the same reset as the back key and a confirmed delete.
            val delete = _menu!!.findItem(R.id.action_delete)
            val refresh = _menu!!.findItem(R.id.action_refresh)
            val all = _menu!!.findItem(R.id.action_all)
            val no = _menu!!.findItem(R.id.action_no)
            delete.setVisible(false)
            all.setVisible(false)
            no.setVisible(false)
            refresh.setVisible(true)
            supportActionBar!!.setDisplayHomeAsUpEnabled(false)
            supportActionBar!!.setDisplayShowHomeEnabled(false)
            checkk_val = ""
            chk_val = false
            long_val = false
            chkd_val = 0;
            chk_all = false
            checkBoxState = BooleanArray(players!!.size);
            adapter!!.notifyDataSetChanged()
            return true
        }


        return super.onOptionsItemSelected(item)
    }

    /**
     * While selection mode is active, back leaves it instead of closing the screen. Outside it,
     * back finishes the activity. Returning true consumes the key in both cases.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (chk_val == true) {
                val delete = _menu!!.findItem(R.id.action_delete)
                val refresh = _menu!!.findItem(R.id.action_refresh)
                val all = _menu!!.findItem(R.id.action_all)
                val no = _menu!!.findItem(R.id.action_no)
                delete.setVisible(false)
                all.setVisible(false)
                no.setVisible(false)
                refresh.setVisible(true)
                supportActionBar!!.setDisplayHomeAsUpEnabled(false)
                supportActionBar!!.setDisplayShowHomeEnabled(false)
                checkk_val = ""
                chk_val = false
                long_val = false
                chkd_val = 0;
                chk_all = false
                checkBoxState = BooleanArray(players!!.size);
                adapter!!.notifyDataSetChanged()
            } else {
                finish()
            }

            return true
        }

        return super.onKeyDown(keyCode, event)
    }

    companion object {
        /**
         * Converts the seconds elapsed since dateTime into units that carry over, using 60 s, 60
         * min, 24 h, 30-day months and 12-month years. It then reports the largest nonzero of
         * years, months and days, or "Today " plus time_convert(time) when all three are zero. For
         * example, 277200 s gives 0 s, 0 min, 5 h and 3 days, so "3 days ago". Because dateTime is
         * midnight, a notification from yesterday evening seen at 10:00 is 34 h old and reads "A
         * day ago".
         */
        fun getFriendlyTime(dateTime: Date?, time: String): String {
            val st = StringBuffer()
            val now = Calendar.getInstance()
            val timeInMillis = now.time.time
            // A null dateTime throws here. A future dateTime gives negative parts, none of which
            // is above zero, so it reads as "Today".
            var delta = (timeInMillis - dateTime!!.time) / 1000
            val seconds: Long
            val minutes: Long
            val hours: Long
            val days: Long
            val months: Long
            val years: Long

            seconds = if (delta >= 60) {
                delta % 60
            } else {
                delta
            }
            delta = delta / 60
            minutes = if (delta >= 60) {
                delta % 60
            } else {
                delta
            }
            delta = delta / 60
            hours = if (delta >= 24) {
                delta % 24
            } else {
                delta
            }
            delta = delta / 24
            days = if (delta >= 30) {
                delta % 30
            } else {
                delta
            }
            delta = delta / 30
            months = if (delta >= 12) {
                delta % 12
            } else {
                delta
            }
            years = delta / 12

            // Checks years, then months, then days, so a larger unit always wins. For example, 1
            // year and 2 months shows "A year ago".
            if (years > 0) {
                if (years == 1.toLong()) {
                    st.append("A year ago")
                } else {
                    st.append("$years years ago")
                }
            } else {
                if (months > 0) {
                    if (months == 1.toLong()) {
                        st.append("A month ago")
                    } else {
                        st.append("$months months ago")
                    }
                } else {
                    if (days > 0) {
                        if (days == 1.toLong()) {
                            st.append("A day ago")
                        } else {
                            st.append("$days days ago")
                        }
                    } else {
                        if (hours > 0) {
                            st.append("Today ${time_convert(time)}")
                        } else {
                            if (minutes > 0) {
                                st.append("Today ${time_convert(time)}")
                            } else if (seconds > 0) {
                                st.append("Today ${time_convert(time)}")
                            } else {
                                st.append("Today ${time_convert(time)}")
                            }
                        }
                    }
                }
            }

            return st.toString()
        }

        /**
         * Removes spaces, "am" and "pm", splits on ':' and passes the first two parts as hours and
         * minutes to DiyaLibUtils.am_pm, whose result is returned. For example, "9:05 pm" becomes
         * parts 9 and 05, so the call is am_pm(9, 5). Input with fewer than two parts throws an
         * index error, and non-numeric parts throw NumberFormatException.
         */
        fun time_convert(timee: String): String {
            val amPm: String
            val ss = timee.replace(" ".toRegex(), "").replace("am".toRegex(), "")
                .replace("pm".toRegex(), "").split("\\:".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()

            amPm = DiyaLibUtils.am_pm(ss[0].toInt(), ss[1].toInt())

            return "" + amPm
        }
    }
}

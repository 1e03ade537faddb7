package com.welvovel.hellohi.funtion.ui.realname

import android.app.Activity
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.inputmethodservice.KeyboardView
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvovel.hellohi.AppDriver
import com.welvovel.hellohi.R
import com.welvovel.hellohi.funtion.data.repository.ApiRepository
import com.welvovel.hellohi.funtion.ui.realname.bankcard.BankCardManagerActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Test helpers of the real-name screens: a user's taps and typing, and what the user then sees. */
object RealNameKit {
    val app get() = RuntimeEnvironment.getApplication()

    /** A signed-in app as Android starts it: the session stored and the manifest's providers created. */
    fun boot(tel: String) {
        AppDriver.signIn(tel)
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.forEach {
            Robolectric.buildContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java)).create(it)
        }
    }

    /** What the main screen loads at start (user and customer record), which the capital screen reads. */
    fun loadViewer() {
        val repo: ApiRepository = (AppDriver.start(Intent(app, BankCardManagerActivity::class.java)) as BankCardManagerActivity).apiRepository!!
        runBlocking { repo.myInfoData(); repo.getCustomer() }
    }

    /** Opens [cls] with [extras] as its callers pass them and runs the app until [until] holds. */
    fun open(cls: Class<out Activity>, vararg extras: Pair<String, Any>, until: (Activity) -> Boolean = { false }): Activity =
        AppDriver.start(Intent(app, cls).apply {
            extras.forEach { (k, v) -> if (v is Boolean) putExtra(k, v) else putExtra(k, v.toString()) }
        }, until)

    /** Runs the app until [until] holds (20 s at most), or without one for [millis]. */
    fun run(a: Activity, millis: Long? = null, until: ((Activity) -> Boolean)? = null) =
        if (until == null) AppDriver.runUntil(a, millis = millis ?: 3000) else AppDriver.runUntil(a, until, millis ?: 20000)

    /** Puts the cursor in the field and types [text] at it. */
    fun type(a: Activity, id: Int, text: String) {
        val e = a.findViewById<EditText>(id)
        e.requestFocus()
        e.text.insert(e.selectionStart.coerceAtLeast(0), text)
    }

    fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    /** A tap a little later than the one before (the app drops taps closer than 500 ms). */
    fun tap(v: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertTrue("not shown: $v", v.isShown)
        v.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun tap(a: Activity, id: Int) = tap(a.findViewById<View>(id))

    /** Taps the view with [id] in the dialog on top. */
    fun tapInDialog(id: Int) = tap(dialogRoot()!!.findViewById<View>(id))

    /** Taps the first view of the dialog on top that shows [label]. */
    fun tapInDialog(label: String) = tap(find(dialogRoot()!!) { it is TextView && it.text.toString() == label }!!)

    /** Taps row [position] of the list with [id] in the dialog on top. */
    fun tapRow(id: Int, position: Int, root: View = dialogRoot()!!) =
        tap(root.findViewById<RecyclerView>(id).findViewHolderForAdapterPosition(position)!!.itemView)

    fun dialogRoot(): View? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView

    fun find(v: View, match: (View) -> Boolean): View? = if (match(v)) v else
        (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), match) } }

    /** Presses the key with [code] on the ID keyboard, as a finger does: down and up at its centre. */
    fun key(kv: KeyboardView, code: Int) {
        val k = kv.keyboard.keys.first { it.codes[0] == code }
        val x = (k.x + k.width / 2f) + kv.paddingLeft
        val y = (k.y + k.height / 2f) + kv.paddingTop
        val t = SystemClock.uptimeMillis()
        kv.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        kv.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Types [chars] on the ID keyboard. */
    fun keys(kv: KeyboardView, chars: String) = chars.forEach { key(kv, it.code) }

    /** The text of the latest toast (the app's toasts carry their text in a view of their own). */
    fun toast(): String? = ShadowToast.getLatestToast()?.let { t ->
        t.view?.let { v -> (find(v) { it is TextView && it.text.isNotEmpty() } as TextView?)?.text?.toString() }
            ?: ShadowToast.getTextOfLatestToast()
    }

    /** The texts of every toast shown so far, oldest first. */
    fun toasts(): List<String> = shadowOf(app).shownToasts.mapNotNull { t ->
        t.view?.let { v -> (find(v) { it is TextView && it.text.isNotEmpty() } as TextView?)?.text?.toString() }
    }

    fun texts(a: Activity) = AppDriver.screenTexts(a)

    /** Verifies [name] on the real-name screen as a user does; returns the screen that follows. */
    fun verify(name: String = "张三", id: String = "11010519491231002X", vararg extras: Pair<String, Any>): Activity {
        val a = open(RealNameActivity::class.java, *extras)
        type(a, R.id.user_name, name)
        type(a, R.id.id_card_number, id)
        a.findViewById<CheckBox>(R.id.agreement_check).isChecked = true
        tap(a, R.id.confirm_submit)
        return run(a) { it !== a }
    }

    /** Binds a card on the bind-card screen [a] as a user does: number, bank, phone, the SMS code. */
    fun bind(a: Activity, cardNo: String, bank: String, tel: String) {
        type(a, R.id.edit_bank_card_number, cardNo)
        type(a, R.id.edit_bank_name, bank)
        type(a, R.id.edit_phone_number, tel)
        a.findViewById<CheckBox>(R.id.agreement_check).isChecked = true
        tap(a, R.id.btnSendCode)
        run(a) { text(a, R.id.btnSendCode).endsWith("s") }
        type(a, R.id.edit_sms_code, AppDriver.server.lastCode(tel))
        tap(a, R.id.confirm_submit)
    }

    /** The system Back key. */
    fun back(a: Activity) {
        @Suppress("DEPRECATION") a.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
    }
}

/*
 * Extensions that build and fire intents. The reified start helpers hand the target class and
 * key-value pairs to Internals, while browse, share and sendSMS start implicit intents and return
 * a Boolean for whether an app accepted them.
 */
package com.cloud.business.extension

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment

inline fun <reified T : Activity> Context.startActivity(vararg params: Pair<String, Any?>) {
    Internals.internalStartActivity(this, T::class.java, params)
}

/**
 * requireActivity throws IllegalStateException when the fragment is not attached.
 */
inline fun <reified T : Activity> Fragment.startActivity(vararg params: Pair<String, Any?>) {
    Internals.internalStartActivity(requireActivity(), T::class.java, params)
}

inline fun <reified T : Activity> Activity.startActivityForResult(
    requestCode: Int,
    vararg params: Pair<String, Any?>
) {
    Internals.internalStartActivityForResult(this, T::class.java, requestCode, params)
}

inline fun <reified T : Activity> ActivityResultLauncher<Intent>.startActivityForResult(
    context: Context,
    vararg params: Pair<String, Any?>
) {
    Internals.internalStartActivityForResult(this, context, T::class.java, params)
}

inline fun <reified T : Any> Context.intentFor(vararg params: Pair<String, Any?>): Intent =
    Internals.createIntent(this, T::class.java, params)

/**
 * Both functions add a flag to this same intent and return it, so calls can be chained.
 */
fun Intent.clearTask(): Intent {
    return apply { addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK) }
}

fun Intent.clearTop(): Intent {
    return apply { addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP) }
}

/**
 * Starting from a non-activity context needs newTask, which adds FLAG_ACTIVITY_NEW_TASK. Only
 * ActivityNotFoundException is caught, which returns false when no app handles the URL.
 */
fun Context.browse(url: String, newTask: Boolean = false): Boolean {
    try {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        if (newTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        return true
    } catch (e: ActivityNotFoundException) {
        e.printStackTrace()
        return false
    }
}

/**
 * The chooser title may be null, and the subject is sent even when it is empty.
 */
fun Context.share(text: String, subject: String = "", title: String? = null): Boolean {
    try {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        intent.putExtra(Intent.EXTRA_TEXT, text)
        startActivity(Intent.createChooser(intent, title))
        return true
    } catch (e: ActivityNotFoundException) {
        e.printStackTrace()
        return false
    }
}

/**
 * Unlike browse and share, any Exception returns false here; the message text goes in the sms_body
 * extra.
 */
fun Context.sendSMS(number: String, text: String = ""): Boolean {
    return try {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("sms:$number"))
        intent.putExtra("sms_body", text)
        startActivity(intent)
        true
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
}

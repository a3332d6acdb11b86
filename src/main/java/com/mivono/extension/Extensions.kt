/*
 * Shortcuts that show toasts through the app's Toast and start activities from any Context.
 */
package com.mivono.extension

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.mivono.utils.Toast

/**
 * The text is resolved with this context before it is shown.
 */
fun Context.toast(@StringRes id: Int) = Toast.show(getString(id))

fun Fragment.toast(@StringRes id: Int) = Toast.show(getString(id))

fun Fragment.showToast(msg: CharSequence) = Toast.show(msg)

fun Context.startActivity(to: Class<out Activity>) = launchActivity(this, to)

/** Starts [to] with [bundle] as its extras; outside an activity in a new task. */
fun launchActivity(context: Context, to: Class<out Activity>, bundle: Bundle? = null) {
    val intent = Intent(context, to)
    if (bundle != null) intent.putExtras(bundle)
    // A context that is not an activity has no task to start into, so Android requires
    // FLAG_ACTIVITY_NEW_TASK.
    if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(intent)
}

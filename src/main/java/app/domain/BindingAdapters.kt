/*
 * Data-binding adapters that toggle view visibility, or swap invite artwork, depending on whether
 * a bound string is null or empty or a count is zero or below. Each is a static function so
 * generated binding code can call it whenever its layout attribute changes.
 */
package app.domain

import android.view.View
import android.widget.ImageView

import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide
import com.cyroro.wdqcz.R
import com.cyroro.wdqcz.widget.textview.UiTextView

import kotlin.jvm.JvmStatic

object BindingAdapters {

    @JvmStatic
    @BindingAdapter("hideIfNullOrEmpty")
    fun bindHideIfNullOrEmpty(view: ImageView, value: String?) {
        view.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    @JvmStatic
    @BindingAdapter("showIfZero")
    fun bindShowIfZero(view: View, count: Int) {
        // Negative counts also show the view, and INVISIBLE rather than GONE keeps its layout
        // space while hidden.
        view.visibility = if (count <= 0) View.VISIBLE else View.INVISIBLE
    }

    @JvmStatic
    @BindingAdapter("switchInviteBtnIfNull")
    fun bindSwitchInviteBtn(view: UiTextView, value: String?) {
        when (value.isNullOrEmpty()) {
            true -> view.setBackgroundResource(R.drawable.vector_invite_btn_grey)
            false -> view.setBackgroundResource(R.drawable.vector_invite_btn)
        }
    }

    @JvmStatic
    @BindingAdapter("switchInviteIfNull")
    fun bindSwitchInvite(view: ImageView, value: String?) {
        when (value.isNullOrEmpty()) {
            true -> {
                view.background = null
                view.setImageResource(R.drawable.ic_qr_code)
            }
            false -> Glide.with(view.context).load(value).into(view)
        }
    }

}

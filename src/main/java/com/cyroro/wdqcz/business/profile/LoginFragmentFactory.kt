/*
 * Builds a LoginFragment whose arguments hold one boolean set to true. PopupLogout passes this
 * factory to navigateFragment after the user confirms logout.
 */
package com.cyroro.wdqcz.business.profile

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.cyroro.wdqcz.business.splash.LoginFragment
import crypto.StringDecoder

val LoginFragmentFactory: () -> Fragment = {
    LoginFragment().apply {
        arguments = Bundle().apply {
            putBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
        }
    }
}

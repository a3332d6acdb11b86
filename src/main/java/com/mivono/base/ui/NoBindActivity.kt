package com.mivono.base.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/** Hosts a stack of fragments over the content view; back closes the top one. */
open class NoBindActivity : AppCompatActivity() {

    val currentFragment: Fragment?
        get() = supportFragmentManager.findFragmentById(android.R.id.content)

    /** Shows the fragment named [tag] (made by [factory] unless it is shown already) on top of the stack. */
    @JvmOverloads
    fun navigateFragment(tag: String, factory: () -> Fragment, bundle: Bundle? = null, replace: Boolean = false) {
        val manager = supportFragmentManager
        if (manager.isStateSaved) return
        if (manager.findFragmentByTag(tag) != null && manager.popBackStackImmediate(tag, 0)) return
        val fragment = factory()
        if (bundle != null) fragment.arguments = bundle
        val transaction = manager.beginTransaction()
        if (replace) transaction.replace(android.R.id.content, fragment, tag)
        else transaction.add(android.R.id.content, fragment, tag)
        transaction.addToBackStack(tag).commit()
        manager.executePendingTransactions()
    }

    /** Removes [fragment] from the stack (with what stands above it when it was pushed). */
    fun closeFragment(fragment: Fragment) {
        val manager = supportFragmentManager
        if (manager.isStateSaved) return
        if (fragment.tag != null && manager.popBackStackImmediate(fragment.tag, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE)) return
        manager.beginTransaction().remove(fragment).commitNow()
    }

    open fun handleTokenExpired() {
    }

    fun handleFailure(e: Exception) = com.mivono.utils.Toast.show(e.message ?: "")

    override fun onBackPressed() {
        val top = currentFragment
        if (top is BaseFragment<*> && top.handleBackPressed()) return
        if (supportFragmentManager.backStackEntryCount > 0) supportFragmentManager.popBackStackImmediate()
        else super.onBackPressed()
    }
}

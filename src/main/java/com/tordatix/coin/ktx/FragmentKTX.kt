/*
 * Extension functions that close the soft keyboard from a fragment or an activity by asking the
 * input method service to hide input for the window that currently holds focus.
 */
package com.tordatix.coin.ktx

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.tordatix.utils.Utils

fun Fragment.hideKeyboard() {
    // requireActivity throws when the fragment is not attached, so call this only while attached.
    requireActivity().apply {
        val im = Utils.app.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager;
        im.hideSoftInputFromWindow(currentFocus?.windowToken, 0);
    }
}

fun FragmentActivity.hideKeyboard() {
    val im = Utils.app.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager;
    im.hideSoftInputFromWindow(currentFocus?.windowToken, 0);
}

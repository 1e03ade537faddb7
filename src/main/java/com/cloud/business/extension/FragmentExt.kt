/*
 * Shortcuts that run one fragment transaction on the activity's supportFragmentManager and commit
 * it asynchronously; commit throws IllegalStateException once the activity has saved its state.
 */
package com.cloud.business.extension

import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

fun AppCompatActivity.addFragment(@IdRes containerViewId: Int, fragment: Fragment) {
    supportFragmentManager.beginTransaction().add(containerViewId, fragment).commit()
}

fun AppCompatActivity.replaceFragment(@IdRes containerViewId: Int, fragment: Fragment) {
    supportFragmentManager.beginTransaction().replace(containerViewId, fragment).commit()
}

package com.cloud.core.viewbinding

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding

/**
 * ViewBinding delegate for activity layout
 *
 */
inline fun <VB : ViewBinding> FragmentActivity.viewBinding(
    noinline inflater: (LayoutInflater) -> VB,
    isSetContentView: Boolean = true
) = ActivityViewBindingDelegate(
    isSetContentView
) { inflater(it) }

/**
 * ViewBinding delegate for View
 *
 */
inline fun <VB : ViewBinding> Fragment.viewBinding(
    noinline bindView: (View) -> VB,
) = FragmentViewBindingDelegate(bindView)

/**
 * ViewBinding delegate for LayoutInflater
 *
 */
inline fun <VB : ViewBinding> Fragment.viewBinding(
    noinline inflater: (LayoutInflater) -> VB,
) = FragmentViewInflaterBindingDelegate(inflater)

/*
 * Property delegate that binds a Fragment's existing view on first access, caches the result, and
 * clears the cache once the view lifecycle is destroyed. getValue calls requireView and
 * viewLifecycleOwner, so the view must already exist. The observer it registers removes itself at
 * ON_DESTROY and posts the reset to the main thread.
 */
package com.cloud.core.viewbinding

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * 绑定的ViewBinding在视图生命周期ON_DESTROY后置空
 *
 */
class FragmentViewBindingDelegate<VB : ViewBinding>(val bindView: (View) -> VB) :
    ReadOnlyProperty<Fragment, VB> {

    private var _viewBinding: VB? = null
    private val lifecycleObserver = BindingLifecycleObserver()

    override fun getValue(thisRef: Fragment, property: KProperty<*>): VB {

        return _viewBinding ?: let {
            val requireView = thisRef.requireView()
            val lifecycle: Lifecycle = thisRef.viewLifecycleOwner.lifecycle
            lifecycle.addObserver(lifecycleObserver)
            bindView(requireView).also {
                _viewBinding = it
            }
        }
    }

    private inner class BindingLifecycleObserver : LifecycleEventObserver {

        private val mainHandler = Handler(Looper.getMainLooper())

        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                source.lifecycle.removeObserver(this)
                // The reset is posted rather than done at once, so code still running during
                // destruction reads the old binding; after it runs, the next read binds the
                // current view.
                mainHandler.post { _viewBinding = null }
            }
        }
    }
}

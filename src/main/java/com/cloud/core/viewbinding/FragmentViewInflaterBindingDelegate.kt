/*
 * Property delegate that inflates a new ViewBinding from the fragment's layoutInflater on first
 * access and caches it until the view lifecycle ends. It reads viewLifecycleOwner, so the first
 * access must happen once the fragment has a view lifecycle owner.
 */
package com.cloud.core.viewbinding

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class FragmentViewInflaterBindingDelegate<VB : ViewBinding>(private val inflater: (LayoutInflater) -> VB) :
    ReadOnlyProperty<Fragment, VB> {

    private var _viewBinding: VB? = null
    private val lifecycleObserver = BindingLifecycleObserver()

    override fun getValue(thisRef: Fragment, property: KProperty<*>): VB {

        return _viewBinding ?: let {
            val lifecycle = thisRef.viewLifecycleOwner.lifecycle
            lifecycle.addObserver(lifecycleObserver)
            // Inflated with no parent; this root becomes the fragment's view only if it is
            // returned from onCreateView.
            inflater(thisRef.layoutInflater).also {
                _viewBinding = it
            }
        }
    }

    private inner class BindingLifecycleObserver : LifecycleEventObserver {

        private val mainHandler = Handler(Looper.getMainLooper())

        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                source.lifecycle.removeObserver(this)
                // The reset is posted, so reads during the rest of destruction still get the old
                // binding; the next access inflates a fresh one.
                mainHandler.post { _viewBinding = null }
            }
        }
    }
}

/*
 * Property delegate that inflates an activity's ViewBinding on first access and caches it in
 * binding for later reads. When isSetContentView is true, it registers a lifecycle observer that
 * sets the binding root as the content view at ON_CREATE.
 */
package com.cloud.core.viewbinding

import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ActivityViewBindingDelegate<VB : ViewBinding>(
    private val isSetContentView: Boolean = true,
    private val inflater: (LayoutInflater) -> VB
) : ReadOnlyProperty<FragmentActivity, VB> {

    var binding: VB? = null

    override fun getValue(thisRef: FragmentActivity, property: KProperty<*>): VB {
        var result = binding
        if (result == null) {
            val layoutInflater = thisRef.layoutInflater
            result = inflater(layoutInflater)
            if (isSetContentView) {
                // This works whether the first access comes before or after onCreate, since
                // addObserver replays missed events up to the current lifecycle state.
                thisRef.lifecycle.addObserver(object : DefaultLifecycleObserver {
                    override fun onCreate(owner: LifecycleOwner) {
                        super.onCreate(owner)
                        thisRef.setContentView(result.root)
                    }
                })
            }
            binding = result
        }
        return result
    }
}

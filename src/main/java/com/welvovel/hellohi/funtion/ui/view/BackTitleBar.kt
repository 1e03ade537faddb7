/*
 * Shows a title bar with a back icon and a title, both taken from an inflated layout. The title
 * comes from XML attributes at construction. A debounced tap on the icon runs a callback
 * registered through doOnBackClick, or, when none is set, closes the current fragment or activity.
 */
package com.welvovel.hellohi.funtion.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.findFragment
import com.cloud.core.extension.setOnDebouncedClickListener
import com.welvovel.hellohi.R
import com.welvovel.hellohi.databinding.ViewBackTitleBarBinding

class BackTitleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private lateinit var binding: ViewBackTitleBarBinding

    /**
     * Null until doOnBackClick is called. While it is null, the icon falls back to autoBack.
     */
    private var onBack: (() -> Unit)? = null
    private var title: String = ""
    private var enableBack: Boolean = true
    private var onlyStatusBar: Boolean = false

    init {
        val view = inflate(context, R.layout.view_back_title_bar, this)
        // The binding must be set before initAttributes runs, because setTitle writes into
        // binding.title.
        binding = ViewBackTitleBarBinding.bind(view)
        initAttributes(context, attrs, defStyleAttr, defStyleRes)
        setEvent()
    }

    private fun initAttributes(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) {
        val a = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.BackTitleBarView,
            defStyleAttr,
            defStyleRes
        )
        // A missing titleText attribute gives an empty title instead of null.
        title = a.getString(R.styleable.BackTitleBarView_titleText) ?: ""
        enableBack = a.getBoolean(R.styleable.BackTitleBarView_enableBack, true)
        onlyStatusBar = a.getBoolean(R.styleable.BackTitleBarView_onlyStatusBar, false)
        setTitle(title)
        // Recycled only after all attributes are read. The typed array must not be used after
        // this.
        a.recycle()
    }

    private fun setEvent() {
        // Checked on every click, so a callback registered after construction still replaces the
        // default behaviour.
        binding.backIcon.setOnDebouncedClickListener {
            if (onBack == null) autoBack()
            else onBack?.invoke()
        }
    }

    /**
     * Pops the back stack of the fragment that holds this view. Outside a fragment, finishes the
     * host only when the view's context is a FragmentActivity; any other context leaves the click
     * without effect.
     */
    private fun autoBack() {
        // findFragment throws when no fragment owns this view. runCatching turns that into the
        // view's context, so host is either the owning Fragment or the Context.
        when (val host = runCatching { findFragment<Fragment>() }.getOrDefault(context)) {
            is FragmentActivity -> {
                (context as FragmentActivity).finish()
            }

            is Fragment -> {
                host.parentFragmentManager.popBackStack()
            }
        }
    }

    fun doOnBackClick(onBack: () -> Unit) {
        // Only one callback is kept. A later call replaces the earlier one.
        this.onBack = onBack
    }

    fun setTitle(title: String?) {
        // Null clears the title instead of showing "null".
        binding.title.text = title ?: ""
    }
}

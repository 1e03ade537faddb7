/*
 * Inflates an empty-state layout and sends debounced taps on its reload button, with the tapped
 * view, to the handler set by doOnReload; until one is set, taps do nothing.
 */
package com.welvovel.hellohi.funtion.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.cloud.core.extension.setOnDebouncedClickListener
import com.welvovel.hellohi.R
import com.welvovel.hellohi.databinding.ViewEmptyLoanBinding

class LoanEmptyView : LinearLayout{
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        initView()
    }

    private var onReLoad: (v:View) -> Unit = {}
    private val binding = ViewEmptyLoanBinding.bind(View.inflate(context,R.layout.view_empty_loan,this))

    private fun initView(){
        binding.reloadButton.setOnDebouncedClickListener {
            onReLoad(it)
        }
    }

    /**
     * Calling it with no argument resets the handler to a no-op.
     */
    fun doOnReload(onReLoad: (v:View) -> Unit = {}){
        this.onReLoad = onReLoad
    }
}

/*
 * Tab item view that shows a label, an indicator visible only while checked, and a badge that
 * callers show or hide. The label and initial checked state come from XML attributes read once
 * during construction. It implements Checkable so the checked flag also appears in its drawable
 * state, which lets state-list drawables on it react.
 */
package com.welvovel.hellohi.funtion.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.welvovel.hellohi.R
import com.welvovel.hellohi.databinding.ViewLoanProgressTabItemBinding

class LoanProgressTabItemView @JvmOverloads constructor(
    context: Context,
    private val attrs: AttributeSet? = null,
    @AttrRes private val defStyleAttr: Int = 0,
    @StyleRes private val defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes),
    Checkable {

    private var mChecked = false

    private val binding = ViewLoanProgressTabItemBinding.bind(View.inflate(context,R.layout.view_loan_progress_tab_item,this))

    init {
        setupAttributes()
    }

    private fun setupAttributes() {

        val a = context.obtainStyledAttributes(
            attrs,
            R.styleable.LoanProgressTabItemView,
            defStyleAttr,
            defStyleRes
        )

        val tabItem = a.getString(R.styleable.LoanProgressTabItemView_tabItem)
        // A missing label attribute gives an empty label. A missing checked flag gives false,
        // which matches mChecked's start value, so setChecked changes nothing in that case.
        setTabItem(tabItem ?: "")
        setChecked(a.getBoolean(R.styleable.LoanProgressTabItemView_tabChecked,false))
        a.recycle()

    }

    fun setTabItem(item: String){
        binding.tabItem.text = item
    }

    override fun setChecked(checked: Boolean) {
        // Skipping unchanged values avoids needless drawable-state refreshes.
        if (mChecked != checked) {
            mChecked = checked
            binding.indicator.visibility = if (checked) View.VISIBLE else View.GONE
            refreshDrawableState()
        }
    }

    override fun isChecked(): Boolean = mChecked

    override fun toggle() {
        isChecked = !mChecked
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Reserves one extra slot so state_checked can be merged in without overflowing the array.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (isChecked) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET)
        }
        return drawableState
    }

    fun showBadge(){
        binding.badge.visibility = View.VISIBLE
    }

    fun hideBadge(){
        binding.badge.visibility = View.GONE
    }
    
    companion object{
        private val CHECKED_STATE_SET = intArrayOf(android.R.attr.state_checked)
    }
}

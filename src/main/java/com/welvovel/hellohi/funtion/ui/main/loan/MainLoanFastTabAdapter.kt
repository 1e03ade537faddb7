/*
 * Renders loan tabs with one of them highlighted, and tracks the selection by adapter position in
 * defItem. A click on another tab moves the highlight, rebinds all rows, and then passes the tab
 * and its position to the caller's callback. Clicks on the tab that is already selected are
 * ignored.
 */
package com.welvovel.hellohi.funtion.ui.main.loan

import android.content.res.ColorStateList
import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvovel.hellohi.R
import com.welvovel.hellohi.funtion.ui.adapter.setOnItemDebouncedClickListener

class MainLoanFastTabAdapter :
    BaseQuickAdapter<MainLoanTab, BaseViewHolder>(R.layout.item_main_loan_fast_tab) {

    private var defItem = 0

    fun setDefSelect(position: Int){
        this.defItem = position
        // Every row is rebound so that both the old and the new selection repaint.
        notifyItemRangeChanged(0, data.size)
    }

    fun getSelectItemId(): String? {
        // Returns null when defItem lies outside the current data.
        return getItemOrNull(defItem)?.getId()
    }

    override fun convert(holder: BaseViewHolder, item: MainLoanTab) {
        holder.setText(R.id.item_main_loan_fast_tab_name, item.getName())
        if (defItem == holder.layoutPosition) {
            holder.setTextColor(R.id.item_main_loan_fast_tab_name, Color.WHITE)
            holder.itemView.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#FE8534"))
        } else {
            holder.setTextColor(R.id.item_main_loan_fast_tab_name, Color.parseColor("#5E6062"))
            holder.itemView.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#E5E5E5"))
        }
    }

    fun setOnItemClickListener(l: (item: MainLoanTab, position: Int) -> Unit) {
        setOnItemDebouncedClickListener { _, position ->
            if (position == defItem) return@setOnItemDebouncedClickListener
            // The selection is updated before the callback runs, so getSelectItemId already
            // reports the new tab inside it.
            setDefSelect(position)
            l.invoke(getItem(position), position)
        }
    }
}

/*
 * Shows a titled list of credit options in wrapping rows and lets the user pick one. Picking an
 * item switches from the list layout to a result layout showing the chosen name, stores the option
 * and passes it to the callback from setOnSelectedClickListener. The edit button switches back to
 * the list without clearing the stored option. Callers fill the view with setItems and read the
 * choice with getSelected.
 */
package com.welvovel.hellohi.funtion.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.welvovel.hellohi.R
import com.welvovel.hellohi.databinding.ViewCreditInfoItemBinding
import com.welvovel.hellohi.funtion.data.bean.CreditOption

class CreditInfoItemView : LinearLayout {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        initView()
    }

    private val dataList = mutableListOf<CreditOption>()
    /**
     * Inflates the layout into this view on first access, which happens in initAdapter during
     * construction.
     */
    private val binding by lazy { ViewCreditInfoItemBinding.bind(View.inflate(context,R.layout.view_credit_info_item,this)) }
    private lateinit var mAdapter: CreditInfoItemAdapter
    /**
     * Stays null until an item is clicked; setItems and the edit button leave it unchanged.
     */
    private var selectOption: CreditOption ?= null
    private var onSelected: (option: CreditOption) -> Unit = {}

    private fun initView(){
        initAdapter()

        setEvent()
    }

    private fun setEvent(){
        binding.editButton.setOnClickListener {
            showMode(false)
        }
    }

    private fun showMode(isResult: Boolean){
        if (isResult){
            binding.chooseResultLayout.visibility = View.VISIBLE
            binding.chooseItemLayout.visibility = View.GONE
        }else{
            binding.chooseResultLayout.visibility = View.GONE
            binding.chooseItemLayout.visibility = View.VISIBLE
        }
    }

    private fun initAdapter(){
        mAdapter = CreditInfoItemAdapter(emptyList()).apply {
            setOnItemClickListener { adapter, _, position ->
                val item = adapter.data[position] as CreditOption
                showMode(true)
                binding.chooseResult.text = item.name
                selectOption = item
                onSelected(item)
            }
        }
        binding.recyclerView.apply {
            // A flexbox in ROW direction wraps options onto a new line when a row fills, packed
            // toward the start.
            val llm = FlexboxLayoutManager(context)
            llm.flexDirection = FlexDirection.ROW
            llm.justifyContent = JustifyContent.FLEX_START
            layoutManager = llm
            adapter = mAdapter
        }
    }

    fun setOnSelectedClickListener(onSelected: (option: CreditOption) -> Unit) {
        this.onSelected = onSelected
    }

    fun getSelected(): CreditOption?{
        return selectOption
    }

    fun getTitle(): String{
        return binding.chooseItemTitle.text.toString()
    }

    fun setItems(title: String, dataList: List<CreditOption>){
        binding.chooseItemTitle.text = title
        binding.resultItemTitle.text = title
        this.dataList.clear()
        this.dataList.addAll(dataList)
        // Hands the adapter its own mutable copy, so later changes to the caller's list do not
        // reach it.
        mAdapter.setNewData(dataList.toMutableList())
    }
}

/*
 * Shows a bottom dialog that asks for an occupation type and, for business owners, a licence
 * registration time and a business income. Each of the three radio groups reads the tag of its
 * checked button as an Int and writes it into one shared OccupationResult. Confirm passes that
 * object to onCheckedClick and closes the dialog.
 */
package com.welvovel.hellohi.funtion.ui.realname.capital

import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.cloud.core.extension.setOnDebouncedClickListener
import com.cloud.core.viewbinding.FragmentViewBindingDelegate
import com.google.android.material.radiobutton.MaterialRadioButton
import com.welvovel.hellohi.R
import com.welvovel.hellohi.databinding.DialogOccupationTypeRadioBinding
import com.welvovel.hellohi.dialog.BaseDialog

class OccupationRadioDialog : BaseDialog(R.layout.dialog_occupation_type_radio) {

    private val binding: DialogOccupationTypeRadioBinding by FragmentViewBindingDelegate(
        DialogOccupationTypeRadioBinding::bind
    )

    /**
     * Starts with occupationType 4 and both business fields null, so pressing confirm with no
     * changes returns these values. The same instance is mutated and passed to the listener.
     */
    private val selectedItem = OccupationResult(4)

    var onCheckedClick: (result: OccupationResult) -> Unit = {}

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        setEvent()
    }

    /**
     * 设置事件
     */
    private fun setEvent() {
        // The business section is shown only while business_owner is checked and is hidden for
        // every other type.
        binding.occupationTypeGroup.setOnCheckedChangeListener { group, checkedId ->
            binding.moreLayout.visibility =
                if (checkedId == R.id.business_owner) View.VISIBLE else View.GONE
            (group.findViewById(checkedId) as MaterialRadioButton).let {
                // Each button's tag must be an integer string, or toInt throws.
                selectedItem.occupationType = it.tag.toString().toInt()
            }
        }

        // A value chosen here stays in selectedItem even if the occupation type later changes and
        // the section is hidden.
        binding.businessLicenseRegTimeGroup.setOnCheckedChangeListener { group, checkedId ->
            (group.findViewById(checkedId) as MaterialRadioButton).let {
                selectedItem.businessLicenseRegTime = it.tag.toString().toInt()
            }
        }

        binding.businessIncomeGroup.setOnCheckedChangeListener { group, checkedId ->
            (group.findViewById(checkedId) as MaterialRadioButton).let {
                selectedItem.businessIncome = it.tag.toString().toInt()
            }
        }

        binding.cancel.setOnDebouncedClickListener {
            dismiss()
        }

        binding.confirm.setOnDebouncedClickListener {
            onCheckedClick.invoke(selectedItem)
            dismiss()
        }
    }

    /**
     * The fields are var so the change listeners can update a single instance in place.
     */
    data class OccupationResult(
        var occupationType: Int,
        var businessIncome: Int? = null,
        var businessLicenseRegTime: Int? = null,
    )

    companion object {
        const val TAG = "OccupationTypeRadioDialog"
        fun newInstance(): OccupationRadioDialog {
            return OccupationRadioDialog().apply {
                gravity = Gravity.BOTTOM
            }
        }
    }
}

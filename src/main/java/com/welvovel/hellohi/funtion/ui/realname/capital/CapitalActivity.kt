/*
 * Runs a form screen where each option row is a TextView that starts on the first entry of its own
 * option list and can be changed through a radio-list dialog. Each choice is sent to
 * CapitalViewModel, and the row labels are redrawn from its ViewState. The occupation row uses its
 * own dialog, and its label is rebuilt from occupationTypeResult. Submitting needs the agreement
 * checkbox; it then collects submitRealName() and branches on the result code. Pressing back, or
 * tapping the back icon, shows a confirmation dialog first.
 */
package com.welvovel.hellohi.funtion.ui.realname.capital

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.cloud.business.extension.Internals
import com.cloud.core.extension.observerState
import com.cloud.core.extension.setOnDebouncedClickListener
import com.cloud.core.viewbinding.ActivityViewBindingDelegate
import com.welvovel.hellohi.databinding.ActivityCapitalBinding
import com.welvovel.hellohi.extension.setDebouncedClickSpan
import com.welvovel.hellohi.extension.spanBuilder
import com.welvovel.hellohi.funtion.data.bean.CreditOption
import com.welvovel.hellohi.funtion.ui.realname.RealNameBackDialog
import com.welvovel.hellohi.funtion.ui.realname.RealNameOptionContract.ACCUMULATION_FUND_ITEMS
import com.welvovel.hellohi.funtion.ui.realname.RealNameOptionContract.BUSINESS_INCOME_ITEMS
import com.welvovel.hellohi.funtion.ui.realname.RealNameOptionContract.BUSINESS_LICENSE_REG_TIME_ITEMS
import com.welvovel.hellohi.funtion.ui.realname.RealNameOptionContract.CREDIT_STATUS_ITEMS
import com.welvovel.hellohi.funtion.ui.realname.RealNameOptionContract.HUA_BEI_ITEMS
import com.welvovel.hellohi.funtion.ui.realname.RealNameOptionContract.JD_BAI_TIAO_ITEMS
import com.welvovel.hellohi.funtion.ui.realname.RealNameOptionContract.OCCUPATION_TYPE_ITEMS
import com.welvovel.hellohi.funtion.ui.realname.RealNameOptionContract.POLICY_ITEMS
import com.welvovel.hellohi.funtion.ui.realname.RealNameOptionContract.PROPERTY_ITEMS
import com.welvovel.hellohi.funtion.ui.realname.RealNameOptionContract.SESAME_ITEMS
import com.welvovel.hellohi.funtion.ui.realname.RealNameOptionContract.SOCIAL_SECURITY_ITEMS
import com.welvovel.hellohi.funtion.ui.realname.RealNameOptionContract.VEHICLE_ITEMS
import com.welvovel.hellohi.funtion.ui.realname.capital.CapitalViewModel.ViewState
import com.welvovel.hellohi.funtion.ui.realname.eva.IntelligentEvaluationActivity
import com.welvovel.hellohi.funtion.ui.web.WebViewActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AppCompatActivity::class)
class CapitalActivity : Hilt_CapitalActivity() {

    private val binding: ActivityCapitalBinding by ActivityViewBindingDelegate(true, ActivityCapitalBinding::inflate)
    private val viewModel: CapitalViewModel by viewModels()

    /**
     * Maps each option row view to the list its dialog offers. It is filled once in
     * bindItemToData, and the first entry of each list is the default selection.
     */
    private var selectedItems: MutableMap<TextView, List<CreditOption>> = mutableMapOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView runs first, so the occupation row shows its first option until an
        // occupationTypeResult is observed and replaces that text.
        initView()
        bindItemToData()
        initObserver()
    }

    private fun initObserver() {
        // The map key is a view id, not a view, so every id must resolve to a TextView in this
        // layout. Each emission rewrites every row in the map, including rows whose text the
        // dialog callback already set.
        observerState(viewModel, ViewState::selectedItems) { items ->
            for ((viewId, item) in items) {
                findViewById<TextView>(viewId).text = item.name
            }
        }
        observerState(viewModel, ViewState::occupationTypeResult) { occupation ->
            val buffer = StringBuffer()
            // Builds a comma-joined label: the occupation name, then the registration time and
            // income names, each only when that field is non-null. For example, with only
            // businessIncome set, the label is "occupationName,incomeName". findLast picks the
            // last entry whose key matches.
            buffer.append(OCCUPATION_TYPE_ITEMS.findLast { it.key == occupation.occupationType }?.name)
            occupation.businessLicenseRegTime?.let {
                buffer.append(",")
                buffer.append(BUSINESS_LICENSE_REG_TIME_ITEMS.findLast { it.key == occupation.businessLicenseRegTime }?.name)
            }
            occupation.businessIncome?.let {
                buffer.append(",")
                buffer.append(BUSINESS_INCOME_ITEMS.findLast { it.key == occupation.businessIncome }?.name)
            }
            binding.occupationType.text = buffer.toString()
        }
    }

    private fun initView() {
        // Builds the agreement text from spans. The two bracketed segments are clickable and open
        // web pages, passing this activity's title.
        binding.agreementCheck.spanBuilder()
            .append("我已阅读并同意")
            .append("《隐私协议》").setDebouncedClickSpan(color = Color.parseColor("#FF6B00"), underlineText = false) {
                WebViewActivity.start(this, "https://app.example/agreement/get?type=privacy", title?.toString())
            }
            .append("和")
            .append("《信息授权告知书》").setDebouncedClickSpan(color = Color.parseColor("#FF6B00"), underlineText = false) {
                WebViewActivity.start(this, "https://app.example/agreement/get?type=know", title?.toString())
            }.create()

        // Sets the default label only; no occupation result is sent to the view model here.
        binding.occupationType.text = OCCUPATION_TYPE_ITEMS.first().name

        // Goes through onBackPressed so the back icon also shows the confirmation dialog.
        binding.backIcon.setOnDebouncedClickListener { onBackPressed() }
        binding.occupationType.setOnDebouncedClickListener {
            // The chosen result goes only to the view model; the label changes when the observer
            // on occupationTypeResult fires.
            OccupationRadioDialog.newInstance()
                .apply { onCheckedClick = { viewModel.sendOccupationResult(it) } }
                .show(supportFragmentManager)
        }
        binding.confirmSubmit.setOnDebouncedClickListener {
            // Without the checkbox checked, nothing is submitted and only a toast is shown.
            if (binding.agreementCheck.isChecked) {
                formValidator()
            } else ToastUtils.showShort("请查看并同意协议")
        }
    }

    private fun bindItemToData() {
        selectedItems[binding.property] = PROPERTY_ITEMS
        selectedItems[binding.vehicle] = VEHICLE_ITEMS
        selectedItems[binding.socialSecurity] = SOCIAL_SECURITY_ITEMS
        selectedItems[binding.accumulationFund] = ACCUMULATION_FUND_ITEMS
        selectedItems[binding.huabei] = HUA_BEI_ITEMS
        selectedItems[binding.baitiao] = JD_BAI_TIAO_ITEMS
        selectedItems[binding.policy] = POLICY_ITEMS
        selectedItems[binding.sesame] = SESAME_ITEMS
        selectedItems[binding.creditStatus] = CREDIT_STATUS_ITEMS
        // Sends each row's first option keyed by the view id, so the view model has a value for
        // every row before any tap.
        for (item in selectedItems) {
            viewModel.sendSelectItem(item.key.id, item.value.first())
            // v is the tapped row; its text is set at once and the same option is sent under v.id.
            item.key.setOnDebouncedClickListener { v ->
                CommonRadioListDialog.newInstance(item.value)
                    .apply {
                        // The dialog is shown first, and the callback is attached later in the
                        // same apply block.
                        show(supportFragmentManager)
                        onCheckedClick {
                            (v as TextView).text = it.name
                            viewModel.sendSelectItem(v.id, it)
                        }
                    }

            }
        }
    }

    private fun formValidator() {
        // Each confirm tap launches a new collector; collection pauses while the activity is not
        // resumed.
        lifecycleScope.launchWhenResumed {
            viewModel.submitRealName()
                .collect {
                    // Null emissions are skipped without any feedback.
                    it ?: return@collect
                    // Code 0 opens the evaluation screen (or, without jumpEva, closes this one), 1 means
                    // the form was already submitted, and any other code is treated as invalid identity info.
                    when (it.code) {
                        // jumpEva is read from the view model's current state at the moment the
                        // result arrives.
                        0 -> if (viewModel.stateFlow.value.jumpEva) IntelligentEvaluationActivity.start(this@CapitalActivity) else finish()
                        1 -> ToastUtils.showShort("请勿重复提交")
                        else -> ToastUtils.showShort("实名信息错误，请输入本人有效信息")
                    }
                }
        }

    }

    /**
     * The real back navigation runs only when the dialog calls its doOnCancel callback; otherwise
     * the screen stays open.
     */
    override fun onBackPressed() {
        RealNameBackDialog.newInstance()
            .apply { doOnCancel { super.onBackPressed() } }
            .show(supportFragmentManager)
    }
    companion object {
        @JvmStatic
        fun start(context: Context, jumpEva: Boolean) {
            // Passes jumpEva as an extra named "jumpEva".
            Internals.internalStartActivity(context, CapitalActivity::class.java, arrayOf("jumpEva" to jumpEva))
        }
    }
}

/*
 * Shows the user-agreement dialog, whose bottom text carries two tappable agreement titles that
 * each open a web page, with the URLs taken from the optional RegisterDataBean passed in through
 * arguments. The close button ends the whole app process. The confirm button dismisses the dialog
 * and reports acceptance through onPayCallback. Create it through newInstance so that the
 * arguments bundle and the fixed width are set.
 */
package com.welvovel.hellohi.funtion.ui.login

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.SizeUtils
import com.cloud.core.extension.setOnDebouncedClickListener
import com.cloud.core.viewbinding.FragmentViewBindingDelegate
import com.welvovel.hellohi.R
import com.welvovel.hellohi.databinding.DialogAgreementBinding
import com.welvovel.hellohi.dialog.BaseDialog
import com.welvovel.hellohi.extension.setDebouncedClickSpan
import com.welvovel.hellohi.extension.spanBuilder
import com.welvovel.hellohi.funtion.data.bean.RegisterDataBean
import com.welvovel.hellohi.funtion.ui.web.WebViewActivity
import kotlin.system.exitProcess

class AgreementDialog : BaseDialog(R.layout.dialog_agreement) {
    private val binding: DialogAgreementBinding by FragmentViewBindingDelegate(DialogAgreementBinding::bind)
    private var register: RegisterDataBean? = null
    /**
     * Defaults to a no-op, so accepting does nothing beyond dismissing unless the caller assigns
     * this.
     */
    var onPayCallback: (Boolean) -> Unit = {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is null when newInstance got no bean, and then both links use their fixed fallback
        // addresses.
        register = arguments?.getParcelable("register")

        binding.dialogAgreementBottom.spanBuilder()
            .append("你可以通过阅读完整版")
            .append("《嗨钱包惠花商城用户服务协议》").setDebouncedClickSpan(
                ContextCompat.getColor(binding.dialogAgreementBottom.context, R.color.MainOrangeColor),
                false
            ) {
                // Entry 0 of the list supplies the service-agreement URL. A null list, an empty
                // list or a null url falls back to the fixed address.
                WebViewActivity.start(
                    it.context,
                     register?.list?.getOrNull(0)?.url ?: "https://www.shop.example:4431/agreement/get?type=Vregister",
                    "嗨钱包惠花商城用户服务协议"
                )
            }
            .append("及")
            .append("《嗨钱包惠花商城隐私协议》").setDebouncedClickSpan(
                ContextCompat.getColor(binding.dialogAgreementBottom.context, R.color.MainOrangeColor),
                false
            ) {
                // Entry 1 supplies the privacy URL, so a list with only one entry still uses the
                // fallback here.
                WebViewActivity.start(
                    it.context,
                     register?.list?.getOrNull(1)?.url ?: "https://agreement.shop.example/privacyAppmj",
                    "嗨钱包惠花商城隐私协议"
                )
            }
            .append("了解全部的条款内容").create()

        // A transparent highlight hides the tinted background that would otherwise flash behind a
        // tapped span.
        binding.dialogAgreementBottom.highlightColor = Color.TRANSPARENT

        binding.dialogAgreementClose.setOnDebouncedClickListener {
            // Declining terminates the process with status 0 instead of only dismissing, so no
            // code after this runs.
            exitProcess(0)
        }

        binding.dialogAgreementOk.setOnDebouncedClickListener {
            // Dismissing first means the callback runs with the dialog already gone, and it always
            // receives true.
            dismiss()
            onPayCallback(true)
        }
    }

    companion object {
        fun newInstance(register: RegisterDataBean? = null) = AgreementDialog().apply {
            arguments = bundleOf(
                "register" to register
            )
            // The dialog width is fixed at 300dp, converted to pixels for the current screen
            // density.
            width = SizeUtils.dp2px(300F)
        }
    }
}

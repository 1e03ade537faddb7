/*
 * Shows one recommended loan product taken from a RefuseRecommendBean argument. newInstance packs
 * the bean and fixes the dialog's width and cancel behaviour. onViewCreated fills the views from
 * the argument and wires both buttons. The activate button fetches an online link for the product
 * through ApiRepository, opens it in WebViewActivity, and closes the dialog. The cancel button
 * runs the caller's callback and then closes the dialog.
 */
package com.welvovel.hellohi.funtion.ui.web

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import coil.load
import coil.transform.RoundedCornersTransformation
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.cloud.core.viewbinding.FragmentViewBindingDelegate
import com.cloud.network.DataResult
import com.welvovel.hellohi.R
import com.welvovel.hellohi.databinding.DialogFragmentRecommendProductsBinding
import com.welvovel.hellohi.funtion.data.bean.RefuseRecommendBean
import com.welvovel.hellohi.funtion.data.repository.ApiRepository
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * 推荐商品弹框
 */
@AndroidEntryPoint(CenterPopupFragment::class)
class RecommendProductsDialogFragment :
    Hilt_RecommendProductsDialogFragment(R.layout.dialog_fragment_recommend_products) {

    @JvmField
    @Inject
    var apiRepository: ApiRepository? = null

    private var refuseRecommendBean: RefuseRecommendBean? = null
    private val binding by FragmentViewBindingDelegate(DialogFragmentRecommendProductsBinding::bind)

    /**
     * Replaced through onCancelClick; the default does nothing.
     */
    private var cancelClick: () -> Unit = {}

    companion object {
        fun newInstance(bean: RefuseRecommendBean) =
            RecommendProductsDialogFragment().also { df ->
                val args = bundleOf("refuseRecommendBean" to bean)
                df.arguments = args
                df.setWidth(SizeUtils.dp2px(300f))
                df.isOutCancel = false
                // With isCancelable false, neither back nor touches outside close the dialog, so
                // the buttons are the way out.
                df.isCancelable = false
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getRecommendGoods()
        setEvent()
    }

    private fun getRecommendGoods() {
        // If the argument is missing, no view is filled and the activate button gets no listener.
        refuseRecommendBean = arguments?.getParcelable("refuseRecommendBean")
        refuseRecommendBean?.let { refuseRecommendBean ->
            binding.loanMemberLogo.load(refuseRecommendBean.logo) {
                transformations(RoundedCornersTransformation(SizeUtils.dp2px(4f).toFloat()))
            }
            binding.loanMemberName.text = refuseRecommendBean.goodsName
            binding.loanMemberPrice.text = refuseRecommendBean.loanAmount
            // For example, a monthRate of 1.5 shows "1.5%月利率" and a lendTime of 30 shows "30分钟放款".
            binding.loanMemberMonthRate.text = "${refuseRecommendBean.monthRate}%月利率"
            binding.loanMemberTime.text = "${refuseRecommendBean.lendTime}分钟放款"
            binding.activateButton.setOnClickListener {
                jumpPayMember(refuseRecommendBean)
            }
        }
    }

    private fun jumpPayMember(refuseRecommendBean: RefuseRecommendBean) {
        // A null goodsName becomes an empty page title.
        goodsOnlineData(refuseRecommendBean.id.toString(), refuseRecommendBean.goodsName.orEmpty())
    }

    fun onCancelClick(cancelClick: () -> Unit) {
        this.cancelClick = cancelClick
    }

    private fun goodsOnlineData(goodsId: String, title: String) {
        // The request waits until the fragment is resumed, and it is tied to the fragment's
        // lifecycle.
        lifecycleScope.launchWhenResumed {
            val result = apiRepository?.goodsOnlineData(goodsId, null)
            // Error shows a toast and closes, Success opens the URL (empty if null) titled with
            // the product name, Empty just closes, and null changes nothing.
            when (result) {
                is DataResult.Error -> {
                    result.cause
                    ToastUtils.showShort("请求失败，请稍后重试")
                    dismiss()
                }
                is DataResult.Success -> {
                    val pointBean = result.data
                    // The context is taken before dismiss, while the fragment is still attached.
                    WebViewActivity.start(requireContext(), pointBean.url ?: "", title)
                    dismiss()
                }
                is DataResult.Empty -> {
                    dismiss()
                }
                null -> Unit
            }
        }
    }

    private fun setEvent() {
        binding.cancel.setOnClickListener {
            // The callback runs before the dialog is dismissed.
            cancelClick.invoke()
            dismiss()
        }
    }

}

/*
 * Shows the outcome of a loan application and a list of recommended products. parseArgs reads the
 * ApplyInfo held by the view model, picks a message and layout from its status, and fills in the
 * product details. A matched application first shows a GIF animation for a moment before the
 * content appears. Recommended items come from the view model's data state. Tapping one runs the
 * user through real-name, bank-card and capital checks in that order, then fetches a URL and opens
 * it in a web view.
 */
package com.welvovel.hellohi.funtion.ui.loan.apply

import android.content.Context
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest
import com.cloud.business.extension.Internals
import com.cloud.core.base.BaseActivity
import com.cloud.core.extension.observerState
import com.cloud.core.extension.setOnDebouncedClickListener
import com.cloud.core.loading.bindLoading
import com.cloud.core.viewbinding.ActivityViewBindingDelegate
import com.cloud.network.DataResult
import com.welvovel.hellohi.R
import com.welvovel.hellohi.databinding.ActivityApplyResultPageBinding
import com.welvovel.hellohi.funtion.data.bean.ApplyInfo
import com.welvovel.hellohi.funtion.data.bean.PointBean
import com.welvovel.hellohi.funtion.data.bean.ViewerInfo
import com.welvovel.hellohi.funtion.data.enums.ApplyState
import com.welvovel.hellohi.funtion.ui.adapter.setOnItemDebouncedClickListener
import com.welvovel.hellohi.funtion.ui.realname.RealNameActivity
import com.welvovel.hellohi.funtion.ui.realname.bankcard.BindBankCardActivity
import com.welvovel.hellohi.funtion.ui.realname.capital.CapitalActivity
import com.welvovel.hellohi.funtion.ui.web.WebViewActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay

@AndroidEntryPoint(BaseActivity::class)
class ApplyResultPageActivity : Hilt_ApplyResultPageActivity() {

    private val binding: ActivityApplyResultPageBinding by ActivityViewBindingDelegate(true, ActivityApplyResultPageBinding::inflate)

    private val viewModel: ApplyResultViewModel by viewModels()

    private val mAdapter: ApplyResultRecommendAdapter=ApplyResultRecommendAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // initAdapter runs before initObserver, so the recycler already has its adapter when the
        // first list arrives.
        parseArgs()
        initAdapter()
        setEvent()
        initObserver()
    }

    private fun initObserver() {
        // A null response is skipped and the current list stays. A non-null one replaces the whole
        // list with page.list.
        observerState(viewModel, ApplyResultViewModel.ViewState::data) { response->
            response?.let {
                mAdapter.setList(it.page.list)
            }
        }
    }

    private fun parseArgs() {
        val applyInfo=viewModel.applyInfo
        // Only three statuses are handled. Any other value sets no description and changes neither
        // layout's visibility.
        applyInfo.status.let {
            when (it) {
                ApplyState.NOT_APPLY.state -> {
                    showContentLayout()
                    binding.description.text="提交申请成功~"
                }
                ApplyState.REPEAT_APPLY.state -> {
                    showContentLayout()
                    binding.description.text="您已申请过该机构产品，无需重复申请"
                }
                // matchSuccessLayout is made visible now, so it is already in place when the
                // content is revealed after the animation. The user name and phone are filled only
                // in this branch.
                ApplyState.MATCH_SUCCESS.state -> {
                    showLoadingAnimation()
                    binding.description.text="恭喜！您已成功申请该产品"
                    binding.matchSuccessLayout.isVisible=true
                    binding.userName.text=applyInfo.userName.toString()
                    binding.phoneNumber.text=applyInfo.tel.toString()
                }
            }
        }
        binding.productName.text=applyInfo.goodsName.toString()
        // Values are shown with unit suffixes: a loanAmount of 5 and a loanTerm of 12 render as
        // "5万" and "12个月".
        binding.applyAmount.text="${applyInfo.loanAmount}万"
        binding.applyTimeLimit.text="${applyInfo.loanTerm}个月"
        binding.applyTime.text=applyInfo.createTime.toString()
    }

    private fun showLoadingAnimation() {
        binding.animationLayout.isVisible=true
        binding.contentLayout.isGone=true
        // launchWhenResumed starts the block only once the activity is resumed and suspends it
        // while it is not. The switch to the content therefore never happens while the activity is
        // in the background.
        lifecycleScope.launchWhenResumed {
            val imageLoader = ImageLoader.Builder(this@ApplyResultPageActivity)
                .components {
                    // On API 28 and above, the ImageDecoder-based decoder plays the GIF. Older
                    // versions need GifDecoder, or the drawable would not animate.
                    if (Build.VERSION.SDK_INT >= 28) {
                        add(ImageDecoderDecoder.Factory())
                    } else {
                        add(GifDecoder.Factory())
                    }
                }.build()
            val gifView=binding.gifView
            val request = ImageRequest.Builder(gifView.context)
                .data(R.drawable.icon_apply_loading)
                .target(gifView)
                .build()
            // enqueue returns at once, so the delay below is counted from the request, not from
            // when the GIF finishes loading.
            imageLoader.enqueue(request)
            // keep the loading animation on screen for a moment before showing the result
            delay(1800)
            showContentLayout()
        }
    }

    private fun showContentLayout() {
        binding.animationLayout.isGone=true
        binding.contentLayout.isVisible=true
    }

    private fun setEvent() {
        binding.backImage.setOnDebouncedClickListener {
            onBackPressed()
        }
        binding.applyRecord.setOnDebouncedClickListener {
            // This reports RESULT_OK to the caller before closing. The back button goes through
            // onBackPressed and does not set this result.
            setResult(RESULT_OK)
            finish()
        }
    }

    private fun initAdapter() {
        mAdapter.setOnItemDebouncedClickListener { _, position ->
            mAdapter.getItem(position).let {
                // A null id or name is passed on as an empty string.
                goodsOnlineData(it.id.orEmpty(),it.goodsName.orEmpty())
            }
        }
        binding.recommendRecycler.adapter=mAdapter
    }

    private fun goodsOnlineData(goodsId:String,goodsName:String) {
        val viewerInfo=viewModel.viewerInfo.value as ViewerInfo
        // Only the first failing check opens its activity. For example, a real-name user whose
        // needBindBank is true goes to BindBankCardActivity whatever their capital flag is.
        if (null==viewerInfo.user||!viewerInfo.user!!.isRealName) {
            // The second argument is true when the customer is null or not capital.
            RealNameActivity.start(this,viewerInfo.customer?.isCapital!=true,false)
        } else if (viewerInfo.user!!.needBindBank) {
            BindBankCardActivity.start(this,viewerInfo.customer?.isCapital!=true,viewerInfo.user?.isVipBool==false)
        } else if (viewerInfo.customer?.isCapital!=true) {
            CapitalActivity.start(this,false)
        } else {
            // Only users who pass all three checks reach the network call.
            lifecycleScope.launchWhenResumed {
                // bindLoading ties the request to a loading indicator. Only a Success result opens
                // the web page; any other result is ignored.
                viewModel.goodsOnlineData(goodsId, goodsName).bindLoading().collect {
                    if (it is DataResult.Success) {
                        val bean:PointBean= it.data
                        WebViewActivity.start(this@ApplyResultPageActivity,bean.url,goodsName,true)
                    }
                }
            }
        }
    }

    companion object {
        fun start(context: Context, info: ApplyInfo.Info) {
            // The info is passed under the key "applyInfo".
            Internals.internalStartActivity(
                context,
                ApplyResultPageActivity::class.java,
                arrayOf("applyInfo" to info)
            )
        }
    }
}

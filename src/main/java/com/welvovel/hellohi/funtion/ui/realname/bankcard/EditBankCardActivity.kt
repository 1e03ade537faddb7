/*
 * Shows one bank card's details, loaded by the card id handed to start, and lets the user unbind
 * that card. onCreate reads the id from the launching intent and starts a lifecycle-scoped request
 * through the injected repository. A non-null reply fills the views and, only if the card reports
 * it can be unbound, arms the unbind button. That button opens a confirmation dialog whose
 * positive answer sends the unbind request, and a non-null reply sets RESULT_OK and closes the
 * screen. Failures in either request are only printed.
 */
package com.welvovel.hellohi.funtion.ui.realname.bankcard

import androidx.appcompat.app.AppCompatActivity

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import coil.Coil
import coil.request.ImageRequest
import com.blankj.utilcode.util.ToastUtils
import com.cloud.business.extension.Internals
import com.cloud.core.extension.setOnDebouncedClickListener
import com.cloud.core.viewbinding.ActivityViewBindingDelegate
import com.welvovel.hellohi.databinding.ActivityEditBankCardBinding
import com.welvovel.hellohi.funtion.data.bean.BankCardInfo
import com.welvovel.hellohi.funtion.data.repository.ApiRepository
import com.welvovel.hellohi.funtion.ui.dialog.HiAlertDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import javax.inject.Inject

@AndroidEntryPoint(AppCompatActivity::class)
class EditBankCardActivity : Hilt_EditBankCardActivity() {

    /**
     * 伴生：类方法和属性
     */
    companion object {
        /**
         * start stores the card id under this key and initView reads it back, so both must use
         * this same constant.
         */
        private const val KEY_CARD_ID = "CARD_ID"

        // 启动自身的便捷方法：
        @JvmStatic
        fun start(context: Context, cardId: String) {
            Internals.internalStartActivity(
                context,
                EditBankCardActivity::class.java,
                arrayOf(KEY_CARD_ID to cardId)
            )
        }
    }

    /**
     * Every call goes through ?. on this field, so if it is null, loading and unbinding quietly do
     * nothing.
     */
    @JvmField
    @Inject
    var apiRepository: ApiRepository? = null

    // 通过委托创建一个Activity中的ViewBinding对象
    private val binding: ActivityEditBankCardBinding by ActivityViewBindingDelegate(true, ActivityEditBankCardBinding::inflate)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        setEvent()
    }

    private fun initView() {
        // If the activity is opened without this extra, no request is made and the views stay
        // unfilled.
        val cardId = intent?.getStringExtra(KEY_CARD_ID)
        cardId?.let { getBankCardInfo(it) }
    }

    //获取银行卡详情
    private fun getBankCardInfo(cardId: String) {
        lifecycleScope.launch {
            // runCatching sends a thrown request error to onFailure. A null repository gives a
            // null success value instead, and the check below skips it.
            runCatching {
                apiRepository?.getBankInfo(cardId)
            }.onSuccess {
                if (it != null) {
                    setupBankCardInfo(it)
                }
            }.onFailure {
                it.printStackTrace()
            }
        }
    }

    //展示银行卡信息
    private fun setupBankCardInfo(bankCardInfo: BankCardInfo?) {
        if (bankCardInfo == null) return
        binding.apply {
            Coil.imageLoader(bankIcon.context).enqueue(
                ImageRequest.Builder(bankIcon.context).data(bankCardInfo.bankIcon).target(bankIcon).build()
            )
            bankName.text = bankCardInfo.bankName.toString()
            openName.text = bankCardInfo.bankName.toString()
            bankNumber.text = bankCardInfo.bankNo.toString()
            cardNumber.text = bankCardInfo.bankNo.toString()
            cardType.text = bankCardInfo.getTypeStr()
            phoneNumber.text = bankCardInfo.bankTel.toString()
            bankCard.setCardBackgroundColor(bankCardInfo.getBankBackgroundColor())

            // When isUnBind is false, only a toast appears and the unbind button gets no click
            // listener, so tapping it does nothing.
            if (bankCardInfo.isUnBind()) {
                unbundBankCard.setOnDebouncedClickListener {
                    showUnbindDialog(bankCardInfo.id.toString())
                }
            } else {
                ToastUtils.showLong("不可解绑该银行卡！")
            }

        }
    }

    //解绑弹窗
    private fun showUnbindDialog(cardId: String) {
        val dialog = HiAlertDialog.newInstance(
            HiAlertDialog.HiAlertDialogBuilder("确认解绑该银行卡吗？", leftBtnText = "取消", rightBtnText = "确定")
        )
        // The callback gets a Boolean, and only true leads to the unbind request.
        dialog.onCallback = {
            if (it) {
                // 点击了确认，解绑银行卡
                unbindBankCard(cardId)
            }
        }
        dialog.show(supportFragmentManager)
    }

    //解绑
    private fun unbindBankCard(cardId: String) {
        lifecycleScope.launch {
            runCatching {
                apiRepository?.unbindBankCard(cardId)
            }.onSuccess {
                // A null reply, including one caused by a missing repository, leaves the screen
                // open with no result set.
                if (it != null) {
                    setResult(RESULT_OK)
                    finish()
                }
            }.onFailure {
                it.printStackTrace()
            }
        }
    }

    //事件
    private fun setEvent() {
        binding.apply {
            backIcon.setOnDebouncedClickListener {
                onBackPressed()
            }
        }
    }

}

/*
 * Shows the user's bank cards, lets them pick a default card and opens the edit or add screens.
 * The list is loaded from ApiRepository on every onResume, so it is current both on first display
 * and on return from other screens. Choosing a non-default card's marker sends setupDefBankCard
 * and, on a non-null result, loads the list again. The repository is injected by Hilt and held as
 * nullable, so a missing repository turns every request into a null result that changes nothing.
 */
package com.welvovel.hellohi.funtion.ui.realname.bankcard

import androidx.appcompat.app.AppCompatActivity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.cloud.core.extension.setOnDebouncedClickListener
import com.cloud.core.viewbinding.ActivityViewBindingDelegate
import com.welvovel.hellohi.R
import com.welvovel.hellohi.databinding.ActivityBankCardManagerBinding
import com.welvovel.hellohi.funtion.data.bean.BankCardInfo
import com.welvovel.hellohi.funtion.data.repository.ApiRepository
import com.welvovel.hellohi.funtion.utils.StatusBarUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import javax.inject.Inject

@AndroidEntryPoint(AppCompatActivity::class)
class BankCardManagerActivity : Hilt_BankCardManagerActivity() {

    /**
     * Hilt fills this during super.onCreate, so it must not be read before that call.
     */
    @JvmField
    @Inject
    var apiRepository: ApiRepository? = null

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, BankCardManagerActivity::class.java))
        }
    }

    private val binding by ActivityViewBindingDelegate(true, ActivityBankCardManagerBinding::inflate)
    private val mAdapter = BankCardListAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBarColor(this, Color.parseColor("#FF6B00"))
        initAdapter()
        setEvent()
    }


    private fun initAdapter() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@BankCardManagerActivity)
            adapter = mAdapter
        }
        mAdapter.setEmptyView(R.layout.empty_bank_card_list)
        // Taps on these child ids go to the child listener rather than the row listener.
        mAdapter.addChildClickViewIds(
            R.id.default_item,
            R.id.setting_item
        )
        // Position indexes adapter.data directly, and the cast is needed because the listener sees
        // a generic adapter.
        mAdapter.setOnItemChildClickListener { adapter, _, position ->
            val bankCard = adapter.data[position] as BankCardInfo
            //设置过就不能再设置了
            if (bankCard.isDefault()) {
                ToastUtils.showLong("已经是默认银行卡！")
            } else {

                // A card without an id is ignored without feedback.
                bankCard.id?.let { setupDefBankCard(it) }
            }
        }
        // A tap on the row opens the edit screen, and the list refreshes through onResume on
        // return.
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val bankCard = adapter.data[position] as BankCardInfo
            val id = bankCard.id
            if (null != id) {
                EditBankCardActivity.start(this@BankCardManagerActivity, id)
            }
        }
    }

    private fun setEvent() {
        binding.backIcon.setOnDebouncedClickListener {
            onBackPressed()
        }
        binding.addBankCard.setOnDebouncedClickListener {
            BindBankCardActivity.start(this, false, false)
        }
    }

    private fun setupDefBankCard(id: String) {
        lifecycleScope.launch {
            runCatching {
                apiRepository?.setupDefBankCard(id)
            }.onSuccess {
                // A failed request shows a toast, and a null result leaves the list
                // unchanged; only a non-null result triggers a reload.
                if (it != null) {
                    fetchBankList()
                }
            }.onFailure {
                // runCatching also catches coroutine cancellation, for example when the activity
                // is destroyed, so it is filtered out to avoid a false failure toast.
                if (it !is CancellationException) {
                    ToastUtils.showLong("设置默认银行卡失败！")
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // A request is sent on every resume, so returning to this screen several times reloads the
        // list each time.
        fetchBankList()
    }

    private fun fetchBankList() {
        lifecycleScope.launch {
            runCatching {
                // Failures here have no handler, so a failed load keeps the current list without a
                // message.
                apiRepository?.getBankList()
            }.onSuccess {
                if (it != null) {
                    // filterNotNull drops null entries, and setList replaces the whole data set,
                    // showing the empty view when nothing remains.
                    mAdapter.setList(it.filterNotNull())
                }
            }
        }
    }
}

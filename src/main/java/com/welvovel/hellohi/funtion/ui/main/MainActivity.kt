/*
 * Hosts the app's three-tab main screen in a non-swipeable pager whose adapter depends on whether
 * a user is present and on the platform-check flag. Two lazily built page adapters share the Shop
 * and My pages and differ only in the page at position 0. setPageAdapter swaps between them
 * whenever viewerInfo or platCheckFlow emits, and hides the first bottom tab when the check flag
 * is true. The selected page lives in the view model's state: bottom-bar taps and "mainPage"
 * intent extras write it, and an observer moves the pager and bottom bar to its index.
 */
package com.welvovel.hellohi.funtion.ui.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.blankj.utilcode.util.ToastUtils
import com.cloud.business.extension.Internals
import com.cloud.core.base.BaseActivity
import com.cloud.core.extension.observerState
import com.cloud.core.viewbinding.ActivityViewBindingDelegate
import com.welvovel.hellohi.databinding.ActivityMainBinding
import com.welvovel.hellohi.funtion.ui.adapter.PageAdapter
import com.welvovel.hellohi.funtion.ui.dialog.MainTestingDialog
import com.welvovel.hellohi.funtion.ui.main.home.HomeFragment
import com.welvovel.hellohi.funtion.ui.main.my.MyFragment
import com.welvovel.hellohi.funtion.ui.main.shop.ShopFragment
import com.welvovel.hellohi.funtion.ui.main.tourists.TouristsFragment
import com.welvovel.hellohi.funtion.utils.StatusBarUtils
import com.tencent.mmkv.MMKV
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseActivity::class)
class MainActivity : Hilt_MainActivity() {
    private val viewModel: MainViewModel by viewModels()
    private val binding: ActivityMainBinding by ActivityViewBindingDelegate(true, ActivityMainBinding::inflate)
    /**
     * Adapter for a logged-in user: position 1 is Shop, 2 is My, and 0 or any other position gives
     * HomeFragment.
     */
    private val homeAdapter by lazy {
        PageAdapter(this, 3) { position: Int ->
            when (position) {
                1 -> {
                    ShopFragment.newInstance()
                }

                2 -> {
                    MyFragment.newInstance()
                }

                else -> {
                    HomeFragment.newInstance()
                }
            }
        }
    }

    /**
     * Adapter used when viewerInfo has no user; it differs from homeAdapter only at position 0,
     * which shows TouristsFragment.
     */
    private val touristsAdapter by lazy {
        PageAdapter(this, 3) { position: Int ->
            when (position) {
                1 -> {
                    ShopFragment.newInstance()
                }

                2 -> {
                    MyFragment.newInstance()
                }

                else -> {
                    TouristsFragment.newInstance()
                }
            }
        }
    }


    companion object {
        @JvmStatic
        fun start(
            context: Context,
            mainPage: MainViewModel.MainPage = MainViewModel.MainPage.Home
        ) {
            // Passes the page under the key "mainPage", the same key that onCreate and onNewIntent
            // read.
            Internals.internalStartActivity(context, MainActivity::class.java, arrayOf("mainPage" to mainPage))
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Data is reloaded only when the view model holds a non-blank token.
        if (!viewModel.token.isNullOrBlank()) {
            viewModel.loadData()
        }
        if (intent?.hasExtra("mainPage") == true) {
            // Unlike onCreate, this uses a hard cast, so the extra must hold a MainPage.
            val mainPage = intent.getSerializableExtra("mainPage") as MainViewModel.MainPage
            viewModel.setMainPage(mainPage)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initObserver()
        (intent.getSerializableExtra("mainPage") as? MainViewModel.MainPage)?.let(viewModel::setMainPage)
    }

    override fun onResume() {
        super.onResume()
        viewModel.homeInfo()
        viewModel.getPlatCheck()
    }

    private fun initObserver() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.viewerInfo.collectLatest {
                    it.user?.run {
                        // Uses a per-user MMKV store keyed by the user id. When it has no
                        // "HomeRandomMoney" string, the testing dialog is shown only if
                        // platCheckFlow is exactly false, so null and true both skip it.
                        val mmkv = MMKV.mmkvWithID(id.toString())
                        val HomeRandomMoney = mmkv.decodeString("HomeRandomMoney")
                        if (HomeRandomMoney.isNullOrBlank()) {
                            lifecycleScope.launchWhenCreated {
                                if (viewModel.platCheckFlow.value == false) {
                                    MainTestingDialog.newInstance()
                                        .show(supportFragmentManager, "MainTestingDialog")
                                }
                            }
                        }
                    }

                    // While platCheckFlow is null, the adapter is left as it is.
                    if (viewModel.platCheckFlow.value != null)
                        setPageAdapter(it.user != null, viewModel.platCheckFlow.value == true)

                }
            }
        }
        // Covers changes to platCheckFlow that arrive without a new viewerInfo emission, using the
        // user value viewerInfo currently holds.
        lifecycleScope.launchWhenResumed {
            viewModel.platCheckFlow.collect {
                if (it != null) {
                    setPageAdapter(viewModel.viewerInfo.value.user != null, it == true)
                }
            }
        }

        observerState(viewModel, MainViewModel.ViewState::mainPage) {
            // Passing false jumps to the page without a scroll animation.
            binding.mainFrameLayout.setCurrentItem(it.index, false)
            binding.bottomBarLayout.setCurrentItem(
                it.index
            )

        }
    }


    /**
     * The adapter comparison means repeated calls neither swap the adapter nor reload data. For
     * example, if a user is logged in, the check is true and the page is Home, then homeAdapter is
     * set once and loadData runs, the first tab is hidden, and the page moves to Shop. This keeps
     * a hidden tab from staying selected.
     */
    fun setPageAdapter(isLogin: Boolean, isPlatCheck: Boolean) {
        if (isLogin) {
            if (binding.mainFrameLayout.adapter != homeAdapter) {
                viewModel.loadData()
                binding.mainFrameLayout.adapter = homeAdapter
                // A newly set adapter would otherwise show position 0, so the current page index
                // is applied again.
                binding.mainFrameLayout.setCurrentItem(viewModel.stateFlow.value.mainPage.index, false)
            }
            if (isPlatCheck) {
                binding.bottomHome.visibility = View.GONE

                if (viewModel.stateFlow.value.mainPage == MainViewModel.MainPage.Home) {
                    viewModel.setMainPage(MainViewModel.MainPage.Shop)
                }
            } else {
                binding.bottomHome.visibility = View.VISIBLE
            }
        } else {
            if (binding.mainFrameLayout.adapter != touristsAdapter) {
                binding.mainFrameLayout.adapter = touristsAdapter
                binding.mainFrameLayout.setCurrentItem(viewModel.stateFlow.value.mainPage.index, false)
            }
            if (isPlatCheck) {
                binding.bottomHome.visibility = View.GONE
                if (viewModel.stateFlow.value.mainPage == MainViewModel.MainPage.Home) {
                    viewModel.setMainPage(MainViewModel.MainPage.Shop)
                }
            } else {
                binding.bottomHome.visibility = View.VISIBLE

            }
        }
    }

    private fun initView() {
        StatusBarUtils.setImmersiveStatusBar(this, true)

        // Swiping is off, so pages change only through the bottom bar or the view model state.
        binding.mainFrameLayout.setUserInputEnabled(false)

        // Bar indices 0, 1 and 2 map to Home, Shop and Me; any other index is ignored.
        binding.bottomBarLayout.setOnItemSelectedListener { _, _, index ->

            when (index) {
                0 -> {
                    viewModel.setMainPage(MainViewModel.MainPage.Home)
                }
                1 -> {
                    viewModel.setMainPage(MainViewModel.MainPage.Shop)

                }
                2 -> {
                    viewModel.setMainPage(MainViewModel.MainPage.Me)
                }
            }

        }
    }

    override fun onBackPressed() {
        // Only the Shop page keeps the default back behaviour; every other page goes through the
        // double-press exit.
        if (viewModel.stateFlow.value.mainPage == MainViewModel.MainPage.Shop) {
            super.onBackPressed()
        } else {
            exit()
        }
    }

    private fun exit() {
        // The tag becomes 1 on the first press and is reset to 2 after 2000 ms. A press at 0 s
        // shows the toast, a press at 1.5 s leaves, and a press at 2.5 s shows the toast again.
        if (binding.bottomBarLayout.tag != 1) {//特别注意区别1和true的区别
            binding.bottomBarLayout.tag = 1
            binding.bottomBarLayout.postDelayed({ binding.bottomBarLayout.tag = 2 }, 2000)
            ToastUtils.showShort("再按一次退出")
        } else {
            binding.bottomBarLayout.tag = 2
            // Opens the launcher home screen rather than finishing this activity.
            val home = Intent(Intent.ACTION_MAIN)
            home.addCategory(Intent.CATEGORY_HOME)
            startActivity(home)
        }

    }

}

/*
 * Lets the user pick a city from a list, a grid of hot cities or their current location, then
 * finishes once the choice is saved. onCreate sets the status bar, then initView starts the
 * permission request, the one-shot AMap fix and viewModel.loadData, and initObserver registers the
 * renderers for the three CityViewModel states. Coordinates from onLocationChanged, or empty ones
 * when permission is refused or the fix fails, go to viewModel.getAgainData. The result shows up
 * in the againLocation state. Every selection path ends in getUpdateCityData, which finishes the
 * activity on the first non-null result.
 */
package com.welvovel.hellohi.funtion.ui.city

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.blankj.utilcode.util.Utils
import com.cloud.core.base.BaseActivity
import com.cloud.core.extension.observerState
import com.cloud.core.extension.setOnDebouncedClickListener
import com.cloud.core.viewbinding.ActivityViewBindingDelegate
import com.welvovel.hellohi.databinding.ActivityCityBinding
import com.welvovel.hellohi.databinding.ItemCityPickTopBinding
import com.welvovel.hellohi.funtion.data.bean.CityBean
import com.welvovel.hellohi.funtion.data.bean.CityHotBean
import com.welvovel.hellohi.funtion.data.request.AgainLocationNeedBean
import com.welvovel.hellohi.funtion.ui.adapter.setOnItemDebouncedClickListener
import com.welvovel.hellohi.funtion.utils.StatusBarUtils
import com.permissionx.guolindev.PermissionX
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class CityPickActivity : Hilt_CityPickActivity(), AMapLocationListener {

    private val binding: ActivityCityBinding by ActivityViewBindingDelegate(true, ActivityCityBinding::inflate)

    // The header binding is only inflated, it does not become the content view
    private val headBinding: ItemCityPickTopBinding by ActivityViewBindingDelegate(false, ItemCityPickTopBinding::inflate)


    /**
     * Its three ViewState fields (cityData, cityHotData, againLocation) drive all rendering, and
     * each is watched in initObserver.
     */
    private val viewModel: CityViewModel by viewModels()


    /**
     * Being lazy, the client is created only once; later location() calls reuse it and only
     * replace its listener and options.
     */
    private val mLocationClient: AMapLocationClient by lazy {
        // The client is built on the first location() call with the application context.
        // AMap 6.x refuses to build one until the privacy notice is reported shown and agreed
        // (the user accepted the agreement at sign-in).
        AMapLocationClient.updatePrivacyShow(Utils.getApp(), true, true)
        AMapLocationClient.updatePrivacyAgree(Utils.getApp(), true)
        AMapLocationClient(Utils.getApp())
    }

    private var isFirstLoc = true


    /**
     * Filled in onHotSuccess and shown as the grid inside the header view of cityPickAdapter.
     */
    private val cityPickHotItemAdapter = CityPickHotItemAdapter()

    private val cityPickAdapter = CityPickAdapter()


    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, CityPickActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setImmersiveStatusBar(this, true)
        StatusBarUtils.setStatusBarColor(this, Color.parseColor("#ffffff"))
        initView()
        initObserver()
    }


    /**
     * Each observer re-renders its part on every emission, so a later value overwrites what an
     * earlier one drew.
     */
    private fun initObserver() {
        observerState(viewModel, CityViewModel.ViewState::cityData) {
            // A null city list swaps the picker for the default page, whose button at the retry
            // listener reloads the data.
            if (it == null) {
                binding.defaultPageCityPick.root.isVisible = true
                binding.cityPickLayout.isVisible = false
            }
            if (it != null) {
                onCitySuccess(it)
            }
        }

        observerState(viewModel, CityViewModel.ViewState::cityHotData) {
            if (it != null) {
                onHotSuccess(it)
            }
        }
        // Each emission replaces the click listener on the relocation row, so a tap does whatever
        // the latest state calls for: locate again, or select the located city.
        observerState(viewModel, CityViewModel.ViewState::againLocation) { data ->

            if (data == null) {
                binding.cityPickLocationText.text = "无法定位当前位置"
                binding.cityPickLocationAgainLayout.setOnDebouncedClickListener {
                    location()
                    binding.cityPickLocationText.text = "重新获取定位中..."
                }
            }

            if (data != null) {
                binding.cityPickLocationText.text = "当前定位城市: ${data.relocation?.cityName}"
                binding.cityPickLocationAgainLayout.setOnDebouncedClickListener {
                    getUpdateCityData(data.relocation?.cityId)
                }

            }
        }


    }

    private fun initView() {
        binding.cityPickBack.setOnDebouncedClickListener {
            onBackPressed()
        }

        binding.cityPickLocationText.text = "获取定位中..."

        // Both outcomes reach getAgainData: a grant does so through location(), a refusal directly
        // with empty coordinates. Either way the location row leaves its waiting text.
        PermissionX.init(this)
            .permissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .onExplainRequestReason { scope, deniedList ->
                scope.showRequestReasonDialog(deniedList, "使用嗨钱包需要这些权限", "确定", "取消")
            }
            .request { allGranted, _, _ ->
                if (allGranted) {
                    location()
                } else {
                    viewModel.getAgainData(
                        AgainLocationNeedBean("", "")
                    )
                }
            }

        // The city list loads regardless of how the permission request turns out.
        viewModel.loadData()


        // The retry on the default page repeats both the location fix and the list load.
        binding.defaultPageCityPick.defaultPageGo.setOnDebouncedClickListener {
            location()
            viewModel.loadData()
        }
        binding.cityPickLocationAgain.setOnDebouncedClickListener {
            binding.cityPickLocationText.text = "重新获取定位中..."
            location()
        }


        binding.cityPickTypeRecyclerView.adapter = cityPickAdapter
        // The header takes adapter position 0, so list entries sit headerLayoutCount positions
        // further down.
        cityPickAdapter.addHeaderView(headBinding.root)

        // The child's id is turned into a string before the null check in getUpdateCityData sees
        // it.
        cityPickAdapter.onItemClickListener = { position, childPosition ->
            val children = cityPickAdapter.getItem(position).children
            getUpdateCityData(children?.get(childPosition)?.id.toString())
        }

        // With one header, sidebar index 0 scrolls to adapter position 1, the first list group
        // below the header.
        binding.sidebar.setOnSidebarViewListener { position, _ ->
            binding.cityPickTypeRecyclerView.scrollToPosition(position + cityPickAdapter.headerLayoutCount)
        }
    }

    private fun onHotSuccess(data: CityHotBean) {
        cityPickHotItemAdapter.setList(data.hotCity)

        // The grid has three columns with vertical scrolling turned off, so it lays out at full
        // height inside the outer list instead of scrolling on its own. It is set up again on
        // every hot-city emission.
        headBinding.itemCityPickTopRecyclerView.layoutManager =
            object : GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }

        headBinding.itemCityPickTopRecyclerView.adapter = cityPickHotItemAdapter

        cityPickHotItemAdapter.setOnItemDebouncedClickListener { _, position ->
            getUpdateCityData(cityPickHotItemAdapter.getItem(position).cityId)
        }

    }

    private fun onCitySuccess(data: CityBean) {
        binding.defaultPageCityPick.root.visibility = View.GONE
        binding.cityPickLayout.visibility = View.VISIBLE
        // The first entry is left out of a copy, so the sidebar and the adapter never show it; the
        // bean's own list stays whole when the same CityBean is delivered again.
        val list = data.list?.drop(1)
        val sideList = mutableListOf<String>()

        // Sidebar labels are built in the same order as list, so sidebar index n matches list
        // entry n.
        list?.forEach {
            sideList.add(it.pinyin.toString())
        }

        binding.sidebar.setSideData(sideList)

        cityPickAdapter.setList(list)
    }

    /**
     * Collection runs only while the activity is resumed. The first non-null result closes the
     * picker; a null result leaves it open.
     */
    private fun getUpdateCityData(cityID: String?) {
        if (null == cityID) return
        lifecycleScope.launchWhenResumed {
            viewModel.getUpdateCityData(cityID).collect {
                if (it != null) {
                    finish()
                }
            }
        }
    }


    /**
     * Options are rebuilt on each call with high accuracy, address lookup and once-only mode. So
     * each call should bring a single onLocationChanged callback.
     */
    private fun location() {
        //设置定位回调监听
        mLocationClient.setLocationListener(this)
        val mLocationOption = AMapLocationClientOption()
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        //返回地址信息
        mLocationOption.isNeedAddress = true
        //只获取一次定位结果
        mLocationOption.isOnceLocation = true
        //主动刷新WIFI扫描
        mLocationOption.isWifiActiveScan = true
        //允许模拟位置
        mLocationOption.isMockEnable = true
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption)
        //启动定位
        mLocationClient.startLocation()
    }

    /**
     * A null location is ignored, leaving the location text as it was.
     */
    override fun onLocationChanged(aMapLocation: AMapLocation?) {

        if (aMapLocation != null) {
            // errorCode 0 marks a successful fix, whose coordinates are sent to the view model as
            // strings.
            if (aMapLocation.errorCode == 0) {
                if (isFirstLoc) {
                    isFirstLoc = false
                }
                viewModel.getAgainData(
                    AgainLocationNeedBean(aMapLocation.latitude.toString(), aMapLocation.longitude.toString())
                )
            } else {
                // A failed fix is logged with its code and info, then reported with empty
                // coordinates, the same way a permission refusal is.
                Log.e(
                    "AmapError", "location Error, ErrCode:"
                            + aMapLocation.errorCode + ", errInfo:"
                            + aMapLocation.errorInfo
                )
                viewModel.getAgainData(
                    AgainLocationNeedBean("", "")
                )
            }
        }
    }
}

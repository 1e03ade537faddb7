/*
 * Renders the signed-in user's card: avatar, masked phone, real-name badge, and either the member
 * or non-member layout according to vipStatus. The constructor inflates the layout and registers
 * one click handler for four views. setupUserInfo then redraws the card and stores the user that
 * the card-tap handler reads. Pay-member taps go to the callback given through
 * setOnPayMemberClick, and real-name and login taps open their activities directly.
 */
package com.welvovel.hellohi.funtion.ui.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import coil.load
import coil.transform.CircleCropTransformation
import com.cloud.core.extension.ActionDebounced
import com.welvovel.hellohi.R
import com.welvovel.hellohi.databinding.ViewCardUserInfoBinding
import com.welvovel.hellohi.funtion.data.bean.MyInfoBean
import com.welvovel.hellohi.funtion.data.enums.MemberState
import com.welvovel.hellohi.funtion.ui.login.LoginActivity
import com.welvovel.hellohi.funtion.ui.realname.RealNameActivity

/**
 * 个人信息卡片视图
 */
class UserInfoCardView : CardView {

    private var binding: ViewCardUserInfoBinding

    /**
     * Starts as a no-op, so pay taps before setOnPayMemberClick is called do nothing; it receives
     * true from the renew button and false from the opening-member button.
     */
    private var onPayMemberClick: (isRenew: Boolean) -> Unit = {}

    /**
     * Only the card-tap branch in setEvent reads this: a null value means that tapping the card
     * opens LoginActivity.
     */
    private var userInfo: MyInfoBean.UserBean? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(
        context,
        attrs,
        R.attr.cardViewStyle
    )

    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = R.attr.cardViewStyle,
    ) : super(context, attrs, defStyleAttr) {
        // Binding must be assigned before setEvent runs, because the handlers registered there
        // reference views of the binding.
        binding =
            ViewCardUserInfoBinding.bind(inflate(context, R.layout.view_card_user_info, this))

        setEvent()
    }

    fun setupUserInfo(userInfo: MyInfoBean.UserBean?, platCheck: Boolean?) {
        this@UserInfoCardView.userInfo = userInfo
        // The full view is drawn only when a user exists and platCheck is exactly false; a null or
        // true platCheck takes the reduced branch, as a signed-out card does.
        if (null != userInfo && platCheck == false) {
            binding.profilePhoto.load(userInfo.faceUrl) {
                crossfade(true)
                transformations(CircleCropTransformation())
                error(R.drawable.icon_default_avatar)
                placeholder(R.drawable.icon_default_avatar)
                memoryCacheKey(userInfo.faceCacheKey.toString())
            }
            // A vipStatus matching none of the three states leaves the member layouts, background
            // and labels as a previous call left them.
            if (userInfo.vipStatus == MemberState.NORMAL.state) {
                switchMemberPage(false)
                binding.infoLayout.setBackgroundColor(Color.WHITE)
            } else if (userInfo.vipStatus == MemberState.MEMBER.state) {
                switchMemberPage(true)
                binding.infoLayout.background =
                    ContextCompat.getDrawable(context, R.drawable.icon_user_info_card_bg)
                binding.vipFlag.isVisible = true
                // For vipFlag and memberVipTrademark, the selected flag is the only difference
                // between the active and expired drawings (true here, false below).
                binding.vipFlag.isSelected = true
                binding.memberVipTrademark.isSelected = true
                binding.memberState.text = "到期时间:${userInfo.expireTime}"
                binding.renew.text = "续费"
            } else if (userInfo.vipStatus == MemberState.EXPIRED.state) {
                switchMemberPage(true)
                binding.infoLayout.background =
                    ContextCompat.getDrawable(context, R.drawable.icon_user_info_card_bg)
                binding.vipFlag.isVisible = true
                binding.vipFlag.isSelected = false
                binding.memberVipTrademark.isSelected = false
                binding.memberState.text = "已失效"
                binding.renew.text = "立即续费"
            }
            // The masked desTel is shown only when the raw tel has exactly 11 characters;
            // otherwise phoneNumber keeps whatever text it had before.
            if (!userInfo.tel.isNullOrBlank() && userInfo.tel?.length == 11) {
                binding.phoneNumber.text = userInfo.desTel
            }
            // Must be shown again here because the reduced branch hides it.
            binding.realName.isVisible = true
            if (userInfo.isRealName) {
                binding.realName.text = "已实名认证"
                binding.realName.setTextColor(Color.parseColor("#ffa1461b"))
                binding.realName.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.icon_authenticated, 0, 0, 0
                )
                binding.realName.setBackgroundColor(Color.TRANSPARENT)
            } else {
                binding.realName.text = "实名认证"
                binding.realName.setTextColor(Color.WHITE)
                binding.realName.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0, 0, R.drawable.icon_white_light_arrow_right, 0
                )
                binding.realName.setBackgroundResource(R.drawable.shape_orange_radius_4_button_bg)
            }
            // This is set after the constructor registered the click handler, so only unverified
            // users can reach the RealNameActivity branch in setEvent.
            binding.realName.isClickable = !userInfo.isRealName
        } else {
            // With no user, the card shows the "登录/注册" prompt, and tapping the card opens login. A
            // user in this branch gets the masked phone, and both member layouts are hidden.
            binding.phoneNumber.text = userInfo?.desTel ?: "登录/注册"
            binding.realName.isVisible = false
            binding.memberLayout.isVisible = false
            binding.notMemberLayout.isVisible = false
            binding.profilePhoto.load(userInfo?.faceUrl) {
                crossfade(true)
                transformations(CircleCropTransformation())
                error(R.drawable.icon_default_avatar)
                placeholder(R.drawable.icon_default_avatar)
                memoryCacheKey(userInfo?.faceCacheKey.toString())
            }
        }
    }

    /**
     * Exactly one of the two membership layouts is left visible.
     */
    private fun switchMemberPage(isVip: Boolean) {
        binding.notMemberLayout.isVisible = !isVip
        binding.memberLayout.isVisible = isVip
    }

    fun setOnPayMemberClick(onPayMemberClick: (isRenew: Boolean) -> Unit) {
        this.onPayMemberClick = onPayMemberClick
    }

    private fun setEvent() {
        // A single handler serves all four views and picks the action by comparing the clicked
        // view's identity.
        ActionDebounced(action = { view: View ->
            if (view === binding.realName) {
                RealNameActivity.start(context, true, false)
            } else if (view === binding.openingMember) {
                onPayMemberClick.invoke(false)
            } else if (view === binding.renew) {
                onPayMemberClick.invoke(true)
            } else if (view === this) {
                // A tap on the card itself does nothing while a user is set.
                if (userInfo == null) LoginActivity.start(context)
            }
        }).bindViewDebouncedClickLister(
            binding.realName,
            binding.openingMember,
            binding.renew,
            this@UserInfoCardView
        )
    }

}

/*
 * Binds the fragment_my_page layout, whose root is a SmartRefreshLayout. inflate builds the tree,
 * and bind looks up thirty required children by id before building one object of final references.
 * The refreshLayout field is not looked up: bind takes it from the root itself, so refreshLayout
 * and getRoot() give the same object. A missing child aborts bind with the first absent id in
 * lookup order, and no partial binding is ever returned.
 */
package com.welvovel.hellohi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvovel.hellohi.R;
import com.welvovel.hellohi.funtion.ui.view.UserInfoCardView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMyPageBinding implements ViewBinding {
  /**
   * This field is typed SmartRefreshLayout rather than a plain container, so getRoot() returns the
   * refresh layout without a cast.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final TextView aboutUs;

  /**
   * This field is typed as a plain View, so any view class under the badge id passes the lookup.
   */
  @NonNull
  public final View badge;

  @NonNull
  public final TextView bankCard;

  @NonNull
  public final CardView cardView3;

  @NonNull
  public final ImageView customerServiceImage;

  /**
   * This field is also a plain View, so no widget-specific methods are reachable without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView feedback;

  @NonNull
  public final TextView helpCenter;

  @NonNull
  public final TextView item1;

  @NonNull
  public final TextView item2;

  @NonNull
  public final TextView item3;

  @NonNull
  public final LinearLayout loanProgressLayout;

  @NonNull
  public final TextView myAgreement;

  @NonNull
  public final TextView myOrder;

  @NonNull
  public final LinearLayout myServeItem1;

  @NonNull
  public final LinearLayout myServeItem2;

  @NonNull
  public final LinearLayout myServeItem3;

  @NonNull
  public final TextView myService;

  @NonNull
  public final TextView myService1;

  @NonNull
  public final TextView myService2;

  @NonNull
  public final TextView myService3;

  @NonNull
  public final CardView myServiceCard;

  @NonNull
  public final LinearLayout myServiceRights;

  @NonNull
  public final LinearLayout myTitleLayout;

  @NonNull
  public final CardView orderCard;

  @NonNull
  public final LinearLayout realNameLayout;

  @NonNull
  public final TextView realNameState;

  /**
   * This field holds the same object as rootView. bind sets it from the root rather than by
   * searching for a child.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ImageView settingImage;

  @NonNull
  public final ImageView topBackground;

  /**
   * This is a custom view from the app's ui.view package. The lookup casts to that class, so the
   * layout must use it or a subclass under user_info_card.
   */
  @NonNull
  public final UserInfoCardView userInfoCard;

  private FragmentMyPageBinding(@NonNull SmartRefreshLayout rootView, @NonNull TextView aboutUs,
      @NonNull View badge, @NonNull TextView bankCard, @NonNull CardView cardView3,
      @NonNull ImageView customerServiceImage, @NonNull View divider, @NonNull TextView feedback,
      @NonNull TextView helpCenter, @NonNull TextView item1, @NonNull TextView item2,
      @NonNull TextView item3, @NonNull LinearLayout loanProgressLayout,
      @NonNull TextView myAgreement, @NonNull TextView myOrder,
      @NonNull LinearLayout myServeItem1, @NonNull LinearLayout myServeItem2,
      @NonNull LinearLayout myServeItem3, @NonNull TextView myService, @NonNull TextView myService1,
      @NonNull TextView myService2, @NonNull TextView myService3,
      @NonNull CardView myServiceCard, @NonNull LinearLayout myServiceRights,
      @NonNull LinearLayout myTitleLayout, @NonNull CardView orderCard,
      @NonNull LinearLayout realNameLayout, @NonNull TextView realNameState,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ImageView settingImage,
      @NonNull ImageView topBackground, @NonNull UserInfoCardView userInfoCard) {
    this.rootView = rootView;
    this.aboutUs = aboutUs;
    this.badge = badge;
    this.bankCard = bankCard;
    this.cardView3 = cardView3;
    this.customerServiceImage = customerServiceImage;
    this.divider = divider;
    this.feedback = feedback;
    this.helpCenter = helpCenter;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.loanProgressLayout = loanProgressLayout;
    this.myAgreement = myAgreement;
    this.myOrder = myOrder;
    this.myServeItem1 = myServeItem1;
    this.myServeItem2 = myServeItem2;
    this.myServeItem3 = myServeItem3;
    this.myService = myService;
    this.myService1 = myService1;
    this.myService2 = myService2;
    this.myService3 = myService3;
    this.myServiceCard = myServiceCard;
    this.myServiceRights = myServiceRights;
    this.myTitleLayout = myTitleLayout;
    this.orderCard = orderCard;
    this.realNameLayout = realNameLayout;
    this.realNameState = realNameState;
    this.refreshLayout = refreshLayout;
    this.settingImage = settingImage;
    this.topBackground = topBackground;
    this.userInfoCard = userInfoCard;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    // Returns the root, the same instance stored in refreshLayout.
    return rootView;
  }

  @NonNull
  public static FragmentMyPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflate call. With true, inflate would return the parent and
    // bind would cast the parent to SmartRefreshLayout instead of this layout's root.
    View root = inflater.inflate(R.layout.fragment_my_page, parent, false);
    // Passing true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyPageBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Field names are the camel-case forms of these snake-case ids. For example, about_us
      // becomes aboutUs and item_1 becomes item1, which helps when matching fields to the layout.
      id = R.id.about_us;
      // The generic lookup casts to TextView on assignment, so a non-text view under about_us
      // throws ClassCastException, not the missing-view error.
      TextView aboutUs = ViewBindings.findChildViewById(rootView, id);
      if (aboutUs == null) {
        break missingId;
      }

      id = R.id.badge;
      View badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.bank_card;
      TextView bankCard = ViewBindings.findChildViewById(rootView, id);
      if (bankCard == null) {
        break missingId;
      }

      id = R.id.cardView3;
      CardView cardView3 = ViewBindings.findChildViewById(rootView, id);
      if (cardView3 == null) {
        break missingId;
      }

      id = R.id.customer_service_image;
      ImageView customerServiceImage = ViewBindings.findChildViewById(rootView, id);
      if (customerServiceImage == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.feedback;
      TextView feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.help_center;
      TextView helpCenter = ViewBindings.findChildViewById(rootView, id);
      if (helpCenter == null) {
        break missingId;
      }

      // item_1 to item_3 are TextViews while my_serve_item_1 to my_serve_item_3 are LinearLayouts.
      // Swapping these ids in the layout passes the null checks but fails the cast.
      id = R.id.item_1;
      TextView item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.item_2;
      TextView item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.item_3;
      TextView item3 = ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }

      id = R.id.loan_progress_layout;
      LinearLayout loanProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (loanProgressLayout == null) {
        break missingId;
      }

      id = R.id.my_agreement;
      TextView myAgreement = ViewBindings.findChildViewById(rootView, id);
      if (myAgreement == null) {
        break missingId;
      }

      id = R.id.my_order;
      TextView myOrder = ViewBindings.findChildViewById(rootView, id);
      if (myOrder == null) {
        break missingId;
      }

      id = R.id.my_serve_item_1;
      LinearLayout myServeItem1 = ViewBindings.findChildViewById(rootView, id);
      if (myServeItem1 == null) {
        break missingId;
      }

      id = R.id.my_serve_item_2;
      LinearLayout myServeItem2 = ViewBindings.findChildViewById(rootView, id);
      if (myServeItem2 == null) {
        break missingId;
      }

      id = R.id.my_serve_item_3;
      LinearLayout myServeItem3 = ViewBindings.findChildViewById(rootView, id);
      if (myServeItem3 == null) {
        break missingId;
      }

      // my_service is checked before my_service_1 to my_service_3. If it is missing, its id is the
      // one reported even when the numbered ones are absent too.
      id = R.id.my_service;
      TextView myService = ViewBindings.findChildViewById(rootView, id);
      if (myService == null) {
        break missingId;
      }

      id = R.id.my_service_1;
      TextView myService1 = ViewBindings.findChildViewById(rootView, id);
      if (myService1 == null) {
        break missingId;
      }

      id = R.id.my_service_2;
      TextView myService2 = ViewBindings.findChildViewById(rootView, id);
      if (myService2 == null) {
        break missingId;
      }

      id = R.id.my_service_3;
      TextView myService3 = ViewBindings.findChildViewById(rootView, id);
      if (myService3 == null) {
        break missingId;
      }

      id = R.id.my_service_card;
      CardView myServiceCard = ViewBindings.findChildViewById(rootView, id);
      if (myServiceCard == null) {
        break missingId;
      }

      id = R.id.my_service_rights;
      LinearLayout myServiceRights = ViewBindings.findChildViewById(rootView, id);
      if (myServiceRights == null) {
        break missingId;
      }

      id = R.id.my_title_layout;
      LinearLayout myTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (myTitleLayout == null) {
        break missingId;
      }

      id = R.id.order_card;
      CardView orderCard = ViewBindings.findChildViewById(rootView, id);
      if (orderCard == null) {
        break missingId;
      }

      id = R.id.real_name_layout;
      LinearLayout realNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (realNameLayout == null) {
        break missingId;
      }

      id = R.id.real_name_state;
      TextView realNameState = ViewBindings.findChildViewById(rootView, id);
      if (realNameState == null) {
        break missingId;
      }

      // There is no lookup and no id update here, because the root is cast directly. A root that
      // is not a SmartRefreshLayout throws ClassCastException at this point, and the lookups below
      // never run.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      // Lookups resume after the root cast and still search children beneath that same root.
      id = R.id.setting_image;
      ImageView settingImage = ViewBindings.findChildViewById(rootView, id);
      if (settingImage == null) {
        break missingId;
      }

      id = R.id.top_background;
      ImageView topBackground = ViewBindings.findChildViewById(rootView, id);
      if (topBackground == null) {
        break missingId;
      }

      id = R.id.user_info_card;
      // The lookup casts to UserInfoCardView, so a plain card or layout under this id fails with
      // ClassCastException.
      UserInfoCardView userInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (userInfoCard == null) {
        break missingId;
      }

      // The root is cast again and passed twice, once as rootView and once as refreshLayout, so
      // both fields point at the same view.
      return new FragmentMyPageBinding((SmartRefreshLayout) rootView, aboutUs, badge, bankCard,
          cardView3, customerServiceImage, divider, feedback, helpCenter, item1, item2, item3,
          loanProgressLayout, myAgreement, myOrder, myServeItem1, myServeItem2, myServeItem3,
          myService, myService1, myService2, myService3, myServiceCard, myServiceRights,
          myTitleLayout, orderCard, realNameLayout, realNameState, refreshLayout, settingImage,
          topBackground, userInfoCard);
    }
    // For example, a missing about_us reads "Missing required view with ID:
    // com.welvovel.hellohi:id/about_us".
    String missingId = rootView.getResources().getResourceName(id);
    // Only one id is ever named: the loop of checks stops at the first gap, so fixing that view
    // may reveal the next missing one on the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

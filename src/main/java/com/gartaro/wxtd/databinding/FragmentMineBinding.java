/*
 * Binds the fragment_mine view tree, rooted in a FrameLayout, to typed fields: a banner image,
 * avatar views, profile and title layouts, a scaling scroll view, two tab rows, a status view and
 * a pager. Instances come from inflate, which builds the tree and calls bind, or from bind on an
 * existing tree. bind resolves eleven ids one after another and only then calls the private
 * constructor. The first id not found ends the chain with a NullPointerException carrying that
 * id's resource name.
 */
package com.gartaro.wxtd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.gartaro.wxtd.R;
import com.gartaro.wxtd.tiktok.AutoHeightViewPager;
import com.gartaro.wxtd.tiktok.ProfileLayout;
import com.gartaro.wxtd.tiktok.ScaleScrollView;
import com.gartaro.wxtd.tiktok.TitleLayout;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to FrameLayout, so a root of another type fails
   * with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView banner;

  @NonNull
  public final FloatingActionButton fabAvatar;

  @NonNull
  public final FrameLayout flBannerProfile;

  @NonNull
  public final RadiusImageView ftRivAvatar;

  @NonNull
  public final ProfileLayout plProfilelayout;

  @NonNull
  public final ScaleScrollView scrollView;

  /**
   * Typed as plain View, so any view class under R.id.statusView satisfies bind.
   */
  @NonNull
  public final View statusView;

  /**
   * tab1 and tab2 are separate TabLayout instances found under distinct ids; nothing in this class
   * links them.
   */
  @NonNull
  public final TabLayout tab1;

  @NonNull
  public final TabLayout tab2;

  @NonNull
  public final TitleLayout titleLayout;

  @NonNull
  public final AutoHeightViewPager viewpager;

  private FragmentMineBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView banner,
      @NonNull FloatingActionButton fabAvatar, @NonNull FrameLayout flBannerProfile,
      @NonNull RadiusImageView ftRivAvatar, @NonNull ProfileLayout plProfilelayout,
      @NonNull ScaleScrollView scrollView, @NonNull View statusView, @NonNull TabLayout tab1,
      @NonNull TabLayout tab2, @NonNull TitleLayout titleLayout,
      @NonNull AutoHeightViewPager viewpager) {
    this.rootView = rootView;
    this.banner = banner;
    this.fabAvatar = fabAvatar;
    this.flBannerProfile = flBannerProfile;
    this.ftRivAvatar = ftRivAvatar;
    this.plProfilelayout = plProfilelayout;
    this.scrollView = scrollView;
    this.statusView = statusView;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.titleLayout = titleLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, with attach false, so the view is added at most
    // once below.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException here, before any
    // binding.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // id is updated before each lookup. For example, if tab2 is absent, the lookups from banner
    // through tab1 succeed, id is R.id.tab2 at the break, and the message names tab2.
    int id;
    missingId: {
      id = R.id.banner;
      // findViewById searches the root and its descendants. A match of the wrong class fails with
      // ClassCastException, not the missing-view error.
      AppCompatImageView banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.fab_avatar;
      FloatingActionButton fabAvatar = rootView.findViewById(id);
      if (fabAvatar == null) {
        break missingId;
      }

      id = R.id.fl_banner_profile;
      FrameLayout flBannerProfile = rootView.findViewById(id);
      if (flBannerProfile == null) {
        break missingId;
      }

      id = R.id.ft_riv_avatar;
      RadiusImageView ftRivAvatar = rootView.findViewById(id);
      if (ftRivAvatar == null) {
        break missingId;
      }

      id = R.id.pl_profilelayout;
      ProfileLayout plProfilelayout = rootView.findViewById(id);
      if (plProfilelayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScaleScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.statusView;
      View statusView = rootView.findViewById(id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.tab1;
      TabLayout tab1 = rootView.findViewById(id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.tab2;
      TabLayout tab2 = rootView.findViewById(id);
      if (tab2 == null) {
        break missingId;
      }

      id = R.id.title_layout;
      TitleLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      AutoHeightViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned non-null.
      return new FragmentMineBinding((FrameLayout) rootView, banner, fabAvatar, flBannerProfile,
          ftRivAvatar, plProfilelayout, scrollView, statusView, tab1, tab2, titleLayout, viewpager);
    }
    // getResourceName maps the id to its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

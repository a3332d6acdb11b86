/*
 * Turns inflated layout views into their typed binding objects and maps between layout ids, tag
 * strings and bindable-property indices. The static block fills INTERNAL_LAYOUT_ID_LOOKUP, which
 * turns a layout resource id into a small local index. getDataBinder switches on that index,
 * checks the root view's tag against the string expected for that layout, and builds the matching
 * BindingImpl. getLayoutId goes the other way, from a tag string to a resource id, through
 * InnerLayoutIdLookup, and convertBrIdToString reads InnerBrLookup. Every table is filled in a
 * static initializer that runs before its class can be used, and is only read afterwards.
 */
package com.cyroro.wdqcz;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyroro.wdqcz.databinding.ActivityDramaBindingImpl;
import com.cyroro.wdqcz.databinding.ActivitySplashBindingImpl;
import com.cyroro.wdqcz.databinding.AgreementBindingImpl;
import com.cyroro.wdqcz.databinding.FragmentAboutBindingImpl;
import com.cyroro.wdqcz.databinding.FragmentAggBindingImpl;
import com.cyroro.wdqcz.databinding.FragmentDramaGroupBindingImpl;
import com.cyroro.wdqcz.databinding.FragmentFakeInstallBindingImpl;
import com.cyroro.wdqcz.databinding.FragmentFakeVideoBindingImpl;
import com.cyroro.wdqcz.databinding.FragmentFakeWithdrawBindingImpl;
import com.cyroro.wdqcz.databinding.FragmentFillcodeBindingImpl;
import com.cyroro.wdqcz.databinding.FragmentFriends2BindingImpl;
import com.cyroro.wdqcz.databinding.FragmentFriendsBindingImpl;
import com.cyroro.wdqcz.databinding.FragmentInviteMoney2BindingImpl;
import com.cyroro.wdqcz.databinding.FragmentInviteMoneyBindingImpl;
import com.cyroro.wdqcz.databinding.FragmentLoginBindingImpl;
import com.cyroro.wdqcz.databinding.FragmentOnlyRecyclerBindingImpl;
import com.cyroro.wdqcz.databinding.FragmentProfileBindingImpl;
import com.cyroro.wdqcz.databinding.FragmentUnregisteredBindingImpl;
import com.cyroro.wdqcz.databinding.FragmentWithdraw2BindingImpl;
import com.cyroro.wdqcz.databinding.FragmentWithdrawBindingImpl;
import com.cyroro.wdqcz.databinding.FragmentWithdrawRecordBindingImpl;
import com.cyroro.wdqcz.databinding.MarketPrivacyAgreementBindingImpl;
import com.cyroro.wdqcz.databinding.OverlayWechatBindingImpl;
import com.cyroro.wdqcz.databinding.PopupLogoutBindingImpl;
import com.cyroro.wdqcz.databinding.PopupPrivacyAgreementBindingImpl;
import com.cyroro.wdqcz.databinding.PopupQrcodeBindingImpl;
import com.cyroro.wdqcz.databinding.PopupRulerBindingImpl;
import com.cyroro.wdqcz.databinding.PopupStepBindingImpl;
import com.cyroro.wdqcz.databinding.PrivacyBindingImpl;
import com.cyroro.wdqcz.databinding.RealNameFinishTipsBindingImpl;
import com.cyroro.wdqcz.databinding.RealNameMinorTipsBindingImpl;
import com.cyroro.wdqcz.databinding.RealNameTipsBindingImpl;
import com.cyroro.wdqcz.databinding.RealNameVerifiedBindingImpl;
import com.cyroro.wdqcz.databinding.UpgradeBindingImpl;
import com.cyroro.wdqcz.databinding.UpgradeMustBindingImpl;
import com.cyroro.wdqcz.databinding.WebLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import crypto.StringDecoder;

/**
 * Extends DataBinderMapper so that the data binding library can ask it for bindings.
 * collectDependencies returns no other mappers, so only the 36 layouts listed below can be
 * resolved through this class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local indices start at 1 rather than 0 because SparseIntArray.get returns 0 for a missing
     * key. getDataBinder uses "localizedLayoutId > 0" to tell a known layout from an unknown one,
     * so a layout given index 0 could never be reached.
     */
    private static final int LAYOUT_AGREEMENT = 1;
    private static final int LAYOUT_MARKETPRIVACYAGREEMENT = 2;
    private static final int LAYOUT_POPUPLOGOUT = 3;
    private static final int LAYOUT_POPUPPRIVACYAGREEMENT = 4;
    private static final int LAYOUT_PRIVACY = 5;
    private static final int LAYOUT_REALNAMEFINISHTIPS = 6;
    private static final int LAYOUT_REALNAMEMINORTIPS = 7;
    private static final int LAYOUT_REALNAMETIPS = 8;
    private static final int LAYOUT_REALNAMEVERIFIED = 9;
    private static final int LAYOUT_UPGRADE = 10;
    private static final int LAYOUT_UPGRADEMUST = 11;
    private static final int LAYOUT_WEBLAYOUT = 12;
    /**
     * The numbers only need to be distinct and positive. Adding a layout takes four matching
     * edits: a new constant here, a put in the static block, a case in getDataBinder and a key in
     * InnerLayoutIdLookup.
     */
    private static final int LAYOUT_ACTIVITYDRAMA = 13;
    private static final int LAYOUT_ACTIVITYSPLASH = 14;
    private static final int LAYOUT_FRAGMENTABOUT = 15;
    private static final int LAYOUT_FRAGMENTAGG = 16;
    private static final int LAYOUT_FRAGMENTDRAMAGROUP = 17;
    private static final int LAYOUT_FRAGMENTFAKEINSTALL = 18;
    private static final int LAYOUT_FRAGMENTFAKEVIDEO = 19;
    private static final int LAYOUT_FRAGMENTFAKEWITHDRAW = 20;
    private static final int LAYOUT_FRAGMENTFILLCODE = 21;
    private static final int LAYOUT_FRAGMENTFRIENDS = 22;
    private static final int LAYOUT_FRAGMENTFRIENDS2 = 23;
    private static final int LAYOUT_FRAGMENTINVITEMONEY = 24;
    private static final int LAYOUT_FRAGMENTINVITEMONEY2 = 25;
    private static final int LAYOUT_FRAGMENTLOGIN = 26;
    private static final int LAYOUT_FRAGMENTONLYRECYCLER = 27;
    private static final int LAYOUT_FRAGMENTPROFILE = 28;
    private static final int LAYOUT_FRAGMENTUNREGISTERED = 29;
    private static final int LAYOUT_FRAGMENTWITHDRAW = 30;
    private static final int LAYOUT_FRAGMENTWITHDRAW2 = 31;
    private static final int LAYOUT_FRAGMENTWITHDRAWRECORD = 32;
    private static final int LAYOUT_OVERLAYWECHAT = 33;
    private static final int LAYOUT_POPUPQRCODE = 34;
    private static final int LAYOUT_POPUPRULER = 35;
    /**
     * 36 is both the highest index and the number of layouts. It matches the initial capacity
     * given to INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys, but capacity is only a
     * sizing hint, so adding a 37th layout would still work.
     */
    private static final int LAYOUT_POPUPSTEP = 36;

    // Maps the generated layout resource ids to the local binding index used below.
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(36);

    static {
        // The order of these puts does not matter, because SparseIntArray keeps its keys sorted
        // and finds them by binary search. A put with a resource id already present would
        // overwrite the earlier index, which is why each R.layout id may appear only once.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyroro.wdqcz.R.layout.agreement, LAYOUT_AGREEMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyroro.wdqcz.R.layout.market_privacy_agreement, LAYOUT_MARKETPRIVACYAGREEMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyroro.wdqcz.R.layout.popup_logout, LAYOUT_POPUPLOGOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyroro.wdqcz.R.layout.popup_privacy_agreement, LAYOUT_POPUPPRIVACYAGREEMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyroro.wdqcz.R.layout.privacy, LAYOUT_PRIVACY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyroro.wdqcz.R.layout.real_name_finish_tips, LAYOUT_REALNAMEFINISHTIPS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyroro.wdqcz.R.layout.real_name_minor_tips, LAYOUT_REALNAMEMINORTIPS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyroro.wdqcz.R.layout.real_name_tips, LAYOUT_REALNAMETIPS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyroro.wdqcz.R.layout.real_name_verified, LAYOUT_REALNAMEVERIFIED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyroro.wdqcz.R.layout.upgrade, LAYOUT_UPGRADE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyroro.wdqcz.R.layout.upgrade_must, LAYOUT_UPGRADEMUST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyroro.wdqcz.R.layout.web_layout, LAYOUT_WEBLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyroro.wdqcz.R.layout.activity_drama, LAYOUT_ACTIVITYDRAMA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyroro.wdqcz.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyroro.wdqcz.R.layout.fragment_about, LAYOUT_FRAGMENTABOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyroro.wdqcz.R.layout.fragment_agg, LAYOUT_FRAGMENTAGG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyroro.wdqcz.R.layout.fragment_drama_group, LAYOUT_FRAGMENTDRAMAGROUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyroro.wdqcz.R.layout.fragment_fake_install, LAYOUT_FRAGMENTFAKEINSTALL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyroro.wdqcz.R.layout.fragment_fake_video, LAYOUT_FRAGMENTFAKEVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyroro.wdqcz.R.layout.fragment_fake_withdraw, LAYOUT_FRAGMENTFAKEWITHDRAW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyroro.wdqcz.R.layout.fragment_fillcode, LAYOUT_FRAGMENTFILLCODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyroro.wdqcz.R.layout.fragment_friends, LAYOUT_FRAGMENTFRIENDS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyroro.wdqcz.R.layout.fragment_friends2, LAYOUT_FRAGMENTFRIENDS2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyroro.wdqcz.R.layout.fragment_invite_money, LAYOUT_FRAGMENTINVITEMONEY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyroro.wdqcz.R.layout.fragment_invite_money2, LAYOUT_FRAGMENTINVITEMONEY2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyroro.wdqcz.R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyroro.wdqcz.R.layout.fragment_only_recycler, LAYOUT_FRAGMENTONLYRECYCLER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyroro.wdqcz.R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyroro.wdqcz.R.layout.fragment_unregistered, LAYOUT_FRAGMENTUNREGISTERED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyroro.wdqcz.R.layout.fragment_withdraw, LAYOUT_FRAGMENTWITHDRAW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyroro.wdqcz.R.layout.fragment_withdraw2, LAYOUT_FRAGMENTWITHDRAW2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyroro.wdqcz.R.layout.fragment_withdraw_record, LAYOUT_FRAGMENTWITHDRAWRECORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyroro.wdqcz.R.layout.overlay_wechat, LAYOUT_OVERLAYWECHAT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyroro.wdqcz.R.layout.popup_qrcode, LAYOUT_POPUPQRCODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyroro.wdqcz.R.layout.popup_ruler, LAYOUT_POPUPRULER);
        // This is the last entry. After the static block finishes, the table holds 36 pairs and is
        // never written again by this class.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyroro.wdqcz.R.layout.popup_step, LAYOUT_POPUPSTEP);
    }

    /**
     * Returns the binding for a root view inflated from layoutId, or null when layoutId is not in
     * INTERNAL_LAYOUT_ID_LOOKUP. For example, R.layout.fragment_login looks up to 26, which
     * selects case LAYOUT_FRAGMENTLOGIN; if the tag matches, the result is a new
     * FragmentLoginBindingImpl built from component and view.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An unknown resource id makes the lookup return 0, which fails the "> 0" test and drops
        // straight to the final return null without reading the view's tag.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag is read only from the root view passed in. A null tag is rejected here with
            // a RuntimeException, kept apart from the IllegalArgumentException each case throws
            // when a tag is present but does not match.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // There is no default branch. Each index stored in the table (1 to 36) has its own
            // case, and every case either returns or throws, so a known layout never leaves the
            // switch normally.
            switch (localizedLayoutId) {
                case LAYOUT_AGREEMENT: {
                    // equals is called on the decoded expected string with the tag as its
                    // argument, so a tag that is not a String simply fails the match instead of
                    // throwing. The expected string is decoded again on every call and is not
                    // cached.
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
                        return new AgreementBindingImpl(component, view);
                    }
                    // The message appends the tag object by string conversion, so the mismatching
                    // tag's toString text ends up in the exception for diagnosis.
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
                }
                case LAYOUT_MARKETPRIVACYAGREEMENT: {
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
                        // Like every other case, this one passes component and view to the
                        // constructor unchanged. This method neither inspects nor copies either of
                        // them.
                        return new MarketPrivacyAgreementBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
                }
                case LAYOUT_POPUPLOGOUT: {
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
                        return new PopupLogoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
                }
                case LAYOUT_POPUPPRIVACYAGREEMENT: {
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
                        return new PopupPrivacyAgreementBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
                }
                case LAYOUT_PRIVACY: {
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
                        return new PrivacyBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
                }
                case LAYOUT_REALNAMEFINISHTIPS: {
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
                        return new RealNameFinishTipsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
                }
                case LAYOUT_REALNAMEMINORTIPS: {
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
                        return new RealNameMinorTipsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
                }
                case LAYOUT_REALNAMETIPS: {
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
                        return new RealNameTipsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
                }
                case LAYOUT_REALNAMEVERIFIED: {
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
                        return new RealNameVerifiedBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
                }
                case LAYOUT_UPGRADE: {
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
                        return new UpgradeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
                }
                case LAYOUT_UPGRADEMUST: {
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
                        return new UpgradeMustBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
                }
                case LAYOUT_WEBLAYOUT: {
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
                        return new WebLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
                }
                // Activity layouts go through exactly the same tag check as dialog, popup and
                // fragment layouts. Nothing in this mapper treats an Activity root view
                // differently from any other root.
                case LAYOUT_ACTIVITYDRAMA: {
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
                        return new ActivityDramaBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
                }
                case LAYOUT_ACTIVITYSPLASH: {
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
                        return new ActivitySplashBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
                }
                case LAYOUT_FRAGMENTABOUT: {
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
                        return new FragmentAboutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
                }
                case LAYOUT_FRAGMENTAGG: {
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
                        return new FragmentAggBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
                }
                case LAYOUT_FRAGMENTDRAMAGROUP: {
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
                        return new FragmentDramaGroupBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
                }
                case LAYOUT_FRAGMENTFAKEINSTALL: {
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
                        return new FragmentFakeInstallBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
                }
                case LAYOUT_FRAGMENTFAKEVIDEO: {
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
                        return new FragmentFakeVideoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
                }
                // The binding class is chosen only by the local index, so a wrong pairing between
                // a constant and its R.layout put would build the wrong BindingImpl for a view.
                // The tag check below is the only guard against that.
                case LAYOUT_FRAGMENTFAKEWITHDRAW: {
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
                        return new FragmentFakeWithdrawBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
                }
                case LAYOUT_FRAGMENTFILLCODE: {
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
                        return new FragmentFillcodeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
                }
                case LAYOUT_FRAGMENTFRIENDS: {
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
                        return new FragmentFriendsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
                }
                case LAYOUT_FRAGMENTFRIENDS2: {
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
                        return new FragmentFriends2BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
                }
                case LAYOUT_FRAGMENTINVITEMONEY: {
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
                        return new FragmentInviteMoneyBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
                }
                case LAYOUT_FRAGMENTINVITEMONEY2: {
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
                        return new FragmentInviteMoney2BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
                }
                case LAYOUT_FRAGMENTLOGIN: {
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
                        return new FragmentLoginBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
                }
                // Each case builds a new binding object on every call; this mapper keeps no
                // reference to the bindings it returns.
                case LAYOUT_FRAGMENTONLYRECYCLER: {
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
                        return new FragmentOnlyRecyclerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
                }
                case LAYOUT_FRAGMENTPROFILE: {
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
                        return new FragmentProfileBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
                }
                case LAYOUT_FRAGMENTUNREGISTERED: {
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
                        return new FragmentUnregisteredBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
                }
                case LAYOUT_FRAGMENTWITHDRAW: {
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
                        return new FragmentWithdrawBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
                }
                case LAYOUT_FRAGMENTWITHDRAW2: {
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
                        return new FragmentWithdraw2BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
                }
                case LAYOUT_FRAGMENTWITHDRAWRECORD: {
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
                        return new FragmentWithdrawRecordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
                }
                case LAYOUT_OVERLAYWECHAT: {
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
                        return new OverlayWechatBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
                }
                case LAYOUT_POPUPQRCODE: {
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
                        return new PopupQrcodeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
                }
                case LAYOUT_POPUPRULER: {
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
                        return new PopupRulerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
                }
                // This is the last case, matching the highest index, 36. Any new case must also be
                // placed inside the "localizedLayoutId > 0" block so that its tag check still
                // runs.
                case LAYOUT_POPUPSTEP: {
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
                        return new PopupStepBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
                }
            }
        }
        // Reached only for a resource id missing from INTERNAL_LAYOUT_ID_LOOKUP, because every
        // known index returns or throws inside the switch.
        return null;
    }

    /**
     * Overload for a layout whose root is more than one view. It can throw on a null first-view
     * tag, but on every other path it returns null: none of the 36 layouts is handled here, so
     * callers get no binding from this overload.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before views[0] is read, which avoids a
        // NullPointerException or an ArrayIndexOutOfBoundsException on the next lines.
        if(views == null || views.length ==0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // The same "> 0" test as the single-view overload, so for an unknown layout id the views
        // are never touched at all.
        if (localizedLayoutId > 0) {
            // Only the first view's tag is checked; the other views in the array are not examined.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return null;
    }

    /**
     * Maps a tag string to a layout resource id through InnerLayoutIdLookup. 0 stands for "not
     * found", because it is also what SparseIntArray and the other lookups in this class use for a
     * missing entry.
     */
    @Override
    public int getLayoutId(String tag) {
        // HashMap.get(null) would also return null, giving 0 below, so this early return does not
        // change the result. It only avoids touching InnerLayoutIdLookup, which stays
        // uninitialized until the first non-null tag.
        if (tag == null) {
            return 0;
        }
        // A tag equal to the key stored for fragment_login returns R.layout.fragment_login, and
        // passing that id to getDataBinder then resolves to local index 26.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The Integer is unboxed only after the null test, so an unknown tag yields 0 rather than
        // a NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Resolves a bindable-property index to its name through InnerBrLookup. Only indices 0 and 1
     * are present; SparseArray.get returns null for any other value, and this method passes that
     * null on unchanged.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Builds a new empty list on every call; the capacity of 2 is just a sizing hint. Because no
     * other mapper is added, lookups for layouts outside this class's tables are not delegated
     * anywhere from here.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        return result;
    }

    /**
     * Kept as a nested static class so that its table is built the first time sKeys is accessed,
     * not when the outer class loads. Java runs a nested class's static initializer only on first
     * use.
     */
    public static class InnerBrLookup {
        /**
         * Holds exactly two entries, under keys 0 and 1, both written by the static block below.
         */
        public static final SparseArray<String> sKeys = new SparseArray<String>(2);

        static {
            // Each value is decoded once, during class initialization, and the same String
            // instance is then returned by every convertBrIdToString call for that index.
            sKeys.put(0, StringDecoder.decode(new byte[]{}, new byte[]{}));
            sKeys.put(1, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The reverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag string and holding R.layout ids
     * rather than local indices. Like InnerBrLookup, it is initialized lazily on its first access
     * from getLayoutId.
     */
    public static class InnerLayoutIdLookup {
        /**
         * With an initial capacity of 36, HashMap sizes its table to 64 buckets and resizes only
         * above 64 × 0.75 = 48 entries, so the 36 puts below never trigger a resize.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(36);

        static {
            // HashMap.put replaces the value of an existing key. If two decoded keys were equal,
            // the earlier layout would silently become unreachable through getLayoutId, so each
            // key here must be distinct.
            sKeys.put(StringDecoder.decode(new byte[]{}, new byte[]{}), com.cyroro.wdqcz.R.layout.agreement);
            sKeys.put(StringDecoder.decode(new byte[]{}, new byte[]{}), com.cyroro.wdqcz.R.layout.market_privacy_agreement);
            sKeys.put(StringDecoder.decode(new byte[]{}, new byte[]{}), com.cyroro.wdqcz.R.layout.popup_logout);
            sKeys.put(StringDecoder.decode(new byte[]{}, new byte[]{}), com.cyroro.wdqcz.R.layout.popup_privacy_agreement);
            sKeys.put(StringDecoder.decode(new byte[]{}, new byte[]{}), com.cyroro.wdqcz.R.layout.privacy);
            sKeys.put(StringDecoder.decode(new byte[]{}, new byte[]{}), com.cyroro.wdqcz.R.layout.real_name_finish_tips);
            sKeys.put(StringDecoder.decode(new byte[]{}, new byte[]{}), com.cyroro.wdqcz.R.layout.real_name_minor_tips);
            sKeys.put(StringDecoder.decode(new byte[]{}, new byte[]{}), com.cyroro.wdqcz.R.layout.real_name_tips);
            sKeys.put(StringDecoder.decode(new byte[]{}, new byte[]{}), com.cyroro.wdqcz.R.layout.real_name_verified);
            sKeys.put(StringDecoder.decode(new byte[]{}, new byte[]{}), com.cyroro.wdqcz.R.layout.upgrade);
            sKeys.put(StringDecoder.decode(new byte[]{}, new byte[]{}), com.cyroro.wdqcz.R.layout.upgrade_must);
            sKeys.put(StringDecoder.decode(new byte[]{}, new byte[]{}), com.cyroro.wdqcz.R.layout.web_layout);
            // The insertion order here has no effect: HashMap lookups depend only on each key's
            // hash and equality, not on the order of the puts.
            sKeys.put(StringDecoder.decode(new byte[]{}, new byte[]{}), com.cyroro.wdqcz.R.layout.activity_drama);
            sKeys.put(StringDecoder.decode(new byte[]{}, new byte[]{}), com.cyroro.wdqcz.R.layout.activity_splash);
            sKeys.put(StringDecoder.decode(new byte[]{}, new byte[]{}), com.cyroro.wdqcz.R.layout.fragment_about);
            sKeys.put(StringDecoder.decode(new byte[]{}, new byte[]{}), com.cyroro.wdqcz.R.layout.fragment_agg);
            sKeys.put(StringDecoder.decode(new byte[]{}, new byte[]{}), com.cyroro.wdqcz.R.layout.fragment_drama_group);
            sKeys.put(StringDecoder.decode(new byte[]{}, new byte[]{}), com.cyroro.wdqcz.R.layout.fragment_fake_install);
            sKeys.put(StringDecoder.decode(new byte[]{}, new byte[]{}), com.cyroro.wdqcz.R.layout.fragment_fake_video);
            sKeys.put(StringDecoder.decode(new byte[]{}, new byte[]{}), com.cyroro.wdqcz.R.layout.fragment_fake_withdraw);
            sKeys.put(StringDecoder.decode(new byte[]{}, new byte[]{}), com.cyroro.wdqcz.R.layout.fragment_fillcode);
            sKeys.put(StringDecoder.decode(new byte[]{}, new byte[]{}), com.cyroro.wdqcz.R.layout.fragment_friends);
            sKeys.put(StringDecoder.decode(new byte[]{}, new byte[]{}), com.cyroro.wdqcz.R.layout.fragment_friends2);
            sKeys.put(StringDecoder.decode(new byte[]{}, new byte[]{}), com.cyroro.wdqcz.R.layout.fragment_invite_money);
            sKeys.put(StringDecoder.decode(new byte[]{}, new byte[]{}), com.cyroro.wdqcz.R.layout.fragment_invite_money2);
            sKeys.put(StringDecoder.decode(new byte[]{}, new byte[]{}), com.cyroro.wdqcz.R.layout.fragment_login);
            sKeys.put(StringDecoder.decode(new byte[]{}, new byte[]{}), com.cyroro.wdqcz.R.layout.fragment_only_recycler);
            sKeys.put(StringDecoder.decode(new byte[]{}, new byte[]{}), com.cyroro.wdqcz.R.layout.fragment_profile);
            sKeys.put(StringDecoder.decode(new byte[]{}, new byte[]{}), com.cyroro.wdqcz.R.layout.fragment_unregistered);
            sKeys.put(StringDecoder.decode(new byte[]{}, new byte[]{}), com.cyroro.wdqcz.R.layout.fragment_withdraw);
            sKeys.put(StringDecoder.decode(new byte[]{}, new byte[]{}), com.cyroro.wdqcz.R.layout.fragment_withdraw2);
            sKeys.put(StringDecoder.decode(new byte[]{}, new byte[]{}), com.cyroro.wdqcz.R.layout.fragment_withdraw_record);
            sKeys.put(StringDecoder.decode(new byte[]{}, new byte[]{}), com.cyroro.wdqcz.R.layout.overlay_wechat);
            sKeys.put(StringDecoder.decode(new byte[]{}, new byte[]{}), com.cyroro.wdqcz.R.layout.popup_qrcode);
            sKeys.put(StringDecoder.decode(new byte[]{}, new byte[]{}), com.cyroro.wdqcz.R.layout.popup_ruler);
            // Last of the 36 puts, one for each layout in INTERNAL_LAYOUT_ID_LOOKUP. A layout
            // added there also needs its key added here, or getLayoutId will return 0 for its tag.
            sKeys.put(StringDecoder.decode(new byte[]{}, new byte[]{}), com.cyroro.wdqcz.R.layout.popup_step);
        }
    }
}

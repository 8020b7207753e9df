/*
 * Binds a MemberInfo to eight role icons and places a role frame relative to a global top offset.
 * setUser stores the member and marks bit 0x1, and invalidateAll, which the constructor calls,
 * marks bit 0x2. In executeBindings either bit recomputes the icon visibilities from user.hasRole
 * checks, each icon shown or gone by one role. Only bit 0x2 sets the frame's top margin from
 * Globals.topOffset. The other public views, such as the login, name, order and message views, are
 * left for callers and are not bound here.
 */
package com.zalsatro.b2b.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zalsatro.b2b.Globals;
import com.zalsatro.b2b.R;
import com.zalsatro.b2b.bean.MemberInfo;
import com.zalsatro.b2b.util.DensityUtil;
import com.zalsatro.b2b.util.ViewUtils;
import com.zalsatro.b2b.view.DrawableCenterTextView;
import com.zalsatro.b2b.view.MsgTextView;

public class UserFragmentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final FrameLayout accountCenter;
    public final FrameLayout expressAddress;
    public final FrameLayout flShare;
    public final DrawableCenterTextView goodsCollect;
    public final ImageView ivAvatar;
    public final ImageView ivBg;
    public final ImageView ivRoleFrame;
    public final LinearLayout llRoles;
    public final TextView tvAllOrder;
    public final TextView tvLogin;
    public final TextView tvLogout;
    public final TextView tvName;
    public final MsgTextView msgNodelive;
    public final MsgTextView msgNopay;
    public final MsgTextView msgNoreceive;
    public final MsgTextView msgRefund;
    /**
     * Of the eleven tagged views only ivRoleFrame is public; the scroll root, content layout and
     * eight icons stay private and change only through executeBindings.
     */
    private final ScrollView scrollView;
    private final LinearLayout llContent;
    private final ImageView roleIcon1;
    private final ImageView roleIcon2;
    private final ImageView roleIcon3;
    private final ImageView roleIcon4;
    private final ImageView roleIcon5;
    private final ImageView roleIcon6;
    private final ImageView roleIcon7;
    private final ImageView roleIcon8;
    public final DrawableCenterTextView storeCollect;
    private MemberInfo user;
    private long dirtyFlags = -1;

    static {
        // Id-mapped views start at slot 11; slots 0 to 10 are the tagged views: scroll root,
        // content, role frame and the eight icons.
        sViewsWithIds.put(R.id.iv_avatar, 11);
        sViewsWithIds.put(R.id.iv_bg, 12);
        sViewsWithIds.put(R.id.tv_login, 13);
        sViewsWithIds.put(R.id.tv_name, 14);
        sViewsWithIds.put(R.id.ll_roles, 15);
        sViewsWithIds.put(R.id.goods_collect, 16);
        sViewsWithIds.put(R.id.store_collect, 17);
        sViewsWithIds.put(R.id.tv_all_order, 18);
        sViewsWithIds.put(R.id.tv_nopay, 19);
        sViewsWithIds.put(R.id.tv_nodelive, 20);
        sViewsWithIds.put(R.id.tv_noreceive, 21);
        sViewsWithIds.put(R.id.tv_refund, 22);
        sViewsWithIds.put(R.id.account_center, 23);
        sViewsWithIds.put(R.id.express_address, 24);
        sViewsWithIds.put(R.id.fl_share, 25);
        sViewsWithIds.put(R.id.tv_logout, 26);
    }

    public UserFragmentBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // 27 slots: the eleven tagged views plus the sixteen ids above. The casts below must match
        // the layout's view types.
        final Object[] bindings = mapBindings(bindingComponent, view, 27, sIncludes, sViewsWithIds);
        this.accountCenter = (FrameLayout) bindings[23];
        this.expressAddress = (FrameLayout) bindings[24];
        // flShare, expressAddress and accountCenter are slots 25, 24 and 23 from their ids; like
        // the other public views they are only located, not bound.
        this.flShare = (FrameLayout) bindings[25];
        this.goodsCollect = (DrawableCenterTextView) bindings[16];
        this.ivAvatar = (ImageView) bindings[11];
        this.ivBg = (ImageView) bindings[12];
        this.ivRoleFrame = (ImageView) bindings[2];
        this.ivRoleFrame.setTag(null);
        this.llRoles = (LinearLayout) bindings[15];
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.llContent = (LinearLayout) bindings[1];
        this.llContent.setTag(null);
        // The icon numbers don't follow slot order: roleIcon1 is slot 10, while roleIcon2 to
        // roleIcon8 are slots 3 to 9.
        this.roleIcon1 = (ImageView) bindings[10];
        this.roleIcon1.setTag(null);
        this.roleIcon2 = (ImageView) bindings[3];
        this.roleIcon2.setTag(null);
        this.roleIcon3 = (ImageView) bindings[4];
        this.roleIcon3.setTag(null);
        this.roleIcon4 = (ImageView) bindings[5];
        this.roleIcon4.setTag(null);
        this.roleIcon5 = (ImageView) bindings[6];
        this.roleIcon5.setTag(null);
        this.roleIcon6 = (ImageView) bindings[7];
        this.roleIcon6.setTag(null);
        this.roleIcon7 = (ImageView) bindings[8];
        this.roleIcon7.setTag(null);
        this.roleIcon8 = (ImageView) bindings[9];
        this.roleIcon8.setTag(null);
        this.storeCollect = (DrawableCenterTextView) bindings[17];
        this.tvAllOrder = (TextView) bindings[18];
        this.tvLogin = (TextView) bindings[13];
        this.tvLogout = (TextView) bindings[26];
        this.tvName = (TextView) bindings[14];
        // The message views come from the tv_ ids, for example msgNopay from tv_nopay in slot 19.
        this.msgNodelive = (MsgTextView) bindings[20];
        this.msgNopay = (MsgTextView) bindings[19];
        this.msgNoreceive = (MsgTextView) bindings[21];
        this.msgRefund = (MsgTextView) bindings[22];
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 0x2, the only bit that also reapplies the frame margin; a
            // pending 0x1 needs no separate bit because 0x2 recomputes the icons too.
            dirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 4 is the property id setUser() reports for user.
        if (variableId == 4) {
            // A value that isn't a MemberInfo throws ClassCastException here.
            setUser((MemberInfo) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first pass runs, and after any setUser or invalidateAll
        // not yet bound.
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Stores the user and sets bit 0x1 so the next executeBindings() recomputes the role icons. A null user is
     * accepted and hides all eight icons.
     */
    public void setUser(MemberInfo User) {
        this.user = User;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock lets a setUser during this pass mark a fresh
        // bit for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read into a local so all eight hasRole calls in this pass query one member.
        MemberInfo user = this.user;
        int roleIcon3Visibility;
        int roleIcon1Visibility;
        int roleIcon7Visibility;
        int roleIcon4Visibility;
        int roleIcon2Visibility;
        int roleIcon6Visibility;
        int roleIcon8Visibility;
        int roleIcon5Visibility;

        // bit 0x1: user changed, bit 0x2: full rebind
        if ((dirtyFlags & 0x3) != 0) {
            // Declared without values; both branches below assign all eight before any is read.
            boolean userHasRoleInnovation;
            boolean userHasRoleEntity;
            boolean userHasRole50;
            boolean userHasRoleManufacture;
            boolean userHasRoleTrade;
            boolean userHasRoleMember;
            boolean userHasRoleService;
            boolean userHasRoleFinance;
            // Each flag comes from one hasRole call with a fixed role string; the string is passed
            // as is, so how it matches is up to MemberInfo.
            if (user != null) {
                // read user.hasRole("会员")
                userHasRoleMember = user.hasRole("会员");
                // read user.hasRole("服")
                userHasRoleService = user.hasRole("服");
                // read user.hasRole("造")
                userHasRoleManufacture = user.hasRole("造");
                // read user.hasRole("贸")
                userHasRoleTrade = user.hasRole("贸");
                // read user.hasRole("实")
                userHasRoleEntity = user.hasRole("实");
                // read user.hasRole("50")
                userHasRole50 = user.hasRole("50");
                // read user.hasRole("融")
                userHasRoleFinance = user.hasRole("融");
                // read user.hasRole("创")
                userHasRoleInnovation = user.hasRole("创");
            } else {
                // A null user yields all eight flags false, the same as a member with none of the
                // roles.
                userHasRoleInnovation = false;
                userHasRoleFinance = false;
                userHasRole50 = false;
                userHasRoleEntity = false;
                userHasRoleTrade = false;
                userHasRoleManufacture = false;
                userHasRoleService = false;
                userHasRoleMember = false;
            }
            if ((dirtyFlags & 0x3) != 0) {
                if (userHasRoleMember) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x3) != 0) {
                if (userHasRoleService) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3) != 0) {
                if (userHasRoleManufacture) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x3) != 0) {
                if (userHasRoleTrade) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x3) != 0) {
                if (userHasRoleEntity) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0x3) != 0) {
                if (userHasRole50) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x3) != 0) {
                if (userHasRoleFinance) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3) != 0) {
                if (userHasRoleInnovation) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            // Each icon follows one flag, and the numbering differs from the read order: roleIcon3
            // follows the first role read, roleIcon6 the second and roleIcon1 the third. Example:
            // a member for whom only the first hasRole call returns true gets roleIcon3 VISIBLE
            // and the other seven GONE.
            roleIcon3Visibility = userHasRoleMember ? View.VISIBLE : View.GONE;
            roleIcon1Visibility = userHasRoleManufacture ? View.VISIBLE : View.GONE;
            roleIcon7Visibility = userHasRoleTrade ? View.VISIBLE : View.GONE;
            roleIcon4Visibility = userHasRoleEntity ? View.VISIBLE : View.GONE;
            roleIcon2Visibility = userHasRole50 ? View.VISIBLE : View.GONE;
            roleIcon6Visibility = userHasRoleService ? View.VISIBLE : View.GONE;
            roleIcon8Visibility = userHasRoleFinance ? View.VISIBLE : View.GONE;
            roleIcon5Visibility = userHasRoleInnovation ? View.VISIBLE : View.GONE;
        } else {
            // Reached only when neither low bit is set; these values are then never applied,
            // because the setVisibility block below needs the same bits.
            roleIcon6Visibility = 0;
            roleIcon8Visibility = 0;
            roleIcon5Visibility = 0;
            roleIcon7Visibility = 0;
            roleIcon3Visibility = 0;
            roleIcon2Visibility = 0;
            roleIcon1Visibility = 0;
            roleIcon4Visibility = 0;
        }
        // Only a full rebind sets the margin; setUser alone leaves it. Example: if
        // Globals.topOffset is 60 and DensityUtil.dp2px(7.0F) returns 21, the frame's top margin
        // becomes 81.
        int ivRoleFrameMarginTop = (dirtyFlags & 0x2) != 0 ? Globals.topOffset + DensityUtil.dp2px(7.0F) : 0;
        if ((dirtyFlags & 0x2) != 0) {
            ViewUtils.setTopMargin(this.ivRoleFrame, ivRoleFrameMarginTop);
        }
        // GONE rather than INVISIBLE, so an icon for a missing role takes no room in its row.
        if ((dirtyFlags & 0x3) != 0) {
            this.roleIcon1.setVisibility(roleIcon1Visibility);
            this.roleIcon2.setVisibility(roleIcon2Visibility);
            this.roleIcon3.setVisibility(roleIcon3Visibility);
            this.roleIcon4.setVisibility(roleIcon4Visibility);
            this.roleIcon5.setVisibility(roleIcon5Visibility);
            this.roleIcon6.setVisibility(roleIcon6Visibility);
            this.roleIcon7.setVisibility(roleIcon7Visibility);
            this.roleIcon8.setVisibility(roleIcon8Visibility);
        }
    }

    public static UserFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // The view's tag must equal this layout's string; a null or other tag throws with the tag
        // in the message.
        if (!"layout/fragment_user_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UserFragmentBinding(bindingComponent, view);
    }
}

/*
 * Holds the exit retention dialog's views, each found by id once in the constructor from the
 * inflated view. inflate hands parent and attachToParent straight to LayoutInflater.
 */
package com.base.subscribe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.base.subscribe.R;

/** The exit retention dialog's views (fragment_vip_exit_detainment_dialog), named as VipExitDetainmentDialog and its click classes read them. */
public final class FragmentVipExitDetainmentDialogBinding implements ViewBinding {
    @NonNull private final View rootView;
    @NonNull public final ImageView ivClose;
    @NonNull public final TextView productTitle;
    @NonNull public final TextView price;
    @NonNull public final TextView originalPrice;
    @NonNull public final View productArea;
    @NonNull public final TextView actionButton;
    @NonNull public final TextView adButton;
    @NonNull public final CheckBox cbAgreement;
    @NonNull public final TextView tvProtocol;

    /**
     * Private, so lookups always run on a view that inflate has just made.
     */
    private FragmentVipExitDetainmentDialogBinding(@NonNull View rootView) {
        this.rootView = rootView;
        this.ivClose = rootView.findViewById(R.id.iv_close);
        this.productTitle = rootView.findViewById(R.id.product_title);
        this.price = rootView.findViewById(R.id.price);
        this.originalPrice = rootView.findViewById(R.id.original_price);
        this.productArea = rootView.findViewById(R.id.product_area);
        // Some field names differ from their ids: actionButton is exit_dialog_bt_sub, adButton is
        // ad_exit_dialog_bt_sub and cbAgreement is cb_protocol.
        this.actionButton = rootView.findViewById(R.id.exit_dialog_bt_sub);
        this.adButton = rootView.findViewById(R.id.ad_exit_dialog_bt_sub);
        this.cbAgreement = rootView.findViewById(R.id.cb_protocol);
        this.tvProtocol = rootView.findViewById(R.id.tv_protocol);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVipExitDetainmentDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, LayoutInflater returns the parent itself, so rootView is the
        // parent and every lookup searches the parent's whole tree.
        return new FragmentVipExitDetainmentDialogBinding(
                inflater.inflate(R.layout.fragment_vip_exit_detainment_dialog, parent, attachToParent));
    }
}

/*
 * Click listener whose kind picks both the action and the cast of target: 0 forwards to a
 * PlVerifyInputFrag, 1 confirms and closes an AdvancedSettings, and any other value finishes a
 * RenewalManagerActivity. A mismatched target throws ClassCastException on click.
 */
package app.login.ui;

import android.view.View;

import com.base.subscribe.module.renewal.RenewalManagerActivity;
import com.callaren.phonelogin.page.fragment.PlVerifyInputFrag;

import app.dialog.AdvancedSettings;

public final class VerifyClickListener implements View.OnClickListener {


    public final int kind;
    public final Object target;

    public VerifyClickListener(int kind,Object target){
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind){

            case 0:{
                ((PlVerifyInputFrag) target).onGetVerifyClick(view);
            }break;

            case 1: {
                AdvancedSettings advancedSettings = (AdvancedSettings) target;

                // Snapshots the three current selections, so onConfirm receives them before
                // dismiss is called.
                AdvancedSettings.AdvancedSettingsValues values = new AdvancedSettings.AdvancedSettingsValues(
                        advancedSettings.getSelectedAudience().getValue(),
                        advancedSettings.getSelectedGenre().getValue(),
                        advancedSettings.getSelectedPerson().getValue()
                );
                advancedSettings.getOnConfirm().invoke(values);
                advancedSettings.dismiss();
            }break;
            // No exception for unknown kinds here: every kind except 0 and 1 lands in this branch.
            default:{
                ((RenewalManagerActivity) target).finish();
            }break;

        }

    }
}

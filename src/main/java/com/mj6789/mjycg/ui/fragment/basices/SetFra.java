/*
 * Shows the settings screen, where the logout row wipes the stored login and sends the member back
 * to a fresh MainActivity. The stored values are cleared before the EVT_LOGOUT event and the
 * restart. SharedPreferences edits show in memory at once, so whatever reacts to the event or to
 * the new MainActivity already reads the SharePrefUtil values as signed out.
 */
package com.mj6789.mjycg.ui.fragment.basices;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mj6789.mjycg.R;
import com.mj6789.mjycg.biz.EventCenter;
import com.mj6789.mjycg.cuihttp.SPTool;
import com.mj6789.mjycg.ui.activity.MainActivity;
import com.mj6789.mjycg.ui.fragment.TitleFragment;
import com.mj6789.mjycg.utils.SharePrefUtil;

/**
 * The member's settings: logging out, as the login-expired dialog's "确定" does.
 */
public class SetFra extends TitleFragment {

    @Override
    public String getTitleName() {
        return "设置";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_set, container, false);
        rootView.findViewById(R.id.tvLogout).setOnClickListener(v -> logout());
        return rootView;
    }

    private void logout() {
        // Blanking the values is enough for the shown screens, because they treat an empty stored
        // string as signed out through TextUtils.isEmpty.
        SharePrefUtil.saveString(mContext, "", "");
        SharePrefUtil.saveString(mContext, "Tokenn", "");
        SPTool.removeSession("UID_SP");
        SPTool.removeSession("user_icon");
        SPTool.removeSession("USER_Name");
        // Sent after the wipe, so listeners that re-read the stored login find it cleared.
        eventCenter.sendType(EventCenter.EventType.EVT_LOGOUT);
        Intent intent = new Intent(mContext, MainActivity.class);
        // NEW_TASK together with CLEAR_TASK drops every activity in the task, so Back cannot
        // return to screens still showing the member's data.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        act.finishSelf();
    }
}

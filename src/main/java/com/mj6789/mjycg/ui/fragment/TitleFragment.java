/*
 * Gives each hosted screen its host, context, HTTP helper and event center in onAttach. It also
 * supplies title-bar defaults: an empty title and a right image of 0. Subclasses override
 * getTitleName and rightImg to fill these in.
 */
package com.mj6789.mjycg.ui.fragment;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.mj6789.mjycg.GlobalBeans;
import com.mj6789.mjycg.biz.EventCenter;
import com.mj6789.mjycg.http.OkHttpHelper;
import com.mj6789.mjycg.ui.activity.NaviActivity;
import android.view.View;

/**
 * Base of the screens that NaviActivity hosts: the host (act), its context, the HTTP helper and the event
 * center are ready from onAttach on. getTitleName() is shown in the host's title bar.
 */
public class TitleFragment extends Fragment implements EventCenter.EventListener {
    protected View rootView;
    protected NaviActivity act;
    protected Context mContext;
    protected OkHttpHelper mOkHttpHelper = OkHttpHelper.getInstance();
    protected EventCenter eventCenter;
    /** The title bar colour a screen asks for (a colour resource). */
    protected int barColor;
    /** Latitude and longitude of a place the screen has picked. */
    protected String lat, lng;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        if (context instanceof NaviActivity) {
            // act stays null when the fragment is attached to any other activity, so code using it
            // must allow for that.
            act = (NaviActivity) context;
        }
        // GlobalBeans may not be set up yet here; it is initialised from the application before
        // eventCenter is read.
        if (GlobalBeans.getSelf() == null) {
            GlobalBeans.initForMainUI(requireActivity().getApplication());
        }
        eventCenter = GlobalBeans.getSelf().eventCenter;
    }

    public String getTitleName() {
        return "";
    }

    /** The image on the right of the title bar, for a NaviActivity.NaviRigthImageListener. */
    public int rightImg() {
        // Returns 0 by default; a screen overrides it to return an image resource id.
        return 0;
    }

    /**
     * Does nothing by default, so subclasses handle only the events they need.
     */
    @Override
    public void onEvent(EventCenter.HcbEvent e) {
    }
}

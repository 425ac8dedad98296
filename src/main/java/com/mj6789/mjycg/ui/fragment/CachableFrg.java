/*
 * Keeps a tab's view through view re-creation. The first onCreateView inflates the layout, binds
 * ButterKnife and runs initView; later calls return the same rootView after detaching it from any
 * old parent. onAttach makes sure GlobalBeans exists and takes its eventCenter, so subclasses can
 * use it in initView.
 */
package com.mj6789.mjycg.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.mj6789.mjycg.GlobalBeans;
import com.mj6789.mjycg.biz.EventCenter;
import com.mj6789.mjycg.http.OkHttpHelper;

import butterknife.ButterKnife;

/**
 * Base of the main tabs. The root view is inflated from rootLayout() and bound once, then initView() runs;
 * when the tab comes back, the same view is shown again.
 */
public abstract class CachableFrg extends Fragment implements EventCenter.EventListener {
    protected View rootView;
    protected EventCenter eventCenter;
    protected OkHttpHelper mOkHttpHelper = OkHttpHelper.getInstance();
    protected String userId;

    protected abstract int rootLayout();

    protected abstract void initView();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // GlobalBeans may not be set up yet when this tab attaches; it is initialised from the
        // application before eventCenter is read.
        if (GlobalBeans.getSelf() == null) {
            GlobalBeans.initForMainUI(requireActivity().getApplication());
        }
        eventCenter = GlobalBeans.getSelf().eventCenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView outlives onDestroyView, so inflating, binding and initView happen only once per
        // fragment instance.
        if (rootView == null) {
            rootView = inflater.inflate(rootLayout(), container, false);
            ButterKnife.bind(this, rootView);
            initView();
        } else if (rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        return rootView;
    }

    /**
     * Does nothing by default; subclasses override it to handle events.
     */
    @Override
    public void onEvent(EventCenter.HcbEvent event) {
    }
}

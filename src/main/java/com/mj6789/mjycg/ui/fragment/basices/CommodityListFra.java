/*
 * A home-page goods tab that hands loading and paging to GoodsPager and follows layout changes
 * sent over EventBus. It registers when its view is created and unregisters when the view is
 * destroyed, so events only reach a pager whose views exist.
 */
package com.mj6789.mjycg.ui.fragment.basices;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.mj6789.mjycg.databinding.LayoutRecyclerviewBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One goods tab of the home page (args "cid3", null for all, and "type": "endlong" one goods a row,
 * "across" two). HomeFra's list/grid switch posts the new type on EventBus.
 */
public class CommodityListFra extends Fragment {
    private GoodsPager pager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LayoutRecyclerviewBinding binding = LayoutRecyclerviewBinding.inflate(inflater, container, false);
        pager = new GoodsPager(this, binding.refreshLayout, binding.xRecyclerView, binding.llNoData);
        // cid3 may be absent from the args, in which case null is sent.
        pager.params.put("cid3", requireArguments().getString("cid3"));
        // Any type other than "across", including a missing one, gives the one-per-row list.
        pager.setGrid("across".equals(requireArguments().getString("type")));
        pager.reload();
        EventBus.getDefault().register(this);
        return binding.getRoot();
    }

    /**
     * Every String posted on the bus arrives here, including GoodsPager's "addCart"; only the two
     * layout names change anything.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCut(String type) {
        if ("across".equals(type) || "endlong".equals(type)) {
            pager.setGrid("across".equals(type));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onCreateView, so events stop once the views are gone.
        EventBus.getDefault().unregister(this);
    }
}

/*
 * Lists the member's withdrawal records from withdrawList through PagedList. It reuses
 * ShouYiListAdapter, the adapter used for earnings.
 */
package com.mj6789.mjycg.modeotherfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mj6789.mjycg.adaptercui.ShouYiListAdapter;
import com.mj6789.mjycg.cuihttp.CuiUrl;
import com.mj6789.mjycg.databinding.TixianlistfragmentLayoutCuiBinding;
import com.mj6789.mjycg.ui.fragment.TitleFragment;

/**
 * The member's withdrawals, newest first.
 */
public class TiXianListFragment extends TitleFragment {

    @Override
    public String getTitleName() {
        return "提现记录";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TixianlistfragmentLayoutCuiBinding binding = TixianlistfragmentLayoutCuiBinding.inflate(inflater, container, false);
        // Null params, so each request sends only mid, pageNo and pageSize.
        PagedList paged = new PagedList(getActivity(), CuiUrl.withdrawList, null, binding.smartRefreshLayout,
                binding.recyclerView, binding.noDataLinView);
        paged.start(new ShouYiListAdapter(getActivity(), paged.list));
        rootView = binding.getRoot();
        return rootView;
    }
}

/*
 * Shows the member's earnings records from incomeList through PagedList with a ShouYiListAdapter.
 * It hides the activity's navigation bar, because this layout has its own back button, which
 * finishes the activity.
 */
package com.mj6789.mjycg.modeotherfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mj6789.mjycg.adaptercui.ShouYiListAdapter;
import com.mj6789.mjycg.cuihttp.CuiUrl;
import com.mj6789.mjycg.databinding.ShouyiinfofragmentLayoutCuiBinding;
import com.mj6789.mjycg.ui.fragment.TitleFragment;

/**
 * The earnings details, newest first; the layout has its own title bar.
 */
public class ShouYiInfoFragment extends TitleFragment {

    @Override
    public String getTitleName() {
        return "收益明细";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ShouyiinfofragmentLayoutCuiBinding binding = ShouyiinfofragmentLayoutCuiBinding.inflate(inflater, container, false);
        act.hindNaviBar();
        binding.finishBack.setOnClickListener(v -> act.finishSelf());
        // No extra params, so each request carries only mid, pageNo and pageSize.
        PagedList paged = new PagedList(getActivity(), CuiUrl.incomeList, null, binding.smartRefreshLayout,
                binding.recyclerView, binding.noDataLinView);
        paged.start(new ShouYiListAdapter(getActivity(), paged.list));
        rootView = binding.getRoot();
        return rootView;
    }
}

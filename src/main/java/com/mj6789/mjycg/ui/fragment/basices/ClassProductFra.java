/*
 * Shows one category's goods through GoodsPager and lets the user re-sort them or switch the
 * layout. The pager owns the request params. The fragment sets cid3 once, and each sort tap writes
 * "sort" into the same map and reloads from page one. Tab colours and the two price arrows are
 * recomputed from the new sort value on every tap, so they match what was requested.
 */
package com.mj6789.mjycg.ui.fragment.basices;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mj6789.mjycg.databinding.FraClassproductBinding;
import com.mj6789.mjycg.ui.fragment.TitleFragment;

/**
 * The goods of one category (args "name", the title, and "id", "" for all), sorted by the tapped entry:
 * rating, sales, or price (up, then down on the next tap). imCut switches between list and grid, its icon
 * selected for the grid.
 */
public class ClassProductFra extends TitleFragment implements View.OnClickListener {
    /**
     * ON marks the selected sort label and the active price arrow; OFF is for unselected labels,
     * ARROW for an idle price arrow.
     */
    private static final int ON = 0xFFFF5722;
    private static final int OFF = 0xFF333333;
    private static final int ARROW = 0xFF999999;
    private FraClassproductBinding binding;
    private GoodsPager pager;

    @Override
    public String getTitleName() {
        return requireArguments().getString("name");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FraClassproductBinding.inflate(inflater, container, false);
        rootView = binding.getRoot();
        pager = new GoodsPager(this, binding.smart, binding.recycle, binding.llNoData);
        pager.params.put("cid3", requireArguments().getString("id"));
        // Starts as a list, which matches imCut starting unselected.
        pager.setGrid(false);
        binding.llGood.setOnClickListener(this);
        binding.llSales.setOnClickListener(this);
        binding.llPrice.setOnClickListener(this);
        binding.imCut.setOnClickListener(this);
        pager.reload();
        return rootView;
    }

    @Override
    public void onClick(View v) {
        if (v == binding.imCut) {
            // imCut's selected state is the layout flag itself: selected means grid, unselected
            // means list.
            v.setSelected(!v.isSelected());
            pager.setGrid(v.isSelected());
            return;
        }
        String sort;
        if (v == binding.llPrice) {
            // Price toggles on the previous value. From sales ("1"), one price tap gives "2" and a
            // second gives "3"; a third gives "2" again.
            sort = "2".equals(pager.params.get("sort")) ? "3" : "2";
        } else {
            // Any other tapped view reaching here is llGood, which maps to "4".
            sort = v == binding.llSales ? "1" : "4";
        }
        pager.params.put("sort", sort);
        ((TextView) binding.llGood.getChildAt(0)).setTextColor(sort.equals("4") ? ON : OFF);
        ((TextView) binding.llSales.getChildAt(0)).setTextColor(sort.equals("1") ? ON : OFF);
        ((TextView) binding.llPrice.getChildAt(0)).setTextColor(v == binding.llPrice ? ON : OFF);
        binding.tvTall.setTextColor(sort.equals("2") ? ON : ARROW);
        binding.tvLow.setTextColor(sort.equals("3") ? ON : ARROW);
        // reload starts again from page 1, so the new order shows from the top.
        pager.reload();
    }
}

/*
 * Runs a goods search through GoodsPager. Tapping search reads the trimmed keyword, stores it in
 * the pager's params and reloads from page one. Nothing is requested until the first search, and
 * each later search replaces both the keyword and the list.
 */
package com.mj6789.mjycg.ui.fragment.basices;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.mj6789.mjycg.R;
import com.mj6789.mjycg.ui.fragment.TitleFragment;
import com.mj6789.mjycg.utils.ToastUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Searches goods by a keyword in their names.
 */
public class SearchFra extends TitleFragment {

    @Override
    public String getTitleName() {
        return "搜索";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_search, container, false);
        EditText etKeyword = rootView.findViewById(R.id.etKeyword);
        SmartRefreshLayout refresh = rootView.findViewById(R.id.refreshLayout);
        // Only a search fills the list, so there is nothing to pull down before one.
        refresh.setEnableRefresh(false);
        // tvNoData serves as the empty view, so the notice appears only after a search returns
        // nothing.
        GoodsPager pager = new GoodsPager(this, refresh, rootView.findViewById(R.id.xRecyclerView), rootView.findViewById(R.id.tvNoData));
        pager.setGrid(false);
        rootView.findViewById(R.id.tvSearch).setOnClickListener(v -> {
            String keyword = etKeyword.getText().toString().trim();
            // Blank input only shows a toast; the previous keyword and results stay.
            if (keyword.isEmpty()) {
                ToastUtil.show("请输入搜索内容");
                return;
            }
            pager.params.put("keyword", keyword);
            // The old rows remain until the reply for page 1 replaces them.
            pager.reload();
        });
        return rootView;
    }
}

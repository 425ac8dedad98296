package com.mj6789.mjycg.ui.fragment.main;

import com.mj6789.mjycg.R;
import com.mj6789.mjycg.ui.fragment.CachableFrg;

/**
 * The categories tab.
 */
public class ClassifyFra extends CachableFrg {

    @Override
    protected int rootLayout() {
        return R.layout.fra_caigou;
    }

    @Override
    protected void initView() {
    }
}

/*
 * Stand-in for com.zhy.view.flowlayout.TagAdapter (hongyangAndroid FlowLayout), written from the
 * app's calls: new TagAdapter<T>(list){ getView(...) } and notifyDataChanged().
 */
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

/**
 * No selection in this stub; the library's TagAdapter also has setSelectedList and onSelected.
 */
public abstract class TagAdapter<T> {
    private final List<T> datas;
    private Runnable onDataChanged;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public void notifyDataChanged() {
        if (onDataChanged != null) {
            onDataChanged.run();
        }
    }

    void setOnDataChanged(Runnable onDataChanged) {
        this.onDataChanged = onDataChanged;
    }
}

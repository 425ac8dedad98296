/*
 * Binds each entry to one row of three text views, choosing what to show by whether money is set.
 * Without money the entry is an earning: title, date and a plus-signed amount. With money it is a
 * withdrawal: its channel, the date followed by a status label, and a minus-signed money. The list
 * is held without copying.
 */
package com.mj6789.mjycg.adaptercui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mj6789.mjycg.R;
import com.mj6789.mjycg.cuihttp.CuiDataListBean;

import java.util.List;

/**
 * Rows of the earnings (title, amount) and of the withdrawals (money, type 1 Alipay / 2 WeChat, status).
 */
public class ShouYiListAdapter extends RecyclerView.Adapter<ShouYiListAdapter.Holder> {
    private final Context context;
    private final List<CuiDataListBean> list;

    public ShouYiListAdapter(Context context, List<CuiDataListBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_shouyi_cui, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        CuiDataListBean bean = list.get(position);
        if (bean.money == null) {
            holder.tv1.setText(bean.title);
            holder.tv2.setText(bean.createDate);
            holder.tv3.setText("+" + bean.amount);
        } else {
            // Type "1" shows the account after the label; any other type, including null, gets the
            // other label and no account.
            holder.tv1.setText("1".equals(bean.type) ? "提现到支付宝 " + bean.account : "提现到微信");
            // Status "0" and "1" each have their own label; every other value, including null,
            // falls through to the third label.
            holder.tv2.setText(bean.createDate + "  "
                    + ("0".equals(bean.status) ? "审核中" : "1".equals(bean.status) ? "已到账" : "已驳回"));
            holder.tv3.setText("-" + bean.money);
        }
    }

    @Override
    public int getItemCount() {
        // There is no null check here, so the list passed to the constructor must not be null.
        return list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView tv1, tv2, tv3;

        Holder(View v) {
            super(v);
            tv1 = v.findViewById(R.id.tv1);
            tv2 = v.findViewById(R.id.tv2);
            tv3 = v.findViewById(R.id.tv3);
        }
    }
}

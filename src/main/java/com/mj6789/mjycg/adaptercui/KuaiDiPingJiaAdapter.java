package com.mj6789.mjycg.adaptercui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mj6789.mjycg.cuihttp.CuiGoodsListBean;
import com.mj6789.mjycg.databinding.ItemKuaidiPingjiaCuiBinding;
import com.mj6789.mjycg.view.ImageItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One rating row (stars, text, pictures) per goods item of an order.
 */
public class KuaiDiPingJiaAdapter extends RecyclerView.Adapter<KuaiDiPingJiaAdapter.Holder> {
    private final Context context;
    private final List<CuiGoodsListBean> list;
    private final AddImageListener addImageListener;
    private final Map<Integer, ArrayList<ImageItem>> images = new HashMap<>();
    private EvaluateListener evaluateListener;
    private OnItemClickListener onItemClickListener;

    public interface AddImageListener {
        void onAdd(int position, ArrayList<String> mSelectPath);

        void onRemove(int positon, int childPosition);
    }

    public interface EvaluateListener {
        void onEvaluate(int position, String xingxing, String evalute);
    }

    public interface OnItemClickListener {
        void OnItemClickListener(String id);
    }

    public KuaiDiPingJiaAdapter(Context context, List<CuiGoodsListBean> list, AddImageListener addImageListener) {
        this.context = context;
        this.list = list;
        this.addImageListener = addImageListener;
    }

    public void setOnEvaluateListener(EvaluateListener evaluateListener) {
        this.evaluateListener = evaluateListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /** The local pictures picked for the row at position. */
    public void setImageData(int position, ArrayList<ImageItem> items) {
        images.put(position, new ArrayList<>(items));
        notifyItemChanged(position);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(ItemKuaidiPingjiaCuiBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ItemKuaidiPingjiaCuiBinding binding;

        Holder(ItemKuaidiPingjiaCuiBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

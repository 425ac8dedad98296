/*
 * ItemTouchHelper callback that lets the user drag picture tiles in any direction, swapping
 * entries in the given list and moving the adapter's rows to match. Drag start and end are
 * reported through an optional DragListener.
 */
package com.mj6789.mjycg.adaptercui;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Drag to reorder the pictures of a PostArticleImgAdapter; the last entry (the add tile) stays last.
 * Callers pass the adapter's own list twice; the first one is reordered.
 */
public class MyCallBack extends ItemTouchHelper.Callback {
    private final PostArticleImgAdapter adapter;
    private final ArrayList<String> images;
    private DragListener dragListener;

    public interface DragListener {
        void deleteState(boolean isDelete);

        void clearView();

        void dragState(boolean isStart);
    }

    public MyCallBack(PostArticleImgAdapter adapter, ArrayList<String> images, ArrayList<String> originImages) {
        this.adapter = adapter;
        this.images = images;
    }

    public void setDragListener(DragListener dragListener) {
        this.dragListener = dragListener;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // With no swipe flags, onSwiped is never reached.
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        // Refuses any move onto or off the last index: with 4 entries, dragging 1 onto 3 returns
        // false, while 1 onto 2 swaps.
        if (to == images.size() - 1 || from == images.size() - 1) {
            return false;
        }
        // The list is changed before the adapter is notified, so rebinding reads the new order.
        Collections.swap(images, from, to);
        adapter.notifyItemMoved(from, to);
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // Only the start of a drag is reported here; the end comes from clearView.
        if (dragListener != null && actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            dragListener.dragState(true);
        }
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        if (dragListener != null) {
            // This runs when the user's interaction with a row ends, so both end callbacks fire
            // once per drag.
            dragListener.dragState(false);
            dragListener.clearView();
        }
    }
}

/*
 * RecyclerView holder that caches child views by id, so repeated binds skip findViewById.
 */
package com.commonlib.widget;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表项: 按 id 找到的子 View 会缓存
 */
public class ViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public ViewHolder(Context context, View itemView) {
        super(itemView);
    }

    public View getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            // A missing id stores null, which reads back as a miss, so that id is searched again
            // on every call.
            views.put(id, view);
        }
        return view;
    }

    /**
     * The view with this id must be a TextView, or the cast throws ClassCastException.
     */
    public void setText(int id, String text) {
        ((TextView) getView(id)).setText(text);
    }

    /** 点击整个列表项 */
    public void setOnClickListener(View.OnClickListener listener) {
        itemView.setOnClickListener(listener);
    }
}

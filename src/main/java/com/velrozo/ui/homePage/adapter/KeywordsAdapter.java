/*
 * Shows one keyword per row as a bare TextView from item_keywords and reports a tapped row's
 * keyword to the optional SearchPopOnclickListener. Every bind sets both the text and the click
 * listener.
 */
package com.velrozo.ui.homePage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velrozo.R;

import java.util.List;

/**
 * 搜索联想词列表
 */
public class KeywordsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<String> datas;
    private final SearchPopOnclickListener listener;

    public KeywordsAdapter(Context context, List<String> datas, SearchPopOnclickListener listener) {
        this.context = context;
        this.datas = datas;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_keywords, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A null entry is shown and reported as the empty string.
        final String keyword = datas.get(position) == null ? "" : datas.get(position);
        ((TextView) holder.itemView).setText(keyword);
        // The listener is replaced on each bind, so a reused row reports its current keyword, not
        // the one it held before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onKeywordClick(keyword);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list means zero rows.
        return datas == null ? 0 : datas.size();
    }

    public interface SearchPopOnclickListener {
        void onKeywordClick(String keyword);
    }
}

/*
 * Shows a category grid in a PopupWindow below an anchor view and forwards item clicks and
 * dismissal to a listener the caller supplies. getInstance builds a new manager around the given
 * context on every call, so popups share no state. The window is returned so the caller can close
 * it.
 */
package com.velrozo.manager;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velrozo.R;
import com.velrozo.ui.homePage.adapter.CrazyTagListAdapter;

import java.util.List;

/**
 * 弹窗管理
 */
public class PopWindowManager {
    private final Context mContext;

    private PopWindowManager(Context context) {
        mContext = context;
    }

    public static PopWindowManager getInstance(Context context) {
        return new PopWindowManager(context);
    }

    /**
     * 分类弹窗: 在 anchor 下方以网格列出分类
     */
    public PopupWindow showClassicPopWindow(View anchor, final List<Object> classicList, final ClassicPopWindowOnClickListener listener) {
        RecyclerView recyclerView = new RecyclerView(mContext);
        recyclerView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        // Four columns per row, e.g. 10 categories fill three rows, the last holding two.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        CrazyTagListAdapter adapter = new CrazyTagListAdapter(classicList);
        // listener must not be null: both the click and the dismiss callbacks call it directly.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The first argument is the adapter position, not an id read from the entity; the
                // entity comes from the same list the adapter shows.
                listener.onItemClick(position, classicList.get(position));
            }
        });
        recyclerView.setAdapter(adapter);
        PopupWindow popupWindow = new PopupWindow(recyclerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // ColorDrawable(0) is fully transparent, so only the grid's white background shows.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Fires however the window closes, including when the caller dismisses the
                // returned window.
                listener.onDismiss();
            }
        });
        popupWindow.showAsDropDown(anchor);
        return popupWindow;
    }

    public interface ClassicPopWindowOnClickListener {
        void onItemClick(int classicId, Object entity);

        void onDismiss();
    }
}

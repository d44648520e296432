// Stand-in of hongyang's TagFlowLayout (com.zhy.view.flowlayout), which no registry serves: a FlowLayout
// of the adapter's tags with a single selection. A click selects a tag (unselecting the one selected
// before); a click on the selected tag unselects it. The adapter hears each change.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

public class TagFlowLayout extends FlowLayout {
    private TagAdapter adapter;
    /**
     * Always a single selection; the library's max_select attribute, unlimited by default, is not
     * read.
     */
    private int selected = -1;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(TagAdapter tagAdapter) {
        adapter = tagAdapter;
        selected = -1;
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tagView = adapter.getView(this, i, adapter.getItem(i));
            final int position = i;
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTagClick(position);
                }
            });
            addView(tagView);
        }
    }

    private void onTagClick(int position) {
        int old = selected;
        if (old >= 0) {
            selected = -1;
            getChildAt(old).setSelected(false);
            adapter.unSelected(old, getChildAt(old));
        }
        if (old != position) {
            selected = position;
            getChildAt(position).setSelected(true);
            adapter.onSelected(position, getChildAt(position));
        }
    }

    public Set<Integer> getSelectedList() {
        Set<Integer> set = new HashSet<>();
        if (selected >= 0) {
            set.add(selected);
        }
        return set;
    }
}

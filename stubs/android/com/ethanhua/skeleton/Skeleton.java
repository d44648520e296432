// Stand-in of Skeleton 1.1.x (com.ethanhua.skeleton), which no registry serves: placeholder rows on a
// RecyclerView until the data arrives.
package com.ethanhua.skeleton;

import androidx.recyclerview.widget.RecyclerView;

public class Skeleton {

    public static RecyclerViewSkeletonScreen.Builder bind(RecyclerView recyclerView) {
        return new RecyclerViewSkeletonScreen.Builder(recyclerView);
    }
}

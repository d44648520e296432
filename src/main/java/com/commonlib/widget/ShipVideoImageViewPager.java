/*
 * Product carousel in which setData copies the images, picks a video URL and cover, and installs a
 * fresh adapter. When a video URL is present, page 0 is a video page and one cropped image page
 * per URL follows it. hasVideo reads the stored video URL, and that one check drives the page
 * count, the image index offset and which listener callback fires. Changing pages pauses the last
 * built video when leaving page 0 and reports video or image selection to the listener.
 * Long-pressing the video page passes the URL to the listener for saving.
 */
package com.commonlib.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.commonlib.R;
import com.commonlib.entity.VideoInfoBean;
import com.commonlib.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品轮播: 有视频时第一页是视频(点击播放, 长按保存), 后面是图片
 */
public class ShipVideoImageViewPager extends ViewPager {
    /**
     * Own copy of the caller's list, so later edits to the caller's list leave the adapter's page
     * count unchanged.
     */
    private final List<String> images = new ArrayList<>();
    private String videoUrl;
    private String coverUrl;
    /**
     * Last video view built by createVideoPage; setData resets it to null so a new adapter never
     * pauses a view from the old one.
     */
    private VideoView videoView;
    private VideoImageViewPagerListener listener;

    public ShipVideoImageViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Any page other than 0 pauses playback; with no video page built yet, videoView
                // is null and nothing happens.
                if (position != 0 && videoView != null) {
                    videoView.pause();
                }
                notifyPageSelected(position);
            }
        });
    }

    /**
     * videoUrl 为空时用 videoInfo 中的视频; type 为来源(1 商品详情), 各来源显示相同
     */
    public void setData(ArrayList<String> images, String videoUrl, int type, VideoInfoBean videoInfo) {
        this.images.clear();
        if (images != null) {
            this.images.addAll(images);
        }
        // A non-empty URL argument wins; an empty one falls back to videoInfo's URL, e.g. ("",
        // info with URL X) gives X; with videoInfo null the argument is kept even if empty.
        this.videoUrl = !TextUtils.isEmpty(videoUrl) || videoInfo == null ? videoUrl : videoInfo.getVideo_url();
        // The cover is videoInfo's cover if non-empty, else the first image, else null.
        coverUrl = videoInfo != null && !TextUtils.isEmpty(videoInfo.getCover()) ? videoInfo.getCover()
                : this.images.isEmpty() ? null : this.images.get(0);
        videoView = null;
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // The video page adds one, e.g. 3 images plus a video gives 4 pages.
                return ShipVideoImageViewPager.this.images.size() + (hasVideo() ? 1 : 0);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page view is itself the key object returned by instantiateItem.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = hasVideo() && position == 0 ? createVideoPage()
                        : createImage(ShipVideoImageViewPager.this.images.get(hasVideo() ? position - 1 : position));
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Reports the first page right after the adapter is set; with no listener yet, nothing is
        // sent.
        notifyPageSelected(0);
    }

    public void setVideoImageViewPagerListener(VideoImageViewPagerListener listener) {
        this.listener = listener;
        // A listener set after setData learns the current page at once.
        notifyPageSelected(getCurrentItem());
    }

    private boolean hasVideo() {
        return !TextUtils.isEmpty(videoUrl);
    }

    private void notifyPageSelected(int position) {
        // Nothing is reported before setData, without a listener, or when there are no pages at
        // all.
        if (listener == null || getAdapter() == null || getAdapter().getCount() == 0) {
            return;
        }
        if (hasVideo() && position == 0) {
            listener.onVideoSelected();
        } else {
            listener.onImageSelected();
        }
    }

    private ImageView createImage(String url) {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader.loadImage(getContext(), imageView, url, R.drawable.ic_pic_default);
        return imageView;
    }

    private View createVideoPage() {
        FrameLayout page = new FrameLayout(getContext());
        final VideoView video = new VideoView(getContext());
        page.addView(video, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Added after the video, so the cover is drawn on top and hides the video until the first
        // tap.
        final ImageView cover = createImage(coverUrl);
        page.addView(cover, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // 点击封面播放, 再点暂停/继续
        page.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first tap removes the cover and loads the path; every later tap toggles
                // between pause and play.
                if (cover.getVisibility() == VISIBLE) {
                    cover.setVisibility(GONE);
                    video.setVideoPath(videoUrl);
                    video.start();
                } else if (video.isPlaying()) {
                    video.pause();
                } else {
                    video.start();
                }
            }
        });
        page.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) {
                    listener.onSaveVideo(videoUrl);
                }
                // Returning true consumes the long press, so the click handler doesn't also run.
                return true;
            }
        });
        // Only the most recently built video page is tracked for pausing.
        videoView = video;
        return page;
    }

    public interface VideoImageViewPagerListener {
        void onVideoSelected();

        void onSaveVideo(String url);

        void onImageSelected();
    }
}

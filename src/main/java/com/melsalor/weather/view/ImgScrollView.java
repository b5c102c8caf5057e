/*
 * Shows photos in three columns and loads them one page at a time as the user scrolls. The first
 * layout that reports a change records the view height, first child and columns, then loads page
 * one. loadNextPage starts one ImageLoadTask per photo URL and tracks them in pendingTasks.
 * Releasing a touch posts this view to ScrollHandler after 5 ms. refreshVisibleImages fills
 * ImageViews inside the viewport from the cache, or loads them again, and paints the rest white.
 * Several fields are static, so every instance shares them.
 */
package com.melsalor.weather.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.melsalor.weather.R;
import com.melsalor.weather.bean.Photo;
import com.melsalor.weather.data.cache.BitmapCache;
import com.melsalor.weather.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 自定义的ScrollView
 */
public class ImgScrollView extends ScrollView implements View.OnTouchListener{
    /**当前加载页的页面*/
    private int pageIndex;
    /**存放所有的图片加载任务*/
    static Set<ImageLoadTask> pendingTasks;
    /**第一排的图片列*/
    LinearLayout firstColumn;
    /**第二排的图片列*/
    LinearLayout secondColumn;
    /**第三排图片列*/
    LinearLayout thirdColumn;
    /**每个图片列的宽度*/
    int columnWidth;
    /**ScrollView的高度*/
     static int columnHeight;
    /**存放所有的ImageView*/
    List<ImageView> imageViews =new ArrayList<>();
    /**存放所有图片的地址*/
     private List<Photo> photos;
    /**图片缓存技术实例*/
     BitmapCache imageCache = BitmapCache.getInstance();
    /**横向间隔*/
    int columnGap;
    /**纵向间隔*/
    int rowGap;
    /**界面首次布局完成*/
    private boolean columnsReady;
    /**记录上次滚动的位置*/
     int scrollOffset;
    /**ScrollView的第一个子View*/
    static View firstChild;
    /** 记录上次进行异步加载的位置*/
     static int lastLoadedPosition = -1;

    /**滚动停止处理器*/
    static Handler scrollHandler = new ScrollHandler();
    /**
     * Every new instance replaces the static pendingTasks set, dropping any tasks tracked by an
     * earlier instance.
     */
    public ImgScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pendingTasks =new HashSet<>();
        this.setOnTouchListener(this);
    }

    /**
     * 加载下一页图片，每页15张。
     */
    public final void loadNextPage() {

        // Loading needs mounted external storage; otherwise only a toast is shown.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // Page 2 covers indexes 30 to 44. With 40 photos the end is clamped to 40, so ten
            // tasks start.
            int startIndex = pageIndex * 15;
            int endIndex = pageIndex * 15 + 15;
            //防止数组越界,如果满足，则说明photos还可以继续分页
            if (startIndex < photos.size()) {
                ToastUtils.show(getContext(), "正在加载...");
                if (endIndex > photos.size()) {
                    endIndex = photos.size();
                }
                for (int i = startIndex; i < endIndex; i++) {
                    ImageLoadTask imageLoadTask = new ImageLoadTask(this);
                    pendingTasks.add(imageLoadTask);
                    imageLoadTask.execute(photos.get(i).getUrl());
                }
                // The page counter advances only after a page has actually been started.
                pageIndex++;
            } else {
                ToastUtils.show(getContext(), "已没有更多图片...");
            }
        } else {
            ToastUtils.show(getContext(), "未发现SD卡...");
        }
    }

    /**
     * 遍历每张ImageView，如果发现可见ImageView的图片为空，等去异步去获取
     */
    public final void refreshVisibleImages() {
        for (int i = 0; i < imageViews.size(); i++) {
            ImageView imageView = imageViews.get(i);
            // Each ImageView in the list must already carry integer border_top and border_bottom
            // tags, or the unboxing fails.
            int borderTop = (Integer) imageView.getTag(R.string.border_top);
            int borderBottom = (Integer) imageView.getTag(R.string.border_bottom);
            // Overlap test against the viewport. With scrollY 1000 and height 800, a view spanning
            // 1700–2100 is visible (2100 > 1000 and 1700 < 1800); one at 1800–2200 is not.
            if (borderBottom > this.getScrollY() && borderTop < this.getScrollY() + columnHeight) {
                String imageUrl = (String) imageView.getTag(R.string.image_url);
                Bitmap bitmap = imageCache.getBitmap(imageUrl);
                if (bitmap != null) {
                    imageView.setImageBitmap(bitmap);
                } else {
                    // Reload tasks started here are not added to pendingTasks.
                    new ImageLoadTask(this, imageView).execute(imageUrl);
                }
            } else {
                // Off-screen views only get a white background here; their bitmap is left as it
                // is.
                imageView.setBackgroundColor(this.getContext().getResources().getColor(R.color.white));
            }
        }
    }

    /**
     *首次布局完成后获取各列并加载第一页
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // columnsReady limits this setup and the first page load to the first changed layout of
        // each instance.
        if (changed && !columnsReady) {
            columnHeight = this.getHeight();
            firstChild = this.getChildAt(0);
            firstColumn = (LinearLayout) findViewById(R.id.first_column);
            secondColumn = (LinearLayout) findViewById(R.id.second_column);
            thirdColumn = (LinearLayout) findViewById(R.id.third_column);
            // The first column's width is used as the width of every column.
            columnWidth = firstColumn.getWidth();
            columnsReady = true;
            loadNextPage();

        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
         if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            Message message = new Message();
            message.obj = this;
            // The short delay lets the release finish before the handler looks at the scroll
            // position.
            scrollHandler.sendMessageDelayed(message, 5);
        }
         // Returning false leaves the touch to the ScrollView's own scrolling.
         return false;
    }
}

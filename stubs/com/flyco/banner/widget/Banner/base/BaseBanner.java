/*
 * Stand-in for the FlycoBanner library, which the registries here do not serve. Instead of a sliding pager with
 * indicators it shows one item view at a time (made by the subclass), moves to the next item on a timer posted to
 * the main looper, and reports a tap on the shown item.
 */
package com.flyco.banner.widget.Banner.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseBanner<E, T extends BaseBanner<E, T>> extends RelativeLayout {
    private static final long PERIOD_MS = 5000;

    protected List<E> mDatas = new ArrayList<>();
    private int mCurrentPosition;
    private OnItemClickL mOnItemClickL;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mScrollTask = new Runnable() {
        @Override
        public void run() {
            showItem((mCurrentPosition + 1) % mDatas.size());
            mHandler.postDelayed(this, PERIOD_MS);
        }
    };

    public BaseBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Makes the view of item position of mDatas. */
    public abstract View onCreateItemView(int position);

    @SuppressWarnings("unchecked")
    public T setSource(List<E> list) {
        mHandler.removeCallbacks(mScrollTask);
        mDatas = list == null ? new ArrayList<E>() : list;
        removeAllViews();
        if (!mDatas.isEmpty()) {
            showItem(0);
        }
        return (T) this;
    }

    /** Moves to the next item every PERIOD_MS; nothing to move with fewer than two items. */
    public void startScroll() {
        mHandler.removeCallbacks(mScrollTask);
        if (mDatas.size() > 1) {
            mHandler.postDelayed(mScrollTask, PERIOD_MS);
        }
    }

    public void setOnItemClickL(OnItemClickL l) {
        mOnItemClickL = l;
    }

    private void showItem(int position) {
        mCurrentPosition = position;
        View item = onCreateItemView(position);
        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickL != null) {
                    mOnItemClickL.onItemClick(mCurrentPosition);
                }
            }
        });
        removeAllViews();
        addView(item, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mHandler.removeCallbacks(mScrollTask);
    }

    public interface OnItemClickL {
        void onItemClick(int position);
    }
}

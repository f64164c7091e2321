/*
 * Builds each banner page as a center-cropped ImageView whose picture Glide loads from the item's
 * URL in mDatas.
 */
package inc.vanvalt.zhifuhui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.flyco.banner.widget.Banner.base.BaseBanner;

import inc.vanvalt.zhifuhui.model.RspBanner;

/**
 * Home banner: each item view is the item's picture.
 */
public class SimpleImageBanner extends BaseBanner<RspBanner.BannerDetail, SimpleImageBanner> {

    public SimpleImageBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View onCreateItemView(int position) {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Glide loads asynchronously, so the view is returned before the picture arrives and shows
        // it once it is fetched.
        Glide.with(getContext()).load(mDatas.get(position).picture).into(imageView);
        return imageView;
    }
}

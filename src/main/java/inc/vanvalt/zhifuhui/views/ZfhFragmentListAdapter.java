/*
 * Turns a list of news items into list rows, each showing a title, source, publish time and up to
 * three images. A row is inflated only when the list supplies no convertView. Its ViewHolder,
 * which fills its fields through ButterKnife, is stored in the row's tag, so a recycled row is
 * refilled without looking its views up again. Images are loaded through Glide into the holder's
 * three ImageViews, and the text fields are set straight from the item.
 */
package inc.vanvalt.zhifuhui.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import inc.vanvalt.zhifuhui.R;
import inc.vanvalt.zhifuhui.model.RspZfhNews;

import java.util.List;

import thirds.vanvalt.base.MBaseAdapter;

public class ZfhFragmentListAdapter extends MBaseAdapter<RspZfhNews> {
    /**
     * Same list object handed to the base class; createView reads items from it by position.
     */
    private List<RspZfhNews> data;
    public ZfhFragmentListAdapter(List<RspZfhNews> objects, Context context) {
        super(objects, context);
        this.data=objects;
    }



    @Override
    public View createView(int position, View convertView, ViewGroup parent, LayoutInflater inflater) {
        View view = null;
        // With a null or empty list no row is built and null is returned.
        if (data == null || data.size() < 1) return null;
        if (convertView == null) {
            // Passing parent with attachToRoot false gives the row layout params from the list
            // without adding it to the list here.
            view = LayoutInflater.from(context).inflate(R.layout.fragment_zfh_list_adapter, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            view = convertView;
        }
        // Both branches leave a ViewHolder in the tag, so this works for new and recycled rows
        // alike.
        ViewHolder mHolder = (ViewHolder) view.getTag();
        // position indexes data directly and must be below data.size().
        RspZfhNews newsModel=data.get(position);
        // An item with fewer than three image URLs loads null into the images it has no URL for,
        // which Glide shows as empty.
        List<String> picUrlList=newsModel.images;
       // images is used without a null check, so every item needs a non-null list; with five URLs
       // only the first three are shown.
       Glide.with(context).load(picUrlList.size() > 0 ? picUrlList.get(0) : null).into(mHolder.newsImage1);
        Glide.with(context).load(picUrlList.size() > 1 ? picUrlList.get(1) : null).into(mHolder.newsImage2);
        Glide.with(context).load(picUrlList.size() > 2 ? picUrlList.get(2) : null).into(mHolder.newsImage3);
        mHolder.newsTitle.setText(newsModel.title);
        mHolder.newsSource.setText(newsModel.source);
        mHolder.newsTime.setText(newsModel.publishTime);
        return view;
    }

    /*
    * 内部视图绑定类
    * */
    static class ViewHolder {
        @BindView(R.id.news_title)
        TextView newsTitle;
        @BindView(R.id.news_image1)
        ImageView newsImage1;
        @BindView(R.id.news_image2) ImageView newsImage2;
        @BindView(R.id.news_image3) ImageView newsImage3;
        @BindView(R.id.news_source)
        TextView newsSource;
        @BindView(R.id.news_time)
        TextView newsTime;

        /**
         * Fills the annotated fields from the row view; it must run before createView reads them.
         */
        public ViewHolder(View view) {ButterKnife.bind(this,view);}
    }
}

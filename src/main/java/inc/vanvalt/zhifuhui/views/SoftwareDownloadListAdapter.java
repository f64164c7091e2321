/*
 * Builds the cells of the software download grid from a list of RspSoftware. Each cell shows the
 * entry's title and loads its image by URL with Glide, and cell views are reused through a
 * ViewHolder kept in the view's tag.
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
import inc.vanvalt.zhifuhui.model.RspSoftware;

import java.util.List;

import cymenex.utils.StringUtils;

import thirds.vanvalt.base.MBaseAdapter;

public class SoftwareDownloadListAdapter extends MBaseAdapter<RspSoftware> {
    private List<RspSoftware> data;

    /**
     * The list is handed to the base class and also kept here for createView to read entries by
     * position.
     */
    public SoftwareDownloadListAdapter(List data, Context context) {
        super(data, context);
        this.data = data;
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent, LayoutInflater inflater) {
        // With a null or empty list no cell is built.
        if (data == null || data.size() < 1) {
            return null;
        }

        ViewHolder viewHolder;
        // A new cell is inflated against parent without being attached and its holder is stored in
        // the tag, while a recycled cell reuses the stored holder instead of finding its views
        // again.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.software_download_gridview_list, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        RspSoftware softModel = data.get(position);
        String softwareDownloadPicUrl = softModel.image;
        viewHolder.softSumTv.setText(softModel.title);
        if (!StringUtils.isBlank(softwareDownloadPicUrl)) {
            Glide.with(context).load(softwareDownloadPicUrl).into(viewHolder.softDownloadImage);
        } else {
            // A reused cell may still show the previous entry's image, and clearing it stops that
            // when this entry has no image URL.
            Glide.clear(viewHolder.softDownloadImage);
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_soft_title)
        TextView softSumTv;
        @BindView(R.id.iv_soft_image)
        ImageView softDownloadImage;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

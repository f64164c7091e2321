/*
 * Fills each grid cell with an entry's name and picture. createView reuses a recycled cell when
 * one is given and keeps its ViewHolder in the view's tag, so binding runs once per inflated cell.
 * It then sets the name and either loads the picture or clears the image.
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
import inc.vanvalt.zhifuhui.model.RspHandBrush;

import java.util.List;

import cymenex.utils.StringUtils;

import thirds.vanvalt.base.MBaseAdapter;

/**
 * 手刷列表适配器
 */
public class HandBrushListAdapter extends MBaseAdapter<RspHandBrush> {

    private List<RspHandBrush> data;

    public HandBrushListAdapter(List data, Context context) {
        super(data, context);
        this.data = data;
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent, LayoutInflater inflater) {
        // With a null or empty list, no cell is built and null is returned.
        if (data == null || data.size() < 1)//ToDo Empty view
            return null;
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.hand_brush_gridview_list, parent, false);
            viewHolder = new ViewHolder(convertView);
            // The tag holds the holder so the else branch can fetch it when the cell is reused,
            // without binding again.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        RspHandBrush handBrushModel = data.get(position);
        String handBrushPicUrl = handBrushModel.picture;
        viewHolder.tvHandBrushListName.setText(handBrushModel.name);
        if (!StringUtils.isBlank(handBrushPicUrl)) {
            Glide.with(context).load(handBrushPicUrl)
                    .into(viewHolder.ivHandBrushListImage);
        } else {
            // Needed for recycled cells. Without it, a cell reused for an entry with no picture
            // could keep showing an earlier entry's image or receive that entry's pending load.
            Glide.clear(viewHolder.ivHandBrushListImage);
        }

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_hands_sum)
        TextView tvHandBrushListName;
        @BindView(R.id.iv_hands_image)
        ImageView ivHandBrushListImage;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

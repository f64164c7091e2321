/*
 * Turns a list of POS entries into grid cells. createView inflates pos_gridview_list only when no
 * recycled cell is available, stores a ViewHolder in the cell's tag, and reuses that holder when
 * the cell comes back. It then sets the entry's name and loads its picture with Glide. The list is
 * passed to the base adapter and also kept here for lookups by position.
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
import inc.vanvalt.zhifuhui.model.RspPos;

import java.util.List;

import cymenex.utils.StringUtils;

import thirds.vanvalt.base.MBaseAdapter;

public class PosListAdapter extends MBaseAdapter<RspPos> {

    /**
     * Points to the same list that was passed to the base class; createView reads entries from it
     * by position.
     */
    private List<RspPos> data;

    public PosListAdapter(List data, Context context) {
        super(data, context);
        this.data = data;
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent, LayoutInflater inflater) {
        // For a null or empty list, the method returns no view at all.
        if (data == null || data.size() < 1) return null;
        ViewHolder viewHolder;
        // The holder, and its view lookups, are created only for a newly inflated cell; a recycled
        // cell brings its holder back through its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.pos_gridview_list, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        RspPos posModel = this.data.get(position);
        String posPicUrl = posModel.picture;
        viewHolder.tvPosListPosName.setText(posModel.name);
        // A blank picture URL clears the picture a recycled cell still shows.
        if (!StringUtils.isBlank(posPicUrl)){
            Glide.with(context).load(posPicUrl).into(viewHolder.ivPosListImage);
        } else {
            Glide.clear(viewHolder.ivPosListImage);
        }
        return convertView;
    }


    /**
     * Caches the cell's two views so a recycled cell does not have to look them up again; the
     * constructor binds them from the inflated cell.
     */
    static class ViewHolder {
        @BindView(R.id.tv_pos_list_posName)
        TextView tvPosListPosName;

        @BindView(R.id.iv_pos_list_image)
        ImageView ivPosListImage;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

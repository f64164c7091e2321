/*
 * Turns each item, an index, into a title and an icon taken from two parallel arrays, and fills an
 * inflated or recycled cell with them.
 */
package inc.vanvalt.zhifuhui.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import inc.vanvalt.zhifuhui.R;

import java.util.ArrayList;

import thirds.vanvalt.base.MBaseAdapter;

/**
 * The six home tiles. Each item is an index into the titles and icons below, in the order of
 * ZfhFragment.onGridClick.
 */
public class ZfhFragmentGridAdapter extends MBaseAdapter<Integer> {

    /**
     * TITLES and ICONS must stay the same length and in the same order, since one index reads
     * both; an item outside 0 to 5 throws ArrayIndexOutOfBoundsException.
     */
    private static final String[] TITLES = {"商城", "手刷", "POS机", "软件下载", "申请代理", "常见问题"};
    private static final int[] ICONS = {R.drawable.zfh_grid_shop, R.drawable.zfh_grid_hand_brush,
            R.drawable.zfh_grid_pos, R.drawable.zfh_grid_software, R.drawable.zfh_grid_agent,
            R.drawable.zfh_grid_problem};

    /**
     * The same list object the base class counts.
     */
    private ArrayList<Integer> data;

    public ZfhFragmentGridAdapter(Context context, ArrayList<Integer> data) {
        super(data, context);
        this.data = data;
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent, LayoutInflater inflater) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.fragment_zfh_grid_adapter, parent, false);
        }
        // Position and item differ: for data [0, 2, 5], position 1 reads item 2 and shows POS机
        // with the pos icon.
        int item = data.get(position);
        ((TextView) convertView.findViewById(R.id.zfh_grid_title)).setText(TITLES[item]);
        ((ImageView) convertView.findViewById(R.id.zfh_grid_icon)).setImageResource(ICONS[item]);
        return convertView;
    }
}

package inc.vanvalt.zhifuhui.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import inc.vanvalt.zhifuhui.R;

import java.util.ArrayList;
import java.util.List;

import thirds.vanvalt.base.MBaseAdapter;

/**
 * The two cells of the "me" grid: balance and profit, each value over its label.
 */
public class MeFragmentAdapter extends MBaseAdapter<String> {

    private static final String[] LABELS = {"余额", "分润"};

    private ArrayList<String> data;

    public MeFragmentAdapter(Context context, ArrayList<String> data) {
        super(data, context);
        // The same list is shared with the base class, so addAll changes what it counts.
        this.data = data;
    }

    /**
     * Replaces the cells with the given values.
     */
    public void addAll(List<String> list) {
        ArrayList<String> copy = new ArrayList<>(list);
        data.clear();
        data.addAll(copy);
        notifyDataSetChanged();
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent, LayoutInflater inflater) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.fragment_me_grid_adapter, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.me_grid_value)).setText(data.get(position));
        ((TextView) convertView.findViewById(R.id.me_grid_label)).setText(LABELS[position]);
        return convertView;
    }
}

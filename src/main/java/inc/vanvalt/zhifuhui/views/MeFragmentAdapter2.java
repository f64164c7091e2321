/*
 * Grid adapter that shows each string of its list as one text cell, reusing a recycled cell when
 * the grid passes one in.
 */
package inc.vanvalt.zhifuhui.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import inc.vanvalt.zhifuhui.R;

import java.util.ArrayList;

import thirds.vanvalt.base.MBaseAdapter;

/**
 * One cell per item text of the second "me" grid (feedback, about).
 */
public class MeFragmentAdapter2 extends MBaseAdapter<String> {

    /**
     * The same list object handed to the base class, which counts the cells from it.
     */
    private ArrayList<String> data;

    public MeFragmentAdapter2(Context context, ArrayList<String> data) {
        super(data, context);
        this.data = data;
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent, LayoutInflater inflater) {
        // Inflates only when no recycled cell is given; a reused cell just gets its text replaced.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.fragment_me_grid_adapter2, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.me_grid2_text)).setText(data.get(position));
        return convertView;
    }
}

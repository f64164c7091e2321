/*
 * Adapts a list of RspUserHelper items to rows that each show the item's title. createView reuses
 * a recycled row when one is given, keeping its ViewHolder in the view tag, and inflates and binds
 * a new row only when none is supplied.
 */
package inc.vanvalt.zhifuhui.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import inc.vanvalt.zhifuhui.R;
import inc.vanvalt.zhifuhui.model.RspUserHelper;

import java.util.List;

import thirds.vanvalt.base.MBaseAdapter;

public class CommonProblemListAdapter extends MBaseAdapter<RspUserHelper> {
    private List<RspUserHelper> data;
    public CommonProblemListAdapter(List<RspUserHelper> dataList, Context context) {
        super(dataList, context);
        // Holds the caller's list reference itself, so createView reads whatever the caller later
        // puts into that list.
        this.data = dataList;
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent, LayoutInflater inflater) {
        ViewHolder holder = null;
        if(data != null &&data.size()>=1){
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.common_problem_list_adapter, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            }else{
                // A recycled row was set up by the branch above, so its tag already holds the
                // matching ViewHolder and no new view lookup is needed.
                holder = (ViewHolder) convertView.getTag();
            }
            final RspUserHelper commonProblemsModel = data.get(position);
            holder.tvProblem.setText(commonProblemsModel.title);
        } else {
            return null;
        }
        return convertView;
    }

     static class ViewHolder {
        @BindView(R.id.tv_problem)
        TextView tvProblem;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

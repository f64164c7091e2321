/*
 * Turns a list of RspMoneyFund entries into rows showing a kind title and image, the fund's ratio,
 * a suggested share of the entered amount, and its profit. createView inflates a row once, keeps
 * its ViewHolder in the view's tag for reuse, and then fills it by position. Titles and images
 * come from resource arrays indexed by row position, not by the fund's kind.
 */
package inc.vanvalt.zhifuhui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import inc.vanvalt.zhifuhui.R;
import inc.vanvalt.zhifuhui.model.RspMoneyFund;

import java.util.List;

import thirds.vanvalt.base.MBaseAdapter;

public class MoneyFundAdapter extends MBaseAdapter<RspMoneyFund> {

    private List<RspMoneyFund> data;

    private double money;
    private String[] kindTitles;
    private TypedArray kindImages;

    public MoneyFundAdapter(List<RspMoneyFund> data, Context context, double money) {
        super(data, context);

        this.data = data;
        this.money = money;

        kindTitles = context.getResources().getStringArray(R.array.money_titles);
        kindImages = context.getResources().obtainTypedArray(R.array.money_images);
    }

    @Override
    public View createView(int position, View view, ViewGroup parent, LayoutInflater inflater) {
        // With null or empty data every call returns null instead of a row.
        if(data ==null||data.size()<1) return null;
        ViewHolder viewHolder;
        // A recycled view already carries its ViewHolder in its tag, so inflating and binding
        // happen only for fresh views.
        if(view == null){
            view = LayoutInflater.from(context).inflate(R.layout.fragment_money_fund_adapter,
                    parent,false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder)view.getTag();
        }

        // Stripes the rows: odd positions are white and even ones use money_root_bckg1. Both
        // branches set a color, so a reused view never keeps its old one.
        if(position % 2 ==1) {
            viewHolder.rootLayout.setBackgroundResource(android.R.color.white);
        } else {
            viewHolder.rootLayout.setBackgroundResource(R.color.money_root_bckg1);
        }
        RspMoneyFund fundModel = data.get(position);
        // Position must stay below the lengths of the money_titles and money_images arrays; five
        // funds need at least five entries in each.
        viewHolder.kindTitle.setText(kindTitles[position]);

        // -1 is returned if the array entry holds no resource id.
        viewHolder.kindImage.setImageResource(kindImages.getResourceId(position, -1));
        // A ratio of 5 shows as "5%".
        viewHolder.ratioValue.setText(fundModel.ratio+"%");
        // The suggested amount is the ratio's percentage of money, as a double: 1000 with a ratio
        // of 5 shows "50.0".
        viewHolder.suggestMoney.setText(""+money*fundModel.ratio/100);
        viewHolder.profitValue.setText(fundModel.profit+"%");

        return view;
    }

    static class ViewHolder {
        @BindView(R.id.money_fund_root)
        LinearLayout rootLayout;
        @BindView(R.id.money_kind_image)
        ImageView kindImage;
        @BindView(R.id.money_kind_title)
        TextView kindTitle;
        @BindView(R.id.ratio_value)
        TextView  ratioValue;
        @BindView(R.id.suggest_value)
        TextView suggestMoney;
        @BindView(R.id.profit_value)
        TextView profitValue;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * Turns a list of RspBankCard into ListView rows, recycling row views through a ViewHolder kept in
 * each view's tag. createView inflates the row layout only for a new view and binds its views via
 * ButterKnife. On every call it copies the item's bank name, card label and number into the text
 * views.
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

import inc.vanvalt.zhifuhui.R;
import inc.vanvalt.zhifuhui.model.RspBankCard;

import java.util.List;

import thirds.vanvalt.base.MBaseAdapter;

public class BankCardListAdapter extends MBaseAdapter<RspBankCard> {

    /**
     * The same list object the constructor received, so later changes to that list are seen when
     * rows are built.
     */
    private List<RspBankCard> data;

    public BankCardListAdapter(List<RspBankCard> data, Context context) {
        super(data, context);
        this.data = data;
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent, LayoutInflater inflater) {
        // For a null or empty list no row is built and null is returned.
        if (data == null || data.size() < 1) {
            return null;
        }

        ViewHolder viewHolder;
        if (convertView == null) {
            // Passing parent with attachToRoot false gives the row the parent's layout params
            // without adding it, since the ListView adds the row itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.bank_card_list_adapter, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            // A recycled view already carries its holder in the tag, so no view lookup is
            // repeated.
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final RspBankCard bankCardsModel = data.get(position);
        viewHolder.tvBankCard.setText(bankCardsModel.tvBankCard);
        viewHolder.tvBankName.setText(bankCardsModel.tvBankName);
        viewHolder.tvNumber.setText(bankCardsModel.tvNumber);

        return convertView;
    }

    static class ViewHolder {

        @BindView(R.id.iv_bankCard_image)
        ImageView ivBankCardImage;
        @BindView(R.id.tv_bankName)
        TextView tvBankName;
        @BindView(R.id.tv_cardType)
        TextView tvBankCard;
        @BindView(R.id.tv_number)
        TextView tvNumber;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * Shows one tab's fund list for a given amount. newInstance stores the amount and the list in the
 * argument Bundle, onCreate reads them back, and onCreateView binds the ListView and attaches a
 * MoneyFundAdapter built from both.
 */
package inc.vanvalt.zhifuhui.views;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import inc.vanvalt.zhifuhui.R;
import inc.vanvalt.zhifuhui.model.RspMoneyFund;

import java.util.ArrayList;

import thirds.vanvalt.base.MBaseFragment;

public class MoneyFundFragment extends MBaseFragment {

    @BindView(R.id.fund_list_view)
    ListView moneyListView;

    private Unbinder unbinder;
    private ArrayList<RspMoneyFund> fundList;

    private double money;
    public static MoneyFundFragment newInstance(double money, ArrayList<RspMoneyFund> fundList) {
        MoneyFundFragment fragment = new MoneyFundFragment();
        Bundle args = new Bundle();
        // These keys must match the ones read in onCreate.
        args.putDouble("money_to_cal", money);
        args.putSerializable("fund_list", fundList);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, fundList stays null and money stays 0.0, so the adapter's createView
        // returns null.
        if (getArguments() != null) {
            fundList = (ArrayList<RspMoneyFund>) getArguments().getSerializable("fund_list");
            money = getArguments().getDouble("money_to_cal");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_money_fund, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Must come after bind, because it needs moneyListView.
        initialData();
        return view;
    }

    private void initialData() {
        // A new adapter is built each time the view is created, from the stored list and amount.
        MoneyFundAdapter fundAdapter = new MoneyFundAdapter(fundList, getActivity(), money);
        moneyListView.setAdapter(fundAdapter);
        fundAdapter.notifyDataSetChanged();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        unbinder.unbind();
    }
}

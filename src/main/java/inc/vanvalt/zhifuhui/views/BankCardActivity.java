/*
 * Shows a list of bank cards under a titled toolbar with a back button. onCreate binds the list
 * view, then setListView wraps a list built in code in a BankCardListAdapter. No card data is read
 * from the network or from storage.
 */
package inc.vanvalt.zhifuhui.views;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import inc.vanvalt.zhifuhui.R;
import inc.vanvalt.zhifuhui.model.RspBankCard;

import java.util.ArrayList;
import java.util.List;

import thirds.vanvalt.base.MBaseActivity;

public class BankCardActivity extends MBaseActivity {

    @BindView(R.id.lv_bankCard)
    ListView lvBankCard;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_bank_card;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        showToolBarBackBtn = true;
        super.onCreate(savedInstanceState);
        setToolBarText("银行卡");
        ButterKnife.bind(this);
        // Must follow ButterKnife.bind, otherwise lvBankCard is still null when setAdapter is
        // called.
        setListView();
    }

    private void setListView() {
        BankCardListAdapter listAdapter = new BankCardListAdapter(testListView(), this);
        lvBankCard.setAdapter(listAdapter);
        listAdapter.notifyDataSetChanged();
    }

    /**
     * Builds four RspBankCard entries that share the same bank name and card label and differ only
     * in tvNumber (6666, 7777, 8888, 9999). Rows appear in insertion order, so 6666 is shown
     * first.
     */
    private List<RspBankCard> testListView() {
        List<RspBankCard> bankCardList = new ArrayList<>();
        RspBankCard bankCards = new RspBankCard();
        bankCards.tvBankName = "交通银行";
        bankCards.tvBankCard = "银行卡";
        bankCards.tvNumber = "6666";
        RspBankCard bankCards2 = new RspBankCard();
        bankCards2.tvBankName = "交通银行";
        bankCards2.tvBankCard = "银行卡";
        bankCards2.tvNumber = "7777";
        RspBankCard bankCards3 = new RspBankCard();
        bankCards3.tvBankName = "交通银行";
        bankCards3.tvBankCard = "银行卡";
        bankCards3.tvNumber = "8888";
        RspBankCard bankCards4 = new RspBankCard();
        bankCards4.tvBankName = "交通银行";
        bankCards4.tvBankCard = "银行卡";
        bankCards4.tvNumber = "9999";

        bankCardList.add(bankCards);
        bankCardList.add(bankCards2);
        bankCardList.add(bankCards3);
        bankCardList.add(bankCards4);

        return bankCardList;
    }
}

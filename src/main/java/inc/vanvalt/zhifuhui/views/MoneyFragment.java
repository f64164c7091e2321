/*
 * Shows an amount field, a tab strip and a pager, and fills three tabs when the calculator image
 * is tapped. calOnClick parses the amount and rebuilds fragmentList with three MoneyFundFragment
 * pages, one per fixed fund list. It then hands the list and tabTitles to the SlidingTabLayout and
 * either creates or refreshes the inner MoneyPagerAdapter, which reads that same list. Tab taps
 * move the pager through onTabSelect. Views are bound in onCreateView and released in
 * onDestroyView, which also drops the adapter so a recreated view starts fresh.
 */
package inc.vanvalt.zhifuhui.views;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import inc.vanvalt.zhifuhui.R;
import inc.vanvalt.zhifuhui.model.RspMoneyFund;

import java.util.ArrayList;

import cymenex.utils.StringUtils;
import cymenex.utils.ToastUtils;

import thirds.vanvalt.base.MBaseLazyFragment;

public class MoneyFragment extends MBaseLazyFragment implements OnTabSelectListener {


    @BindView(R.id.money_title_tv)
    TextView titleTv;
    @BindView(R.id.money_tab_layout)
    SlidingTabLayout moneyTabLayout;
    @BindView(R.id.money_vp)
    ViewPager moneyViewPager;
    @BindView(R.id.money_cal_image)
    ImageView calIv;

    @BindView(R.id.money_input_et)
    EditText moneyEdit;


    /**
     * Set in onCreateView and used in onDestroyView, so the view must have been created before it
     * is destroyed.
     */
    private Unbinder unbinder;
    /**
     * Shared between calOnClick, which refills it, and MoneyPagerAdapter, which reads pages from
     * it. The pager has no adapter until the first valid tap.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    private MoneyPagerAdapter pagerAdapter;

    /**
     * Indexed in the same order as the fund lists in calOnClick; getPageTitle and setViewPager
     * both read it.
     */
    private String[] tabTitles = new String[]{"保守型","稳进型","激进型"};

    /**
     * Takes no arguments and sets no Bundle.
     */
    public static MoneyFragment newInstance() {
        MoneyFragment fragment = new MoneyFragment();

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_money, container, false);
        // Must follow inflate, because the binder looks the fields up in this view, and a missing
        // id fails here.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    /**
     * Blank or whitespace-only input only shows a toast, and so does trimmed text that does not
     * parse as a double, such as a lone ".".
     */
    @OnClick(R.id.money_cal_image)
    public void calOnClick(){
        String moneyStr = moneyEdit.getText().toString().trim();
        if(StringUtils.isBlank(moneyStr)){
            ToastUtils.showShort("金额不能为空！");
        } else {
            double money;
            try {
                // Any string that parseDouble accepts gets through, such as "-5" or "1e3"
                // (1000.0), and the value goes unchanged into every page.
                money = Double.parseDouble(moneyStr);
            } catch (NumberFormatException e) {
                ToastUtils.showShort("金额格式不正确！");
                return;
            }


            // Index i pairs each fund list with tabTitles[i]. All three lists hold five funds of
            // kinds 1 to 5 and differ only in their first two ratios.
            ArrayList[] fundList = {getTestData(),getTestData2(),getTestData3()};
            // The list is cleared rather than replaced because the adapter reads this same object.
            // Once the old pages are out of it, getItemPosition reports them as gone.
            fragmentList.clear();
            // The count 3 matches both the tabTitles and fundList lengths, so all three must
            // change together.
            for (int i = 0; i < 3; i++) {
                fragmentList.add(MoneyFundFragment.newInstance(money,
                        fundList[i]));
            }
            // The same listener is registered again on every valid tap, so onTabSelect stays the
            // handler.
            moneyTabLayout.setOnTabSelectListener(this);
            // Receives the freshly filled fragmentList and tabTitles, so the tabs are built after
            // the pages exist.
            moneyTabLayout.setViewPager(moneyViewPager, tabTitles, getActivity(), fragmentList);
            // The adapter is created on the first valid tap for a view and then reused. Later taps
            // signal a change, and the adapter swaps the old pages for the new amount's ones. The
            // pages are this fragment's children, so they go with its view.
            if (pagerAdapter == null) {
                pagerAdapter = new MoneyPagerAdapter(getChildFragmentManager());
                moneyViewPager.setAdapter(pagerAdapter);
            } else {
                pagerAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Empty: lazyLoadData reaches it but loads nothing, because pages are built only in
     * calOnClick.
     */
    private void initialData() {

    }

    @Override
    protected void lazyLoadData() {
        initialData();
    }

    @Override
    public void onTabSelect(int position) {
        // A tab index maps straight to a page, since both follow the order of tabTitles.
        moneyViewPager.setCurrentItem(position);
    }

    /**
     * A tap on the tab already shown is ignored.
     */
    @Override
    public void onTabReselect(int position) {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null, so calOnClick must not run once the view is gone.
        unbinder.unbind();
        // The adapter belongs to the gone pager; the next view's pager gets a new one.
        pagerAdapter = null;
    }

    /**
     * Pages are read from fragmentList at call time, so the adapter shows whatever calOnClick last
     * put there.
     */
    private class MoneyPagerAdapter extends FragmentPagerAdapter {


        public MoneyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when no fragment already exists under the
            // position's item id.
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        /**
         * Each new page gets its own id, so a page from an earlier amount is not reused.
         */
        @Override
        public long getItemId(int position) {
            return fragmentList.get(position).hashCode();
        }

        @Override
        public int getItemPosition(Object object) {
            // After a tap the old pages are no longer in fragmentList and get POSITION_NONE, so
            // notifyDataSetChanged removes them; pages still in the list keep their place.
            return fragmentList.contains(object) ? POSITION_UNCHANGED : POSITION_NONE;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Position must be below 3; getCount is fragmentList's size, which is 3 after each
            // valid tap.
            return tabTitles[position];
        }
    }

    /**
     * Builds the first tab's five fixed funds, kinds 1 to 5. MoneyFundAdapter never reads kind and
     * picks titles and images by row position.
     */
    private ArrayList<RspMoneyFund> getTestData() {
        RspMoneyFund fundModel = new RspMoneyFund();
        fundModel.kind = 1;
        fundModel.ratio = 5;
        fundModel.profit = 7;

        RspMoneyFund fundModel2 = new RspMoneyFund();
        fundModel2.kind = 2;
        fundModel2.ratio = 15;
        fundModel2.profit = 17;

        RspMoneyFund fundModel3 = new RspMoneyFund();
        fundModel3.kind = 3;
        fundModel3.ratio = 2;
        fundModel3.profit = 27;

        RspMoneyFund fundModel4 = new RspMoneyFund();
        fundModel4.kind = 4;
        fundModel4.ratio = 35;
        fundModel4.profit = 37;

        RspMoneyFund fundModel5 = new RspMoneyFund();
        fundModel5.kind = 5;
        fundModel5.ratio = 45;
        fundModel5.profit = 47;

        ArrayList<RspMoneyFund> fundModels = new ArrayList<>();
        fundModels.add(fundModel);
        fundModels.add(fundModel2);
        fundModels.add(fundModel3);
        fundModels.add(fundModel4);
        fundModels.add(fundModel5);

        return fundModels;
    }

    /**
     * Same as getTestData except the first two ratios, 20 and 50.
     */
    private ArrayList<RspMoneyFund> getTestData2() {
        RspMoneyFund fundModel = new RspMoneyFund();
        fundModel.kind = 1;
        fundModel.ratio = 20;
        fundModel.profit = 7;

        RspMoneyFund fundModel2 = new RspMoneyFund();
        fundModel2.kind = 2;
        fundModel2.ratio = 50;
        fundModel2.profit = 17;

        RspMoneyFund fundModel3 = new RspMoneyFund();
        fundModel3.kind = 3;
        fundModel3.ratio = 2;
        fundModel3.profit = 27;

        RspMoneyFund fundModel4 = new RspMoneyFund();
        fundModel4.kind = 4;
        fundModel4.ratio = 35;
        fundModel4.profit = 37;

        RspMoneyFund fundModel5 = new RspMoneyFund();
        fundModel5.kind = 5;
        fundModel5.ratio = 45;
        fundModel5.profit = 47;

        ArrayList<RspMoneyFund> fundModels = new ArrayList<>();
        fundModels.add(fundModel);
        fundModels.add(fundModel2);
        fundModels.add(fundModel3);
        fundModels.add(fundModel4);
        fundModels.add(fundModel5);

        return fundModels;
    }

    /**
     * Same as getTestData except the first two ratios, 8 and 10.
     */
    private ArrayList<RspMoneyFund> getTestData3() {
        RspMoneyFund fundModel = new RspMoneyFund();
        fundModel.kind = 1;
        fundModel.ratio = 8;
        fundModel.profit = 7;

        RspMoneyFund fundModel2 = new RspMoneyFund();
        fundModel2.kind = 2;
        fundModel2.ratio = 10;
        fundModel2.profit = 17;

        RspMoneyFund fundModel3 = new RspMoneyFund();
        fundModel3.kind = 3;
        fundModel3.ratio = 2;
        fundModel3.profit = 27;

        RspMoneyFund fundModel4 = new RspMoneyFund();
        fundModel4.kind = 4;
        fundModel4.ratio = 35;
        fundModel4.profit = 37;

        RspMoneyFund fundModel5 = new RspMoneyFund();
        fundModel5.kind = 5;
        fundModel5.ratio = 45;
        fundModel5.profit = 47;

        ArrayList<RspMoneyFund> fundModels = new ArrayList<>();
        fundModels.add(fundModel);
        fundModels.add(fundModel2);
        fundModels.add(fundModel3);
        fundModels.add(fundModel4);
        fundModels.add(fundModel5);

        return fundModels;
    }
}

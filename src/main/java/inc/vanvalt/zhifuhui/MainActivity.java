package inc.vanvalt.zhifuhui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.youzan.sdk.YouzanSDK;

import inc.vanvalt.zhifuhui.utils.LoginConstants;
import inc.vanvalt.zhifuhui.views.MeFragment;
import inc.vanvalt.zhifuhui.views.MoneyFragment;
import inc.vanvalt.zhifuhui.views.ServeFragment;
import inc.vanvalt.zhifuhui.views.ZfhFragment;

import java.util.ArrayList;

import thirds.vanvalt.base.MBaseActivity;

/**
 * Main screen after login: the four tabs in a ViewPager with a tab bar. Also signs the user in to
 * the shop.
 */
public class MainActivity extends MBaseActivity {

    private String[] titles = new String[]{"首页", "理财", "服务", "我的"};
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragments.add(ZfhFragment.newInstance());
        fragments.add(MoneyFragment.newInstance());
        fragments.add(ServeFragment.newInstance());
        fragments.add(MeFragment.newInstance());

        // FragmentPagerAdapter sets each page's user visible hint, which starts its lazy load.
        ViewPager viewPager = findViewById(R.id.main_vp);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        SlidingTabLayout tabLayout = findViewById(R.id.main_tab_layout);
        tabLayout.setViewPager(viewPager, titles, this, fragments);

        // The shop tile opens only after this sign-in.
        if (YouzanSDK.userLogin(this, LoginConstants.getUid())) {
            LoginConstants.setIsYouZanLogined(true);
        }
    }
}

/*
 * Shows a page of three rows, and a tap on any of them opens WebActivity with a title and an
 * outside address chosen by the tapped row. onCreateView inflates fragment_serve and binds the
 * rows with ButterKnife, keeping the Unbinder that onDestroyView releases. The base fragment's
 * lazy-load hook calls initialData, which is empty.
 */
package inc.vanvalt.zhifuhui.views;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import inc.vanvalt.zhifuhui.R;
import inc.vanvalt.zhifuhui.web.WebActivity;

import thirds.vanvalt.base.MBaseLazyFragment;

public class ServeFragment extends MBaseLazyFragment{

    @BindView(R.id.credit_card_layout)
    RelativeLayout creditCardLayout;

    @BindView(R.id.flh_layout)
    RelativeLayout flhLayout;

    @BindView(R.id.dk_layout)
    RelativeLayout dkLayout;

    private Unbinder unbinder;

    public static ServeFragment newInstance() {
        ServeFragment fragment = new ServeFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_serve, container, false);
        // Stored so that onDestroyView can clear these fields and click listeners; onDestroyView
        // relies on this having run first.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    private void initialData(){

    }

    @Override
    protected void lazyLoadData() {
        initialData();
    }

    @OnClick({R.id.credit_card_layout,R.id.flh_layout,R.id.dk_layout})
    public void clickEvent(RelativeLayout view){
        Intent intent = new Intent(getActivity() , WebActivity.class);
        // The extras are chosen by the view's id, so each row must keep the id that its @OnClick
        // entry lists.
        switch (view.getId()){
            case R.id.credit_card_layout:
                intent.putExtra("title","申请信用卡");
                intent.putExtra("outLink","http://8.yun.haodai.com/Mobile/creditcard/?ref=YOUR_REF_ID");
                break;
            case R.id.flh_layout:
                intent.putExtra("title","福利汇");
                intent.putExtra("outLink","http://www.wuyouxinyong.com/hao/index.html?openId=YOUR_OPEN_ID&UUID=android");
                break;
            case R.id.dk_layout:
                intent.putExtra("title","贷款");
                intent.putExtra("outLink","http://interface.api.haodai.com/h5tuiguang/aff?ref=YOUR_REF_ID");
                break;

        }
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView. A second call on the same Unbinder would throw, so
        // onCreateView must make a fresh binding each time the view is created.
        unbinder.unbind();
    }
}

/*
 * Displays a fixed layout under a toolbar with a back button and a title; it binds views but loads
 * no data and handles no input.
 */
package inc.vanvalt.zhifuhui.views;

import android.os.Bundle;

import butterknife.ButterKnife;

import inc.vanvalt.zhifuhui.R;

import thirds.vanvalt.base.MBaseActivity;

public class AgentActivity extends MBaseActivity {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_agent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        showToolBarBackBtn = true;
        super.onCreate(savedInstanceState);
        setToolBarText("代理");
        ButterKnife.bind(this);
    }
}

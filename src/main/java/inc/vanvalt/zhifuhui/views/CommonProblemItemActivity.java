/*
 * Shows one common-problem entry: the title and body text arrive as intent extras, the title goes
 * to the toolbar and the body into the bound text view.
 */
package inc.vanvalt.zhifuhui.views;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import inc.vanvalt.zhifuhui.R;

import thirds.vanvalt.base.MBaseActivity;

public class CommonProblemItemActivity extends MBaseActivity {

    @BindView(R.id.tv__common_problem_item)
    TextView commonProblemItem;
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_common_problem_item;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        showToolBarBackBtn = true;
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        String comment = intent.getStringExtra("comment");
        setToolBarText(title);
        // Binding must come before setText below, since commonProblemItem stays null until then.
        ButterKnife.bind(this);
        commonProblemItem.setText(comment);
    }
}

/*
 * Connects the head-row holder to its layout with ButterKnife: bind finds tv_fr_head in the
 * source, stores it in frHeadTv and returns an unbinder whose single unbind call nulls that field.
 */
package inc.vanvalt.zhifuhui.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import inc.vanvalt.zhifuhui.R;

public class RunRecordExpandableListAdapter$HeadViewHolder$$ViewBinder<T extends inc.vanvalt.zhifuhui.views.RunRecordExpandableListAdapter.HeadViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the layout has no tv_fr_head, so a holder is never left with an
    // unset field.
    view = finder.findRequiredView(source, R.id.tv_fr_head, "field 'frHeadTv'");
    target.frHeadTv = finder.castView(view, R.id.tv_fr_head, "field 'frHeadTv'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends inc.vanvalt.zhifuhui.views.RunRecordExpandableListAdapter.HeadViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind call throws, because the first one nulls target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.frHeadTv = null;
    }
  }
}

/*
 * Binds a MoneyFundFragment's single list view and returns an unbinder that nulls it again. The
 * view is required, so a layout without fund_list_view fails at bind time, and the unbinder throws
 * if used twice.
 */
package inc.vanvalt.zhifuhui.views;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import inc.vanvalt.zhifuhui.R;

public class MoneyFundFragment$$ViewBinder<T extends MoneyFundFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.fund_list_view, "field 'moneyListView'");
    target.moneyListView = finder.castView(view, R.id.fund_list_view, "field 'moneyListView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MoneyFundFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means this unbinder has already run.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.moneyListView = null;
    }
  }
}

/*
 * Fills a MoneyFundAdapter.ViewHolder's six view fields from one inflated row and returns an
 * unbinder that clears them. bind looks each id up in source as a required view and casts it to
 * the field's type, so a row layout that lacks any of these ids fails at bind time. No click
 * listeners are wired, so unbinding only nulls the fields, and it works once per bind.
 */
package inc.vanvalt.zhifuhui.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import inc.vanvalt.zhifuhui.R;

public class MoneyFundAdapter$ViewHolder$$ViewBinder<T extends MoneyFundAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each description string names the field and appears in the error raised when the view is
    // missing or of the wrong type.
    view = finder.findRequiredView(source, R.id.money_fund_root, "field 'rootLayout'");
    target.rootLayout = finder.castView(view, R.id.money_fund_root, "field 'rootLayout'");
    view = finder.findRequiredView(source, R.id.money_kind_image, "field 'kindImage'");
    target.kindImage = finder.castView(view, R.id.money_kind_image, "field 'kindImage'");
    view = finder.findRequiredView(source, R.id.money_kind_title, "field 'kindTitle'");
    target.kindTitle = finder.castView(view, R.id.money_kind_title, "field 'kindTitle'");
    view = finder.findRequiredView(source, R.id.ratio_value, "field 'ratioValue'");
    target.ratioValue = finder.castView(view, R.id.ratio_value, "field 'ratioValue'");
    view = finder.findRequiredView(source, R.id.suggest_value, "field 'suggestMoney'");
    target.suggestMoney = finder.castView(view, R.id.suggest_value, "field 'suggestMoney'");
    view = finder.findRequiredView(source, R.id.profit_value, "field 'profitValue'");
    target.profitValue = finder.castView(view, R.id.profit_value, "field 'profitValue'");
    return unbinder;
  }

  /**
   * Overridable hook that lets a subclass binder return its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MoneyFundAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder that has already run, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Only the holder's references are nulled; the views themselves and their row are left as they
     * are.
     */
    protected void unbind(T target) {
      target.rootLayout = null;
      target.kindImage = null;
      target.kindTitle = null;
      target.ratioValue = null;
      target.suggestMoney = null;
      target.profitValue = null;
    }
  }
}

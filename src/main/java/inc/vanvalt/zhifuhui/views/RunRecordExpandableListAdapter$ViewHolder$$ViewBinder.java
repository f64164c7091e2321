/*
 * Attaches the child-row holder's four text views with ButterKnife. bind looks each id up in the
 * source in turn, casts it to the field's type and assigns it. It then returns an unbinder that
 * holds the holder until unbind nulls the same four fields, which can happen once.
 */
package inc.vanvalt.zhifuhui.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import inc.vanvalt.zhifuhui.R;

public class RunRecordExpandableListAdapter$ViewHolder$$ViewBinder<T extends inc.vanvalt.zhifuhui.views.RunRecordExpandableListAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each required lookup throws if its id is absent, naming the field in the message, so a
    // layout missing any of these views fails at bind time rather than later at setText.
    view = finder.findRequiredView(source, R.id.tv_source, "field 'sourceTv'");
    target.sourceTv = finder.castView(view, R.id.tv_source, "field 'sourceTv'");
    view = finder.findRequiredView(source, R.id.tv_merchantName, "field 'tvMerchantName'");
    target.tvMerchantName = finder.castView(view, R.id.tv_merchantName, "field 'tvMerchantName'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_run_record_number, "field 'tvRunRecordNumber'");
    target.tvRunRecordNumber = finder.castView(view, R.id.tv_run_record_number, "field 'tvRunRecordNumber'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends inc.vanvalt.zhifuhui.views.RunRecordExpandableListAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target doubles as the already-unbound flag: it is nulled after clearing, so a repeat call
      // throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.sourceTv = null;
      target.tvMerchantName = null;
      target.tvDate = null;
      target.tvRunRecordNumber = null;
    }
  }
}

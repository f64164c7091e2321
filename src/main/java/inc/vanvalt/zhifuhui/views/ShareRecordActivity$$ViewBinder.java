/*
 * Binds ShareRecordActivity's share-record ListView with ButterKnife: bind looks up
 * lv_share_record in the source, casts it to ListView for shareRecordLv and returns an unbinder
 * that nulls the field on its first unbind call.
 */
package inc.vanvalt.zhifuhui.views;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import inc.vanvalt.zhifuhui.R;

public class ShareRecordActivity$$ViewBinder<T extends ShareRecordActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.lv_share_record, "field 'shareRecordLv'");
    target.shareRecordLv = finder.castView(view, R.id.lv_share_record, "field 'shareRecordLv'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ShareRecordActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Nulling target afterwards marks the unbinder as spent, so any later unbind throws here
      // instead of touching the activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.shareRecordLv = null;
    }
  }
}

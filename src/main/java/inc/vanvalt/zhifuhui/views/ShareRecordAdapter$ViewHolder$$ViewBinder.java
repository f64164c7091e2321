/*
 * Binds a share-record row's three text views with ButterKnife. bind finds phone, time and name in
 * the source in that order, casts each to its field's type and stores it in the holder, then
 * returns an unbinder. Its unbind nulls all three fields and may be called once.
 */
package inc.vanvalt.zhifuhui.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import inc.vanvalt.zhifuhui.R;

public class ShareRecordAdapter$ViewHolder$$ViewBinder<T extends inc.vanvalt.zhifuhui.views.ShareRecordAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing id throws with the field name in the message, so the row layout must contain all
    // three views.
    view = finder.findRequiredView(source, R.id.tv_share_record_phone, "field 'tvShareRecordPhone'");
    target.tvShareRecordPhone = finder.castView(view, R.id.tv_share_record_phone, "field 'tvShareRecordPhone'");
    view = finder.findRequiredView(source, R.id.tv_share_record_time, "field 'tvShareRecordTime'");
    target.tvShareRecordTime = finder.castView(view, R.id.tv_share_record_time, "field 'tvShareRecordTime'");
    view = finder.findRequiredView(source, R.id.tv_share_record_name, "field 'tvShareRecordName'");
    target.tvShareRecordName = finder.castView(view, R.id.tv_share_record_name, "field 'tvShareRecordName'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends inc.vanvalt.zhifuhui.views.ShareRecordAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Only the holder's fields are cleared; the views themselves are left as they are.
     */
    protected void unbind(T target) {
      target.tvShareRecordPhone = null;
      target.tvShareRecordTime = null;
      target.tvShareRecordName = null;
    }
  }
}

/*
 * Finds the name text and the picture view inside one POS grid cell and stores them in that cell's
 * ViewHolder. Nothing here has a click listener, so the unbinder keeps only the holder; calling
 * unbind clears both fields, and a second call throws.
 */
package inc.vanvalt.zhifuhui.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import inc.vanvalt.zhifuhui.R;

public class PosListAdapter$ViewHolder$$ViewBinder<T extends inc.vanvalt.zhifuhui.views.PosListAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Cells have no click handlers, so the unbinder is created only so the holder's fields can be
    // cleared later.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_pos_list_posName, "field 'tvPosListPosName'");
    target.tvPosListPosName = finder.castView(view, R.id.tv_pos_list_posName, "field 'tvPosListPosName'");
    view = finder.findRequiredView(source, R.id.iv_pos_list_image, "field 'ivPosListImage'");
    target.ivPosListImage = finder.castView(view, R.id.iv_pos_list_image, "field 'ivPosListImage'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends inc.vanvalt.zhifuhui.views.PosListAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvPosListPosName = null;
      target.ivPosListImage = null;
    }
  }
}

/*
 * Binds the two views of one software grid cell into its ViewHolder, the title text and the image,
 * each looked up by id inside the cell's view, with an exception if either is missing. No
 * listeners are set, so unbind only clears the two fields.
 */
package inc.vanvalt.zhifuhui.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import inc.vanvalt.zhifuhui.R;

public class SoftwareDownloadListAdapter$ViewHolder$$ViewBinder<T extends SoftwareDownloadListAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_soft_title, "field 'softSumTv'");
    target.softSumTv = finder.castView(view, R.id.tv_soft_title, "field 'softSumTv'");
    view = finder.findRequiredView(source, R.id.iv_soft_image, "field 'softDownloadImage'");
    target.softDownloadImage = finder.castView(view, R.id.iv_soft_image, "field 'softDownloadImage'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends SoftwareDownloadListAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks a finished unbind, so this guard makes the unbinder single-use and a
      // second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.softSumTv = null;
      target.softDownloadImage = null;
    }
  }
}

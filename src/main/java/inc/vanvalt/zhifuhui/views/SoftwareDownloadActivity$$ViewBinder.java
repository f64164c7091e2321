/*
 * Wires the software grid of SoftwareDownloadActivity: bind looks up the grid by id, stores it in
 * the activity's field and routes item clicks to the activity's onClick with the clicked position.
 * The returned unbinder keeps its own reference to the grid so that unbind can detach the click
 * listener and clear the activity's field, and it can be used only once.
 */
package inc.vanvalt.zhifuhui.views;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import inc.vanvalt.zhifuhui.R;

public class SoftwareDownloadActivity$$ViewBinder<T extends SoftwareDownloadActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Throws if the layout has no view with this id, and the text names what needed it for the
    // error message.
    view = finder.findRequiredView(source, R.id.gv_software_download, "field 'gvSoftwareDownload' and method 'onClick'");
    target.gvSoftwareDownload = finder.castView(view, R.id.gv_software_download, "field 'gvSoftwareDownload'");
    unbinder.gridView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        target.onClick(position);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends SoftwareDownloadActivity> implements Unbinder {
    private T target;

    View gridView;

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
      ((AdapterView<?>) gridView).setOnItemClickListener(null);
      target.gvSoftwareDownload = null;
    }
  }
}

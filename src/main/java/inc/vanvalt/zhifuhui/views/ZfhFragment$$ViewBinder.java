/*
 * Connects ZfhFragment to its layout: bind looks up the photo, name text, banner, grid and list by
 * id and stores them in the fragment's fields, then hooks up three handlers. Grid item clicks go
 * to onGridClick and list item clicks go to onListClick with the clicked position, and clicks on
 * the toolbar name-and-photo area go to onPhotoNameClick. The unbinder holds the three views that
 * received listeners so that unbind can detach them and clear the fields, after which it cannot be
 * used again.
 */
package inc.vanvalt.zhifuhui.views;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import de.hdodenhof.circleimageview.CircleImageView;

import inc.vanvalt.zhifuhui.R;

import thirds.vanvalt.widget.GridView4ScrollView;
import thirds.vanvalt.widget.ListViewForScrollView;

public class ZfhFragment$$ViewBinder<T extends ZfhFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.civ_photo, "field 'civPhoto'");
    target.civPhoto = finder.castView(view, R.id.civ_photo, "field 'civPhoto'");
    view = finder.findRequiredView(source, R.id.tv_zfh_name, "field 'zfhNameTv'");
    target.zfhNameTv = finder.castView(view, R.id.tv_zfh_name, "field 'zfhNameTv'");
    view = finder.findRequiredView(source, R.id.sib_simple_usage, "field 'sib'");
    target.sib = finder.castView(view, R.id.sib_simple_usage, "field 'sib'");
    // Any missing id throws here, naming the field or method that needed it.
    view = finder.findRequiredView(source, R.id.zfh_grid_area, "field 'zfhGridView' and method 'onGridClick'");
    target.zfhGridView = finder.castView(view, R.id.zfh_grid_area, "field 'zfhGridView'");
    unbinder.gridView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        target.onGridClick(position);
      }
    });
    view = finder.findRequiredView(source, R.id.zfh_list_view, "field 'zfhListView' and method 'onListClick'");
    target.zfhListView = finder.castView(view, R.id.zfh_list_view, "field 'zfhListView'");
    unbinder.listView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        target.onListClick(position);
      }
    });
    // This view has no field on the fragment, and only the unbinder keeps it, so the listener can
    // be removed later.
    view = finder.findRequiredView(source, R.id.rl_toolbar_name_photo, "method 'onPhotoNameClick'");
    unbinder.photoNameView = view;
    // The debouncing listener ignores a repeat click that arrives before the main thread has
    // finished with the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhotoNameClick();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ZfhFragment> implements Unbinder {
    private T target;

    View gridView;

    View listView;

    View photoNameView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed from the stored views and the fields are nulled, so no click can reach
     * the fragment after unbinding.
     */
    protected void unbind(T target) {
      target.civPhoto = null;
      target.zfhNameTv = null;
      target.sib = null;
      ((AdapterView<?>) gridView).setOnItemClickListener(null);
      target.zfhGridView = null;
      ((AdapterView<?>) listView).setOnItemClickListener(null);
      target.zfhListView = null;
      photoNameView.setOnClickListener(null);
    }
  }
}

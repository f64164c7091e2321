/*
 * Connects MeFragment's annotated fields and click handlers to the views of an inflated layout
 * through ButterKnife, and returns an unbinder that undoes this. bind looks up each required view
 * by id in source and casts it into the matching field of target. For clickable views, it keeps
 * the view in the unbinder and sets a debouncing listener that calls back into target.
 * InnerUnbinder holds target and those listener-carrying views, so unbind runs once after bind: it
 * clears every field set here and removes the listeners, and a second call throws.
 */
package inc.vanvalt.zhifuhui.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import de.hdodenhof.circleimageview.CircleImageView;

import inc.vanvalt.zhifuhui.R;

import thirds.vanvalt.widget.GridView4ScrollView;

public class MeFragment$$ViewBinder<T extends MeFragment> implements ViewBinder<T> {
  /**
   * findRequiredView throws when an id is absent from source, so every field set here is non-null
   * once bind returns. The description string only names the field or method in that failure
   * message.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.user_image, "field 'userImage'");
    target.userImage = finder.castView(view, R.id.user_image, "field 'userImage'");
    view = finder.findRequiredView(source, R.id.user_layout, "field 'rlUserLayout'");
    target.rlUserLayout = finder.castView(view, R.id.user_layout, "field 'rlUserLayout'");
    view = finder.findRequiredView(source, R.id.me_grid_view, "field 'meGridView'");
    target.meGridView = finder.castView(view, R.id.me_grid_view, "field 'meGridView'");
    view = finder.findRequiredView(source, R.id.me_grid_view2, "field 'meGridView2'");
    target.meGridView2 = finder.castView(view, R.id.me_grid_view2, "field 'meGridView2'");
    view = finder.findRequiredView(source, R.id.me_share_wexin, "field 'wexinShareIv' and method 'shareAction'");
    target.wexinShareIv = finder.castView(view, R.id.me_share_wexin, "field 'wexinShareIv'");
    // The view is kept so unbind can clear its listener later. All four share views route to the
    // same shareAction, which tells them apart by the id of the view passed in as p0.
    unbinder.view2131558641 = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous one has
    // been posted back, so a quick double tap does not start two shares.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.shareAction(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.me_share_wexinquan, "field 'wexinQuanShareIv' and method 'shareAction'");
    target.wexinQuanShareIv = finder.castView(view, R.id.me_share_wexinquan, "field 'wexinQuanShareIv'");
    unbinder.view2131558642 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.shareAction(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.me_share_qq, "field 'qqShareIv' and method 'shareAction'");
    target.qqShareIv = finder.castView(view, R.id.me_share_qq, "field 'qqShareIv'");
    unbinder.view2131558643 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.shareAction(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.me_share_qqzone, "field 'qqZoneShareIv' and method 'shareAction'");
    target.qqZoneShareIv = finder.castView(view, R.id.me_share_qqzone, "field 'qqZoneShareIv'");
    unbinder.view2131558644 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.shareAction(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.me_user_name, "field 'meUsername'");
    target.meUsername = finder.castView(view, R.id.me_user_name, "field 'meUsername'");
    view = finder.findRequiredView(source, R.id.me_phone_num, "field 'mePhonenum'");
    target.mePhonenum = finder.castView(view, R.id.me_phone_num, "field 'mePhonenum'");
    view = finder.findRequiredView(source, R.id.me_share_count, "field 'meShareCount'");
    target.meShareCount = finder.castView(view, R.id.me_share_count, "field 'meShareCount'");
    // rl_share_record has no field in MeFragment and is bound only for its click. The view
    // reference stored in the unbinder is the only handle unbind has to clear its listener.
    view = finder.findRequiredView(source, R.id.rl_share_record, "method 'onShareRecordClick'");
    unbinder.view2131558639 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onShareRecordClick();
      }
    });
    return unbinder;
  }

  /**
   * Protected, so a subclass of this binder can override it to return an InnerUnbinder subclass
   * that clears extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MeFragment> implements Unbinder {
    /**
     * Non-null from construction until the first unbind; null then marks the bindings as already
     * cleared.
     */
    private T target;

    /**
     * One field per view that got a click listener in bind, read back only by unbind(T) to remove
     * that listener.
     */
    View view2131558641;

    View view2131558642;

    View view2131558643;

    View view2131558644;

    View view2131558639;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Clears through the overridable unbind(T) first and then nulls target, so a repeated call
     * fails with IllegalStateException instead of touching a released fragment.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must stay in step with bind: each field assigned there is nulled here, and each stored view
     * has its listener removed. Otherwise the fragment would keep references to views of a
     * destroyed layout.
     */
    protected void unbind(T target) {
      target.userImage = null;
      target.rlUserLayout = null;
      target.meGridView = null;
      target.meGridView2 = null;
      view2131558641.setOnClickListener(null);
      target.wexinShareIv = null;
      view2131558642.setOnClickListener(null);
      target.wexinQuanShareIv = null;
      view2131558643.setOnClickListener(null);
      target.qqShareIv = null;
      view2131558644.setOnClickListener(null);
      target.qqZoneShareIv = null;
      target.meUsername = null;
      target.mePhonenum = null;
      target.meShareCount = null;
      view2131558639.setOnClickListener(null);
    }
  }
}

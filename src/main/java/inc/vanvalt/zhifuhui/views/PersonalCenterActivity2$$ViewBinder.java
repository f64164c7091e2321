/*
 * Finds each view that the personal-centre screen needs in the given source by resource ID, casts
 * it into the matching field of the target activity, and sends clicks on the head portrait, the
 * exit-login button and the user-name row to the target's one onClick(View). bind builds the
 * unbinder first and records each clickable view on it as that view is found. The returned
 * unbinder can be used once: unbind clears the fields and detaches the three listeners, and a
 * second call throws.
 */
package inc.vanvalt.zhifuhui.views;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import de.hdodenhof.circleimageview.CircleImageView;

import inc.vanvalt.zhifuhui.R;

public class PersonalCenterActivity2$$ViewBinder<T extends inc.vanvalt.zhifuhui.views.PersonalCenterActivity2> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created before any lookup so each clickable view can be stored on it straight away, ready
    // for unbind to detach.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_merchantName_rightArrow, "field 'tvMerchantNameRightArrow'");
    target.tvMerchantNameRightArrow = finder.castView(view, R.id.tv_merchantName_rightArrow, "field 'tvMerchantNameRightArrow'");
    view = finder.findRequiredView(source, R.id.rl_merchantName, "field 'rlMerchantName'");
    target.rlMerchantName = finder.castView(view, R.id.rl_merchantName, "field 'rlMerchantName'");
    view = finder.findRequiredView(source, R.id.tv_userName, "field 'userNameTv'");
    target.userNameTv = finder.castView(view, R.id.tv_userName, "field 'userNameTv'");
    // When a view is required but missing, the description string goes into the failure message,
    // so it names both the field and the click method that depended on this ID.
    view = finder.findRequiredView(source, R.id.iv_headPortrait, "field 'headPortraitIv' and method 'onClick'");
    target.headPortraitIv = finder.castView(view, R.id.iv_headPortrait, "field 'headPortraitIv'");
    unbinder.headPortraitView = view;
    // The debouncing listener ignores further clicks until the current one has been dispatched, so
    // a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cellPhoneNumber, "field 'cellPhoneNumberTv'");
    target.cellPhoneNumberTv = finder.castView(view, R.id.tv_cellPhoneNumber, "field 'cellPhoneNumberTv'");
    view = finder.findRequiredView(source, R.id.btn_exitLogin, "field 'exitLoginBtn' and method 'onClick'");
    target.exitLoginBtn = finder.castView(view, R.id.btn_exitLogin, "field 'exitLoginBtn'");
    unbinder.exitLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The user-name row has a click handler but no field, so the unbinder is the only place that
    // keeps a reference to it.
    view = finder.findRequiredView(source, R.id.rl_userName, "method 'onClick'");
    unbinder.rlUserNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Kept as a separate protected step so that a subclass can return its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends inc.vanvalt.zhifuhui.views.PersonalCenterActivity2> implements Unbinder {
    private T target;

    View headPortraitView;

    View exitLoginView;

    View rlUserNameView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is set to null after the first unbind, so this check makes the unbinder
      // one-shot.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed through the views stored on the unbinder rather than through the
     * target's fields, because the user-name row has no field on the target.
     */
    protected void unbind(T target) {
      target.tvMerchantNameRightArrow = null;
      target.rlMerchantName = null;
      target.userNameTv = null;
      headPortraitView.setOnClickListener(null);
      target.headPortraitIv = null;
      target.cellPhoneNumberTv = null;
      exitLoginView.setOnClickListener(null);
      target.exitLoginBtn = null;
      rlUserNameView.setOnClickListener(null);
    }
  }
}

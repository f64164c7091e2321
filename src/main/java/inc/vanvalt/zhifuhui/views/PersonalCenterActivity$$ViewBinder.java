/*
 * Binds the view fields and click handling of PersonalCenterActivity for a ButterKnife Finder
 * source, and returns an Unbinder that undoes it. bind looks up each id as a required view, casts
 * it and stores it on the target. For the four clickable ids it wraps target.onClick in a
 * DebouncingOnClickListener and records the view in the unbinder, so the listener can be removed
 * later. The unbinder holds the target until unbind runs once.
 */
package inc.vanvalt.zhifuhui.views;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import inc.vanvalt.zhifuhui.R;

public class PersonalCenterActivity$$ViewBinder<T extends PersonalCenterActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded as soon as it is bound.
    // Subclasses can override createUnbinder to supply their own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_merchantName_rightArrow, "field 'tvMerchantNameRightArrow'");
    target.tvMerchantNameRightArrow = finder.castView(view, R.id.tv_merchantName_rightArrow, "field 'tvMerchantNameRightArrow'");
    view = finder.findRequiredView(source, R.id.rl_merchantName, "field 'rlMerchantName'");
    target.rlMerchantName = finder.castView(view, R.id.rl_merchantName, "field 'rlMerchantName'");
    view = finder.findRequiredView(source, R.id.tv_userName, "field 'userNameTv'");
    target.userNameTv = finder.castView(view, R.id.tv_userName, "field 'userNameTv'");
    // The description handed to findRequiredView names both the field and the click method that
    // depend on this id.
    view = finder.findRequiredView(source, R.id.iv_headPortrait, "field 'headPortraitIv' and method 'onClick'");
    target.headPortraitIv = finder.castView(view, R.id.iv_headPortrait, "field 'headPortraitIv'");
    unbinder.headPortraitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cellPhoneNumber, "field 'cellPhoneNumberTv'");
    target.cellPhoneNumberTv = finder.castView(view, R.id.tv_cellPhoneNumber, "field 'cellPhoneNumberTv'");
    view = finder.findRequiredView(source, R.id.btn_exitLogin, "field 'exitLoginBtn' and method 'onClick'");
    target.exitLoginBtn = finder.castView(view, R.id.btn_exitLogin, "field 'exitLoginBtn'");
    unbinder.exitLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // rl_userName and rl_id have no field on the target; they are looked up only to carry the
    // click listener, and are kept so unbind can detach it.
    view = finder.findRequiredView(source, R.id.rl_userName, "method 'onClick'");
    unbinder.userNameRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_id, "method 'onClick'");
    unbinder.idRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target plus the four views that got listeners, because two of them are stored
   * nowhere else.
   */
  protected static class InnerUnbinder<T extends PersonalCenterActivity> implements Unbinder {
    private T target;

    View headPortraitView;
    View exitLoginView;
    View userNameRowView;
    View idRowView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call fails here instead of touching
      // cleared views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the target makes the unbinder single-use and stops it from keeping the activity
      // reachable.
      target = null;
    }

    /**
     * Nulls every bound field and clears the four listeners, whose anonymous classes capture the
     * target, so the views no longer refer to the activity.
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
      userNameRowView.setOnClickListener(null);
      idRowView.setOnClickListener(null);
    }
  }
}

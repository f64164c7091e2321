/*
 * Fills one bank-card row's ViewHolder by finding four views in the row passed as source and
 * casting each to its field type. The returned Unbinder nulls all four fields. Each lookup is
 * required, so a row layout missing any of these ids fails at bind time rather than later while
 * rows are being filled.
 */
package inc.vanvalt.zhifuhui.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import inc.vanvalt.zhifuhui.R;

public class BankCardListAdapter$ViewHolder$$ViewBinder<T extends BankCardListAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_bankCard_image, "field 'ivBankCardImage'");
    target.ivBankCardImage = finder.castView(view, R.id.iv_bankCard_image, "field 'ivBankCardImage'");
    view = finder.findRequiredView(source, R.id.tv_bankName, "field 'tvBankName'");
    target.tvBankName = finder.castView(view, R.id.tv_bankName, "field 'tvBankName'");
    // The field tvBankCard is bound to id tv_cardType, so the card-type text view in the row is
    // the one that shows RspBankCard.tvBankCard.
    view = finder.findRequiredView(source, R.id.tv_cardType, "field 'tvBankCard'");
    target.tvBankCard = finder.castView(view, R.id.tv_cardType, "field 'tvBankCard'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
    target.tvNumber = finder.castView(view, R.id.tv_number, "field 'tvNumber'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends BankCardListAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means this Unbinder already ran once; clearing it after unbinding makes each
      // Unbinder single-use.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.ivBankCardImage = null;
      target.tvBankName = null;
      target.tvBankCard = null;
      target.tvNumber = null;
    }
  }
}

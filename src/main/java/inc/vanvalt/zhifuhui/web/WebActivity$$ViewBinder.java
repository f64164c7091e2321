/*
 * Binds the web page screen's WebView and progress bar to the activity's fields by resource id and
 * returns an unbinder that sets them back to null. Both views are required, so a layout without
 * either id fails at bind time. The unbinder works once and throws on any later call.
 */
package inc.vanvalt.zhifuhui.web;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import inc.vanvalt.zhifuhui.R;

public class WebActivity$$ViewBinder<T extends WebActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = (View) finder.findRequiredView(source, R.id.wv_details, "field 'contentWebView'");
        // The cast fails if the view with this id is not a WebView; the quoted name appears only
        // in that error.
        target.contentWebView = (WebView) finder.castView(view, R.id.wv_details, "field 'contentWebView'");
        view = (View) finder.findRequiredView(source, R.id.web_progress2, "field 'webBar'");
        target.webBar = (ProgressBar) finder.castView(view, R.id.web_progress2, "field 'webBar'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends WebActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A cleared target means unbind already ran, so repeat calls throw.
            if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(this.target);
            this.target = null;
        }

        /**
         * Resets only the two fields bind set.
         */
        protected void unbind(T target) {
            target.contentWebView = null;
            target.webBar = null;
        }
    }
}

/*
 * Binds the six views of one news-list row to a ViewHolder's fields by resource id and returns an
 * unbinder that later sets those same fields back to null. Each view is looked up as required, so
 * a row layout lacking any of the ids fails inside bind rather than leaving a field null. The
 * unbinder can be used once; a second unbind finds its target already cleared and throws.
 */
package inc.vanvalt.zhifuhui.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import inc.vanvalt.zhifuhui.R;

public class ZfhFragmentListAdapter$ViewHolder$$ViewBinder<T extends ZfhFragmentListAdapter.ViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is made before the lookups and holds the target, and a subclass can
        // override createUnbinder to supply its own clearing.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Each view is fetched and then cast to the field's type; the quoted string only names the
        // field in the error raised when the id is missing or the view has another type.
        view = (View) finder.findRequiredView(source, R.id.news_title, "field 'newsTitle'");
        target.newsTitle = (TextView) finder.castView(view, R.id.news_title, "field 'newsTitle'");
        view = (View) finder.findRequiredView(source, R.id.news_image1, "field 'newsImage1'");
        target.newsImage1 = (ImageView) finder.castView(view, R.id.news_image1, "field 'newsImage1'");
        view = (View) finder.findRequiredView(source, R.id.news_image2, "field 'newsImage2'");
        target.newsImage2 = (ImageView) finder.castView(view, R.id.news_image2, "field 'newsImage2'");
        view = (View) finder.findRequiredView(source, R.id.news_image3, "field 'newsImage3'");
        target.newsImage3 = (ImageView) finder.castView(view, R.id.news_image3, "field 'newsImage3'");
        view = (View) finder.findRequiredView(source, R.id.news_source, "field 'newsSource'");
        target.newsSource = (TextView) finder.castView(view, R.id.news_source, "field 'newsSource'");
        view = (View) finder.findRequiredView(source, R.id.news_time, "field 'newsTime'");
        target.newsTime = (TextView) finder.castView(view, R.id.news_time, "field 'newsTime'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends ZfhFragmentListAdapter.ViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target marks an unbinder that already ran, so repeat calls throw instead of
            // passing silently.
            if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(this.target);
            // Dropping the reference releases the holder and arms the check above.
            this.target = null;
        }

        /**
         * Clears exactly the six fields bind set, so the holder keeps no views afterwards.
         */
        protected void unbind(T target) {
            target.newsTitle = null;
            target.newsImage1 = null;
            target.newsImage2 = null;
            target.newsImage3 = null;
            target.newsSource = null;
            target.newsTime = null;
        }
    }
}

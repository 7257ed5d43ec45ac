/*
 * Supplies category cards to a recycler list. d inflates a card layout and wraps its two text
 * views in a CategoryViewHolder, c fills one holder from the category at a position, and a reports
 * the list size. Each card's background comes from a fixed four-entry color palette indexed by the
 * category id's hash, so equal id hashes always get the same color. Taps go through
 * ItemClickListener type 0 to the ActionHandler given at construction, and setCategories swaps in
 * a whole new list.
 */
package app.async;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

import app.data.model.Category;
import app.util.AppUtils;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryAdapter extends recycler.Adapter {
    public final ActionHandler listener;
    /**
     * Starts as an empty list so a() returns 0 and nothing binds before setCategories is first
     * called.
     */
    public List categories = CollectionsKt.emptyList();
    /**
     * Integer format with grouping separators, e.g. a count of 12345 is shown as "12,345".
     */
    public final NumberFormat countFormat = NumberFormat.getIntegerInstance(Locale.CHINA);
    /**
     * Color resource ids; c picks one with floorMod of the id hash, so this array must never be
     * empty.
     */
    public final int[] colors = {2131034143, 2131034142, 2131034141, 2131034140};

    public CategoryAdapter(ActionHandler actionHandler) {
        this.listener = actionHandler;
    }

    @Override
    public final int a() {
        return this.categories.size();
    }

    @Override
    public final void c(recycler.ViewHolder viewHolder, int i) {
        Object[] objArr = new Object[1];
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) viewHolder;
        Category category = (Category) this.categories.get(i);
        Intrinsics.checkNotNullParameter(category, "category");
        CategoryAdapter categoryAdapter = categoryViewHolder.adapter;
        // floorMod keeps the index in 0..3 even for a negative hash, e.g. hash -5 gives 3 where -5
        // % 4 would give -1 and throw.
        int i2 = categoryAdapter.colors[Math.floorMod(category.id.hashCode(), categoryAdapter.colors.length)];
        app.ui.binding.CardItemBinding itemBinding = categoryViewHolder.binding;
        MaterialCardView materialCardView = (MaterialCardView) itemBinding.a;
        materialCardView.setCardBackgroundColor(materialCardView.getContext().getColor(i2));
        ((TextView) itemBinding.b).setText(category.name);
        MaterialCardView materialCardView2 = (MaterialCardView) itemBinding.a;
        Context context = materialCardView2.getContext();
        Integer num = category.count;
        // The count is a boxed Integer; if it were null, NumberFormat.format would throw
        // IllegalArgumentException because null is not a Number.
        objArr[0] = categoryAdapter.countFormat.format(num);
        ((TextView) itemBinding.c).setText(context.getString(2131755051, objArr));
        // The listener captures this category, so a tap reports the item bound at that moment.
        materialCardView2.setOnClickListener(new ItemClickListener(categoryAdapter, category, 0));
    }

    @Override
    public final recycler.ViewHolder d(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131427388, viewGroup, false);
        // Tracks which id is being looked up, so the exception below names the first child that is
        // missing.
        int i = 2131230823;
        TextView textView = (TextView) AppUtils.findChildView(inflate, 2131230823);
        if (textView != null) {
            i = 2131230825;
            TextView textView2 = (TextView) AppUtils.findChildView(inflate, 2131230825);
            if (textView2 != null) {
                return new CategoryViewHolder(this, new app.ui.binding.CardItemBinding((MaterialCardView) inflate, textView, textView2));
            }
        }
        // Reached only when one of the two lookups returned null.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The list is stored as given, not copied, so later changes the caller makes to it are seen by
     * a() and c().
     */
    public final void setCategories(List list) {
        Intrinsics.checkNotNullParameter(list, "categories");
        this.categories = list;
        this.a.b();
    }
}

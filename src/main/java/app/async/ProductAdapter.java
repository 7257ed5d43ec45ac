/*
 * Adapter that serves three lists from one class, chosen by the constructor: (OrderClickCallback,
 * byte) gives mode 0, (Function1) gives mode 1 and (OrderClickCallback) gives mode 2. d inflates
 * the row layout and builds the holder for the mode, c casts that holder back and fills it from
 * the item at the position, and a reports the item count. The raw items list is filled through
 * setItems or appendItems. Its elements must match the mode's model class because c casts them
 * unchecked, and each row gets an ItemClickListener carrying the item and a per-mode code.
 */
package app.async;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.braridex.app.R;

import app.data.model.CustomOrderSummary;
import app.data.model.GalleryImage;
import app.data.model.OrderSummary;
import app.util.AppUtils;
import app.callbacks.CallbackAdapter;
import app.ui.binding.GalleryActivityBinding;
import app.views.ProductItemBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import coil.Coil;
import coil.ImageLoader;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

// mode 0: custom orders, 1: gallery images, 2: orders
public final class ProductAdapter extends recycler.Adapter {
    /**
     * Fixed per instance, and c and d must agree on it because the holder class that c casts to is
     * the one d created in the same mode.
     */
    public final int mode;
    public final Function1 owner;
    /**
     * Shared by all three modes; a returns its size in every branch.
     */
    public final ArrayList items;

    /**
     * The byte argument is never read and only separates this mode-0 overload from the mode-2
     * constructor with the same callback type.
     */
    public ProductAdapter(OrderClickCallback owner, byte b) {
        this.mode = 0;
        this.owner = owner;
        this.items = new ArrayList();
    }

    @Override
    public final int a() {
        switch (this.mode) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void c(recycler.ViewHolder holder, final int i) {
        switch (this.mode) {
            case 0:
                final CardViewHolder cardViewHolder = (CardViewHolder) holder;
                // The item must be a CustomOrderSummary, and a null element fails the
                // checkNotNullParameter call right after.
                final CustomOrderSummary order = (CustomOrderSummary) this.items.get(i);
                Intrinsics.checkNotNullParameter(order, "item");
                final ProductItemBinding cardBinding = cardViewHolder.binding;
                ImageView imageView = (ImageView) cardBinding.image;
                // The request built here gets coverUrl and this image view before it is enqueued
                // on Coil's image loader for that context.
                ImageLoader loader = Coil.imageLoader(imageView.getContext());
                imaging.ImageRequestBuilderFields imageRequestBuilder = new imaging.ImageRequestBuilderFields(imageView.getContext());
                imageRequestBuilder.c = order.coverUrl;
                imageRequestBuilder.c(imageView);
                imageRequestBuilder.b();
                loader.enqueue(imageRequestBuilder.a());
                // A blank title falls back to the order id.
                String str = order.title;
                ((TextView) cardBinding.secondLabel).setText(StringsKt.isBlank(str) ? order.id : str);
                // The first label starts with a flow tag. For flow 'gallery' it is 图库流程, plus ' ·
                // ' and the gallery name when the name is not blank. Otherwise a colorMode other
                // than 'color' gives 单色/灰白, and 'color' keeps the default set below. The amount is
                // then appended as amount / 100 with two decimals under Locale.CHINA, so 1999
                // becomes ' · ¥19.99'.
                boolean equals = order.flow.equals("gallery");
                String str3 = "\u4e0a\u8272";
                if (equals) {
                    String str4 = order.galleryName;
                    if (StringsKt.isBlank(str4)) {
                        str4 = null;
                    }
                    // A blank gallery name was turned into null above, so it adds no suffix
                    // instead of a dangling ' · '.
                    String suffix = str4 != null ? " · ".concat(str4) : null;
                    if (suffix == null) {
                        suffix = "";
                    }
                    str3 = "图库流程".concat(suffix);
                } else if (!order.colorMode.equals("color")) {
                    str3 = "单色/灰白";
                }
                ((TextView) cardBinding.firstLabel).setText(str3 + " · ¥" + String.format(Locale.CHINA, "%.2f", Arrays.copyOf(new Object[]{Double.valueOf(order.amount / 100.0d)}, 1)));
                // Orders with status 'pending' show 待支付, and every other status shows
                // translatePendingStatus of processStatus, not of status itself.
                String str5 = order.status.equals("pending") ? "待支付" : AppUtils.translatePendingStatus(order.processStatus);
                ((TextView) cardBinding.thirdLabel).setText(str5);
                ((MaterialCardView) cardBinding.root).setOnClickListener(new ItemClickListener(cardViewHolder.adapter, order, 1));
                return;
            case 1:
                ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
                // The item must be a GalleryImage, and a blank title falls back to defaultTitle.
                final GalleryImage image = (GalleryImage) this.items.get(i);
                Intrinsics.checkNotNullParameter(image, "image");
                final ProductItemBinding itemBinding = itemViewHolder.binding;
                TextView textView = (TextView) itemBinding.firstLabel;
                String str6 = image.title;
                if (StringsKt.isBlank(str6)) {
                    str6 = image.defaultTitle();
                }
                textView.setText(str6);
                // A price of 0 or less shows 免费 instead of a formatted price.
                String priceText = image.price > 0 ? "¥".concat(image.formattedPrice()) : "免费";
                TextView textView2 = (TextView) itemBinding.thirdLabel;
                textView2.setText(priceText);
                ((TextView) itemBinding.secondLabel).setVisibility(View.GONE);
                // The second label is hidden in this mode, and the thumbnail falls back to
                // imageUrl when thumbUrl is blank; the request also gets a CallbackAdapter over
                // this binding before it is enqueued.
                ImageView imageView2 = (ImageView) itemBinding.image;
                String str7 = image.thumbUrl;
                if (StringsKt.isBlank(str7)) {
                    str7 = image.imageUrl;
                }
                ImageLoader loader2 = Coil.imageLoader(imageView2.getContext());
                imaging.ImageRequestBuilderFields imageRequestBuilder2 = new imaging.ImageRequestBuilderFields(imageView2.getContext());
                imageRequestBuilder2.c = str7;
                imageRequestBuilder2.c(imageView2);
                imageRequestBuilder2.b();
                imageRequestBuilder2.e = new CallbackAdapter(4, itemBinding);
                loader2.enqueue(imageRequestBuilder2.a());
                LinearLayout linearLayout = (LinearLayout) itemBinding.root;
                // Clicks go to an ItemClickListener with code 2 that carries the image.
                linearLayout.setOnClickListener(new ItemClickListener(itemViewHolder.adapter, image, 2));
                return;
            default:
                OrderViewHolder orderViewHolder = (OrderViewHolder) holder;
                // The item must be an OrderSummary, bound into the order row's
                // GalleryActivityBinding, and a blank title falls back to the id.
                final OrderSummary order2 = (OrderSummary) this.items.get(i);
                Intrinsics.checkNotNullParameter(order2, "item");
                final GalleryActivityBinding galleryActivityBinding = orderViewHolder.binding;
                TextView textView3 = (TextView) galleryActivityBinding.titleView;
                String str8 = order2.title;
                if (StringsKt.isBlank(str8)) {
                    str8 = order2.id;
                }
                textView3.setText(str8);
                // The status text comes from translateOrderStatus, and the raw status also picks
                // the action text further down.
                String str9 = order2.status;
                ((TextView) galleryActivityBinding.statusView).setText(AppUtils.translateOrderStatus(str9));
                // A blank account is shown as —. Below it, createdAt goes through formatDateTime
                // and the amount uses the same / 100, two-decimal, Locale.CHINA format as mode 0.
                String str10 = order2.account;
                galleryActivityBinding.label.setText("账号：" + String.valueOf(StringsKt.isBlank(str10) ? "—" : str10));
                ((TextView) galleryActivityBinding.timeView).setText(AppUtils.formatDateTime(order2.createdAt));
                ((TextView) galleryActivityBinding.amountView).setText("¥".concat(String.format(Locale.CHINA, "%.2f", Arrays.copyOf(new Object[]{Double.valueOf(order2.amount / 100.0d)}, 1))));
                // Pending orders get 继续支付 › and all others get 查看详情 ›, and the whole card clicks
                // through an ItemClickListener with code 3.
                TextView textView4 = (TextView) galleryActivityBinding.actionView;
                textView4.setText(str9.equals("pending") ? "继续支付 ›" : "查看详情 ›");
                ((MaterialCardView) galleryActivityBinding.mainView).setOnClickListener(new ItemClickListener(orderViewHolder.adapter, order2, 3));
                return;
        }
    }

    @Override
    public final recycler.ViewHolder d(ViewGroup parent) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(parent, "parent");
                // Inflated with the parent but with attachToRoot false, so the returned view is
                // the row root itself and not the parent.
                View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card, parent, false);
                // i is moved to each id just before its lookup, so when a view is missing the
                // exception below names the first missing id; if item_card_tag is absent, the
                // message ends with that resource name.
                int i = R.id.item_card_title;
                TextView textView = (TextView) AppUtils.findChildView(inflate, R.id.item_card_title);
                if (textView != null) {
                    i = R.id.item_card_sub;
                    TextView textView2 = (TextView) AppUtils.findChildView(inflate, R.id.item_card_sub);
                    if (textView2 != null) {
                        i = R.id.item_card_tag;
                        TextView textView3 = (TextView) AppUtils.findChildView(inflate, R.id.item_card_tag);
                        if (textView3 != null) {
                            i = R.id.item_card_thumb;
                            ImageView imageView = (ImageView) AppUtils.findChildView(inflate, R.id.item_card_thumb);
                            if (imageView != null) {
                                return new CardViewHolder(this, new ProductItemBinding((MaterialCardView) inflate, textView, textView2, textView3, imageView));
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null, so a row is never built with a view
                // missing.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
            case 1:
                Intrinsics.checkNotNullParameter(parent, "parent");
                // The grid row follows the same pattern, with a LinearLayout root and four
                // required views.
                View inflate2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid, parent, false);
                int i2 = R.id.gridItemTitle;
                TextView textView4 = (TextView) AppUtils.findChildView(inflate2, R.id.gridItemTitle);
                if (textView4 != null) {
                    i2 = R.id.gridItemArtist;
                    TextView textView5 = (TextView) AppUtils.findChildView(inflate2, R.id.gridItemArtist);
                    if (textView5 != null) {
                        i2 = R.id.gridItemPrice;
                        TextView textView6 = (TextView) AppUtils.findChildView(inflate2, R.id.gridItemPrice);
                        if (textView6 != null) {
                            i2 = R.id.gridItemThumb;
                            ImageView imageView2 = (ImageView) AppUtils.findChildView(inflate2, R.id.gridItemThumb);
                            if (imageView2 != null) {
                                return new ItemViewHolder(this, new ProductItemBinding((LinearLayout) inflate2, textView4, textView5, textView6, imageView2));
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(i2)));
            default:
                Intrinsics.checkNotNullParameter(parent, "parent");
                // The order row needs six views, all required, checked in alphabetical id order
                // while i3 tracks the current one.
                View inflate3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order, parent, false);
                int i3 = R.id.order_item_account;
                TextView textView7 = (TextView) AppUtils.findChildView(inflate3, R.id.order_item_account);
                if (textView7 != null) {
                    i3 = R.id.order_item_action;
                    TextView textView8 = (TextView) AppUtils.findChildView(inflate3, R.id.order_item_action);
                    if (textView8 != null) {
                        i3 = R.id.order_item_amount;
                        TextView textView9 = (TextView) AppUtils.findChildView(inflate3, R.id.order_item_amount);
                        if (textView9 != null) {
                            i3 = R.id.order_item_name;
                            TextView textView10 = (TextView) AppUtils.findChildView(inflate3, R.id.order_item_name);
                            if (textView10 != null) {
                                i3 = R.id.order_item_status;
                                TextView textView11 = (TextView) AppUtils.findChildView(inflate3, R.id.order_item_status);
                                if (textView11 != null) {
                                    i3 = R.id.order_item_time;
                                    TextView textView12 = (TextView) AppUtils.findChildView(inflate3, R.id.order_item_time);
                                    if (textView12 != null) {
                                        return new OrderViewHolder(this, new GalleryActivityBinding((MaterialCardView) inflate3, textView7, textView8, textView9, textView10, textView11, textView12));
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate3.getResources().getResourceName(i3)));
        }
    }

    /**
     * The old size is read before addAll so it marks where the new rows start: with 10 rows and 5
     * appended, a.e gets 10 and 5. An empty list still calls a.e, with a count of 0.
     */
    public void appendItems(ArrayList arrayList) {
        ArrayList arrayList2 = this.items;
        int size = arrayList2.size();
        arrayList2.addAll(arrayList);
        a.e(size, arrayList.size());
    }

    /**
     * Replaces all rows by clearing and refilling the list, then calls a.b with no range; a null
     * list throws before anything is cleared.
     */
    public void setItems(List images) {
        Intrinsics.checkNotNullParameter(images, "images");
        ArrayList arrayList = this.items;
        arrayList.clear();
        arrayList.addAll(images);
        a.b();
    }

    /**
     * Mode 1, the gallery image grid, with a plain Function1 owner.
     */
    public ProductAdapter(Function1 owner) {
        this.mode = 1;
        this.owner = owner;
        this.items = new ArrayList();
    }

    /**
     * Mode 2, the order list.
     */
    public ProductAdapter(OrderClickCallback owner) {
        this.mode = 2;
        this.owner = owner;
        this.items = new ArrayList();
    }
}

// Diff callback for showcase previews: the same id is the same item, and equal images have the same contents.
package app.async;

import androidx.recyclerview.widget.DiffUtil;

import app.data.model.ShowcaseImage;

import kotlin.jvm.internal.Intrinsics;

public final class PreviewDiffCallback extends DiffUtil.ItemCallback<ShowcaseImage> {
    @Override
    public final boolean areItemsTheSame(ShowcaseImage oldItem, ShowcaseImage newItem) {
        return Intrinsics.areEqual(oldItem.id, newItem.id);
    }

    @Override
    public final boolean areContentsTheSame(ShowcaseImage oldItem, ShowcaseImage newItem) {
        return oldItem.equals(newItem);
    }
}

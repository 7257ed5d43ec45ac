/*
 * Immutable pair of an optional id and a required image URL. Equality, hashing and the text form
 * cover both fields.
 */
package app.data.model;

import kotlin.jvm.internal.Intrinsics;

public final class ShowcaseImage {
    public final String id;
    public final String imageUrl;

    public ShowcaseImage(String id, String imageUrl) {
        // A null imageUrl fails here at construction. id may be null, and equals and hashCode both
        // accept that.
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        this.id = id;
        this.imageUrl = imageUrl;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowcaseImage)) {
            return false;
        }
        ShowcaseImage showcaseImage = (ShowcaseImage) obj;
        String str = showcaseImage.id;
        String str2 = this.id;
        // Ids are compared first, and two null ids count as equal.
        if (!Intrinsics.areEqual(str2, str)) {
            return false;
        }
        return Intrinsics.areEqual(this.imageUrl, showcaseImage.imageUrl);
    }

    public final int hashCode() {
        // Hash is 31 * id.hashCode() + imageUrl.hashCode(), a missing id counting as 0. For example,
        // id "a" (97) and imageUrl "b" (98) give 97 * 31 + 98 = 3105.
        return this.imageUrl.hashCode() + ((this.id == null ? 0 : this.id.hashCode()) * 31);
    }

    public final String toString() {
        return "ShowcaseImage(id=" + this.id + ", imageUrl=" + this.imageUrl + ")";
    }
}

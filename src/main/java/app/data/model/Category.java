/*
 * Immutable value of a category id, name and count. Equality, hashing and the text form all use
 * the three fields.
 */
package app.data.model;

import kotlin.jvm.internal.Intrinsics;

public final class Category {
    public final String id;
    public final String name;
    public final int count;

    /**
     * The constructor takes count before name, unlike the field order, so callers pass (id, count,
     * name).
     */
    public Category(String id, int count, String name) {
        this.id = id;
        this.name = name;
        this.count = count;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Category)) {
            return false;
        }
        Category category = (Category) obj;
        String str = category.id;
        String str2 = this.id;
        if (!Intrinsics.areEqual(str2, str)) {
            return false;
        }
        // Intrinsics.areEqual treats two nulls as equal and otherwise uses equals.
        if (Intrinsics.areEqual(this.name, category.name)) {
            return this.count == category.count;
        }
        return false;
    }

    public final int hashCode() {
        return Integer.hashCode(this.count) + runtime.DataClassOutlines.c(this.name, this.id.hashCode() * 31, 31);
    }

    public final String toString() {
        return "Category(id=" + this.id + ", name=" + this.name + ", count=" + this.count + ")";
    }
}

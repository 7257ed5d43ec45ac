/*
 * Immutable triple of order, favorite and unread counts. Equality, hashing and the text form use
 * all three.
 */
package app.data.model;

public final class UserStats {
    public final int orderCount;
    public final int favoriteCount;
    public final int unreadCount;

    public UserStats(int orderCount, int favoriteCount, int unreadCount) {
        this.orderCount = orderCount;
        this.favoriteCount = favoriteCount;
        this.unreadCount = unreadCount;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserStats)) {
            return false;
        }
        UserStats userStats = (UserStats) obj;
        return this.orderCount == userStats.orderCount && this.favoriteCount == userStats.favoriteCount && this.unreadCount == userStats.unreadCount;
    }

    public final int hashCode() {
        // Integer.hashCode returns the value itself, so counts (1, 2, 3) give (1 * 31 + 2) * 31 +
        // 3 = 1026.
        return Integer.hashCode(this.unreadCount) + ((Integer.hashCode(this.favoriteCount) + (Integer.hashCode(this.orderCount) * 31)) * 31);
    }

    public final String toString() {
        return "UserStats(orderCount=" + this.orderCount + ", favoriteCount=" + this.favoriteCount + ", unreadCount=" + this.unreadCount + ")";
    }
}

// One row of the gallery-order list (GET /api/orders); title, amount and createdAt are the names the order list reads.
package app.data.model;

public final class OrderSummary {
    public final String id;
    public final String outTradeNo;
    public final String account;
    public final int totalAmount;
    public final String status;
    public final String createTime;
    public final String title;
    public final int amount;
    public final String createdAt;

    public OrderSummary(String id, String outTradeNo, String account, int totalAmount, String status, String createTime) {
        this.id = id;
        this.outTradeNo = outTradeNo;
        this.account = account;
        this.totalAmount = totalAmount;
        this.status = status;
        this.createTime = createTime;
        this.title = outTradeNo;
        this.amount = totalAmount;
        this.createdAt = createTime;
    }
}

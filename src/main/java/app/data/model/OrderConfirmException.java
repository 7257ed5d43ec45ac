/*
 * Checked exception with a fixed message and an optional cause, which may be null.
 */
package app.data.model;

public final class OrderConfirmException extends Exception {
    public OrderConfirmException(Throwable th) {
        super("提交结果暂未确认，请先查看订单记录", th);
    }
}

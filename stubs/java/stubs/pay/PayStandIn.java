// Stands in for the billing/payment SDK behind PayDialog: records the order and always answers unpaid.
package stubs.pay;

public class PayStandIn {

    public static String lastOrderId;

    /**
     * @return true when paid; this stand-in never is.
     */
    public static boolean pay(String order_id) {
        lastOrderId = order_id;
        return false;
    }
}

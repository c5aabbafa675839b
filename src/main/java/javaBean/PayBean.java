/*
 * Carries a list of order id strings for a payment; the getter returns the stored list itself,
 * null until set.
 */
package javaBean;

import java.util.List;

/**
 * 支付结果
 */
public class PayBean {
    private List<String> order_id_list;

    public List<String> getOrder_id_list() {
        return order_id_list;
    }

    public void setOrder_id_list(List<String> order_id_list) {
        this.order_id_list = order_id_list;
    }
}

// Stand-in for TalkingData ad tracking: records nothing.
package com.tendcloud.appcpa;

public class TalkingDataAppCpa {
    public static void onViewItem(String itemId, String category, String name, int unitPrice) {
    }

    public static void onOrderPaySucc(String accountId, String orderId, int amount, String currencyType, String payType) {
    }
}

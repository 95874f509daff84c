package com.garrotix.app.buyer.me.activity.money;

/**
 * 结款信息：已结款。与待结款（OutstandingPaymentActivity）同一详情：pay_order_detail?pay_order_id
 */
public class AlreadyActivity extends OutstandingPaymentActivity {
}

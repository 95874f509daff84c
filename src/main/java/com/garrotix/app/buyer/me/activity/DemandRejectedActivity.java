package com.garrotix.app.buyer.me.activity;

/**
 * 需求发布审核：已驳回。与“已通过”（NeedReleaseActivity）同一详情：wait_detail?order_id
 */
public class DemandRejectedActivity extends NeedReleaseActivity {
}

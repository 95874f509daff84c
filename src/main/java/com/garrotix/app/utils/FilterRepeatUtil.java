/*
 * Removes duplicates from lists while keeping order: each public method passes a list, a key
 * getter and a set of seen keys to distinct. Attribute lists are deduplicated by attribute name
 * starting from an empty set. filterList seeds the set with the model ids of another list, so
 * those models are dropped as well.
 */
package com.garrotix.app.utils;

import com.garrotix.app.build.me.bean.ModelAdapterInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 列表去重
 */
public class FilterRepeatUtil {

    /**
     * Returns the value that decides equality; it goes into a HashSet, so its equals and hashCode
     * define duplicates.
     */
    private interface Key<T> {
        Object of(T item);
    }

    /**
     * 按 key 去重，保留首次出现的项；keys 中已有的 key 一并去掉
     */
    private static <T> List<T> distinct(List<T> list, Key<T> key, Set<Object> keys) {
        List<T> result = new ArrayList<>();
        for (T item : list) {
            // Set.add returns false for a key already present, so only the first item per key is
            // kept; e.g. names A, B, A give A, B. The keys set is changed in place.
            if (keys.add(key.of(item))) {
                result.add(item);
            }
        }
        return result;
    }

    public static List<com.garrotix.app.buyer.second.bean.ToAuditAdapterInfo.ORDER_ATTR> buyerListWayFourth(List<com.garrotix.app.buyer.second.bean.ToAuditAdapterInfo.ORDER_ATTR> list) {
        return distinct(list, com.garrotix.app.buyer.second.bean.ToAuditAdapterInfo.ORDER_ATTR::getAttr_name, new HashSet<>());
    }

    public static List<com.garrotix.app.finance.audit.bean.ToAuditAdapterInfo.ORDER_ATTR> financeListWayFourth(List<com.garrotix.app.finance.audit.bean.ToAuditAdapterInfo.ORDER_ATTR> list) {
        return distinct(list, com.garrotix.app.finance.audit.bean.ToAuditAdapterInfo.ORDER_ATTR::getAttr_name, new HashSet<>());
    }

    public static List<com.garrotix.app.other.audit.bean.ToAuditAdapterInfo.ORDER_ATTR> otherListWayFourth(List<com.garrotix.app.other.audit.bean.ToAuditAdapterInfo.ORDER_ATTR> list) {
        return distinct(list, com.garrotix.app.other.audit.bean.ToAuditAdapterInfo.ORDER_ATTR::getAttr_name, new HashSet<>());
    }

    public static List<com.garrotix.app.build.audit.bean.ToAuditAdapterInfo.ORDER_ATTR> buildListWayFourth(List<com.garrotix.app.build.audit.bean.ToAuditAdapterInfo.ORDER_ATTR> list) {
        return distinct(list, com.garrotix.app.build.audit.bean.ToAuditAdapterInfo.ORDER_ATTR::getAttr_name, new HashSet<>());
    }

    /**
     * Gives the same result as buildListWayFourth for the same item type.
     */
    public static List<com.garrotix.app.build.audit.bean.ToAuditAdapterInfo.ORDER_ATTR> ListWayFourth(List<com.garrotix.app.build.audit.bean.ToAuditAdapterInfo.ORDER_ATTR> list) {
        return buildListWayFourth(list);
    }

    /**
     * 去掉 list 中已在 existing 里的型号（按 model_id）
     */
    public static List<ModelAdapterInfo> filterList(List<ModelAdapterInfo> list, List<ModelAdapterInfo> existing) {
        // Seeding with existing ids removes items already in existing, and duplicates within list
        // are removed too.
        Set<Object> ids = new HashSet<>();
        for (ModelAdapterInfo info : existing) {
            ids.add(info.getModel_id());
        }
        return distinct(list, ModelAdapterInfo::getModel_id, ids);
    }
}

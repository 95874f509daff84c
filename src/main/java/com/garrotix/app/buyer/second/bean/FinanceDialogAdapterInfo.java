/*
 * Holds a finance_id int plus name and finance_company strings, each with a getter and setter;
 * values pass through unchecked, so an unset id reads 0 and unset strings null.
 */
package com.garrotix.app.buyer.second.bean;

public class FinanceDialogAdapterInfo {
    private int finance_id;
    private String name;
    private String finance_company;

    public int getFinance_id() {
        return finance_id;
    }

    public void setFinance_id(int finance_id) {
        this.finance_id = finance_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFinance_company() {
        return finance_company;
    }

    public void setFinance_company(String finance_company) {
        this.finance_company = finance_company;
    }
}

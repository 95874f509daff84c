/*
 * Holds one receiving bank card with its bank, account number, payee company details and creation
 * time, plus a local checked flag; it implements Serializable so a whole card can be passed in an
 * Intent or Bundle.
 */
package com.garrotix.app.supply.me.bean;

import java.io.Serializable;

/**
 * 收款账户(银行卡)
 */
public class WoridFirstAdapterInfo implements Serializable {
    /**
     * Card id; as an int it reads 0 until it is set.
     */
    private int card_id;
    private String bank;            //开户银行
    private String bank_num;        //银行账号
    private String pay_company;     //公司名
    private String tax_num;         //税号
    private String company_phone;
    private String company_address;
    /**
     * Creation time is kept as the text received and is not parsed here; parse it before comparing
     * or sorting cards.
     */
    private String create_time;
    private int is_use;             //1默认
    /**
     * Not part of the card data itself. It is a non-transient field, so it is serialized with the
     * card, and a copy passed between screens keeps whatever selection it had.
     */
    private boolean checked;        //是否选中(本地)

    public int getCard_id() {
        return card_id;
    }

    public void setCard_id(int card_id) {
        this.card_id = card_id;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getBank_num() {
        return bank_num;
    }

    public void setBank_num(String bank_num) {
        this.bank_num = bank_num;
    }

    public String getPay_company() {
        return pay_company;
    }

    public void setPay_company(String pay_company) {
        this.pay_company = pay_company;
    }

    public String getTax_num() {
        return tax_num;
    }

    public void setTax_num(String tax_num) {
        this.tax_num = tax_num;
    }

    public String getCompany_phone() {
        return company_phone;
    }

    public void setCompany_phone(String company_phone) {
        this.company_phone = company_phone;
    }

    public String getCompany_address() {
        return company_address;
    }

    public void setCompany_address(String company_address) {
        this.company_address = company_address;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getIs_use() {
        return is_use;
    }

    public void setIs_use(int is_use) {
        this.is_use = is_use;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}

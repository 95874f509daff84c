/*
 * Holds one supplier's quote as listed by QuoteInformationActivity. That activity fills a list of
 * these from the all_quote array through fastjson, hands quote_img entries to the image preview
 * and passes quote_file URLs to downloadFile.
 */
package com.garrotix.app.buyer.second.bean;

import java.util.List;

public class AwaitOfferInAdapterInfo {
    private int sid;
    private String supplier;
    private int is_quote;
    private int demander_rise;
    /**
     * demander_percent is kept as a String while demander_rise is an int, so no numeric formatting
     * is applied to the percent.
     */
    private String demander_percent;
    /**
     * Null until set; QuoteInformationActivity indexes this list by the clicked child position.
     */
    private List<String> quote_img;
    private List<QUOTE_FILE> quote_file;
    private boolean checked;

    public int getSid() {
        return sid;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public String getSupplier() {
        return supplier;
    }

    public void setSupplier(String supplier) {
        this.supplier = supplier;
    }

    public int getIs_quote() {
        return is_quote;
    }

    public void setIs_quote(int is_quote) {
        this.is_quote = is_quote;
    }

    public int getDemander_rise() {
        return demander_rise;
    }

    public void setDemander_rise(int demander_rise) {
        this.demander_rise = demander_rise;
    }

    public String getDemander_percent() {
        return demander_percent;
    }

    public void setDemander_percent(String demander_percent) {
        this.demander_percent = demander_percent;
    }

    public List<String> getQuote_img() {
        return quote_img;
    }

    public void setQuote_img(List<String> quote_img) {
        this.quote_img = quote_img;
    }

    public List<QUOTE_FILE> getQuote_file() {
        return quote_file;
    }

    public void setQuote_file(List<QUOTE_FILE> quote_file) {
        this.quote_file = quote_file;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * Static, so instances need no enclosing AwaitOfferInAdapterInfo and can be built on their own
     * as list elements.
     */
    public static class QUOTE_FILE {
        private String file_name;
        /**
         * This is what downloadFile receives; it passes through HttpUtils.getHttpUrl before the
         * GET.
         */
        private String file_url;

        public String getFile_name() {
            return file_name;
        }

        public void setFile_name(String file_name) {
            this.file_name = file_name;
        }

        public String getFile_url() {
            return file_url;
        }

        public void setFile_url(String file_url) {
            this.file_url = file_url;
        }
    }
}

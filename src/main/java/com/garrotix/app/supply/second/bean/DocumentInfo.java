/*
 * Holds a document's local path and network path as two strings; Serializable, so an instance can
 * be written into a Bundle or an Intent extra.
 */
package com.garrotix.app.supply.second.bean;

import java.io.Serializable;

public class DocumentInfo implements Serializable {

    private String localPah;
    private String netPath;

    public String getLocalPah() {
        return localPah;
    }

    public void setLocalPah(String localPah) {
        this.localPah = localPah;
    }

    public String getNetPath() {
        return netPath;
    }

    public void setNetPath(String netPath) {
        this.netPath = netPath;
    }
}

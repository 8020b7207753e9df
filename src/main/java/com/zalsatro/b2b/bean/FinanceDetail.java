/*
 * Serializable holder of one finance record: money and period bounds as ints, a list of strings in
 * cpys, a corporation id and name, an isInFinance flag and many other strings, all read through
 * getters with no setters or checks.
 */
package com.zalsatro.b2b.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Because it implements Serializable, every field must stay serializable, and the runtime list
 * held in cpys must be serializable too or Java serialization of the whole object fails.
 */
public class FinanceDetail implements Serializable {
    private List<String> cpys;
    private String cpjs;
    private String qtsm;
    private String cptd;
    /**
     * Period bounds as plain ints; either reads as 0 when never set.
     */
    private int periodMax;
    private int periodMin;
    /**
     * Money bounds are whole ints, so fractional amounts cannot be held here, and each reads as 0
     * when never set.
     */
    private int moneyMax;
    private int moneyMin;
    private String tqhk;
    private int financeId;
    private String cpLogo;
    private String corpName;
    private String ylv;
    private String sqtj;
    private String dytype;
    private String name;
    /**
     * Defaults to false when never set.
     */
    private boolean isInFinance;
    private String fkqx;
    private String llsm;
    private String user;
    private String sxcl;
    private String corpId;

    public List<String> getCpys() {
        return cpys;
    }

    public String getCpjs() {
        return cpjs;
    }

    public String getQtsm() {
        return qtsm;
    }

    public String getCptd() {
        return cptd;
    }

    public int getPeriodMax() {
        return periodMax;
    }

    public int getPeriodMin() {
        return periodMin;
    }

    public int getMoneyMax() {
        return moneyMax;
    }

    public int getMoneyMin() {
        return moneyMin;
    }

    public String getTqhk() {
        return tqhk;
    }

    public int getFinanceId() {
        return financeId;
    }

    public String getCpLogo() {
        return cpLogo;
    }

    public String getCorpName() {
        return corpName;
    }

    public String getYlv() {
        return ylv;
    }

    public String getSqtj() {
        return sqtj;
    }

    public String getDytype() {
        return dytype;
    }

    public String getName() {
        return name;
    }

    /**
     * Named isIsInFinance because the boolean field already starts with is; it returns the field
     * as stored.
     */
    public boolean isIsInFinance() {
        return isInFinance;
    }

    public String getFkqx() {
        return fkqx;
    }

    public String getLlsm() {
        return llsm;
    }

    public String getUser() {
        return user;
    }

    public String getSxcl() {
        return sxcl;
    }

    public String getCorpId() {
        return corpId;
    }
}

/*
 * Holds one option row: an icon resource, a label, and the value currently stored.
 */
package com.priviro.mkalambabafarid;

public class CheckDataModel {
    public String name;
    public int icon;
    public String dbvalue;
    public CheckDataModel(int icon, String name, String dbvalue){
        this.icon=icon;
        this.name=name;
        this.dbvalue=dbvalue;
    }
}

/*
 * MainActivity fills a two-element array of these and hands it to DrawerItemCustomAdapter.
 */
package com.priviro.mkalambabafarid;

/**
 * One row of the drawer: icon resource and label.
 */
public class DataModel {
    public int icon;
    public String name;
    public DataModel(int icon, String name){
        this.icon=icon;
        this.name=name;
    }
}

/*
 * A single reference link as a URL and title, both empty by default.
 */
package com.solrodor.kmzs.bean;

public class ReferenceBean {
    public String url = "";
    public String title = "";
}

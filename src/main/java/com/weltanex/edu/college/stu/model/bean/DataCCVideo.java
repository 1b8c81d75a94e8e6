/*
 * Three plain strings, url, ccvideoid and type, with no behavior.
 */
package com.weltanex.edu.college.stu.model.bean;

public class DataCCVideo {

    public String url;
    public String ccvideoid;
    public String type;
}

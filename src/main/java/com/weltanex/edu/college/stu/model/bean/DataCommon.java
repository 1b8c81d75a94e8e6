/*
 * A Serializable option with name, code, level and an optional imageUrl, whose equality and hash
 * follow code only.
 */
package com.weltanex.edu.college.stu.model.bean;

import java.io.Serializable;

public class DataCommon implements Serializable{

    public String name;
    public int code;
    public int level;
    public String imageUrl;
    public boolean isSelected;

    public DataCommon(String name, int code, String imageUrl, int level) {
        this.name = name;
        this.code = code;
        this.imageUrl = imageUrl;
        this.level = level;
    }

    public DataCommon(String name, int code, int level) {
        this.name = name;
        this.code = code;
        this.level = level;
    }

    // equality is decided by code alone
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because getClass is compared instead of using instanceof, a subclass instance never
        // equals a plain DataCommon.
        if (o == null || getClass() != o.getClass()) return false;

        DataCommon that = (DataCommon) o;

        // Name, level, imageUrl and isSelected are ignored, so two items with code 3 but different
        // names are equal and collapse into one HashSet entry.
        return code == that.code;

    }

    @Override
    public int hashCode() {
        return code;
    }
}

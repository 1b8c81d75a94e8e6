/*
 * Wraps a payload of type T with status, message and success fields.
 */
package com.weltanex.edu.college.stu.base;

public class BaseBean<T> {

    public int status;
    public T data;
    public String msg;

    public String errmsg;
    public String source;
    public String  version;

    public boolean success;
}

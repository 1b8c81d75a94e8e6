package com.example.ccbarleylibrary;

/**
 * Result of a link-mic request made through CCBarLeyManager.
 */
public interface CCBarLeyCallBack<T> {
    void onSuccess(T data);

    void onFailure(String err);
}

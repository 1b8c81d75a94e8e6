// Stand-in for the CC (bokecc) common library's log-upload callback, which no registry serves.
package com.bokecc.common.log;

public interface CCLogRequestCallback<T> {
    void onSuccess(T response);

    void onFailure(int errorCode, String errorMsg);
}

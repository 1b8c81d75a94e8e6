/*
 * Reports a roll-call answer with the answering user id and a list of answered ids.
 */
package com.bokecc.sskt.base.callback;

import java.util.ArrayList;

/**
 * 学员应答点名
 */
public interface OnAnswerNamedListener {

    void onAnswered(String userId, ArrayList<String> answeredIds);
}

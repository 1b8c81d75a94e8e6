package com.bokecc.sskt.base.common.network;

import com.bokecc.sskt.base.bean.CCCityListSet;
import com.bokecc.sskt.base.common.util.ParseUtil;

/**
 * 获取城市调度列表: the user's area and the list of areas to choose from.
 */
public class CCDispatchRequest extends CCBaseRequest<CCCityListSet> {

    public CCDispatchRequest(String userId, CCRequestCallback<CCCityListSet> callback) {
        super("api/dispatch", null, callback, "userid", userId);
    }

    @Override
    protected CCCityListSet parse(String body) throws Exception {
        return ParseUtil.parseDispatch(body);
    }
}

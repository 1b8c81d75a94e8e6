/*
 * Base RxJava 1 subscriber for responses carrying status and errmsg: subclasses implement _onNext
 * and may override _onError or _onCompleted. Completion and error both stop the loading dialog,
 * and after _onNext a message toast follows for statuses other than 0 and 1007.
 */
package com.weltanex.edu.college.stu.model.http;

import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.WeltanexApplication;
import com.weltanex.edu.college.stu.base.BaseBean;
import com.weltanex.edu.college.stu.utils.DialogDoNet;
import com.weltanex.edu.college.stu.utils.NetUtils;
import com.weltanex.edu.college.stu.utils.display.ToastUtil;

import rx.Subscriber;

/**
 * 自定义的 订阅者类
 */
public abstract class NetSubscriber<T extends BaseBean> extends Subscriber<T> {
		
			@Override public void onCompleted() {
				_onCompleted();
				DialogDoNet.stopLoad();
			}
			
			@Override public void onError(Throwable e) {
				// Offline failures get a generic network toast here before _onError runs; failures
				// while connected get no toast from this class.
				if(!NetUtils.isNetworkConnected()){		
					ToastUtil.show(WeltanexApplication.getContext().getString(R.string.net_is_useless) );
				}
				DialogDoNet.stopLoad();
				_onError(e);
			}
			
			@Override public void onNext(T t) {
				int status = t.status;
				String errmsg = t.errmsg;
				_onNext(t);

				// no toast for status 0 and 1007
				if(status!=0 && status!=1007){
					ToastUtil.show(errmsg);
				}
			}
			

            public abstract void  _onNext(T t);
            public void _onError(Throwable e){}
            public void _onCompleted(){}
	
			
	}

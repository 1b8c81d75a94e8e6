/*
 * Reusable RxJava transformers that run upstream work on io and deliver results on the Android
 * main thread; doNet also opens the loading dialog on subscribe, which NetSubscriber closes on
 * completion or error.
 */
package com.weltanex.edu.college.stu.model.http;

import android.content.Context;

import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.utils.DialogDoNet;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RxHelper<T> {

	public Observable.Transformer<T, T> doNet(final Context context) {
		return new Observable.Transformer<T, T>() {
			@Override public Observable<T> call(Observable<T> observable) {
				// The first subscribeOn keeps the source on io; the outer one moves subscription,
				// and with it the doOnSubscribe dialog call, onto the main thread.
				return observable.subscribeOn(Schedulers.io())
						.doOnSubscribe(()->DialogDoNet.startLoad(context,R.string.do_net_loading_dialog))
						.subscribeOn(AndroidSchedulers.mainThread())
						.observeOn(AndroidSchedulers.mainThread());
			}
		};
	}

    public Observable.Transformer<T, T> io_main() {
		return new Observable.Transformer<T, T>() {
			@Override public Observable<T> call(Observable<T> observable) {
				return observable.subscribeOn(Schedulers.io())
								 .observeOn(AndroidSchedulers.mainThread());
			}
		};
	}

}

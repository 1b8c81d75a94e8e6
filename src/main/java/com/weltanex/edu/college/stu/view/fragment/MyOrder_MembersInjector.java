/*
 * Fills a MyOrder fragment's injected fields from two Dagger providers. The presenter goes through
 * BaseFragment_MembersInjector's shared helper, and the OrderAdapter is assigned directly. Both
 * providers are fixed at construction and read again on every injection.
 */
package com.weltanex.edu.college.stu.view.fragment;

import com.weltanex.edu.college.stu.adapter.OrderAdapter;
import com.weltanex.edu.college.stu.base.BaseFragment_MembersInjector;
import com.weltanex.edu.college.stu.presenter.MyOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all") // Generated sources
public final class MyOrder_MembersInjector implements MembersInjector<MyOrder> {
  private final Provider<MyOrderPresenter> presenterProvider;

  private final Provider<OrderAdapter> mOrderAdapterProvider;

  public MyOrder_MembersInjector(
      Provider<MyOrderPresenter> presenterProvider,
      Provider<OrderAdapter> mOrderAdapterProvider) {
    // These asserts check only with assertions enabled. Otherwise a null provider surfaces later
    // as a NullPointerException on get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert mOrderAdapterProvider != null;
    this.mOrderAdapterProvider = mOrderAdapterProvider;
  }

  public static MembersInjector<MyOrder> create(
      Provider<MyOrderPresenter> presenterProvider,
      Provider<OrderAdapter> mOrderAdapterProvider) {
    return new MyOrder_MembersInjector(presenterProvider, mOrderAdapterProvider);
  }

  @Override
  public void injectMembers(MyOrder instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is injected first, then the adapter. Each call draws from the providers again,
    // so provider scope decides whether the objects are shared.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
    instance.mOrderAdapter = mOrderAdapterProvider.get();
  }

  /**
   * Sets only the adapter field, without the null check that injectMembers makes.
   */
  public static void injectMOrderAdapter(
      MyOrder instance, Provider<OrderAdapter> mOrderAdapterProvider) {
    instance.mOrderAdapter = mOrderAdapterProvider.get();
  }
}

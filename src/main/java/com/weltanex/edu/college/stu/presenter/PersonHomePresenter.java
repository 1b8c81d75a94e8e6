/*
 * Presenter for the person home view with no behaviour of its own; it only binds the contract
 * types to RxPresenter and can be created by constructor injection.
 */
package com.weltanex.edu.college.stu.presenter;

import com.weltanex.edu.college.stu.base.RxPresenter;
import com.weltanex.edu.college.stu.presenter.contract.PersonHomeContract;

import javax.inject.Inject;

public class PersonHomePresenter extends RxPresenter<PersonHomeContract.View>
        implements PersonHomeContract.Presenter {
    @Inject
    public PersonHomePresenter() {
    }
}

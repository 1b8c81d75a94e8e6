/*
 * Fills FirstChooseDep's injected members from three providers: the presenter, the left-list
 * adapter and the shared choose-info adapter. The constructor and create only store the providers,
 * so nothing is built until injectMembers runs. injectMembers checks the target for null, hands
 * the presenter to BaseFragment_MembersInjector.injectPresenter and then sets each adapter field
 * from its own provider. Both adapter fields stay null until then, and the two static helpers
 * below can each set one adapter field alone, without the null check or presenter injection.
 */
package com.weltanex.edu.college.stu.view.fragment.first;

import com.weltanex.edu.college.stu.adapter.ChooseDepLeftAdapter;
import com.weltanex.edu.college.stu.adapter.ChooseInfoAdapter;
import com.weltanex.edu.college.stu.base.BaseFragment_MembersInjector;
import com.weltanex.edu.college.stu.presenter.empty.EmptyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FirstChooseDep_MembersInjector implements MembersInjector<FirstChooseDep> {
    private final Provider<EmptyPresenter> presenterProvider;
    private final Provider<ChooseDepLeftAdapter> mChooseDepLeftAdapterProvider;
    private final Provider<ChooseInfoAdapter> mChooseInfoAdapterProvider;

    public FirstChooseDep_MembersInjector(Provider<EmptyPresenter> presenterProvider, Provider<ChooseDepLeftAdapter> mChooseDepLeftAdapterProvider, Provider<ChooseInfoAdapter> mChooseInfoAdapterProvider) {
        // Java assert statements run only when assertions are enabled; without them a null
        // provider is stored and fails only at its first get().
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert mChooseDepLeftAdapterProvider != null;
        this.mChooseDepLeftAdapterProvider = mChooseDepLeftAdapterProvider;
        assert mChooseInfoAdapterProvider != null;
        this.mChooseInfoAdapterProvider = mChooseInfoAdapterProvider;
    }

    public static MembersInjector<FirstChooseDep> create(Provider<EmptyPresenter> presenterProvider, Provider<ChooseDepLeftAdapter> mChooseDepLeftAdapterProvider, Provider<ChooseInfoAdapter> mChooseInfoAdapterProvider) {
        return new FirstChooseDep_MembersInjector(presenterProvider, mChooseDepLeftAdapterProvider, mChooseInfoAdapterProvider);
    }

    @Override
    public void injectMembers(FirstChooseDep instance) {
        // A null target throws before any field is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
            // Each get() is made anew on every injectMembers call; whether that builds a new
            // adapter depends on the provider's scope.
            instance.mChooseDepLeftAdapter = mChooseDepLeftAdapterProvider.get();
            instance.mChooseInfoAdapter = mChooseInfoAdapterProvider.get();
        }
    }

    /**
     * Sets the left adapter only, with no null check on the instance.
     */
    public static void injectMChooseDepLeftAdapter(FirstChooseDep instance, Provider<ChooseDepLeftAdapter> mChooseDepLeftAdapterProvider) {
        instance.mChooseDepLeftAdapter = mChooseDepLeftAdapterProvider.get();
    }

    /**
     * Sets the right-list adapter only; like the helper above, it skips the presenter and the null
     * check.
     */
    public static void injectMChooseInfoAdapter(FirstChooseDep instance, Provider<ChooseInfoAdapter> mChooseInfoAdapterProvider) {
        instance.mChooseInfoAdapter = mChooseInfoAdapterProvider.get();
    }
}

/*
 * Implements ActivityComponent by wiring provider objects once in initialize and then handing them
 * to per-activity members injectors. Providers wrapped in DoubleCheck hold one instance per
 * component, so the Activity, the three lists and the three adapters are shared by every injection
 * through the same component. The presenter providers are not wrapped and build a new presenter on
 * each get, each constructed with the component's Activity. Build through builder(), which refuses
 * to build until both the module and the AppComponent are set.
 */
package com.weltanex.edu.college.stu.di.component;

import android.app.Activity;

import com.weltanex.edu.college.stu.adapter.VideoDocListAdapter;
import com.weltanex.edu.college.stu.adapter.VideoDocThumbAdapter;
import com.weltanex.edu.college.stu.adapter.VideoSectionListAdapter;
import com.weltanex.edu.college.stu.di.module.ActivityModule;
import com.weltanex.edu.college.stu.di.module.ActivityModule_ProvideActivityFactory;
import com.weltanex.edu.college.stu.di.module.ActivityModule_ProvideBeanDocThumbListFactory;
import com.weltanex.edu.college.stu.di.module.ActivityModule_ProvideBeanVideoRightListFactory;
import com.weltanex.edu.college.stu.di.module.ActivityModule_ProvideDocumentsBeanListFactory;
import com.weltanex.edu.college.stu.di.module.ActivityModule_ProvideVideoDocListAdapterFactory;
import com.weltanex.edu.college.stu.di.module.ActivityModule_ProvideVideoDocThumbAdapterFactory;
import com.weltanex.edu.college.stu.di.module.ActivityModule_ProvideVideoRightListAdapterFactory;
import com.weltanex.edu.college.stu.model.bean.BeanDocThumb;
import com.weltanex.edu.college.stu.model.bean.BeanDocument;
import com.weltanex.edu.college.stu.model.bean.DataVideoSection;
import com.weltanex.edu.college.stu.presenter.CollegeDtPresenter;
import com.weltanex.edu.college.stu.presenter.CollegeDtPresenter_Factory;
import com.weltanex.edu.college.stu.presenter.CosDtPresenter;
import com.weltanex.edu.college.stu.presenter.CosDtPresenter_Factory;
import com.weltanex.edu.college.stu.presenter.HomeRootPresenter;
import com.weltanex.edu.college.stu.presenter.HomeRootPresenter_Factory;
import com.weltanex.edu.college.stu.presenter.RoomVideoPresenter;
import com.weltanex.edu.college.stu.presenter.RoomVideoPresenter_Factory;
import com.weltanex.edu.college.stu.view.activity.CollegeDetailActivity;
import com.weltanex.edu.college.stu.view.activity.CollegeDetailActivity_MembersInjector;
import com.weltanex.edu.college.stu.view.activity.CourseDetailActivity;
import com.weltanex.edu.college.stu.view.activity.CourseDetailActivity_MembersInjector;
import com.weltanex.edu.college.stu.view.activity.DoctorVideoActivity;
import com.weltanex.edu.college.stu.view.activity.DoctorVideoActivity_MembersInjector;
import com.weltanex.edu.college.stu.view.activity.MainActivity;
import com.weltanex.edu.college.stu.view.activity.MainActivity_MembersInjector;
import com.weltanex.edu.college.stu.view.activity.RoomVideoActivity;
import com.weltanex.edu.college.stu.view.activity.RoomVideoActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Memoized, so every presenter built here receives the same Activity instance.
   */
  private Provider<Activity> provideActivityProvider;

  /**
   * Unscoped: injecting two MainActivity instances with one component yields two separate
   * presenters.
   */
  private Provider<HomeRootPresenter> homeRootPresenterProvider;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private Provider<CollegeDtPresenter> collegeDtPresenterProvider;

  private MembersInjector<CollegeDetailActivity> collegeDetailActivityMembersInjector;

  private Provider<CosDtPresenter> cosDtPresenterProvider;

  private MembersInjector<CourseDetailActivity> courseDetailActivityMembersInjector;

  /**
   * Shared by the DoctorVideoActivity and RoomVideoActivity injectors, yet each get still builds
   * its own RoomVideoPresenter.
   */
  private Provider<RoomVideoPresenter> roomVideoPresenterProvider;

  private MembersInjector<DoctorVideoActivity> doctorVideoActivityMembersInjector;

  /**
   * Memoized list that provideVideoRightListAdapterProvider passes into its adapter, so that
   * adapter keeps this one list for the component's life.
   */
  private Provider<List<DataVideoSection>> provideBeanVideoRightListProvider;

  private Provider<VideoSectionListAdapter> provideVideoRightListAdapterProvider;

  private Provider<List<BeanDocument>> provideDocumentsBeanListProvider;

  /**
   * Memoized adapter built around the single list from provideDocumentsBeanListProvider.
   */
  private Provider<VideoDocListAdapter> provideVideoDocListAdapterProvider;

  private Provider<List<BeanDocThumb>> provideBeanDocThumbListProvider;

  private Provider<VideoDocThumbAdapter> provideVideoDocThumbAdapterProvider;

  private MembersInjector<RoomVideoActivity> roomVideoActivityMembersInjector;

  private DaggerActivityComponent(Builder builder) {
    // The assert only runs when Java assertions are enabled; Builder.build has already ensured a
    // non-null builder.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Comes first because the four presenter factories below capture this field's value when they
    // are created; assigning it later would hand them null.
    this.provideActivityProvider =
        DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(builder.activityModule));

    // noOp members injector: the presenter gets its Activity through the constructor only, with no
    // field injection afterwards.
    this.homeRootPresenterProvider =
        HomeRootPresenter_Factory.create(
            MembersInjectors.<HomeRootPresenter>noOp(), provideActivityProvider);

    this.mainActivityMembersInjector = MainActivity_MembersInjector.create(homeRootPresenterProvider);

    this.collegeDtPresenterProvider =
        CollegeDtPresenter_Factory.create(
            MembersInjectors.<CollegeDtPresenter>noOp(), provideActivityProvider);

    this.collegeDetailActivityMembersInjector =
        CollegeDetailActivity_MembersInjector.create(collegeDtPresenterProvider);

    this.cosDtPresenterProvider =
        CosDtPresenter_Factory.create(MembersInjectors.<CosDtPresenter>noOp(), provideActivityProvider);

    this.courseDetailActivityMembersInjector =
        CourseDetailActivity_MembersInjector.create(cosDtPresenterProvider);

    this.roomVideoPresenterProvider =
        RoomVideoPresenter_Factory.create(
            MembersInjectors.<RoomVideoPresenter>noOp(), provideActivityProvider);

    this.doctorVideoActivityMembersInjector =
        DoctorVideoActivity_MembersInjector.create(roomVideoPresenterProvider);

    // Each list provider is assigned before the adapter provider that wraps it, for the same
    // capture-at-create reason as the Activity provider.
    this.provideBeanVideoRightListProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideBeanVideoRightListFactory.create(builder.activityModule));

    this.provideVideoRightListAdapterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideVideoRightListAdapterFactory.create(
                builder.activityModule, provideBeanVideoRightListProvider));

    this.provideDocumentsBeanListProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideDocumentsBeanListFactory.create(builder.activityModule));

    this.provideVideoDocListAdapterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideVideoDocListAdapterFactory.create(
                builder.activityModule, provideDocumentsBeanListProvider));

    this.provideBeanDocThumbListProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideBeanDocThumbListFactory.create(builder.activityModule));

    this.provideVideoDocThumbAdapterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideVideoDocThumbAdapterFactory.create(
                builder.activityModule, provideBeanDocThumbListProvider));

    // Must stay after the presenter and the three adapter providers are assigned; run earlier, it
    // would capture null providers and injection would then fail.
    this.roomVideoActivityMembersInjector =
        RoomVideoActivity_MembersInjector.create(
            roomVideoPresenterProvider,
            provideVideoRightListAdapterProvider,
            provideVideoDocListAdapterProvider,
            provideVideoDocThumbAdapterProvider);
  }

  @Override
  public Activity getActivity() {
    // Returns the memoized Activity, so repeated calls give the same object for this component's
    // life.
    return provideActivityProvider.get();
  }

  @Override
  public void inject(MainActivity mainActivity) {
    // Sets MainActivity's injected presenter from homeRootPresenterProvider; injecting the same
    // activity twice replaces it with a fresh presenter.
    mainActivityMembersInjector.injectMembers(mainActivity);
  }

  @Override
  public void inject(CollegeDetailActivity collegeDetailActivity) {
    collegeDetailActivityMembersInjector.injectMembers(collegeDetailActivity);
  }

  @Override
  public void inject(CourseDetailActivity courseDetailActivity) {
    courseDetailActivityMembersInjector.injectMembers(courseDetailActivity);
  }

  /**
   * DoctorVideoActivity receives a RoomVideoPresenter, the same presenter type RoomVideoActivity
   * gets, but none of the adapters.
   */
  @Override
  public void inject(DoctorVideoActivity doctorVideoActivity) {
    doctorVideoActivityMembersInjector.injectMembers(doctorVideoActivity);
  }

  @Override
  public void inject(RoomVideoActivity roomVideoActivity) {
    // Injects a new RoomVideoPresenter plus the three scoped adapters; a second RoomVideoActivity
    // injected with this component would share those adapters and their lists.
    roomVideoActivityMembersInjector.injectMembers(roomVideoActivity);
  }

  /**
   * Both setters reject null with NullPointerException via Preconditions.checkNotNull, and calling
   * a setter twice keeps the last value. build checks presence: for example,
   * builder().activityModule(m).build() throws IllegalStateException naming AppComponent.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {}

    public ActivityComponent build() {
      // Every build call creates a new component, and nothing is cached between builds, so each
      // component has its own scoped instances.
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}

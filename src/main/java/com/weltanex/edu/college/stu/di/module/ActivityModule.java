/*
 * Supplies activity-level objects: the Activity the module was built with, four empty bean lists,
 * and four list adapters, each built over the list of its element type. With @ActivityScope every
 * binding is created once per component instance. The list injected elsewhere in that component is
 * therefore the same object its adapter holds, and items added to it reach the adapter.
 */
package com.weltanex.edu.college.stu.di.module;

import android.app.Activity;

import com.weltanex.edu.college.stu.adapter.SectionAdapter;
import com.weltanex.edu.college.stu.adapter.VideoDocListAdapter;
import com.weltanex.edu.college.stu.adapter.VideoDocThumbAdapter;
import com.weltanex.edu.college.stu.adapter.VideoSectionListAdapter;
import com.weltanex.edu.college.stu.di.scope.ActivityScope;
import com.weltanex.edu.college.stu.model.bean.BeanDocThumb;
import com.weltanex.edu.college.stu.model.bean.BeanDocument;
import com.weltanex.edu.college.stu.model.bean.BeanSection;
import com.weltanex.edu.college.stu.model.bean.DataVideoSection;

import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@dagger.Module
public class ActivityModule {
    /**
     * Set once in the constructor, returned by provideActivity and handed to VideoDocThumbAdapter.
     */
    private Activity mActivity;

    /**
     * 构造方法约定要传进来的实例
     * @param activity
     */
    public ActivityModule(Activity activity) {
        mActivity = activity;
    }

    @ActivityScope
    @Provides
    public Activity provideActivity(){
        return mActivity;
    }

    @ActivityScope
    @Provides
    public List<BeanSection> provideBeanSectionList() {
        return new ArrayList<>();
    }

    @ActivityScope
    @Provides
    public List<DataVideoSection> provideBeanVideoRightList() {
        return new ArrayList<>();
    }
    @ActivityScope
    @Provides
    public List<BeanDocument> provideDocumentsBeanList() {
        return new ArrayList<>();
    }
    @ActivityScope
    @Provides
    public List<BeanDocThumb> provideBeanDocThumbList() {
        return new ArrayList<>();
    }



    @ActivityScope
    @Provides
    public SectionAdapter provideSectionAdapter(List<BeanSection> data) {
        return new SectionAdapter(data);
    }

    @ActivityScope
    @Provides
    public VideoSectionListAdapter provideVideoRightListAdapter(List<DataVideoSection> data) {
        return new VideoSectionListAdapter(data);
    }
    @ActivityScope
    @Provides
    public VideoDocListAdapter provideVideoDocListAdapter(List<BeanDocument> data) {
        return new VideoDocListAdapter(data);
    }
    @ActivityScope
    @Provides
    public VideoDocThumbAdapter provideVideoDocThumbAdapter(List<BeanDocThumb> data) {
        // This is the only adapter here that also receives the Activity, which it takes from the
        // field rather than through an injected parameter.
        return new VideoDocThumbAdapter(data,mActivity);
    }
}

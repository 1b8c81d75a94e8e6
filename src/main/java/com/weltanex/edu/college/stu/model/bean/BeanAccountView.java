/*
 * Holds a title, a value, a display type, a navigation target and a click flag for one clickable
 * item, which is reported to OnBeanClickListener with its position. Lombok generates the builder,
 * a package-private all-args constructor and the accessors. The two hand-written getters replace a
 * null enum with a default.
 */
package com.weltanex.edu.college.stu.model.bean;

import android.view.View;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.Getter;

@Builder
@AllArgsConstructor(access = AccessLevel.PACKAGE)
@Data
public class BeanAccountView {

    @Getter
    private String title;

    @Getter
    private String value;
    private ViewTypeEnum typeEnum;

    @Getter
    private boolean allowClickStatus;

    private ViewGoToType goToType;

    /**
     * An unset type reads as NON, so callers never see null; for example, a builder call that
     * skips typeEnum yields NON.
     */
    public ViewTypeEnum getTypeEnum() {
        return typeEnum == null ? ViewTypeEnum.NON : typeEnum;
    }

    /**
     * Same rule: a null goToType reads as VIEW_NONE_TYPE.
     */
    public ViewGoToType getGoToType() {
        return goToType == null ? ViewGoToType.VIEW_NONE_TYPE : goToType;
    }

    public enum ViewTypeEnum {
        NON,
        GOTO_RIGHT,
        SHOW_ICON_RIGHT,
        MATCH_IMAGE,
    }

    public interface OnBeanClickListener {
        void onClick(View v, BeanAccountView item, int position);
    }

    public enum ViewGoToType {
        VIEW_NONE_TYPE, // 基本类型跳转.
        VIEW_NONE_UCROP_IMG_HEAD_TYPE,
        VIEW_NONE_CHOOSE_IMG_HEAD_TYPE,
        VIEW_CHOOSE_SEX_TYPE,
        VIEW_CHOOSE_CITY_TYPE,
        VIEW_CHOOSE_BIRTHDAY_TYPE,
        VIEW_EDIT_NAME_TYPE,
        VIEW_BIND_ACCOUNT_TYPE,
        VIEW_FEEDBACK_TYPE,
        VIEW_LIVE_PLAY_TYPE, // 跳转到直播播放页面
        VIEW_RE_PLAY_TYPE, // 跳转到回看播放页面
        VIEW_VOD_PLAY_TYPE, // 跳转到点播页面
        VIEW_EDIT_ACCOUNT_INFO_TYPE,
        VIEW_CLASS_TYPE,
    }

}

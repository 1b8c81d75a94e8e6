/*
 * Holds one nullable vibrate position, set at construction and changeable through its setter.
 */
package com.weltanex.ccvideo.bean.vod;

public class VibrationInfo {
	private Integer vibratePosition;

	public VibrationInfo(Integer vibratePosition) {
		this.vibratePosition = vibratePosition;
	}

	public Integer getVibratePosition() {
		return vibratePosition;
	}

	public void setVibratePosition(Integer vibratePosition) {
		this.vibratePosition = vibratePosition;
	}
}

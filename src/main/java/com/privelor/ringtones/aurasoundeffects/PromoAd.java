/*
 * Immutable pair of a drawable id and a link; the tests match ads to buttons by the image id.
 */
package com.privelor.ringtones.aurasoundeffects;

/**
 * A promoted app: its picture and the link a tap opens.
 */
public class PromoAd {

	private final int imgResId;
	private final String linkUrl;

	public PromoAd(int imgResId, String linkUrl) {
		this.imgResId = imgResId;
		this.linkUrl = linkUrl;
	}

	public int getImgResId() {
		return imgResId;
	}

	public String getLinkUrl() {
		return linkUrl;
	}
}

/*
 * Camera functionality model: a camera flag plus an optional list of video qualities. clone builds
 * a new instance with the same Id and copies state through reset. reset gives the copy its own
 * ArrayList holding the same quality objects, or null when the source list is null.
 */
package com.mellano.ch.api.funtionalities;

import com.mellano.ch.api.model.CameraVideoQuality;
import com.mellano.ch.api.model.Id;

import java.util.ArrayList;
import java.util.List;

public class CameraFunctionality extends AbstractFunctionality{

	private static final long serialVersionUID = -173772364081895654L;

	private boolean isCamera;
	private List<CameraVideoQuality> videoQualityList;
	
	@Override
	public Object clone(){
		CameraFunctionality cloned =  new CameraFunctionality(getId());
		cloned.reset(this);
		return cloned;
	}
	
	/**
	 * An argument of any other type is ignored and leaves this instance unchanged.
	 */
	@Override
	public void reset(Object model) {
		if (model instanceof CameraFunctionality) {
			isCamera = ((CameraFunctionality)model).isCamera();
			// This local variable shadows the field, so the field is always reached through this.
			List<CameraVideoQuality> videoQualityList = ((CameraFunctionality) model).getVideoQualityList();
			if (videoQualityList == null)
				this.videoQualityList = null;
			else {
				this.videoQualityList = new ArrayList<CameraVideoQuality>();
				this.videoQualityList.addAll(videoQualityList);
			}
		}
	}

	public CameraFunctionality() {
		isCamera = false;
		videoQualityList = null;
	}

	/**
	 * @param id
	 */
	public CameraFunctionality(Id id) {
		super(id);
		isCamera = false;
		videoQualityList = null;
	}
	
	/**
	 * @param isCamera
	 */
	public CameraFunctionality(boolean isCamera) {
		this.isCamera = isCamera;
		videoQualityList = null;
	}

	/**
	 * @param isCamera
	 * @param videoQualityList
	 */
	public CameraFunctionality(boolean isCamera, List<CameraVideoQuality> videoQualityList) {
		this.isCamera = isCamera;
		// The given list is kept by reference, not copied, so later changes the caller makes to it
		// show here.
		this.videoQualityList = videoQualityList;
	}

	public boolean isCamera() {
		return isCamera;
	}
	
	public void setCamera(boolean isCamera) {
		this.isCamera = isCamera;
	}

	public List<CameraVideoQuality> getVideoQualityList() {
		return videoQualityList;
	}

	public void setVideoQualityList(List<CameraVideoQuality> videoQualityList) {
		this.videoQualityList = videoQualityList;
	}

	@Override
	public String toString() {
		return "CameraFunctionality [isCamera=" + isCamera + ", videoQualityList=" + videoQualityList + ", " + super.toString() + "]";
	}

}

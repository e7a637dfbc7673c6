/*
 * Pairing functionality model: ordered pairing steps, an image URL, timeout instructions, a
 * pairing type, a timeout and a test type. clone creates a new instance with the source Id and
 * passes it to reset. reset copies every field of this class, so the copy gets its own step list
 * holding the same PairingStep objects. Objects of other types passed to reset are ignored.
 */
package com.mellano.ch.api.funtionalities;

import com.mellano.ch.api.model.Id;
import com.mellano.ch.api.model.PairingStep;
import com.mellano.ch.api.model.enums.PairingFunctionalityType;
import com.mellano.ch.api.model.enums.PairingTestType;
import com.mellano.ch.utils.localization.LocalizableComplexField;
import com.mellano.ch.utils.localization.LocalizableEntity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@LocalizableEntity(id = "Functionality", localizeWholeObject = true)
public class PairingFunctionality extends AbstractFunctionality {

	private static final long serialVersionUID = 1L;

	@LocalizableComplexField
	private List<PairingStep> steps = new CopyOnWriteArrayList<PairingStep>();
	private String imgUrl;
	private String timeOutInstructions;
	private PairingFunctionalityType type;
	private long timeout;
	private PairingTestType testType;

	public PairingFunctionality() {
        // Both constructors start timeout at 90; clone copies the source's timeout via reset.
        timeout = 90;
	}

	/**
	 * @param id
	 */
	public PairingFunctionality(Id id) {
		super(id);
        timeout = 90;
	}

	@Override
	public void reset(Object model) {
		if (model instanceof PairingFunctionality) {
			PairingFunctionality pairingFunctionality = (PairingFunctionality) model;
			timeOutInstructions = pairingFunctionality.getTimeOutInstructions();
			type = pairingFunctionality.getType();
			imgUrl = pairingFunctionality.getImgUrl();
			timeout = pairingFunctionality.getTimeout();
			// steps can be null after setSteps(null), so a new list is made in that case.
			// Otherwise the current list is cleared in place, which also empties a list the caller
			// passed to setSteps.
			if (steps == null) {
				steps = new CopyOnWriteArrayList<>();
			} else {
				steps.clear();
			}
			// A null or empty source list leaves this list empty rather than null.
			if (pairingFunctionality.getSteps() != null && !pairingFunctionality.getSteps().isEmpty()) {
				steps.addAll(pairingFunctionality.getSteps());
			}
			testType = pairingFunctionality.getTestType();
		}
	}

	@Override
	public Object clone() {
		PairingFunctionality pairingFunctionality = new PairingFunctionality(getId());
		pairingFunctionality.reset(this);
		return pairingFunctionality;
	}

	public PairingFunctionalityType getType() {
		return type;
	}

	public void setType(PairingFunctionalityType type) {
		this.type = type;
	}

	/**
	 * @return the imgUrl
	 */
	public String getImgUrl() {
		return imgUrl;
	}

	/**
	 * @param imgUrl
	 *            the imgUrl to set
	 */
	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	/**
	 * @return the timeOutInstructions
	 */
	public String getTimeOutInstructions() {
		return timeOutInstructions;
	}

	/**
	 * @param timeOutInstructions
	 *            the timeOutInstructions to set
	 */
	public void setTimeOutInstructions(String timeOutInstructions) {
		this.timeOutInstructions = timeOutInstructions;
	}

	/**
	 * @return the timeout
	 */
	public long getTimeout() {
		return timeout;
	}

	/**
	 * @param timeout
	 *            the timeout to set
	 */
	public void setTimeout(long timeout) {
		this.timeout = timeout;
	}

	/**
	 * @return the testType
	 */
	public PairingTestType getTestType() {
		return testType;
	}

	/**
	 * @param testType
	 *            the testType to set
	 */
	public void setTestType(PairingTestType testType) {
		this.testType = testType;
	}

	@Override
	public String toString() {
		// The step list is not part of this text.
		return "PairingFunctionality [type=" + type + ", imgUrl=" + imgUrl + ", timeOutInstructions=" + timeOutInstructions + ", timeout=" + timeout + ", testType=" + testType + ", " + super.toString() + "]";
	}

	/**
	 * @return the steps
	 */
	public List<PairingStep> getSteps() {
		return steps;
	}

	/**
	 * @param steps
	 *            the steps to set
	 */
	public void setSteps(List<PairingStep> steps) {
		this.steps = steps;
	}

}

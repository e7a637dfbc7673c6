/*
 * Model for device association: ordered pairing and unpairing steps, an image URL and a master
 * product type. Both step lists start as empty ArrayLists. reset empties them in place and refills
 * them from the source, while the setters replace them outright. clone gives the source Id to a
 * new instance and runs reset, so the copy has its own lists but shares the step objects.
 */
package com.mellano.ch.api.funtionalities;

import com.mellano.ch.api.model.Id;
import com.mellano.ch.api.model.PairingStep;
import com.mellano.ch.api.model.UnpairingStep;
import com.mellano.ch.api.model.enums.ProductType;
import com.mellano.ch.utils.localization.LocalizableEntity;

import java.util.ArrayList;
import java.util.List;

@LocalizableEntity(localizeWholeObject = true)
public class DeviceAssociationFunctionality extends AbstractFunctionality {

	private static final long serialVersionUID = 1L;

	/**
	 * Created at construction because reset calls clear and addAll on it directly.
	 */
	private List<PairingStep> steps = new ArrayList<PairingStep>();
	private List<UnpairingStep> unpairingSteps = new ArrayList<UnpairingStep>();
	private String imgUrl;
	private ProductType masterType;

	public DeviceAssociationFunctionality() {
	}

	/**
	 * @param id
	 */
	public DeviceAssociationFunctionality(Id id) {
		super(id);
	}

	@Override
	public void reset(Object model) {
		// Objects of other types are ignored.
		if (model instanceof DeviceAssociationFunctionality) {
			DeviceAssociationFunctionality pairingFunctionality = (DeviceAssociationFunctionality) model;
			// Clearing in place also empties a list that was handed in earlier through setSteps.
			steps.clear();
			// The source lists are read through their getters and must be non-null for addAll.
			steps.addAll(pairingFunctionality.getSteps());
			unpairingSteps.clear();
			unpairingSteps.addAll(pairingFunctionality.getUnpairingSteps());
			imgUrl = pairingFunctionality.getImgUrl();
			masterType = pairingFunctionality.getMasterType();
		}
	}

	@Override
	public Object clone(){
		// The Id goes through the constructor because reset does not copy it.
		DeviceAssociationFunctionality pairingFunctionality = new DeviceAssociationFunctionality(getId());
		pairingFunctionality.reset(this);
		return pairingFunctionality;
	}

	public List<PairingStep> getSteps() {
		return steps;
	}

	public void setSteps(List<PairingStep> steps) {
		this.steps = steps;
	}

	public List<UnpairingStep> getUnpairingSteps() {
		return unpairingSteps;
	}

	public void setUnpairingSteps(List<UnpairingStep> unpairingSteps) {
		this.unpairingSteps = unpairingSteps;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public ProductType getMasterType() {
		return masterType;
	}

	public void setMasterType(ProductType masterType) {
		this.masterType = masterType;
	}

	@Override
	public String toString() {
		return "DeviceAssociationFunctionality [steps=" + steps + ", imgUrl=" + imgUrl + ", masterType=" + masterType + ", " + super.toString() + "]";
	}

}

package com.mellano.ch.api.funtionalities;

import com.mellano.ch.api.model.Id;
import com.mellano.ch.api.model.PairingStep;
import com.mellano.ch.api.model.enums.PairingFunctionalityType;
import com.mellano.ch.utils.localization.LocalizableEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Pairing functionality with possible steps to configure during pairing.
 */
@LocalizableEntity(localizeWholeObject = true)
public class RemotePairingFunctionality extends AbstractFunctionality {

    /**
     * Generated serial ID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The image URL to show during pairing.
     */
    private String imgUrl;

    /**
     * The type of the pairing functionality.
     */
    private PairingFunctionalityType type;

    /**
     * List of the steps to confirm.
     */
    private List<PairingStep> steps = new ArrayList<PairingStep>();

    /**
     * Creates a new RemotePairingFunctionality instance.
     */
    public RemotePairingFunctionality() {
        super();
    }

    /**
     * Creates a new RemotePairingFunctionality instance with the provided id.
     * 
     * @param id
     *            the ID of the functionality
     */
    public RemotePairingFunctionality(Id id) {
        super(id);
    }

    /** {@inheritDoc} */
    @Override
    public void reset(Object model) {
        // Steps, imgUrl and type are copied. Models of other types are ignored.
        if (model instanceof RemotePairingFunctionality) {
            RemotePairingFunctionality pairingFunctionality = (RemotePairingFunctionality) model;
            // Both this list and the source list must be non-null here, although setSteps accepts
            // null. Step objects are shared, not cloned.
            steps.clear();
            steps.addAll(pairingFunctionality.getSteps());
            imgUrl = pairingFunctionality.getImgUrl();
            type = pairingFunctionality.getType();
        }
    }

    /** {@inheritDoc} */
    @Override
    public Object clone() {
        // The id is passed to the constructor because reset does not copy it.
        RemotePairingFunctionality pairingFunctionality = new RemotePairingFunctionality(getId());
        pairingFunctionality.reset(this);
        return pairingFunctionality;
    }

    /**
     * @return the steps
     */
    public List<PairingStep> getSteps() {
        // Returns the live list, so changes made through it change this object.
        return steps;
    }

    /**
     * @param steps
     *            the steps to set
     */
    public void setSteps(List<PairingStep> steps) {
        // Stores the list by reference, replacing the one created at construction.
        this.steps = steps;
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
     * @return the type
     */
    public PairingFunctionalityType getType() {
        return type;
    }

    /**
     * @param type
     *            the type to set
     */
    public void setType(PairingFunctionalityType type) {
        this.type = type;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        return "RemotePairingFunctionality [steps=" + steps + ", imgUrl=" + imgUrl + ", type=" + type + ", " + super.toString() + "]";
    }
}

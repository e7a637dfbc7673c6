package com.mellano.ch.api.funtionalities;

import com.mellano.ch.api.model.Id;
import com.mellano.ch.api.model.UnpairingStep;
import com.mellano.ch.utils.localization.LocalizableEntity;

/**
 * Unpairing functionality with the possible steps to do during unpairing.
 */
@LocalizableEntity(localizeWholeObject = true)
public class RemoteUnpairingFunctionality extends AbstractFunctionality {

    /**
     * The generated serial ID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The image URL to show during unpairing.
     */
    private String imgUrl;

    /**
     * The possible step to confirm.
     */
    private UnpairingStep step;

    /**
     * Creates a new RemoteUnpairingFunctionality instance.
     */
    public RemoteUnpairingFunctionality() {
        super();
    }

    /**
     * Creates a new RemoteUnpairingFunctionality instance with the provided id.
     * 
     * @param id
     *            the ID of the functionality
     */
    public RemoteUnpairingFunctionality(Id id) {
        super(id);
    }

    /**
     * Initializes the current object with the given model.
     * 
     * @param model
     *            the model that will be copied
     */
    @Override
    public void reset(Object model) {

        // The step reference and imgUrl are copied. Models of other types are ignored.
        if (model instanceof RemoteUnpairingFunctionality) {
            RemoteUnpairingFunctionality unpairingFunctionality = (RemoteUnpairingFunctionality) model;
            // The same UnpairingStep object is shared by the source and the copy.
            this.step = unpairingFunctionality.getStep();
            this.imgUrl = unpairingFunctionality.getImgUrl();
        }
    }

    /** {@inheritDoc} */
    @Override
    public Object clone() {
        // The id is passed to the constructor because reset does not copy it.
        RemoteUnpairingFunctionality unpairingFunctionality = new RemoteUnpairingFunctionality(getId());

        unpairingFunctionality.reset(this);

        return unpairingFunctionality;
    }

    /**
     * @return the step
     */
    public UnpairingStep getStep() {
        return step;
    }

    /**
     * @param step
     *            the step to set
     */
    public void setStep(UnpairingStep step) {
        // Stored by reference; null is accepted and also copied by reset.
        this.step = step;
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
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        return "RemoteUnpairingFunctionality [step=" + step + ", imgUrl=" + imgUrl + ", " + super.toString() + "]";
    }
}

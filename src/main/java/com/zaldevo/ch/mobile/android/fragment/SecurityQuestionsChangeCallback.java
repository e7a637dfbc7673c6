package com.zaldevo.ch.mobile.android.fragment;

import com.zaldevo.ch.mobile.android.error.GenericServiceException;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxCallback;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;
import com.mellano.ch.mobile.api.model.ChangeSecurityQuestionsRequest;

/**
 * Helper class to execute security questions change request to backend.
 */
final class SecurityQuestionsChangeCallback implements M2MBoxCallback
{
    /**
     * Reference to {@link M2MBox} for making backend calls.
     */
    private M2MBox box;

    /**
     * Request to change security questions to backend.
     */
    private ChangeSecurityQuestionsRequest request;

    /**
     * Constructor.
     * 
     * @param box Reference to {@link M2MBox} for making backend calls.
     * @param request Request to change security questions to backend.
     */
    SecurityQuestionsChangeCallback(M2MBox box, ChangeSecurityQuestionsRequest request)
    {
        // The request is kept as given and read only when execute() runs.
        this.box = box;
        this.request = request;
    }

    /**
     * Sends a change security questions request to backend.
     * 
     * @return Response from backend.
     */
    @Override
    public M2MBoxResponse execute() throws GenericServiceException
    {
        // GenericServiceException propagates to the caller. In SecurityQuestionsSaveTask, the
        // surrounding catch turns any exception into a failed response.
        return box.changeSecurityQuestions(request);
    }
}

package com.mellano.ch.api;

import com.mellano.ch.api.exception.BillableActionAreadyExistsException;
import com.mellano.ch.api.exception.IllegalArgumentValueException;
import com.mellano.ch.api.model.BillableAction;
import com.mellano.ch.api.model.Context;
import com.mellano.ch.api.search.BillableActionSearchCriteria;
import com.mellano.ch.api.search.BillableActionSearchResult;

import java.util.List;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

@WebService(name = "BillableActionService")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.WRAPPED, style = SOAPBinding.Style.DOCUMENT, use = SOAPBinding.Use.LITERAL)
public interface IBillableActionService {

    /**
     * get all billable actions
     * 
     * @param context
     * @return a list of all billable actions
     */
    @WebMethod
    List<BillableAction> getAllBillableActions(Context context);

    /**
     * get a single billable action using its code
     * 
     * @param context
     * @param code
     * @return billable action corresponding to billable action code if it found, otherwise it returns null.
     */
    @WebMethod
    BillableAction getBillableAction(Context context, @WebParam(name = "code") String code);

    /**
     * search billable actions which match the given criteria
     * 
     * @param context
     * @param searchCriteria which contains details for filtering the search result
     * @return BillableActionSearchResult which contains the billable actions that match the given criteria
     */
    @WebMethod
    BillableActionSearchResult searchBillableActions(Context context, @WebParam(name = "searchCriteria") BillableActionSearchCriteria searchCriteria);

    /**
     * creates a new billable action
     * 
     * @param billableAction which is to be created
     * @throws BillableActionAreadyExistsException when a billable action with provided code already exists
     * @throws IllegalArgumentValueException if billable action is invalid
     * 
     */
    @WebMethod
    void createBillableAction(@WebParam(name = "billableAction") BillableAction billableAction)
	    throws BillableActionAreadyExistsException, IllegalArgumentValueException;

    /**
     * Check if the billable action object with the given provided code already exists
     * 
     * @param code - the billable action code
     * @return true if it is else false
     */
    @WebMethod
    boolean isBillableActionExist(@WebParam(name = "code") String code);

    /**
     * get all billable actions for translation
     * 
     * @param context
     * @return a list of all billable actions for translation
     */
    @WebMethod
    List<BillableAction> getAllBillableActionsForTranslation(Context context);
}

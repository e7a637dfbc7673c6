/*
 * Exposes pricing plan creation, lookup, saving, listing and search as a JAX-WS SOAP service in
 * document/literal wrapped style. In that style each operation's parameters travel inside one
 * request element named after the operation.
 */
package com.mellano.ch.api;

import com.mellano.ch.api.exception.MissingMandatoryParameterException;
import com.mellano.ch.api.exception.PricingPlanAlreadyExistsException;
import com.mellano.ch.api.model.Context;
import com.mellano.ch.api.model.Id;
import com.mellano.ch.api.model.PricingPlan;
import com.mellano.ch.api.search.PricingPlanSearchCriteria;
import com.mellano.ch.api.search.PricingPlanSearchResult;

import java.util.List;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

@WebService(name = "PricingPlanService")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.WRAPPED, style = SOAPBinding.Style.DOCUMENT, use = SOAPBinding.Use.LITERAL)
public interface IPricingPlanService {

	/**
	 * Returns the new plan's Id. The declared failures cover a plan that already exists and a
	 * missing mandatory field.
	 */
	@WebMethod
	Id createPricingPlan(@WebParam(name = "pricingPlan") PricingPlan pricingPlan) throws
			PricingPlanAlreadyExistsException, MissingMandatoryParameterException;

	@WebMethod
	PricingPlan getPricingPlanById(Context context,
			@WebParam(name = "pricingPlanId") long pricingPlanId);

	/**
	 * Unlike createPricingPlan it returns nothing and does not declare
	 * PricingPlanAlreadyExistsException.
	 */
	@WebMethod
	void savePricingPlan(@WebParam(name = "pricingPlan") PricingPlan pricingPlan) throws
			MissingMandatoryParameterException;

	@WebMethod
	List<PricingPlan> getAllPricingPlans(Context context);

	@WebMethod
	PricingPlanSearchResult searchPricingPlans(Context context,
			@WebParam(name = "searchCriteria") PricingPlanSearchCriteria searchCriteria);

	@WebMethod
	List<PricingPlan> getAllPricingPlansForTranslation(Context context);
}

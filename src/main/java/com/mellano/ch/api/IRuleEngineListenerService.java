/*
 * Exposes a single SOAP operation, ruleTriggered, that receives a RuleTriggerdEvent under the part
 * name event.
 */
package com.mellano.ch.api;

import com.mellano.ch.api.rule.engine.RuleTriggerdEvent;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;

@WebService
public interface IRuleEngineListenerService {
	@WebMethod
	public void ruleTriggered(@WebParam(name = "event") final RuleTriggerdEvent rte);
}

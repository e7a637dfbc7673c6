/*
 * Exposes mail sending as a SOAP service. A plain message is given as recipient, subject and body,
 * while an assistance request travels as one details object. Both operations declare
 * MailSendingException for failures.
 */
package com.mellano.ch.api;

import com.mellano.ch.api.exception.MailSendingException;
import com.mellano.ch.api.model.AssistanceRequestDetails;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

/**
 * 
 * Service for sending mails.
 * 
 */
@WebService(serviceName = "MailService")
@SOAPBinding(style = SOAPBinding.Style.DOCUMENT, use = SOAPBinding.Use.LITERAL, parameterStyle = SOAPBinding.ParameterStyle.WRAPPED)
public interface IMailService {

    @WebMethod
    public void sendMail(@WebParam(name="to")String to, @WebParam(name="subject")String subject, @WebParam(name="body")String body) throws MailSendingException;

    @WebMethod
    public void sendAssistanceRequest(@WebParam(name="details")AssistanceRequestDetails details) throws MailSendingException;
}

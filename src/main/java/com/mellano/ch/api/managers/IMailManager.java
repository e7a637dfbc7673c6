package com.mellano.ch.api.managers;

import com.mellano.ch.api.exception.MailSendingException;
import com.mellano.ch.api.model.AssistanceRequestDetails;
import com.mellano.ch.api.model.MailSpec;

/**
 * Manager handling mail sending. 
 * 
 */
public interface IMailManager {
    

    /**
     * Send mail
     * 
     * @param mailSpec the mail specification object containing all the attributes required 
     * for creating an email (subject, from, to, cc, bcc,message)
     * @throws  MailSendingException in case of a failure
     */
    public void sendMail(MailSpec mailSpec) throws MailSendingException;
    
    /**
     * Sends an assistance request to the customer support
     * 
     * @param details assistance request details
     */
    public void sendAssistanceRequest (AssistanceRequestDetails details) throws MailSendingException;

}

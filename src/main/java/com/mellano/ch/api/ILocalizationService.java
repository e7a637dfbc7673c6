/*
 * Exposes translation entries as a SOAP service: read them for a list of locales, read them
 * through an XML variant, and write a list back.
 */
package com.mellano.ch.api;

import com.mellano.ch.api.model.TranslationEntry;

import java.io.IOException;
import java.util.List;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.xpath.XPathExpressionException;

import org.xml.sax.SAXException;

@WebService(serviceName = "LocalizationService")
@SOAPBinding(style = SOAPBinding.Style.DOCUMENT, use = SOAPBinding.Use.LITERAL, parameterStyle = SOAPBinding.ParameterStyle.WRAPPED)
public interface ILocalizationService {

    @WebMethod
    List<TranslationEntry> getTranslationEntries(@WebParam(name = "locales")List<String> locales);

    /**
     * The XML variant passes XPath, SAX and I/O checked exceptions on to the caller, which the
     * plain variant does not.
     */
    @WebMethod
    List<TranslationEntry> getXmlTranslationEntries(@WebParam(name = "locales")List<String> locales)
            throws XPathExpressionException, SAXException, IOException;

    @WebMethod
    void updateTranslationEntries(@WebParam(name = "translationEntries")List<TranslationEntry> translationEntries);

}

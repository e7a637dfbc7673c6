/*
 * Defines the video contract, published through JAX-WS as a document/literal wrapped SOAP service
 * named VideoService on port VideoServicePort. It covers playback of a record, live streaming, and
 * starting and stopping recording per device. The last three methods carry no @WebMethod
 * annotation. They handle recording started by a scenario id or a security event, and processing
 * an in-progress session for a device and customer.
 */
package com.mellano.ch.api;

import com.mellano.ch.api.model.CustomerDevice;
import com.mellano.ch.api.model.Id;
import com.mellano.ch.api.model.VideoSession;
import com.mellano.ch.api.model.enums.LogRecordReason;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

@WebService(
        name = "VideoService",
        portName = "VideoServicePort",
        serviceName = "VideoService")
@SOAPBinding(
        parameterStyle = SOAPBinding.ParameterStyle.WRAPPED,
        style = SOAPBinding.Style.DOCUMENT,
        use = SOAPBinding.Use.LITERAL)
public interface IVideoService {

    @WebMethod
    VideoSession startVideoPlayback(@WebParam(name = "recordId") String recordId);

    @WebMethod
    VideoSession startVideoStreaming(@WebParam(name = "device") CustomerDevice device, LogRecordReason reason);

    @WebMethod
    void stopVideoStreaming(@WebParam(name = "deviceId") Id deviceId);

    @WebMethod
    String startVideoRecording(@WebParam(name = "deviceId") Id deviceId);

    @WebMethod
    void stopVideoRecording(@WebParam(name = "deviceId") Id deviceId);

    void processVideoSessionInProgress(Id deviceId, Id customerId);

    void startVideoRecordingOnScenario(CustomerDevice device, Long scenarioId);

    void startVideoRecordingOnSecurityEvent(CustomerDevice device, boolean previousScenarioActiveState);
}

/*
 * Declares a document-literal SOAP service with wrapped parameters that creates and destroys
 * bridges, starts, stops and cancels recordings on them, updates SDP, takes snapshots and starts
 * playback. Each operation takes one request object and returns a matching result type.
 */
package com.mellano.ch.api.media.rtp;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

@WebService(name = "MediaService", portName = "MediaServicePort",
        serviceName = "MediaService")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.WRAPPED,
        style = SOAPBinding.Style.DOCUMENT,
        use = SOAPBinding.Use.LITERAL)
public interface IRtpMediaService {

    @WebMethod
    public CreateBridgeResult createBridge(@WebParam(name = "request") CreateBridgeRequest request);

    @WebMethod
    public DestroyBridgeResult destroyBridge(@WebParam(name = "request") DestroyBridgeRequest request);
    
    @WebMethod
    public StartRecordingOnBridgeResult startRecordingOnBridge(@WebParam(name = "request") StartRecordingOnBridgeRequest request);
    
    @WebMethod
    public StopRecordingOnBridgeResult stopRecordingOnBridge(@WebParam(name = "request") StopRecordingOnBridgeRequest request);
    
    @WebMethod
    public CancelRecordingOnBridgeResult cancelRecordingOnBridge(@WebParam(name = "request") CancelRecordingOnBridgeRequest request);
    
    @WebMethod
    public UpdateSDPResult updateSDP(@WebParam(name = "request") UpdateSDPRequest request);

	public MakeSnapshotOnBridgeResult makeSnapshotOnBridge(@WebParam(name = "request") MakeSnapshotOnBridgeRequest request);
	
	@WebMethod
    public StartPlaybackResult startPlayback(@WebParam(name = "request") StartPlaybackRequest request);

}
